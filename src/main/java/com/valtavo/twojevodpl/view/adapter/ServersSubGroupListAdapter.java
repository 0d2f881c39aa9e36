/*
 * Shows a list of VPN servers in a RecyclerView, one row per ServerListModel. Each row shows the
 * name, a latency colour-coded by range and a flag image loaded with Glide. A checkmark appears
 * when the row matches the active profile and IP in AppConst and either the OpenVPN or the IKEv2
 * service reports an active tunnel. Both service handles are read once from SingletonData in the
 * constructor and shared by every bind. Row clicks go to the ItemClickListener together with the
 * whole list and the row's position.
 */
package com.valtavo.twojevodpl.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.SingletonData;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.model.ServerListModel;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;

import org.strongswan.android.logic.VpnStateService;

public class ServersSubGroupListAdapter extends RecyclerView.Adapter<ServersSubGroupListAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference directly, so later changes the caller makes to that list
     * show up here; completeList instead receives its own copy of the elements at construction.
     */
    ArrayList<ServerListModel> serverList;
    private int text_last_size;
    private int text_size;

    private ArrayList<ServerListModel> serverListCopy = new ArrayList<>();
    private ArrayList<ServerListModel> filterList = new ArrayList<>();
    private ArrayList<ServerListModel> completeList = new ArrayList<>();
    ItemClickListener itemClickListener;
    Context activityContext;
    private Context context;
    private IOpenVPNServiceInternal mService_OpenVPN;
    private VpnStateService mService_IKEV2;

    public ServersSubGroupListAdapter(Context context, ArrayList<ServerListModel> serverList, ItemClickListener itemClickListener) {
        this.activityContext = context;
        this.serverList = serverList;
        this.itemClickListener = itemClickListener;
        completeList.addAll(serverList);
        this.context = context;
        // Both services are captured only at construction, so a service that becomes available
        // afterwards is not seen by this adapter instance.
        this.mService_OpenVPN = SingletonData.getInstance().getOpenVPNService();
        this.mService_IKEV2 = SingletonData.getInstance().getIKEV2Service();
    }

    /**
     * Treats CONNECTING as connected, so the checkmark can appear before the IKEv2 tunnel is fully
     * up; with no IKEv2 service it returns false.
     */
    private boolean isConnected() {
        if (mService_IKEV2 == null) {
            return false;
        }
        if (mService_IKEV2.getState() == VpnStateService.State.CONNECTED
                || mService_IKEV2.getState() == VpnStateService.State.CONNECTING) {
            return true;
        } else
            return false;
    }

    @Override
    public int getItemCount() {
        if (serverList != null)
            return serverList.size();
        else return 0;
    }


    public interface ItemClickListener {
        void onItemClicked(ViewHolder holder, ArrayList<ServerListModel> serverList, int position);
    }

    public interface GenericItemClickListener<T, VH extends ViewHolder> {
        void onItemClicked(VH viewHolder, T t, int position);
    }

    /**
     * Fills one row from serverList at position, and only does so when the list is non-null and
     * non-empty.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (serverList != null && serverList.size() > 0) {
            ServerListModel serverListModel = serverList.get(position);
            String serverName = serverListModel.getServerName();
            String flgUrl = serverListModel.getFlagURL();
            String subGroupIP = serverListModel.getServerIP();
            String subGroupPath = serverListModel.getServerFilePath();
            float latency = serverListModel.getLatency();

            if (serverName != null && !serverName.isEmpty()) {
                holder.serverNameTV.setText(serverName);
            }

            // Hides the checkmark first, so it shows only when a later check makes it visible.
            holder.IVCheckbox.setVisibility(View.GONE);
            if (serverName != null && subGroupIP != null) {
                // A row is the current one only when both its name and its IP match the values
                // held in AppConst.
                if (serverName.equals(AppConst.Profilename) && subGroupIP.equals(AppConst.serverMainIP)) {
                    if (mService_OpenVPN != null && VpnStatus.isVPNActive()) {
                        holder.IVCheckbox.setVisibility(View.VISIBLE);
                    }

                    if (mService_IKEV2 != null && isConnected()){
                        holder.IVCheckbox.setVisibility(View.VISIBLE);
                    }

                }
            }

            // Zero means no measurement and shows "N/A". Otherwise the value is truncated to an
            // int: for example, 150.7 shows "150ms" in yellow, 80 is green, and anything above
            // 200, or negative, falls to red.
            if (latency != 0) {
                if ((latency > 0) && (latency <= 100)) {
                    holder.latencyTV.setText(((int) latency) + "ms");
                    holder.latencyTV.setTextColor(context.getResources().getColor(R.color.colorGreen));
                } else if ((latency > 100) && (latency <= 200)) {
                    holder.latencyTV.setText(((int) latency) + "ms");
                    holder.latencyTV.setTextColor(context.getResources().getColor(R.color.colorYellow));
                } else {
                    holder.latencyTV.setText(((int) latency) + "ms");
                    holder.latencyTV.setTextColor(context.getResources().getColor(R.color.colorRed));
                }
            } else {
                holder.latencyTV.setText("N/A");
            }
            if(flgUrl != null && !flgUrl.isEmpty()){
                // Any exception from the Glide load is discarded, and the flag is left unset.
                try {
                    Glide.with(activityContext).load(flgUrl).into(holder.flagIV);
                }catch (Exception e){
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time rather than the holder's current
                    // adapter position.
                    itemClickListener.onItemClicked(holder, serverList, position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(activityContext).inflate(R.layout.server_list_data, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        ImageView flagIV;
        @BindView
        TextView serverNameTV;
        @BindView
        TextView latencyTV;
        @BindView
        ImageView IVCheckbox;

        /**
         * Binds the annotated fields through the generated ViewHolder_ViewBinding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Marks the holder as not recyclable, so RecyclerView does not reuse this row's views
            // for other items.
            setIsRecyclable(false);
        }
    }
}
