/*
 * Compose restart lambda that draws the skeleton items again with the index, count, modifier and
 * default mask it captured at construction.
 */
package app.mealplan.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui4.ComponentsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LaunchedRender extends kotlin.jvm.internal.Lambda implements Function2 {
    public LaunchedRender(int index, int count, int flags, int defaults, androidx.compose.ui.Modifier content) {
        super(2);
        this.index = index;
        this.count = count;
        this.content = content;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
        ((Number)p2).intValue();
        // Setting bit 0 before updateChangedFlags marks the restarted call as forced, so it runs
        // again instead of being skipped.
        ComponentsKt.SkeletonItems(this.index, this.count, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }

    public final int index;
    public final int count;
    public final androidx.compose.ui.Modifier content;
    public final int flags;
    public final int defaults;
}
