/*
 * Fills a button row with either a 20 dp spinner with a 2 dp stroke or a one-line FitText label,
 * both in Frame2.textDim; loading alone chooses which.
 */
package app.ui7

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import textfit.FitText
import theme.Frame2

class FastingButtonContent(
    private val loading: Boolean,
    private val text: String,
) {
    @Composable fun RowScope.content() {
        // While loading, the text is not drawn at all; otherwise the headlineSmall label
        // ellipsizes and may shrink down to 12.sp to fit.
        if (loading) CircularProgressIndicator(Modifier.size(20.dp), color = Frame2.textDim, strokeWidth = 2.dp)
        else FitText(
            text,
            color = Frame2.textDim,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.headlineSmall,
            minFontSize = 12.sp,
        )
    }
}
