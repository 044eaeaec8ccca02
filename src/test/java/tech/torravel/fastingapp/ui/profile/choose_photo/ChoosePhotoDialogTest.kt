/*
 * Shows the photo-choice sheet in a bare AppCompatActivity under Robolectric, with a plain
 * Application in place of the app's own. A fragment-result listener is registered before the
 * dialog is shown, so the bundle posted when a row is tapped is captured. The main looper is idled
 * after the show and again after the click, because the dialog's transaction and the result
 * delivery both wait on it.
 */
package tech.torravel.fastingapp.ui.profile.choose_photo

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.media2.ImageSource
import fasteasy.dailyburn.fastingtracker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Profile: the avatar sheet shows "remove" when a photo exists and hands the chosen source to the profile.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChoosePhotoDialogTest {

    @Test
    fun galleryTapPostsTheChoiceUnderKeyChoosePhoto() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup runs onCreate, so views inflated later
        // resolve the app theme's attributes.
        controller.get().setTheme(R.style.Theme_FastingApp)
        val activity = controller.setup().get()
        var result: Bundle? = null
        // The key must match the one the dialog posts under. The activity is the lifecycle owner,
        // and setup has already started it, so delivery is not held back.
        activity.supportFragmentManager.setFragmentResultListener("key_choose_photo", activity) { _, bundle ->
            result = bundle
        }

        // Passing true here is what the visibility check on item_remove below depends on.
        val dialog = ChoosePhotoDialog().apply { arguments = bundleOf("arg_avatar_exist" to true) }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.item_remove)!!.visibility)
        view.findViewById<View>(R.id.item_gallery)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // getSerializable(String) is deprecated on newer APIs, so the suppression only silences
        // that warning.
        @Suppress("DEPRECATION")
        assertEquals(ImageSource.GALLERY, result?.getSerializable("key_action"))
    }
}
