package tech.torravel.fastingapp.ui.rate_us

import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.download.Priority
import app.message.RateUsDestination
import app.prefs2.CaloriesPreferences
import com.google.android.play.core.review.testing.FakeReviewManager
import feedback.FeedbackType
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.nps.NpsDialog
import tech.torravel.fastingapp.ui.main.hostMainGraph
import tech.torravel.fastingapp.ui.main.openAuthActivity
import tech.torravel.fastingapp.ui.main.queuePopup

// The popup queue opens the rate-us dialog as the dashboard queues it for the RateUs launch action
// (RateUsDestination at HIGH priority): RateUsDialog, injected through its Hilt base, gets RateUsViewModel from
// ViewModelC (id 90), which counts the show, clears the need-to-show flag in the app's preferences and asks Play's
// ReviewManager for the review ahead of time. A star rating enables Continue, which RateUsButtonClickListener handles.
@RunWith(RobolectricTestRunner::class)
class RateUsDialogTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val component get() = app.componentHolder.generatedComponent() as AppComponent2
    private lateinit var host: NavHostFragment

    // Four stars or more: the user's answer is kept as positive, Play's review flow (its FakeReviewManager in place
    // of the Play Store service Robolectric lacks) is launched, and the dialog closes when it ends.
    @Test
    fun aHighRatingLaunchesThePlayReview() {
        val review = FakeReviewManager(app)
        AppComponent2::class.java.getDeclaredField("unusedDependencyProvider").apply { isAccessible = true }
            .set(component, Provider { review })
        val dialog = openRateUs()

        dialog.binding.ratingBar.rating = 5
        assertEquals(true, dialog.binding.btnContinue.isEnabled)
        dialog.binding.btnContinue.performClick()
        waitFor { host.childFragmentManager.fragments.none { it is RateUsDialog } }
        val prefs = component.appPreferences.get() as CaloriesPreferences
        waitFor { runBlocking { prefs.rateUsSuccessful.get() } }
    }

    // Fewer stars: the dialog closes and queues the feedback survey (NpsDialog of the RATE_US type with the rating)
    // on the activity's popup queue, which MainActivity starts.
    @Test
    fun aLowRatingOpensTheFeedbackSurvey() {
        val dialog = openRateUs()

        dialog.binding.ratingBar.rating = 2
        dialog.binding.btnContinue.performClick()
        waitFor { host.childFragmentManager.fragments.none { it is RateUsDialog } }
        runBlocking { dialog.popupManager.startLoaders() }
        waitFor { host.childFragmentManager.fragments.any { it is NpsDialog && it.view != null } }
        val survey = host.childFragmentManager.fragments.filterIsInstance<NpsDialog>().single().requireArguments()
        assertEquals(FeedbackType.RATE_US, survey.getSerializable("type"))
        assertEquals(2, survey.getInt("rating"))
    }

    private fun openRateUs(): RateUsDialog {
        val activity = openAuthActivity().get()
        host = hostMainGraph(activity)
        val navController = host.navController

        queuePopup(navController, RateUsDestination(Priority.HIGH))
        waitFor { host.childFragmentManager.fragments.any { it is RateUsDialog && it.view != null } }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RateUsDialog>().single()
        val prefs = component.appPreferences.get() as CaloriesPreferences
        waitFor { runBlocking { prefs.rateUsShowCount.get() == 1 && !prefs.rateUs.get() } }
        assertEquals(false, dialog.binding.btnContinue.isEnabled)
        return dialog
    }

    private fun waitFor(done: () -> Boolean) = assertEquals(true, waitUntil(done = done))
}
