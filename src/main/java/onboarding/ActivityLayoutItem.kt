package onboarding

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewActivityLevelBinding
import app.fasting.model.ActivityLevel
import app.util.view.dimenPixelSize
import fasteasy.dailyburn.fastingtracker.R

/**
 * An option row of the activity-level question (view_activity_level), a selectable card as the
 * other question rows. ActivityLevel names only its title, so the image and the description stay
 * empty.
 */
class ActivityLayoutItem(context: Context) : LinearLayout(context, null, 0) {

    private val binding = ViewActivityLevelBinding.inflate(LayoutInflater.from(context), this)

    var activityLevel: ActivityLevel? = null
        set(value) {
            field = value
            value?.let { binding.txtTitle.setText(it.titleRes) }
        }

    init {
        orientation = VERTICAL
        elevation = context.dimenPixelSize(R.dimen.surface_elevation).toFloat()
        setBackgroundResource(R.drawable.bg_selector_item)
        val padding = context.dimenPixelSize(R.dimen.space_20)
        setPadding(padding, padding, padding, padding)
    }
}
