/*
 * Lets accessibility services set a picker's value by text. The node advertises a set-text action,
 * and when that action arrives the text is matched against keyRegex and the first match is handed
 * to the callback.
 */
package app.onboarding.timepicker

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

internal class PickerAccessibilityDelegate(
    private val action: (String) -> Unit,
    private val keyRegex: Regex
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(
            host, info
        )
        // Advertising set-text lets accessibility services send ACTION_SET_TEXT to this view.
        info.addAction(
            AccessibilityActionCompat.ACTION_SET_TEXT
        )
    }

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        bundle: Bundle?
    ): Boolean {
        // The base class runs for every action, but its result is returned only for actions other
        // than set-text.
        val handled = super.performAccessibilityAction(
            host, action, bundle
        )
        when (action) {
            AccessibilityNodeInfo.ACTION_SET_TEXT -> {
                val text = bundle?.getString(
                    AccessibilityNodeInfoCompat.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE
                ).orEmpty()
                // Only the first match is used. For example, with a regex like \d{1,2}:\d{2}, the
                // text "at 7:30 AM" yields "7:30". A missing bundle is treated as empty text.
                val itemKey = keyRegex
                    .find(
                        input = text
                    )
                    ?.value
                itemKey?.also { key ->
                    this.action(
                        key
                    )
                }
                // Set-text counts as handled only when a key was found, whatever the base class
                // returned.
                return itemKey != null
            }
        }
        return handled
    }

}
