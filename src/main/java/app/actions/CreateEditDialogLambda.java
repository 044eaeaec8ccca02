/*
 * Composable body whose behaviour depends on classId, built from a FastingEditingState and a close
 * callback. Case 0 picks a title from isNewFasting and builds a remembered close action. It hands
 * both, with a close icon and an EditDialogContentLambda body, to l0_2.f. Any other classId
 * forwards the state and onClose to l1_2.p.
 */
package app.actions;

import app.ui.l1_2;

import app.fasting2.FastingEditingState;

import coroutine.core.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CreateEditDialogLambda extends kn.r_2 implements Function2 {
    /**
     * Selects the branch in compose; 0 gives the l0_2.f frame, anything else the l1_2.p call.
     */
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

    public final void compose(w0.n_2 composer, int changed) {
        int classId = this.classId;
        Function1 onClose = this.$onClose;
        FastingEditingState state = this.$state;
        int changedFlags = this.$$changed;
        switch (classId) {
            case 0: {
                // Skip check: changed 2 or 6 both give (x & 11) == 2, while 3 gives 3 and always
                // builds; when it matches and B() is true, P() runs and nothing else is built.
                if ((changed & 11) == 2) {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                String title;
                // New fastings use the fasting_create text, existing ones fasting_edit; each
                // branch opens its own V group and closes it with t(false).
                if (state.isNewFasting) {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    composerImpl.V(407015445);
                    title = l1_2.n1(fasteasy.dailyburn.fastingtracker.R.string.fasting_create, composerImpl);
                    composerImpl.t(false);
                } else {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    composerImpl.V(407015535);
                    title = l1_2.n1(fasteasy.dailyburn.fastingtracker.R.string.fasting_edit, composerImpl);
                    composerImpl.t(false);
                }
                i1.p_2 modifier = j2.l_2.a(i1.m_2.b, false, ConstraintLambda.Companion.getSemanticsKey());
                w0.r_2 composerImpl = (w0.r_2) composer;
                composerImpl.V(1157296644);
                boolean onCloseChanged = composerImpl.g(onClose);
                Object remembered = composerImpl.K();
                // The close action is rebuilt by sw.j_2.g only when g(onClose) is true or K()
                // returns the w0.m_2.d marker; otherwise the value from K() is reused.
                Object closeAction = onCloseChanged || remembered == w0.m_2.d ? sw.j_2.g(17, onClose, composerImpl) : remembered;
                composerImpl.t(false);
                // The body lambda gets the same state, onClose and changedFlags, with classId 0.
                l0_2.f(title, (Function0) closeAction, modifier, fasteasy.dailyburn.fastingtracker.R.drawable.ic_close_dialog, 0L, 0L,
                        rn.e0_2.F(composerImpl, -871934692, new EditDialogContentLambda(state, onClose, changedFlags, 0)), composerImpl, 1572864, 48);
                return;
            }
            default:
                // Delegates with the captured flags plus bit 1, passed through w0.t_2.m.
                l1_2.p(state, onClose, composer, w0.t_2.m(changedFlags | 1));
                return;
        }
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                compose((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
            default:
                compose((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.a;
        }
    }
}
