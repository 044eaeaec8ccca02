/*
 * Function0 that creates a fresh fragment for a deeplink launch: switching_field 0 gives
 * DashboardFragment, 1 gives InsightsFragment, and any other value gives StatisticFragment. Each
 * fragment receives the DeeplinkAction under the argument key arg_launch_action_id, so the target
 * screen reads it from its arguments.
 */
package app.fasting.ui2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import app.dashboard.DashboardFragment;
import kotlin.jvm.internal.Lambda;
import app.deeplink.DeeplinkAction;
import app.dashboard3.StatisticFragment;
import androidx.core.os.BundleKt;
import app.insights4.InsightsFragment;

public final class LaunchActionFragmentFactory extends Lambda implements Function0 {

    public final DeeplinkAction actionId;
    public final int switching_field;

    public LaunchActionFragmentFactory(DeeplinkAction deeplinkAction, int i) {
        super(0);
        this.switching_field = i;
        this.actionId = deeplinkAction;
    }

    /**
     * Builds a new instance on every call; nothing is cached.
     */
    public final Fragment createFragment() {
        switch (this.switching_field) {
            case 0:
                // Only touches the companion object; it has no effect on the fragment that is
                // built.
                DashboardFragment.Companion.getClass();
                Fragment baseFragment = new DashboardFragment();
                baseFragment.setArguments(BundleKt.bundleOf(new Pair("arg_launch_action_id", this.actionId)));
                return baseFragment;
            case 1:
                Fragment baseFragment2 = new InsightsFragment();
                baseFragment2.setArguments(BundleKt.bundleOf(new Pair("arg_launch_action_id", this.actionId)));
                return baseFragment2;
            default:
                Fragment baseFragment3 = new StatisticFragment();
                baseFragment3.setArguments(BundleKt.bundleOf(new Pair("arg_launch_action_id", this.actionId)));
                return baseFragment3;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch calls createFragment, so the fragment type is picked there, from
        // switching_field, once per invoke.
        switch (this.switching_field) {
            case 0:
                return createFragment();
            case 1:
                return createFragment();
            default:
                return createFragment();
        }
    }
}
