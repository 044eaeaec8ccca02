package app.picker.text

import android.graphics.Canvas
import app.core2.PickerCallback

// Clips to one part of a split-colour item and draws its label with that part's paint:
// variant 0 uses the top part, any other variant the bottom part.
internal class ClipDrawAction(val info: ValuePickerItemDrawInfo, val canvas: Canvas, val variant: Int) : (Canvas) -> Unit {
	private fun drawWithClip(canvas: Canvas) {
		when (variant) {
			0 -> {
				// Throws ClassCastException unless textDrawInfo is a SplitColorText. The cast also
				// lets the next line read topPaint without another cast.
				canvas.clipRect(((info.textDrawInfo as SplitColorText).topTextClipRect))
				PickerCallback.drawLabel(this.canvas, info, ((info.textDrawInfo).topPaint))
			}

			else -> {
				canvas.clipRect((((info.textDrawInfo as SplitColorText).bottomTextClipRect)))
				PickerCallback.drawLabel(this.canvas, info, (((info.textDrawInfo).bottomPaint)))
			}
		}
	}

	/**
	 * Both branches make the same call, so every variant clips and draws the same way here.
	 */
	override fun invoke(canvas: Canvas) = when (variant) {
		0 -> {
			drawWithClip(canvas)
		}

		else -> drawWithClip(canvas)
	}
}
