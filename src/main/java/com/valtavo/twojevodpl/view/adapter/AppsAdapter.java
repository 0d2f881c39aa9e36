/*
 * Lists apps in a RecyclerView, each row with an icon, a name and a checkbox, and keeps the
 * checkbox in step with the disallowed-apps list in VPNProfileDatabase. The constructor seeds each
 * model's flag, "1" or "0", from the database. Ticking a box adds the package there and unticking
 * removes it. selectAll and unselectall change only the flags and redraw, without writing to the
 * database.
 */
package com.valtavo.twojevodpl.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavo.twojevodpl.R;
import com.valtavo.twojevodpl.model.AppsListModel;
import com.valtavo.twojevodpl.model.database.VPNProfileDatabase;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    private Context context;
    private ArrayList<AppsListModel> appsList;
    private VPNProfileDatabase vpnProfileDatabase;

    public AppsAdapter(Context context, ArrayList<AppsListModel> appsList) {
        this.context = context;
        this.appsList = appsList;
        this.vpnProfileDatabase = new VPNProfileDatabase(context);
        if (appsList != null) {
            for (AppsListModel appsListModel : appsList) {
                // Each package costs one database lookup here, so the rows start from the saved
                // state rather than from whatever the models already held.
                appsListModel.setIsChecked(vpnProfileDatabase.checkPkgExists(appsListModel.getPkgName()) ? "1" : "0");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never asked to index it.
        if (appsList != null)
            return appsList.size();
        else return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AppsListModel appsListModel = appsList.get(position);
        holder.appNameTV.setText(appsListModel.getAppName());
        holder.appIconIV.setImageDrawable(appsListModel.getAppIcon());

        // A recycled holder still has the previous row's listener; clearing it before setChecked
        // stops that listener from writing this change to the other app's database entry.
        holder.appCheckBox.setOnCheckedChangeListener(null);
        holder.appCheckBox.setChecked("1".equals(appsListModel.getIsChecked()));
        holder.appCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking existence first keeps a second tick of the same package from adding
                    // a duplicate entry.
                    if (!vpnProfileDatabase.checkPkgExists(appsListModel.getPkgName())) {
                        vpnProfileDatabase.addDisallowedApps(appsListModel);
                    }
                    appsListModel.setIsChecked("1");
                } else {
                    vpnProfileDatabase.removeFromDisallowedList(appsListModel);
                    appsListModel.setIsChecked("0");
                }
            }
        });
    }

    /**
     * Because onBindViewHolder clears the listener before setChecked, the redraw does not touch
     * the database; a tick persists only through a user toggle.
     */
    public void selectAll() {
        if (appsList != null) {
            for (AppsListModel appsListModel : appsList) {
                appsListModel.setIsChecked("1");
            }
        }
        notifyDataSetChanged();
    }

    public void unselectall() {
        if (appsList != null) {
            for (AppsListModel appsListModel : appsList) {
                appsListModel.setIsChecked("0");
            }
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView appIconIV;
        TextView appNameTV;
        CheckBox appCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            appIconIV = itemView.findViewById(R.id.iv_app_icon);
            appNameTV = itemView.findViewById(R.id.tv_app_name);
            appCheckBox = itemView.findViewById(R.id.cb_app);
        }
    }
}
