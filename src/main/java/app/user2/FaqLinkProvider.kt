/*
 * Picks the FAQ link template for the user's payment platform from one of two config values, fills
 * in a language tag, and falls back to a support URL whenever the template or the result is
 * unusable.
 */
package app.user2

import android.webkit.URLUtil
import app.core2.LanguageUtils
import app.debug.flags.FaqLinkMobConfig
import app.debug.flags.FaqLinkWebConfig
import app.meal3.UserFlowType

class FaqLinkProvider(
    private val getUserInteractor: GetUserWithPaidStatusInteractor,
    private val rcFaqLinkWeb: FaqLinkWebConfig,
    private val rcFaqLinkMob: FaqLinkMobConfig,
) {
    suspend fun getFaqUrl(): String {
        val user = getUserInteractor.getUserWithPaidStatus()
        // A missing user, or one with no payment platform, is treated as Android and gets the
        // mobile link.
        val userPlatform = user?.paymentPlatform ?: UserFlowType.ANDROID

        return if (userPlatform == UserFlowType.WEB) {
            rcFaqLinkWeb.readString().resolveFaqUrl { SupportUrlProvider(this, 0).supportUrl() }
        } else {
            rcFaqLinkMob.readString().resolveFaqUrl { SupportUrlProvider(this, 1).supportUrl() }
        }
    }

    private fun String.resolveFaqUrl(fallback: () -> String): String {
        // Only a template holding %s is filled; an empty one or one without it uses the fallback.
        return if (isEmpty() || !contains("%s", ignoreCase = false)) {
            fallback()
        } else {
            val resolved = format(languageTag())
            if (resolved.isEmpty() || !URLUtil.isValidUrl(resolved)) fallback() else resolved
        }
    }

    companion object {
        private const val PT_PT_TAG = "pt-PT"

        @JvmStatic
        fun languageTag(): String {
            val language = LanguageUtils.getCurrentLanguage()
            // Portuguese maps to pt-PT, five other languages pass through unchanged, and every
            // other language becomes en.
            return when (language) {
                "pt" -> PT_PT_TAG
                "de", "es", "fr", "it", "uk" -> language
                else -> "en"
            }
        }
    }
}
