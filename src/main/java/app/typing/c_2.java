/*
 * Interface whose a tests a pair of x0_2 values and returns a boolean.
 */
package app.typing;

import pp.x0_2;

public interface c_2 {
    boolean a(x0_2 first, x0_2 second);
}
