/*
 * Lists the consent kinds. Each has a stable key for the KeyedValue contract, an optional string
 * resource for its agree text and an optional URL to the legal page.
 */
package app.legal

import androidx.annotation.StringRes
import fasteasy.dailyburn.fastingtracker.R
import app.keys.KeyedValue

enum class ConsentType(
    override val key: String,
    @StringRes val stringRes: Int,
    val url: String?,
) : KeyedValue {
    /**
     * Uses -1 in place of a string resource and has no URL.
     */
    NOTIFICATION("notification", -1, null),
    PRIVACY_NOTICE(
        "privacy_notice",
        R.string.legal_agree_privacy_notice,
        "https://legal.company.example/page/privacy-policy",
    ),
    TERMS_OF_USE("terms_of_use", R.string.legal_agree_terms_use, "https://legal.company.example/page/terms-of-use"),
    /**
     * The combined consent has no URL of its own.
     */
    PRIVACY_NOTICE_TERMS_OF_USE(
        "privacy_notice__terms_of_use",
        R.string.legal_agree_terms_use_and_privacy_notice,
        null,
    ),
}
