/*
 * Provides composable pieces for the course page, chosen by variant. The column branch stacks a
 * module list header, a faint divider and the modules subheader on the background color. BACK_ICON
 * is a shared variant-0 instance.
 */
package app.coursepage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.Course
import courseui.ModuleListHeader
import courseui.ModulesListSubheader
import divider.LineDivider
import fasteasy.dailyburn.fastingtracker.R

class ScreenContentLambda(
    private val variant: Int,
) {

    // Variant 0 draws the back arrow, any other variant the course header preview.
    @Composable
    fun content() {
        when (variant) {
            0 -> Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )

            else -> Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // ModuleListHeader always receives this same literal Course, with a two-line
                // second text, numeric values of 1 and an empty map.
                val courseItem = Course("String", "String\nssdfsdfsd", 1L, "String", "String", 1, null, emptyMap(), false)
                ModuleListHeader(
                    item = courseItem,
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
                // Inset 16.dp from the start, with 1 as the second argument and the primary color
                // at 20% alpha.
                LineDivider(
                    Modifier.padding(start = 16.dp),
                    1,
                    MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
                )
                ModulesListSubheader(
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
            }
        }
    }

    companion object {

        /**
         * Only variant 0 has a shared instance; other variants need a new ScreenContentLambda.
         */
        val BACK_ICON = ScreenContentLambda(0)
    }
}
