/*
 * Function of one argument that turns a number's int value into text, left-padded with '0' to at
 * least two characters; KIND_ZERO and KIND_ONE produce the same output.
 */
package timepicker2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ZeroPadTwoDigits extends Lambda implements Function1 {
    public static final ZeroPadTwoDigits KIND_ZERO = new ZeroPadTwoDigits(0);
    public static final ZeroPadTwoDigits KIND_ONE = new ZeroPadTwoDigits(1);
    public final int kind;

    public ZeroPadTwoDigits(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String padded;
        switch (kind) {
            case 0: {
                // intValue truncates, so 7 and 7.9 both give "07", while 123 passes through
                // unchanged as "123".
                padded = StringsKt.padStart(String.valueOf(((Number) value).intValue()), 2, '0');
                break;
            }
            default: {
                padded = StringsKt.padStart(String.valueOf(((Number) value).intValue()), 2, '0');
                break;
            }
        }
        return padded;
    }
}
