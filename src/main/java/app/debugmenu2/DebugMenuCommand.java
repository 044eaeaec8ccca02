package app.debugmenu2;

import viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import debugmenu.DebugMenuResetState;
import debugmenu.DebugMenuPeriodRefresh;

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel;

/**
 * kind picks the job: 0 launches DebugMenuResetState, any other value launches
 * DebugMenuPeriodRefresh on the owner's view model.
 */
public final class DebugMenuCommand extends kotlin.jvm.internal.Lambda implements Function0 {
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
                // owner.actions must be a DebugMenuViewModel; any other type throws
                // ClassCastException here.
                DebugMenuViewModel viewModel = (DebugMenuViewModel) owner.actions;
                // getClass() throws NullPointerException if actions is null, before any job is
                // launched.
                viewModel.getClass();
                viewModel.launch(true, null, new DebugMenuResetState(viewModel, null));
                return;
            default:
                DebugMenuViewModel viewModelPeriod = (DebugMenuViewModel) owner.actions;
                viewModelPeriod.getClass();
                viewModelPeriod.launch(true, null, new DebugMenuPeriodRefresh(viewModelPeriod, null));
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Every kind runs execute(), which makes the real choice, and returns Unit.INSTANCE.
        int i = this.kind;
        switch (i) {
            case 0:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }
}
