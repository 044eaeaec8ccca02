/*
 * Zero-argument callback that launches one of two debug-menu coroutine jobs on the view model held
 * in owner.actions of a RateUsItem. Kind 0 starts a flag-reset job and any other kind starts a
 * counter-increment job. invoke delegates to execute and returns Unit.
 */
package app.debugmenu2;

import app.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import debugmenu.DebugMenuResetFlags;
import debugmenu.CounterIncrementJob;

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel;

public final class DebugMenuToggleCommand extends kn.r_2 implements Function0 {
    public final int kind;
    public final RateUsItem owner;

    public DebugMenuToggleCommand(RateUsItem owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public final void execute() {
        int i = this.kind;
        RateUsItem owner = this.owner;
        switch (i) {
            case 0:
                // The cast throws ClassCastException unless actions holds a DebugMenuViewModel.
                DebugMenuViewModel viewModel = (DebugMenuViewModel) owner.actions;
                // Calling getClass forces a NullPointerException here if actions is null, before
                // anything is launched.
                viewModel.getClass();
                BaseViewModel.launch(viewModel, false, null, new DebugMenuResetFlags(viewModel, null), 7);
                return;
            default:
                DebugMenuViewModel viewModel2 = (DebugMenuViewModel) owner.actions;
                viewModel2.getClass();
                BaseViewModel.launch(viewModel2, false, null, new CounterIncrementJob(viewModel2, null), 7);
                return;
        }
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Every kind takes the same path: run execute, then return Unit.a.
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
