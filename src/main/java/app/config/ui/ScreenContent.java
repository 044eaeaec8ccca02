package app.config.ui;

import app.compose.ComposeBridges;
import app.ui.BundlingScreens;

import android.content.Context;
import android.graphics.Color;

import app.ui.components.ComposeComponentsKt;

import app.fasting.events.Meal;

import app.core2.LabelProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.events.MealQuestionItem;

import app.debugmenu3.LegalFeatures;

import app.fasting.events2.HydrationState;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.meal3.Plan;

import app.model.Course;
import app.model.ReleaseStatus;

import app.onboarding.UserSectionData;

import app.course2.CourseLayoutLambda;

import app.fasting.typography.FastingExtraTypography;

import app.fasting3.FastingPlanItem;

import app.journal.JournalDayOfWeek;
import app.journal.JournalWeek;

import app.meal.DailyMeal;
import app.meal.MealPlan;

import app.recipe2.RecipeMealTypeItem;

import app.state.RenewMealPlanState;

import app.state4.UiState;

import app.ui.webpage.WebPageState;

import app.navigation3.ErrorState;

import app.calendar.events.MealPlanState;

import app.mealplan3.MealPlanStateHolder;

import app.bundling.ComposeHelpers;

import app.util2.UiHelpers;

import app.ui5.AppUtils;

import app.ui4.ComponentsKt;

import app.bindings.ViewBindings;

import app.callbacks.Action;
import app.callbacks.InsetsCallback;

import app.insights.readmode.InsightsReadModeState;

import hydration.model.Liquid;
import hydration.model.LiquidRequest;

import app.theme.ExtendedThemeKey;

import app.viewmodel.HiltViewModelUtils;

import app.web.links.LinksState;

import mealplan.RecipeListState;

// Composable lambda that renders one of several screens, chosen by id.
public final class ScreenContent extends Lambda implements Function2 {
    /**
     * id picks the branch in invoke. Ids 0 to 28 each have their own screen, and every other value
     * falls through to the FastingPlanItemRow branch. The other fields are stored untyped and cast
     * per branch, so they must hold the types that branch expects or invoke throws
     * ClassCastException.
     */
    public final int id;
    public final Object state;
    public final Object modifier;
    public final Object callback;
    public final int changed;
    public final int defaults;

