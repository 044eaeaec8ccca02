/*
 * Abstract int holder in which d reads, b writes, and static c adds one, so 4 becomes 5.
 */
package qq;

public abstract class j1_2 {
    public static void c(j1_2 counter) {
        counter.b(counter.d() + 1);
    }

    public abstract Object a();

    public abstract void b(int value);

    public abstract int d();
}
