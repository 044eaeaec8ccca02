/*
 * One Function2 class serves three composable bodies, chosen by mode. Mode 0 emits nothing, and
 * mode 1 passes the ic_arrow_back drawable to a1_2.a. Any other mode renders ScreenHeader with a
 * fixed sample course header. invoke unpacks the composer and the changed flags and always returns
 * Unit. The two static instances cover modes 0 and 1 and are referenced by ComposableKeys.
 */
package app.compose2;

import app.coursepage2.CoursePageStateHeader;
import app.model.Reviewer;
import app.ui.components.ComposeComponentsKt;

import kn.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutines2.a1_2;
import app.coroutines2.e1_2;

import w0.Composer;
import w0.ComposerImpl;

public final class ComposeIconLambda extends Lambda implements Function2 {
    public final int mode;

    public static final ComposeIconLambda DefaultInstance = new ComposeIconLambda(0);
    public static final ComposeIconLambda SecondInstance = new ComposeIconLambda(1);

    public ComposeIconLambda(int mode) {
        super(2);
        this.mode = mode;
    }

    public final void content(Composer composer, int changed) {
        switch (mode) {
            case 0:
                // The body is skipped only when the changed bits masked with 0xb equal 0x2 and the
                // composer reports it is skipping. For example, changed 0x2 while skipping returns
                // at once, but changed 0x3 falls through.
                if ((changed & 0xb) == 0x2) {
                    var impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                // Mode 0 has nothing to emit, so after the skip check it simply leaves the switch.
                break;
            case 1:
                if ((changed & 0xb) == 0x2) {
                    var impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                a1_2.a(
                        ef.g_2.u0(fasteasy.dailyburn.fastingtracker.R.drawable.ic_arrow_back, composer),
                        null,
                        null,
                        e1_2.c(composer).a,
                        composer,
                        0x38,
                        0x4
                );
                return;
            default:
                if ((changed & 0xb) == 0x2) {
                    var impl = (ComposerImpl) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return;
                    }
                }
                // Every header value here is a literal or a CourseToolbarContent constant, so this
                // mode always shows the same header whatever the caller's state.
                ComposeComponentsKt.ScreenHeader(
                        new CoursePageStateHeader("String", "String",
                                "String", "String", o1.r_2.h,
                                new Reviewer("", "", ""),
                                0, 1.0F, false),
                        CourseToolbarContent.NO_OP,
                        null,
                        CourseToolbarContent.TOOLBAR_CONTENT,
                        composer,
                        0xc30,
                        0x4
                );
                return;
        }
    }

    /**
     * All three branches unpack the same way. The second argument must be a Number, or the cast
     * throws.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                content((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 1:
                content((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                content((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }

}
