/*
 * Handles a click at a character offset. It asks spans for entries tagged "action" at that offset
 * and uses the first entry's value as a key to look up an enum constant. Kind 0 matches
 * ConsentType and passes its URL, with a language query added, to the callback. Kind 1 wraps a
 * SensitiveDataMap URL in OpenLegalDocument, and any other kind wraps it in OnTermsOfUseClicked. A
 * click with no entry, an unknown key or a null URL does nothing.
 */
package app.legal.popup

import app.browser.OpenLegalDocument
import app.legal.ConsentType
import app.locale.appendLanguageQuery
import app.terms.OnTermsOfUseClicked
import app.ui.webpage.SensitiveDataMap
import l2.f_2
import kotlin.collections.firstOrNull

class LegalPopupLinkHandler(private val spans: f_2, private val callback: Function1<Any, Any>, private val kind: Int) : Function1<Int, Unit> {
    override fun invoke(offset: Int) {
        when (kind) {
            0 -> {
                // An empty result means the offset hit no action, so the handler returns without
                // calling the callback.
                val range = spans.a("action", offset, offset).firstOrNull() ?: return
                val key = range.a as String
                var type: ConsentType? = null
                // Linear scan in which the first constant with a matching key wins, so a duplicate
                // key resolves to the earliest declared constant.
                for (value in ConsentType.values()) {
                    if (value.key == key) {
                        type = value
                        break
                    }
                }
                val url = type?.url ?: return
                // If appendLanguageQuery returns null, the click is dropped rather than opening
                // the bare URL.
                val appendLanguageQuery = appendLanguageQuery(url) ?: return
                callback.invoke(appendLanguageQuery)
            }
            1 -> {
                val range = spans.a("action", offset, offset).firstOrNull() ?: return
                val key = range.a as String
                var map: SensitiveDataMap? = null
                for (value in SensitiveDataMap.values()) {
                    if (value.key == key) {
                        map = value
                        break
                    }
                }
                val url = map?.url ?: return
                callback.invoke(OpenLegalDocument(url))
            }
            else -> {
                // Same lookup as kind 1; only the event type passed to the callback differs.
                val range = spans.a("action", offset, offset).firstOrNull() ?: return
                val key = range.a as String
                var map: SensitiveDataMap? = null
                for (value in SensitiveDataMap.values()) {
                    if (value.key == key) {
                        map = value
                        break
                    }
                }
                val url = map?.url ?: return
                callback.invoke(OnTermsOfUseClicked(url))
            }
        }
    }
}
