/*
 * Checks that DeeplinkAction values survive being put into an Intent extra and carried through a
 * Parcel. They must keep their subtype, their equality, their analytics event name and their event
 * parameters. roundTrip writes a whole Intent to a parcel and reads a new Intent back from it.
 */
package app.deeplink

import android.app.Application
import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkActionTest {

    // MainActivity reads the "arg_launch_action" extra back as a DeeplinkAction after it crossed a parcel.
    private fun roundTrip(action: DeeplinkAction): DeeplinkAction? {
        val parcel = Parcel.obtain()
        try {
            Intent().putExtra("arg_launch_action", action).writeToParcel(parcel, 0)
            // Writing leaves the position at the end of the data. Reading must start from 0, or
            // createFromParcel would find nothing to read.
            parcel.setDataPosition(0)
            val intent = Intent.CREATOR.createFromParcel(parcel)
            // The extras bundle needs the app's class loader to rebuild the DeeplinkAction subtype
            // when it is unparcelled.
            intent.setExtrasClassLoader(DeeplinkAction::class.java.classLoader)
            return intent.getParcelableExtra("arg_launch_action", DeeplinkAction::class.java)
        } finally {
            // Parcels come from a pool. recycle returns this one even when the read throws.
            parcel.recycle()
        }
    }

    @Test
    fun launchActionExtraKeepsItsTypeAndDeeplinkEvent() {
        val course = roundTrip(DeeplinkAction.OpenCourse("42"))
        assertEquals(DeeplinkAction.OpenCourse("42"), course)
        assertEquals("deeplink__course__click", course!!.deeplinkEvent)
        assertEquals(mapOf("course_id" to "42"), course.deeplinkEventParams)

        val weight = roundTrip(DeeplinkAction.LogWeight)
        assertEquals(DeeplinkAction.LogWeight, weight)
        assertEquals("deeplink__add_weight__click", weight!!.deeplinkEvent)
        assertNull(weight.deeplinkEventParams)
        // OpenFasting has no deeplink event, so its event name is null after the round trip.
        assertNull(roundTrip(DeeplinkAction.OpenFasting)!!.deeplinkEvent)
    }
}
