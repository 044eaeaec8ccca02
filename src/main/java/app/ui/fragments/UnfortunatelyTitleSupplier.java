/*
 * A no-argument function whose result depends on the index fixed at construction. Index 1 picks
 * the reasons handler and index 2 the screen configuration. Every other index goes to
 * getTitleResId, which itself treats index 0 and the rest differently. All branches read the
 * fragment's settings or screen data at call time, so results follow later changes to them, and
 * they come back as Object for callers to cast.
 */
package app.ui.fragments;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.meal3.ScreenData;
import app.meal3.TitleMode;
import app.meal3.UnfortunatelyScreenConfig;

import app.fasting.model.UnfortunatelyReason;

import tech.torravel.fastingapp.ui.onboarding.zenleto.unfortunately.UnfortunatelyFragment;

public final class UnfortunatelyTitleSupplier extends Lambda implements Function0 {
    public final int index;
    public final UnfortunatelyFragment fragment;

    // Index 0 gives the preselected FINE position, any other index the title string resource.
    public final Integer getTitleResId() {
        int index = this.index;
        UnfortunatelyFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                int defaultIndex = UnfortunatelyFragment.DEFAULT_INDEX;
                // Without multiselect there is no preselected position and -1 is returned.
                return fragment.getSettings().multiselect
                        ? fragment.getVisibleItems().indexOf(UnfortunatelyReason.FINE)
                        : -1;
            }
            default: {
                int defaultIndex = UnfortunatelyFragment.DEFAULT_INDEX;
                TitleMode titleMode = fragment.getSettings().titleMode;
                int titleResId;
                // A TitleMode outside the three cases throws NoWhenBranchMatchedException, and a
                // null one fails the switch with NullPointerException.
                switch (titleMode) {
                    case CHOOSE_EVENT:
                        // Multiselect picks the plural string, e.g. CHOOSE_EVENT with multiselect
                        // gives unfortunately_title_choose_events.
                        titleResId = fragment.getSettings().multiselect
                                ? fasteasy.dailyburn.fastingtracker.R.string.unfortunately_title_choose_events
                                : fasteasy.dailyburn.fastingtracker.R.string.unfortunately_title_choose_event;
                        break;
                    case CHOOSE_REASON:
                        titleResId = fragment.getSettings().multiselect
                                ? fasteasy.dailyburn.fastingtracker.R.string.unfortunately_title_choose_reasons
                                : fasteasy.dailyburn.fastingtracker.R.string.unfortunately_title_choose_reason;
                        break;
                    case WHY_YOU_HAVE:
                        titleResId = fasteasy.dailyburn.fastingtracker.R.string.unfortunately_title_why_you_have;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return titleResId;
            }
        }
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        UnfortunatelyFragment fragment = this.fragment;
        switch (index) {
            case 0:
                return getTitleResId();
            case 1: {
                int defaultIndex = UnfortunatelyFragment.DEFAULT_INDEX;
                Object self = fragment;
                // Multiselect creates a new MultiSelectReasonsDelegate on every call; otherwise
                // the fragment itself is returned.
                return fragment.getSettings().multiselect ? new MultiSelectReasonsDelegate(fragment) : self;
            }
            case 2: {
                int defaultIndex = UnfortunatelyFragment.DEFAULT_INDEX;
                ScreenData screenData = fragment.getScreenData();
                // The screen config is cast, so a config of another type throws ClassCastException
                // here.
                UnfortunatelyScreenConfig config = (UnfortunatelyScreenConfig)(screenData != null ? screenData.getScreenConfig() : null);
                if (config == null) {
                    // Missing screen data or config falls back to a fresh config built from true
                    // and CHOOSE_EVENT.
                    return new UnfortunatelyScreenConfig(true, TitleMode.CHOOSE_EVENT);
                }
                else {
                    return config;
                }
            }
            default:
                return getTitleResId();
        }
    }

    public UnfortunatelyTitleSupplier(UnfortunatelyFragment unfortunatelyFragment, int index) {
        // Arity 0 matches Function0.
        super(0);
        this.index = index;
        this.fragment = unfortunatelyFragment;
    }
}
