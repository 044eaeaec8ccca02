/*
 * Holds one mutable view id, set to R.id.expanded at creation, and passes 0 to StateHolderBase.
 */
package app.ui.compose2;

import app.state.StateHolderBase;
import fasteasy.dailyburn.fastingtracker.R;

public final class ExpandedStateHolder extends StateHolderBase {
    public int expandedId = R.id.expanded;

    public ExpandedStateHolder() {
        super(0);
    }
}
