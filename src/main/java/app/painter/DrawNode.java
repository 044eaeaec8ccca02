/*
 * Modifier node contract with one draw callback taking the scope.
 */
package app.painter;

import ui.modifier.n_2;

public interface DrawNode extends n_2 {
    void draw(q1.e_2 scope);
}
