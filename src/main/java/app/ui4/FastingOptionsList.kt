package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Stand-in: the tree shows only its calls (the insights tab's shimmer container, ComposableWrapper kind 8), not its
 * body. A placeholder of grey blocks where the list loads.
 */
@Composable
fun FastingOptionsList(modifier: Modifier = Modifier) {
    Column(modifier.padding(16.dp)) {
        repeat(3) {
            Spacer(Modifier.fillMaxWidth().height(160.dp).background(Color.LightGray, RoundedCornerShape(16.dp)))
            Spacer(Modifier.height(16.dp))
        }
    }
}
