/*
 * Read-only debug section showing the user's id, paid status and whether notifications are
 * enabled. infoState starts with "-" placeholders. Once createView runs, it is rebuilt on each
 * userState emission, and the notification permission is re-read from NotificationManagerCompat at
 * that moment. evaluate parses the displayed text back out of infoState, so it only reflects
 * values that have been collected. performAction always throws.
 */
package app.reducers

import android.content.Context
import android.view.View
import androidx.core.app.NotificationManagerCompat
import ui.compose.createComposeView
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import app.ui.form.DebugMenuEntry
import app.reducers.DebugSectionGroup as FeatureGroup
import app.onboarding.UserSectionData
import app.onboarding.UserSectionOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import app.meal3.User as UserInfo

internal class InfoSection(
    private val actions: DebugMenuViewModel,
) : DebugMenuEntry {
    override fun getId(): String = "info"
    override fun getDescription(): String
        = getId()

    val infoState = MutableStateFlow<UserSectionData>(buildSection(FeatureGroup.Info, null, false))

    /**
     * Maps the argument to that option's position in buildSection's list, then keeps the text
     * after the last colon: "paid : true" gives "true", and before any user arrives "id: -" gives
     * "-". An unknown key throws IllegalStateException, and an empty array throws
     * NoSuchElementException from first().
     */
    override suspend fun evaluate(args: Array<String>): String = when (args.first()) {
        "id" -> 0; "paid" -> 1; "notifications" -> 2
        else -> null
    }?.let { idx ->
        infoState.value.options[idx].name.split(":").last().trim().toString()
    } ?: error("element info can't perform an action")

    override fun createView(context: Context, coroutineScope: CoroutineScope): View {
        val info = actions.userState
        coroutineScope.launch(EmptyCoroutineContext) {
            info.collect { latest ->
                infoState.value = buildSection(
                    section = FeatureGroup.Info,
                    info = latest,
                    notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled(),
                )
            }
        }

        return createComposeView(context) {
            DebugOptionsContent(infoState)
        }
    }

    override fun performAction(vararg args: String): Unit =
        error("element info can't perform an action")

    private fun buildSection(
        section: FeatureGroup,
        info: UserInfo?,
        notificationsEnabled: Boolean,
    ): UserSectionData {
        return UserSectionData(
            title = section.title,
            icon = section.icon,
            options = listOf(
                UserSectionOption("id: ${info?.id ?: "-"}", false),
                UserSectionOption("paid : ${info?.isPaid ?: "-"}", false),
                UserSectionOption("notifications : $notificationsEnabled", false),
            ),
        )
    }
}
