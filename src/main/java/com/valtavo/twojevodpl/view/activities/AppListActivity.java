/*
 * Lists the device's installed apps, except this app itself, and lets a select-all checkbox put
 * every listed app, or none, into the VPN profile database's disallowed-app table. onCreate reads
 * stored login values, opens the VPN profile data source and starts FetchingInstalledApps. That
 * task shows a spinner, gathers the apps on a worker thread, then attaches AppsAdapter and wires
 * the checkbox on the UI thread. The toolbar menu either goes back or asks to sign out. Signing
 * out wipes stored login data, stops both VPN kinds and restarts at LoginActivity.
 */
package com.valtavo.twojevodpl.view.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.misc.ApkInfoExtractor;
import com.valtavo.twojevodpl.misc.common.AppConst;
import com.valtavo.twojevodpl.misc.common.SharedPref;
import com.valtavo.twojevodpl.misc.common.Utils;
import com.valtavo.twojevodpl.model.AppsListModel;
import com.valtavo.twojevodpl.model.callbacks.GetMaxConnectionCallback;
import com.valtavo.twojevodpl.model.callbacks.GetServiceDetailsCallback;
import com.valtavo.twojevodpl.model.database.VPNProfileDatabase;
import com.valtavo.twojevodpl.presenter.ServicesPresenter;
import com.valtavo.twojevodpl.view.adapter.AppsAdapter;
import com.valtavo.twojevodpl.view.interfaces.ServicesInterface;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;
import java.util.List;

import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.VpnStateService;

public class AppListActivity extends AppCompatActivity implements ServicesInterface, VpnStatus.StateListener, VpnStatus.ByteCountListener, VpnStateService.VpnStateListener {
    /**
     * Filled by ButterKnife.bind in onCreate through AppListActivity_ViewBinding.
     * onCreateOptionsMenu reads this field, while onCreate works on a local toolbar it looks up
     * separately.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Activity activity = this;
    /**
     * Appended to by the background task, then handed as the same instance to AppsAdapter and to
     * the select-all handler, which writes it to the database.
     */
    ArrayList<AppsListModel> list = new ArrayList<>();
    RecyclerView.Adapter adapter;
    /**
     * Holds only the most recent spinner, because each showPleaseWaitLoader call replaces it;
     * hidePleaseWaitLoader dismisses just that one.
     */
    ProgressDialog dialog;
    SharedPref sharedPref;
    RecyclerView recyclerView;
    CheckBox selectAllCheckbox;
    VPNProfileDatabase vpnProfileDatabase;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    private SharedPreferences loginPreferencesAfterLogin;
    private SharedPreferences.Editor loginPreferencesAfterLoginEditor;
    private ServicesPresenter servicesPresenter;
    private bottomsheet.BottomSheetDialog mAnimatedBottomSheetDialog;
    private VpnProfileDataSource mDataSource;
    private SharedPreferences loginPreferencesRemember;
    private boolean mVisible;
    String whmcsUser = "", whmcsPassword = "";
    private Context context = this;

    String apiKey = "";

    /**
     * Removes every entry in loginPrefs through the editor made in onCreate. Before onCreate has
     * run the editor is null and nothing happens.
     */
    private void clearPref() {
        if (loginPreferencesAfterLoginEditor != null) {
            loginPreferencesAfterLoginEditor.clear();
            loginPreferencesAfterLoginEditor.apply();
        }
    }

