/*
 * Shows NotificationPromptScreen for a prompt type read lazily from a bundle. The Later button,
 * the OK button and a back press all end in sendResult. sendResult packs the user's choice and the
 * prompt type under fixed keys, passes them with "key_notification_prompt", then calls j on the
 * result of h3.g_2.h(this).
 */
package tech.torravel.fastingapp.ui.dashboard

import android.os.Build
import android.os.Bundle

import androidx.activity.addCallback
import androidx.compose.runtime.Composable

import prompt.NotificationPromptType

import screens.ComposeFragment
import screens.NotificationPromptScreen

class NotificationPromptFragment : ComposeFragment() {

    companion object {
        /**
         * sendResult is declared inside the companion, so it can read the private promptType. Each
         * call sends both pairs together.
         */
        fun NotificationPromptFragment.sendResult(isAllowed: Boolean) {
            d3.a_2.s(
                m3.d_2.b(
                    "arg_notification_request_status" to isAllowed,
                    "arg_notification_request_prompt" to promptType
                ),
                this,
                "key_notification_prompt"
            )
            h3.g_2.h(this).j()
        }
    }

    /**
     * promptType is read once, on its first use by Content or sendResult. A missing
     * "arg_prompt_type" throws with a message such as "prompt.NotificationPromptType is null".
     */
    private val promptType: NotificationPromptType by lazy {
        val bundle = x0()
        // The typed getSerializable overload exists only from API 33 on
        val serializable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("arg_prompt_type", NotificationPromptType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("arg_prompt_type") as NotificationPromptType?
        }
        serializable ?: throw NullPointerException("${NotificationPromptType::class.java.name} is null")
    }

    override fun e0(bundle: Bundle?) {
        super.e0(bundle)
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                sendResult(isAllowed = false)
            }
    }

    @Composable
    override fun Content() {
        NotificationPromptScreen(
            onLaterCLick = {
                sendResult(isAllowed = false)
            },
            onOKCLick = {
                sendResult(isAllowed = true)
            },
            promptType = promptType,
        )
    }
}
