/*
 * Lazily reads a timestamp stored as epoch milliseconds under a key in SharedPreferences and
 * converts it with DateUtils, returning the supplied default when nothing usable is stored.
 */
package app.view2;

import android.content.SharedPreferences;

import app.runtime.LambdaBase;
import app.sync4.DateUtils;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class Flow2 extends LambdaBase implements Function0 {
    public final Object $default;
    public final int $r8$classId;
    public final /* synthetic */ String $key;
    public final /* synthetic */ SharedPreferences $this_read;

    public /* synthetic */ Flow2(SharedPreferences sharedPreferences, String str, Object obj, int i) {
        super(0);
        this.$r8$classId = i;
        this.$this_read = sharedPreferences;
        this.$key = str;
        this.$default = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        Object obj = this.$default;
        String str = this.$key;
        SharedPreferences sharedPreferences = this.$this_read;
        switch (i) {
            case 0:
                // classId 0 yields a date. Because -1 is the missing-key default, a stored -1 also
                // returns the default; a stored 86400000 goes to epochMillisToLocalDate(86400000).
                long j = sharedPreferences.getLong(str, -1L);
                if (j != -1) {
                    return DateUtils.epochMillisToLocalDate(j);
                }
                return obj;
            default:
                // Any other classId yields a date-time, with the same -1 test.
                long j2 = sharedPreferences.getLong(str, -1L);
                if (j2 != -1) {
                    return DateUtils.epochMillisToLocalDateTime(j2);
                }
                return obj;
        }
    }
}
