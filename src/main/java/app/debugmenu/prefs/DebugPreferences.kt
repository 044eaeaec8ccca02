/*
 * Keeps debug-menu switches and values in one private SharedPreferences file, each property
 * reading and writing its own key through a delegate; the with-default delegate supplies a
 * fallback when the key is absent. A PrefFlowRegistry built on the same preferences lets callers
 * watch keys as flows, as the actual flow name does through PreferenceFlow. Most fields are
 * private and reached only through read-only getters and explicit setters.
 */
package app.debugmenu.prefs

import android.content.Context
import app.ui3.PrefFlowRegistry
import app.prefs.PrefDelegate
import app.prefs.PrefDelegateWithDefault
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_debugmenu.data.NotificationScheduleInfo

public abstract class DebugPreferences(internal val context: Context) {

    /**
     * Every delegate and the registry share this one instance, so all keys below live in the same
     * file, and changes made through the properties reach listeners attached to it.
     */
    val prefs = context.getSharedPreferences(
        "prefs_debug_mode",
        Context.MODE_PRIVATE
    )

    /**
     * Declared after prefs because property initializers run top to bottom; flow collectors add
     * and remove their channels in this registry's list.
     */
    internal val listenerRegistry = PrefFlowRegistry(prefs)

    /**
     * Reads false until the key is first written.
     */
    internal var isUserForcePaid: Boolean by PrefDelegateWithDefault(prefs, false, "is_force_paid", Boolean::class)

    private var isUserForceFreemium: Boolean by PrefDelegateWithDefault(prefs, false, "is_force_freemium", Boolean::class)

    private var currencyCode: String? by PrefDelegate(prefs, "pref_currency_\u0441ode", String::class)

    private var isGuidesForcePurchased: Boolean by PrefDelegateWithDefault(prefs, false, "is_guides_force_purchased", Boolean::class)

    /**
     * Unlike most flags here, this one reads true until it is written.
     */
    private var firstTimeRecord: Boolean by PrefDelegateWithDefault(prefs, true, "pref_first_record", Boolean::class)

    private var needToValidateProducts: Boolean by PrefDelegateWithDefault(prefs, true, "validate_products", Boolean::class)

    private var isDefaultZenletoFlow: Boolean by PrefDelegateWithDefault(prefs, false, "is_default_zenleto_flow", Boolean::class)

    internal var cachedZenletoFlowName: String? by PrefDelegate(prefs, "cached_zenleto_flow_name", String::class)

    internal var actualZenletoFlowName: String? by PrefDelegate(prefs, "actual_zenleto_flow_name", String::class)

    private var isQuickWorkoutEnable: Boolean by PrefDelegateWithDefault(prefs, false, "is_quick_workout", Boolean::class)

    private var isNeedToShowIdentifiers: Boolean by PrefDelegateWithDefault(prefs, false, "is_need_to_show_identifiers", Boolean::class)

    private var isShowWorkoutIds: Boolean by PrefDelegateWithDefault(prefs, false, "is_show_workout_ids", Boolean::class)

    private var alwaysShowRateUs: Boolean by PrefDelegateWithDefault(prefs, false, "always_show_rate_us", Boolean::class)

    public var composeHighlightEnabled: Boolean by PrefDelegateWithDefault(prefs, false, "compose_highlight_enabled", Boolean::class)

    init {
        // Flow of the highlight flag, fed by the shared preference change listener
        flow<Any?> {
            listenerFlowCollectorRethrow(listenerRegistry, { composeHighlightEnabled }, "compose_highlight_enabled")
        }.conflate()
    }

    private var pelvenoCustomData: String? by PrefDelegate(prefs, "prefs_pelveno_custom_data", String::class)

    /**
     * Reads as 500 until another value is stored.
     */
    var screenshotTickTime: Long by PrefDelegateWithDefault(prefs, 500L, "screenshot_tick_time", Long::class)

    private var forceRemoteConfig: Boolean by PrefDelegateWithDefault(prefs, false, "force_remote_config", Boolean::class)

    var debugConfigJson: String? by PrefDelegate(prefs, "debug_remote_config_json", String::class)

    /**
     * Falls back to a fresh NotificationScheduleInfo() when nothing is stored under the key.
     */
    private var notificationsScheduleInfo: NotificationScheduleInfo by PrefDelegateWithDefault(
        prefs,
        NotificationScheduleInfo(),
        "notifications_schedule_info",
        NotificationScheduleInfo::class
    )

    /**
     * Getters for these flags; the debug menu writes them through the two setters below.
     */
    public val isDefaultZenletoFlowEnabled: Boolean get() = isDefaultZenletoFlow
    public val isForceRemoteConfig: Boolean get() = forceRemoteConfig

    // ZenletoItem's Use default flow switch.
    public fun updateDefaultZenletoFlowEnabled(enabled: Boolean) {
        // Writes through the delegate to the same key the getter above reads.
        isDefaultZenletoFlow = enabled
    }

    // ZenletoItem's Actual flow name row: the name ZenletoFlowLoader last loaded, now and on each change
    // (PreferenceReader kind 1 reads actualZenletoFlowName).
    public fun getActualZenletoFlowName(): Flow<String?> = flow(
        PreferenceFlow(listenerRegistry, PreferenceReader(this, 1), "actual_zenleto_flow_name", null)
    ).map { it as String? }

    // RemoteConfigItem's enable debug config switch.
    @JvmName("writeForceRemoteConfig")
    public fun setForceRemoteConfig(enabled: Boolean) {
        // Persists at once through the delegate, so isForceRemoteConfig returns the new value on
        // its next read.
        forceRemoteConfig = enabled
    }
}
