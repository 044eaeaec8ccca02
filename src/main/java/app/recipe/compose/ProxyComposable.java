/*
 * Captures every argument of one ComponentsKt.Content call, plus four int masks, so that the same
 * call can be made again from a two-argument lambda. invoke ignores the incoming changed value and
 * calls Content with the captured values. It sets bit 1 on the first mask and passes the first
 * three masks through RecomposeScopeImplKt.updateChangedFlags. Nothing is recomputed, so each
 * replay uses exactly what the constructor received.
 */
package app.recipe.compose;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui4.ComponentsKt;

public final class ProxyComposable extends kotlin.jvm.internal.Lambda implements Function2 {
    public final String label;
    public final String contentDescription;
    public final float elevation;

    /**
     * Passed to Content as the same MutableState object, so any state it holds is read at call
     * time, not at capture time.
     */
    public final MutableState textStyle;
    public final boolean enabled;
    public final boolean checked;
    public final boolean loading;
    public final boolean visible;
    public final boolean focusable;
    public final PaddingValues backgroundColor;
    public final androidx.compose.ui.Modifier border;
    public final androidx.compose.ui.Modifier shadow;
    public final kotlin.jvm.functions.Function3 onValueChange;
    public final kotlin.jvm.functions.Function3 onLongClick;
    public final Function0 onClick;
    public final Function2 content;
    public final androidx.compose.ui.layout.ContentScale alignment;
    public final PaddingValues contentColor;
    public final PaddingValues disabledColor;
    /**
     * A ToggleValues and a DecayModel from this package, forwarded unchanged.
     */
    public final ToggleValues values;
    public final DecayModel timing;
    public final Function1 onStateChange;
    public final int style;
    public final int flagsChanged;
    public final int flagsChanged1;
    /**
     * The fields list defaultFlags before flagsChanged2, but the constructor takes flagsChanged2
     * first and invoke passes it first, so match these by name and not by position.
     */
    public final int defaultFlags;
    public final int flagsChanged2;

    /**
     * Parameters follow the argument order of ComponentsKt.Content, not the field order. Several
     * share a type: three PaddingValues colours, two androidx.compose.ui.Modifier values and two kotlin.jvm.functions.Function3 callbacks. Swapping any
     * pair still compiles and silently mixes them up.
     */
    public ProxyComposable(
            String label,
            boolean enabled,
            boolean checked,
            DecayModel timing,
            ToggleValues values,
            String contentDescription,
            boolean loading,
            boolean visible,
            Function0 onClick,
            Function2 content,
            MutableState textStyle,
            androidx.compose.ui.layout.ContentScale alignment,
            float elevation,
            androidx.compose.ui.Modifier border,
            boolean focusable,
            kotlin.jvm.functions.Function3 onValueChange,
            PaddingValues backgroundColor,
            PaddingValues contentColor,
            PaddingValues disabledColor,
            int style,
            androidx.compose.ui.Modifier shadow,
            kotlin.jvm.functions.Function3 onLongClick,
            Function1 onStateChange,
            int flagsChanged, int flagsChanged1, int flagsChanged2, int defaultFlags) {
        // Arity 2 matches invoke's two arguments, the composer and the changed value.
        super(2);
        // The assignments follow neither the field order nor the parameter order, so when adding a
        // parameter check that each field receives the parameter of the same name.
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.content = content;
        this.textStyle = textStyle;
        this.alignment = alignment;
        this.elevation = elevation;
        this.border = border;
        this.focusable = focusable;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.disabledColor = disabledColor;
        this.contentDescription = contentDescription;
        this.loading = loading;
        this.visible = visible;
        this.style = style;
        this.timing = timing;
        this.values = values;
        this.shadow = shadow;
        this.onValueChange = onValueChange;
        this.onLongClick = onLongClick;
        this.onStateChange = onStateChange;
        this.flagsChanged = flagsChanged;
        this.flagsChanged1 = flagsChanged1;
        this.flagsChanged2 = flagsChanged2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed value is unboxed and then dropped, so a non-Number throws here. The
        // masks sent to Content come only from the captured fields.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // flagsChanged is OR-ed with 1 before updateChangedFlags. The other two go through updateChangedFlags unchanged, and
        // defaultFlags is passed as is.
        ComponentsKt.Content(
                this.label, this.enabled, this.checked, this.timing, this.values, this.contentDescription,
                this.loading, this.visible, this.onClick, this.content, this.textStyle, this.alignment,
                this.elevation, this.border, this.focusable, this.onValueChange, this.backgroundColor,
                this.contentColor, this.disabledColor, this.style,
                this.shadow, this.onLongClick, this.onStateChange, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flagsChanged | 1), RecomposeScopeImplKt.updateChangedFlags(this.flagsChanged1),
                RecomposeScopeImplKt.updateChangedFlags(this.flagsChanged2), this.defaultFlags);
        // Content is called for its effect alone, so the lambda always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
