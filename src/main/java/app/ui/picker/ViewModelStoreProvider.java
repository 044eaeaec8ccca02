package app.ui.picker;

import androidx.lifecycle.d2_2;
import androidx.lifecycle.e2_2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

/**
 * Every kind, including unlisted values, returns s() of the e2_2 held by provider.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    public final Lazy provider;

    public ViewModelStoreProvider(Lazy provider, int kind) {
        super(0);
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * getValue is called on every invocation and the store is not kept here. The value must be an
     * e2_2 or the cast throws.
     */
    public final d2_2 resolveViewModelStore() {
        switch (this.kind) {
            case 0:
                return ((e2_2) this.provider.getValue()).s();
            case 1:
                return ((e2_2) this.provider.getValue()).s();
            case 2:
                return ((e2_2) this.provider.getValue()).s();
            case 3:
                return ((e2_2) this.provider.getValue()).s();
            case 4:
                return ((e2_2) this.provider.getValue()).s();
            case 5:
                return ((e2_2) this.provider.getValue()).s();
            case 6:
                return ((e2_2) this.provider.getValue()).s();
            case 7:
                return ((e2_2) this.provider.getValue()).s();
            case 8:
                return ((e2_2) this.provider.getValue()).s();
            case 9:
                return ((e2_2) this.provider.getValue()).s();
            case 10:
                return ((e2_2) this.provider.getValue()).s();
            case 11:
                return ((e2_2) this.provider.getValue()).s();
            case 12:
                return ((e2_2) this.provider.getValue()).s();
            case 13:
                return ((e2_2) this.provider.getValue()).s();
            default:
                return ((e2_2) this.provider.getValue()).s();
        }
    }

    @Override
    public final Object invoke() {
        // Dispatching on kind changes nothing. All branches lead to the same lookup.
        switch (this.kind) {
            case 0:
                return resolveViewModelStore();
            case 1:
                return resolveViewModelStore();
            case 2:
                return resolveViewModelStore();
            case 3:
                return resolveViewModelStore();
            case 4:
                return resolveViewModelStore();
            case 5:
                return resolveViewModelStore();
            case 6:
                return resolveViewModelStore();
            case 7:
                return resolveViewModelStore();
            case 8:
                return resolveViewModelStore();
            case 9:
                return resolveViewModelStore();
            case 10:
                return resolveViewModelStore();
            case 11:
                return resolveViewModelStore();
            case 12:
                return resolveViewModelStore();
            case 13:
                return resolveViewModelStore();
            default:
                return resolveViewModelStore();
        }
    }
}
