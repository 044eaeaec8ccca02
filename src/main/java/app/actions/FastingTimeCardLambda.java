package app.actions;

import androidx.compose.ui.res.StringResources_androidKt;

import app.theme.ExtendedThemeKey;
import app.fasting.typography.FastingExtraColorSchema;
import app.fasting.typography.FastingExtraTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;
import app.compose.ComposeBridges;

/**
 * The flags constructor argument is not stored. Only the other six values are captured.
 */
public final class FastingTimeCardLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final androidx.constraintlayout.compose.ConstraintLayoutScope $constraintScope;
    public final Function0 $onHelpersChanged;
    public final int $titleRes;
    public final boolean $isActive;
    public final String $name;
    public final boolean $showProgress;

    public FastingTimeCardLambda(androidx.constraintlayout.compose.ConstraintLayoutScope constraintScope, Function0 function0, int titleRes, int flags, boolean isActive, String name, boolean showProgress) {
        super(2);
        this.$constraintScope = constraintScope;
        this.$onHelpersChanged = function0;
        this.$titleRes = titleRes;
        this.$isActive = isActive;
        this.$name = name;
        this.$showProgress = showProgress;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // When the masked flags equal 2 and B() returns true, P() is called and nothing is drawn.
        if ((((Number) obj2).intValue() & 11 ^ 2) == 0 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).B()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.constraintlayout.compose.ConstraintLayoutScope scope = this.$constraintScope;
            // Read before g() so the value can be compared after drawing. Moving this read after
            // g() would hide any change.
            int helpersHashCode = scope.b;
            scope.g();
            n90.b0_2 references = scope.f();
            androidx.constraintlayout.compose.ConstrainedLayoutReference titleReference = references.h();
            androidx.constraintlayout.compose.ConstrainedLayoutReference nameReference = references.k();
            androidx.constraintlayout.compose.ConstrainedLayoutReference progressReference = references.l();
            String title = StringResources_androidKt.stringResource(this.$titleRes, composer, 0);
            long titleColor = ComposeBridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            androidx.compose.ui.text.TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier titleModifier = e3.x_2.d(modifier, titleReference, ConstraintLambda.centerConstraint);
            e3.t_2 baseScope = scope;
            ComposeBridges.Text(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528);
            androidx.compose.runtime.ComposerImpl composerImpl1 = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl1.startReplaceableGroup(1125393650);
            boolean isActive = this.$isActive;
            // While active, the localized enter text replaces the name passed in.
            String name = isActive ? StringResources_androidKt.stringResource(fasteasy.dailyburn.fastingtracker.R.string.action_enter, composerImpl1, 0) : this.$name;
            composerImpl1.endReplaceableGroup();
            Object missing = null;
            long nameColor;
            if (isActive) {
                composerImpl1.startReplaceableGroup(1125393787);
                MaterialTheme.INSTANCE.getColorScheme(composerImpl1, MaterialTheme.$stable);
                Object local = composerImpl1.consume(ExtendedThemeKey.local);
                // A missing or wrongly typed LOCAL value becomes null, which leads to the
                // IllegalStateException below.
                FastingExtraColorSchema colorSchema = (FastingExtraColorSchema) (!(local instanceof FastingExtraColorSchema) ? null : local);
                if (colorSchema == null) {
                    throw new IllegalStateException(sw.j_2.i("No instance of ", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FastingExtraColorSchema.class).f(),
                            " provided. Check your ExtendedMaterialTheme declaration"));
                }
                composerImpl1.endReplaceableGroup();
                nameColor = colorSchema.accentColor;
            } else {
                composerImpl1.startReplaceableGroup(1125393832);
                nameColor = ComposeBridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composerImpl1, MaterialTheme.$stable));
                composerImpl1.endReplaceableGroup();
            }
            androidx.compose.ui.text.TextStyle nameStyle;
            if (isActive) {
                composerImpl1.startReplaceableGroup(1125393904);
                nameStyle = MaterialTheme.INSTANCE.getTypography(composerImpl1, MaterialTheme.$stable).getBodyMedium();
                composerImpl1.endReplaceableGroup();
            } else {
                composerImpl1.startReplaceableGroup(1125393945);
                MaterialTheme.INSTANCE.getTypography(composerImpl1, MaterialTheme.$stable);
                Object local = composerImpl1.consume(ExtendedThemeKey.localTypography);
                // missing is null, so a value of the wrong type is treated as absent.
                FastingExtraTypography typography = (FastingExtraTypography) (local instanceof FastingExtraTypography ? local : missing);
                if (typography == null) {
                    throw new IllegalStateException(sw.j_2.i("No instance of ", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FastingExtraTypography.class).f(),
                            " provided. Check your ExtendedMaterialTheme declaration"));
                }
                composerImpl1.endReplaceableGroup();
                nameStyle = typography.secondaryTextStyle;
            }
            ComposeBridges.Text(name, e3.x_2.d(modifier, nameReference, ConstraintLambda.bottomConstraint), nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle,
                    composerImpl1, 0, 0, 65528);
            // This group is closed after the if, so it stays balanced whether or not the progress
            // divider is drawn.
            composerImpl1.startReplaceableGroup(751332313);
            if (this.$showProgress) {
                long dividerColor = ComposeBridges.withAlpha(ComposeBridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composerImpl1, MaterialTheme.$stable)), 0.1F);
                androidx.compose.ui.Modifier dividerModifier = androidx.compose.foundation.layout.c_2.o(modifier, 1);
                composerImpl1.startReplaceableGroup(1157296644);
                boolean referenceChanged = composerImpl1.changed(titleReference);
                Object remembered = composerImpl1.rememberedValue();
                // The constraint is rebuilt only when titleReference changed or nothing was stored
                // yet.
                Object constraint = referenceChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? sw.j_2.f(titleReference, 9, composerImpl1) : remembered;
                composerImpl1.endReplaceableGroup();
                cf.a_2.f(e3.x_2.d(dividerModifier, progressReference, (Function1) constraint), 0.0F, dividerColor, composerImpl1, 0, 2);
            }
            composerImpl1.endReplaceableGroup();
            // onHelpersChanged runs only when scope.b differs from the value read before g().
            if (baseScope.b != helpersHashCode) {
                this.$onHelpersChanged.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
