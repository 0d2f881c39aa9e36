// Stand-in for androidx.fragment.app.Fragment (AAR-only library): the platform Fragment, hosted through the activity's getFragmentManager().
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
