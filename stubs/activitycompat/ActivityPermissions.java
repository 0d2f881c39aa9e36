// Stand-in for androidx ActivityCompat permission request (AAR-only library): asks the Activity itself.
package activitycompat;

import android.app.Activity;

public class ActivityPermissions {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
