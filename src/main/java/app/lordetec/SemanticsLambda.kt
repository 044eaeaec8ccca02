package app.lordetec

import j2.u_2
import j2.w_2

/**
 * Stateless singleton: every call forwards its argument unchanged to u_2.a.
 */
public object SemanticsLambda : (w_2) -> Unit {
  public override fun invoke(p1: w_2) {
    u_2.a(p1)
  }
}
