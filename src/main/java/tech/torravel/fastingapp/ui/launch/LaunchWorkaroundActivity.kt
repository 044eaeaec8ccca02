/*
 * Trampoline activity that relaunches the incoming intent's extras, data and action against
 * StartActivity with an icon-style splash option, then closes itself.
 */
package tech.torravel.fastingapp.ui.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import tech.torravel.fastingapp.ui.start.StartActivity

@SuppressLint("CustomSplashScreen")
class LaunchWorkaroundActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Flags and component of the incoming intent are not copied; only extras, data and action
        // carry over.
        val intent = Intent(this, StartActivity::class.java)
            .putExtras(getIntent())
            .setData(getIntent().data)
            .setAction(getIntent().action)

        val options = Bundle().apply {
            // 1 = icon splash screen style
            putInt("android.activity.splashScreenStyle", 1)
        }
        finish()
        startActivity(intent, options)
    }
}
