package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty actions slot for the app bar.
val AppBarContent: @Composable RowScope.() -> Unit = {}
