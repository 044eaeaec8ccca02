package app.billing3;

import java.util.List;

public final class CollectContinuation extends cn.c_2 {
    public int stateBits;
    public Object result;
    public List list;
    public final YearlyDiscountValidator validator;

    public CollectContinuation(YearlyDiscountValidator yearlyDiscountValidator, an.c_2 $completion) {
        super($completion);
        this.validator = yearlyDiscountValidator;
    }

    @Override
    public final Object u(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.validator.resolveSubscriptions(null, this);
    }
}
