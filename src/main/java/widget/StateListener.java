/*
 * Callback given a BaseView, a NavDestination and a Bundle when state changes.
 */
package widget;

import android.os.Bundle;

public interface StateListener {
    void onStateChanged(BaseView view, NavDestination navDestination, Bundle bundle);
}
