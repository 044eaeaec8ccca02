/*
 * Composable content lambda that renders one of five ComponentsKt pieces for a StatisticState,
 * passing along the stored callback, modifier and change flags. The kind fixed at construction
 * picks the component: 0 is ActionSurface, 1 is ActionSection, 2 is statisticsChart, 3 is
 * showDateRangeHeader, and anything else is showCard. invoke unpacks a Composer and an int from
 * its untyped arguments and forwards them to renderContent.
 */
package app.dashboard3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.statistics.log.StatisticState;
import app.ui4.ComponentsKt;
import kn.LambdaBase;
import ui.modifier.Modifier2;
import w0.Composer;
import w0.ComposerKt;

public final class ContentLambda extends LambdaBase implements Function2 {

    public final /* synthetic */ int kind;

    public final /* synthetic */ Function1 callback;

    /**
     * Passed through unchanged as the last argument of every component call.
     */
    public final /* synthetic */ int changed;

    /**
     * Stored flags; each render sets their lowest bit before running them through
     * ComposerKt.updateChangedFlags.
     */
    public final /* synthetic */ int flags;

    public final /* synthetic */ Modifier2 modifier;

    public final /* synthetic */ StatisticState source;

    public /* synthetic */ ContentLambda(StatisticState source, Function1 callback, Modifier2 modifier, int flags, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.source = source;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    public final void renderContent(Composer composer, int composeFlags) {
        int flags = this.flags;
        switch (this.kind) {
            case 0:
                StatisticState surfaceState = this.source;
                // Example: flags 4 becomes 5 after the OR, and that value goes to
                // updateChangedFlags; every branch repeats this step.
                ComponentsKt.ActionSurface(surfaceState, this.callback, this.modifier, composer, ComposerKt.updateChangedFlags(flags | 1), this.changed);
                break;
            case 1:
                StatisticState sectionState = this.source;
                ComponentsKt.ActionSection(sectionState, this.callback, this.modifier, composer, ComposerKt.updateChangedFlags(flags | 1), this.changed);
                break;
            case 2:
                StatisticState chartState = this.source;
                ComponentsKt.statisticsChart(chartState, this.callback, this.modifier, composer, ComposerKt.updateChangedFlags(flags | 1), this.changed);
                break;
            case 3:
                StatisticState headerState = this.source;
                ComponentsKt.showDateRangeHeader(headerState, this.callback, this.modifier, composer, ComposerKt.updateChangedFlags(flags | 1), this.changed);
                break;
            // Any kind outside 0 to 3 lands here, so an unexpected value renders a card rather
            // than failing.
            default:
                StatisticState cardState = this.source;
                ComponentsKt.showCard(cardState, this.callback, this.modifier, composer, ComposerKt.updateChangedFlags(flags | 1), this.changed);
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object value) {
        switch (this.kind) {
            case 0:
                renderContent((Composer) obj, ((Number) value).intValue());
                return Unit.INSTANCE;
            case 1:
                renderContent((Composer) obj, ((Number) value).intValue());
                return Unit.INSTANCE;
            case 2:
                renderContent((Composer) obj, ((Number) value).intValue());
                return Unit.INSTANCE;
            case 3:
                renderContent((Composer) obj, ((Number) value).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) obj, ((Number) value).intValue());
                return Unit.INSTANCE;
        }
    }
}
