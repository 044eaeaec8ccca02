/*
 * FlowCollector for DebugMenuDialog whose action is fixed by kind. Kind 0 shows each string as a
 * short toast. Kind 1 starts a ShowDatePickerCoroutine for each date. Any other kind passes
 * key_take_screenshots with a bundle to the host fragment and refreshes its plan dialog.
 */
package debugmenu;

import android.os.Bundle;
import android.widget.Toast;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import fragments.BaseFragmentWithPlanDialog;
import app.hooks.l_2;

public final class DebugEventCollector implements FlowCollector {
    public final int kind;
    public final DebugMenuDialog dialog;

    public DebugEventCollector(DebugMenuDialog debugMenuDialog, int i) {
        this.kind = i;
        this.dialog = debugMenuDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                dq.l0_2.x0(continuation.getContext());
                String str = (String) obj;
                int i = DebugMenuDialog.DEFAULT_INDEX;
                // 0 is Toast.LENGTH_SHORT. The toast uses getActivity() as its context.
                Toast.makeText(this.dialog.getActivity(), str, 0).show();
                return Unit.INSTANCE;
            case 1:
                dq.l0_2.x0(continuation.getContext());
                LocalDate localDate = (LocalDate) obj;
                int i5 = DebugMenuDialog.DEFAULT_INDEX;
                DebugMenuDialog debugMenuDialog = this.dialog;
                l_2 activity = debugMenuDialog.getActivity();
                // When getActivity() returns null, nothing is launched and the date is dropped.
                if (activity != null) {
                    // The coroutine receives the dialog and the emitted date.
                    tm.a_2.W(ld.a_2.k(activity), null, null, new ShowDatePickerCoroutine(debugMenuDialog, localDate, null), 3);
                }
                return Unit.INSTANCE;
            default:
                dq.l0_2.x0(continuation.getContext());
                Unit unit = (Unit) obj;
                int i6 = DebugMenuDialog.DEFAULT_INDEX;
                DebugMenuDialog debugMenuDialog2 = this.dialog;
                // hostFragment is used twice, once typed as d5.b0_2 and once as
                // BaseFragmentWithPlanDialog. Each use is skipped when hostFragment is null.
                d5.b0_2 baseFragment = debugMenuDialog2.hostFragment;
                if (baseFragment != null) {
                    Bundle createEmptyBundle = xc.h_2.w();
                    baseFragment.G().e0("key_take_screenshots", createEmptyBundle);
                }
                BaseFragmentWithPlanDialog baseFragmentWithPlanDialog = debugMenuDialog2.hostFragment;
                if (baseFragmentWithPlanDialog != null) {
                    baseFragmentWithPlanDialog.refreshPlanDialog();
                }
                return Unit.INSTANCE;
        }
    }
}
