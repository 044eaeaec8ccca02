package pelveno.push

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import app.push.PushPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelvenoParcelTest {

    @Test
    fun pushReachesTheStartScreenThroughTheNotificationExtra() {
        val push = Pelveno(
            "interaction", "project", listOf("screen_a", "screen_b"), "text", "campaign", "marketing",
            "utm_campaign", "utm_medium", "link", "utm_content", "utm_term",
        )
        // The extra crosses a process boundary as a parcelled bundle, read back by ParcelCreator kind 4.
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putParcelable("notification_data", push) })
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        val restored = parcel.readBundle(Pelveno::class.java.classLoader)!!.getParcelable<PushPayload>("notification_data")
        parcel.recycle()

        assertEquals(push, restored)
        assertEquals("marketing", (restored as Pelveno).pushCategory)
    }
}
