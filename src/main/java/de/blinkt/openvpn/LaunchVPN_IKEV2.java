/*
 * Runs the main VPN screen, which can drive two tunnel engines: the OpenVPN core services and the
 * strongSwan IKEv2 VpnStateService. On start it checks the stored login and then, through
 * connectivity checks that isInternetAvailable routes by the isCalledFrom tag, fetches the
 * account's service credentials and the server list. addServer parses that list, pings the first
 * server of each group, and stores it in SingletonData and in a cache file. A server picked from
 * the popup list, the smart box or the recent box goes through dispatchInformations, which writes
 * the shared AppConst fields, chooses an engine and either stops the running tunnel or calls
 * connectVPN to build that engine's profile. State from both engines comes back through updateView
 * (IKEv2) and updateState (OpenVPN), which redraw the same views, and errors start a
 * connection-limit query and then a move to the next server of the group.
 */
package de.blinkt.openvpn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.skyfishjy.library.RippleBackground;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;
import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.ProfileAsync;
import com.valtavo.twojevodpl.misc.ProgressHelper;
import com.valtavo.twojevodpl.misc.SingletonData;
import com.valtavo.twojevodpl.misc.ThreadControl;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.JsonParser;
import com.valtavo.twojevodpl.misc.common.MyInternetCheckerConnectivity;
import com.valtavo.twojevodpl.misc.common.SharedPref;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.AppsListModel;
import com.valtavo.twojevodpl.model.ServerListModel;
import com.valtavo.twojevodpl.model.VPNProfileModelClasss;
import com.valtavo.twojevodpl.model.callbacks.AddOrderWhmcsCallback;
import com.valtavo.twojevodpl.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.twojevodpl.model.callbacks.GetServiceDetailsCallback;
import com.valtavo.twojevodpl.model.callbacks.GetValidateWhmcsUserCallback;
import com.valtavo.twojevodpl.model.callbacks.SignUpCallback;
import com.valtavo.twojevodpl.model.callbacks.ValidateGPACallback;
import com.valtavo.twojevodpl.model.database.VPNProfileDatabase;
import com.valtavo.twojevodpl.presenter.LoginPresenter;
import com.valtavo.twojevodpl.presenter.ServicesPresenter;
import com.valtavo.twojevodpl.presenter.SubscriptionPresenter;
import com.valtavo.twojevodpl.view.activities.LoginActivity;
import com.valtavo.twojevodpl.view.activities.NoInternetActivity;
import com.valtavo.twojevodpl.view.activities.SettingsActivity;
import com.valtavo.twojevodpl.view.activities.SubscriptionIAP;
import com.valtavo.twojevodpl.view.adapter.ServersGroupListAdapter;
import com.valtavo.twojevodpl.view.adapter.ServersGroupListFavouriteAdapter;
import com.valtavo.twojevodpl.view.fragments.FavouriteFragments;
import com.valtavo.twojevodpl.view.interfaces.AsyncTaskResponseInterface;
import com.valtavo.twojevodpl.view.interfaces.ServerListener;
import com.valtavo.twojevodpl.view.interfaces.ServicesInterface;
import com.valtavo.twojevodpl.view.interfaces.SubscriptionInterface;
import com.valtavo.twojevodpl.view.interfaces.ValidateUserInterface;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.IServiceStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNStatusService;
import de.blinkt.openvpn.core.Preferences;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

import mbanje.kurt.fabbutton.FabButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.data.VpnType;
import org.strongswan.android.logic.TrustedCertificateManager;
import org.strongswan.android.logic.VpnStateService;
import org.strongswan.android.security.LocalCertificateStore;
import org.strongswan.android.security.TrustedCertificateEntry;
import org.strongswan.android.ui.VpnProfileControlActivity;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

public class LaunchVPN_IKEV2 extends AppCompatActivity implements VpnStatus.StateListener, VpnStatus.ByteCountListener, ServicesInterface, FavouriteFragments.OnFragmentInteractionListener, VpnStateService.VpnStateListener, ServerListener, SubscriptionInterface, ValidateUserInterface, AsyncTaskResponseInterface {

