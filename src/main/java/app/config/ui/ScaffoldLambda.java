package app.config.ui;

import app.onboarding.UserSectionData;
import app.ui.components.ComposeComponentsKt;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Stores every argument of RoundedPanel, so invoking the lambda repeats that call exactly.
 */
public final class ScaffoldLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function2 content;
    public final float elevation;
    public final PaddingValues colors;
    public final kotlin.jvm.functions.Function3 onClick;
    public final UserSectionData title;
    public final kotlin.jvm.functions.Function3 onLongClick;
    public final boolean enabled;
    public final float padding;
    public final int version;
    public final int flags;

    /**
     * The parameter order matches the RoundedPanel argument order, not the field order. The two
     * kotlin.jvm.functions.Function3 handlers and the two floats share types, so swapping them compiles without error.
     */
    public ScaffoldLambda(UserSectionData title, Function2 content, androidx.compose.ui.Modifier modifier, float elevation, float padding, boolean enabled,
                          PaddingValues colors, kotlin.jvm.functions.Function3 onClick, kotlin.jvm.functions.Function3 onLongClick, int flags, int version) {
        super(2);
        this.title = title;
        this.content = content;
        this.modifier = modifier;
        this.elevation = elevation;
        this.padding = padding;
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
        this.version = version;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) a;
        int changed = ((Number) b).intValue();
        // The lowest flag bit is forced on before updateChangedFlags, for example 0 becomes 1. The version
        // value is passed through unchanged.
        ComposeComponentsKt.RoundedPanel(this.title, this.content, this.modifier, this.elevation, this.padding, this.enabled, this.colors,
                this.onClick, this.onLongClick, it, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.version);
        return Unit.INSTANCE;
    }
}
