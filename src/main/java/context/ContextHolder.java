/*
 * Keeps an Android Context plus store, a LazyValue wrapping a SwitchLambda built from the number
 * 23 and this holder; instance and classRef are public mutable slots.
 */
package context;

import android.content.Context;

import app.hilt.fragment.SwitchLambda;

import classref.KClassRef;

import lazyinit.LazyExtensions;
import lazyinit.LazyValue;

public final class ContextHolder {
    public static ContextHolder instance;
    public KClassRef classRef;
    public final Context context;
    public final LazyValue store;

    public ContextHolder(Context context) {
        this.context = context;
        store = LazyExtensions.lazy(new SwitchLambda(23, this));
    }
}
