/*
 * Binds a text input to its layout state for selection work. calculateHandleOffset maps the
 * selection end into layout coordinates and moves vertically by a multiple of a handle's height.
 * It then maps the text offset found there back to the original text. editItems returns what
 * should replace the selection: the provider's item when it is collapsed, otherwise an empty
 * segment plus a collapsed range at the lower end.
 */
package app.flow3;

import app.bindings.SelectionItemProvider;
import app.bindings.SelectionLayoutState;
import app.database2.ChannelUtils;
import core.callback.TextLayoutResult;
import geometry.OccasionResult;
import geometry.TextUnitValue;
import input.OffsetMapping;
import input.RangeValue;
import input.SelectionItem;
import input.TextInput;
import input.TextSegment;
import java.util.List;
import kotlin.collections.CollectionsKt;
import text.StateEvent;
import text.TextRangeUtils;
import viewmodels.HiltViewModelUtils;

public final class TextSelectionLayout extends TextSelectionBase {

	public final TextInput textInfo; // 원본 텍스트
	public final SelectionLayoutState textLayout; // 레이아웃 상태

	public TextSelectionLayout(TextInput textInfo, OffsetMapping offsetMapping, SelectionLayoutState textLayout, PersonalFragmentBinding binding) {
		// A null layout state gives the base class a null StateEvent.
		super(textInfo.text, textInfo.selection, textLayout != null ? textLayout.stateEvent : null, offsetMapping, binding);
		this.textInfo = textInfo;
		this.textLayout = textLayout;
	}

	public final int calculateHandleOffset(SelectionLayoutState textLayoutObj, int dY) {

		TextLayoutResult startLayout = textLayoutObj.startLayout;
		OccasionResult handleRect;
		// The handle box comes from the end layout's bounding box of the start layout, and it
		// falls back to ZERO when either layout or the box is missing.
		if (startLayout != null) {
			TextLayoutResult endLayout = textLayoutObj.endLayout;
			OccasionResult i = endLayout != null ? endLayout.boundingBoxOf(startLayout, true) : null;
			if (i == null) {
				i = OccasionResult.ZERO;
			}
			handleRect = i;

		} else {
			handleRect = OccasionResult.ZERO;
		}

		long selection = textInfo.selection;
		int index = TextRangeUtils.DEFAULT;
		// The low 32 bits of the packed selection are its end offset, converted to layout
		// coordinates before the cursor lookup.
		int originalOffset = (int) (selection & 0xFFFFFFFFL);
		int adjustedOffset = offsetMapping.originalToTransformed(originalOffset);

		StateEvent stateEvent = textLayoutObj.stateEvent;
		OccasionResult lineRect = stateEvent.cursorRect(adjustedOffset);

		float handleHeight = TextUnitValue.heightOf(ChannelUtils.packSize(handleRect.width(), handleRect.height()));
		// For a line top of 40, a handle height of 20 and a dY of -1, the probe y is 20, one
		// handle height above the line.
		float newY = lineRect.top + (handleHeight * dY);

		// The result is an offset in the original text, not a line number: the probe point is
		// resolved to a transformed offset and then mapped back.
		int newLine = offsetMapping.transformedToOriginal(stateEvent.offsetForPosition(HiltViewModelUtils.packOffset(lineRect.left, newY)));
		return newLine;
	}

	/**
	 * May return null when the selection is collapsed and the provider yields nothing. Otherwise
	 * it returns two items: a TextSegment and a RangeValue collapsed at the selection's smaller
	 * end.
	 */
	public final List editItems(SelectionItemProvider provider) {
		// With a collapsed selection, the provider is called with this layout.
		if (TextRangeUtils.isCollapsed(selection)) {
			SelectionItem item = (SelectionItem) provider.invoke(this);
			return item != null ? CollectionsKt.listOf(item) : null;
		} else {
			// The smaller of the two packed ends; a selection from 8 back to 3 gives 3.
			int minOffset = Math.min((int) (selection >> 32), (int) (selection & 0xFFFFFFFFL));
			return CollectionsKt.listOf(new SelectionItem[]{
				new TextSegment("", 0),
				new RangeValue(minOffset, minOffset)
			});
		}
	}
}
