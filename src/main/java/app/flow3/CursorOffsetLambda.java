/*
 * When invoked, this no-argument function reads a target line number from the lazy holder and
 * looks up the word boundary around the stored offset. It pulls the word's start and end onto that
 * line, or onto the last line when the target is past the end of the text. It then returns the
 * HandleInfo anchor for the start or the end, chosen by comparing both against the handle index
 * and by the layout's start-handle and crossed flags.
 */
package app.flow3;

import holders.LazyViewModelHolder;
import kotlin.jvm.functions.Function0;
import lambdas.LambdaBase;
import text.StateEvent;
import text.TextLayout;
import text.TextRangeUtils;

// 클래스: 커서를 한 줄에 붙잡기
public final class CursorOffsetLambda extends LambdaBase implements Function0 {

	public final HandleInfo info; // 핸들 정보
	public final int offset; // 기준 위치
	/**
	 * Offset compared with the snapped word start and end; an exact match anchors at the opposite
	 * end of the word.
	 */
	public final int handleIndex;
	/**
	 * Declared as SelectionLayout, but invoke casts it to SingleSelectionLayout, which is also the
	 * type the constructor accepts.
	 */
	public final SelectionLayout layout; // 레이아웃 정보
	/**
	 * Must yield a Number; its int value is the line every word end is pulled onto.
	 */
	public final LazyViewModelHolder lazyValue; // 줄 번호 계산

	public CursorOffsetLambda(HandleInfo info, int offset, int handleIndex, SingleSelectionLayout layout, LazyViewModelHolder lazyValue) {
		super(0);
		this.info = info;
		this.offset = offset;
		this.handleIndex = handleIndex;
		this.layout = layout;
		this.lazyValue = lazyValue;
	}

	@Override
	public final Object invoke() {
		int touchLine = ((Number) lazyValue.getValue()).intValue();

		boolean isStart = ((SingleSelectionLayout) layout).isStartHandle;
		boolean isCrossed = ((SingleSelectionLayout) layout).info.crossStatus() == CrossStatus.CROSSED;

		StateEvent stateEvent = info.stateEvent;
		int selectionStart = offset;
		// The packed long holds the word start in its high 32 bits and the word end in its low 32
		// bits.
		long selectionRange = stateEvent.wordBoundary(selectionStart);
		int index = TextRangeUtils.DEFAULT;
		int start = (int) (selectionRange >> 32);
		StateEvent state = info.stateEvent;

		int currentLine = state.lineForOffset(start);
		TextLayout textLayout = state.layout;

		if (currentLine != touchLine) {
			int lineCount = textLayout.lineCount;
			if (touchLine >= lineCount) {
				int lastLine = lineCount - 1;
				start = state.lineStart(lastLine);
			} else {
				start = state.lineStart(touchLine);
			}
		}

		int end = (int) (selectionRange & 0xFFFFFFFFL);
		int endLine = state.lineForOffset(end);
		// Same clamping for the end, using lineEnd with false as its second argument.
		if (endLine != touchLine) {
			int lineCount = textLayout.lineCount;
			if (touchLine >= lineCount) {
				end = state.lineEnd(lineCount - 1, false);
			} else {
				end = state.lineEnd(touchLine, false);
			}
		}

		int handle = handleIndex;
		if (start == handle) {
			return info.anchorAt(end);
		} else if (end == handle) {
			return info.anchorAt(start);
		} else {
			// When exactly one of crossed and start-handle is true, the end is chosen only if the
			// offset is past it; otherwise it is chosen once the offset reaches the start. For
			// start 10, end 15, offset 12 and both flags false, 12 >= 10 picks the end.
			boolean check = isCrossed ^ isStart ? selectionStart > end : selectionStart >= start;
			return info.anchorAt(check ? end : start);
		}
	}
}
