/*
 * Bundles unrelated zero-argument callbacks into one function object whose invoke casts the
 * captured object to whatever type the chosen branch needs, so a kind paired with the wrong target
 * fails with ClassCastException.
 */
package app.hilt.fragment

import app.meal3.PlanReadyScreenConfig
import app.profile.reminders.IntervalPickerDialogFragment
import app.selector.SelectGroupPresenter
import app.selector.SingleSelectorCallback
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Lambda
import tech.torravel.fastingapp.ui.onboarding.zenleto.plan_ready.PlanReadyFragment
import selection.MultiSelectorCallback
import selection.SelectionAdapter
import ui.selector.BaseSelectorFragment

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

  public override fun invoke(): Any? {
    when (kind) {
      3 -> {
        val fragment = target as BaseSelectorFragment<*>
        // The multi-select interface is checked first, so a host implementing both callback
        // interfaces gets a SelectionAdapter.
        return if (fragment.selectorHost is MultiSelectorCallback<*>) {
          @Suppress("UNCHECKED_CAST")
          SelectionAdapter(fragment.selectorHost as MultiSelectorCallback<Any?>)
        } else if (fragment.selectorHost is SingleSelectorCallback<*>) {
          @Suppress("UNCHECKED_CAST")
          SelectGroupPresenter(fragment.selectorHost as SingleSelectorCallback<Any>)
        } else {
          throw IllegalStateException(
"Fragment should be extended from MultiSelectorController.Callback<*> or SingleSelectorController.Callback<*> interface".toString()
          )
        }
      }

      2 -> {
        val fragment = target as PlanReadyFragment
        // Yields false only when withButton is explicitly false; a null screen data, config or
        // flag all give true.
        return (fragment.getScreenData()?.screenConfig as PlanReadyScreenConfig?)?.withButton != false
      }

      13 -> {
        val fragment = target as IntervalPickerDialogFragment
        // requireArguments throws when the fragment has no arguments; a missing key returns null.
        return fragment.requireArguments().getString("arg_current_value")
      }

      20 -> {
        (target as Snackbar).dismiss()
      }
    }
    // Kind 20 and any unmatched kind fall through to here.
    return Unit
  }
}
