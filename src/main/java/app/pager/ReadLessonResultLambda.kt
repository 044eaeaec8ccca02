/*
 * Connects ReadLessonFragment to its Compose screen and its fragment-result callbacks. Content
 * collects the view model state, renders ReadLessonScreen with sendEvent as the action handler,
 * and passes effects to fragment.handleEffect. When used as a result listener, the callback acts
 * only when the bundle names CLOSE_LESSON. Id 1 sends "sure" and navigates up, and other ids send
 * "cancel". requestKey is not read.
 */
package app.pager

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.navigation.fragment.findNavController
import app.dialog.DialogArguments
import app.lesson.OnConfirmationPopUpClicked
import app.ui.compose.ReadLessonScreen
import app.ui.effects.ObserveEffects
import kotlin.jvm.internal.Lambda
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonFragment

class ReadLessonResultLambda(private val fragment: ReadLessonFragment, private val id: Int) :
    Lambda<Unit>(2), (String, Bundle) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // collectAsState makes Content recompose each time the state flow emits a new value.
        val state = fragment.viewModel.state.collectAsState().value
        ReadLessonScreen(
            state,
            fragment.viewModel::sendEvent,
            Modifier.semantics(
                mergeDescendants = false,
                properties = LessonStateLambda.SEMANTICS as SemanticsPropertyReceiver.() -> Unit
            )
        )
        ObserveEffects(fragment.viewModel) { effect -> fragment.handleEffect(effect) }
    }

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (id) {
            // The confirmation event is sent before navigateUp, while the fragment is still
            // attached to its nav controller.
            1 -> when (readDialogType(bundle)) {
                DialogArguments.CLOSE_LESSON -> {
                    fragment.viewModel.sendEvent(OnConfirmationPopUpClicked("sure"))
                    fragment.findNavController().navigateUp()
                }
                else -> Unit
            }
            else -> when (readDialogType(bundle)) {
                DialogArguments.CLOSE_LESSON -> fragment.viewModel.sendEvent(
                    OnConfirmationPopUpClicked("cancel")
                )
                else -> Unit
            }
        }
    }

    private fun readDialogType(bundle: Bundle): DialogArguments {
        // From API 33 the typed getSerializable overload is used; older versions use the
        // deprecated one with a nullable cast.
        val type = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("key_type", DialogArguments::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("key_type") as DialogArguments?
        }
        // A missing or null "key_type" entry throws a NullPointerException naming DialogArguments
        // instead of returning a default.
        return type ?: throw NullPointerException(DialogArguments::class.java.name + " is null")
    }
}
