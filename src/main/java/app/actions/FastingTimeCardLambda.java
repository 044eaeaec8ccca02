/*
 * Content lambda that lays out text inside a constraint scope: a title from titleRes, a name line
 * and, when showProgress is set, an extra element from cf.a_2.f tied to the title's reference.
 * While active, the name line shows the action_enter text in the accent colour; otherwise it shows
 * $name in the secondary text style. It notes scope.b before building and calls $onHelpersChanged
 * when the value differs afterwards.
 */
package app.actions;

import app.ui.l1_2;

import app.fasting.theme.ExtraColorSchemeLocal;
import app.fasting.theme.ExtraTypographyLocal;
import app.fasting.typography.FastingExtraColorSchema;
import app.fasting.typography.FastingExtraTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coroutines2.e1_2;
import app.coroutines2.m4_2;

public final class FastingTimeCardLambda extends kn.r_2 implements Function2 {
    public final e3.x_2 $constraintScope;
    /**
     * Called at the end when scope.b changed while the content was built.
     */
    public final Function0 $onHelpersChanged;
    public final int $titleRes;
    public final boolean $isActive;
    public final String $name;
    public final boolean $showProgress;

    public FastingTimeCardLambda(e3.x_2 constraintScope, Function0 function0, int titleRes, int flags, boolean isActive, String name, boolean showProgress) {
        super(2);
        this.$constraintScope = constraintScope;
        this.$onHelpersChanged = function0;
        this.$titleRes = titleRes;
        this.$isActive = isActive;
        this.$name = name;
        this.$showProgress = showProgress;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        w0.n_2 composer = (w0.n_2) obj;
        w0.r_2 composerImpl;
        // Java binds & before ^, so this tests (flags & 11) == 2: flags 2 give 0 and may skip via
        // B() and P(), flags 3 give 1 and always build.
        if ((((Number) obj2).intValue() & 11 ^ 2) == 0 && (composerImpl = (w0.r_2) composer).B()) {
            composerImpl.P();
        } else {
            e3.x_2 scope = this.$constraintScope;
            // Read before g() and f() so the final comparison can tell whether building changed
            // it.
            int helpersHashCode = scope.b;
            scope.g();
            n90.b0_2 references = scope.f();
            e3.n_2 titleReference = references.h();
            e3.n_2 nameReference = references.k();
            e3.n_2 progressReference = references.l();
            String title = l1_2.n1(this.$titleRes, composer);
            long titleColor = e1_2.c(composer).a;
            l2.j0_2 titleStyle = e1_2.f(composer).k;
            i1.m_2 modifier = i1.m_2.b;
            i1.p_2 titleModifier = e3.x_2.d(modifier, titleReference, ConstraintLambda.centerConstraint);
            e3.t_2 baseScope = scope;
            m4_2.b(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528);
            w0.r_2 composerImpl1 = (w0.r_2) composer;
            composerImpl1.V(1125393650);
            boolean isActive = this.$isActive;
            // Active cards show the action_enter text in place of $name.
            String name = isActive ? l1_2.n1(fasteasy.dailyburn.fastingtracker.R.string.action_enter, composerImpl1) : this.$name;
            composerImpl1.t(false);
            Object missing = null;
            long nameColor;
            if (isActive) {
                composerImpl1.V(1125393787);
                e1_2.c(composerImpl1);
                // Anything read from ExtraColorSchemeLocal.LOCAL that is not a
                // FastingExtraColorSchema counts as missing and throws IllegalStateException
                // naming that class.
                Object local = composerImpl1.m(ExtraColorSchemeLocal.LOCAL);
                FastingExtraColorSchema colorSchema = (FastingExtraColorSchema) (!(local instanceof FastingExtraColorSchema) ? null : local);
                if (colorSchema == null) {
                    throw new IllegalStateException(sw.j_2.i("No instance of ", kn.j0_2.a.b(FastingExtraColorSchema.class).f(),
                            " provided. Check your ExtendedMaterialTheme declaration"));
                }
                composerImpl1.t(false);
                nameColor = colorSchema.accentColor;
            } else {
                composerImpl1.V(1125393832);
                nameColor = e1_2.c(composerImpl1).a;
                composerImpl1.t(false);
            }
            l2.j0_2 nameStyle;
            if (isActive) {
                composerImpl1.V(1125393904);
                nameStyle = e1_2.f(composerImpl1).k;
                composerImpl1.t(false);
            } else {
                composerImpl1.V(1125393945);
                e1_2.f(composerImpl1);
                Object local = composerImpl1.m(ExtraTypographyLocal.LOCAL);
                // Same check for the typography local: a missing FastingExtraTypography throws
                // IllegalStateException.
                FastingExtraTypography typography = (FastingExtraTypography) (local instanceof FastingExtraTypography ? local : missing);
                if (typography == null) {
                    throw new IllegalStateException(sw.j_2.i("No instance of ", kn.j0_2.a.b(FastingExtraTypography.class).f(),
                            " provided. Check your ExtendedMaterialTheme declaration"));
                }
                composerImpl1.t(false);
                nameStyle = typography.secondaryTextStyle;
            }
            m4_2.b(name, e3.x_2.d(modifier, nameReference, ConstraintLambda.bottomConstraint), nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle,
                    composerImpl1, 0, 0, 65528);
            // Outer group around the optional element; its t(false) runs whether or not
            // $showProgress is set.
            composerImpl1.V(751332313);
            if (this.$showProgress) {
                // Colour derived through o1.r_2.b from e1_2.c(...).a, the same value used for the
                // title colour, with factor 0.1F.
                long dividerColor = o1.r_2.b(e1_2.c(composerImpl1).a, 0.1F);
                i1.p_2 dividerModifier = androidx.compose.foundation.layout.c_2.o(modifier, 1);
                composerImpl1.V(1157296644);
                boolean referenceChanged = composerImpl1.g(titleReference);
                Object remembered = composerImpl1.K();
                // The constraint lambda from sw.j_2.f is rebuilt only when g(titleReference) is
                // true or K() returns w0.m_2.d; otherwise the stored one is reused.
                Object constraint = referenceChanged || remembered == w0.m_2.d ? sw.j_2.f(titleReference, 9, composerImpl1) : remembered;
                composerImpl1.t(false);
                cf.a_2.f(e3.x_2.d(dividerModifier, progressReference, (Function1) constraint), 0.0F, dividerColor, composerImpl1, 0, 2);
            }
            composerImpl1.t(false);
            // baseScope is the same object as scope, so this compares scope.b now with its value
            // before layout.
            if (baseScope.b != helpersHashCode) {
                this.$onHelpersChanged.invoke();
            }
        }
        return Unit.a;
    }
}
