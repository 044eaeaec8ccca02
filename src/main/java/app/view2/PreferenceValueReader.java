/*
 * Reads one SharedPreferences entry by key when invoked, with classId choosing the type: a decoded
 * String, a boolean, a float, an int, a long or a raw String.
 */
package app.view2;

import android.content.SharedPreferences;

import app.runtime.LambdaBase;
import app.runtime.ReflectionFactory;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class PreferenceValueReader extends LambdaBase implements Function0 {
    public final int $r8$classId;
    public final /* synthetic */ String $key;
    public final /* synthetic */ SharedPreferences $this_read;

    public /* synthetic */ PreferenceValueReader(SharedPreferences sharedPreferences, String str, int i) {
        super(0);
        this.$r8$classId = i;
        this.$this_read = sharedPreferences;
        this.$key = str;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        SharedPreferences sharedPreferences = this.$this_read;
        String str = this.$key;
        switch (i) {
            case 0:
                // String values pass through PreferenceDecoder with a null argument and the Kotlin
                // class of String.
                return PreferenceDecoder.decode(sharedPreferences, null, str, ReflectionFactory.instance.getKotlinClass(String.class));
            case 1:
                // Missing keys give fixed defaults: false here and -1 for float, int and long, so
                // a stored -1 reads the same as an absent key.
                return Boolean.valueOf(sharedPreferences.getBoolean(str, false));
            case 2:
                return Float.valueOf(sharedPreferences.getFloat(str, -1.0f));
            case 3:
                return Integer.valueOf(sharedPreferences.getInt(str, -1));
            case 4:
                return Long.valueOf(sharedPreferences.getLong(str, -1L));
            default:
                // Any classId outside 0 to 4 returns the raw string, or null when the key is
                // absent.
                return sharedPreferences.getString(str, null);
        }
    }
}
