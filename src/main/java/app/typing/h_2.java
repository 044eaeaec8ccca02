/*
 * Abstract class whose a maps an sp.f_2 to a b0_2.
 */
package app.typing;

import pp.b0_2;

public abstract class h_2 {
    public abstract b0_2 a(sp.f_2 type);
}
