/*
 * Holds one final nq.b_2 reference passed to its constructor.
 */
package qq;

public final class k_2 {
    public final nq.b_2 a;

    public k_2(nq.b_2 ref) {
        this.a = ref;
    }
}
