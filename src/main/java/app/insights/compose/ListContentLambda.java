/*
 * Holds the arguments of one AppUtils.ItemList call: the item list, the click callback, the
 * enabled flag, the item size, two modifiers and two masks. Each time invoke gets a Composer it
 * passes them back into that call, then returns Unit.
 */
package app.insights.compose;

import app.ui5.AppUtils;

import composition.Composer;
import composition.ComposerKt;

import java.util.List;

import jvmsupport.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.modifier.Modifier2;

public final class ListContentLambda extends LambdaBase implements Function2 {
    public final List items;
    public final Function1 onItemClick;
    public final boolean enabled;
    public final float itemSize;
    public final Modifier2 modifier;
    public final Modifier2 contentModifier;
    public final int changed;
    public final int defaultFlags;

    public ListContentLambda(List items, Function1 onItemClick, boolean enabled, float itemSize, Modifier2 modifier, Modifier2 contentModifier, int changed, int defaultFlags) {
        super(2);
        this.items = items;
        this.onItemClick = onItemClick;
        this.enabled = enabled;
        this.itemSize = itemSize;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Only changed is altered, with bit 0 forced on before updateChangedFlags, so 8 becomes 9.
        // ItemList receives the very list object given to the constructor, not a copy.
        AppUtils.ItemList(this.items, this.onItemClick, this.enabled, this.itemSize, this.modifier, this.contentModifier, composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
