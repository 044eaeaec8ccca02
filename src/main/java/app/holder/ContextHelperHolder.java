/*
 * Creates and keeps one AppInitializer from the given Context, passing 1 as its second argument.
 */
package app.holder;

import android.content.Context;

import app.startup.AppInitializer;

public final class ContextHelperHolder {

    public final AppInitializer helper;

    public ContextHelperHolder(Context context) {
        this.helper = new AppInitializer(context, 1);
    }
}
