// Stand-in for androidx.appcompat.app.AppCompatActivity (AAR-only library): the platform Activity, with the toolbar as action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        // The platform takes a toolbar only when the theme's window brings no action bar of its own
        if (getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            return;
        }
        setActionBar(toolbar);
    }
}
