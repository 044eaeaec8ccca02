package app.base;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implemented by view bindings. getView returns the root of the inflated layout.
 */
public interface ViewHolder {

    /**
     * Returns the root view of this view holder
     */
    @NonNull
    View getView();
}
