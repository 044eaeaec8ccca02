/*
 * Models a JSON array as an observable snapshot list of child elements plus an expanded flag that
 * starts false.
 */
package tree

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy

data class ArrayNode(
    val items: SnapshotStateList<JsonElementModel>,
    val expanded: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy()),
) : JsonElementModel()
