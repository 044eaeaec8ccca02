package app.insights.holder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.courses.OnCourseClicked
import app.courses.OnSeeAllClicked
import androidx.compose.ui.res.stringResource
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.insights.CoursesViewModel

/**
 * Stand-in: the tree shows only its call (CoursesBlockViewHolder's compose view), not its body. The courses of
 * the view model's state by name; a tap sends OnCourseClicked; "see all" below them sends OnSeeAllClicked.
 */
@Composable
fun CoursesSection(coursesViewModel: CoursesViewModel) {
    val state by coursesViewModel.state.collectAsState()
    Column(Modifier.padding(16.dp)) {
        state.courseList.forEach { course ->
            Text(course.name, Modifier.clickable { coursesViewModel.sendEvent(OnCourseClicked(course)) }.padding(vertical = 8.dp))
        }
        Text(stringResource(R.string.courses_see_all_course), Modifier.clickable { coursesViewModel.sendEvent(OnSeeAllClicked.INSTANCE) }.padding(vertical = 8.dp))
    }
}
