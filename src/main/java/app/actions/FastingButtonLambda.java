package app.actions;

import app.ui.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * classId decides which composable gets the captured arguments and how content is cast.
 */
public final class FastingButtonLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int classId;
    public final int $image;
    public final String $title;
    public final boolean $enabled;
    public final kotlin.Function $content;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public FastingButtonLambda(int image, String title, boolean enabled, kotlin.Function content, androidx.compose.ui.Modifier modifier, int changed, int defaults, int classId) {
        super(2);
        this.classId = classId;
        this.$image = image;
        this.$title = title;
        this.$enabled = enabled;
        this.$content = content;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    public final void compose(androidx.compose.runtime.Composer composer, int changed) {
        int classId = this.classId;
        int changedFlags = this.$$changed;
        kotlin.Function content = this.$content;
        switch (classId) {
            case 0:
                // With classId 0, content must be a Function0, or the cast throws
                // ClassCastException.
                l1_2.C(this.$image, this.$title, this.$enabled, (Function0) content, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.$$default);
                return;
            default:
                // Any other classId needs content to be a Function2.
                ok.q_2.q(this.$image, this.$title, this.$enabled, (Function2) content, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.$$default);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                compose((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                compose((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
