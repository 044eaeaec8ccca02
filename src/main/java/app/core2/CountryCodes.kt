/*
 * Reads the SIM and network country ISO codes from TelephonyManager. It checks device telephony
 * features before each read, so devices without telephony get nulls instead of a service query.
 */
package app.core2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager

object CountryCodes {

    /**
     * True below API 33. On those versions the per-feature checks below are skipped and both codes
     * are read directly.
     */
    @Suppress("DEPRECATION")
    val isLegacyAndroid = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU

    /** Returns (simCountryIso, networkCountryIso). Null when unavailable or no Telephony feature. */
    fun Context.getCountryCodes(): Pair<String?, String?> {
        // Without the base telephony feature, neither code is read.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            return Pair(null, null)
        }

        @Suppress("DEPRECATION")
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val simCountryIso = if (isLegacyAndroid ||
            packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_SUBSCRIPTION)
        ) {
            @Suppress("DEPRECATION")
            tm.simCountryIso
        } else {
            null
        }

        val networkCountryIso = if (isLegacyAndroid ||
            packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY_RADIO_ACCESS)
        ) {
            @Suppress("DEPRECATION")
            tm.networkCountryIso
        } else {
            null
        }

        // Blank strings become null, so callers only need a null check.
        return Pair(
            simCountryIso.takeIf { !it.isNullOrBlank() },
            networkCountryIso.takeIf { !it.isNullOrBlank() },
        )
    }
}
