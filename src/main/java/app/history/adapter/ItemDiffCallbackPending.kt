package app.history.adapter

import app.base2.BaseScreen
import app.history.model.HistoryItemA
import app.story.HistoryEntryB

// ItemDiffCallback's kinds 2 and 4 (moved whole from it): their item classes are declared nowhere; they move back
// into ItemDiffCallback when those come in.
internal class ItemDiffCallbackPending(private val mResult: Int) : BaseScreen() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (mResult) {
            2 -> return (oldItem as HistoryItemA).id == (newItem as HistoryItemA).id
            else -> return (oldItem as HistoryEntryB).id() == (newItem as HistoryEntryB).id()
        }
    }
}
