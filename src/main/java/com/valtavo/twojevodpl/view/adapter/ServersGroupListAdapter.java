/*
 * Shows server groups in a RecyclerView, one row per group, where each entry of serverList is an
 * ArrayList of ServerListModel whose first element supplies the group name, flag URL and latency.
 * onBindViewHolder fills a row and puts a check mark on it when one of its servers matches
 * AppConst.Profilename and AppConst.serverIP while a VPN service reports an active link. It also
 * toggles the group's favourite entry in VPNProfileDatabase. filter searches group names on a
 * worker thread and swaps the shown list on the UI thread; completeList keeps every group, while
 * serverList holds what is shown.
 */
package com.valtavo.twojevodpl.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.ServerListModel;
import com.valtavo.twojevodpl.model.database.VPNProfileDatabase;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;

import org.strongswan.android.logic.VpnStateService;

public class ServersGroupListAdapter extends RecyclerView.Adapter<ServersGroupListAdapter.ViewHolder> {

    private int text_last_size;
    private int text_size;
    /**
     * Groups currently displayed; filter replaces its contents, and getItemCount and
     * onBindViewHolder read it.
     */
    private ArrayList serverList = new ArrayList();
    /**
     * Search source for non-empty queries, filled from completeList by the first such query only
     * while it is still empty.
     */
    private ArrayList serverListCopy = new ArrayList();
    /**
     * Unfiltered groups as passed to the constructor; an empty query restores serverList from it.
     */
    private ArrayList completeList = new ArrayList();
    Context activityContext;
    ServersGroupListAdapter.ItemClickListener itemClickListener;
    /**
     * filter casts this to Activity to post its result, so it must be an Activity whenever filter
     * is used.
     */
    private Context context;

    public ServersGroupListAdapter(Context context, ArrayList serverList, ItemClickListener itemClickListener) {
        this.activityContext = context;
        // addAll copies the caller's entries, so later changes to the caller's list don't change
        // the rows; serverList and completeList are separate lists that hold the same group
        // entries.
        this.serverList.addAll(serverList);
        this.itemClickListener = itemClickListener;
        completeList.addAll(serverList);
        this.context = context;

        // Both services are read once here, and each use checks them for null; a service set in
        // SingletonData after construction is not picked up by this adapter.
        mService_OpenVPN = SingletonData.getInstance().getOpenVPNService();
        mService_IKEV2 = SingletonData.getInstance().getIKEV2Service();

        // One database helper per adapter, used to read and toggle favourites by group name.
        vpnProfileDatabase = new VPNProfileDatabase(context);
    }

    private VPNProfileDatabase vpnProfileDatabase;

