package app.history.adapter

import app.base2.BaseScreen
import app.story.HistoryEntryB

// ItemDiffCallback's kind 4 (moved whole from it): its item class is declared nowhere; it moves back
// into ItemDiffCallback when that comes in.
internal class ItemDiffCallbackPending(private val mResult: Int) : BaseScreen() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (mResult) {
            else -> return (oldItem as HistoryEntryB).id() == (newItem as HistoryEntryB).id()
        }
    }
}
