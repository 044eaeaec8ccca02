/*
 * Receives a fragment event along with the fragment manager and fragment it involves.
 */
package app.fragment;

public interface FragmentCallback {
    void onFragmentEvent(FragmentManager2 fragmentManager, BaseFragment fragment);
}