    @NonNull
    @Override
    public ServersGroupListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the row layout for a server group
        View view = LayoutInflater.from(activityContext).inflate(R.layout.server_list_group_data, parent, false);
        return new ServersGroupListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServersGroupListAdapter.ViewHolder viewHolder, int position) {

        if (serverList != null && serverList.size() > 0) {
            // Each group list must hold at least one model, since element 0 is read without a
            // check; for a group of three servers, only element 0 feeds the label, latency and
            // flag, while all three are scanned for the check mark.
            final ArrayList serverListModel = (ArrayList) serverList.get(position);
            final String serverTV1 = ((ServerListModel) serverListModel.get(0)).getServerName();
            final String flagURL = ((ServerListModel) serverListModel.get(0)).getFlagURL();
            final String IPV = ((ServerListModel) serverListModel.get(0)).getServerIP();
            final String groupName = ((ServerListModel) serverListModel.get(0)).getGroupName();
            final float latency = ((ServerListModel) serverListModel.get(0)).getLatency();
            viewHolder.group_icon.setVisibility(View.GONE);

            //Set text to the name
            if (groupName != null && !groupName.isEmpty()) {
                viewHolder.serverNameTV.setText(groupName);
                //Check the color for the ping list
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
                    // No colour is set here, so the view keeps whatever colour it already has.
                    viewHolder.latencyTV.setText("N/A");
                }
            }

            //See if the group is favourite or not
            if (vpnProfileDatabase != null) {
                // The icon shows the database state at bind time; the click handler below reads
                // the database again instead of relying on this icon.
                if (vpnProfileDatabase.checkFavExists(groupName)) {

                    viewHolder.iv_fav_unfav.setImageResource(R.drawable.fav);

                } else {
                    viewHolder.iv_fav_unfav.setImageResource(R.drawable.unfav);
                }
            }

            //Check which VPN is connected to highlight it with check mark
            viewHolder.IVCheckbox.setVisibility(View.GONE);
            // Scans the servers in the group and stops at the first one whose name and IP both
            // equal the current profile; servers with a null name or IP are skipped.
            for (int j = 0; j < serverListModel.size(); j++) {

                if (((ServerListModel) serverListModel.get(j)).getServerName() != null && ((ServerListModel) serverListModel.get(j)).getServerIP() != null) {

                    if (((ServerListModel) serverListModel.get(j)).getServerName().equals(AppConst.Profilename) && ((ServerListModel) serverListModel.get(j)).getServerIP().equals(AppConst.serverIP)) {

                        // Both protocols are checked. OpenVPN shows the mark when its service
                        // exists and VpnStatus reports an active VPN, and IKEv2 shows it when
                        // isConnected is true, so either link being up is enough.
                        if (mService_OpenVPN != null) {

                            if (VpnStatus.isVPNActive()) {

                                viewHolder.IVCheckbox.setVisibility(View.VISIBLE);
                            }
                        }

                        if (mService_IKEV2 != null) {

                            if (isConnected()) {
                                viewHolder.IVCheckbox.setVisibility(View.VISIBLE);
                            }
                        }

                        break;
                    }
                }

            }
            // Glide is used to download the image from the url to then present on the view of the list
            try {
                // Any exception from starting the load is caught and ignored, leaving the flag
                // view as it was; a null URL is passed straight to Glide.
                Glide.with(activityContext).load(flagURL).into(viewHolder.flagIV);
            } catch (Exception e) {

            }

            // The click hands over the whole group, with position 0 and the group's size, so the
            // listener picks the server itself.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClicked(viewHolder, serverListModel, 0, serverListModel.size());
                }
            });

            // Links the row and the favourite icon for D-pad focus: right from the row moves to
            // the icon, and left from the icon moves back.
            viewHolder.rl_outer.setNextFocusRightId(viewHolder.iv_fav_unfav.getId());
            viewHolder.iv_fav_unfav.setNextFocusLeftId(viewHolder.rl_outer.getId());

            viewHolder.iv_fav_unfav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (vpnProfileDatabase != null) {
                        // The stored state decides the toggle, so the toggle stays correct even if
                        // the icon is stale.
                        if (vpnProfileDatabase.checkFavExists(groupName)) {

                            if (groupName != null && !groupName.isEmpty()) {
                                vpnProfileDatabase.removeFav(groupName);
                                viewHolder.iv_fav_unfav.setImageResource(R.drawable.unfav);
                            }
                            Utils.showToast(context, "Removed from Favourite");
                        } else {

                            if (groupName != null && !groupName.isEmpty()) {
                                vpnProfileDatabase.addFav(groupName);
                                viewHolder.iv_fav_unfav.setImageResource(R.drawable.fav);
                            }
                            Utils.showToast(context, "Added to Favourite");
                        }
                    }
                }
            });


            viewHolder.rl_outer.setBackground(context.getResources().getDrawable(R.drawable.selector_login_fields));

        }
    }

    /**
     * Each call starts its own thread with no cancellation, so when calls overlap, the one that
     * finishes last sets the list. Matching is a case-insensitive substring test on each group's
     * name from element 0; for example "de" matches both "Germany-DE" and "Sweden". The result is
     * applied on the UI thread through context, and tvNoRecordFound becomes visible when no group
     * is shown.
     */
    public void filter(final CharSequence text, final TextView tvNoRecordFound) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList filterList = new ArrayList();

                text_size = text.length();
                if (filterList != null) {
                    filterList.clear();
                }


                // An empty query yields every group without searching.
                if (TextUtils.isEmpty(text)) {
                    filterList.addAll(completeList);
                } else {

                    // Locking on serverListCopy stops two overlapping filter threads from both
                    // filling it from completeList.
                    synchronized (serverListCopy) {
                        if (serverListCopy != null) {
                            if (serverListCopy.size() == 0) {
                                serverListCopy.addAll(completeList);
                            }
                        }
                    }

                    if (serverListCopy != null) {
                        for (int i = 0; i < serverListCopy.size(); i++) {
                            // A group whose first model has a null name, or a group whose list is
                            // empty, throws inside the try and is left out of the results.
                            try {
                                final ArrayList serverListModal = (ArrayList) serverListCopy.get(i);

                                if (((ServerListModel) serverListModal.get(0)).getGroupName().toLowerCase().contains(text.toString().toLowerCase())) {
                                    filterList.add(serverListModal);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After construction, serverList changes only here, on the UI thread where
                        // the RecyclerView reads it; notifyDataSetChanged then rebinds every row.
                        if (TextUtils.isEmpty(text)) {
                            serverList.clear();
                            serverList.addAll(completeList);
                        } else if (!filterList.isEmpty() || filterList.isEmpty()) {

                            // Any non-empty query replaces the shown list with its matches, so
                            // zero matches leave the list empty.
                            serverList.clear();
                            serverList.addAll(filterList);
                        }

                        if (serverList != null) {
                            if (serverList.size() == 0) {
                                tvNoRecordFound.setVisibility(View.VISIBLE);
                            } else {
                                tvNoRecordFound.setVisibility(View.GONE);
                            }
                        }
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
        } else
            return 0;
    }


    /**
     * Holds one row's views, filled by ButterKnife through
     * ServersGroupListAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_flag)
        ImageView flagIV;

        @BindView(R.id.tv_server_name)
        TextView serverNameTV;

        @BindView(R.id.tv_latency)
        TextView latencyTV;

        @BindView(R.id.iv_checkbox)
        ImageView IVCheckbox;

        @BindView(R.id.group_icon)
        ImageView group_icon;

        @BindView(R.id.iv_fav_unfav)
        ImageView iv_fav_unfav;

        @BindView(R.id.rl_outer)
        LinearLayout rl_outer;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // RecyclerView won't put this holder back in its pool, so rows get new holders instead
            // of reusing old ones, and each holder keeps the icons and listeners from its last
            // bind.
            setIsRecyclable(false);
        }
    }

    // Callback delivering the clicked item and its position
    public interface GenericItemClickListener<T, VH extends ViewHolder> {
        void onItemClicked(VH viewHolder, T item, int selectedPos);

    }

    /**
     * From this adapter, selectedPos is always 0 and size is the number of servers in the group.
     */
    public interface ItemClickListener {
        void onItemClicked(ViewHolder viewHolder, ArrayList<ServerListModel> selectedModel, int selectedPos, int size);
    }

    /**
     * Its presence only gates the VpnStatus check in onBindViewHolder.
     */
    private IOpenVPNServiceInternal mService_OpenVPN;

    //******************** Following Code Is Used to check the state of the IKEV2 service to change the connected icons ************************************************
    private VpnStateService mService_IKEV2;

    /**
     * CONNECTING counts as connected, so the check mark already shows while an IKEv2 link is being
     * set up; a null service gives false.
     */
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
