package tech.torravel.fastingapp.ui.profile

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.coroutines.SaveFastingSession
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.media2.ImageSource
import app.prefs3.FastingStartTimeStore
import app.recipe.UserRepository
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import java.io.File
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fastingapp.ui.main.openAuthActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dashboard3.StatisticFragment
import app.fasting.ui2.MainTab
import org.junit.After
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.nodes
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.openTab
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import tech.torravel.fastingapp.ui.main.tabs

// The profile as the user reaches it: MainActivity through the manifest's App, the main tabs' statistics tab (openTab),
// then its title's profile button (StatisticViewModel's MoveToProfileAction: EffectHandlerAdapter kind 23 follows
// main_nav_graph's action_to_profile). Its Hilt base HiltViewBindingFragment is injected through the fragment component
// and ViewModelC gives it ProfileViewModel (id 15) over the app's database. The rows' tests host it in AuthActivity.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class ProfileFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    private lateinit var controller: ActivityController<*>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeScreen(controller)

    private fun openProfile(): ProfileFragment {
        val fragment = ProfileFragment()
        controller = openAuthActivity().apply { get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow() }
        return fragment
    }

    // The statistics tab's profile button: its one button without a text above the week's arrows.
    private fun openProfileFromTheTabs(): ProfileFragment {
        val main = openTab(MainTab.STATISTIC).also { controller = it }
        val statistics = tabs(mainHost(main)).filterIsInstance<StatisticFragment>().single()
        click(nodes(statistics.requireView()).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null }.minBy { it.boundsInRoot.top })
        idleUntil(main.get()) { mainHost(main).childFragmentManager.primaryNavigationFragment is ProfileFragment }
        return mainHost(main).childFragmentManager.primaryNavigationFragment as ProfileFragment
    }

    // Longest and total come from UserStatisticsLoader, which each profile emission starts: 16 h, and 16 h + 14 h; the
    // cancel-subscription row shows (the flag's default makes it available) with its address loaded.
    @Test
    fun showsTheUsersNameAndTheCountLongestAndTotalOfTheirFasts() {
        val component = app.componentHolder.generatedComponent() as AppComponent2
        val fasts = component.repository.get() as FastingPlansChecker
        runBlocking {
            (component.fastingPlanSubject.get() as UserRepository).saveUser(UserApiModel(
                7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
                false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, null,
            ))
            val save = SaveFastingSession(FastingStartTimeStore(app), fasts, LiquidMapper(1))
            val start = LocalDateTime.of(2026, 3, 1, 20, 0)
            save.recordFast(start, start.plusHours(16), 3)
            save.recordFast(start.plusDays(1), start.plusDays(1).plusHours(14), 3)
        }
        val fragment = openProfileFromTheTabs()

        // The user and the figures come from Room on its own executor and reach the views on the main looper.
        val shown = { with(fragment.binding) { listOf(avatarNameTextView, successfulFastingsCountTextView, dailyGoalTextView, totalFastingTextView).map { it.text.toString() } + itemCancelSubscription.isVisible.toString() } }
        val expected = listOf("Ann", "2", "16 Hour", "30 Hour", "true")
        val deadline = System.currentTimeMillis() + 60_000
        while (shown() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(expected, shown())
    }

    // The reminders row follows main_nav_graph's action_profile_to_reminders; the graph's fragments and
    // dialogs are only recorded, not made.
    @Test
    fun theRemindersRowOpensTheReminderSettings() {
        val fragment = openProfile()
        val navController = NavHostController(fragment.requireContext())
        listOf("fragment", "dialog").forEach { name ->
            navController.navigatorProvider.addNavigator(name, object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination(name)
            })
        }
        navController.setGraph(R.navigation.main_nav_graph)
        navController.navigate(R.id.action_to_profile)
        Navigation.setViewNavController(fragment.requireView(), navController)

        fragment.binding.itemReminders.performClick()

        assertEquals(R.id.reminders, navController.currentDestination!!.id)
    }

    // ChoosePhotoDialog's remove answer (its third choice, next to camera and gallery) deletes the saved photo
    // and brings back the setup hint.
    @Test
    fun removingThePhotoDeletesItAndShowsTheSetupHint() {
        val fragment = openProfile()
        val photo = File(fragment.avatarFilePath).apply { writeBytes(byteArrayOf(1)) }
        fragment.binding.ivSetupPhoto.isVisible = false

        fragment.parentFragmentManager.setFragmentResult("key_choose_photo", bundleOf("key_action" to ImageSource.REMOVE))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(photo.exists())
        assertTrue(fragment.binding.ivSetupPhoto.isVisible)
    }

    // ChoosePhotoDialog's camera answer opens the camera (TakePicturePreview); its picture becomes the saved photo.
    @Test
    fun theCamerasPictureIsSavedAsThePhoto() {
        val fragment = openProfile()
        val photo = File(fragment.avatarFilePath).apply { delete() }

        fragment.parentFragmentManager.setFragmentResult("key_choose_photo", bundleOf("key_action" to ImageSource.CAMERA))
        shadowOf(Looper.getMainLooper()).idle()
        val activity = shadowOf(fragment.requireActivity())
        val camera = activity.peekNextStartedActivityForResult()
        val picture = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        activity.receiveResult(camera.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("data", picture))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(photo.length() > 0)
    }
}
