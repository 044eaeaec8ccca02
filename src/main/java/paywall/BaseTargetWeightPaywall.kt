/*
 * Base class for paywall delegates. It gets a BillingViewModel from the host fragment through the
 * supplied factory. Subclasses provide the purchase and restore event sources, trial availability
 * and the success and failure callbacks, and may override onReset. showTargetWeight writes the
 * user's target weight into a TextView returned by targetWeightViewProvider. That provider must be
 * set before the call, or the method does nothing.
 */
package paywall

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.fragment.app.viewModels
import billing.BillingViewModel
import app.billing.sync.PaymentViewModelFactory
import delegate.ComposableLambdaFactory
import fasteasy.dailyburn.fastingtracker.R
import gq.e_2
import java.math.RoundingMode
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.Flow
import app.meal3.MutableUser
import app.meal3.ScreenData
import app.settings.ConflictReport
import app.flow2.PurchaseFlow
import app.paywall.ui.BaseUnlockFragment
import user.LinkSource
import user.UnitSystem
import util.AppUtils

abstract class BaseTargetWeightPaywall(
    fragment: BaseUnlockFragment,
    billingViewModelFactory: PaymentViewModelFactory,
    val product: ScreenData?
) : ComposableLambdaFactory() {

    val viewModel: BillingViewModel by fragment.viewModels { billingViewModelFactory }
    /**
     * The provider is called on every showTargetWeight call; a null provider, or one that returns
     * null, makes that call a no-op.
     */
    var targetWeightViewProvider: Function0<TextView?>? = null
    var isTargetWeightShown = false

    abstract fun getPurchaseEvents(): Flow<Any?>

    abstract fun getRestoreEvents(): e_2<*>

    abstract fun isTrialAvailable(): Boolean

    abstract fun onPurchaseFailure()

    abstract fun onPurchaseSuccess(purchase: ConflictReport)

    open fun onReset() {
    }

    fun showTargetWeight(context: Context, user: LinkSource) {
        val tv = targetWeightViewProvider?.invoke()
        if (tv == null) {
            return
        }
        if (user.targetWeight == null) {
            // 8 is View.GONE, which hides the label when the user has no target weight.
            tv.setVisibility(8)
            return
        }
        val screen = product?.screen
        // True when there is no screen or the screen is not UNLOCK_C4; this flag only decides
        // whether the bold spans are applied.
        val isKg = if (screen == null) {
            true
        } else {
            screen.id != PurchaseFlow.UNLOCK_C4.id
        }
        tv.setVisibility(0)
        val roundOneFraction = AppUtils.roundToScale(user.targetWeight!!, 2, RoundingMode.HALF_UP)
        // Whole values drop the fraction: 70.0 is shown as "70", while 70.5 stays "70.5".
        val weightText = if (roundOneFraction % 1.0 == 0.0) {
            roundOneFraction.toInt().toString()
        } else {
            roundOneFraction.toString()
        }
        // A MutableUser with isStone set overrides the unit system, so the name "STONE" matches
        // neither enum name below.
        val unitName = if (user is MutableUser && user.isStone) {
            "STONE"
        } else {
            user.units.name
        }
        // Units are matched by enum name; any name other than METRIC or IMPERIAL, including
        // "STONE", gets the stone label.
        val unitText = if (unitName == UnitSystem.METRIC.name) {
            context.getString(R.string.units_metric_kg)
        } else if (unitName == UnitSystem.IMPERIAL.name) {
            context.getString(R.string.units_lb)
        } else {
            context.getString(R.string.units_st)
        }
        val description = StringBuilder(context.getString(R.string.paywall_your_target_weight_is)).append(' ').append(weightText).append(' ').append(unitText)
        val builder = SpannableStringBuilder(description)
        if (isKg) {
            // StyleSpan(1) is Typeface.BOLD, so the number and unit are bolded within the
            // sentence.
            AppUtils.setSpanOnText(builder, weightText, StyleSpan(1))
            AppUtils.setSpanOnText(builder, unitText, StyleSpan(1))
        }
        tv.setText(builder)
    }
}
