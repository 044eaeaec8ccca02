/*
 * Legal-policies popup effect that carries an Intent to launch from the web page.
 */
package app.ui.webpage

import android.content.Intent

internal data class LaunchWebPageAction(val intent: Intent) : LegalPopupPoliciesEffect()
