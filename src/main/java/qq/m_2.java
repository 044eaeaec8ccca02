/*
 * Records once, at class load, whether java.lang.ClassValue exists; any Throwable from the lookup
 * yields false.
 */
package qq;

public abstract class m_2 {
    public static final boolean a;

    static {
        boolean z;
        try {
            Class.forName("java.lang.ClassValue");
            z = true;
        } catch (Throwable unused) {
            z = false;
        }
        a = z;
    }
}
