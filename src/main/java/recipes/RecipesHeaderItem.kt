/*
 * Draws the recipes screen title as a grid item. It shows the nav_recipes string in the theme's
 * large headline style and primary color, inset by 16 dp at start and end.
 */
package recipes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fasteasy.dailyburn.fastingtracker.R

object RecipesHeaderItem {
    @Composable
    operator fun invoke(lazyGridItemScope: LazyGridItemScope) {
        // The padding is horizontal only, so any vertical spacing comes from the surrounding grid.
        Text(
            text = stringResource(R.string.nav_recipes),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.headlineLarge,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
