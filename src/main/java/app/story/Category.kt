/*
 * Category record holding its id, name, sort position and contained stories.
 */
package app.story

import app.model.DataClassWithIdAndName

data class Category(
   override val id: String,
   override val name: String,
   val position: Int,
   val stories: List<Story>,
): DataClassWithIdAndName(id, name)
