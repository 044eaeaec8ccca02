package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.components.VerticalSpace

// List item that only adds vertical spacing.
internal val topSpaceItem: @Composable LazyItemScope.() -> Unit = {
    VerticalSpace(76)
}

// List item drawing a full-width block of fixed height.
internal val placeholderItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .background(o1.r_2.h, RectangleShape)
            .height(500.dp)
            .fillMaxWidth()
    )
}
