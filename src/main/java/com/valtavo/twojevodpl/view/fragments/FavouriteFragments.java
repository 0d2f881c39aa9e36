/*
 * An empty fragment that only declares a listener interface receiving a Uri.
 */
package com.valtavo.twojevodpl.view.fragments;

import android.net.Uri;

import androidx.fragment.app.Fragment;

public class FavouriteFragments extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
