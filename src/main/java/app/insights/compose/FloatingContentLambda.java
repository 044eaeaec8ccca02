package app.insights.compose;

import app.story.Story;

import app.ui5.AppUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Replays AppUtils.ColorButton with the captured arguments on the given composer, and always
 * returns Unit.
 */
public final class FloatingContentLambda extends Lambda implements Function2 {
    public final Story story;
    public final Boolean flag;
    public final Function0 onClick;
    public final float size;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public FloatingContentLambda(Story story, Boolean flag, Function0 onClick, float size, Modifier modifier, int changed, int defaultFlags) {
        super(2);
        this.story = story;
        this.flag = flag;
        this.onClick = onClick;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Bit 0 of changed is forced on before updateChangedFlags, while defaultFlags pass through
        // unchanged.
        AppUtils.ColorButton(this.story, this.flag, this.onClick, this.size, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
