/*
 * Holds the course header data that ErrorState, LoadingState and SuccessState each carry and
 * return from getEvent.
 */
package app.coursepage2

import androidx.compose.ui.graphics.Color
import app.model.Reviewer

data class CoursePageStateHeader(
    val id: String,
    val name: String,
    val description: String,
    val imageUrl: String,
    val backgroundColor: Color,
    val reviewer: Reviewer,
    val progress: Int,
    val progressF: Float,
    val isApplied: Boolean,
)