    /**
     * Set by the refresh dialog when it stops a running tunnel; setAdapterAsync.onPostExecute
     * clears it and reconnects to the most recent location once the list is rebuilt.
     */
    boolean lastReconnect = false;
    private Context context;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    EditText etSearchView;
    public static final String EXTRA_KEY = "de.blinkt.openvpn.shortcutProfileUUID";
    public static final String EXTRA_NAME = "de.blinkt.openvpn.shortcutProfileName";
    public static final String EXTRA_HIDELOG = "de.blinkt.openvpn.showNoLogWindow";
    private org.strongswan.android.data.VpnProfile mProfile;
    private FabButton fabButton;
    private FabButton fabButtonConnected;
    private boolean mhideLog = false;
    String path;
    /**
     * Stream opened on the freshly written .ovpn file and handed to ProfileAsync for import; stays
     * null if writing or opening the file throws.
     */
    FileInputStream fileInputStream = null;
    /**
     * Row id of the OpenVPN profile in the local profile database, parsed from a string; reset to
     * -1 whenever the lookup or the integer parse fails.
     */
    int id = -1;
    /**
     * Becomes true once the "chown" su command exits with code 0, so launchVPN does not run that
     * command again for the life of this activity.
     */
    private boolean mCmfixed = false;
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    private String mUsername;
    private String mPassword;
    /**
     * Credentials kept by startVPNConnection so onActivityResult can put them on the OpenVPN
     * profile after the permission round trip.
     */
    String username, password;
    public static final String CLEARLOG = "clearlogconnect";
    /**
     * whmcsUser and whmcsPassword are read in init from the "loginPrefs" file; an empty user name
     * sends the screen back to login.
     */
    String whmcsUser = "";
    String whmcsPassword = "";
    /**
     * Read from the remember-me preferences; each check of a server reply's "sc" code hashes this
     * key together with a constant and AppConst.RANDOM_NUMBER.
     */
    String apiKey = "";
    private SharedPreferences loginPreferencesRemember;
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences.Editor loginPreferencesAfterLoginEditor;
    private ServicesPresenter servicesPresenter;
    private String currentVersion = "";
    /**
     * Set true by the CONNECTED handlers of both engines; the next disconnected state uses it to
     * show the last server again in the selection chip. It differs from the isConnected() method,
     * which only asks the IKEv2 service.
     */
    boolean isConnected = false;
    /**
     * IKEv2 profiles are always built as EAP with user name and password; saveProfile_IKEV2 sets
     * this again before each build.
     */
    private VpnType mVpnType = VpnType.IKEV2_EAP;
    /**
     * Password handed to the OpenVPN status service as a cached auth password; the
     * certificate/PKCS12 one below is never assigned in this class, so it stays null here.
     */
    private String mTransientAuthPW;
    private String mTransientCertOrPCKS12PW;
    /**
     * Sorted set of package names put on the IKEv2 profile as apps excluded from the tunnel; being
     * a set, duplicates from the database collapse.
     */
    private SortedSet<String> mSelectedApps = new TreeSet<>();
    /**
     * Request code shared by the VPN permission activity and the direct onActivityResult calls, so
     * both paths land in the same branch.
     */
    private static final int START_VPN_PROFILE = 70;
    private VpnProfile mSelectedProfile;
    /**
     * Set when a running tunnel is stopped to switch servers; the disconnected handler of either
     * engine (DISABLED in updateView, NOPROCESS in updateState) clears it and calls connectVPN
     * with the new AppConst values.
     */
    private boolean re_connect = false;
    @BindView(R.id.rlAutoSelect) RelativeLayout rlAutoSelect;
    ArrayList<ServerListModel> serverListModels = new ArrayList<>();
    ArrayList<ServerListModel> serverListSubGroupModels = new ArrayList<>();
    private SharedPref sharedPref;
    @BindView(R.id.tvAutoSelect)
    TextView tvAutoSelect;
    @BindView(R.id.tvCountryName)
    TextView tvCountryName;
    @BindView(R.id.tvCountryIP)
    TextView tvCountryIP;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.iv_flag_new)
    ImageView ivFlagNew;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_dropdown)
    ImageView ivDropdown;
    @BindView(R.id.ll_connected_server_box)
    LinearLayout llConnectedServerBox;
    @BindView(R.id.ll_list_server_box)
    LinearLayout llListServerBox;
    @BindView(R.id.auto_select_cardview)
    CardView auto_select_cardview;
    private PopupWindow changeSortPopUp;
    String vpnUserName = "";
    String vpnPassword = "";
    JsonParser jsp = null;
    private VPNProfileDatabase vpnProfileDatabase;
    ArrayList<ServerListModel> serverListModelsRecentlyLocatedTemp = new ArrayList<>();
    ArrayList<ServerListModel> serverListModelsRecentlyLocated = new ArrayList<>();
    @BindView(R.id.tv_vpn_not_connected)
    TextView tvVPNNotConnected;
    @BindView(R.id.tv_touch_status)
    TextView tv_touch_status;
    @BindView(R.id.tv_recent_location)
    TextView tv_recent_location;
    @BindView(R.id.tv_smart_location)
    TextView tv_smart_location;
    @BindView(R.id.ll_recent_location_box)
    LinearLayout ll_recent_location_box;
    @BindView(R.id.ll_smart_location_box)
    LinearLayout ll_smart_location_box;
    @BindView(R.id.ll_fast_recent_box)
    LinearLayout ll_fast_recent_box;
    RecyclerView recyclerViewSearch;
    RecyclerView recyclerViewGroup;
    RecyclerView recyclerViewSubGroup;
    @BindView(R.id.rippleLayoutConnected)
    RippleBackground ripplePulseLayoutConnected;
    TextView tv_selected_country;
    TextView button_1, button_2;
    TextView tv_all_locations;
    RelativeLayout rl_backpess_servers;
    RelativeLayout rl_backpess_servers1;
    RelativeLayout rl_refresh_servers;
    ImageView iv_back_server;
    ImageView iv_back_server1;
    LinearLayout ll_all_locations;
    LinearLayout ll_all_locations_search;
    LinearLayout ll_favourites;
    RecyclerView recyclerViewGroupFav;
    TextView tvNoserverData;
    TextView tvNoserverData1;
    TextView tvNoserverData2;
    TextView tvNoserverData3;
    ProgressBar progress_all_location;
    ProgressBar progress_all_favourites;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    RecyclerView.LayoutManager recyclerViewLayoutManagerSearch;
    private ServersGroupListAdapter adapterGroupWise;
    private ServersGroupListFavouriteAdapter adapterGroupWiseFavourites;
    private AlertDialog.Builder builder1;
    private AlertDialog alert11;
    /**
     * One entry per server group, each an ArrayList<ServerListModel> whose element 0 gives the
     * group name; rebuilt by addServer or readServersFromFile and read by the list adapters,
     * favourites and failover.
     */
    private ArrayList getServersGroupWise = new ArrayList<>();
    /**
     * Chained assignment sets both flags to false. Failover: the first error sends a
     * connection-limit query (maxConnectionRequestSent = true); a reply under the limit sets
     * needToRequestForNextServer and moves on; later errors, while both are true, keep advancing
     * through the group. A connection or a limit reply resets both.
     */
    private Boolean maxConnectionRequestSent, needToRequestForNextServer = maxConnectionRequestSent = false;
    private int counter = 0;
    /**
     * Pause/resume gate that makes addServer wait for each group's ping before it parses the next
     * server.
     */
    private ThreadControl tControl = new ThreadControl();
    /**
     * Set by the refresh dialog; smartLocationAndRecentlyConnectedBoxes clears it and reloads the
     * popup's group list once the new servers are in.
     */
    private boolean needToNotifyServersAdapter = false;
    private ProfileAsync profileAsync;
    @BindView(R.id.ll_connecting)
    LinearLayout llConnecting;
    @BindView(R.id.ll_tab_to_connect)
    LinearLayout llTapToConnect;
    private String gpaID = "";
    private bottomsheet.BottomSheetDialog mAnimatedBottomSheetDialog;
    private LoginPresenter loginPresenter;
    /**
     * Tag read by isInternetAvailable when a connectivity check finishes, to pick which request to
     * send; it holds whatever value was last assigned when that callback runs.
     */
    String isCalledFrom = "";
    private SubscriptionPresenter subscriptionPresenter;

    /**
     * Switches the popup to the All Locations tab. runOnUiThread lets callers on other threads use
     * it; on the UI thread the runnable runs at once.
     */
    public void button1Clicked() {

        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // etSearchView is null until the popup has been opened once. Clearing the text
                    // fires the TextWatcher, which calls this method again with empty text; that
                    // inner call finds no text, so it goes no deeper.
                    if (etSearchView != null) {
                        if (etSearchView.getText().length() > 0) {
                            etSearchView.setText("");
                        }
                    }
                    // Rebuilds the group list from SingletonData on the thread pool, so it does
                    // not queue behind other AsyncTasks on the serial executor.
                    new setAdapterAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");

                    // Large screens give both buttons the same orange selector; other sizes use
                    // two different rounded shapes to mark the selected tab.
                    if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

                        // Padding is read before setBackground because a background drawable can
                        // replace the view's padding with its own; the saved values are put back
                        // right after.
                        int leftPadding = button_1.getPaddingLeft();
                        int topPadding = button_1.getPaddingTop();
                        int rightPadding = button_1.getPaddingRight();
                        int bottomPadding = button_1.getPaddingBottom();

                        button_1.setBackground(getResources().getDrawable(R.drawable.selector_orange_with_radius));
                        button_1.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

                        button_2.setBackground(getResources().getDrawable(R.drawable.selector_orange_with_radius));

                    } else {

                        int leftPadding = button_1.getPaddingLeft();
                        int topPadding = button_1.getPaddingTop();
                        int rightPadding = button_1.getPaddingRight();
                        int bottomPadding = button_1.getPaddingBottom();

                        button_1.setBackground(getResources().getDrawable(R.drawable.shape_rounded_button1));
                        button_1.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

                        button_2.setBackground(getResources().getDrawable(R.drawable.shape_rounded_button2));
                    }

                    // button_2 copies button_1's restored padding so the two tabs keep the same
                    // inset.
                    button_2.setPadding(button_1.getPaddingLeft(), button_1.getPaddingTop(), button_1.getPaddingRight(), button_1.getPaddingBottom());

                    ll_favourites.setVisibility(View.GONE);
                    ll_all_locations.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Switches the popup to the Favourites tab: clears the search, rebuilds the favourite groups
     * and swaps the selected look onto button_2.
     */
    public void button2Clicked() {

        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (etSearchView != null) {
                        if (etSearchView.getText().length() > 0) {
                            etSearchView.setText("");
                        }
                    }
                    new setAdapterFavouritesAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");

                    // Padding is read from button_1 before either background changes and is then
                    // applied to both buttons, so they keep matching insets.
                    int leftPadding = button_1.getPaddingLeft();
                    int topPadding = button_1.getPaddingTop();
                    int rightPadding = button_1.getPaddingRight();
                    int bottomPadding = button_1.getPaddingBottom();

                    if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

                        button_2.setBackground(getResources().getDrawable(R.drawable.selector_orange_with_radius));
                        button_2.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

                        button_1.setBackground(getResources().getDrawable(R.drawable.selector_orange_with_radius));

                    } else {

                        button_2.setBackground(getResources().getDrawable(R.drawable.shape_rounded_button1));
                        button_2.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

                        button_1.setBackground(getResources().getDrawable(R.drawable.shape_rounded_button2));
                    }
                    button_1.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

                    ll_all_locations.setVisibility(View.GONE);
                    ll_favourites.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Reloads the All Locations list: onPreExecute hides the list and shows the spinner, the
     * background step reads the shared server list, and onPostExecute sets the adapter on the UI
     * thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class setAdapterAsync extends AsyncTask<String, Void, Boolean> {

        private setAdapterAsync() {
            super();
        }

        @Override
        protected void onPreExecute() {
            recyclerViewGroup.setVisibility(View.GONE);
            progress_all_location.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(String... str) {
            try {
                // The flat list only decides between the list and the empty message; the adapter
                // itself is built from the grouped getServersGroupWise.
                serverListModels = SingletonData.getInstance().getServerList();
                return true;
            } catch (Exception e) {
                Log.e("Google", e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
            }
            try {
                // When the flat list has entries but the grouped list is empty, no new adapter is
                // built and the earlier one (possibly null) is set again.
                if (serverListModels != null && serverListModels.size() > 0) {
                    progress_all_location.setVisibility(View.GONE);
                    if (getServersGroupWise != null && getServersGroupWise.size() > 0) {
                        adapterGroupWise = new ServersGroupListAdapter(context, getServersGroupWise, itemClickListenerGroupWise);
                    }
                    recyclerViewGroup.setAdapter(adapterGroupWise);
                    recyclerViewGroup.setVisibility(View.VISIBLE);
                    // A refresh that stopped a running tunnel reconnects here, once the new list
                    // is on screen, to the server saved as most recent.
                    if (lastReconnect) {
                        lastReconnect = false;
                        recentLocationConnect();
                    }
                } else {
                    // An empty or null list shows the no-server text; the spinner is hidden in
                    // both cases just below.
                    tvNoserverData.setVisibility(View.VISIBLE);
                }
                progress_all_location.setVisibility(View.GONE);
                Utils.hidePleaseWaitLoader();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * Builds the Favourites tab by keeping only the groups whose name the local database marks as
     * favourite; each run starts from a fresh list, so stale entries never carry over.
     */
    @SuppressLint("StaticFieldLeak")
    public class setAdapterFavouritesAsync extends AsyncTask<String, Void, Boolean> {

        ArrayList<Object> getServersGroupWiseFavourites;

        private setAdapterFavouritesAsync() {
            super();
            getServersGroupWiseFavourites = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            recyclerViewGroupFav.setVisibility(View.GONE);
            tvNoserverData3.setVisibility(View.GONE);
            progress_all_favourites.setVisibility(View.VISIBLE);
            getServersGroupWiseFavourites = new ArrayList<>();
        }

        @Override
        protected Boolean doInBackground(String... str) {
            try {
                if (vpnProfileDatabase != null) {
                    if (getServersGroupWise != null && getServersGroupWise.size() > 0) {
                        for (int j = 0; j < getServersGroupWise.size(); j++) {
                            ArrayList arrayList = (ArrayList) getServersGroupWise.get(j);
                            // The group name comes from the group's first server, so an empty
                            // group throws here; the catch returns false and onPostExecute then
                            // only hides the spinner.
                            if (vpnProfileDatabase.checkFavExists(((ServerListModel) arrayList.get(0)).getGroupName())) {
                                getServersGroupWiseFavourites.add(getServersGroupWise.get(j));
                            }
                        }
                    }
                }

                return true;
            } catch (Exception e) {
                Log.e("Google", e.toString());
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                boolean success = result;
                progress_all_favourites.setVisibility(View.GONE);
                // On failure the list stays hidden and neither the list nor the empty message is
                // shown.
                if (success) {
                    if (getServersGroupWiseFavourites != null && getServersGroupWiseFavourites.size() > 0) {
                        tvNoserverData3.setVisibility(View.GONE);
                        adapterGroupWiseFavourites = new ServersGroupListFavouriteAdapter(context, getServersGroupWiseFavourites, itemClickListenerGroupWiseFavourites);
                        recyclerViewGroupFav.setAdapter(adapterGroupWiseFavourites);
                        recyclerViewGroupFav.setVisibility(View.VISIBLE);
                    } else {
                        tvNoserverData3.setVisibility(View.VISIBLE);
                        recyclerViewGroupFav.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Row tap in the group list: hides the keyboard, closes the popup, saves the group name and
     * row index as the failover start point for connectNextServerFromGroup, then connects.
     */
    ServersGroupListAdapter.ItemClickListener itemClickListenerGroupWise = new ServersGroupListAdapter.ItemClickListener() {
        @Override
        public void onItemClicked(ServersGroupListAdapter.ViewHolder holder, ArrayList<ServerListModel> multipleServerList, int ItemIndex, int position) {

            hideKeyboard(LaunchVPN_IKEV2.this);
            if (changeSortPopUp != null && changeSortPopUp.isShowing())
                changeSortPopUp.dismiss();

            if (sharedPref != null && multipleServerList != null && multipleServerList.size() > 0) {
                sharedPref.setCurrentConnectedServerGroupNamePref(context, multipleServerList.get(ItemIndex).getGroupName(), ItemIndex);
            }

            dispatchInformations(multipleServerList, ItemIndex);
        }
    };

    /**
     * Same flow as the group list tap, for rows of the Favourites tab; the saved group name and
     * index let failover go on from the picked server.
     */
    ServersGroupListFavouriteAdapter.ItemClickListener itemClickListenerGroupWiseFavourites = new ServersGroupListFavouriteAdapter.ItemClickListener() {
        @Override
        public void onItemClicked(ServersGroupListFavouriteAdapter.ViewHolder holder, ArrayList<ServerListModel> multipleServerList, int ItemIndex, int position) {

            hideKeyboard(LaunchVPN_IKEV2.this);
            if (changeSortPopUp != null && changeSortPopUp.isShowing())
                changeSortPopUp.dismiss();

            if (sharedPref != null && multipleServerList != null && multipleServerList.size() > 0) {
                sharedPref.setCurrentConnectedServerGroupNamePref(context, multipleServerList.get(ItemIndex).getGroupName(), ItemIndex);
            }

            dispatchInformations(multipleServerList, ItemIndex);
        }
    };

    /**
     * Uses the focused view's window token, or a fresh unattached View when nothing has focus, so
     * hideSoftInputFromWindow always has a receiver; any failure is swallowed.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Main server selection. Checks whether the picked server is the one already running, copies
     * its fields into AppConst, and hands off to the engine that the protocol preference and
     * server type select. Example: mode "vpnprotocolautomatic", type "openvpn-ikev2" and a
     * different server give lastvpn "openvpn" and isVPNConnectedOpenVPN(true, true).
     */
    public void dispatchInformations(ArrayList<ServerListModel> multipleServerList, int ItemIndex) {
        if (multipleServerList != null && multipleServerList.size() > 0) {
            ServerListModel serverListModel = new ServerListModel();
            serverListModel = multipleServerList.get(ItemIndex);
            // Entries with an empty host are ignored, so nothing is changed or started for them.
            if (!serverListModel.getServerIP().equals("")) {

                Utils.hideKeyboard(this);

                toolbar.setVisibility(View.VISIBLE);
                tvVPNNotConnected.setVisibility(View.GONE);

                // The three handled values are "vpnprotocolautomatic", "vpnprotocolopenvpn" and
                // "vpnprotocolikeyv2"; any other value only updates AppConst below.
                String selectedVPNType = sharedPref.getVPNProtocolPref(context);
                boolean restart = true;

                // restart becomes false when name, host and the engine's port all match the
                // current AppConst values and that engine is up; automatic mode checks both
                // engines. This comparison must run before the AppConst fields are overwritten
                // below.
                switch (selectedVPNType){
                    case "vpnprotocolautomatic":
                        if (AppConst.Profilename.equals(serverListModel.getServerName()) && AppConst.serverMainIP.equals(serverListModel.getServerIP()) && AppConst.serverPort_OpenVPN.equals(serverListModel.getServerPort_OpenVPN()) && VpnStatus.isVPNActive()){
                            restart = false;
                        }
                        if (AppConst.Profilename.equals(serverListModel.getServerName()) && AppConst.serverMainIP.equals(serverListModel.getServerIP()) && AppConst.serverPort_IKEV2.equals(serverListModel.getServerPort_IKEV2()) && isConnected()){
                            restart = false;
                        }
                        break;

                    case "vpnprotocolopenvpn":
                        if (AppConst.Profilename.equals(serverListModel.getServerName()) && AppConst.serverMainIP.equals(serverListModel.getServerIP()) && AppConst.serverPort_OpenVPN.equals(serverListModel.getServerPort_OpenVPN()) && VpnStatus.isVPNActive()){
                            restart = false;
                        }
                        break;

                    case "vpnprotocolikeyv2":
                        if (AppConst.Profilename.equals(serverListModel.getServerName()) && AppConst.serverMainIP.equals(serverListModel.getServerIP()) && AppConst.serverPort_IKEV2.equals(serverListModel.getServerPort_IKEV2()) && isConnected()){
                            restart = false;
                        }
                        break;
                }

                // These global AppConst fields carry the selection to connectVPN, both saveProfile
                // methods, the recent-location record and the connected views.
                AppConst.filePath = serverListModel.getServerFilePath();
                AppConst.Profilename = serverListModel.getServerName();
                AppConst.flagURL = serverListModel.getFlagURL();
                AppConst.serverMainIP = serverListModel.getServerIP();
                AppConst.serverIP = "";
                AppConst.serverIP = "";

                if (restart == true || AppConst.serverIP.equals("")) {
                    AppConst.serverIP = serverListModel.getServerIP();
                    AppConst.serverPort_IKEV2 = serverListModel.getServerPort_IKEV2();
                    AppConst.serverPort_OpenVPN = serverListModel.getServerPort_OpenVPN();
                    AppConst.pem = serverListModel.getPem();
                    AppConst.ovpn = serverListModel.getOVPN();
                }

                // IKEv2 gateway is "host:port" when a port is given, for example host
                // "vpn.example" with port "4500" becomes "vpn.example:4500"; with an empty port it
                // is the bare host.
                if (!AppConst.serverPort_IKEV2.equals("")) {
                    AppConst.mGateway = AppConst.serverIP + ":" + AppConst.serverPort_IKEV2;
                } else {
                    AppConst.mGateway = AppConst.serverIP;
                }
                AppConst.type = serverListModel.getType();
                AppConst.lb = serverListModel.getLB();
                AppConst.groupname = serverListModel.getGroupName();

                // In automatic mode the server's type picks the engine; setVPNProtocolPref is
                // given the selected mode plus the engine used. For "openvpn-ikev2" nothing starts
                // when the same server is already up.
                if (selectedVPNType.equals("vpnprotocolautomatic")) {

                    switch (AppConst.type) {

                        case "ikev2":
                            AppConst.lastvpn = "ikev2";
                            sharedPref.setVPNProtocolPref(LaunchVPN_IKEV2.this, "vpnprotocolautomatic", "vpnprotocolikeyv2");
                            isVPNConnected_IKEV2(restart, true);
                            break;

                        case "openvpn-ikev2":
                            if (restart) {
                                AppConst.lastvpn = "openvpn";
                                sharedPref.setVPNProtocolPref(LaunchVPN_IKEV2.this, "vpnprotocolautomatic", "vpnprotocolopenvpn");
                                isVPNConnectedOpenVPN(restart, true);
                            }
                            break;
                        case "openvpn":
                            AppConst.lastvpn = "openvpn";
                            sharedPref.setVPNProtocolPref(LaunchVPN_IKEV2.this,  "vpnprotocolautomatic", "vpnprotocolopenvpn");
                            isVPNConnectedOpenVPN(restart,  true);
                            break;
                    }

                } else if (selectedVPNType.equals("vpnprotocolikeyv2")) {
                    // A fixed protocol always uses that engine, whatever type the server
                    // advertises.
                    AppConst.lastvpn = "ikev2";
                    sharedPref.setVPNProtocolPref(LaunchVPN_IKEV2.this, "vpnprotocolikeyv2", "vpnprotocolikeyv2");
                    isVPNConnected_IKEV2(restart, true);
                } else if (selectedVPNType.equals("vpnprotocolopenvpn")) {
                    AppConst.lastvpn = "openvpn";
                    sharedPref.setVPNProtocolPref(LaunchVPN_IKEV2.this,  "vpnprotocolopenvpn", "vpnprotocolopenvpn");
                    isVPNConnectedOpenVPN(restart,  true);
                }
            }
        }
    }

    /**
     * Runs saveProfile_IKEV2 off the UI thread; execute must be given the user name and the
     * password, in that order, as its first two arguments.
     */
    @SuppressLint("StaticFieldLeak")
    public class saveProfile_IKEV2_Async extends AsyncTask<String, Void, Boolean> {

        private saveProfile_IKEV2_Async() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... credentials) {
            saveProfile_IKEV2(credentials[0], credentials[1]);

            return true;
        }

        protected void onPostExecute(Long result) {

        }
    }

    /**
     * Starts a server list refresh: shows the loader on the UI thread, then getServerList starts
     * the connectivity check, and addServer or runAfterServerFetch hide the loader later.
     */
    @SuppressLint("StaticFieldLeak")
    public class getServersAsync extends AsyncTask<Void, Void, Void> {

        private getServersAsync() {
            super();
        }

        @Override
        protected void onPreExecute() {
            Utils.showPleaseWaitLoader(context);
            Utils.updateTextProgressDialog("Updating Servers");
        }

        @Override
        protected Void doInBackground(Void... temp) {
            getServerList();
            return null;
        }
    }

    /**
     * Shown when the server reply fails its result, code or data checks; hides the loader first so
     * the toast is not covered.
     */
    public void showMessage() {
        Utils.hidePleaseWaitLoader();
        Utils.showToastLong(context, getResources().getString(R.string.no_server_found));
    }

    /**
     * Binding to the strongSwan state service. The listener is registered only while mVisible is
     * true (between onStart and onStop), as onStart does, and updateView syncs the screen with the
     * service's current state at once.
     */
    private final ServiceConnection mServiceConnection_IKEV2 = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService_IKEV2 = ((VpnStateService.LocalBinder) service).getService();

            if (mVisible) {
                mService_IKEV2.registerListener(LaunchVPN_IKEV2.this);
                updateView();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService_IKEV2 = null;
        }
    };


    /**
     * Binding to the OpenVPN service; the stub gives the stopVPN calls used across this class, and
     * the field is null until bound.
     */
    private ServiceConnection mServiceConnection_OpenVPN = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {

            mService_OpenVPN = IOpenVPNServiceInternal.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mService_OpenVPN = null;
        }
    };

    private IOpenVPNServiceInternal mService_OpenVPN;
    private VpnStateService mService_IKEV2;
    /**
     * True between onStart and onStop; decides whether a late IKEv2 binding registers the state
     * listener.
     */
    private boolean mVisible;

    @Override
    public void onProgressChanged(boolean isCreated) {
    }

    /**
     * Failure callback: stops the spinner, shows the server boxes and the tap prompt, makes the
     * connect button tappable again and toasts the message.
     */
    @Override
    public void onFailed(String message) {
        helper.stopIndeterminate();
        llListServerBox.setVisibility(View.VISIBLE);
        auto_select_cardview.setVisibility(View.VISIBLE);
        llTapToConnect.setVisibility(View.VISIBLE);
        enableTapClick();
        Utils.showToast(context, message);

    }

    /**
     * Same restore as onFailed, for the finish callback: spinner off, server boxes and tap prompt
     * back, connect button tappable, message toasted.
     */
    @Override
    public void onFinish(String message) {

        helper.stopIndeterminate();
        llListServerBox.setVisibility(View.VISIBLE);
        auto_select_cardview.setVisibility(View.VISIBLE);
        llTapToConnect.setVisibility(View.VISIBLE);
        enableTapClick();
        Utils.showToast(context, message);

    }

    @Override
    public void stateChanged() {
        updateView();
    }

    @Override
    public void setConnectedVPN(String message) {

    }

    /**
     * Wraps the FabButton's indeterminate spinner; isStarted guards avoid restarting it while it
     * runs.
     */
    private ProgressHelper helper;


    /*------------------------IKEV2 Functionality----------------------*/

    public void updateView() {
        // IKEv2 drives the screen only when the protocol is IKEv2, or automatic with lastvpn
        // "ikev2" or empty (&& binds tighter than ||); otherwise updateState owns it. Needs a
        // bound mService_IKEV2, which every caller has.
        String selectedVPNType = sharedPref.getVPNProtocolPref(context);
        if (selectedVPNType.equals("vpnprotocolautomatic") && AppConst.lastvpn.equals("ikev2") || selectedVPNType.equals("vpnprotocolautomatic") && AppConst.lastvpn.equals("") || selectedVPNType.equals("vpnprotocolikeyv2")) {
            // Connection ID and profile name are read only to pass to reportError.
            long conId = mService_IKEV2.getConnectionID();
            org.strongswan.android.data.VpnProfile profile = mService_IKEV2.getProfile();
            String pName = "";
            if (profile != null) {
                pName = profile.getName();
            }

            VpnStateService.State serviceState = mService_IKEV2.getState();
            VpnStateService.ErrorState errorState = mService_IKEV2.getErrorState();

            // An error state takes over the screen and skips the state switch below.
            if (reportError(conId, pName, errorState)) {
                return;
            }

            switch (serviceState) {
                // Idle tunnel: restore the server list, the red button and the tap prompt, then
                // show the last chosen server in the selection chip.
                case DISABLED:
                    stopRippleAnimation();
                    llConnectedServerBox.setVisibility(View.GONE);
                    llListServerBox.setVisibility(View.VISIBLE);
                    auto_select_cardview.setVisibility(View.VISIBLE);
                    isConnectionActive(false, "");

                    fabButton.setIcon(R.drawable.fab_vpn_red_not_connected, R.drawable.ic_fab_complete);
                    helper.stopIndeterminate();

                    // isConnected true means a session just ended; it is cleared so this restore
                    // runs once per session.
                    if (isConnected) {
                        isConnected = false;
                        ivClose.setVisibility(View.VISIBLE);
                        ivDropdown.setVisibility(View.GONE);
                        ivFlagNew.setVisibility(View.VISIBLE);
                        tvAutoSelect.setText(AppConst.Profilename);
                        if (AppConst.flagURL != null && !AppConst.flagURL.isEmpty()) {
                            try {
                                Glide.with(context)
                                        .load(AppConst.flagURL)
                                        .into(ivFlagNew);
                            } catch (Exception e) {

                            }
                        }
                    }

                    // Also shows the chip whenever a server is still chosen, even if no session
                    // ran; "Auto Select" stays only after iv_close cleared the selection.
                    if (!AppConst.Profilename.equals("")) {
                        ivClose.setVisibility(View.VISIBLE);
                        ivDropdown.setVisibility(View.GONE);
                        ivFlagNew.setVisibility(View.VISIBLE);
                        tvAutoSelect.setText(AppConst.Profilename);
                        if (AppConst.flagURL != null && !AppConst.flagURL.isEmpty()) {
                            try {
                                Glide.with(context)
                                        .load(AppConst.flagURL)
                                        .into(ivFlagNew);
                            } catch (Exception e) {

                            }
                        }
                    }

                    // A server switch stopped IKEv2 with re_connect set; reaching DISABLED is the
                    // signal that the old tunnel is down, so the new one starts now.
                    if (re_connect) {
                        re_connect = false;
                        connectVPN();
                    }
                    break;
                // Connecting: green connecting icon, spinner started once, and all server boxes
                // hidden so no second selection can start.
                case CONNECTING:

                    fabButton.setIcon(R.drawable.fab_vpn_green_connecting, R.drawable.ic_fab_complete);
                    stopRippleAnimation();
                    isConnectionActive(true, getResources().getString(R.string.state_connecting));

                    if (!helper.isStarted())
                        helper.startIndeterminate();
                    llConnectedServerBox.setVisibility(View.GONE);
                    llListServerBox.setVisibility(View.GONE);
                    auto_select_cardview.setVisibility(View.GONE);
                    break;
                // Connected: ripple on, connected box filled from AppConst (flag, name, host), and
                // isConnected set so the next DISABLED shows the chip again.
                case CONNECTED:

                    startRippleAnimation();
                    helper.stopIndeterminate();
                    llConnectedServerBox.setVisibility(View.VISIBLE);
                    llListServerBox.setVisibility(View.GONE);
                    auto_select_cardview.setVisibility(View.GONE);
                    isConnectionActive(true, getResources().getString(R.string.state_connected));
                    ripplePulseLayoutConnected.setVisibility(View.VISIBLE);
                    try {
                        Glide.with(getApplicationContext())
                                .load(AppConst.flagURL)
                                .into(ivFlag);
                    } catch (Exception e) {

                    }
                    tvCountryName.setText(AppConst.Profilename);
                    tvCountryIP.setText(AppConst.serverIP);
                    isConnected = true;
                    fabButton.setIcon(R.drawable.fab_vpn_green_conencted, R.drawable.ic_fab_complete);
                    break;
                // Disconnecting is drawn like idle, without the chip restore or the reconnect.
                case DISCONNECTING:
                    stopRippleAnimation();
                    llConnectedServerBox.setVisibility(View.GONE);
                    llListServerBox.setVisibility(View.VISIBLE);
                    auto_select_cardview.setVisibility(View.VISIBLE);
                    isConnectionActive(false, "");
                    fabButton.setIcon(R.drawable.fab_vpn_red_not_connected, R.drawable.ic_fab_complete);
                    helper.stopIndeterminate();
                    break;
            }
        }
    }

    /**
     * Handles an IKEv2 error state: stops both tunnels, then either asks for the
     * connection limit or moves on to the next server of the group, and shows the error text.
     *
     * @param conId      unique ID identifying the connection
     * @param pName      name of the profile the connection is or was using
     * @param errorState error/State that occurred
     * @return true if there was an error, false otherwise
     */
    private boolean reportError(long conId, String pName, VpnStateService.ErrorState errorState) {

        // A connected service means the last attempt worked, so the failover flags reset and the
        // next error starts with a new limit query.
        if (mService_IKEV2 != null && mService_IKEV2.getState() == VpnStateService.State.CONNECTED) {
            maxConnectionRequestSent  = false;
            needToRequestForNextServer = false;
            Log.e("honey", "maxConnectionRequest1 : false");
        }

        if (errorState == VpnStateService.ErrorState.NO_ERROR) {
            return false;
        }
        Log.e("honey", "Error: " + errorState.toString());

        // Both engines are stopped on any IKEv2 error, so no half-open tunnel is left before
        // failover.
        if (mService_OpenVPN != null) {
            try {
                mService_OpenVPN.stopVPN(false);
            } catch (Exception e) {

            }
        }
        if (mService_IKEV2 != null) {
            mService_IKEV2.disconnect();
        }

        // First error: ask for the connection limit. Later errors, after a reply under the limit
        // set needToRequestForNextServer, move to the next server.
        if (maxConnectionRequestSent == false) {
            Log.e("honey", "max connection req: 1");
            getMaxConnectionRequest();
        } else {
            Log.e("honey", "call next server 2");
            if (needToRequestForNextServer == true) {
                connectNextServerFromGroup();
            }
        }
        // The service supplies a string resource ID for its error text, shown in the status line
        // in place of the connecting text.
        String error = getString(mService_IKEV2.getErrorText());
        stopRippleAnimation();
        isConnectionActive(true, error);
        llConnectedServerBox.setVisibility(View.GONE);
        llListServerBox.setVisibility(View.GONE);
        auto_select_cardview.setVisibility(View.GONE);

        return true;
    }

    /**
     * Deletes children depth-first, then the path itself. onResponse runs it on the whole files
     * directory, which removes the written .pem, .ovpn and cached list files; a null listFiles
     * result throws and the catch stops there.
     */
    private void deleteRecursive(File fileOrDirectory) {
        try {
            if (fileOrDirectory.isDirectory())
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);

            fileOrDirectory.delete();
        } catch (Exception e) {
        }

    }

    /**
     * Keeps at most one failure dialog: while alert11 shows, later calls only log, so repeated
     * errors during failover do not stack dialogs.
     */
    private void connectionFailedMessage(String title, String message) {

        if (alert11 != null && alert11.isShowing()) {
            Log.e("honey", "connectionFailedMessage: Already showing");
        } else {
            builder1 = new AlertDialog.Builder(LaunchVPN_IKEV2.this);
            builder1.setTitle(title);
            builder1.setMessage(message);
            builder1.setCancelable(true);

            builder1.setPositiveButton(
                    android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            alert11 = builder1.create();
            alert11.show();
        }
    }

    /**
     * Failover to the next server of the saved group. Example: group with 3 servers and saved
     * index 1 tries index 2 and saves it; saved index 2 becomes 3, which is not below 3, so both
     * engines stop and the failure dialog opens.
     */
    private void connectNextServerFromGroup() {

        // While the failure dialog is up, only the tunnels are stopped and no further server is
        // tried.
        if (alert11 != null && alert11.isShowing()) {
            Log.e("honey", "connectionFailedMessage: Already showing");
            if (mService_OpenVPN != null) {
                try {
                    mService_OpenVPN.stopVPN(false);
                } catch (Exception e) {

                }
            }
            if (mService_IKEV2 != null) {
                mService_IKEV2.disconnect();
            }
        } else {

            if (sharedPref != null) {
                if (getServersGroupWise != null && getServersGroupWise.size() > 0) {

                    String oldGroupName = sharedPref.getCurrentConnectedServerGroupName(context);
                    int oldIndex = sharedPref.getCurrentConnectedServerGroupIndex(context);

                    Log.e("honey", "old group name :" + oldGroupName + " , old index:" + oldIndex);
                    int i;
                    // Groups are matched by the name of their first server; when no group matches
                    // the saved name, the method ends without any action.
                    for (i = 0; i < getServersGroupWise.size(); i++) {
                        ArrayList<ServerListModel> serversGroupWiseList = (ArrayList<ServerListModel>) getServersGroupWise.get(i);
                        String groupName = serversGroupWiseList.get(0).getGroupName();
                        if (groupName.equals(oldGroupName)) {
                            oldIndex++;
                            if (oldIndex < serversGroupWiseList.size()) {
                                Log.e("honey", "connectNextServerFromGroup:" + groupName + " , connectNextServerFromGroupIndex:" + oldIndex);
                                if (sharedPref != null) {
                                    sharedPref.setCurrentConnectedServerGroupNamePref(context, groupName, oldIndex);
                                }
                                // The new index is saved before dispatching, so an error on this
                                // server continues from here.
                                dispatchInformations(serversGroupWiseList, oldIndex);
                                return;
                            } else {
                                Log.e("honey", "connectionFailedMessage:" + groupName + " , connectNextServerFromGroupIndex:" + oldIndex);
                                if (mService_OpenVPN != null) {
                                    try {
                                        mService_OpenVPN.stopVPN(false);
                                    } catch (Exception e) {

                                    }
                                }
                                if (mService_IKEV2 != null) {
                                    mService_IKEV2.disconnect();
                                }
                                connectionFailedMessage("Connection Failed!", "Please try again later");
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the screen back to idle after a profile check fails: red button, list and tap prompt
     * visible, chip showing the last server, connect button tappable.
     */
    private void showCloseButtonOnError() {
        try {
            llConnectedServerBox.setVisibility(View.GONE);
            llListServerBox.setVisibility(View.VISIBLE);
            auto_select_cardview.setVisibility(View.VISIBLE);
            isConnectionActive(false, "");


            fabButton.setIcon(R.drawable.fab_vpn_red_not_connected, R.drawable.ic_fab_complete);
            stopRippleAnimation();
            helper.stopIndeterminate();

            llListServerBox.setVisibility(View.VISIBLE);
            auto_select_cardview.setVisibility(View.VISIBLE);
            llTapToConnect.setVisibility(View.VISIBLE);

            isConnected = false;
            ivClose.setVisibility(View.VISIBLE);
            ivDropdown.setVisibility(View.GONE);
            ivFlagNew.setVisibility(View.VISIBLE);
            tvAutoSelect.setText(AppConst.Profilename);
            if (AppConst.flagURL != null && !AppConst.flagURL.isEmpty()) {
                try {
                    Glide.with(context)
                            .load(AppConst.flagURL)
                            .into(ivFlagNew);
                } catch (Exception e) {

                }
            }
            enableTapClick();


        } catch (Exception e) {

        }
    }

    private void removeCheckIcon() {

    }

    /*----------------------END of IKEV2 Functionality------------------*/




    private VpnProfileDataSource mDataSource;
    /**
     * Trusted CA entry built from the server's PEM; stays null when import, storing or alias
     * lookup fails, and the profile then gets a null certificate alias.
     */
    private TrustedCertificateEntry mCertEntry;

    /**
     * Builds and starts the strongSwan profile. Writes AppConst.pem to ca_cert.pem, imports and
     * stores it as a CA, inserts or updates the profile keyed by gateway and credentials, then
     * asks VpnProfileControlActivity to start it by UUID.
     */
    private void saveProfile_IKEV2(String username, String password) {

        mCertEntry = null;
        File file = new File(context.getFilesDir(), "ca_cert" + ".pem");
        try {
            OutputStream os = new FileOutputStream(file);
            os.write(AppConst.pem.getBytes());
            os.flush();
            os.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The manager is reset and reloaded so the certificate stored below can be looked up by
        // alias on the reloaded instance.
        TrustedCertificateManager.getInstance().reset();
        TrustedCertificateManager.getInstance().load();
        certificateImported = Utils.importCertificate(Uri.fromFile(file), context);
        if (null != certificateImported) {
            if (Utils.storeCertificate(certificateImported)) {
                String alias = new LocalCertificateStore().getCertificateAlias(certificateImported);
                // An empty alias means the store could not name the certificate, so no CA entry is
                // attached.
                if (!alias.equals("")) {
                    X509Certificate cert = TrustedCertificateManager.getInstance().load().getCACertificateFromAlias(alias);
                    mCertEntry = null;
                    if (cert != null) {
                        mCertEntry = new TrustedCertificateEntry(alias, cert);
                    }
                }
            }
        }

        mVpnType = VpnType.IKEV2_EAP;
        mUsername = username;
        mPassword = password;

        // No stored profile for this gateway and credentials: a new one is inserted. Otherwise the
        // stored one is loaded and updated, keeping one row per gateway and credentials.
        if (mDataSource != null && !mDataSource.checkProfile(AppConst.mGateway, username, password)) {
            mProfile = new org.strongswan.android.data.VpnProfile();
            updateProfileData();
            mDataSource.insertProfile(mProfile);
        } else {
            if (mDataSource != null) {
                mProfile = mDataSource.getProfileID(AppConst.mGateway, username, password);
            }
            updateProfileData();
            // The start intent below needs a UUID, so a stored profile without one gets a random
            // UUID before it is written.
            if (mProfile.getUUID() == null) {
                mProfile.setUUID(UUID.randomUUID());
            }
            mDataSource.updateVpnProfile(mProfile);
        }

        Intent intent = new Intent(LaunchVPN_IKEV2.this, VpnProfileControlActivity.class);
        intent.setAction("org.strongswan.android.action.START_PROFILE");
        // The activity finds the profile by this UUID string, so the insert or update above must
        // happen first.
        intent.putExtra("org.strongswan.android.VPN_PROFILE_ID", mProfile.getUUID().toString());
        startActivity(intent);

    }

    /**
     * Fills mProfile from AppConst and the fields set by saveProfile_IKEV2; the name and the
     * gateway are both the "host:port" string.
     */
    private void updateProfileData() {
        String gateway = AppConst.mGateway;
        mProfile.setName(gateway);
        mProfile.setGateway(gateway);
        mProfile.setVpnType(mVpnType);
        // IKEV2_EAP has the user/password feature, so the service credentials are always copied
        // here.
        if (mVpnType.has(VpnType.VpnTypeFeature.USER_PASS)) {
            mProfile.setUsername(mUsername);
            mProfile.setPassword(mPassword);
        }
        mProfile.setCertificateAlias(mCertEntry != null ? mCertEntry.getAlias() : null);
        mProfile.setSelectedAppsHandling(org.strongswan.android.data.VpnProfile.SelectedAppsHandling.SELECTED_APPS_EXCLUDE);

        // this app and the apps disallowed by the user are kept out of the tunnel
        ArrayList<AppsListModel> disallowedApps = new VPNProfileDatabase(getApplicationContext()).getDisallowedApps();
        // Cleared first so exclusions from an earlier profile do not carry over; the app's own
        // package is always excluded, and the database adds the apps the user disallowed.
        mSelectedApps.clear();
        mSelectedApps.add("com.valtavo.twojevodpl");
        if (disallowedApps != null && disallowedApps.size() > 0) {
            for (int j = 0; j < disallowedApps.size(); j++) {
                mSelectedApps.add(disallowedApps.get(j).getPkgName());
            }
        }
        // The set always holds at least the app's own package, so the selected apps are always
        // set.
        if (mSelectedApps != null && mSelectedApps.size() != 0) {
            mProfile.setSelectedApps(mSelectedApps);
        }
    }


    /*------------------------OpenVPN Functionality----------------------*/

    private void connectVPN() {
        // Starts a connection with the current AppConst selection using the service credentials,
        // then records that server as the single recent location.
        try {

            startLoader();
            // startLoader disabled the connect button; this turns taps back on at once, so the
            // button stays tappable while connecting.
            enableTapClick();

            vpnUserName = sharedPref.getServiceUsername(context);
            vpnPassword = sharedPref.getServicePassword(context);
            String selectedVPNType = sharedPref.getVPNProtocolPref(context);
            // An empty type means no server was chosen; setSpinnerData picks the first server with
            // a measured latency.
            if (AppConst.type.equals(""))
                setSpinnerData();
            // Automatic mode follows the server type; "openvpn-ikev2" uses lastvpn, which
            // launchVPN switches to "ikev2" when the OpenVPN profile check fails.
            switch (selectedVPNType) {
                case "vpnprotocolautomatic":
                    if (AppConst.type.equals("ikev2")) {
                        new saveProfile_IKEV2_Async().execute(vpnUserName, vpnPassword);
                    } else if (AppConst.type.equals("openvpn")) {
                        saveProfile_OpenVPN(vpnUserName, vpnPassword);
                    } else if (AppConst.type.equals("openvpn-ikev2")) {
                        if (AppConst.lastvpn.equals("ikev2")) {
                            new saveProfile_IKEV2_Async().execute(vpnUserName, vpnPassword);
                        } else {
                            saveProfile_OpenVPN(vpnUserName, vpnPassword);
                        }
                    }
                    break;
                case "vpnprotocolopenvpn":
                    saveProfile_OpenVPN(vpnUserName, vpnPassword);
                    break;
                case "vpnprotocolikeyv2":
                    new saveProfile_IKEV2_Async().execute(vpnUserName, vpnPassword);
                    break;
            }
            ll_smart_location_box.setVisibility(View.VISIBLE);
            if (vpnProfileDatabase != null) {
                // The recent table keeps one entry: it is emptied and then given only the server
                // being connected.
                ArrayList<ServerListModel> serverListModelsRecentlyLocatedTemp = new ArrayList<>();
                ServerListModel serverListModel = new ServerListModel();
                try {
                    serverListModel.setServerName(AppConst.Profilename);
                    serverListModel.setFlagURL(AppConst.flagURL);
                    serverListModel.setServerIP(AppConst.serverMainIP);
                    serverListModel.setServerPort_OpenVPN(AppConst.serverPort_OpenVPN);
                    serverListModel.setServerPort_IKEV2(AppConst.serverPort_IKEV2);
                    serverListModel.setType(AppConst.type);
                    serverListModel.setOVPN(AppConst.ovpn);
                    serverListModel.setPem(AppConst.pem);
                    serverListModel.setGroupName(AppConst.groupname);
                    serverListModel.setServerFilePath(AppConst.filePath);
                } catch (Exception e) {

                }
                serverListModelsRecentlyLocatedTemp.add(0, serverListModel);
                vpnProfileDatabase.emptyVPNRecentTable();
                vpnProfileDatabase.addVPNRecent(serverListModelsRecentlyLocatedTemp);
                showFirstRecent();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Connect animation: spinner once, ripple off, green connecting icon, every server box and the
     * tap prompt hidden, and connect taps off until enableTapClick.
     */
    private void startLoader() {
        try {
            if (!helper.isStarted()) {
                helper.startIndeterminate();
                stopRippleAnimation();
            }
            if (fabButton != null) {
                fabButton.setIcon(R.drawable.fab_vpn_green_connecting, R.drawable.ic_fab_complete);
            }
            disableTapClick();
            llConnecting.setVisibility(View.GONE);
            llTapToConnect.setVisibility(View.GONE);
            llListServerBox.setVisibility(View.GONE);
            auto_select_cardview.setVisibility(View.GONE);
            llConnectedServerBox.setVisibility(View.GONE);
            ll_smart_location_box.setVisibility(View.GONE);
            showFirstRecent();
        } catch (Exception e) {

        }
    }

    /**
     * Both clickable parts of the connect button are switched together so neither can start a
     * second connection.
     */
    private void disableTapClick() {
        findViewById(R.id.fabbutton_circle).setClickable(false);
        findViewById(R.id.fabbutton_ring).setClickable(false);
    }

    private void enableTapClick() {
        findViewById(R.id.fabbutton_circle).setClickable(true);
        findViewById(R.id.fabbutton_ring).setClickable(true);
    }

    /**
     * OpenVPN entry. restart true: a running OpenVPN is stopped with re_connect set and
     * updateState reconnects later; a running IKEv2 is disconnected and the connect happens at
     * once. restart false with autoSelect: nothing happens. restart false from a tap: any running
     * tunnel is stopped and nothing new starts.
     */
    private void isVPNConnectedOpenVPN(boolean restart, boolean autoSelect) {

        if (restart) {
            if (VpnStatus.isVPNActive()) {
                ProfileManager.setConntectedVpnProfileDisconnected(context);
                if (mService_OpenVPN != null) {
                    try {
                        mService_OpenVPN.stopVPN(false);
                        re_connect = true;
                    } catch (RemoteException e) {
                        VpnStatus.logException(e);
                    }
                }
                return;
            } else if (isConnected()) {
                if (mService_IKEV2 != null) {
                    mService_IKEV2.disconnect();
                }
            }
        } else {
            if (autoSelect)
                return;

            if (VpnStatus.isVPNActive()) {
                ProfileManager.setConntectedVpnProfileDisconnected(context);
                if (mService_OpenVPN != null) {
                    try {
                        mService_OpenVPN.stopVPN(false);

                    } catch (RemoteException e) {
                        VpnStatus.logException(e);
                    }
                }
                return;
            } else if (isConnected()) {
                if (mService_IKEV2 != null) {
                    mService_IKEV2.disconnect();
                }
            }
        }

        connectVPN();
    }

    /**
     * Counts CONNECTING as connected, so a tap during an attempt stops it.
     */
    private boolean isConnected() {
        if (mService_IKEV2 == null) {
            return false;
        }

        if (mService_IKEV2.getState() == VpnStateService.State.CONNECTED
                || mService_IKEV2.getState() == VpnStateService.State.CONNECTING) {
            return true;
        }

        return false;
    }

    /**
     * IKEv2 entry, mirror of isVPNConnectedOpenVPN: a running IKEv2 is disconnected with
     * re_connect set and updateView reconnects on DISABLED; a running OpenVPN is stopped and the
     * connect happens at once.
     */
    private void isVPNConnected_IKEV2(boolean restart, boolean autoSelect) {

        if (restart) {
            if (isConnected()) {
                if (mService_IKEV2 != null) {
                    mService_IKEV2.disconnect();
                    re_connect = true;
                }
                return;
            } else if (VpnStatus.isVPNActive()) {
                ProfileManager.setConntectedVpnProfileDisconnected(context);
                if (mService_OpenVPN != null) {
                    try {
                        mService_OpenVPN.stopVPN(false);
                    } catch (RemoteException e) {
                        VpnStatus.logException(e);
                    }
                }
            }
        } else {
            if (autoSelect)
                return;
            if (isConnected()){
                if (mService_IKEV2 != null) {
                    mService_IKEV2.disconnect();
                }
                return;
            } else if (VpnStatus.isVPNActive()) {
                ProfileManager.setConntectedVpnProfileDisconnected(context);
                if (mService_OpenVPN != null) {
                    try {
                        mService_OpenVPN.stopVPN(false);
                    } catch (RemoteException e) {
                        VpnStatus.logException(e);
                    }
                }
            }
        }

        connectVPN();

    }

    ProgressDialog dialog;

    /**
     * Auto-selection: sorts the shared list by latency in place and picks the first non-zero one.
     * Example: latencies 0, 0, 35.2, 80.1 give position 2; when every latency is 0, position stays
     * 0.
     */
    private void setSpinnerData() {

        serverListModels = SingletonData.getInstance().getServerList();
        int position = 0;
        if (serverListModels != null && serverListModels.size() > 0) {

            // Sorting About Latency
            Collections.sort(serverListModels, new Comparator<ServerListModel>() {
                @Override
                public int compare(ServerListModel lhs, ServerListModel rhs) {
                    return lhs.getLatency().compareTo(rhs.getLatency());
                }
            });

            // Zero latency marks servers that were not pinged (only the first of each group is),
            // so they are skipped.
            for (int j = 0; j < serverListModels.size(); j++) {
                if (serverListModels.get(j).getLatency() == 0) {
                    continue;
                } else {
                    position = j;
                    break;
                }
            }

            AppConst.filePath = serverListModels.get(position).getServerFilePath();
            AppConst.flagURL = serverListModels.get(position).getFlagURL();
            AppConst.Profilename = serverListModels.get(position).getServerName();
            AppConst.type = serverListModels.get(position).getType();
            AppConst.lb = serverListModels.get(position).getLB();
            AppConst.lastvpn = serverListModels.get(position).getType();
            AppConst.groupname = serverListModels.get(position).getGroupName();
            AppConst.serverMainIP = serverListModels.get(position).getServerIP();
            AppConst.serverIP = "";
            AppConst.serverIP = serverListModels.get(position).getServerIP();
            AppConst.serverPort_IKEV2 = serverListModels.get(position).getServerPort_IKEV2();
            AppConst.serverPort_OpenVPN = serverListModels.get(position).getServerPort_OpenVPN();
            AppConst.pem = serverListModels.get(position).getPem();
            AppConst.ovpn = serverListModels.get(position).getOVPN();

            if (!AppConst.serverPort_IKEV2.equals("")) {
                AppConst.mGateway = AppConst.serverIP + ":" + AppConst.serverPort_IKEV2;
            } else {
                AppConst.mGateway = AppConst.serverIP;
            }

            // "openvpn-ikev2" starts on OpenVPN; launchVPN may switch lastvpn to IKEv2 if the
            // OpenVPN profile check fails.
            switch (AppConst.type) {
                case "ikev2":
                    AppConst.lastvpn = "ikev2";
                    break;
                case "openvpn-ikev2":
                    AppConst.lastvpn = "openvpn";
                    break;
                case "openvpn":
                    AppConst.lastvpn = "openvpn";
                    break;
            }
        }
    }

    /**
     * Imports and starts the OpenVPN profile. Finds the shared-list entry whose host equals
     * serverMainIP, copies it into AppConst, writes its ovpn text to a file, and hands the file to
     * ProfileAsync, whose success callback starts the tunnel.
     */
    private void saveProfile_OpenVPN(String username, String password) {

        context = this;
        // No server chosen yet, so the lowest-latency one is picked before the lookup.
        if (AppConst.Profilename.equals(""))
            setSpinnerData();
        ServerListModel model = new ServerListModel();
        if (serverListModels != null && serverListModels.size() > 0) {
            for (ServerListModel mdl : serverListModels) {
                if (mdl.getServerIP().equals(AppConst.serverMainIP)) {
                    model = mdl;
                    break;
                }
            }
        }
        // When no host matches, the unfilled new model reaches this check.
        if (!model.getServerIP().equals("")) {
            AppConst.filePath = model.getServerFilePath();
            AppConst.Profilename = model.getServerName();
            AppConst.flagURL = model.getFlagURL();

            AppConst.serverMainIP = model.getServerIP();
            AppConst.serverIP = "";

            AppConst.serverIP = model.getServerIP();

            AppConst.serverPort_IKEV2 = model.getServerPort_IKEV2();
            AppConst.serverPort_OpenVPN = model.getServerPort_OpenVPN();
            AppConst.pem = model.getPem();
            AppConst.ovpn = model.getOVPN();

            if (!AppConst.serverPort_IKEV2.equals("")) {
                AppConst.mGateway = AppConst.serverIP + ":" + AppConst.serverPort_IKEV2;
            } else {
                AppConst.mGateway = AppConst.serverIP;
            }
            AppConst.type = model.getType();
            AppConst.lb = model.getLB();
            AppConst.groupname = model.getGroupName();
            // filename drops ".ovpn" from the profile name; it is the name the imported profile is
            // stored and later found under.
            AppConst.filename = AppConst.Profilename.replace(".ovpn", "");

            fileInputStream = null;

            try {
                String filename = AppConst.Profilename + AppConst.serverIP + ".ovpn";
                File file = new File(context.getFilesDir(), filename);

                AppConst.filePath = String.valueOf(file);
                OutputStream os = new FileOutputStream(file);
                os.write(AppConst.ovpn.getBytes());
                os.flush();
                os.close();

                fileInputStream = new FileInputStream(AppConst.filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Import runs asynchronously; on success the local database gets this profile when it
            // lacks a matching row, its id is read, and startVPN runs; on failure only a toast is
            // shown.
            profileAsync = new ProfileAsync(this, fileInputStream, AppConst.filename, AppConst.filePath, AppConst.filename, new ProfileAsync.OnProfileLoadListener() {
                @Override
                public void onProfileLoadSuccess() {
                    // Keyed by filename, credentials and host, so reconnecting to the same server
                    // reuses the existing row.
                    if (vpnProfileDatabase != null && !vpnProfileDatabase.checkProfile(AppConst.filename, username, password, AppConst.serverIP)) {
                        VPNProfileModelClasss profileModel = new VPNProfileModelClasss();
                        profileModel.setFilepath(AppConst.filePath);
                        profileModel.setFilename(AppConst.filename);
                        profileModel.setProfilename(AppConst.filename);
                        profileModel.setUsername(username);
                        profileModel.setPassword(password);
                        profileModel.setFlag(AppConst.flagURL);
                        profileModel.setServerIP(AppConst.serverIP);

                        vpnProfileDatabase.addVpnProfile(profileModel);
                        try {
                            id = Integer.parseInt(vpnProfileDatabase.getProfileID(profileModel));
                        } catch (Exception e) {
                            id = -1;
                        }

                    } else {
                        VPNProfileModelClasss profileModel = new VPNProfileModelClasss();
                        profileModel.setFilepath(AppConst.filePath);
                        profileModel.setFilename(AppConst.filename);
                        profileModel.setProfilename(AppConst.filename);
                        profileModel.setUsername(username);
                        profileModel.setPassword(password);
                        profileModel.setServerIP(AppConst.serverIP);
                        profileModel.setFlag(AppConst.flagURL);
                        try {
                            id = Integer.parseInt(vpnProfileDatabase.getProfileID(profileModel));
                        } catch (Exception e) {
                            id = -1;
                        }

                    }
                    // The tunnel starts from the import callback, after the profile exists in
                    // ProfileManager.
                    startVPN(username, password);
                }

                @Override
                public void onProfileLoadFailed(String failureMessage) {
                    Toast.makeText(context, getResources().getString(R.string.failed_import), Toast.LENGTH_SHORT).show();
                }
            });
            profileAsync.execute();
        }
    }

    /**
     * Looks up the imported profile by AppConst.filename; a missing profile makes
     * startVPNConnection throw, and the catch only prints it.
     */
    public void startVPN(String username, String password) {
        try {
            startVPNConnection(ProfileManager.getInstance(this).getProfileByName(AppConst.filename), username, password);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies credentials and paths into AppConst, clears the log unless the CLEARLOG pref is off,
     * refetches the profile by UUID and, when found, keeps it with the credentials and calls
     * launchVPN.
     */
    public void startVPNConnection(VpnProfile profile, String username, String password) {
        AppConst.ProfileUsername = username;
        AppConst.ProfilePassword = password;
        if (AppConst.filename != null && AppConst.filename.contains(".ovpn")) {
            AppConst.filename = AppConst.filename.replaceAll(".ovpn", "");
        }
        AppConst.Profilename = AppConst.filename;
        AppConst.ProfilePath = AppConst.filePath;
        if (Preferences.getDefaultSharedPreferences(this).getBoolean(CLEARLOG, true)) {
            VpnStatus.clearLog();
        }
        VpnProfile selectedProfile = ProfileManager.get(this, profile.getUUID().toString());
        if (selectedProfile == null) {
            VpnStatus.logError(R.string.shortcut_profile_notfound);
        } else {
            mSelectedProfile = selectedProfile;
            this.username = username;
            this.password = password;
            launchVPN();
        }
    }

    /*----------------------END of OpenVPN Functionality------------------*/

    private void stopRippleAnimation() {
        ripplePulseLayoutConnected.stopRippleAnimation();
        ripplePulseLayoutConnected.clearAnimation();
    }

    private void startRippleAnimation() {
        ripplePulseLayoutConnected.startRippleAnimation();
    }

    /**
     * ButterKnife routes all listed views here; the four connect views act as one toggle that
     * starts or stops the tunnel for the selected engine.
     */
    @OnClick(
            {R.id.determinate, R.id.fabbutton_circle, R.id.fabbutton_ring, R.id.iv_close, R.id.iv_dropdown, R.id.ll_smart_location_box, R.id.ll_recent_location_box, R.id.ll_list_server_box, R.id.ll_connected_server_box, R.id.ll_tab_to_connect, R.id.rl_auto_connect})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.determinate:
            case R.id.fabbutton_circle:
            case R.id.fabbutton_ring:
            case R.id.ll_tab_to_connect:

                String selectedVPNType = sharedPref.getVPNProtocolPref(context);

                switch (selectedVPNType) {
                    case "vpnprotocolautomatic":
                        // In automatic mode lastvpn picks the engine; an empty or unknown value
                        // falls back to OpenVPN and is stored.
                        if (!AppConst.lastvpn.equals("")) {
                            if (AppConst.lastvpn.equals("openvpn")) {
                                isVPNConnectedOpenVPN(false, false);
                            } else if (AppConst.lastvpn.equals("ikev2")) {
                                isVPNConnected_IKEV2(false, false);
                            } else {
                                AppConst.lastvpn = "openvpn";
                                isVPNConnectedOpenVPN(false, false);
                            }
                        } else {
                            AppConst.lastvpn = "openvpn";
                            isVPNConnectedOpenVPN(false, false);
                        }

                        break;
                    case "vpnprotocolopenvpn":
                        sharedPref.setVPNProtocolPref(LaunchVPN_IKEV2.this, "vpnprotocolopenvpn", "vpnprotocolopenvpn");
                        isVPNConnectedOpenVPN(false, false);
                        break;
                    case "vpnprotocolikeyv2":
                        sharedPref.setVPNProtocolPref(LaunchVPN_IKEV2.this, "vpnprotocolikeyv2", "vpnprotocolikeyv2");
                        isVPNConnected_IKEV2(false, false);
                        break;
                }
                break;
            case R.id.iv_close:
                // Clears the chosen server from AppConst so the next connect auto-selects, and
                // resets the chip to "Auto Select".
                Utils.clearAPPConst();
                showFirstRecent();
                ivClose.setVisibility(View.GONE);
                ivDropdown.setVisibility(View.VISIBLE);
                ivFlagNew.setVisibility(View.GONE);
                tvAutoSelect.setText(getResources().getString(R.string.auto_select));
                break;
            case R.id.ll_connected_server_box:
            case R.id.ll_list_server_box:
            case R.id.rl_auto_connect:

                showAutoSelectAlertBox();
                break;
            case R.id.ll_recent_location_box:

                recentLocationConnect();
                break;
            case R.id.ll_smart_location_box:

                // Smart location is the first server with a measured latency in the shared list,
                // in its current order (smartLocationAndRecentlyConnectedBoxes sorts that list).
                serverListModels = SingletonData.getInstance().getServerList();
                if (serverListModels != null && serverListModels.size() > 0) {
                    ll_smart_location_box.setVisibility(View.VISIBLE);
                    int position = 0;
                    for (int j = 0; j < serverListModels.size(); j++) {
                        if (serverListModels.get(j).getLatency() == 0) {
                            continue;
                        } else {
                            position = j;
                            break;
                        }
                    }
                    if (sharedPref != null) {
                        if (getServersGroupWise != null && getServersGroupWise.size() > 0) {
                            int i;
                            // The failover start is saved as index 0 of the group, and the connect
                            // uses the flat list position.
                            for (i = 0; i < getServersGroupWise.size(); i++) {
                                ArrayList<ServerListModel> serversGroupWiseList = (ArrayList<ServerListModel>) getServersGroupWise.get(i);
                                String groupName = serversGroupWiseList.get(0).getGroupName();
                                String groupNameSmartLoc = serverListModels.get(position).getGroupName();
                                if (groupName.equals(groupNameSmartLoc)) {
                                    if (sharedPref != null) {
                                        sharedPref.setCurrentConnectedServerGroupNamePref(context, groupNameSmartLoc, 0);
                                    }
                                    dispatchInformations(serverListModels, position);
                                    break;
                                }
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * Opens the full-screen server picker. Every opening inflates a new layout and rebinds all
     * popup view fields, so those fields always point at the newest popup; it starts on the All
     * Locations tab.
     */
    private void showAutoSelectAlertBox() {

        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View alertLayout = inflater.inflate(R.layout.auto_select_servers_layout,
                    null);
            changeSortPopUp = new PopupWindow(LaunchVPN_IKEV2.this);
            changeSortPopUp.setContentView(alertLayout);
            changeSortPopUp.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
            changeSortPopUp.setHeight(LinearLayout.LayoutParams.FILL_PARENT);
            changeSortPopUp.setFocusable(true);
            changeSortPopUp.showAtLocation(alertLayout, Gravity.CENTER, 0, 0);

            tvNoserverData = alertLayout.findViewById(R.id.tv_no_server_found);
            tvNoserverData2 = alertLayout.findViewById(R.id.tv_no_server_found_search);
            tvNoserverData3 = alertLayout.findViewById(R.id.tv_no_fav_server_found);
            rl_backpess_servers = alertLayout.findViewById(R.id.rl_backpess_servers);
            iv_back_server = alertLayout.findViewById(R.id.iv_back_server);
            tv_all_locations = alertLayout.findViewById(R.id.tv_all_locations);

            rl_refresh_servers = alertLayout.findViewById(R.id.rl_refresh_servers);

            // Search filters the All Locations list; typing forces that tab and restyles both
            // buttons as unselected.
            etSearchView = alertLayout.findViewById(R.id.et_seach_view);
            etSearchView.setFocusable(true);
            etSearchView.setFocusableInTouchMode(true);

            recyclerViewGroupFav = alertLayout.findViewById(R.id.recycler_view_group_favourites);
            recyclerViewSearch = alertLayout.findViewById(R.id.recycler_view_search);
            recyclerViewGroup = alertLayout.findViewById(R.id.recycler_view_group);

            recyclerViewLayoutManager = new GridLayoutManager(context, 1);
            recyclerViewGroupFav.setLayoutManager(recyclerViewLayoutManager);

            recyclerViewLayoutManagerSearch = new GridLayoutManager(context, 1);
            recyclerViewSearch.setLayoutManager(recyclerViewLayoutManagerSearch);

            recyclerViewLayoutManager = new GridLayoutManager(this, 1);
            recyclerViewGroup.setLayoutManager(recyclerViewLayoutManager);

            button_1 = alertLayout.findViewById(R.id.button_1);
            button_2 = alertLayout.findViewById(R.id.button_2);

            ll_favourites = alertLayout.findViewById(R.id.ll_favourites);
            ll_all_locations = alertLayout.findViewById(R.id.ll_all_locations);
            ll_all_locations_search = alertLayout.findViewById(R.id.ll_all_locations_search);

            progress_all_location = alertLayout.findViewById(R.id.progress_all_location);
            progress_all_favourites = alertLayout.findViewById(R.id.progress_all_favourites);


            // Puts the current engine bindings into the shared singleton each time the picker
            // opens.
            SingletonData.getInstance().setIKEV2Service(mService_IKEV2);
            SingletonData.getInstance().setOpenVPNService(mService_OpenVPN);


            etSearchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    try {
                        ll_all_locations.setVisibility(View.VISIBLE);
                        ll_favourites.setVisibility(View.GONE);

                        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

                            int leftPadding = button_1.getPaddingLeft();
                            int topPadding = button_1.getPaddingTop();
                            int rightPadding = button_1.getPaddingRight();
                            int bottomPadding = button_1.getPaddingBottom();

                            button_1.setBackground(getResources().getDrawable(R.drawable.selector_orange_with_radius));
                            button_1.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

                            button_2.setBackground(getResources().getDrawable(R.drawable.selector_orange_with_radius));

                        } else {

                            int leftPadding = button_1.getPaddingLeft();
                            int topPadding = button_1.getPaddingTop();
                            int rightPadding = button_1.getPaddingRight();
                            int bottomPadding = button_1.getPaddingBottom();

                            button_1.setBackground(getResources().getDrawable(R.drawable.shape_rounded_button2));
                            button_1.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);

                            button_2.setBackground(getResources().getDrawable(R.drawable.shape_rounded_button2));
                        }
                        button_2.setPadding(button_1.getPaddingLeft(), button_1.getPaddingTop(), button_1.getPaddingRight(), button_1.getPaddingBottom());

                        // Empty search hides the "searched" caption and reloads the full list via
                        // button1Clicked.
                        if (TextUtils.isEmpty(s)) {
                            tv_all_locations.setVisibility(View.GONE);
                            tv_all_locations.setText("");
                            button1Clicked();
                        } else {
                            tv_all_locations.setText(getResources().getString(R.string.searched_locations));
                            tv_all_locations.setVisibility(View.VISIBLE);
                        }

                        // Runs on every keystroke; until the first list load creates
                        // adapterGroupWise this throws and the catch ignores it.
                        adapterGroupWise.filter(s, tvNoserverData);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {


                }
            });

            iv_back_server.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            rl_backpess_servers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            button_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button1Clicked();
                }
            });
            button_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button2Clicked();
                }
            });
            rl_refresh_servers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshServersPopUpMessage();
                }
            });
            // Loads the group list right away so the popup opens on All Locations.
            button1Clicked();

            Button btn_ok = alertLayout.findViewById(R.id.btn_ok);
            Button btn_edit_profile = alertLayout.findViewById(R.id.btn_edit_profile);
            btn_edit_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeSortPopUp != null && changeSortPopUp.isShowing()) {
                        changeSortPopUp.dismiss();
                    }
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            changeSortPopUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Popup for a credentials error; its OK button stops both engines before closing, and the edit
     * button only closes it.
     */
    private void showAlertBox(String error_message) {

        try {
            RelativeLayout rl = findViewById(R.id.rl_password_verification);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View alertLayout = inflater.inflate(R.layout.usernam_password_worng_alert,
                    rl);
            changeSortPopUp = new PopupWindow(LaunchVPN_IKEV2.this);
            changeSortPopUp.setContentView(alertLayout);
            changeSortPopUp.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
            changeSortPopUp.setHeight(LinearLayout.LayoutParams.FILL_PARENT);
            changeSortPopUp.setFocusable(true);
            changeSortPopUp.showAtLocation(alertLayout, Gravity.CENTER, 0, 0);
            TextView tv_need_permission = alertLayout.findViewById(R.id.tv_need_permission);
            if (error_message != null && !error_message.isEmpty()) {
                tv_need_permission.setText(error_message);
            }
            Button btn_ok = alertLayout.findViewById(R.id.btn_ok);
            Button btn_edit_profile = alertLayout.findViewById(R.id.btn_edit_profile);
            btn_edit_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeSortPopUp != null && changeSortPopUp.isShowing()) {
                        changeSortPopUp.dismiss();
                    }
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeSortPopUp != null && changeSortPopUp.isShowing()) {
                        if (mService_IKEV2 != null) {
                            mService_IKEV2.disconnect();
                        }
                        if (mService_OpenVPN != null) {
                            try {
                                mService_OpenVPN.stopVPN(false);
                            } catch (RemoteException e) {
                                VpnStatus.logException(e);
                            }
                        }
                        changeSortPopUp.dismiss();
                    }
                }
            });
            changeSortPopUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

        } catch (Exception e) {
            Log.e("msggg", e.getMessage());
        }

    }

    /**
     * Final OpenVPN start. checkProfile returns a string resource ID, and anything other than
     * no_error_found is toasted; automatic mode with an "openvpn-ikev2" server then retries over
     * IKEv2, other cases return to idle.
     */
    public void launchVPN() {
        int vpnok = mSelectedProfile.checkProfile(this);
        String selectedVPNType = sharedPref.getVPNProtocolPref(context);
        if (vpnok != R.string.no_error_found) {
            Utils.showToast(LaunchVPN_IKEV2.this, getString(vpnok));
            try {
                if (selectedVPNType.equals("vpnprotocolautomatic") && AppConst.lastvpn.equals("openvpn") && AppConst.type.equals("openvpn-ikev2")) {
                    AppConst.lastvpn = "ikev2";
                    new saveProfile_IKEV2_Async().execute(vpnUserName, vpnPassword);
                } else {
                    showCloseButtonOnError();
                }
            } catch (Exception e) {

            }
            return;
        }

        // prepare returns an intent only when the user still has to grant VPN permission; null
        // means it is granted.
        Intent intent = VpnService.prepare(this);

        SharedPreferences prefs = Preferences.getDefaultSharedPreferences(this);
        boolean useCm9Fix = prefs.getBoolean("useCM9Fix", false);
        boolean loadTunModule = prefs.getBoolean("loadTunModule", false);

        // Optional root commands from preferences; they run before the permission request.
        if (loadTunModule)
            execeuteSUcmd("insmod /system/lib/modules/tun.ko");

        if (useCm9Fix && !mCmfixed)
            execeuteSUcmd("chown system /dev/tun");


        if (intent != null) {
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission,
                    ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            // Ask the user for the VPN permission
            try {
                startActivityForResult(intent, START_VPN_PROFILE);
            } catch (ActivityNotFoundException ane) {
                VpnStatus.logError(R.string.no_vpn_support_image);
            }
        } else {
            // Permission already granted, so the result handler runs directly with RESULT_OK.
            onActivityResult(START_VPN_PROFILE, Activity.RESULT_OK, null);
        }
    }

    /**
     * Runs a command through "su -c" and blocks until it exits; only exit code 0 sets mCmfixed,
     * and I/O or interrupt errors go to the VPN log.
     */
    private void execeuteSUcmd(String command) {

        ProcessBuilder pb = new ProcessBuilder("su", "-c", command);
        try {

            int code = pb.start().waitFor();
            if (code == 0) {
                mCmfixed = true;
            }

        } catch (InterruptedException | IOException e) {
            VpnStatus.logException("SU command", e);
        }


    }

    /**
     * Handles the VPN permission result, from the system dialog or from the direct calls in
     * launchVPN and mConnection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == START_VPN_PROFILE) {
            if (resultCode == Activity.RESULT_OK) {
                // if the user needs to input a password, this has not been supplied via an intent
                if (mSelectedProfile != null) {
                    // A nonzero result means the profile still wants a password; the status
                    // service gets it cached, and its connection callback calls this method again.
                    if (mSelectedProfile.needUserPWInput(mTransientCertOrPCKS12PW, mTransientAuthPW) != 0) {
                        VpnStatus.updateStateString("USER_VPN_PASSWORD", "", R.string.state_user_vpn_password,
                                ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
                        mSelectedProfile.mUsername = username;
                        mSelectedProfile.mPassword = password;
                        mTransientAuthPW = password;

                        Intent openvpnService = new Intent(this, OpenVPNStatusService.class);
                        // connect to check status of OpenVPN
                        bindService(openvpnService, mConnection, Context.BIND_AUTO_CREATE);

                    } else {
                        mSelectedProfile.mUsername = username;
                        mSelectedProfile.mPassword = password;
                        mTransientAuthPW = password;
                        Preferences.getDefaultSharedPreferences(this);
                        // Records the profile as last used, then starts the OpenVPN service with
                        // the credentials set above.
                        ProfileManager.updateLRU(this, mSelectedProfile);
                        VPNLaunchHelper.startOpenVpn(mSelectedProfile, getBaseContext());
                    }
                }


            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Denied permission: the state is logged as cancelled, with the always-on warning
                // on API 24 and above, and the screen goes back to idle.
                VpnStatus.updateStateString("USER_VPN_PERMISSION_CANCELLED", "",
                        R.string.state_user_vpn_permission_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    VpnStatus.logError(R.string.nought_alwayson_warning);

                showData();

            }
        }
    }

    /**
     * One-shot binding: caches the transient passwords for the selected profile, re-enters
     * onActivityResult, then unbinds at once.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            IServiceStatus serviceStatus = IServiceStatus.Stub.asInterface(service);
            try {
                // 3: auth password, 2: certificate / PKCS12 password
                if (mTransientAuthPW != null)
                    serviceStatus.setCachedPassword(mSelectedProfile.getUUIDString(), 3, mTransientAuthPW);
                if (mTransientCertOrPCKS12PW != null)
                    serviceStatus.setCachedPassword(mSelectedProfile.getUUIDString(), 2, mTransientCertOrPCKS12PW);
                onActivityResult(START_VPN_PROFILE, Activity.RESULT_OK, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        }
    };
    private PopupWindow changeSortPopUp1;

    /**
     * Returns the screen to idle after the VPN permission was denied: spinner and ripple off, list
     * and tap prompt visible.
     */
    private void showData() {
        helper.stopIndeterminate();
        stopRippleAnimation();
        llConnectedServerBox.setVisibility(View.GONE);
        llListServerBox.setVisibility(View.VISIBLE);
        auto_select_cardview.setVisibility(View.VISIBLE);
        isConnectionActive(false, "");
    }

    /**
     * Active shows the connecting row with the given status text; inactive shows the tap prompt
     * and the not-connected label.
     */
    public void isConnectionActive(boolean isActive, String status) {
        if (isActive) {
            llConnecting.setVisibility(View.VISIBLE);
            llTapToConnect.setVisibility(View.GONE);
            tv_touch_status.setText(status);
            tvVPNNotConnected.setVisibility(View.GONE);
        } else {
            llConnecting.setVisibility(View.GONE);
            llTapToConnect.setVisibility(View.VISIBLE);
            tvVPNNotConnected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the whole "loginPrefs" file, stored user name and password included.
     */
    private void clearPref() {
        if (loginPreferencesAfterLoginEditor != null) {
            loginPreferencesAfterLoginEditor.clear();
            loginPreferencesAfterLoginEditor.apply();
        }
    }


    /*------------------------Logout Functionality----------------------*/

    private void logout() {
        // Sign-out confirmation. Yes stops both engines, clears login prefs and AppConst, and
        // replaces this screen with the login activity; No only closes it.
        mAnimatedBottomSheetDialog = (bottomsheet.BottomSheetDialog) new bottomsheet.BottomSheetDialog.Builder(LaunchVPN_IKEV2.this)
                .setTitle("Sign Out?")
                .setMessage("Are you sure want to Sign Out?")
                .setCancelable(false)
                .setPositiveButton("Yes", new bottomsheet.BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(dialog.DialogInterface bottomSheetDialog, int which) {
                        if (mService_IKEV2 != null) {
                            mService_IKEV2.disconnect();
                        }
                        if (mService_OpenVPN != null) {
                            try {
                                mService_OpenVPN.stopVPN(false);
                            } catch (RemoteException e) {
                                VpnStatus.logException(e);
                            }
                        }
                        clearPref();
                        Utils.clearAPPConst();
                        stopVPN();
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                    }
                })
                .setNegativeButton("No", new bottomsheet.BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(dialog.DialogInterface bottomSheetDialog, int which) {
                        bottomSheetDialog.dismiss();
                    }
                })
                .build();
        mAnimatedBottomSheetDialog.show();
    }

    /*----------------------END of Logout Functionality------------------*/

    private void stopVPN() {
        // Marks the connected OpenVPN profile as disconnected before the stop, matching the other
        // OpenVPN stop paths.
        ProfileManager.setConntectedVpnProfileDisconnected(context);
        if (mService_OpenVPN != null) {
            try {
                mService_OpenVPN.stopVPN(false);
            } catch (RemoteException e) {
                VpnStatus.logException(e);
            }
        }

    }

    /*--------------------Refresh Servers Functionality----------------*/

    private void refreshServersPopUpMessage() {

        // Refresh confirmation. Yes marks the list for reload, stops any running tunnel with
        // lastReconnect set so the recent server reconnects after the new list, then fetches
        // servers again.
        mAnimatedBottomSheetDialog = (bottomsheet.BottomSheetDialog) new bottomsheet.BottomSheetDialog.Builder(LaunchVPN_IKEV2.this)
                .setTitle("Refresh Servers?")
                .setMessage("Are you sure want to Refresh Servers?")
                .setCancelable(false)
                .setPositiveButton("Yes", new bottomsheet.BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(dialog.DialogInterface bottomSheetDialog, int which) {

                        // needToNotifyServersAdapter lets the new list reach the popup once it is
                        // parsed.
                        needToNotifyServersAdapter = true;
                        bottomSheetDialog.dismiss();
                        if (mService_OpenVPN != null && VpnStatus.isVPNActive()) {
                            lastReconnect = true;
                            try {
                                mService_OpenVPN.stopVPN(false);
                                re_connect = true;
                            } catch (RemoteException e) {
                                VpnStatus.logException(e);
                            }
                        }

                        if (mService_IKEV2 != null && isConnected()) {
                            lastReconnect = true;
                            mService_IKEV2.disconnect();
                        }
                        new getServersAsync().execute();
                    }
                })
                .setNegativeButton("No", new bottomsheet.BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(dialog.DialogInterface bottomSheetDialog, int which) {
                        bottomSheetDialog.dismiss();
                    }
                })
                .build();
        mAnimatedBottomSheetDialog.show();
    }

    /**
     * CA certificate parsed from ca_cert.pem in saveProfile_IKEV2; null when the import fails.
     */
    public X509Certificate certificateImported;
   /*--------------------END of Refresh Servers Functionality----------------*/

    private void getServerList() {
        // The fetch itself runs in isInternetAvailable, which starts JsonParser once connectivity
        // is confirmed.
        isCalledFrom = "getServerList";
        new MyInternetCheckerConnectivity(context).execute();
    }

    /**
     * Sends the connection-limit query at most once per failure: maxConnectionRequestSent is set
     * before the request, so further errors go to the next-server branch.
     */
    private void getMaxConnectionRequest() {
        if (servicesPresenter != null && whmcsUser != null) {
            try {
                Log.e("honey", "maxConnectionRequest : true");
                maxConnectionRequestSent = true;
                isCalledFrom = "getMaxConnectionRequest";
                new MyInternetCheckerConnectivity(context).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the stored login with gpaID to the login presenter; a throw hides the loader.
     */
    private void loginRequest() {
        try {
            loginPresenter.validateLogin(whmcsUser, whmcsPassword, gpaID);
        } catch (Exception e) {
            Utils.hidePleaseWaitLoader();
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /*--------------------Recent Location Functionality----------------*/

    private void recentLocationConnect() {
        // Reconnects to the saved recent server: finds its position in the current list by name
        // and host and dispatches it; when it is gone from the list, nothing happens.
        try {
            if (vpnProfileDatabase != null) {
                serverListModelsRecentlyLocated = vpnProfileDatabase.getAllVPNRecent();
                if (serverListModels != null && serverListModelsRecentlyLocated != null && serverListModels.size() > 0 && serverListModelsRecentlyLocated.size() > 0) {

                    int position = 0;
                    boolean isAvail = false;
                    Iterator<ServerListModel> itr = serverListModels.iterator();
                    while (itr.hasNext()) {
                        ServerListModel slm = itr.next();
                        if (slm.getServerName() != null && slm.getServerIP() != null && slm.getServerName().equals(serverListModelsRecentlyLocated.get(0).getServerName()) && slm.getServerIP().equals(serverListModelsRecentlyLocated.get(0).getServerIP())) {
                            isAvail = true;
                            break;
                        }
                        position++;
                    }
                    if (isAvail) {
                        dispatchInformations(serverListModels, position);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fills the smart location box with the lowest measured latency server as "group - name" and
     * checks the recent entry against the new list.
     */
    private void smartLocationAndRecentlyConnectedBoxes() {
        try {
            serverListModels = SingletonData.getInstance().getServerList();
            if (serverListModels != null && serverListModels.size() > 0) {
                ll_smart_location_box.setVisibility(View.VISIBLE);
                int position = 0;

                // Sorting in place changes the shared list's order, which the smart location click
                // then relies on.
                Collections.sort(serverListModels, new Comparator<ServerListModel>() {
                    @Override
                    public int compare(ServerListModel lhs, ServerListModel rhs) {
                        return lhs.getLatency().compareTo(rhs.getLatency());
                    }
                });

                for (int j = 0; j < serverListModels.size(); j++) {
                    if (serverListModels.get(j).getLatency() == 0) {
                        continue;
                    } else {
                        position = j;
                        break;
                    }
                }

                ServerListModel slm = serverListModels.get(position);
                String location = slm.getServerName();
                String groupName = slm.getGroupName();

                if (location != null && !location.isEmpty() && groupName != null && !groupName.isEmpty()) {
                    tv_smart_location.setText(groupName + " - " + location);
                } else if (location != null && !location.isEmpty()) {
                    tv_smart_location.setText(location);
                }
            }

            if (vpnProfileDatabase != null) {
                serverListModelsRecentlyLocated = vpnProfileDatabase.getAllVPNRecent();
                if (serverListModels != null && serverListModelsRecentlyLocated != null && serverListModels.size() > 0 && serverListModelsRecentlyLocated.size() > 0) {
                    showFirstRecent();
                }
            }
        } catch (Exception e) {

        }

        if (vpnProfileDatabase != null) {
            serverListModelsRecentlyLocated = vpnProfileDatabase.getAllVPNRecent();
            if (serverListModelsRecentlyLocated != null && serverListModelsRecentlyLocated.size() > 0) {
                boolean foundRecentlyConnected = false;
                if (serverListModelsRecentlyLocated.size() > 0) {
                    Iterator<ServerListModel> itr = serverListModels.iterator();
                    while (itr.hasNext()) {
                        ServerListModel slm = itr.next();
                        if (slm.getServerName() != null && slm.getServerIP() != null && slm.getServerName().equals(serverListModelsRecentlyLocated.get(0).getServerName()) && slm.getServerIP().equals(serverListModelsRecentlyLocated.get(0).getServerIP())) {
                            foundRecentlyConnected = true;
                            break;
                        }
                    }
                }

                // A recent server still in the list is rewritten and shown; one that vanished is
                // removed, so the recent box never offers a missing server.
                if (foundRecentlyConnected) {
                    vpnProfileDatabase.emptyVPNRecentTable();
                    vpnProfileDatabase.addVPNRecent(serverListModelsRecentlyLocated);
                    showFirstRecent();
                } else {
                    serverListModelsRecentlyLocated.clear();
                    if (vpnProfileDatabase != null) {
                        vpnProfileDatabase.emptyVPNRecentTable();
                    }
                }
            }
        }

        // After a refresh the popup list is rebuilt once with the new servers.
        if (needToNotifyServersAdapter) {
            needToNotifyServersAdapter = false;
            button1Clicked();
        }
    }

    /**
     * Shows the recent box only when the saved entry's name and host still match a server in the
     * current list; the label is "group - name", or the name alone.
     */
    private void showFirstRecent() {
        serverListModelsRecentlyLocated = vpnProfileDatabase.getAllVPNRecent();
        if (serverListModels != null && serverListModelsRecentlyLocated != null && serverListModels.size() > 0 && serverListModelsRecentlyLocated.size() > 0) {

            boolean isAvail = false;
            Iterator<ServerListModel> itr = serverListModels.iterator();
            while (itr.hasNext()) {
                ServerListModel slm = itr.next();
                if (slm.getServerName() != null && slm.getServerIP() != null && slm.getServerName().equals(serverListModelsRecentlyLocated.get(0).getServerName()) && slm.getServerIP().equals(serverListModelsRecentlyLocated.get(0).getServerIP())) {
                    isAvail = true;
                    break;
                }
            }

            if (isAvail == true) {
                ll_recent_location_box.setVisibility(View.VISIBLE);
                ServerListModel slm = serverListModelsRecentlyLocated.get(0);
                String location = slm.getServerName();
                String groupName = slm.getGroupName();

                if (location != null && !location.isEmpty() && groupName != null && !groupName.isEmpty()) {
                    tv_recent_location.setText(groupName + " - " + location);
                } else if (location != null && !location.isEmpty()) {
                    tv_recent_location.setText(location);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.launchvpn_new);
        ButterKnife.bind(this);
        Utils.setStatusColorDash(LaunchVPN_IKEV2.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Pre-styles the toolbar before it becomes the action bar.
        toolbar.Q();
        setSupportActionBar(toolbar);

        init();
        // Starts connectivity checks tagged for login validation and order registration;
        // getVPNCredentials then starts the service lookup.
        isCalledFrom = "validateLogin";
        new MyInternetCheckerConnectivity(context).execute();

        isCalledFrom = "addOrderApi";
        new MyInternetCheckerConnectivity(context).execute();

        getVPNCredentials();

        try {
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        } catch (Exception e) {
        }
    }

    /**
     * Binds the connect button and spinner, loads the stored login and leaves for the login screen
     * when none is stored, then creates the presenters, preferences, local database and the opened
     * strongSwan profile store.
     */
    private void init() {

        fabButton = findViewById(R.id.determinate);
        helper = new ProgressHelper(fabButton, this);

        loginPreferencesAfterLogin = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginPreferencesRemember = getSharedPreferences("sharedprefremberme", MODE_PRIVATE);
        whmcsUser = loginPreferencesAfterLogin.getString(USERNAME, "");
        whmcsPassword = loginPreferencesAfterLogin.getString(PASSWORD, "");

        // No stored user means no session: prefs and AppConst are cleared and login is started.
        if (whmcsUser == null || whmcsUser.equals("")) {
            clearPref();
            Utils.clearAPPConst();
            startActivity(new Intent(context, LoginActivity.class));
            finish();
        }
        apiKey = loginPreferencesRemember.getString("api_key", "");
        loginPreferencesAfterLoginEditor = loginPreferencesAfterLogin.edit();

        servicesPresenter = new ServicesPresenter(this, context);
        sharedPref = new SharedPref(context);
        vpnProfileDatabase = new VPNProfileDatabase(context);

        mDataSource = new VpnProfileDataSource(this);
        mDataSource.open();
    }

    @Override
    public void onStart() {
        super.onStart();
        mVisible = true;
        if (mService_IKEV2 != null) {
            mService_IKEV2.registerListener(this);
            updateView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mVisible = false;
        if (mService_IKEV2 != null) {
            mService_IKEV2.unregisterListener(this);
        }

        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);

        Intent intent_OpenVPN = new Intent(this, OpenVPNService.class);
        intent_OpenVPN.setAction("de.blinkt.openvpn.START_SERVICE");
        bindService(intent_OpenVPN, mServiceConnection_OpenVPN, Context.BIND_AUTO_CREATE);

        Intent intent_IKEV2 = new Intent(context, VpnStateService.class);
        bindService(intent_IKEV2, mServiceConnection_IKEV2, BIND_AUTO_CREATE);

        if (adapterGroupWise != null)
            adapterGroupWise.notifyDataSetChanged();

        // The recent box stays INVISIBLE, so it keeps its space, when the recent table is empty.
        if (vpnProfileDatabase != null) {
            serverListModelsRecentlyLocated = vpnProfileDatabase.getAllVPNRecent();
            if (serverListModelsRecentlyLocated != null && serverListModelsRecentlyLocated.size() > 0) {
                showFirstRecent();
            } else {
                ll_recent_location_box.setVisibility(View.INVISIBLE);
            }
        }

        // An empty Profilename means no chosen server, so the chip reads "Auto Select".
        if (AppConst.Profilename.equals("")) {
            ivClose.setVisibility(View.GONE);
            ivDropdown.setVisibility(View.VISIBLE);
            ivFlagNew.setVisibility(View.GONE);
            tvAutoSelect.setText(getResources().getString(R.string.auto_select));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (mDataSource != null) {
                mDataSource.close();
            }
            if (mServiceConnection_IKEV2 != null) {
                unbindService(mServiceConnection_IKEV2);
            }
            if (mServiceConnection_OpenVPN != null) {
                unbindService(mServiceConnection_OpenVPN);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the loader and starts the connectivity check for the service lookup; getUserServices
     * hides the loader when the reply comes.
     */
    private void getVPNCredentials() {
        Utils.showPleaseWaitLoader(context);
        if (servicesPresenter != null) {
            isCalledFrom = "getUserServices";
            new MyInternetCheckerConnectivity(context).execute();
        }
    }

    /**
     * Back first closes an open popup, the second popup before the picker, and leaves the screen
     * only when none is open.
     */
    @Override
    public void onBackPressed() {

        Utils.hideKeyboard(this);

        if (changeSortPopUp1 != null && changeSortPopUp1.isShowing()) {
            changeSortPopUp1.dismiss();
        } else if (changeSortPopUp != null && changeSortPopUp.isShowing()) {
            changeSortPopUp.dismiss();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Settings opens its activity; logout asks for confirmation first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.manu_logout:
                logout();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void isInternetAvailable(boolean isInternetAvailable) {
        if (isInternetAvailable == true) {
            if (isCalledFrom.equalsIgnoreCase("validateLogin")) {
                try {
                    loginPresenter = new LoginPresenter(this, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (isCalledFrom.equalsIgnoreCase("getUserServices")) {
                try {
                    servicesPresenter.getUserServices(whmcsUser);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (isCalledFrom.equalsIgnoreCase("getServerList")) {
                // JsonParser fetches the server list for this user and reports through onResponse.
                jsp = new JsonParser(context, whmcsUser, "");
                jsp.setServerListener(this);
                jsp.start();
            } else if (isCalledFrom.equalsIgnoreCase("getMaxConnectionRequest")) {
                try {
                    servicesPresenter.maxconnection(whmcsUser);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (isCalledFrom.equalsIgnoreCase("addOrderApi")) {
                try {
                    subscriptionPresenter = new SubscriptionPresenter(this, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Utils.hidePleaseWaitLoader();
            Intent i = new Intent(context, NoInternetActivity.class);
            context.startActivity(i);
            finish();
        }
    }

    @Override
    public void onResponse(String response) {
        String internalFolderPath = String.valueOf(context.getFilesDir());
        File file = new File(internalFolderPath);
        deleteRecursive(file);
        addServer(response);
    }

    /**
     * Parses the server list response, pings the first server of every group
     * and saves the list once every server has been counted.
     */
    private void addServer(String response) {
        try {
            Utils.hidePleaseWaitLoader();
            if (response == null) {
                Utils.hidePleaseWaitLoader();
                Utils.showToastLong(context, getResources().getString(R.string.something_went_wrong));
                return;
            }
            JSONObject jsonResponse = new JSONObject(response);
            String result = jsonResponse.getString("result");
            // Anything but result "success", an empty "sc" code or missing data shows the
            // no-server toast and keeps the old list.
            if (result == null || result.isEmpty() || !result.equalsIgnoreCase("success")) {
                showMessage();
                return;
            }
            String sc = jsonResponse.getString("sc");
            if (sc == null || sc.isEmpty()) {
                showMessage();
                return;
            }
            // The reply must carry the MD5 of apiKey, a constant and AppConst.RANDOM_NUMBER in
            // "sc"; any mismatch rejects the reply.
            String expectedCode = Utils.md5(apiKey + "SALT_PLACEHOLDER" + AppConst.RANDOM_NUMBER);
            if (!sc.equals(expectedCode) || jsonResponse.isNull("data")) {
                showMessage();
                return;
            }
            JSONObject jsonServers = jsonResponse.getJSONObject("data").getJSONObject("Servers");
            final ArrayList<ServerListModel> allServers = new ArrayList<>();
            // Two iterators over the same keys: countKeys totals the servers first, so the counter
            // knows when the last one is handled.
            Iterator<String> groupKeys = jsonServers.keys();
            Iterator<String> countKeys = jsonServers.keys();
            getServersGroupWise = new ArrayList<>();
            getServersGroupWise.clear();
            // A one-element array so the anonymous ping listener can increment it. Example: groups
            // of 3 and 2 servers give 5; two pinged first servers and three others each count
            // once, and the fifth count calls runAfterServerFetch.
            final int[] handledCount = {0};
            int totalItems = 0;
            while (countKeys.hasNext()) {
                totalItems += jsonServers.getJSONArray(countKeys.next()).length();
            }
            final int finalTotalItems = totalItems;

            while (groupKeys.hasNext()) {
                final ArrayList<ServerListModel> groupServers = new ArrayList<>();
                // the group is listed before its servers are counted: the last count saves the list, maybe on the ping's thread
                getServersGroupWise.add(groupServers);
                String groupName = groupKeys.next();
                JSONArray jsonGroup = jsonServers.getJSONArray(groupName);
                if (jsonGroup != null && jsonGroup.length() != 0) {
                    for (int j = 0; j < jsonGroup.length(); j++) {
                        // wait while the ping of the previous group is running
                        if (tControl != null) {
                            // Blocks until the previous group's ping callback resumes the gate, so
                            // only one ping runs at a time.
                            tControl.waitIfPaused();
                        }
                        ServerListModel serverListModel = new ServerListModel();
                        try {
                            serverListModel.setServerName(String.valueOf(jsonGroup.getJSONObject(j).get("Name")));
                            serverListModel.setFlagURL(String.valueOf(jsonGroup.getJSONObject(j).get("Flag")));
                            serverListModel.setIP(String.valueOf(jsonGroup.getJSONObject(j).get("IP")));
                            serverListModel.setServerIP(String.valueOf(jsonGroup.getJSONObject(j).get("hostname")));
                            serverListModel.setServerPort_OpenVPN(String.valueOf(jsonGroup.getJSONObject(j).get("openvpnPort")));
                            serverListModel.setServerPort_IKEV2(String.valueOf(jsonGroup.getJSONObject(j).get("ikevPort")));
                            serverListModel.setType(String.valueOf(jsonGroup.getJSONObject(j).get("type")));
                            serverListModel.setOVPN(String.valueOf(jsonGroup.getJSONObject(j).get("ovpn")));
                            serverListModel.setPem(String.valueOf(jsonGroup.getJSONObject(j).get("pem")));
                            serverListModel.setGroupName(groupName);
                            serverListModel.setLB(jsonGroup.getJSONObject(j).getJSONArray("LB"));
                            String ip = String.valueOf(jsonGroup.getJSONObject(j).get("IP"));
                            Log.e("honey_loop", String.valueOf(j));
                            allServers.add(serverListModel);
                            groupServers.add(serverListModel);
                            // Only each group's first server is pinged; the others keep zero
                            // latency, which auto-selection skips.
                            if (j == 0) {
                                if (tControl != null) {
                                    tControl.pause();
                                }
                                Ping.onAddress(ip).setTimeOutMillis(AppConst.latencyTimeOut).setTimes(1).doPing(new Ping.PingListener() {
                                    @Override
                                    public void onFinished(PingStats pingStats) {
                                        Log.e("honey_finished", pingStats.toString());
                                        if (allServers != null && allServers.size() > 0) {
                                            for (int k = 0; k < allServers.size(); k++) {
                                                // The result matches on the numeric IP field, not
                                                // the host; allServers and groupServers hold the
                                                // same objects, so both loops set the same model.
                                                if (allServers.get(k).getIP().equals(pingStats.getAddress().getHostAddress())) {
                                                    allServers.get(k).setLatency(pingStats.getAverageTimeTaken());
                                                    break;
                                                }
                                            }
                                        }
                                        if (groupServers != null && groupServers.size() > 0) {
                                            for (int k = 0; k < groupServers.size(); k++) {
                                                if (groupServers.get(k).getIP().equals(pingStats.getAddress().getHostAddress())) {
                                                    groupServers.get(k).setLatency(pingStats.getAverageTimeTaken());
                                                    break;
                                                }
                                            }
                                        }
                                        // The count includes the ping's own server, so a list
                                        // whose last item is a pinged first server finishes on the
                                        // ping thread.
                                        if (++handledCount[0] == finalTotalItems) {
                                            Log.e("honey_run_1", String.valueOf(finalTotalItems));
                                            handledCount[0] = 0;
                                            runAfterServerFetch(allServers);
                                        }
                                        // Resumes the gate after counting so the parsing loop can
                                        // continue with the next server.
                                        if (tControl != null) {
                                            tControl.resume();
                                        }
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // A failed ping still counts and resumes, so the list is
                                        // still saved; that server keeps latency zero.
                                        if (++handledCount[0] == finalTotalItems) {
                                            handledCount[0] = 0;
                                            runAfterServerFetch(allServers);
                                        }
                                        Log.e("honey_error", e.getMessage());
                                        if (tControl != null) {
                                            tControl.resume();
                                        }
                                    }

                                    @Override
                                    public void onResult(PingResult pingResult) {
                                        Log.e("honey_result_", String.valueOf(pingResult.getAddress()));
                                    }
                                });
                            } else {
                                // Servers after the first count at once; the resume here is
                                // harmless, as no ping is pending for this group.
                                if (++handledCount[0] == finalTotalItems) {
                                    Log.e("honey_run_2", String.valueOf(finalTotalItems));
                                    handledCount[0] = 0;
                                    runAfterServerFetch(allServers);
                                }
                                if (tControl != null) {
                                    tControl.resume();
                                }
                            }
                        } catch (Exception e) {
                            // A server whose JSON fields are missing is counted but not added, so
                            // the total is still reached.
                            if (++handledCount[0] == finalTotalItems) {
                                handledCount[0] = 0;
                                runAfterServerFetch(allServers);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utils.hidePleaseWaitLoader();
            Utils.showToastLong(context, e.getMessage());
            Utils.showToastLong(context, getResources().getString(R.string.something_went_wrong));
        }
    }

    /**
     * Serialises the grouped list with Gson and writes the JSON string as a serialised Java String
     * object, which readServersFromFile reads back; then publishes the flat list and redraws the
     * boxes on the UI thread, as this can run on the ping thread.
     */
    private void runAfterServerFetch(ArrayList<ServerListModel> serverList) {
        try {
            JsonArray serversJson = new GsonBuilder().create().toJsonTree(getServersGroupWise).getAsJsonArray();
            File file = new File(context.getFilesDir() + "/" + "all_servers" + ".json");
            if (file.exists()) {
                deleteRecursive(file);
            }
            if (serversJson != null && serversJson.size() > 0) {
                try {
                    ObjectOutputStream outputStream = new ObjectOutputStream(new FileOutputStream(file));
                    outputStream.writeObject(serversJson.toString());
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SingletonData.getInstance().setServerList(serverList);
            bindSmartLocationBoxesData();
        } catch (Exception e) {
            Log.e("honey", "runAfterServerFetch: " + e.getMessage());
        }
        Utils.hidePleaseWaitLoader();
    }

    /**
     * Service lookup reply. With a valid "sc" code it stores due date, VPN credentials and
     * gateway; for an active service it loads servers from the cache while a tunnel is up,
     * otherwise fetches them fresh.
     */
    @Override
    public void getUserServices(GetServiceDetailsCallback getServiceDetailsCallback) {

        try {
            Utils.hidePleaseWaitLoader();

            String expectedCode = Utils.md5(apiKey + "SALT_PLACEHOLDER" + AppConst.RANDOM_NUMBER);
            if (getServiceDetailsCallback == null || getServiceDetailsCallback.getData() == null || getServiceDetailsCallback.getResult() == null || !getServiceDetailsCallback.getResult().equals("success") || getServiceDetailsCallback.getSc() == null || getServiceDetailsCallback.getSc().isEmpty() || !getServiceDetailsCallback.getSc().equals(expectedCode)) {
                if (getServiceDetailsCallback == null || getServiceDetailsCallback.getResult() == null) {

                } else {
                    // Only an explicit "error" result toasts; a null reply or result returns
                    // silently.
                    if (getServiceDetailsCallback.getResult().equals("error")) {
                        try {
                            Utils.hidePleaseWaitLoader();
                            Toast.makeText(context, "No Service Found", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {

                        }
                    }
                }
                return;
            }
            String nextDueDate = getServiceDetailsCallback.getData().getNextduedate();
            sharedPref.setNextDueDatePref(context, nextDueDate);

            sharedPref.setServiceUsername(context, getServiceDetailsCallback.getData().getUsername());
            sharedPref.setServicePassword(context, getServiceDetailsCallback.getData().getPassword());
            sharedPref.setServiceGateway(context, getServiceDetailsCallback.getData().getPaymentmethod());

            if (getServiceDetailsCallback.getData().getStatus().equalsIgnoreCase("Active")) {
                boolean vpnDefaultConnection = false;
                if (mService_OpenVPN != null && VpnStatus.isVPNActive()) {
                    vpnDefaultConnection = true;
                } else if (mService_IKEV2 != null && isConnected()) {
                    vpnDefaultConnection = true;
                }

                // With a tunnel up, the cached file is read instead of fetching and pinging;
                // without the file a fresh fetch runs anyway.
                if (vpnDefaultConnection) {
                    File file = new File(context.getFilesDir() + "/" + "all_servers" + ".json");
                    if (file.exists()) {
                        readServersFromFile();
                    } else {
                        new getServersAsync().execute();
                    }
                } else {
                    new getServersAsync().execute();
                }
            }
        } catch (Exception e) {
            Utils.hidePleaseWaitLoader();
            Utils.showToast(context, getResources().getString(R.string.something_went_wrong));
        }
    }

    /**
     * This method Read Servers From File using ObjectInputStream
     */
    private void readServersFromFile() {

        ObjectInputStream inputStream = null;
        File file = new File(context.getFilesDir() + "/" + "all_servers" + ".json");
        try {
            // The JSON keys are the model's field names written by Gson, so renaming
            // ServerListModel fields makes these lookups throw and drops those servers.
            if (file.exists()) {

                inputStream = new ObjectInputStream(new FileInputStream(file));
                Object parserObj = inputStream.readObject();
                JSONArray jsonServer = new JSONArray(parserObj.toString());
                getServersGroupWise = new ArrayList<>();
                getServersGroupWise.clear();

                ArrayList<ServerListModel> allServers = new ArrayList<>();
                for (int i = 0; i < jsonServer.length(); i++) {

                    ArrayList<ServerListModel> groupServers = new ArrayList<>();
                    for (int j = 0; j < jsonServer.getJSONArray(i).length(); j++) {


                        ServerListModel serverListModel = new ServerListModel();
                        try {
                            serverListModel.setServerName(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("serverName")));
                            serverListModel.setFlagURL(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("flagURL")));
                            serverListModel.setServerIP(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("serverIP")));
                            serverListModel.setIP(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("IP")));
                            serverListModel.setServerPort_OpenVPN(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("serverPort_OpenVPN")));
                            serverListModel.setServerPort_IKEV2(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("serverPort_IKEV2")));
                            serverListModel.setType(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("type")));
                            serverListModel.setOVPN(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("ovpn")));
                            serverListModel.setPem(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("pem")));
                            serverListModel.setGroupName(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("groupName")));
                            // Latency is restored from the cache, so auto-selection and the smart
                            // box work without pinging again.
                            serverListModel.setLatency(Float.valueOf(String.valueOf(jsonServer.getJSONArray(i).getJSONObject(j).get("latency"))));
                            groupServers.add(serverListModel);
                            allServers.add(serverListModel);
                        } catch (Exception e) {
                        }
                    }
                    getServersGroupWise.add(groupServers);
                }
                SingletonData.getInstance().setServerList(allServers);
                bindSmartLocationBoxesData();
            }
            Utils.hidePleaseWaitLoader();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Order registration reply: a non-success result hides the loader; a success with a valid "sc"
     * code starts a server fetch.
     */
    @Override
    public void addOrder(AddOrderWhmcsCallback addOrderWhmcsCallback){

        try {

            if (addOrderWhmcsCallback == null || addOrderWhmcsCallback.getResult() == null || !addOrderWhmcsCallback.getResult().equalsIgnoreCase("success")) {
                Utils.hidePleaseWaitLoader();
                return;
            }
            // This code is hashed from a fixed key and the shared constant, not from apiKey.
            String expectedCode = Utils.md5("API_KEY_PLACEHOLDER" + "SALT_PLACEHOLDER" + AppConst.RANDOM_NUMBER);
            if (addOrderWhmcsCallback.getSc() == null || addOrderWhmcsCallback.getSc().isEmpty() || !addOrderWhmcsCallback.getSc().equals(expectedCode)) {
                return;
            }
            new getServersAsync().execute();

        } catch (Exception e) {

        }
    }

    @Override
    public void atStart() {

    }

    /**
     * Posts the box update to the UI thread because runAfterServerFetch may run on the ping
     * thread.
     */
    private void bindSmartLocationBoxesData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                smartLocationAndRecentlyConnectedBoxes();
            }
        });
    }

    @Override
    public void updateState(final String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent) {
        String selectedVPNType = sharedPref.getVPNProtocolPref(context);
        if (selectedVPNType.equals("vpnprotocolautomatic") && AppConst.lastvpn.equals("openvpn") || selectedVPNType.equals("vpnprotocolautomatic") && AppConst.lastvpn.equals("") || selectedVPNType.equals("vpnprotocolopenvpn")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Connected: failover flags reset, connected box filled from AppConst and
                    // isConnected set for the later chip restore.
                    if (state.equalsIgnoreCase(getString(R.string.state_connected))) {
                        maxConnectionRequestSent = false;
                        needToRequestForNextServer = false;
                        Log.e("honey", "maxConnectionRequest4 : false");
                        startRippleAnimation();
                        helper.stopIndeterminate();
                        llConnectedServerBox.setVisibility(View.VISIBLE);
                        llListServerBox.setVisibility(View.GONE);
                        auto_select_cardview.setVisibility(View.VISIBLE);
                        isConnectionActive(true, getResources().getString(R.string.state_connected));
                        ripplePulseLayoutConnected.setVisibility(View.VISIBLE);
                        try {
                            Glide.with(getApplicationContext())
                                    .load(AppConst.flagURL)
                                    .into(ivFlag);
                        } catch (Exception e) {

                        }
                        tvCountryName.setText(AppConst.Profilename);
                        tvCountryIP.setText(AppConst.serverIP);
                        isConnected = true;
                        fabButton.setIcon(R.drawable.fab_vpn_green_conencted, R.drawable.ic_fab_complete);
                    } else if (state.equals("AUTH_FAILED")) {
                        stopRippleAnimation();
                        llListServerBox.setVisibility(View.VISIBLE);
                        auto_select_cardview.setVisibility(View.VISIBLE);
                        isConnectionActive(false, "");
                        fabButton.setIcon(R.drawable.fab_vpn_red_not_connected, R.drawable.ic_fab_complete);
                        helper.stopIndeterminate();
                        if (maxConnectionRequestSent == false) {
                            Log.e("honey", "max connection req: 2");
                            getMaxConnectionRequest();
                        } else {
                            Log.e("honey", "call next server 1");
                            if (needToRequestForNextServer == true) {
                                connectNextServerFromGroup();
                            }
                        }
                        removeCheckIcon();
                    } else if (state.equalsIgnoreCase(getString(R.string.state_not_running)) || state.equalsIgnoreCase(getString(R.string.state_exiting))) {
                        stopRippleAnimation();
                        llConnectedServerBox.setVisibility(View.GONE);
                        llListServerBox.setVisibility(View.VISIBLE);
                        auto_select_cardview.setVisibility(View.VISIBLE);
                        isConnectionActive(false, "");
                        fabButton.setIcon(R.drawable.fab_vpn_red_not_connected, R.drawable.ic_fab_complete);
                        helper.stopIndeterminate();
                        removeCheckIcon();
                    } else if (state.equalsIgnoreCase("NOPROCESS")) {
                        stopRippleAnimation();
                        llConnectedServerBox.setVisibility(View.GONE);
                        llListServerBox.setVisibility(View.VISIBLE);
                        auto_select_cardview.setVisibility(View.VISIBLE);
                        isConnectionActive(false, "");
                        fabButton.setIcon(R.drawable.fab_vpn_red_not_connected, R.drawable.ic_fab_complete);
                        helper.stopIndeterminate();
                        removeCheckIcon();

                        if (isConnected) {
                            isConnected = false;
                            ivClose.setVisibility(View.VISIBLE);
                            ivDropdown.setVisibility(View.GONE);
                            ivFlagNew.setVisibility(View.VISIBLE);
                            tvAutoSelect.setText(AppConst.Profilename);
                            if (AppConst.flagURL != null && !AppConst.flagURL.isEmpty()) {
                                try {
                                    Glide.with(context)
                                            .load(AppConst.flagURL)
                                            .into(ivFlagNew);
                                } catch (Exception e) {

                                }
                            }
                        }

                        if (!AppConst.Profilename.equals("")) {
                            ivClose.setVisibility(View.VISIBLE);
                            ivDropdown.setVisibility(View.GONE);
                            ivFlagNew.setVisibility(View.VISIBLE);
                            tvAutoSelect.setText(AppConst.Profilename);
                            if (AppConst.flagURL != null && !AppConst.flagURL.isEmpty()) {
                                try {
                                    Glide.with(context)
                                            .load(AppConst.flagURL)
                                            .into(ivFlagNew);
                                } catch (Exception e) {

                                }
                            }
                        }

                        if (re_connect) {
                            re_connect = false;
                            connectVPN();
                        }
                    } else {
                        // any other state counts as connecting
                        fabButton.setIcon(R.drawable.fab_vpn_green_connecting, R.drawable.ic_fab_complete);
                        stopRippleAnimation();
                        isConnectionActive(true, getResources().getString(R.string.state_connecting));
                        llConnectedServerBox.setVisibility(View.GONE);
                        llListServerBox.setVisibility(View.GONE);
                        auto_select_cardview.setVisibility(View.GONE);
                        if (!helper.isStarted()) {
                            helper.startIndeterminate();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {

    }

    @Override
    public void getMaxConnection(GetMaxConnectionCallback getMaxConnectionCallback) {

    }

    /**
     * Connection-limit reply. Ignored when the code fails; otherwise active and max are parsed
     * with -1 for missing or bad values. Example: active "3", max "3" gives limit reached; "1" of
     * "3" moves to the next server; both unparsable give -1 == -1, limit reached.
     */
    @Override
    public void getMaxConnectionReached(GetMaxConnectionCallback getMaxConnectionCallback) {

        String expectedCode = Utils.md5(apiKey + "SALT_PLACEHOLDER" + AppConst.RANDOM_NUMBER);
        if (getMaxConnectionCallback == null || getMaxConnectionCallback.getSc() == null || getMaxConnectionCallback.getSc().isEmpty() || !getMaxConnectionCallback.getSc().equals(expectedCode) || getMaxConnectionCallback.getData() == null) {
            return;
        }
        try {
            int active = -1;
            int max = -1;
            if (getMaxConnectionCallback.getData().getActive() != null && !getMaxConnectionCallback.getData().getActive().isEmpty()) {
                try {
                    active = Integer.parseInt(getMaxConnectionCallback.getData().getActive());
                } catch (Exception e) {

                }
            }
            if (getMaxConnectionCallback.getData().getMax() != null && !getMaxConnectionCallback.getData().getMax().isEmpty()) {
                try {
                    max = Integer.parseInt(getMaxConnectionCallback.getData().getMax());
                } catch (Exception e) {

                }
            }
            if (active == max || active > max) {

                maxConnectionRequestSent = false;
                needToRequestForNextServer = false;
                Log.e("honey", "maxConnectionRequest2 : false");
                connectionFailedMessage("Connection Failed!", "Error: Max Connections Limit Reached");
            } else {
                Log.e("honey", "call next server 3");
                // Only the first under-limit reply starts failover; later errors advance through
                // reportError or updateState.
                if (needToRequestForNextServer == false) {
                    needToRequestForNextServer = true;
                    connectNextServerFromGroup();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void getMaxConnectionReachedError(String errorMessage) {
        connectionFailedMessage("Connection Failed!", "Please try again later");
        maxConnectionRequestSent = false;
        needToRequestForNextServer = false;
        Log.e("honey", "maxConnectionRequest3 : false");
    }

    @Override
    public void signUP(SignUpCallback signUpCallback) {

    }

    @Override
    public void validateGPA(ValidateGPACallback validateGPACallback) {

    }

    @Override
    public void validateUser(GetValidateWhmcsUserCallback getValidateWhmcsUserCallback) {
        try {
            Utils.hidePleaseWaitLoader();
            String expectedCode;
            String msg;
            if (getValidateWhmcsUserCallback == null || getValidateWhmcsUserCallback.getResult() == null || !getValidateWhmcsUserCallback.getResult().equalsIgnoreCase("success")) {
                if (getValidateWhmcsUserCallback != null && getValidateWhmcsUserCallback.getResult() != null && getValidateWhmcsUserCallback.getResult().equalsIgnoreCase("error") && getValidateWhmcsUserCallback.getMessage() != null && getValidateWhmcsUserCallback.getMessage().equalsIgnoreCase("Email mismatch")) {
                    expectedCode = Utils.md5("API_KEY_PLACEHOLDER" + "SALT_PLACEHOLDER" + AppConst.RANDOM_NUMBER);
                    if (getValidateWhmcsUserCallback.getSc() == null || getValidateWhmcsUserCallback.getSc().isEmpty() || !getValidateWhmcsUserCallback.getSc().equals(expectedCode)) {
                        msg = getResources().getString(R.string.something_went_wrong);
                    } else {
                        Intent i = new Intent(context, SubscriptionIAP.class);
                        i.putExtra("from", "email_mismatch");
                        i.putExtra("gpa", gpaID);
                        startActivity(i);
                        finish();
                        return;
                    }
                } else if (getValidateWhmcsUserCallback == null || getValidateWhmcsUserCallback.getMessage() == null || getValidateWhmcsUserCallback.getResult() == null || getValidateWhmcsUserCallback.getResult().isEmpty() || !getValidateWhmcsUserCallback.getResult().equalsIgnoreCase("error")) {
                    msg = getResources().getString(R.string.something_went_wrong);
                } else {
                    msg = getValidateWhmcsUserCallback.getMessage();
                }
                Utils.showToastLong(this, msg);
                return;
            }
            expectedCode = Utils.md5("API_KEY_PLACEHOLDER" + "SALT_PLACEHOLDER" + AppConst.RANDOM_NUMBER);
            if (getValidateWhmcsUserCallback.getSc() == null || getValidateWhmcsUserCallback.getSc().isEmpty() || !getValidateWhmcsUserCallback.getSc().equals(expectedCode)) {
                msg = getResources().getString(R.string.something_went_wrong);
            } else {
                Intent i2 = new Intent(context, SubscriptionIAP.class);
                startActivity(i2);
                finish();
                return;
            }
            Utils.showToastLong(this, msg);
        } catch (Exception e) {

        }
    }
}
