/*
 * Interface extending nq.b_2 that returns an nq.b_2 array from b and exposes e.
 */
package qq;

public interface f0_2 extends nq.b_2 {
    nq.b_2[] b();

    void e();
}
