/*
 * Rebuilds each outgoing request with fixed client headers plus the current locale, language and
 * timezone, and a token and draft flag read from preferences, then proceeds with the rebuilt
 * request.
 */
package app.network2

import app.core2.LanguageUtils
import okhttp3.Interceptor
import okhttp3.Response
import app.prefs2.CaloriesPreferences
import java.util.Locale

internal class LocaleHeaderInterceptor(
    private val prefsManager: CaloriesPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        val locale = Locale.getDefault().toString()
        requestBuilder.addHeader("locale", locale)
        requestBuilder.addHeader("version", "1")
        requestBuilder.addHeader("platform", "2")
        requestBuilder.addHeader("client-version", "1.58.0")
        requestBuilder.addHeader("language", LanguageUtils.getCurrentLanguage())
        requestBuilder.addHeader("x-api-key", "YOUR_API_KEY")
        val timezone = java.util.TimeZone.getDefault().id
        requestBuilder.addHeader("timezone", timezone)
        // The token header is added only when the stored token is non-blank, so requests without a
        // token carry no token header at all.
        val authToken = prefsManager.authToken.get()

        if (authToken.isNotBlank()) {
            requestBuilder.addHeader("token", authToken)
        }

        // The draft header is sent on every request; only its value depends on the preference.
        val draft = if (prefsManager.isEnableDraftForInsights.get()) DRAFT_ENABLED else DRAFT_DISABLED
        requestBuilder.addHeader("draft", draft)
        return chain.proceed(requestBuilder.build())
    }

    private companion object {
        private const val DRAFT_ENABLED = "enabled"
        private const val DRAFT_DISABLED = ""
    }
}
