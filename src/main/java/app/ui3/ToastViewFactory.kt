/*
 * Builds a toast view on each invocation: it inflates the toast layout, sets the message text and
 * color, and gives the text view a rounded background in the given color. The corner radius comes
 * from the theme's toast_corner_radius, else 12 dp.
 */
package app.ui3

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import theme.resolveTypedValue
import dimens.dpToPx

internal class ToastViewFactory(
    private val context: Context,
    private val text: String,
    @ColorInt private val textColor: Int,
    @ColorInt private val backgroundColor: Int
) : () -> View {
    override fun invoke(): View {
        val inflate = View.inflate(context, fasteasy.dailyburn.fastingtracker.R.layout.view_toast_message, null)
        val messageView = inflate.findViewById<MaterialTextView>(fasteasy.dailyburn.fastingtracker.R.id.txt_message_title)!!
        messageView.text = text
        messageView.setTextColor(textColor)
        // getDimension turns the attribute into pixels with the display metrics, e.g. 8dp at
        // density 2 gives 16f; a null lookup falls back to dpToPx(12f).
        val radius = context.resolveTypedValue(fasteasy.dailyburn.fastingtracker.R.attr.toast_corner_radius)?.getDimension(context.resources.displayMetrics) ?: dpToPx(12f)
        val drawable = MaterialShapeDrawable(
            ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, radius).build()
        )
        drawable.setFillColor(ColorStateList.valueOf(backgroundColor))
        messageView.background = drawable
        return inflate
    }
}
