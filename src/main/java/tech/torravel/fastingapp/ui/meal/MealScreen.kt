package tech.torravel.fastingapp.ui.meal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.core2.LiteralText
import app.pedometer.util.formatDayAndTime
import app.ui.events.CaloriesUpdated
import app.ui.events.ChipStyle
import app.ui.events.FoodCategory
import app.ui.events.FoodDetailsUpdated
import app.ui.events.MealAnswerItem
import app.ui.events.MealQuestionItem
import app.ui.events.OnAnswerClicked
import app.ui.events.OnEditTimeClicked
import app.ui.events.OnSavedClicked
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the meal screen: the decompiled one (app.meal.screen.MealScreen / ViewBindings.MealScreenContent)
 * passes the composer by hand and stays out of the build. This one draws the state as plain rows: the meal types
 * (one single-choice question; a selected one is marked with "✓"), the meal's time, the calories field with its error
 * text, the food details field and the save button, each posting the event the view model handles.
 */
@Composable
internal fun MealScreen(viewModel: MealViewModel) {
    val state by viewModel.state.collectAsState()
    val answers = FoodCategory.entries.map { MealAnswerItem(it, it in state.questionsList) }
    val question = MealQuestionItem(R.string.meal_type_question, ChipStyle.CHIP, answers, true, "meal_type", "meal_type")
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(question.stringId))
        answers.forEach { answer ->
            val text = stringResource(answer.answerType.stringId)
            Text(if (answer.selected) "✓ $text" else text, Modifier.clickable { viewModel.sendEvent(OnAnswerClicked(question, answer)) })
        }
        Text(state.dateTime.formatDayAndTime(LocalContext.current), Modifier.clickable { viewModel.sendEvent(OnEditTimeClicked.INSTANCE) })
        TextField((state.calories as? LiteralText)?.value.orEmpty(), { viewModel.sendEvent(CaloriesUpdated(it)) })
        Text(state.caloriesErrorText.getLabel(currentComposer))
        TextField((state.foodDetails as? LiteralText)?.value.orEmpty(), { viewModel.sendEvent(FoodDetailsUpdated(it)) })
        Button(onClick = { viewModel.sendEvent(OnSavedClicked.INSTANCE) }, enabled = state.showSaveButton) {
            Text(stringResource(R.string.meal_save))
        }
    }
}
