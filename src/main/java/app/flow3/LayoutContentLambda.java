/*
 * A two-argument composable callback that calls one of two layout functions again with the stored
 * modifier, content and flags. A kind of 0 calls AppUtils.ContentBox, and any other kind calls
 * MealTrackerState.ContentLayout. Both branches of invoke do the same thing, and neither uses the
 * incoming flag value.
 */
package app.flow3;

import app.ui5.AppUtils;
import core.callback.MealTrackerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.LambdaBase;
import runtime.Composer;
import runtime.ComposerKt;
import ui.modifier.Modifier2;

public final class LayoutContentLambda extends LambdaBase implements Function2 {
	/**
	 * Chooses the target layout function; only 0 is treated specially.
	 */
	public final int kind;
	public final Modifier2 modifier;
	public final Function2 content;
	public final int flags;
	public final int changed;

	public LayoutContentLambda(int flags, int changed, int kind, Modifier2 modifier, Function2 content) {
		super(2);
		this.kind = kind;
		this.modifier = modifier;
		this.content = content;
		this.flags = flags;
		this.changed = changed;
	}

	public final void renderContent(Composer composer, int index) {
		int kind = this.kind;
		Function2 content = this.content;
		Modifier2 modifier = this.modifier;
		int changed = this.changed;
		int flags = this.flags;
		switch (kind) {
			case 0:
				// The stored flags get their lowest bit set and then pass through
				// updateChangedFlags; the same value goes to either target.
				AppUtils.ContentBox(modifier, content, composer, ComposerKt.updateChangedFlags(flags | 1), changed);
				return;
			default:
				MealTrackerState.ContentLayout(modifier, content, composer, ComposerKt.updateChangedFlags(flags | 1), changed);
				return;
		}
	}

	@Override
	public final Object invoke(Object composer, Object changedFlags) {
		switch (kind) {
			case 0:
				renderContent((Composer) composer, ((Number) changedFlags).intValue());
				return Unit.INSTANCE;
			default:
				renderContent((Composer) composer, ((Number) changedFlags).intValue());
				return Unit.INSTANCE;
		}
	}
}
