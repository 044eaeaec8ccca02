package tech.torravel.fastingapp.ui.profile.manage_subscription

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.entity.UserEntity
import app.recipe.UserRepository
import common.BaseDao
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.profile.ProfileFragment
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment
import tech.torravel.fastingapp.ui.profile.personal.PersonalViewModel
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.hostMainGraph

// main_nav_graph started at the profile in a Hilt activity (AuthActivity), through the manifest's App: for a stored
// user who pays on Android, the personal screen's delete-data button takes action_personal_to_manage_subscriptions to
// ManageSubscriptionFragment on its Hilt base, with ManageSubscriptionViewModel from ViewModelC (id 106); its manage
// row opens the Play store's subscription page for the user's product (EffectHandlerAdapter kind 13).
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionFragmentTest {

    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theManageRowOpensThePlaySubscriptionPageOfTheUsersProduct() {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val users = (app.componentHolder.generatedComponent() as AppComponent2).fastingPlanSubject.get() as UserRepository
        runBlocking {
            val user = users.saveUser(UserApiModel(
                7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
                true, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, "android", false, false, false, null, null, null, null,
            ))
            (users.database.userDao() as BaseDao<UserEntity>).update(user.copy(skuProductName = "premium_annual"))
        }
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val host = hostMainGraph(controller.get(), R.id.profile)
        val fragments = host.childFragmentManager
        await { fragments.primaryNavigationFragment as? ProfileFragment }!!.binding.itemPersonalDetails.performClick()
        val personal = await { fragments.primaryNavigationFragment as? PersonalFragment }!!
        // The view model checks the user's payment platform and product once it has loaded the user.
        val personalModel = ViewModelProvider(personal)[PersonalViewModel::class.java]
        val checked = PersonalViewModel::class.java.getDeclaredField("hasAndroidSubscription").apply { isAccessible = true }
        await { (checked.get(personalModel) as Boolean).takeIf { it } }

        personal.binding.btnDeleteData.performClick()
        val screen = await { fragments.primaryNavigationFragment as? ManageSubscriptionFragment }!!
        // The page's address loads when the view model starts; a tap before that is dropped, so tap until it opens.
        val started = await {
            node(screen.requireView(), "Manage subscription manage")?.let(::click)
            // AuthActivity opens MainActivity for the stored user first; the page is the view intent after it.
            generateSequence { shadowOf(controller.get()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        }

        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=premium_annual&package=fasteasy.dailyburn.fastingtracker",
            started?.dataString,
        )
    }
}
