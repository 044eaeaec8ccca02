/*
 * A fixed-height horizontal list row that inflates an icon and title layout into itself and styles
 * itself as a raised, selectable item. The binding is created in a property initializer, which
 * runs before the init block, so its views exist once construction finishes. Callers then fill the
 * row through setTitle and setIcon, which pass resource ids to the binding's text and image views.
 */
package app.view.bodytype

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.binding.ViewBodyTypeBinding
import fasteasy.dailyburn.fastingtracker.R
import dimens.dpToPx
import app.util.view.dimenPixelSize

@SuppressLint("ViewConstructor")
class IconTitleItemView(
    context: Context,
) : LinearLayout(context, null, 0) {

    // The binding's static inflate method is looked up by name and attaches the layout to this view
    val binding = ViewBodyTypeBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(this.context), this) as ViewBodyTypeBinding

    init {
        // The row is 76 dp tall, converted to pixels, and as wide as its parent.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(76).toInt())
        elevation = context.dimenPixelSize(R.dimen.surface_elevation).toFloat()
        setVerticalGravity(Gravity.CENTER)
        setBackgroundResource(R.drawable.bg_selector_item)
        val paddingEnd = context.dimenPixelSize(R.dimen.space_16)
        // The left padding is the full space_16 size and the right is half of it, with integer
        // division: 48 px gives 48 on the left and 24 on the right, and 33 px gives 33 and 16.
        setPadding(paddingEnd, 0, paddingEnd / 2, 0)
    }

    fun setTitle(@StringRes title: Int) {
        binding.tvTitle.setText(title)
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.ivIcon.setImageResource(icon)
    }

}
