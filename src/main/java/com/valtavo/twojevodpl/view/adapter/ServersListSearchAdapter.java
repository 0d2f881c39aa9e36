/*
 * Drives a RecyclerView of servers for search, built the same way as ServersListAdapter but with
 * its own holder and click listener types. Each row shows "group - server", a flag loaded through
 * Glide, a latency label colored by range and a check mark on the server matching the active VPN
 * connection. The list passed to the constructor is kept by reference as serverList and edited in
 * place, while completeList holds its contents at construction. filter() matches names on a
 * background thread against a lazily filled copy of that snapshot and then, on the UI thread,
 * replaces serverList's contents, shows or hides the no-result view and redraws all rows.
 */
package com.valtavo.twojevodpl.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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

public class ServersListSearchAdapter extends RecyclerView.Adapter<ServersListSearchAdapter.ViewHolder> {

    Context activityContext;
    /**
     * The caller's own list object; filter() clears and refills it, so the caller sees each
     * filtered result.
     */
    ArrayList<ServerListModel> serverList;
    /**
     * Searched by filter(); filled from completeList only when a non-empty query finds it empty,
     * and never emptied afterwards.
     */
    private final ArrayList<ServerListModel> serverListCopy = new ArrayList<>();
    /**
     * Contents of serverList at construction, used to restore everything on an empty query.
     */
    private final ArrayList<ServerListModel> completeList = new ArrayList<>();
    ItemClickListener itemClickListener;
    private Context context;

    private int text_size;
    private int text_last_size;

    // OPENVPN IMPLEMENTATION
    private IOpenVPNServiceInternal mService_OpenVPN;

    // IKEV2 IMPLEMENTATION
    private VpnStateService mService_IKEV2;

    public ServersListSearchAdapter(Context context, ArrayList<ServerListModel> serverList, ItemClickListener itemClickListener) {

        this.activityContext = context;
        this.serverList = serverList;
        this.itemClickListener = itemClickListener;
        // Must be copied before any filter call, since serverList itself is later narrowed in
        // place.
        completeList.addAll(this.serverList);
        this.context = context;

        mService_OpenVPN = SingletonData.getInstance().getOpenVPNService();
        // Fetched only once; when either service is null, onBindViewHolder skips that service's
        // part of the check-mark test.
        mService_IKEV2 = SingletonData.getInstance().getIKEV2Service();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_flag)
        ImageView flagIV;

        @BindView(R.id.tv_server_name)
        TextView serverNameTV;

        @BindView(R.id.tv_latency)
        TextView latencyTV;

        @BindView(R.id.iv_checkbox)
        ImageView IVCheckbox;

