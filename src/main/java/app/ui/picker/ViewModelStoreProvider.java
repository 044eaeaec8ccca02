/*
 * Kotlin Function0 that, when invoked, goes through resolveViewModelStore to read the
 * ViewModelStore of the owner held in a Lazy. The kind passed to the constructor is switched on
 * twice, first in invoke and then in resolveViewModelStore. Every branch of both switches ends at
 * the same call.
 */
package app.ui.picker;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

/**
 * Every kind, including unlisted values, returns getViewModelStore() of the ViewModelStoreOwner held by provider.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    /**
     * Selects the branch taken in both switches. Any int is accepted, and values outside 0 to 13
     * go to default.
     */
    public final int kind;
    /**
     * A Kotlin Lazy initializes its value on the first getValue call and returns that same value
     * afterwards, so every invoke reads the store of one owner.
     */
    public final Lazy provider;

    public ViewModelStoreProvider(Lazy provider, int kind) {
        // Declares arity zero, matching Function0's invoke, which takes no arguments.
        super(0);
        this.kind = kind;
        this.provider = provider;
    }

    /**
     * getValue is called on every invocation and the store is not kept here. The value must be an
     * ViewModelStoreOwner or the cast throws.
     */
    public final ViewModelStore resolveViewModelStore() {
        // To give one kind its own behaviour, change its case both here and in invoke, since
        // invoke sends every kind through this method.
        switch (this.kind) {
            case 0:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 1:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 2:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 3:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 4:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 5:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 6:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 7:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 8:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 9:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 10:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 11:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 12:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            case 13:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
            default:
                return ((ViewModelStoreOwner) this.provider.getValue()).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // Returns the store as Object to fit Function0's raw invoke signature. A cast failure or
        // an exception from getValue propagates to the caller.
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
