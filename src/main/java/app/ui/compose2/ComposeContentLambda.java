/*
 * Renders a ComposeFragment's content inside StoryTheme, using two nested composable lambdas of
 * this one class. Any non-zero kind wraps a new kind-0 instance with composableLambda and passes
 * it to StoryTheme as its content. Kind 0 calls owner.Content. Both first skip the group when the
 * changed bits allow it and the composer reports skipping.
 */
package app.ui.compose2;

import app.theme.StoryThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {

    public final int kind;
    public final ComposeFragment owner;

    public final void render(androidx.compose.runtime.Composer composer, int changed) {
        ComposeFragment it = this.owner;
        switch (this.kind) {
            case 0:
                // When (changed & 0xb) equals exactly 2 and composerImpl.getSkipping() holds, skipToGroupEnd() is called
                // and nothing is rendered.
                if (((changed & 0xb) ^ 0x2) == 0) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                it.Content(composer, 0);
                return;
            default:
                // (changed & 0xb) ^ 0x2 is zero only when those bits equal 2. For example, changed
                // 2 or 6 may skip, while changed 3 always renders.
                if (((changed & 0xb) ^ 0x2) != 0) {
                } else {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The inner kind-0 instance wraps the same owner, so owner.Content runs inside
                // StoryTheme.
                StoryThemeKt.StoryTheme((Function2) ComposableLambdaKt.composableLambda(composer, 992287900, true, new ComposeContentLambda(it, 0)), composer, 6);
        }
    }

    public ComposeContentLambda(ComposeFragment composeFragment, int kind) {
        super(2);
        this.kind = kind;
        this.owner = composeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both kinds unbox obj2 with intValue, so a non-Number throws ClassCastException. render
        // then chooses the behaviour by kind.
        switch (this.kind) {
            case 0:
                render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
