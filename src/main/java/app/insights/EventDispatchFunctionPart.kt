package app.insights

import android.net.Uri
import browser.openUrl
import tech.torravel.fastingapp.ui.onboarding.zenleto.policy.PolicyConsentFragment
import java.util.Locale

/**
 * EventDispatchFunction's kinds whose screens are in the build while the hub is still out (moved
 * whole from it); they move back into it when the hub compiles.
 */
class EventDispatchFunctionPart(
    private val kind: Int,
    private val receiver: Any
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (kind) {
            14 -> {
                val legalPopupPoliciesFragment = receiver as PolicyConsentFragment
                val type = p1 as String
                // Legal pages are opened in the device language
                val populatedQueryParams = mapOf("language" to Locale.getDefault().language)

                // The type is matched ignoring case, so "Privacy" and "privacy" open the same
                // page. Any other type returns Unit without opening anything.
                val url = when (type.lowercase()) {
                    "privacy" -> "https://legal.example/page/privacy-policy"
                    "terms" -> "https://legal.example/page/terms-of-use"
                    "subscription" -> "https://legal.example/page/subscription-terms"
                    else -> return Unit
                }.let(Uri::parse).buildUpon().apply {
                    // The language is added as a query parameter, e.g. "language=en" on a device
                    // whose default locale language is English.
                    populatedQueryParams.forEach { appendQueryParameter(it.key, it.value) }
                }.build().toString()

                // context is null when the fragment is not attached; then no page is opened.
                legalPopupPoliciesFragment.context?.openUrl(url)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