        // constructor
        public ViewHolder(View itemView) {
            super(itemView);
            // Sets the four annotated fields through
            // ServersListSearchAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

            // RecyclerView will not hand this holder to another position from its recycle pool.
            setIsRecyclable(false);
        }
    }

    // Provide a reference to the methods for the item click callbacks
    public interface ItemClickListener {
        void onItemClicked(ServersListSearchAdapter.ViewHolder holder, ArrayList<ServerListModel> list, int position);
    }

    public interface GenericItemClickListener<T, VH extends ViewHolder> {
        public void onItemClicked(VH viewHolder, T item, int position);
    }

    /**
     * CONNECTING is counted as connected, so the mark shows while an IKEv2 connection is still
     * being set up.
     */
    private boolean isConnected() {

        if (mService_IKEV2 == null)
            return false;

        return mService_IKEV2.getState() == VpnStateService.State.CONNECTED || mService_IKEV2.getState() == VpnStateService.State.CONNECTING;
    }

    /**
     * Every call spawns a thread and posts its result through runOnUiThread, which needs context
     * to be an Activity; quick successive calls apply their results in the order their threads
     * finish.
     */
    public void filter(final CharSequence text, TextView tvNoRecordFound) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                /* code run in a thread */

                ArrayList<ServerListModel> filterList = new ArrayList<>();
                text_size = text.length();

                if (filterList != null)
                    filterList.clear();

                // An empty query selects every server from the snapshot.
                if (TextUtils.isEmpty(text)) {
                    filterList.addAll(completeList);
                } else {
                    // Only the one-time fill of the copy is done under its lock; the loop below
                    // reads it unlocked.
                    synchronized (serverListCopy) {
                        if (serverListCopy != null && serverListCopy.size() == 0) {
                            serverListCopy.addAll(completeList);
                        }
                    }

                    if (serverListCopy != null) {

                        for (int i = 0; i < serverListCopy.size(); i++) {
                            try {
                                ServerListModel serverListModel = serverListCopy.get(i);

                                // Case-insensitive substring test on server or group name, e.g.
                                // "ams" matches a group named "Amsterdam"; a null name throws and
                                // the empty catch just drops that item.
                                if (serverListModel.getServerName().toLowerCase().contains(text.toString().toLowerCase()) || serverListModel.getGroupName().toLowerCase().contains(text.toString().toLowerCase())) {
                                    filterList.add(serverListModel);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Executes on the UI thread, where RecyclerView also reads serverList.
                        if (TextUtils.isEmpty(text)) {

                            serverList.clear();
                            serverList.addAll(completeList);

                        } else if (!filterList.isEmpty() || filterList.isEmpty()) {

                            // Any non-empty query shows exactly its matches, even zero of them,
                            // because the condition above is true whatever filterList holds.
                            serverList.clear();
                            serverList.addAll(filterList);
                        }

                        // NO DATA FOUND
                        if (serverList != null && serverList.size() == 0) {
                            // No rows after either branch reveals the empty-result view; any row
                            // hides it.
                            tvNoRecordFound.setVisibility(View.VISIBLE);

                        } else {
                            tvNoRecordFound.setVisibility(View.GONE);
                        }

                        // Redraws everything because the list may have been replaced entirely in
                        // place.
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    public int getItemCount() {

        if (serverList != null) {
            return serverList.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(ServersListSearchAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Binds from the current serverList, which filter() may have narrowed.
        if (serverList != null && serverList.size() > 0) {

            ServerListModel listModel = serverList.get(position);
            String serverName = listModel.getServerName();
            String groupName = listModel.getGroupName();
            String flagURL = listModel.getFlagURL();
            String serverIP = listModel.getServerIP();
            listModel.getServerFilePath();
            float mLatency = listModel.getLatency();

            if (serverName != null && !serverName.isEmpty()) {
                // Text reads group, dash, server, e.g. "Poland - Warsaw 1"; a null group prints
                // "null", and a null or empty server name leaves the previous text.
                holder.serverNameTV.setText(groupName + " - " + serverName);
            }

            // Hidden up front so only rows passing the tests below show the mark.
            holder.IVCheckbox.setVisibility(View.GONE);

            if (serverName != null && serverIP != null) {

                // The active server is the row whose name and IP both equal the AppConst values;
                // the mark shows if either VPN service then reports an active connection.
                if (serverName.equals(AppConst.Profilename) && serverIP.equals(AppConst.serverMainIP)) {

                    if (mService_OpenVPN != null) {
                        if ((VpnStatus.isVPNActive())) {
                            holder.IVCheckbox.setVisibility(View.VISIBLE);
                        }
                    }

                    if (mService_IKEV2 != null) {
                        if (isConnected()) {
                            holder.IVCheckbox.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // A latency of exactly 0 shows "N/A" with the text color untouched; other values are
            // cut to whole ms, e.g. 99.9 gives "99ms" green, 180 yellow, 400 red.
            if (mLatency != 0) {
                if (mLatency > 0 && mLatency <= 100) {
                    holder.latencyTV.setText((int) mLatency + "ms");
                    holder.latencyTV.setTextColor(context.getResources().getColor(R.color.colorGreen));

                } else if (mLatency > 100 && mLatency <= 200) {
                    holder.latencyTV.setText((int) mLatency + "ms");
                    holder.latencyTV.setTextColor(context.getResources().getColor(R.color.colorYellow));

                } else {
                    // Negative latencies also land here, e.g. -5 shows "-5ms" in red.
                    holder.latencyTV.setText((int) mLatency + "ms");
                    holder.latencyTV.setTextColor(context.getResources().getColor(R.color.colorRed));
                }
            } else {
                holder.latencyTV.setText("N/A");
            }

            if (flagURL != null && !flagURL.isEmpty()) {
                try {
                    // Exceptions from starting the image load are swallowed, so the flag view
                    // keeps its current image.
                    Glide.with(activityContext).load(flagURL).into(holder.flagIV);

                } catch (Exception e) {

                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position captured at bind time along with the live serverList,
                    // whose contents a later filter() may have replaced.
                    itemClickListener.onItemClicked(holder, serverList, position);
                }
            });
        }
    }

    @Override
    public ServersListSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches each row itself.
        LayoutInflater inflater = LayoutInflater.from(activityContext);

        // Inflate the custom layout
        View listData = inflater.inflate(R.layout.server_list_data, parent, false);

        // Return a new holder instance
        return new ServersListSearchAdapter.ViewHolder(listData);
    }
}
