// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AAR-only library): how many items the RecyclerView puts on a row.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
