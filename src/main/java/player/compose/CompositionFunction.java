/*
 * Compose lambda that captures every argument of a text composable when built. Each time it is
 * invoked with a Composer, it calls UiHelpers.TextComposable again with those same values. Before
 * the call, the two changed-flag values are recomputed through ComposerKt.updateChangedFlags, and
 * mode is passed along unchanged. The invocation always returns Unit.
 */
package player.compose;

import app.textstyle.TextAlign;
import app.textstyle.TextDecoration;

import app.util2.UiHelpers;

import lambda.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.text.AnnotatedText;
import ui.text.TextStyle2;

import ui.font.FontFamily;
import ui.font.FontStyle;
import ui.font.FontWeight;

import ui.modifier.Modifier2;

import java.util.Map;

import ui.runtime.Composer;
import ui.runtime.ComposerKt;

public final class CompositionFunction extends LambdaBase implements Function2 {

	public final AnnotatedText owner;

	public final Modifier2 state;

	public final long startPosition;

	public final long endPosition;

	public final FontFamily timeline;

	public final FontWeight periodState;

	public final FontStyle sequence;

	public final long durationUs;

	public final TextDecoration loader;

	public final TextAlign listener;

	public final long bufferedUs;

	public final int repeatMode;

	public final boolean playWhenReady;

	public final int priority;

	public final int flags;

	public final Map metadata;

	public final Function1 callback;

	public final TextStyle2 eventDispatcher;

	public final long timeoutMs;

	public final boolean enabled;

	public final int requestFlags;

	public final int retryCount;

	public final int mode;

	public CompositionFunction(AnnotatedText owner, Modifier2 state, long startPosition, long endPosition, FontFamily timeline, FontWeight periodState, FontStyle sequence, long durationUs, TextDecoration loader, TextAlign listener, long bufferedUs, int repeatMode,
	                    boolean playWhenReady, int priority, int flags, Map metadata, Function1 callback, TextStyle2 eventDispatcher, long timeoutMs, boolean enabled, int requestFlags, int retryCount,
	                    int mode) {
		// Arity two, matching the two arguments that invoke accepts as a Function2.
		super(2);
		this.owner = owner;
		this.state = state;
		this.startPosition = startPosition;
		this.endPosition = endPosition;
		this.timeline = timeline;
		this.periodState = periodState;
		this.sequence = sequence;
		this.durationUs = durationUs;
		this.loader = loader;
		this.listener = listener;
		this.bufferedUs = bufferedUs;
		this.repeatMode = repeatMode;
		this.playWhenReady = playWhenReady;
		this.priority = priority;
		this.flags = flags;
		this.metadata = metadata;
		this.callback = callback;
		this.eventDispatcher = eventDispatcher;
		this.timeoutMs = timeoutMs;
		this.enabled = enabled;
		this.requestFlags = requestFlags;
		this.retryCount = retryCount;
		this.mode = mode;
	}

	@Override
	public Object invoke(Object tonalSpot2, Object tonalSpot22) {
		((Number) tonalSpot22).intValue();
		// The first argument is the composer, while the second is only read as a Number and its
		// value is dropped.
		Composer composer = (Composer) tonalSpot2;
		// Bit 1 is forced on in requestFlags before conversion; retryCount on the next line goes
		// through the same conversion without that bit.
		int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.requestFlags | 1);
		int updateChangedFlags22 = ComposerKt.updateChangedFlags(this.retryCount);
		int modeValue = this.mode;
		// Apart from the composer and the two converted flag values, every argument is the field
		// captured at construction.
		UiHelpers.TextComposable(this.owner, this.state, this.startPosition, this.endPosition, this.timeline, this.periodState, this.sequence, this.durationUs, this.loader, this.listener, this.bufferedUs, this.repeatMode, this.playWhenReady, this.priority, this.flags, this.metadata, this.callback, this.eventDispatcher, this.timeoutMs, this.enabled, composer, updateChangedFlags2, updateChangedFlags22, modeValue);
		return Unit.INSTANCE;
	}
}
