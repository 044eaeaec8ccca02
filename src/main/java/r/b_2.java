/*
 * Iterator from the first node to the last; direction 0 walks forward.
 */
package r;

public final class b_2 extends e_2 {
    public final int i;

    public b_2(c_2 first, c_2 last, int direction) {
        this.i = direction;
        this.d = last;
        this.e = first;
    }
}
