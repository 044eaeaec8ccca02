/*
 * Holds the arguments for one of three text composables and draws it later. The constructor used
 * sets kind: int, int, String gives 0 (iconWithLabel); String, int, int gives 1
 * (showWeightedText); AnnotatedString gives 2 (titleText). invoke ignores its int argument and
 * render ignores i2; only the stored values reach the target call.
 */
package app.bodystatus2;

import ui.modifier.Modifier;

import kn.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l2.AnnotatedString;

import app.ui4.ComponentsKt;

import w0.Composer;

public final class SwitchableComposable extends Lambda implements Function2 {
    public final int arg1;
    public final int arg2;
    /**
     * Stored change bits; render passes them on with bit 0 forced on.
     */
    public final int changed;
    public final int defaultMask;
    public final Modifier modifier;
    public final CharSequence text;
    /**
     * Only the constructors assign this. Kinds 0 and 1 cast text back to String and kind 2 casts
     * it to AnnotatedString, so text must match its kind.
     */
    public final int kind;

    /**
     * Signature (int, int, String, ...) selects kind 0 and needs a String, so the later cast
     * succeeds.
     */
    public SwitchableComposable(int arg1, int arg2, String str, Modifier modifier, int changed, int defaultMask) {
        super(2);
        this.kind = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.text = str;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Signature (String, int, int, ...) selects kind 1. Parameter order alone separates it from
     * the kind 0 constructor.
     */
    public SwitchableComposable(String text, int arg1, int i2, Modifier modifier, int changed, int defaultMask) {
        super(2);
        this.kind = 1;
        this.text = text;
        this.arg1 = arg1;
        this.arg2 = i2;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Signature (AnnotatedString, ...) selects kind 2, the only kind whose text is not a String.
     */
    public SwitchableComposable(AnnotatedString text, Modifier modifier, int arg1, int i2, int changed, int defaultMask) {
        super(2);
        this.kind = 2;
        this.text = text;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg2 = i2;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i2) {
        switch (this.kind) {
            case 0:
                // changed | 1 sets the low bit before w0.t_2.m runs, e.g. 0x30 becomes 0x31.
                ComponentsKt.iconWithLabel(this.arg1, this.arg2, w0.t_2.m(this.changed | 1), this.defaultMask, composer, this.modifier, (String) this.text);
                break;
            case 1:
                ComponentsKt.showWeightedText(this.arg1, this.arg2, w0.t_2.m(this.changed | 1), this.defaultMask, composer, this.modifier, (String) this.text);
                break;
            default:
                // titleText takes the composer and the adjusted bits in a different argument order
                // from the two other targets.
                ComponentsKt.titleText((AnnotatedString) this.text, this.modifier, this.arg1, this.arg2, composer, w0.t_2.m(this.changed | 1), this.defaultMask);
                break;
        }
    }
}
