package app.hilt.fragment

import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Lambda

// Shared function object: [kind] selects which action runs on the captured [target].
class SwitchLambda(
  kind: Int,
  target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
  private val kind: Int

  private val target: Any?

  init {
    this.kind = kind
    this.target = target
  }

  /**
   * Branches that only perform an action fall through and return Unit; the rest return their
   * value. A target whose type doesn't match its kind fails the cast with ClassCastException.
   */
  public override fun invoke(): Any? {
    when (kind) {
      20 -> {
        (target as Snackbar).dismiss()
      }
    }
    return Unit
  }
}
