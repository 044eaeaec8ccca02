/*
 * Zero-argument callback that launches one of two debug-menu coroutine jobs on the view model held
 * in owner.actions. Kind 0 starts a state-reset job and any other kind starts a period-refresh
 * job. invoke delegates to execute and returns Unit.
 */
package app.debugmenu2;

import app.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import debugmenu.DebugMenuResetState;
import debugmenu.DebugMenuPeriodRefresh;

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel;

public final class DebugMenuCommand extends kn.r_2 implements Function0 {
    public final int kind;
    public final NpsItem owner;

    public DebugMenuCommand(NpsItem owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final void execute() {
        int i = this.kind;
        NpsItem owner = this.owner;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if owner.actions is not a DebugMenuViewModel.
                DebugMenuViewModel viewModel = (DebugMenuViewModel) owner.actions;
                // Calling getClass dereferences viewModel, so a null actions field fails here with
                // NullPointerException before launch is called.
                viewModel.getClass();
                BaseViewModel.launch(viewModel, false, null, new DebugMenuResetState(viewModel, null), 7);
                return;
            default:
                DebugMenuViewModel viewModelPeriod = (DebugMenuViewModel) owner.actions;
                viewModelPeriod.getClass();
                BaseViewModel.launch(viewModelPeriod, false, null, new DebugMenuPeriodRefresh(viewModelPeriod, null), 7);
                return;
        }
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Both branches call execute and return Unit.a, so the kind only matters inside execute.
        switch (i) {
            case 0:
                execute();
                return Unit.a;
            default:
                execute();
                return Unit.a;
        }
    }
}
