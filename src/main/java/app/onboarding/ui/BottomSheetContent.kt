/*
 * Draws one of two bottom-sheet bodies for a course, chosen by a mode that is set by which
 * constructor is called. Mode 0 shows the course header and a notify-me button, while mode 1 shows
 * a centred message naming the course and a got-it button. Both buttons call onConfirm.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.components.Button
import app.model.Course
import app.course.header.CourseHeader
import app.hilt.HiltViewModelUtils
import app.coroutines2.Text
import app.theme.typography
import androidx.compose.ui.unit.dp
import app.ui.components.VerticalSpacer
import app.ui.screenWidthDp
import app.ui.stringResource
import app.ui.stringResourceFormatted
import fasteasy.dailyburn.fastingtracker.R

/**
 * Private, so mode can only be set through the two public constructors below. They take the same
 * parameter types and differ only in argument order.
 */
internal class BottomSheetContent private constructor(
    private val mode: Int,
    private val plan: Course,
    private val flags: Int,
    private val onConfirm: () -> Unit
) {
    /**
     * Plan, flags, then callback: this order selects mode 0, the header layout.
     */
    constructor(
        plan: Course,
        flags: Int,
        onConfirm: () -> Unit
    ) : this(0, plan, flags, onConfirm)

    /**
     * Plan, callback, then flags: this order selects mode 1, the message layout.
     */
    constructor(
        plan: Course,
        onConfirm: () -> Unit,
        flags: Int
    ) : this(1, plan, flags, onConfirm)

    @Composable
    fun ColumnScope.BottomSheetContent() {
        when (mode) {
            0 -> {
                VerticalSpacer(16.dp)

                CourseHeader(
                    course = plan,
                    headerHeight = HiltViewModelUtils.headerHeight(screenWidthDp(), 196),
                    modifier = Modifier.fillMaxWidth()
                )

                VerticalSpacer(22.dp)

                Button(
                    text = stringResource(R.string.course_notify_me),
                    onClick = onConfirm
                )

                VerticalSpacer(16.dp)
            }
            else -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VerticalSpacer(8.dp)

                    // The course name is formatted into the message string.
                    Text(
                        text = stringResourceFormatted(
                            R.string.course_notify_me_message,
                            plan.name
                        ),
                        style = typography().body
                    )

                    VerticalSpacer(22.dp)

                    Button(
                        text = stringResource(R.string.course_got_it),
                        onClick = onConfirm
                    )

                    VerticalSpacer(16.dp)
                }
            }
        }
    }
}
