/*
 * Sizes and draws an emoji as a replacement span, using the emoji's flat metadata table and a
 * typeface with its glyph characters. `measure` reads the stored height (field 14) and width
 * (field 12), sets `scale` to text height divided by stored height, and returns the scaled width.
 * `draw` temporarily switches the paint to the emoji typeface and draws two chars from the shared
 * char array at the emoji's slot.
 */
package app.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import com.google.firebase.messaging.r_2;
import app.flatbuffer.FlatTableReader;

public final class EmojiSpan extends ReplacementSpan {
	
	/**
	 * Never null: the constructor throws before assigning a null value.
	 */
	public final Flow2 metadata;
	public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
	/**
	 * Overwritten by every `measure` call, so it reflects the most recent paint measured.
	 */
	public float scale = 1.0F;
	
	public EmojiSpan(Flow2 metadata) {
		if (metadata == null) {
			throw new NullPointerException("metadata cannot be null");
		} else {
			this.metadata = metadata;
		}
	}
	
	@Override
	public int getSize(Paint paint,
		CharSequence text,
		int start,
		int end,
		Paint.FontMetricsInt fontMetricsInt) {
		return this.measure(paint, text, start, end, fontMetricsInt);
	}
	
	public final int measure(Paint paint,
		CharSequence text,
		int start,
		int end,
		Paint.FontMetricsInt fontMetricsInt) {
		// get fontMetricsInt from paint and copy to local fontMetrics
		paint.getFontMetricsInt(this.fontMetrics);
		// get height
		float height = 1.0F * Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent);
		FlatTableReader reader = this.metadata.getMetadataItem();
		int idx = reader.offset(14);
		int offset = (idx != 0) ? reader.buffer.getShort(idx + reader.position) : (short) 0;
		// Example: ascent -30 and descent 10 give a height of 40, so a stored height of 20 gives a
		// scale of 2.0.
		this.scale = height / offset;
		//get EMOJI_METADATA_HEIGHT
		reader = this.metadata.getMetadataItem();
		idx = reader.offset(14);
		offset = (idx != 0) ? reader.buffer.getShort(idx + reader.position) : (short) 0;
		
		//get EMOJI_METADATA_WIDTH
		reader = this.metadata.getMetadataItem();
		idx = reader.offset(12);
		offset = (idx != 0) ? reader.buffer.getShort(idx + reader.position) : (short) 0;
		// The cast to short drops the fraction: a stored width 25 at scale 1.5 gives 37.5,
		// returned as 37.
		short width = (short) (offset * this.scale);
		// Callers that pass metrics receive the paint's own ascent, descent, top and bottom, so
		// the span keeps the surrounding line height.
		if (fontMetricsInt != null) {
			fontMetricsInt.ascent = this.fontMetrics.ascent;
			fontMetricsInt.descent = this.fontMetrics.descent;
			fontMetricsInt.top = this.fontMetrics.top;
			fontMetricsInt.bottom = this.fontMetrics.bottom;
		}
		return width;
	}
	
	@Override
	public void draw(Canvas canvas,
		CharSequence text,
		int start,
		int end,
		float x,
		int top,
		int y,
		int bottom,
		Paint paint) {
		
		EmojiManager.get();
		r_2 emojiPackage = metadata.repo;
		Typeface emojiTypeface = (Typeface) emojiPackage.v;
		Typeface oldTypeface = paint.getTypeface();
		paint.setTypeface(emojiTypeface);
		// Each emoji takes two chars in the array, so index 5 starts at char 10.
		int textOffset = this.metadata.index * 2;
		canvas.drawText((char[]) emojiPackage.e, textOffset, 2, x, y, paint);
		// Restores the caller's typeface so later text drawn with this paint is unaffected.
		paint.setTypeface(oldTypeface);
	}
}
