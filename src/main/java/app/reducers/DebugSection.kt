package app.reducers

import android.content.Context
import android.view.View
import ui.compose.createComposeView
import app.ui.form.DebugMenuEntry
import app.reducers.DebugSectionGroup as FeatureGroup
import app.onboarding.UserSectionData
import app.onboarding.UserSectionOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A debug menu section with one option per key of [optionsKeys].
 *
 * [selectedKeys] holds the keys that are currently on, [sectionState] is what the screen renders.
 * The "switch" and "all" arguments address the section's switch and all of its options,
 * any other argument addresses the option with that key.
 */
internal abstract class DebugSection(
    private val id: String,
    private val section: FeatureGroup,
    optionsKeys: ArrayList<String>,
    val hasSwitch: Boolean,
) : DebugMenuEntry {

    /**
     * Copied once at construction; each option is listed in this order whether or not it is
     * selected.
     */
    private val optionKeys = optionsKeys

    /** Reads the section's switch. */
    abstract fun isSwitchOn(): Boolean

    /** Reads whether every option is enabled. */
    abstract fun isAllEnabled(): Boolean

    /** Turns all options on or off. */
    abstract suspend fun setAll(enabled: Boolean)

    /** Turns a single option on or off. */
    abstract suspend fun setOption(key: String, enabled: Boolean)

    private val switchState = MutableStateFlow(false)
    val selectedKeys = MutableStateFlow<List<String>>(emptyList())

    /** The section's options, each marked by whether its key is in [selectedKeys]. */
    protected val selectedKeysFlow: Flow<List<UserSectionOption>> = selectedKeys.map { keys ->
        optionKeys.map { key -> UserSectionOption(key, key in keys) }
    }

    /**
     * Before createView starts collecting, the section has no options and enabled is true. After
     * that, enabled follows switchState, which starts false.
     */
    val sectionState = MutableStateFlow(
        UserSectionData(
            title = section.title,
            icon = section.icon,
            options = emptyList(),
            enabled = true,
            switchRequired = hasSwitch,
        )
    )

    override fun getId(): String = id

    override fun getDescription(): String
        = id

    override suspend fun evaluate(args: Array<String>): String {
        // A missing key fails with IllegalStateException rather than falling back to a default.
        val arg = args.firstOrNull() ?: error("required option key")
        return when (arg) {
            "switch" -> isSwitchOn()
            "all" -> isAllEnabled()
            else -> arg in selectedKeys.value
        }.toString()
    }

    override fun performAction(vararg args: String) {
        val arg = args.getOrNull(0) ?: error("required option key")
        // A missing second argument means on. Any value other than "true" (ignoring case) means
        // off, so ["all", "yes"] turns every option off.
        val enabled = args.getOrNull(1)?.toBoolean() ?: true
        // execute is not suspending, so the calling thread blocks until the setter returns.
        runBlocking {
            when {
                arg == "switch" -> setSwitch(enabled)
                arg == "all" -> setAll(enabled)
                else -> setOption(arg, enabled)
            }
        }
    }

    override fun createView(context: Context, coroutineScope: CoroutineScope): View {
        // Emits once both flows have a value, then again whenever either one changes.
        val stream = combine(switchState, selectedKeysFlow) { value, options ->
            UserSectionData(
                title = section.title,
                icon = section.icon,
                options = options,
                enabled = value,
                switchRequired = hasSwitch,
            )
        }
        // Runs as long as coroutineScope does. Each createView call starts another collector
        // writing into the same sectionState.
        coroutineScope.launch(EmptyCoroutineContext) {
            stream.collect { sectionState.value = it }
        }
        return createComposeView(context) {
            DebugOptionsContent(this@DebugSection, coroutineScope)
        }
    }

    /**
     * The base version only updates switchState, which drives enabled.
     */
    open suspend fun setSwitch(enabled: Boolean) {
        switchState.value = enabled
    }

}
