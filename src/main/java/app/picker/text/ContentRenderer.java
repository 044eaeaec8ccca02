/*
 * Packages the fifteen values given to its constructor so that a later two-argument call can
 * replay them into ViewBindings.renderContent. The first call argument is cast to w0.n_2 and
 * passed on as the composer, and the second is only unboxed as a Number. Nothing is computed here,
 * so every captured value reaches renderContent as stored, apart from the two change values, which
 * go through w0.t_2.m.
 */
package app.picker.text;

import app.ui.ViewBindings;

import app.ui.compose.i1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l2.j0_2;

public final class ContentRenderer extends Lambda implements Function2 {
    public final long $alignment;
    public final long $autoSumOfAllIncomes;
    public final long $annualIncome;
    public final float $addOn;
    public final int $changed;
    public final int $changed1;
    public final Renderable $content;
    public final j0_2 $density;
    public final int $$default;
    public final i1.b_2 $fontSize;
    public final i1_2 $glassVariant;
    public final jn.l_2 $guide;
    public final jn.l_2 $income;
    public final i1.p_2 $modifier;
    public final PickerStyle $single;

    public ContentRenderer(Renderable renderable, j0_2 density, i1.p_2 modifier, i1_2 glassVariant, long j, long j2, long j3, float f, PickerStyle pickerStyle, i1.b_2 fontSize, jn.l_2 action, jn.l_2 action2, int i, int i2, int i3) {
        super(2);
        this.$content = renderable;
        this.$density = density;
        this.$modifier = modifier;
        this.$glassVariant = glassVariant;
        this.$alignment = j;
        this.$autoSumOfAllIncomes = j2;
        this.$annualIncome = j3;
        this.$addOn = f;
        this.$single = pickerStyle;
        this.$fontSize = fontSize;
        this.$guide = action;
        this.$income = action2;
        this.$changed = i;
        this.$changed1 = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        w0.n_2 composer = (w0.n_2) obj;
        ((Number) obj2).intValue();
        // $changed is ORed with 1, so its lowest bit is always set before w0.t_2.m sees it; for
        // example, a captured 4 arrives as 5. $changed1 goes to w0.t_2.m unchanged, and $$default
        // is passed as is.
        ViewBindings.renderContent(this.$content, this.$density, this.$modifier, this.$glassVariant, this.$alignment, this.$autoSumOfAllIncomes, this.$annualIncome, this.$addOn, this.$single, this.$fontSize, this.$guide, this.$income, composer, w0.t_2.m(this.$changed | 1), w0.t_2.m(this.$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
