package debugmenu;

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuInitializer;
import android.os.Bundle;
import android.widget.Toast;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import fragments.BaseFragmentWithPlanDialog;
import app.hooks.l_2;

/**
 * One collector serves three streams, and kind picks the branch. Kind 0 toasts a String, 1 opens a
 * date picker for a LocalDate, and any other kind handles a Unit signal.
 */
public final class DebugEventCollector implements FlowCollector {
    public final int kind;
    public final DebugMenuInitializer dialog;

    public DebugEventCollector(DebugMenuInitializer debugMenuDialog, int i) {
        this.kind = i;
        this.dialog = debugMenuDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
                String str = (String) obj;
                int i = DebugMenuInitializer.DEFAULT_INDEX;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.dialog.getActivity(), str, 0).show();
                return Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
                LocalDate localDate = (LocalDate) obj;
                int i5 = DebugMenuInitializer.DEFAULT_INDEX;
                DebugMenuInitializer debugMenuDialog = this.dialog;
                l_2 activity = debugMenuDialog.getActivity();
                // With no activity attached, the date is dropped and no picker opens.
                if (activity != null) {
                    kotlinx.coroutines.BuildersKt.launch(ld.a_2.k(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowDatePickerCoroutine(debugMenuDialog, localDate, null));
                }
                return Unit.INSTANCE;
            default:
                kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
                Unit unit = (Unit) obj;
                int i6 = DebugMenuInitializer.DEFAULT_INDEX;
                DebugMenuInitializer debugMenuDialog2 = this.dialog;
                d5.b0_2 baseFragment = debugMenuDialog2.hostFragment;
                // Sends "key_take_screenshots" with an empty Bundle, then refreshes the plan
                // dialog. Each step is skipped when hostFragment is null.
                if (baseFragment != null) {
                    Bundle createEmptyBundle = androidx.core.os.BundleKt.bundleOf();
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
