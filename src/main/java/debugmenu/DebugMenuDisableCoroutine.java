/*
 * Coroutine that runs once and writes the captured boolean into the enableLegalPopup setting of
 * the view model's DebugSettings. It then finishes without suspending.
 */
package debugmenu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.prefs2.DebugSettings;
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel;

public final class DebugMenuDisableCoroutine extends SuspendLambda implements Function2 {
    /**
     * Written as given, so true or false both go to the setting unchanged.
     */
    public final boolean enabled;
    public final DebugMenuViewModel model;

    public DebugMenuDisableCoroutine(DebugMenuViewModel model, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a fresh instance for each call and runs it to completion at once.
        return ((DebugMenuDisableCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores its first argument and copies model and enabled into a new instance.
        return new DebugMenuDisableCoroutine(model, enabled, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons unused = CoroutineSingletons.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        DebugSettings debugSettings = model.debugPrefManager;
        // DebugSettings.properties[2] is passed to the delegate as the property reference for this
        // write.
        debugSettings.enableLegalPopup$delegate.setValue(debugSettings, enabled, DebugSettings.properties[2]);
        return Unit.INSTANCE;
    }
}
