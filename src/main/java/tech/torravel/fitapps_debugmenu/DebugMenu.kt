package tech.torravel.fitapps_debugmenu

import androidx.appcompat.app.AppCompatActivity
import app.debug3.DebugMenuDialogFragment

/**
 * Opens the debug menu over [activity] and records the sheet in the initializer.
 */
internal fun debugMenu(activity: AppCompatActivity, initializer: BaseDebugMenuInitializer<*>) {
    val fragment = DebugMenuDialogFragment()
    fragment.initializer = initializer
    initializer.debugMenuFragment = fragment
    fragment.show(activity.supportFragmentManager, DebugMenuDialogFragment::class.java.name)
}
