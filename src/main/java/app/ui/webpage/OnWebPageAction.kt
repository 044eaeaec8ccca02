/*
 * Legal-policies popup event carrying an Intent raised by the web page.
 */
package app.ui.webpage

import android.content.Intent

internal data class OnWebPageAction(val intent: Intent) : LegalPopupPoliciesEvent()
