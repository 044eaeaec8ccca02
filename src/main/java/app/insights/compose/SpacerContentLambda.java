/*
 * Holds the arguments of one AppUtils.LabeledButton call: text and icon resource ids, a size, a
 * click handler, a modifier and two masks. Whenever invoke gets a Composer it forwards them into
 * that call, then returns Unit.
 */
package app.insights.compose;

import app.ui5.AppUtils;

import composition.Composer;
import composition.ComposerKt;

import jvmsupport.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.modifier.Modifier2;

public final class SpacerContentLambda extends LambdaBase implements Function2 {
    public final int textRes;
    public final int iconRes;
    public final float itemSize;
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final int changed;
    public final int defaultFlags;

    public SpacerContentLambda(int textRes, int iconRes, float itemSize, Function0 onClick, Modifier2 modifier, int changed, int defaultFlags) {
        super(2);
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.itemSize = itemSize;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Resource ids reach LabeledButton untouched; changed gets bit 0 set before
        // updateChangedFlags, so 6 becomes 7, and defaultFlags passes as is.
        AppUtils.LabeledButton(this.textRes, this.iconRes, this.itemSize, this.onClick, this.modifier, composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
