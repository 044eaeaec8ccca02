package app.mealplan4

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.shared.AppUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import fasteasy.dailyburn.fastingtracker.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.fasting.service.QuasaBex
import tech.torravel.fastingapp.ui.main.BottomNavigationFragment
import tech.torravel.fastingapp.ui.main.MainActivity

// How the meal-plan and recipe tests reach the meal-plan tab, as the user does: MainActivity (its fasting service
// bound), the loading screen, the main tabs, then a tap on the meal-plan tab. The backend is the local server on
// port, read when App builds its graph.
internal fun openMealPlanTab(port: Int): ActivityController<MainActivity> {
    System.setProperty("backend.baseUrl", "http://127.0.0.1:$port/")
    val app: App = ApplicationProvider.getApplicationContext()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
    val service = Robolectric.buildService(QuasaBex::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, QuasaBex::class.java), service.onBind(Intent()))
    ShadowChoreographer.setPaused(true)
    val controller = Robolectric.buildActivity(MainActivity::class.java, AppUtils.createMainIntent(app, null)).setup()
    val host = mainHost(controller)
    idleUntil(controller.get()) { (host.childFragmentManager.primaryNavigationFragment as? BottomNavigationFragment)?.view != null }
    host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.meal_plan)!!.performClick()
    idleUntil(controller.get()) { tabs(host).any { it is MealPlanHostFragment } }
    return controller
}

internal fun mainHost(controller: ActivityController<MainActivity>) = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

internal fun tabs(host: Fragment) = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

internal fun mealPlanTab(host: Fragment) = tabs(host).single { it is MealPlanHostFragment }
