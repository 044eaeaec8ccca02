/*
 * Compose restart lambda that draws a list again with its click handler, choosing the component by
 * kind. Kind 0 calls showItemList, and any other kind calls SelectableList. The outer switch and
 * the inner switch both test the same field, so the two outer branches behave the same way, and
 * each returns Unit.
 */
package app.mealplan.coroutines;

import java.util.List;

import app.ui.components.ComposeComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui4.ComponentsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListRenderer extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * The parameter order differs from the field order: flags comes first and kind second.
     */
    public ListRenderer(int flags, int kind, List list, Function1 onClick) {
        super(2);
        this.kind = kind;
        this.flags = flags;
        this.items = list;
        this.onClick = onClick;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch(this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                ((Number)p2).intValue();
                switch(this.kind) {
                    case 0: {
                        // Setting bit 0 in flags marks the restarted call as forced, so the list
                        // is drawn again instead of being skipped.
                        ComponentsKt.showItemList(this.items, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                        break;
                    }
                    default: {
                        // For example, kind 1 reaches this branch in both switches, as does any
                        // other value that is not 0.
                        ComposeComponentsKt.SelectableList(this.items, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
                ((Number)p2).intValue();
                switch(this.kind) {
                    case 0: {
                        ComponentsKt.showItemList(this.items, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                        break;
                    }
                    default: {
                        ComposeComponentsKt.SelectableList(this.items, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final Function1 onClick;
    public final int flags;
    public final int kind;
    public final List items;
}
