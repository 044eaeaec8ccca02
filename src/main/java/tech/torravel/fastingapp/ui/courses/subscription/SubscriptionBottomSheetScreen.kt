package tech.torravel.fastingapp.ui.courses.subscription

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coursesubscription.SubscriptionEvent
import coursesubscription.SubscriptionState
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the upcoming-course sheet's content: the tree shows only SubscriptionBottomSheetDialog's call. Once the
 * course is loaded it draws the course's name and the notify-me button, which posts the view model's apply event.
 */
@Composable
internal fun SubscriptionBottomSheetScreen(viewModel: SubscriptionBottomSheetDialogViewModel) {
    val state by viewModel.state.collectAsState()
    val course = (state as? SubscriptionState.Loaded)?.course ?: return
    Column {
        Text(course.name)
        Text(stringResource(R.string.course_notify_me), Modifier.clickable { viewModel.sendEvent(SubscriptionEvent.ApplyClicked) })
    }
}
