package app.fragment;


import androidx.fragment.app.Fragment;
/**
 * Receives the manager together with the fragment the event concerns.
 */
public interface FragmentCallback {
    void onFragmentEvent(FragmentManager2 fragmentManager, Fragment fragment);
}
