package app.lordetec

import j2.u_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Stateless singleton: every call forwards its argument unchanged to u_2.a.
 */
public object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
  public override fun invoke(p1: SemanticsPropertyReceiver) {
    u_2.a(p1)
  }
}
