/*
 * Shows favourite server groups in a RecyclerView, one row per group, where each entry of
 * serverList is an ArrayList of ServerListModel and element 0 supplies the row's name, latency and
 * flag. onBindViewHolder fills the row, sends a click on the whole row to ItemClickListener, and
 * wires the favourite icon to add or remove the group in VPNProfileDatabase. Unlike
 * ServersGroupListAdapter, it keeps the caller's list itself rather than a copy, and it neither
 * filters nor shows a connected check mark.
 */
package com.valtavo.twojevodpl.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.SingletonData;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.ServerListModel;
import com.valtavo.twojevodpl.model.database.VPNProfileDatabase;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

import java.util.ArrayList;

import org.strongswan.android.logic.VpnStateService;

public class ServersGroupListFavouriteAdapter extends RecyclerView.Adapter<ServersGroupListFavouriteAdapter.ViewHolder> {

    private int text_last_size;
    private int text_size;
    /**
     * Group entries shown one per row; read by getItemCount and onBindViewHolder.
     */
    ArrayList serverList = new ArrayList();
    private ArrayList serverListCopy = new ArrayList();
    private ArrayList filterList = new ArrayList();
    private ArrayList completeList;
    Context activityContext;
    ServersGroupListFavouriteAdapter.ItemClickListener itemClickListener;
    private Context context;

    private VPNProfileDatabase vpnProfileDatabase;

    public ServersGroupListFavouriteAdapter(Context context, ArrayList serverList, ItemClickListener itemClickListener) {
        this.activityContext = context;
        // Keeps the caller's list itself, not a copy, so groups the caller adds or removes change
        // getItemCount at once, but the rows redraw only after the caller calls a notify method.
        this.serverList = serverList;
        this.itemClickListener = itemClickListener;
        // completeList refers to that same list object here.
        completeList = serverList;
        this.context = context;

        // Both services are read once here; a service set in SingletonData later is not picked up
        // by this adapter.
        mService_OpenVPN = SingletonData.getInstance().getOpenVPNService();
        mService_IKEV2 = SingletonData.getInstance().getIKEV2Service();

        vpnProfileDatabase = new VPNProfileDatabase(context);

    }

