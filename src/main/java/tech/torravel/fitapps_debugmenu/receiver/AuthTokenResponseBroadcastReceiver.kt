package tech.torravel.fitapps_debugmenu.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.course.cache.CourseActionHandler
import app.debug.flags.CallbackConsumer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AuthTokenResponseBroadcastReceiver : BroadcastReceiver() {
    companion object {
        const val ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE =
            "tech.torravel.fitapps_debugmenu_auth.ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE"
        const val EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN =
            "tech.torravel.fitapps_debugmenu_auth.EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored, and a broadcast without the token extra does nothing.
        if (intent.action == ACTION_DEBUG_MENU_AUTHORIZATION_TOKEN_RESPONSE) {
            val token = intent.getStringExtra(EXTRA_DEBUG_MENU_AUTHORIZATION_TOKEN) ?: return
            // runCatching discards any failure, so an error while passing on the token never
            // escapes onReceive.
            runCatching {
                FirebaseRemoteConfig
                    .getInstance()
                    .fetchAndActivate()
                    .addOnSuccessListener(CallbackConsumer(3, CourseActionHandler(token, 12)))
            }
        }
    }
}