    private void logout() {
        // The dialog cannot be cancelled, so it closes only through Yes or No.
        mAnimatedBottomSheetDialog = (bottomsheet.BottomSheetDialog) new bottomsheet.BottomSheetDialog.Builder(this)
                .setTitle("Sign Out?")
                .setMessage("Are you sure want to Sign Out?")
                .setCancelable(false)
                .setPositiveButton("Yes", new bottomsheet.BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(dialog.DialogInterface dialog, int which) {
                        // Stored login data and app constants are cleared and both VPN kinds
                        // stopped before the login screen is launched.
                        clearPref();
                        Utils.clearAPPConst();
                        Utils.stopIKEV2(context);
                        Utils.stopOpenVPN(context);
                        dialog.dismiss();
                        Intent i = new Intent(context, LoginActivity.class);
                        // NEW_TASK with CLEAR_TOP, followed by finishAffinity, closes this
                        // activity and the ones below it in the task, so Back from the login
                        // screen does not return here.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finishAffinity();

                    }
                }).setNegativeButton("No", new bottomsheet.BaseDialog.OnClickListener() {
                    @Override
                    public void onClick(dialog.DialogInterface dialog, int which) {


                        dialog.dismiss();


                    }
                })

                .build();

        mAnimatedBottomSheetDialog
                .show();
    }

    @Override
    public void atStart() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_list);

        ButterKnife.bind(this);
        context = this;
        Utils.setStatusColor(activity);
        sharedPref = new SharedPref(context);

        // Two preference files are read: loginPrefs supplies username and password, and
        // sharedprefremberme supplies the API key. Missing keys yield empty strings.
        loginPreferencesAfterLogin = getSharedPreferences("loginPrefs",
                Context.MODE_PRIVATE);
        loginPreferencesRemember = getSharedPreferences("sharedprefremberme", Context.MODE_PRIVATE);
        loginPreferencesAfterLoginEditor = loginPreferencesAfterLogin.edit();
        whmcsUser = loginPreferencesAfterLogin.getString("username", "");
        whmcsPassword = loginPreferencesAfterLogin.getString("password", "");
        apiKey = loginPreferencesRemember.getString("api_key", "");

        Toolbar toolbar = findViewById(R.id.toolbar);

        toolbar.Q();

        setSupportActionBar(toolbar);

        servicesPresenter = new ServicesPresenter(this, context);
        recyclerView = findViewById(R.id.recycler_view);
        selectAllCheckbox = findViewById(R.id.selectAll);
        // The data source opened here is closed in onDestroy, which keeps open and close paired
        // over the activity's life.
        vpnProfileDatabase = new VPNProfileDatabase(activity);
        mDataSource = new VpnProfileDataSource(this);
        mDataSource.open();
        // A span count of 1 makes the grid a single column, one app per row.
        recyclerViewLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // THREAD_POOL_EXECUTOR lets the scan run alongside other AsyncTasks instead of waiting in
        // the default serial queue. doInBackground never reads the empty-string argument.
        new FetchingInstalledApps().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[]{""});


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_white, menu);
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources()
                    .getDisplayMetrics());
        }

        // Centres any ActionMenuView child of the bound toolbar vertically within it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                Toolbar.LayoutParams params = (Toolbar.LayoutParams) toolbar.getChildAt(i).getLayoutParams();
                params.gravity = Gravity.CENTER_VERTICAL;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a spinner still showing when the activity is destroyed, for example if it
        // closes before the app scan finishes.
        hidePleaseWaitLoader();
        if (mDataSource != null) mDataSource.close();
    }

    @Override
    public void onFailed(String res) {

    }

    @Override
    public void onFinish(String res) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case R.id.menu_settings: {
                // The menu_settings item just goes back; it opens nothing.
                onBackPressed();
                return true;
            }
            case R.id.manu_logout: {
                logout();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.rl_backpess})
    public void onclick(View view) {
        // Both the back icon and its surrounding layout close the activity.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.rl_backpess:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void setConnectedVPN(String uuid) {

    }

    public void showPleaseWaitLoader() {
        // Each call builds a new indeterminate spinner that an outside touch cannot dismiss.
        // onPreExecute calls it before the scan starts.
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("Loading. Please wait...");
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    public void hidePleaseWaitLoader() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void stateChanged() {

    }

    @Override
    public void updateByteCount(long in, long out, long diffIn, long diffOut) {

    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus connectionStatus, Intent intent) {

    }

    /**
     * Ticks select-all only when the stored disallowed-app count equals the listed count and is
     * skipped for a null database or an empty list. For example, 12 stored and 12 listed ticks it,
     * while 11 stored leaves it as it was. It never unticks the box.
     */
    private void setAllCheckSeleted(ArrayList<AppsListModel> list) {


        if (vpnProfileDatabase != null)
            if (list != null && list.size() > 0) {


                if (vpnProfileDatabase.getDisallowedApps().size() == list.size()) {

                    selectAllCheckbox.setChecked(true);
                }

            }


    }


    @Override
    public void getUserServices(GetServiceDetailsCallback getServiceDetailsCallback) {

    }

    @Override
    public void getMaxConnection(GetMaxConnectionCallback callback) {


    }

    @Override
    public void getMaxConnectionReached(GetMaxConnectionCallback callback) {
        // Dismisses the spinner when this presenter callback arrives.
        hidePleaseWaitLoader();

        String randomString = AppConst.RANDOM_NUMBER;

        String plainText = apiKey + "YOUR_SALT_HERE" + randomString;
        String token = Utils.md5(plainText);
    }

    @Override
    public void getMaxConnectionReachedError(String message) {

    }

    /**
     * Runs in three stages: onPreExecute shows the spinner, doInBackground fills list off the UI
     * thread, and onPostExecute builds the adapter and the checkbox handler on the UI thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class FetchingInstalledApps extends AsyncTask<String, Void, Boolean> {

        private FetchingInstalledApps() {
        }

        @Override
        public Boolean doInBackground(String... params) {
            boolean status = false;
            try {


                ApkInfoExtractor apkInfoExtractor = new ApkInfoExtractor(AppListActivity.this);
                // A second ApkInfoExtractor supplies the package names, while the first one looks
                // up names and icons.
                List<String> packs = new ApkInfoExtractor(AppListActivity.this).GetAllInstalledApkInfo();
                for (int i = 0; i < packs.size(); i++) {
                    AppsListModel model = new AppsListModel();

                    String packageName = packs.get(i);
                    // the app's own package is left out of the list
                    if (!getApplicationContext().getPackageName().equalsIgnoreCase(packageName)) {
                        String name = apkInfoExtractor.GetAppName(packageName);
                        model.setAppName(name);
                        model.setPkgName(packageName);
                        model.setAppIcon(apkInfoExtractor.getAppIconByPackageName(packageName));
                        // Every model starts with isChecked "0"; nothing here reads the stored
                        // disallowed apps.
                        model.setIsChecked("0");
                        list.add(model);


                    }
                }

                // The result is true only when at least one app was added, for example false on a
                // device whose only listed package is this app.
                if (list != null && list.size() > 0) {
                    status = true;
                } else {
                    status = false;
                }
            } catch (Exception e) {
                Log.e("Google", e.toString());
                status = false;
            }
            return status;
        }

        @Override
        public void onPostExecute(Boolean result) {
            // Runs whatever the result, so a failed or empty scan still installs an adapter, over
            // an empty or partial list.
            hidePleaseWaitLoader();

            adapter = new AppsAdapter(AppListActivity.this, list);
            recyclerView.setAdapter(adapter);


            selectAllCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (selectAllCheckbox.isChecked()) {
                        if (adapter != null) {

                            // Emptying the table before adding the whole list stores each app once
                            // even after repeated ticks. Unticking only empties it, so no app is
                            // left disallowed.
                            vpnProfileDatabase.emptyAppListTable();
                            vpnProfileDatabase.addDisallowedApps(list);
                            ((AppsAdapter) adapter).selectAll();
                        }
                    } else {

                        if (adapter != null) {

                            vpnProfileDatabase.emptyAppListTable();
                            ((AppsAdapter) adapter).unselectall();


                        }

                    }
                }
            });

            // Runs after the handler is set, so the box starts ticked when every listed app is
            // already stored.
            setAllCheckSeleted(list);
        }


        @Override
        public void onPreExecute() {
            // Shows the spinner on the UI thread before doInBackground starts.
            showPleaseWaitLoader();
        }
    }


}
