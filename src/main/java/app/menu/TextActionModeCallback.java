/*
 * Bridges an ActionMode.Callback2 to a helper: create, prepare and click calls go straight to the
 * helper, destruction fires the helper's optional callback, and the content rectangle comes from
 * the helper's selection.
 */
package app.menu;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import geometry.OccasionResult;

import kotlin.jvm.functions.Function0;

/**
 * Forwards floating text toolbar callbacks to the selection helper.
 */
public final class TextActionModeCallback extends ActionMode.Callback2 {
    public final SelectionActionModeHelper host;

    public TextActionModeCallback(SelectionActionModeHelper host) {
        this.host = host;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        host.onCreateActionMode(mode, menu);
        // Always true, so the action mode is started whatever the helper did.
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return host.onPrepareActionMode(mode, menu);
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return host.onActionItemClicked(mode, item);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // A null callback means nothing runs on destroy.
        Function0 callback = host.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        OccasionResult rect = host.selection;
        // Float edges are cast to int, which truncates toward zero, so a left edge of 10.7 becomes
        // 10; a null outRect leaves nothing to fill.
        if (outRect != null) {
            outRect.set(
                    (int) rect.left,
                    (int) rect.top,
                    (int) rect.right,
                    (int) rect.bottom);
        }
    }

}