    @NonNull
    @Override
    public ServersGroupListFavouriteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.server_list_group_data, parent, false);
        return new ServersGroupListFavouriteAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ServersGroupListFavouriteAdapter.ViewHolder viewHolder, int position) {

        if (serverList != null && serverList.size() > 0) {
            // Each group list must hold at least one model, since element 0 is read without a
            // check.
            final ArrayList<ServerListModel> serverListModel = (ArrayList) serverList.get(position);
            final String serverTV1 = serverListModel.get(0).getServerName();
            final String flagURL = serverListModel.get(0).getFlagURL();
            final String IPV = serverListModel.get(0).getServerIP();
            final String groupName = serverListModel.get(0).getGroupName();
            final float latency = serverListModel.get(0).getLatency();
            viewHolder.group_icon.setVisibility(View.GONE);

            //Set Name to the group
            if (groupName != null && !groupName.isEmpty()) {
                viewHolder.serverNameTV.setText(groupName);
                //Colour the latency text by its value
                if (latency != 0) {

                    if (latency > 0 && latency <= 100) {
                        viewHolder.latencyTV.setText((int) latency + "ms");
                        viewHolder.latencyTV.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    } else if (latency > 100 && latency <= 200) {
                        viewHolder.latencyTV.setText((int) latency + "ms");
                        viewHolder.latencyTV.setTextColor(context.getResources().getColor(R.color.colorYellow));
                    } else {
                        viewHolder.latencyTV.setText((int) latency + "ms");
                        viewHolder.latencyTV.setTextColor(context.getResources().getColor(R.color.colorRed));
                    }
                } else {
                    viewHolder.latencyTV.setText("N/A");
                }
            }


            //Check if group is favourite or not -> so that it can show correct icon
            if (vpnProfileDatabase != null) {
                // The click handler reads the database again instead of relying on this icon.
                if (vpnProfileDatabase.checkFavExists(groupName)) {
                    viewHolder.iv_fav_unfav.setImageResource(R.drawable.fav);

                } else {
                    viewHolder.iv_fav_unfav.setImageResource(R.drawable.unfav);
                }
            }

            //Use glide to download and show the flag from url
            if (flagURL != null && !flagURL.isEmpty()) {
                try {
                    Glide.with(activityContext).load(flagURL).into(viewHolder.flagIV);
                } catch (Exception e) {
                }
            }
            // Passes the whole group with position 0 and the group's size, so the listener chooses
            // the server.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClicked(viewHolder, serverListModel, 0, serverListModel.size());
                }
            });

            // D-pad focus moves right from the row to the favourite icon and left back to the row.
            viewHolder.rl_outer.setNextFocusRightId(viewHolder.iv_fav_unfav.getId());
            viewHolder.iv_fav_unfav.setNextFocusLeftId(viewHolder.rl_outer.getId());

            //Toggle the group's favourite state and set the icon accordingly
            viewHolder.iv_fav_unfav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (vpnProfileDatabase != null) {
                        // Removing a favourite here only swaps the icon; the row stays in this
                        // list until the caller changes serverList.
                        if (vpnProfileDatabase.checkFavExists(groupName)) {

                            // A null or empty name changes nothing and shows no toast.
                            if (groupName != null && !groupName.isEmpty()) {
                                vpnProfileDatabase.removeFav(groupName);
                                viewHolder.iv_fav_unfav.setImageResource(R.drawable.unfav);
                                Utils.showToast(context, "Removed from Favourite");
                            }
                        } else {
                            //If the group does not exists it is then added to the favourite
                            if (groupName != null && !groupName.isEmpty()) {
                                vpnProfileDatabase.addFav(groupName);
                                viewHolder.iv_fav_unfav.setImageResource(R.drawable.fav);
                                Utils.showToast(context, "Added to Favourite");
                            }
                        }
                    }
                }
            });


            viewHolder.rl_outer.setBackground(context.getResources().getDrawable(R.drawable.selector_login_fields));

        }

    }

    @Override
    public int getItemCount() {
        if (serverList != null) {
            return serverList.size();
        } else
            return 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_flag)
        ImageView flagIV;

        @BindView(R.id.tv_server_name)
        TextView serverNameTV;

        @BindView(R.id.tv_latency)
        TextView latencyTV;


        @BindView(R.id.group_icon)
        ImageView group_icon;

        @BindView(R.id.iv_fav_unfav)
        ImageView iv_fav_unfav;

        @BindView(R.id.rl_outer)
        LinearLayout rl_outer;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // RecyclerView won't reuse this holder, so each row gets its own holder, and the
            // holder keeps the listeners set at its last bind.
            setIsRecyclable(false);


        }
    }

    public interface GenericItemClickListener<T, VH extends ViewHolder> {
        void onItemClicked(VH viewHolder, T item, int selectedPos);

    }

    /**
     * From this adapter, selectedPos is always 0 and size is the number of servers in the group.
     */
    public interface ItemClickListener {
        void onItemClicked(ViewHolder viewHolder, ArrayList<ServerListModel> selectedModel, int selectedPos, int size);
    }

    //OpenVPN service
    private IOpenVPNServiceInternal mService_OpenVPN;

    //Check the state of the VPN on the strongswan vpn
    private VpnStateService mService_IKEV2;

    //True while the IKEv2 service is connected or connecting
    private boolean isConnected() {
        if (mService_IKEV2 == null) {
            return false;
        } else {
            if (mService_IKEV2.getState() == VpnStateService.State.CONNECTED) {
                return true;
            } else if (mService_IKEV2.getState() == VpnStateService.State.CONNECTING) {
                return true;
            } else {
                return false;
            }
        }

    }

}
