package app.ui7;

import app.views.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every ViewBindings.TextField argument so the call can be made later with the composer
 * passed in at call time.
 */
public final class TextFieldContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final String text;
    public final androidx.compose.ui.graphics.painter.Painter style;
    public final Function0 onDone;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape shape;
    public final androidx.compose.foundation.layout.PaddingValues colors;
    public final long color;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final long minWidth;
    public final long maxWidth;
    public final long padding;
    public final int changed;
    public final int changed2;
    public final int defaultFlags;

    public TextFieldContent(String str, androidx.compose.ui.graphics.painter.Painter painterResource, Function0 function0, androidx.compose.ui.Modifier modifier2, boolean z, androidx.compose.ui.graphics.Shape shape, androidx.compose.foundation.layout.PaddingValues border, long j, androidx.compose.ui.text.TextStyle textStyle, long j2, long j3, long j4, int i, int i2, int i3) {
        super(2);
        this.text = str;
        this.style = painterResource;
        this.onDone = function0;
        this.modifier = modifier2;
        this.enabled = z;
        this.shape = shape;
        this.colors = border;
        this.color = j;
        this.textStyle = textStyle;
        this.minWidth = j2;
        this.maxWidth = j3;
        this.padding = j4;
        this.changed = i;
        this.changed2 = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a androidx.compose.runtime.Composer. The second must be a Number: its value is ignored,
        // but the cast still throws on any other type.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Only changed gets bit 0 forced on. changed2 goes through updateChangedFlags without it, and
        // defaultFlags is passed as stored.
        ViewBindings.TextField(this.text, this.style, this.onDone, this.modifier, this.enabled, this.shape, this.colors, this.color, this.textStyle, this.minWidth, this.maxWidth, this.padding, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
