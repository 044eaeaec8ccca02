package tech.torravel.fastingapp.ui.insights

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.courses.OnApplyButtonClicked
import app.courses.OnCoursesLoaded
import app.di2.AppComponent2
import app.di2.ViewModelC
import app.model.Course
import app.model.ReleaseStatus
import app.model.Reviewer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.fastingapp.App

// CoursesViewModel as ViewModelC gives it to the insights tab (id 25).
@RunWith(RobolectricTestRunner::class)
class CoursesViewModelTest {

    private fun course(id: String) =
        Course(id, "Course $id", "", "", "#FFFFFF", "#FFFFFF", false, 5, 0, Reviewer("", "", ""), ReleaseStatus.RELEASED)

    // Apply takes the course's card off the list at once, before the apply call returns (the list was filtered by
    // name against the id, so the card stayed).
    @Test
    fun anAppliedCourseLeavesTheListAtOnce() {
        val app: App = ApplicationProvider.getApplicationContext()
        val component = ViewModelC(app.componentHolder.generatedComponent() as AppComponent2, SavedStateHandle())
        val viewModel = component.coursesViewModelProvider.get() as CoursesViewModel
        viewModel.sendEvent(OnCoursesLoaded(listOf(course("k1"), course("k2"))))

        viewModel.sendEvent(OnApplyButtonClicked("k1"))

        assertEquals(listOf("k2"), viewModel.state.value.courseList.map { it.id })
    }
}
