/*
 * Holds a fixed int id, with params and extras starting null and reassignable later.
 */
package widget;

import android.os.Bundle;

public final class ItemState {
    public Bundle extras;
    public final int id;
    public Params params;

    public ItemState(int id) {
        this.id = id;
        this.params = null;
        this.extras = null;
    }
}
