/*
 * Renders one part of a UserSectionOption row in Compose, chosen by kind. Kind 0 draws the
 * option's name as text, and any other value draws a check icon only when the option is checked.
 * invoke receives the Composer and a changed-bits int and passes both on, and the render method
 * uses them to decide whether to skip.
 */
package app.config.ui;

import androidx.compose.ui.unit.TextUnitKt;
import app.onboarding.UserSectionOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.ComposeBridges;

public final class OptionLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final UserSectionOption option;
    public final int kind;

    public OptionLambda(int kind, UserSectionOption option) {
        super(2);
        this.kind = kind;
        this.option = option;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) a;
        int changed = ((Number) b).intValue();
        if (kind == 0) {
            render$0(it, changed);
            return Unit.INSTANCE;
        } else {
            render$1(it, changed);
            return Unit.INSTANCE;
        }
    }

    private final void render$0(androidx.compose.runtime.Composer it, int changed) {
        // Skips only when changed masked with 0xB equals 2 and the composer reports it is
        // skipping. skipToGroupEnd then keeps the earlier output, and otherwise the text is
        // emitted again.
        if ((changed & 0xB) == 2 && ((androidx.compose.runtime.ComposerImpl) it).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) it).skipToGroupEnd();
            return;
        }
        // The 12 and 10 passed to TextUnitKt.getSp go into separate argument slots of the text call.
        ComposeBridges.Text(this.option.getName(), null, 0L, TextUnitKt.getSp(12), null, null, null, 0L, null, null, TextUnitKt.getSp(10), 0, false, 0, 0, null, null, it, 0xC00, 6, 130038);
    }

    private final void render$1(androidx.compose.runtime.Composer it, int changed) {
        if ((changed & 0xB) == 2 && ((androidx.compose.runtime.ComposerImpl) it).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) it).skipToGroupEnd();
            return;
        }
        // An unchecked option emits nothing at all, so this slot stays empty.
        if (this.option.getChecked()) {
            // The icon gets an empty content description and a size of 12 through
            // ComposeBridges.size on the bare Modifier.
            ComposeBridges.Icon(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), "", ComposeBridges.size(androidx.compose.ui.Modifier.Companion, 12), 0L, it, 0x1B0, 8);
        }
    }
}
