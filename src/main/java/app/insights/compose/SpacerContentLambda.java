package app.insights.compose;

import app.ui5.AppUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Replays AppUtils.LabeledButton with the captured text, icon, size and click handler on the given
 * composer, and always returns Unit.
 */
public final class SpacerContentLambda extends Lambda implements Function2 {
    public final int textRes;
    public final int iconRes;
    public final float itemSize;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public SpacerContentLambda(int textRes, int iconRes, float itemSize, Function0 onClick, Modifier modifier, int changed, int defaultFlags) {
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
        // Bit 0 of changed is forced on before updateChangedFlags, and defaultFlags pass through
        // unchanged.
        AppUtils.LabeledButton(this.textRes, this.iconRes, this.itemSize, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
