package app.ui.onboarding

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.view.bodytype.BodyType
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in: the tree shows only its calls (CurrentBodyTypeFragment, TargetBodyTypeFragment): the
 * body types to list, in order, and each one's icon and title.
 */
class BodyTypeProvider(context: Context) {

    class Properties(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int)

    fun getBodyTypes(): List<BodyType> = BodyType.entries

    operator fun get(type: BodyType): Properties = when (type) {
        BodyType.SLIM -> Properties(R.drawable.ic_body_type_slim, R.string.body_type_slim)
        BodyType.AVERAGE -> Properties(R.drawable.ic_body_type_average, R.string.body_type_average)
        BodyType.HEAVY -> Properties(R.drawable.ic_body_type_heavy, R.string.body_type_heavy)
    }
}
