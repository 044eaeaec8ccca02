/*
 * Holds the suspended state of GuidesEmailViewModel.submitEmail, with fields for a view model and
 * a string, and re-enters submitEmail through u().
 */
package app.payment.guides;

import tech.torravel.fastingapp.ui.payment.guides.email.GuidesEmailViewModel;

public final class GuidesEmailContinuation extends cn.c_2 {
    public GuidesEmailViewModel L$0;
    public String L$1;
    public int label;
    public final /* synthetic */ GuidesEmailViewModel this$0;
    public Object result;

    public GuidesEmailContinuation(GuidesEmailViewModel guidesEmailViewModel, an.c_2 completion) {
        super(completion);
        this.this$0 = guidesEmailViewModel;
    }

    @Override
    public final Object u(Object outcome) {
        this.result = outcome;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the low bits; label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return GuidesEmailViewModel.submitEmail(this.this$0, null, this);
    }
}
