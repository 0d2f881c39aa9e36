// Stand-in for androidx.appcompat.widget.Toolbar (AAR-only library): the platform Toolbar, with Q() and its layout params e_2.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Closes the overflow menu before the toolbar becomes the action bar
    public void Q() {
        hideOverflowMenu();
    }

    @Override
    public e_2 generateLayoutParams(AttributeSet attrs) {
        return new e_2(getContext(), attrs);
    }

    @Override
    protected e_2 generateLayoutParams(ViewGroup.LayoutParams p) {
        return new e_2(super.generateLayoutParams(p));
    }

    @Override
    protected e_2 generateDefaultLayoutParams() {
        return new e_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup.LayoutParams params = getChildAt(i).getLayoutParams();
            if (params instanceof e_2 && ((e_2) params).a != Gravity.NO_GRAVITY) {
                ((e_2) params).gravity = ((e_2) params).a;
            }
        }
        super.onLayout(changed, l, t, r, b);
    }

    // Toolbar.LayoutParams; a is the gravity set by the app (NO_GRAVITY leaves the toolbar's own)
    public static class e_2 extends android.widget.Toolbar.LayoutParams {
        public int a = Gravity.NO_GRAVITY;

        public e_2(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public e_2(int width, int height) {
            super(width, height);
        }

        public e_2(android.widget.Toolbar.LayoutParams source) {
            super(source);
        }
    }
}
