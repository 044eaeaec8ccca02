/*
 * Stores a screen fragment and an integer type as an InsightStoryPresenter; both are fixed at
 * construction and nothing else is done with them here.
 */
package app.insights4;

import app.insights.holder.InsightStoryPresenter;
import app.ui.compose2.BaseScreenFragment;

public final class FragmentBinder implements InsightStoryPresenter {

    public final int type;

    public final BaseScreenFragment fragment;

    public FragmentBinder(BaseScreenFragment baseScreenFragment, int type) {
        this.type = type;
        this.fragment = baseScreenFragment;
    }
}
