/*
 * Writes values collected from flows onto the user field screen's views, and the index picks which
 * branch handles each value. Index 0 takes a Boolean that enables the continue button. Index 1
 * takes a nullable error text, shown only while the input holds a value. Any other index takes the
 * user: it builds imperial and metric tabs when the input has unit labels, then selects the tab
 * that matches the user's units. Each emit first checks that the coroutine is still active, so a
 * cancelled collection touches no views.
 */
package app.ui.userfield

import android.view.View
import app.binding.ObUserFieldBinding
import app.meal3.MutableUser
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.onboarding.zenleto.user_field.UserFieldFragment
import units.UnitSystem as Units

internal class UserFieldCollector(
    private val fragment: UserFieldFragment,
    private val index: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Throws CancellationException once the collecting coroutine is cancelled, before any view
        // is changed.
        currentCoroutineContext().ensureActive()
        when (index) {
            0 -> {
                val isValid = value as Boolean
                val b = fragment.binding as ObUserFieldBinding
                val continueBtn = b.btnContinue
                continueBtn.isEnabled = isValid
            }
            1 -> {
                val error = value as String?
                if (error != null) {
                    if (fragment.inputField.hasValue()) {
                        val b = fragment.binding as ObUserFieldBinding
                        val txtError = b.txtError
                        txtError.setText(error)
                        b.txtError.visibility = View.VISIBLE
                        return
                    }
                }
                val txtError = (fragment.binding as ObUserFieldBinding).txtError
                txtError.visibility = View.GONE
            }
            else -> {
                val user = value as MutableUser
                val helper = fragment.inputField.getUnitLabels()
                if (helper != null) {
                    val b = fragment.binding as ObUserFieldBinding
                    val tabLayout = b.tabLayoutUnits
                    val imperialTab = tabLayout.newTab()
                    imperialTab.setText(helper.getImperialName())
                    imperialTab.tag = Units.IMPERIAL
                    val metricTab = tabLayout.newTab()
                    metricTab.setText(helper.getMetricName())
                    metricTab.tag = Units.METRIC

                    tabLayout.addTab(imperialTab)
                    tabLayout.addTab(metricTab)
                    b.layoutUnits.visibility = View.VISIBLE
                } else {
                    (fragment.binding as ObUserFieldBinding).layoutUnits.visibility = View.INVISIBLE
                }
                val unitSystem = user.units
                val b = fragment.binding as ObUserFieldBinding
                val tabLayout = b.tabLayoutUnits
                val observer = fragment.valueObserver
                // Detach the listener so selecting the current units tab does not trigger a conversion
                tabLayout.removeOnTabSelectedListener(observer)
                val limit = tabLayout.tabCount
                // Selects each tab whose tag equals the user's units; tags are the IMPERIAL or
                // METRIC values set above, and a null tab is skipped.
                for (i in 0..limit) {
                    val tab = tabLayout.getTabAt(i)
                    val tag = tab?.tag as Units?
                    if (tag == unitSystem && tab != null) {
                        tab.select()
                    }
                }
                // Reattached only after the selection, so later taps by the user reach the
                // conversion listener again.
                tabLayout.addOnTabSelectedListener(observer)
            }
        }
    }
}
