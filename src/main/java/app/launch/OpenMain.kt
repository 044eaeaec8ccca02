package app.launch

import app.deeplink.DeeplinkAction
import tech.torravel.fastingapp.ui.start.model.StartEffect

/**
 * Opens MainActivity; the launch action, when present, goes to it as "arg_launch_action".
 */
data class OpenMain(val launchAction: DeeplinkAction?) : StartEffect
