/*
 * Interface extending sp.k_2 whose D maps two sp.g_2 values to a p1_2.
 */
package app.typing;

import pp.p1_2;

public interface b_2 extends sp.k_2 {
    p1_2 D(sp.g_2 first, sp.g_2 second);
}
