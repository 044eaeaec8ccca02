/*
 * NavigationDestination subclass whose two constructors both forward id, bundle, navigation
 * options and priority to the parent.
 */
package app.message;

import android.os.Bundle;

import app.download.Priority;
import androidx.navigation.NavOptions;

public final class MessageRoute extends NavigationDestination {
    /**
     * Arguments pass through unchanged, with no validation here.
     */
    public MessageRoute(int id, Bundle bundle, NavOptions navOptions, Priority priority) {
        super(id, bundle, navOptions, priority);
    }

    /**
     * Same as above; the extra int is not used.
     */
    public MessageRoute(int id, Bundle bundle, NavOptions navOptions, Priority priority, int priority2) {
        super(id, bundle, navOptions, priority);
    }
}
