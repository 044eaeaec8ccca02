/*
 * Creates a new retained-lifecycle object on each get; ScopedComponent memoizes it.
 */
package app.di2;

public final class ServiceFactory implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
