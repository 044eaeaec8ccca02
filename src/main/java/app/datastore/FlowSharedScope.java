/*
 * Exposes one AppUtils instance, created at class load, as a shared static.
 */
package app.datastore;

import app.shared.AppUtils;

public abstract class FlowSharedScope {

    public static final AppUtils sharedScope = new AppUtils();
}
