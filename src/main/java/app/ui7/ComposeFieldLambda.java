/*
 * Captures the arguments of one ViewBindings.LabeledField call and replays them when invoked with
 * a composer. The fourteen constructor parameters are stored as given. invoke passes the eleven
 * non-flag fields back in constructor order, followed by the composer and the three integer words.
 */
package app.ui7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.compose.BorderStroke;
import fields.FieldColors;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import text.TextStyle2;
import ui.modifier.Modifier2;
import views.ViewBindings;

public final class ComposeFieldLambda extends LambdaBase implements Function2 {
    public final int changed;
    public final int changed2;
    public final int defaultFlags;
    public final String label;
    public final Modifier2 modifier;
    public final TextStyle2 style;
    public final Function0 onClick;
    /**
     * textSize and lineHeight are both long and sit at different positions in the call. The
     * compiler would accept them swapped, so keep the constructor order and the call order
     * aligned.
     */
    public final long textSize;
    public final boolean enabled;
    public final float elevation;
    public final long lineHeight;
    public final BorderStroke shape;
    public final boolean readOnly;
    public final FieldColors colors;

    public ComposeFieldLambda(Modifier2 modifier, boolean enabled, boolean readOnly, Function0 onClick,
                             long textSize, String label, TextStyle2 style, long lineHeight,
                             float elevation, BorderStroke shape, FieldColors colors, int changed, int changed2, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.textSize = textSize;
        this.label = label;
        this.style = style;
        this.lineHeight = lineHeight;
        this.elevation = elevation;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        int $force = ((Number) flags).intValue();
        // Both changed words go through ComposerKt.updateChangedFlags, with changed getting bit 0
        // set and changed2 passed as is. A stored changed of 0 reaches LabeledField as
        // updateChangedFlags(1).
        ViewBindings.LabeledField(this.modifier, this.enabled, this.readOnly, this.onClick, this.textSize, this.label, this.style, this.lineHeight, this.elevation, this.shape, this.colors, $composer, ComposerKt.updateChangedFlags(this.changed | 1), ComposerKt.updateChangedFlags(this.changed2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
