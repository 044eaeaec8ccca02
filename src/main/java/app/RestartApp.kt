package app

import android.app.Activity
import android.content.Intent
import tech.torravel.fastingapp.ui.start.StartActivity

/**
 * Written from its callers (the screens that log the user out): starts the app over at StartActivity in a new task and
 * closes this task's activities.
 */
fun Activity.restartApp() {
    startActivity(StartActivity.createStartIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    finishAffinity()
}
