/*
 * A list adapter base that always passes one shared ItemDiffCallback, built with 3, and null to
 * BaseListAdapter.
 */
package app.ui.activities;

import adapters.BaseListAdapter;

import app.history.adapter.ItemDiffCallback;

public abstract class ScopedViewModelActivityBase extends BaseListAdapter {

    public static final ItemDiffCallback fallbackConfig = new ItemDiffCallback(3);

    public ScopedViewModelActivityBase() {
        super(fallbackConfig, null);
    }
}
