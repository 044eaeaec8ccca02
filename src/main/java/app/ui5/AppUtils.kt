package app.ui5

import app.legal.LegalPoliciesConfig
import errors.AppError
import android.content.Context
import android.text.format.DateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import retrofit2.HttpException

/**
 * Time helpers that callers reach as AppUtils members. Only the members that compiled callers use
 * are here.
 */
object AppUtils {
    /** Whether [time] comes strictly after [other] on the same day. */
    fun isTimeAfter(time: LocalTime, other: LocalTime): Boolean = time.isAfter(other)

    /** The recipe list's names for the same comparisons: strictly after / strictly before [other]. */
    fun isAfter(time: LocalTime, other: LocalTime): Boolean = time.isAfter(other)

    fun isBefore(time: LocalTime, other: LocalTime): Boolean = time.isBefore(other)

    /**
     * The analytics parameters of a failed request, read lazily (callers take them `by` it): "error" is 0 without a
     * connection, the HTTP code of a server reply, else 1 (the codes ProfileFragment's error events send).
     */
    fun errorResult(error: AppError): Lazy<Map<String, Any?>> = lazy {
        val code = when {
            error is AppError.NetworkError -> 0
            error.cause is HttpException -> (error.cause as HttpException).code()
            else -> 1
        }
        mapOf("error" to code)
    }

    /**
     * The analytics parameters of the legal popup, read lazily (callers take them `by` it): the consent type's key,
     * the popup's [type] and the checkbox's new state where the caller names them.
     */
    fun legalAnalyticsParams(config: LegalPoliciesConfig, type: String? = null, isAccepted: Boolean? = null): Lazy<Map<String, Any?>> = lazy {
        buildMap {
            put("consent_type", config.consentType?.key)
            type?.let { put("type", it) }
            isAccepted?.let { put("is_accepted", it) }
        }
    }

    /**
     * A time of day on the device's clock: "H:mm" on a 24-hour clock, else "h:mm", with the AM/PM marker when
     * [withAmPm] (the eating-window picker's label passes true).
     */
    fun formatLocalTime(time: LocalTime, context: Context, withAmPm: Boolean): String = time.format(
        DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "H:mm" else if (withAmPm) "h:mm a" else "h:mm"),
    )
}
