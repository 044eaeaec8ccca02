package app.recipe.compose;

import app.ui.compose.i1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w0.h1_2;
import w0.t_2;

import app.ui4.ComponentsKt;

/**
 * Re-runs ComponentsKt.Content with the arguments captured at construction. Arity 2 matches
 * invoke(composer, changed).
 */
public final class ProxyComposable extends kotlin.jvm.internal.Lambda implements Function2 {
    public final String label;
    public final String contentDescription;
    public final float elevation;

    public final h1_2 textStyle;
    public final boolean enabled;
    public final boolean checked;
    public final boolean loading;
    public final boolean visible;
    public final boolean focusable;
    public final i1_2 backgroundColor;
    public final i1.p_2 border;
    public final i1.p_2 shadow;
    public final kotlin.jvm.functions.Function3 onValueChange;
    public final kotlin.jvm.functions.Function3 onLongClick;
    public final Function0 onClick;
    public final Function2 content;
    public final b2.l_2 alignment;
    public final i1_2 contentColor;
    public final i1_2 disabledColor;
    public final ToggleValues values;
    public final DecayModel timing;
    public final Function1 onStateChange;
    public final int style;
    public final int flagsChanged;
    public final int flagsChanged1;
    public final int defaultFlags;
    public final int flagsChanged2;

    /**
     * Parameters follow the argument order of ComponentsKt.Content, not the field order. Several
     * share a type: three i1_2 colours, two i1.p_2 values and two kotlin.jvm.functions.Function3 callbacks. Swapping any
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
            h1_2 textStyle,
            b2.l_2 alignment,
            float elevation,
            i1.p_2 border,
            boolean focusable,
            kotlin.jvm.functions.Function3 onValueChange,
            i1_2 backgroundColor,
            i1_2 contentColor,
            i1_2 disabledColor,
            int style,
            i1.p_2 shadow,
            kotlin.jvm.functions.Function3 onLongClick,
            Function1 onStateChange,
            int flagsChanged, int flagsChanged1, int flagsChanged2, int defaultFlags) {
        super(2);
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
        // The incoming changed value is read but not used; only the stored flags are passed on.
        w0.n_2 composer = (w0.n_2) composerArg;
        ((Number) changedArg).intValue();
        // flagsChanged is OR-ed with 1 before t_2.m. The other two go through t_2.m unchanged, and
        // defaultFlags is passed as is.
        ComponentsKt.Content(
                this.label, this.enabled, this.checked, this.timing, this.values, this.contentDescription,
                this.loading, this.visible, this.onClick, this.content, this.textStyle, this.alignment,
                this.elevation, this.border, this.focusable, this.onValueChange, this.backgroundColor,
                this.contentColor, this.disabledColor, this.style,
                this.shadow, this.onLongClick, this.onStateChange, composer,
                t_2.m(this.flagsChanged | 1), t_2.m(this.flagsChanged1),
                t_2.m(this.flagsChanged2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
