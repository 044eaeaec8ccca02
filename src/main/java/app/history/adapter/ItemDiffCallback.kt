package app.history.adapter

import app.base2.BaseScreen
import hydration.model.DailyHistory
import hydration.History
import app.story.Story
import app.weight.history.WeightHistoryItem
import comments.adapter.NameCommentPair
import fasting.Fasting

// kind selects which item type this callback compares
class ItemDiffCallback(private val kind: Int) : BaseScreen() {

    /**
     * Both items are cast to the type that kind selects, so an item of any other type throws
     * ClassCastException.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (kind) {
            0 -> return (oldItem as Fasting).id == (newItem as Fasting).id
            1 -> return (oldItem as DailyHistory).entryId == (newItem as DailyHistory).entryId
            // A day of the hydration history.
            2 -> return (oldItem as History).id == (newItem as History).id
            // Kind 4's HistoryEntryB is DataClassWithIdAndName: the insights tab's categories (CoursesAdapter).
            4 -> return (oldItem as app.model.DataClassWithIdAndName).id == (newItem as app.model.DataClassWithIdAndName).id
            3 -> {
                val oldStory = oldItem as Story
                val newStory = newItem as Story
                return oldStory.id == newStory.id
            }
            5 -> {
                val oldStory = oldItem as Story
                val newStory = newItem as Story
                return oldStory.id == newStory.id
            }
            // Comment pairs match only when they are the same instance, so an equal copy counts as
            // a different item.
            6 -> return (oldItem as NameCommentPair) === (newItem as NameCommentPair)
            else -> {
                val weightHistoryItem = oldItem as WeightHistoryItem
                val weightHistoryItem2 = newItem as WeightHistoryItem
                // Any other kind compares weight entries by the local date of dataWeight.createdEt,
                // so two entries on one day count as the same item.
                return weightHistoryItem.dataWeight.createdEt.toLocalDate() == weightHistoryItem2.dataWeight.createdEt.toLocalDate()
            }
        }
    }
}
