/*
 * Drives a text-selection ActionMode menu from four optional action lambdas. An item is shown only
 * while its lambda is set. onCreateActionMode adds items for the lambdas present at creation, and
 * onPrepareActionMode adds or removes items to match the lambdas as they are now.
 * onActionItemClicked runs the lambda that matches the clicked id, then finishes the mode.
 */
package app.menu

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import app.ui.collectors.UserData
import region.OccasionData

class SelectionActionModeHelper(
    callback: UserData,
) {

    val callback: () -> Unit = callback

    var copyAction: (() -> Unit)? = null
    var pasteAction: (() -> Unit)? = null
    var cutAction: (() -> Unit)? = null
    var selectAllAction: (() -> Unit)? = null

    var selection: OccasionData = OccasionData.DEFAULT

    companion object {
        @JvmStatic
        fun Menu.addMenuItem(action: TextAction) {
            add(
                Menu.NONE,
                action.id,
                action.order,
                action.titleResource
            ).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM
            )
        }

        @JvmStatic
        fun Menu.updateMenuItem(action: TextAction, save: (() -> Unit)?) {
            // Adds the item only when the action is set and absent, and removes it only when the
            // action is unset and present. Repeated calls therefore never create duplicates.
            if (save != null && findItem(action.id) == null) {
                addMenuItem(action)
            } else if (save == null && findItem(action.id) != null) {
                removeItem(action.id)
            }
        }
    }

    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null item throws here, because of the !!.
        when (item!!.itemId) {
            TextAction.Copy.id -> copyAction?.invoke()
            TextAction.Paste.id -> pasteAction?.invoke()
            TextAction.Cut.id -> cutAction?.invoke()
            TextAction.SelectAll.id -> selectAllAction?.invoke()
            else -> return false
        }
        // Reached only for one of the four ids; an unknown id returns false without finishing the
        // mode.
        mode?.finish()
        return true
    }

    fun onCreateActionMode(mode: ActionMode?, menu: Menu?) {
        // Unlike prepare, which returns false, creation throws on a null menu or mode.
        if (menu == null) throw IllegalArgumentException("onCreateActionMode requires a non-null menu")
        if (mode == null) throw IllegalArgumentException("onCreateActionMode requires a non-null mode")

        if (copyAction != null) {
            menu.addMenuItem(
                TextAction.Copy
            )
        }
        if (pasteAction != null) {
            menu.addMenuItem(
                TextAction.Paste
            )
        }
        if (cutAction != null) {
            menu.addMenuItem(
                TextAction.Cut
            )
        }
        if (selectAllAction != null) {
            menu.addMenuItem(
                TextAction.SelectAll
            )
        }
    }

    fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning false here leaves the menu unchanged.
        if (mode == null || menu == null) return false
        menu.updateMenuItem(TextAction.Copy, copyAction)
        menu.updateMenuItem(TextAction.Paste, pasteAction)
        menu.updateMenuItem(TextAction.Cut, cutAction)
        menu.updateMenuItem(TextAction.SelectAll, selectAllAction)
        return true
    }
}
