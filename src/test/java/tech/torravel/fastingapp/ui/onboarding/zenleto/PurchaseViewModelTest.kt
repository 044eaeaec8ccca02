package tech.torravel.fastingapp.ui.onboarding.zenleto

import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import tech.torravel.fitapps_zenleto.data.model.ScreenDataApiModel
import tech.torravel.fitapps_zenleto.data.model.ZenletoFlowApiModel

// The manifest's App hosts OnboardingActivity; ViewModelC gives it PurchaseViewModel, whose creation starts
// initPurchase: PurchaseConflictSyncInteractor first asks Play Billing for the store's purchases.
@RunWith(RobolectricTestRunner::class)
class PurchaseViewModelTest {

    @Test
    fun creatingTheViewModelStartsThePurchaseSync() {
        val activity = openOnboarding(ZenletoFlowApiModel("test_flow", listOf(ScreenDataApiModel("ob_goal")))).get()
        ShadowLog.clear()
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE)

        ViewModelProvider(activity)[PurchaseViewModel::class.java]
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric has no Play Store: the billing client's setup starts and finds no service, so the sync
        // stops there and the user stays unpaid.
        val billingLog = ShadowLog.getLogsForTag("BillingClient").map { it.msg }
        assertTrue(billingLog.toString(), "Starting in-app billing setup." in billingLog)
    }
}
