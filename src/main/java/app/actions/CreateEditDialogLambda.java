package app.actions;

import app.ui.l1_2;
import androidx.compose.ui.res.StringResources_androidKt;

import app.fasting2.FastingEditingState;

import coroutine.core.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * classId picks one of two bodies: 0 builds the dialog, and any other value calls l1_2.p again.
 */
public final class CreateEditDialogLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int classId;
    public final FastingEditingState $state;
    public final Function1 $onClose;
    public final int $$changed;

    public CreateEditDialogLambda(FastingEditingState fastingEditingState, Function1 function1, int changed, int classId) {
        super(2);
        this.classId = classId;
        this.$state = fastingEditingState;
        this.$onClose = function1;
        this.$$changed = changed;
    }

    public final void compose(androidx.compose.runtime.Composer composer, int changed) {
        int classId = this.classId;
        Function1 onClose = this.$onClose;
        FastingEditingState state = this.$state;
        int changedFlags = this.$$changed;
        switch (classId) {
            case 0: {
                // When the low flag bits equal 2 and B() returns true, P() is called and nothing
                // is drawn.
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                String title;
                // Each branch opens with V(key) and closes with t(false). Every V must be paired
                // with a t(false), or the groups go out of balance.
                if (state.isNewFasting) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(407015445);
                    title = StringResources_androidKt.stringResource(fasteasy.dailyburn.fastingtracker.R.string.fasting_create, composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(407015535);
                    title = StringResources_androidKt.stringResource(fasteasy.dailyburn.fastingtracker.R.string.fasting_edit, composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                }
                androidx.compose.ui.Modifier modifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(androidx.compose.ui.Modifier.Companion, false, ConstraintLambda.semanticsInstance);
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1157296644);
                boolean onCloseChanged = composerImpl.changed(onClose);
                Object remembered = composerImpl.rememberedValue();
                // The close action is rebuilt when onClose changed or nothing was stored yet.
                // Otherwise the stored one is reused.
                Object closeAction = onCloseChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? sw.j_2.g(17, onClose, composerImpl) : remembered;
                composerImpl.endReplaceableGroup();
                l0_2.f(title, (Function0) closeAction, modifier, fasteasy.dailyburn.fastingtracker.R.drawable.ic_close_dialog, 0L, 0L,
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, -871934692, true, new EditDialogContentLambda(state, onClose, changedFlags, 0)), composerImpl, 1572864, 48);
                return;
            }
            default:
                // ORs bit 0 into the captured flags before they go through updateChangedFlags.
                l1_2.p(state, onClose, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both cases do the same thing. A ClassCastException here means the argument types did not
        // match.
        switch (this.classId) {
            case 0:
                compose((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                compose((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
