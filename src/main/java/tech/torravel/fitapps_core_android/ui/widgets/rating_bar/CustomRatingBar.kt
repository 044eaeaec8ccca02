package tech.torravel.fitapps_core_android.ui.widgets.rating_bar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import fasteasy.dailyburn.fastingtracker.R
import ratingstars.StarImageView

class CustomRatingBar @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val maxRating: Int = 5
    private val ratingViews = ArrayList<StarImageView>()

    private var lastTouchedIndex: Int = -1

    /**
     * Values are clamped to 0..maxRating. The listener fires on every assignment, even when the
     * value does not change.
     */
    var rating: Int = 1
        set(value) {
            field = value

            if (field < 0) {
                field = 0
            } else if (field > maxRating) {
                field = maxRating
            }

            // Fire listener
            ratingChangeListener?.invoke(field)

            // Subtracting one makes index <= tempRating mean the same as index < rating, so rating
            // 3 fills indices 0, 1 and 2.
            val tempRating = field
                .minus(1)

            for ((index, view) in ratingViews.withIndex()) {
                view.setImageResource(
                    if (index <= tempRating) {
                        filledStarRes
                    } else {
                        emptyStarRes
                    }
                )
            }
        }

    var ratingChangeListener: ((rating: Int) -> Unit)? = null

    // Configurable attributes
    private val touchEnabled: Boolean
    private val emptyStarRes: Int
    private val filledStarRes: Int
    private val starPadding: Int

    init {
        clipChildren = false
        clipToPadding = false

        val arr: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar, 0, 0)

        // Obtain data from XML
        emptyStarRes =
            arr.getResourceId(1, R.drawable.ic_star_empty)
        filledStarRes =
            arr.getResourceId(2, R.drawable.ic_star_filled)
        starPadding =
            arr.getDimension(3, 0f).toInt()
        arr.getDimension(4, -1f)
        arr.getDimension(5, -1f)
        touchEnabled = arr.getBoolean(6, true)

        // This runs before any star exists and while the listener is still null, so it only clamps
        // the value. The loop below draws the initial stars.
        rating = arr.getInt(0, rating)

        arr.recycle()

        for (i in 0 until maxRating) {
            val imageView = StarImageView(this, context)

            val imageViewSize = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                gravity = Gravity.CENTER
            }

            with(imageView) {
                setPadding(starPadding, 0, starPadding, 0)

                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = imageViewSize

                setImageResource(
                    if (i < rating) {
                        filledStarRes
                    } else {
                        emptyStarRes
                    }
                )

                addView(this)
            }

            ratingViews.add(imageView)
        }
    }

    /**
     * Every touch goes to this bar and never reaches the star children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (touchEnabled.not()) {
            return false
        }

        // x is divided by one star's width and rounded up to a 1-based star. With width 500 each
        // star is 100 wide, so x = 250 maps to 3. A negative x becomes 0, and values past the last
        // star are clamped by the rating setter.
        val fixedClick = kotlin.math.ceil((event.x / (width / maxRating)).toDouble()).toInt().let {
            if (it < 0) return@let 0; it
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                // Moving within the same star does not reassign rating, so the listener does not
                // fire again for it.
                if (fixedClick == lastTouchedIndex) {
                    return true
                }

                lastTouchedIndex = fixedClick

                rating = fixedClick
            }
        }

        return true
    }
}
