/*
 * Captures the arguments of one ComposeComponentsKt.PagedList call and replays them when invoked
 * with a composer. The constructor stores its twelve parameters unchanged. invoke passes the ten
 * value fields back in constructor order, then the composer, changed with bit 0 set, and
 * defaultFlags.
 */
package app.ui7;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.components.ComposeComponentsKt;
import coroutine.core.CoroutineScope;
import handlers.ClickHandler;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import ui.modifier.Modifier2;

public final class ComposeListLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final int columns;
    public final Function1 itemContent;
    public final Function1 header;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final float spacing;
    public final ClickHandler scrollState;
    public final CoroutineScope scope;
    /**
     * The List object passed in is kept itself rather than copied, so any changes made to it
     * before invoke are what PagedList sees.
     */
    public final List items;
    public final boolean reverse;

    public ComposeListLambda(List items, int columns, Function1 itemContent, Modifier2 modifier,
                              boolean enabled, float spacing, boolean reverse, ClickHandler scrollState,
                              CoroutineScope scope, Function1 header, int changed, int defaultFlags) {
        super(2);
        this.items = items;
        this.columns = columns;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.spacing = spacing;
        this.reverse = reverse;
        this.scrollState = scrollState;
        this.scope = scope;
        this.header = header;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        int $force = ((Number) flags).intValue();
        // enabled and reverse are both booleans, so swapping them would still compile. Keep their
        // positions as they are in the constructor.
        ComposeComponentsKt.PagedList(this.items, this.columns, this.itemContent, this.modifier, this.enabled, this.spacing, this.reverse, this.scrollState, this.scope, this.header, $composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
