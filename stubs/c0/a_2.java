// Stand-in for androidx ContextCompat.getColor (AAR-only library): d(context, id) returns the colour.
package c0;

import android.content.Context;

public class a_2 {

    public static int d(Context context, int id) {
        return context.getColor(id);
    }
}
