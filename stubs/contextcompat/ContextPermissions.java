// Stand-in for androidx ContextCompat permission check (AAR-only library): asks the Context itself.
package contextcompat;

import android.content.Context;

public class ContextPermissions {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
