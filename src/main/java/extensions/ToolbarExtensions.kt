package extensions

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import fasteasy.dailyburn.fastingtracker.R

/**
 * A screen's own toolbar: its title, and a back arrow that goes back as the system back does.
 */
fun Fragment.setupToolbar(toolbar: Toolbar, @StringRes titleRes: Int) {
    toolbar.setTitle(titleRes)
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
    toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
}
