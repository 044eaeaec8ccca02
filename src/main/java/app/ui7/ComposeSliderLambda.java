/*
 * Captures the arguments of one BundlingScreens.SliderScreen call and replays them when invoked
 * with a composer. Unlike the two-target lambdas here, mode is a constructor parameter and is
 * simply forwarded as SliderScreen's first argument. changed goes along as an ordinary argument
 * after alignment, while changed2 and changed3 become the two flags words after the composer.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.BundlingScreens;
import app.ui.compose.BorderStroke;
import app.ui.compose.RowColors;
import app.ui.compose.RowShape;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import slider.SliderColors;
import ui.modifier.Modifier2;

public final class ComposeSliderLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int changed2;
    public final int changed3;
    public final int defaultFlags;
    public final ContentAlignment alignment;
    public final Function0 value;
    public final Function2 onValueChange;
    public final Function2 onValueChangeFinished;
    public final Function0 onClick;
    public final Function1 onLongClick;
    public final Function1 valueRange;
    public final Modifier2 modifier;
    public final RowColors interactionSource;
    public final SliderColors colors;
    public final RowShape shape;
    public final BorderStroke border;
    /**
     * steps is an int passed third, between value and onValueChange. mode, steps and changed are
     * all ints, so only their positions keep them apart.
     */
    public final int steps;
    public final boolean enabled;
    public final int mode;

    public ComposeSliderLambda(int mode, Function0 value, int steps, Function2 onValueChange,
                              Function2 onValueChangeFinished, Function1 valueRange,
                              SliderColors colors, Modifier2 modifier,
                              RowColors interactionSource, RowShape shape, BorderStroke border,
                              boolean enabled, ContentAlignment alignment, int changed, Function0 onClick,
                              Function1 onLongClick, int changed2, int changed3, int defaultFlags) {
        super(2);
        // Stored as given, without any check, so SliderScreen receives whatever value the caller
        // chose.
        this.mode = mode;
        this.value = value;
        this.steps = steps;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.valueRange = valueRange;
        this.colors = colors;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.border = border;
        this.enabled = enabled;
        this.alignment = alignment;
        // This value reaches SliderScreen unmodified, between alignment and onClick; it is not one
        // of the flags words.
        this.changed = changed;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        // A null flags throws NullPointerException and a value that is not a Number throws
        // ClassCastException, both before SliderScreen runs.
        int $force = ((Number) flags).intValue();
        // With changed2 0 and changed3 2, SliderScreen receives updateChangedFlags(1) and
        // updateChangedFlags(2) after the composer, then defaultFlags untouched.
        BundlingScreens.SliderScreen(this.mode, this.value, this.steps, this.onValueChange, this.onValueChangeFinished, this.valueRange, this.colors, this.modifier, this.interactionSource, this.shape, this.border, this.enabled, this.alignment, this.changed, this.onClick, this.onLongClick, $composer, ComposerKt.updateChangedFlags(this.changed2 | 1), ComposerKt.updateChangedFlags(this.changed3), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
