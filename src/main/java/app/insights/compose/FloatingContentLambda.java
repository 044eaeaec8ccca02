/*
 * Holds the arguments of one AppUtils.ColorButton call: a story, a flag, a click handler, a size,
 * a modifier and two masks. Each time invoke receives a Composer it passes them back into that
 * call, then returns Unit.
 */
package app.insights.compose;

import app.story.Story;

import app.ui5.AppUtils;

import composition.Composer;
import composition.ComposerKt;

import jvmsupport.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.modifier.Modifier2;

public final class FloatingContentLambda extends LambdaBase implements Function2 {
    public final Story story;
    public final Boolean flag;
    public final Function0 onClick;
    public final float size;
    public final Modifier2 modifier;
    public final int changed;
    public final int defaultFlags;

    public FloatingContentLambda(Story story, Boolean flag, Function0 onClick, float size, Modifier2 modifier, int changed, int defaultFlags) {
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
        // changed gets bit 0 set before updateChangedFlags, so 2 becomes 3 and 3 stays 3;
        // defaultFlags passes through unchanged, and the boxed flag is forwarded even when null.
        AppUtils.ColorButton(this.story, this.flag, this.onClick, this.size, this.modifier, composer, ComposerKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
