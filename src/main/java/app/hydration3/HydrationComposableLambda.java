/*
 * Compose content lambda with two arguments, Composer and changed. It renders HydrationCard or
 * HydrationScreen with the captured state and callback, and the choice is fixed by kind at
 * construction.
 */
package app.hydration3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.components.ComposeComponentsKt;
import app.fasting.events2.HydrationState;

public final class HydrationComposableLambda extends Lambda implements Function2 {
    public final Function1 callback;
    /**
     * Flags captured when the lambda was built. They are forwarded to the composable instead of
     * the changed value passed to invoke, except in the skip check of kind 1.
     */
    public final int changedFlags;
    /**
     * Values 0 and 1 both render HydrationCard, and any other value renders HydrationScreen.
     */
    public final int kind;
    public final HydrationState state;

    public HydrationComposableLambda(HydrationState hydrationState, Function1 function1, int i, int i5) {
        super(2);
        this.kind = i5;
        this.state = hydrationState;
        this.callback = function1;
        this.changedFlags = i;
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.kind) {
            case 0:
                // Passes changedFlags with its low bit set through w0.t_2.m. The incoming changed
                // argument is not read on this path.
                ComposeComponentsKt.HydrationCard(this.state, this.callback, composer, w0.t_2.m(this.changedFlags | 1));
                return;
            case 1:
                // Skips recomposition when nothing relevant changed.
                if ((changed & 0xb) == 2) {
                    // The cast assumes the runtime Composer is a ComposerImpl; any other
                    // implementation throws ClassCastException here.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Only the 0xe and 0x70 bits of changedFlags are kept. For example, 0x7f becomes
                // 0x7e.
                ComposeComponentsKt.HydrationCard(this.state, this.callback, composer, this.changedFlags & 0xe | this.changedFlags & 0x70);
                return;
            default:
                ComposeComponentsKt.HydrationScreen(this.state, this.callback, composer, w0.t_2.m(this.changedFlags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
