/*
 * Composable content lambda taking a composer and changed flags. The branch id chosen at
 * construction picks what it draws: 0 draws the journal screen content with recomposition forced,
 * 1 draws the same content but skips when allowed, and any other id draws the profile icon button.
 * The untyped two-argument invoke unboxes its arguments and returns Unit.
 */
package app.journal2;

import app.fasting.events.JournalState;
import app.ui.BundlingScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JournalContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * The journal state passed to whichever screen function the branch calls.
     */
    public final JournalState $content;
    /**
     * Changed bits from the enclosing call, reused each time this lambda runs.
     */
    public final int $$changed;
    public final Function1 $eventReceiver;
    public final int $r8$classId;

    /**
     * Arguments are not in field order: i is the changed bits and i2 is the branch id.
     */
    public JournalContentLambda(JournalState journalState, Function1 function1, int i, int i2) {
        super(2);
        this.$r8$classId = i2;
        this.$content = journalState;
        this.$eventReceiver = function1;
        this.$$changed = i;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        switch (this.$r8$classId) {
            case 0:
                // OR-ing in 1 sets the lowest changed bit, which Compose treats as forcing
                // recomposition of the restarted call.
                BundlingScreens.ScreenContent(this.$content, this.$eventReceiver, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return;
            case 1:
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Passes only the bits under masks 14 and 112 from $$changed, without the force
                // bit, unlike branches 0 and default.
                BundlingScreens.ScreenContent(this.$content, this.$eventReceiver, composer, (this.$$changed & 14) | (this.$$changed & 112));
                return;
            default:
                // Any branch id other than 0 and 1 lands here.
                BundlingScreens.ProfileIconButton(this.$content, this.$eventReceiver, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$r8$classId) {
            case 0:
                // All three branches unbox changed as a Number, run the typed invoke, and return
                // Unit. A non-Number argument throws ClassCastException.
                invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
