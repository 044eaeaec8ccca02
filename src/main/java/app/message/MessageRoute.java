package app.message;

import android.os.Bundle;

import app.download.Priority;
import navigation.RouteOptions;

public final class MessageRoute extends NavigationDestination {
    /**
     * Both constructors only forward to the superclass.
     */
    public MessageRoute(int id, Bundle bundle, RouteOptions navOptions, Priority priority) {
        super(id, bundle, navOptions, priority);
    }

    /**
     * Same as above, plus an extra int passed through unchanged.
     */
    public MessageRoute(int id, Bundle bundle, RouteOptions navOptions, Priority priority, int priority2) {
        super(id, bundle, navOptions, priority, priority2);
    }
}