    /**
     * Fields are stored as given. The four constructors differ only in argument order, so check
     * the order at the call site before choosing one.
     */
    public ScreenContent(Object state, Object modifier, Object callback, int changed, int defaults, int id) {
        // Arity 2 matches Function2: a composer and an int of flags.
        super(2);
        this.id = id;
        this.state = state;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always builds id 11. The Function0 goes into state and the InsetsCallback into callback,
     * matching the casts in that branch.
     */
    public ScreenContent(Modifier modifier, Function0 function, InsetsCallback insetsCallback, int changed, int defaults) {
        super(2);
        this.id = 11;
        this.modifier = modifier;
        this.state = function;
        this.callback = insetsCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same as the first constructor except that changed comes second.
     */
    public ScreenContent(Object state, int changed, Object modifier, Object callback, int defaults, int id) {
        super(2);
        this.id = id;
        this.state = state;
        this.modifier = modifier;
        this.callback = callback;
        this.defaults = defaults;
        this.changed = changed;
    }

    /**
     * Here callback comes before the modifier, and the modifier must be a Modifier.
     */
    public ScreenContent(Object state, Object callback, Modifier modifier, int changed, int defaults, int id) {
        super(2);
        this.id = id;
        this.state = state;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Renders the screen for id with the stored arguments. Most branches pass changed with its
     * lowest bit set, so 4 becomes 5, and pass defaults unchanged.
     */
    public final void invoke(androidx.compose.runtime.Composer composer, int flags) {
        int changed = this.changed;
        int id = this.id;
        int defaults = this.defaults;
        Object callback = this.callback;
        Object modifier = this.modifier;
        Object state = this.state;
        switch (id) {
            case 0:
                ComposeComponentsKt.ShowStateContent((UserSectionData) state, (Modifier) modifier, (androidx.compose.foundation.layout.PaddingValues) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 1:
                LegalFeatures.ClearAgreementButton((LegalFeatures) state, (Modifier) modifier, (Function0) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 2:
                ComposeComponentsKt.HighlightedCard((Plan) state, (Modifier) modifier, (Function0) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 3:
                ComposeComponentsKt.hydrationForm((HydrationState) state, (Modifier) modifier, (Function1) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 4:
                ComposeComponentsKt.renderSelectableItem((Liquid) state, (Modifier) modifier, (Function1) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 5:
                ComposeComponentsKt.ShowPortionItem((LiquidRequest) state, (Modifier) modifier, (Function1) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 6:
                ComponentsKt.EventSurface((InsightsReadModeState) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 7:
                // Skip when nothing changed and the composer can skip
                if (((flags & 11) ^ 2) == 0) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Only this branch lays out its own content. Here state is the layout scope,
                // callback is the Course and modifier is a Function0.
                androidx.constraintlayout.compose.ConstraintLayoutScope layoutScope = (androidx.constraintlayout.compose.ConstraintLayoutScope) state;
                // b is read before any content is emitted and compared again at the end. The
                // Function0 in modifier runs only when the two values differ.
                int helpersHash = layoutScope.b;
                layoutScope.g();
                n90.b0_2 refs = layoutScope.f();
                androidx.constraintlayout.compose.ConstrainedLayoutReference titleRef = refs.h();
                androidx.constraintlayout.compose.ConstrainedLayoutReference lessonsRef = refs.k();
                androidx.constraintlayout.compose.ConstrainedLayoutReference imageRef = refs.l();
                androidx.constraintlayout.compose.ConstrainedLayoutReference progressRef = refs.q();
                Course course = (Course) callback;
                String str = course.title;
                androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, androidx.compose.material3.MaterialTheme.$stable);
                androidx.compose.runtime.ProvidableCompositionLocal typographyKey = ExtendedThemeKey.localTypography;
                androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                Object typographyValue = composerImpl2.consume(typographyKey);
                // The typography must be provided further up the composition. A missing or
                // differently typed value throws IllegalStateException here, and again for the
                // subtitle lookup below.
                FastingExtraTypography typography = (FastingExtraTypography) (typographyValue instanceof FastingExtraTypography ? typographyValue : null);
                if (typography == null) {
                    throw new IllegalStateException(ComposeHelpers.concat("No instance of ", Reflection.getOrCreateKotlinClass(FastingExtraTypography.class).getSimpleName(),
                            " provided. Check your ExtendedMaterialTheme declaration"));
                }
                androidx.compose.ui.text.TextStyle titleStyle = typography.titleStyle;
                // This 16 sp value is handed to AutoSizeText together with the title style.
                long minFontSize = BundlingScreens.sp(16);
                long titleColor = ComposeBridges.getPrimary(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composerImpl2, androidx.compose.material3.MaterialTheme.$stable));
                androidx.compose.ui.Modifier.Companion modifier2 = androidx.compose.ui.Modifier.Companion;
                composerImpl2.startReplaceableGroup(1157296644);
                boolean titleChanged = composerImpl2.changed(imageRef);
                Object titleConstraints = composerImpl2.rememberedValue();
                androidx.compose.runtime.Composer.Companion empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // The title's constraint lambda is kept across recompositions. It is rebuilt only
                // when the check on imageRef is true or the slot still holds the empty sentinel.
                if (titleChanged || titleConstraints == empty) {
                    titleConstraints = ComposeHelpers.rememberItemState(imageRef, 10, composerImpl2);
                }
                e3.t_2 columnScope2 = layoutScope;
                composerImpl2.endReplaceableGroup();
                // str starts as the course title and is reused below for the subtitle text.
                UiHelpers.AutoSizeText(str, e3.x_2.d(modifier2, titleRef, (Function1) titleConstraints), titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 4, null, titleStyle, minFontSize, true, composerImpl2, 0, 14158896, 22520);
                ReleaseStatus status = course.status;
                // UPCOMING shows a fixed label. Any other status, RELEASED included, shows the
                // formatted lesson count.
                if (status == ReleaseStatus.UPCOMING) {
                    composerImpl2.startReplaceableGroup(1454260211);
                    str = BundlingScreens.stringResource(fasteasy.dailyburn.fastingtracker.R.string.courses_upcoming, composerImpl2);
                    composerImpl2.endReplaceableGroup();
                } else {
                    composerImpl2.startReplaceableGroup(1454260295);
                    str = BundlingScreens.stringResourceFormatted(fasteasy.dailyburn.fastingtracker.R.string.courses_lesson_count, new Object[]{course.lessonCount}, composerImpl2);
                    composerImpl2.endReplaceableGroup();
                }
                androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composerImpl2, androidx.compose.material3.MaterialTheme.$stable);
                Object typographyValue2 = composerImpl2.consume(typographyKey);
                FastingExtraTypography typography2 = (FastingExtraTypography) (typographyValue2 instanceof FastingExtraTypography ? typographyValue2 : null);
                if (typography2 == null) {
                    throw new IllegalStateException(ComposeHelpers.concat("No instance of ", Reflection.getOrCreateKotlinClass(FastingExtraTypography.class).getSimpleName(),
                            " provided. Check your ExtendedMaterialTheme declaration"));
                }
                androidx.compose.ui.text.TextStyle subtitleStyle = typography2.subtitleStyle;
                long subtitleColor = ComposeBridges.getPrimary(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composerImpl2, androidx.compose.material3.MaterialTheme.$stable));
                composerImpl2.startReplaceableGroup(1157296644);
                boolean lessonsChanged = composerImpl2.changed(titleRef);
                Object lessonsConstraints = composerImpl2.rememberedValue();
                // Same caching as for the title, but keyed on titleRef and built from titleRef
                // instead of imageRef.
                if (lessonsChanged || lessonsConstraints == empty) {
                    lessonsConstraints = ComposeHelpers.rememberItemState(titleRef, 11, composerImpl2);
                }
                composerImpl2.endReplaceableGroup();
                ComposeBridges.Text(str, e3.x_2.d(modifier2, lessonsRef, (Function1) lessonsConstraints), subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl2, 0, 0, 65528);
                // The image request takes its Context from the composition and loads
                // course.imageUrl.
                o9.i_2 imageRequestBuilder = new o9.i_2((Context) composerImpl2.consume(e2.z0_2.b));
                imageRequestBuilder.c = course.imageUrl;
                o9.k_2 imageRequest = imageRequestBuilder.a();
                og.e_2 contentScale = b2.k_2.a;
                ViewBindings.AsyncImage(imageRequest, null, e3.x_2.d(ComposeBridges.size(modifier2, 148), imageRef, CourseLayoutLambda.CONSTRAIN_START), null, null, null, contentScale, 0.0F, null, 0, composerImpl2, 1572920, 952);
                composerImpl2.startReplaceableGroup(-1361144550);
                // Only RELEASED courses get the progress row. Its color comes from course.color,
                // and Color.parseColor throws IllegalArgumentException for a string it cannot
                // parse.
                if (status == ReleaseStatus.RELEASED) {
                    // defaults & 14 keeps only bits 1 to 3, so 15 becomes 14 and 1 becomes 0.
                    AppUtils.CourseProgressRow(course, androidx.compose.ui.graphics.a_2.c(Color.parseColor(course.color)), e3.x_2.d(modifier2, progressRef, CourseLayoutLambda.CONSTRAIN_CENTER), composerImpl2, defaults & 14, 0);
                }
                composerImpl2.endReplaceableGroup();
                if (columnScope2.b != helpersHash) {
                    ((Function0) modifier).invoke();
                    return;
                }
                return;
            case 8:
                BundlingScreens.JournalDayOfWeekItem((JournalDayOfWeek) state, (Modifier) modifier, (Function1) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 9:
                BundlingScreens.JournalWeekRow((JournalWeek) state, (Modifier) modifier, (Function1) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 10:
                // In this branch callback is a Meal, not a function.
                ViewBindings.MealContent((androidx.compose.foundation.layout.ColumnScope) state, (Meal) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 11:
                ViewBindings.InsetsContent((Modifier) modifier, (Function0) state, (InsetsCallback) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 12:
                ComponentsKt.WebPageContent((WebPageState) state, (Function0) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 13:
                AppUtils.ErrorContent((ErrorState) state, (Function0) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 14:
                AppUtils.ViewModelContent((HiltViewModelUtils) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 15:
                BundlingScreens.LinksContent((LinksState) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 16:
                // state must be a List; its element type is not checked here.
                ViewBindings.ActionItemList((List) state, (Modifier) modifier, (Action) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 17:
                ViewBindings.MealQuestion((MealQuestionItem) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 18:
                ComposeComponentsKt.renderScreenState((MealPlanStateHolder) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 19:
                // state is a plain String label, and callback is the LabelProvider.
                ComponentsKt.LabelText((String) state, (LabelProvider) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 20:
                BundlingScreens.UiStateContent((UiState) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 21:
                ComposeComponentsKt.renderColorCard((MealPlan) state, (Function0) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 22:
                // Unlike the other branches, changed goes in as a plain argument after the state.
                // defaults is the value given the low bit, and no trailing defaults argument is
                // passed.
                ComposeComponentsKt.renderLazyItem((androidx.compose.foundation.lazy.LazyItemScope) state, changed, (Modifier) modifier, (Function1) callback, composer, RecomposeScopeImplKt.updateChangedFlags(defaults | 1));
                return;
            case 23:
                ComponentsKt.mealPlanContent((MealPlanState) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 24:
                ComposeComponentsKt.SelectableListItem((RecipeMealTypeItem) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 25:
                // Here modifier holds a Function1 and callback a g0.p0_2, instead of the usual Modifier
                // modifier and function callback.
                ComposeComponentsKt.ShowGridContent((RecipeListState) state, (Function1) modifier, (g0.p0_2) callback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 26:
                ViewBindings.RenewMealPlanContent((RenewMealPlanState) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 27:
                BundlingScreens.DailyMealCard((DailyMeal) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            case 28:
                BundlingScreens.LabelSelector((LabelProvider) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
            default:
                // Reached by every id outside 0 to 28. An unknown id therefore renders this row,
                // or fails the casts if the fields do not match.
                BundlingScreens.FastingPlanItemRow((FastingPlanItem) state, (Function1) callback, (Modifier) modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.id) {
            case 21:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 22:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 23:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 24:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 25:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 26:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 27:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 28:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 0:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 5:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 6:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 7:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 8:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 9:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 10:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 11:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 12:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 13:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 14:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 15:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 16:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 17:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 18:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 19:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }
}
