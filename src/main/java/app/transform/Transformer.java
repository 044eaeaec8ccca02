/*
 * One operation: turns a g0_2 model into a g0_2, given an l_2.
 */
package app.transform;

import ob.l_2;

import rb.g0_2;

public interface Transformer {
   g0_2 apply(g0_2 inputModel, l_2 profile);
}
