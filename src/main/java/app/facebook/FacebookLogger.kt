/*
 * Holds four unrelated jobs selected by the integer mode: get() reads one typed flag value,
 * compareSources() turns two source readings into a ResolutionResult, a set of logging helpers,
 * and a companion builder for an auth-logging Bundle. Mode is the only per-instance state, and it
 * chooses the branch in both get() and compareSources(). The logging helpers share
 * SensitiveDataMap.replacements: registerAccessToken adds a token-to-placeholder pair, and
 * printLog applies every pair to each message before writing to logcat. A token is therefore
 * hidden only in messages printed after it was registered.
 */
package app.facebook

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.core.RenderHelpers
import app.measurement.FlagRegistry
import app.measurement.FlagSupplier
import app.modules.FlagValueSource
import app.modules.ValueReader
import app.playback.ResolutionResult
import app.sdk.FacebookSdk
import app.sdk.LoggingBehavior
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.bb_2
import com.google.android.gms.internal.measurement.c9_2
import com.google.android.gms.internal.measurement.ca_2
import com.google.android.gms.internal.measurement.cb_2
import com.google.android.gms.internal.measurement.da_2
import com.google.android.gms.internal.measurement.ea_2
import com.google.android.gms.internal.measurement.eb_2
import com.google.android.gms.internal.measurement.f9_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.i9_2
import com.google.android.gms.internal.measurement.p8_2
import com.google.android.gms.internal.measurement.r8_2
import com.google.android.gms.internal.measurement.s8_2
import com.google.android.gms.internal.measurement.v8_2
import com.google.android.gms.internal.measurement.va_2
import com.google.android.gms.internal.measurement.wa_2
import com.google.android.gms.internal.measurement.x8_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.measurement.ya_2
import com.google.android.gms.internal.measurement.z8_2
import com.google.android.gms.internal.measurement.z9_2
import java.util.Arrays

/**
 * The mode is mutable and public to Java callers, so changing it switches an existing instance to
 * another branch on the next call.
 */
class FacebookLogger(@JvmField var mode: Int) : FlagValueSource, FlagSupplier {

    /**
     * Mode 9 matches no case in get() or compareSources(), so this instance uses the else branch
     * of both.
     */
    constructor() : this(9)

    // Only modes 1..8 are taken over; any other value becomes 0.
    constructor(mode: Int, ignored: Int) : this(if (mode in 1..8) mode else 0)

    // Each branch loads the flag registry and the flag's holder before reading the flag value.
    override fun get(): Any {
        // Only modes 14 through 28 have their own case; every other mode, including 0 through 9,
        // falls to the else branch. The result type depends on the mode: modes 14, 27 and else
        // give Long, 21, 25 and 26 give Int, and the rest give Boolean, so callers must cast to
        // match.
        when (mode) {
            14 -> {
                FlagRegistry.registeredFlags
                p8_2.e.get() as s8_2 as r8_2
                return r8_2.a.a() as Long
            }
            15 -> {
                FlagRegistry.registeredFlags
                wa_2.e.get() as va_2 as ya_2
                return ya_2.j.a() as Boolean
            }
            16 -> {
                FlagRegistry.registeredFlags
                wa_2.e.get() as va_2 as ya_2
                return ya_2.i.a() as Boolean
            }
            17 -> {
                FlagRegistry.registeredFlags
                wa_2.e.get() as va_2 as ya_2
                return ya_2.k.a() as Boolean
            }
            18 -> {
                // Mode 18 is the only case that reads its holder without first touching
                // FlagRegistry.registeredFlags.
                cb_2.e.get() as bb_2 as eb_2
                return eb_2.a.a() as Boolean
            }
            19 -> {
                FlagRegistry.registeredFlags
                g9_2.e.get() as f9_2 as i9_2
                return i9_2.c.a() as Boolean
            }
            20 -> {
                FlagRegistry.registeredFlags
                ea_2.e.get() as da_2 as ga_2
                return ga_2.a.a() as Boolean
            }
            21 -> {
                FlagRegistry.registeredFlags
                p8_2.e.get() as s8_2 as r8_2
                // toInt keeps only the low 32 bits, so a Long outside the Int range changes value
                // here; the same holds for modes 25 and 26.
                return (r8_2.V.a() as Long).toInt()
            }
            22 -> {
                FlagRegistry.registeredFlags
                a9_2.e.get() as z8_2 as c9_2
                return c9_2.a.a() as Boolean
            }
            23 -> {
                FlagRegistry.registeredFlags
                z9_2.e.get() as ca_2 as ba_2
                return ba_2.a.a() as Boolean
            }
            24 -> {
                FlagRegistry.registeredFlags
                wa_2.e.get() as va_2 as ya_2
                return ya_2.f.a() as Boolean
            }
            25 -> {
                FlagRegistry.registeredFlags
                p8_2.e.get() as s8_2 as r8_2
                return (r8_2.S.a() as Long).toInt()
            }
            26 -> {
                FlagRegistry.registeredFlags
                p8_2.e.get() as s8_2 as r8_2
                return (r8_2.Y.a() as Long).toInt()
            }
            27 -> {
                FlagRegistry.registeredFlags
                p8_2.e.get() as s8_2 as r8_2
                return r8_2.d0.a() as Long
            }
            28 -> {
                FlagRegistry.registeredFlags
                v8_2.e.get() as y8_2 as x8_2
                return x8_2.b.a() as Boolean
            }
            else -> {
                FlagRegistry.registeredFlags
                p8_2.e.get() as s8_2 as r8_2
                return r8_2.x.a() as Long
            }
        }
    }

