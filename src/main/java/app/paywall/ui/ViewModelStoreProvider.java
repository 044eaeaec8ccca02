/*
 * Defers a view-model lookup from ownerSource until invoke runs, and classId picks which path the
 * lookup takes.
 */
package app.paywall.ui;

import androidx.lifecycle.e2_2;

import java.io.Serializable;

import lambdas.LambdaBase;

import kotlin.jvm.functions.Function0;

import delegates.LazyViewModelHolder;

public final class ViewModelStoreProvider extends LambdaBase implements Function0 {
    public final int classId;
    public final Object ownerSource;

    public ViewModelStoreProvider(int n, Serializable serializable) {
        super(0);
        this.classId = n;
        this.ownerSource = serializable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object object;
        // Id 0 treats ownerSource as a Function0 and returns its result as e2_2. Any other id
        // treats it as a LazyViewModelHolder, reads its value and returns that value's
        // ViewModelStore. A source of the wrong type for its id fails with ClassCastException.
        switch (this.classId) {
            case 0: {
                object = this.ownerSource;
                return (e2_2)((Function0)object).invoke();
            }
        }
        object = this.ownerSource;
        return ((e2_2)((LazyViewModelHolder)object).getValue()).getViewModelStore();
    }
}
