package ratingstars

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import tech.torravel.fitapps_core_android.ui.widgets.rating_bar.CustomRatingBar

/**
 * One star of a [CustomRatingBar]; the bar lays the stars out and sets their images.
 */
class StarImageView(val bar: CustomRatingBar, context: Context) : AppCompatImageView(context)