    /**
     * initialSource is the verdict: 1 favours the external reading, -1 the internal one, and 0
     * means both readings were zero. Which reads happen, and in what order, depends on the mode.
     */
    override fun compareSources(context: Context?, name: String?, reader: ValueReader): ResolutionResult {
        val callResult = ResolutionResult(1)
        var value = 0
        when (mode) {
            10 -> {
                // Mode 10 tries the external reading first. When it is nonzero, the internal
                // reading is never taken and internalSource keeps whatever ResolutionResult(1)
                // gave it.
                callResult.externalSource = reader.readExternal(context, name, true)
                if (callResult.externalSource != 0) {
                    callResult.initialSource = 1
                } else {
                    callResult.internalSource = reader.readInternal(context, name)
                    if (callResult.internalSource != 0) {
                        callResult.initialSource = -1
                    }
                }
                return callResult
            }
            11 -> {
                // Mode 11 reads both sources every time; a zero internal reading leaves value at 0
                // for the comparison below.
                callResult.internalSource = reader.readInternal(context, name)
                val googlePlaySource = reader.readExternal(context, name, true)
                callResult.externalSource = googlePlaySource
                val internalSource = callResult.internalSource
                if (internalSource == 0) {
                    if (googlePlaySource == 0) {
                        callResult.initialSource = value
                        return callResult
                    }
                } else {
                    value = internalSource
                }
                // Ties go to the internal side. Internal 4 and external 4 give -1, internal 5 and
                // external 3 give -1, and internal 0 and external 4 give 1.
                value = if (value >= googlePlaySource) -1 else 1
                callResult.initialSource = value
                return callResult
            }
            else -> {
                // Any mode other than 10 or 11 takes this branch, including the default 9.
                callResult.internalSource = reader.readInternal(context, name)
                val codeSource: Int
                if (callResult.internalSource != 0) {
                    // The third argument to readExternal is false only when an internal reading
                    // exists, so the external read depends on the internal result.
                    codeSource = reader.readExternal(context, name, false)
                    callResult.externalSource = codeSource
                } else {
                    codeSource = reader.readExternal(context, name, true)
                    callResult.externalSource = codeSource
                }
                val internalSource = callResult.internalSource
                if (internalSource == 0) {
                    if (codeSource == 0) {
                        callResult.initialSource = value
                        return callResult
                    }
                } else {
                    value = internalSource
                }
                // Ties go to the external side here, the opposite of mode 11. Internal 3 and
                // external 3 give 1, internal 5 and external 2 give -1, and internal 0 and
                // external 7 give 1.
                value = if (codeSource >= value) 1 else -1
                callResult.initialSource = value
                return callResult
            }
        }
    }

    /**
     * The message is dropped without any work when the behavior is disabled.
     */
    fun printLog(behavior: LoggingBehavior, priority: Int, tag: String, message: String) {
        if (FacebookSdk.isLoggingBehaviorEnabled(behavior)) {
            var output = message
            // This locks the same monitor that registerAccessToken uses, so on one instance the
            // map is not changed while it is being iterated.
            synchronized(this) {
                for (pattern in SensitiveDataMap.replacements.entries) {
                    output = output.replace(pattern.key as String, pattern.value as String)
                }
            }
            // A tag of "Net" is logged as "FacebookSDK.Net", while a tag that already has the
            // prefix stays as it is.
            Log.println(priority, if (!tag.startsWith("FacebookSDK.")) "FacebookSDK." + tag else tag, output)
            if (behavior == LoggingBehavior.DEVELOPER_ERRORS) {
                // The new Exception is never thrown; it only prints a stack trace to show where
                // the developer error was logged.
                Exception().printStackTrace()
            }
        }
    }

    fun logDebug(behavior: LoggingBehavior, tag: String, message: String) {
        printLog(behavior, Log.DEBUG, tag, message)
    }

    fun logFormatted(behavior: LoggingBehavior, tag: String, formatString: String, vararg formatArgs: Any?) {
        // Checking the behavior first avoids formatting a message that printLog would discard.
        if (FacebookSdk.isLoggingBehaviorEnabled(behavior)) {
            val args = Arrays.copyOf(formatArgs, formatArgs.size)
            // Priority 3 is Log.DEBUG, the same level logDebug uses.
            printLog(behavior, 3, tag, RenderHelpers.formatChecked(args, args.size, formatString, "format(format, *args)"))
        }
    }

    /**
     * A token is recorded for removal only when INCLUDE_ACCESS_TOKENS logging is off; with it on,
     * tokens appear in log output as they are.
     */
    @Synchronized
    fun registerAccessToken(accessToken: String) {
        if (!FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS)) {
            synchronized(this) {
                SensitiveDataMap.replacements.put(accessToken, "ACCESS_TOKEN_REMOVED")
            }
        }
    }

    companion object {
        /**
         * The numeric key prefixes fix the field order, and the five string fields are written up
         * front so that every key is present before a caller fills them in.
         */
        @JvmStatic
        fun createAuthLoggerBundle(authLoggerId: String?): Bundle {
            val bundle = Bundle()
            // The timestamp is taken when the bundle is built, not when the event finishes.
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", authLoggerId)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }
    }
}
