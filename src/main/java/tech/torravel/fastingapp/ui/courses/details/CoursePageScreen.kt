package tech.torravel.fastingapp.ui.courses.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coursepage2.ErrorState
import app.coursepage2.LoadingState
import app.coursepage2.OnBackClicked
import app.coursepage2.OnCtaButtonClicked
import app.coursepage2.OnLessonClicked
import app.coursepage2.OnModuleClicked
import app.coursepage2.OnReloadClicked
import app.coursepage2.SuccessState
import app.state4.CollectEffects
import app.ui.effects.EffectFunction
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in: the page's content (its pieces in app.coursepage pass the composer by hand). Back, the course's name,
 * then a progress indicator while loading, the error with reload, or the modules (a tap selects one) and the selected
 * module's lessons (a tap opens one), a completed one marked "✓", and the call-to-action button; each posts the event
 * CoursePageViewModel handles. Effects go through EffectFunction kind 5.
 */
@Composable
fun CoursePageScreen(viewModel: CoursePageViewModel, fragment: CoursePageFragment) {
    val state = viewModel.state.collectAsState().value
    viewModel.CollectEffects { EffectFunction(5, fragment)(it, null) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        IconButton(onClick = { viewModel.sendEvent(OnBackClicked.INSTANCE) }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(androidx.appcompat.R.string.abc_action_bar_up_description))
        }
        Text(state.event.name, Modifier.padding(16.dp))
        when (state) {
            is LoadingState -> CircularProgressIndicator(Modifier.padding(16.dp))
            is ErrorState -> {
                Text(stringResource(state.messageId), Modifier.padding(16.dp))
                Text(stringResource(R.string.action_reload), Modifier.clickable { viewModel.sendEvent(OnReloadClicked.INSTANCE) }.padding(16.dp))
            }
            is SuccessState -> {
                state.modules.forEach { module ->
                    Text((if (module.completed) "✓ " else "") + module.name, Modifier.clickable { viewModel.sendEvent(OnModuleClicked(module)) }.padding(16.dp))
                }
                state.lessons.filterNotNull().forEach { lesson ->
                    Text((if (lesson.completedAt != null) "✓ " else "") + lesson.name, Modifier.clickable { viewModel.sendEvent(OnLessonClicked(lesson)) }.padding(16.dp))
                }
            }
        }
        Text(stringResource(state.button.id), Modifier.clickable { viewModel.sendEvent(OnCtaButtonClicked(state.button)) }.padding(16.dp))
    }
}
