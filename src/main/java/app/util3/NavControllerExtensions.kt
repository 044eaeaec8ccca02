package app.util3

import androidx.navigation.NavController

/**
 * Stand-in (named in the README): MainActivity calls this on its NavController with the contact-us
 * destination once the launch graph is set. The tree holds only that call, not the body, so it
 * does nothing.
 */
fun NavController.observeDestination(destinationId: Int) {
}
