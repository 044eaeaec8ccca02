/*
 * Pairs a cached ImageVector with an Int of flags stored alongside it.
 */
package app.cache

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int,
)
