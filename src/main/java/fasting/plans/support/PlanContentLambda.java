/*
 * Composable content lambda that draws a title and subtitle with a modifier. kind selects the row
 * composable: 0 uses ComposeComponentsKt.TitledTextRow, and any other value uses
 * BundlingScreens.labeledText. invoke unboxes the composer and the changed mask from Compose's
 * generic two-argument call and forwards them to renderContent. The captured flags and extra are
 * then passed to the chosen composable on every recomposition.
 */
package fasting.plans.support;

import app.ui.BundlingScreens;
import app.ui.components.ComposeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlanContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    /**
     * Passed as the Modifier argument of either row composable.
     */
    public final androidx.compose.ui.Modifier state;
    public final int flags;
    public final int extra;

    public PlanContentLambda(String title, String subtitle, androidx.compose.ui.Modifier state, int flags, int extra, int kind) {
        super(2);
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.flags = flags;
        this.extra = extra;
    }

    public final void renderContent(androidx.compose.runtime.Composer composer, int changed) {
        // Only 0 is special-cased. For example, 1 or 7 both render through labeledText.
        switch (kind) {
            case 0:
                // The lowest bit of flags is set before it is passed through updateChangedFlags.
                ComposeComponentsKt.TitledTextRow(title, subtitle, state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), extra);
                break;
            default:
                // The flags are prepared the same way as in the other branch: for flags 6, the
                // value 7 is passed to updateChangedFlags.
                BundlingScreens.labeledText(title, subtitle, state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), extra);
                break;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 arrives boxed, so it is unboxed through Number. A p1 that is not a Composer throws
        // ClassCastException.
        renderContent((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
