/*
 * Maps a view model helper to its runtime class's simple name.
 */
package app.debug2

import app.state4.ViewModelHelper

object SimpleNameMapper : (ViewModelHelper<*, *, *>) -> String {

    override fun invoke(viewModel: ViewModelHelper<*, *, *>): String {
        return viewModel::class.java.simpleName
    }
}
