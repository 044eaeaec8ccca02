/*
 * Renders one of several Compose screens or items from a single lambda class, picking the target
 * by the id field. Each constructor only stores the same six fields in a different parameter
 * order, and the meaning of state, modifier and callback depends on id. The generic invoke(Object,
 * Object) unboxes the flags and forwards to the typed invoke(composer, flags), which casts the
 * stored fields to the types its branch needs and calls one composable. Case 7 builds a course
 * card inline: title, subtitle, image and an optional progress row, each placed through its own
 * constraint reference.
 */
package app.config.ui;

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

import ui.modifier.p_2;

import w0.t_2;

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

import app.liquid.Liquid;
import app.liquid.LiquidRequest;

import app.theme.ExtendedThemeKey;

import app.viewmodel.HiltViewModelUtils;

import app.web.links.LinksState;

import mealplan.RecipeListState;

// Composable lambda that renders one of several screens, chosen by id.
public final class ScreenContent extends Lambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 28 each name a target, and any other value, including 29
     * or a negative number, falls to the FastingPlanItemRow default.
     */
    public final int id;
    public final Object state;
    /**
     * Usually cast to p_2, but in case 7 it is a Function0 run when the layout scope's counter
     * moves, and in case 25 it is a Function1.
     */
    public final Object modifier;
    /**
     * The third stored argument, whose type depends on id: a Function0 or Function1 in most
     * branches, a Course in case 7, a Meal in case 10, an InsetsCallback in case 11.
     */
    public final Object callback;
    /**
     * Flag bits forwarded to the target, normally with the lowest bit forced on; case 22 instead
     * passes this value as a plain int argument.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument in most branches; case 22 uses it as the flags
     * instead, and case 7 masks it for the progress row.
     */
    public final int defaults;

    /**
     * Stores the arguments under their own names; only the parameter order separates this
     * constructor from the others.
     */
    public ScreenContent(Object state, Object modifier, Object callback, int changed, int defaults, int id) {
        // Arity 2 matches invoke(composer, flags).
        super(2);
        this.id = id;
        this.state = state;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes id to 11 and stores the Function0 in state and the InsetsCallback in callback, which
     * is where case 11 reads them back.
     */
    public ScreenContent(p_2 modifier, Function0 function, InsetsCallback insetsCallback, int changed, int defaults) {
        super(2);
        this.id = 11;
        this.modifier = modifier;
        this.state = function;
        this.callback = insetsCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same fields as the first constructor, with changed moved to the second position so the
     * signature differs.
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
     * Differs from the first constructor only in taking p_2 as the third parameter; a caller whose
     * third argument is statically a p_2 gets this overload, with the same stored result.
     */
    public ScreenContent(Object state, Object callback, p_2 modifier, int changed, int defaults, int id) {
        super(2);
        this.id = id;
        this.state = state;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Reads the fields into locals and dispatches on id; a field whose runtime type does not match
     * the cast in the chosen branch throws ClassCastException.
     */
    public final void invoke(w0.n_2 composer, int flags) {
        int changed = this.changed;
        int id = this.id;
        int defaults = this.defaults;
        Object callback = this.callback;
        Object modifier = this.modifier;
        Object state = this.state;
        switch (id) {
            case 0:
                // changed | 1 forces the lowest bit on before t_2.m receives it: a changed of 4
                // becomes 5, while 5 stays 5.
                ComposeComponentsKt.ShowStateContent((UserSectionData) state, (p_2) modifier, (e0.i1_2) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 1:
                LegalFeatures.ClearAgreementButton((LegalFeatures) state, (p_2) modifier, (Function0) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 2:
                ComposeComponentsKt.HighlightedCard((Plan) state, (p_2) modifier, (Function0) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 3:
                ComposeComponentsKt.hydrationForm((HydrationState) state, (p_2) modifier, (Function1) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 4:
                ComposeComponentsKt.renderSelectableItem((Liquid) state, (p_2) modifier, (Function1) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 5:
                ComposeComponentsKt.ShowPortionItem((LiquidRequest) state, (p_2) modifier, (Function1) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 6:
                // Here callback comes before modifier in the argument list, unlike cases 0 to 5.
                ComponentsKt.EventSurface((InsightsReadModeState) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 7:
                // Skip when nothing changed and the composer can skip
                if (((flags & 11) ^ 2) == 0) {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                // In this branch state holds the layout scope whose field b is read now and
                // compared again at the end.
                e3.x_2 layoutScope = (e3.x_2) state;
                // Snapshot of the scope counter taken before g() and f() run, so the final check
                // can see whether it moved during this pass.
                int helpersHash = layoutScope.b;
                layoutScope.g();
                // Four references come from the same refs object: title, lesson text, image and
                // progress row, each attached to one child below.
                n90.b0_2 refs = layoutScope.f();
                e3.n_2 titleRef = refs.h();
                e3.n_2 lessonsRef = refs.k();
                e3.n_2 imageRef = refs.l();
                e3.n_2 progressRef = refs.q();
                Course course = (Course) callback;
                String str = course.title;
                u0.e1_2.f(composer);
                w0.p0_2 typographyKey = ExtendedThemeKey.localTypography;
                w0.r_2 composerImpl2 = (w0.r_2) composer;
                Object typographyValue = composerImpl2.m(typographyKey);
                // The theme lookup yields null when the stored value is absent or of another type,
                // and both cases end in the exception below.
                FastingExtraTypography typography = (FastingExtraTypography) (typographyValue instanceof FastingExtraTypography ? typographyValue : null);
                if (typography == null) {
                    // The message names FastingExtraTypography by its simple class name so a
                    // missing theme provider is easy to spot.
                    throw new IllegalStateException(ComposeHelpers.concat("No instance of ", Reflection.getOrCreateKotlinClass(FastingExtraTypography.class).getSimpleName(),
                            " provided. Check your ExtendedMaterialTheme declaration"));
                }
                l2.j0_2 titleStyle = typography.titleStyle;
                // Passed to AutoSizeText as its minimum size, so the title can shrink only down to
                // 16 sp.
                long minFontSize = BundlingScreens.sp(16);
                long titleColor = u0.e1_2.c(composerImpl2).a;
                i1.m_2 modifier2 = i1.m_2.b;
                // Each V call is matched by a t(false) call further down; adding or dropping one
                // side breaks the pairing for the rest of this group.
                composerImpl2.V(1157296644);
                boolean titleChanged = composerImpl2.g(imageRef);
                Object titleConstraints = composerImpl2.K();
                ni.e_2 empty = w0.m_2.d;
                // The title's constraint lambda is built from imageRef with tag 10 and is rebuilt
                // only when the check on imageRef returns true or the cached slot holds the value
                // of empty.
                if (titleChanged || titleConstraints == empty) {
                    titleConstraints = ComposeHelpers.rememberItemState(imageRef, 10, composerImpl2);
                }
                // Same object as layoutScope under another static type; its b field is the one
                // compared with helpersHash at the end.
                e3.t_2 columnScope2 = layoutScope;
                composerImpl2.t(false);
                // Title text is course.title, limited by the literal 2 among the arguments,
                // together with titleStyle and the 16 sp minimum.
                UiHelpers.AutoSizeText(str, e3.x_2.d(modifier2, titleRef, (Function1) titleConstraints), titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 4, null, titleStyle, minFontSize, true, composerImpl2, 0, 14158896, 22520);
                ReleaseStatus status = course.status;
                // str is reused: after the title it becomes the subtitle, either the upcoming
                // label or the lesson count formatted with course.lessonCount.
                if (status == ReleaseStatus.UPCOMING) {
                    composerImpl2.V(1454260211);
                    // Each branch wraps its string lookup in its own V/t(false) pair with a
                    // distinct key, so the two paths stay separate.
                    str = BundlingScreens.stringResource(fasteasy.dailyburn.fastingtracker.R.string.courses_upcoming, composerImpl2);
                    composerImpl2.t(false);
                } else {
                    composerImpl2.V(1454260295);
                    str = BundlingScreens.stringResourceFormatted(fasteasy.dailyburn.fastingtracker.R.string.courses_lesson_count, new Object[]{course.lessonCount}, composerImpl2);
                    composerImpl2.t(false);
                }
                u0.e1_2.f(composerImpl2);
                // The typography is looked up again for the subtitle style with the same null and
                // type check, throwing the same exception.
                Object typographyValue2 = composerImpl2.m(typographyKey);
                FastingExtraTypography typography2 = (FastingExtraTypography) (typographyValue2 instanceof FastingExtraTypography ? typographyValue2 : null);
                if (typography2 == null) {
                    throw new IllegalStateException(ComposeHelpers.concat("No instance of ", Reflection.getOrCreateKotlinClass(FastingExtraTypography.class).getSimpleName(),
                            " provided. Check your ExtendedMaterialTheme declaration"));
                }
                l2.j0_2 subtitleStyle = typography2.subtitleStyle;
                long subtitleColor = u0.e1_2.c(composerImpl2).a;
                composerImpl2.V(1157296644);
                // The subtitle's constraint lambda depends on titleRef with tag 11, so the lesson
                // text follows the title just as the title follows the image.
                boolean lessonsChanged = composerImpl2.g(titleRef);
                Object lessonsConstraints = composerImpl2.K();
                if (lessonsChanged || lessonsConstraints == empty) {
                    lessonsConstraints = ComposeHelpers.rememberItemState(titleRef, 11, composerImpl2);
                }
                composerImpl2.t(false);
                // The subtitle is drawn with subtitleStyle and the color read from u0.e1_2.c, not
                // with AutoSizeText, so it does not shrink.
                u0.m4_2.b(str, e3.x_2.d(modifier2, lessonsRef, (Function1) lessonsConstraints), subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl2, 0, 0, 65528);
                // Builds the image request from the Context taken from the composer, with
                // course.imageUrl stored as the request's data before a() finishes it.
                o9.i_2 imageRequestBuilder = new o9.i_2((Context) composerImpl2.m(e2.z0_2.b));
                imageRequestBuilder.c = course.imageUrl;
                o9.k_2 imageRequest = imageRequestBuilder.a();
                og.e_2 contentScale = b2.k_2.a;
                // The image is sized through c_2.l with 148 and attached to imageRef with
                // CONSTRAIN_START.
                ViewBindings.AsyncImage(imageRequest, null, e3.x_2.d(androidx.compose.foundation.layout.c_2.l(modifier2, 148), imageRef, CourseLayoutLambda.CONSTRAIN_START), null, null, null, contentScale, 0.0F, null, 0, composerImpl2, 1572920, 952);
                composerImpl2.V(-1361144550);
                // Only RELEASED courses get a progress row; UPCOMING and every other status show
                // none, though non-UPCOMING ones still get the lesson-count subtitle.
                if (status == ReleaseStatus.RELEASED) {
                    // Color.parseColor throws IllegalArgumentException when course.color is not a
                    // valid color string. defaults & 14 keeps bits 1 to 3: defaults 22 gives 6.
                    AppUtils.CourseProgressRow(course, androidx.compose.ui.graphics.a_2.c(Color.parseColor(course.color)), e3.x_2.d(modifier2, progressRef, CourseLayoutLambda.CONSTRAIN_CENTER), composerImpl2, defaults & 14, 0);
                }
                composerImpl2.t(false);
                // If the scope counter differs from the snapshot taken at the start, the Function0
                // stored in modifier is invoked; otherwise the branch just returns.
                if (columnScope2.b != helpersHash) {
                    ((Function0) modifier).invoke();
                    return;
                }
                return;
            case 8:
                BundlingScreens.JournalDayOfWeekItem((JournalDayOfWeek) state, (p_2) modifier, (Function1) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 9:
                BundlingScreens.JournalWeekRow((JournalWeek) state, (p_2) modifier, (Function1) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 10:
                // The Meal comes from callback and the e0.a0_2 scope from state, so callers must
                // store them in that order.
                ViewBindings.MealContent((e0.a0_2) state, (Meal) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 11:
                // Matches the dedicated id-11 constructor: modifier, then the Function0 from
                // state, then the InsetsCallback.
                ViewBindings.InsetsContent((p_2) modifier, (Function0) state, (InsetsCallback) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 12:
                ComponentsKt.WebPageContent((WebPageState) state, (Function0) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 13:
                AppUtils.ErrorContent((ErrorState) state, (Function0) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 14:
                AppUtils.ViewModelContent((HiltViewModelUtils) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 15:
                BundlingScreens.LinksContent((LinksState) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 16:
                ViewBindings.ActionItemList((List) state, (p_2) modifier, (Action) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 17:
                ViewBindings.MealQuestion((MealQuestionItem) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 18:
                ComposeComponentsKt.renderScreenState((MealPlanStateHolder) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 19:
                ComponentsKt.LabelText((String) state, (LabelProvider) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 20:
                BundlingScreens.UiStateContent((UiState) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 21:
                ComposeComponentsKt.renderColorCard((MealPlan) state, (Function0) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 22:
                // The one branch that passes changed as a plain argument and forces the lowest bit
                // on defaults instead, sending defaults | 1 through t_2.m as the flags.
                ComposeComponentsKt.renderLazyItem((androidx.compose.foundation.lazy.a_2) state, changed, (p_2) modifier, (Function1) callback, composer, t_2.m(defaults | 1));
                return;
            case 23:
                ComponentsKt.mealPlanContent((MealPlanState) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 24:
                ComposeComponentsKt.SelectableListItem((RecipeMealTypeItem) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 25:
                // modifier is cast to Function1 and callback to g0.p0_2 here, so no p_2 modifier
                // reaches ShowGridContent.
                ComposeComponentsKt.ShowGridContent((RecipeListState) state, (Function1) modifier, (g0.p0_2) callback, composer, t_2.m(changed | 1), defaults);
                return;
            case 26:
                ViewBindings.RenewMealPlanContent((RenewMealPlanState) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 27:
                BundlingScreens.DailyMealCard((DailyMeal) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            case 28:
                BundlingScreens.LabelSelector((LabelProvider) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
            default:
                // Catches id 29 and any id not matched above, so a wrong id renders a
                // FastingPlanItemRow or throws ClassCastException rather than doing nothing.
                BundlingScreens.FastingPlanItemRow((FastingPlanItem) state, (Function1) callback, (p_2) modifier, composer, t_2.m(changed | 1), defaults);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.id) {
            case 21:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 22:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 23:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 24:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 25:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 26:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 27:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 28:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 0:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 5:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 6:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 7:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 8:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 9:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 10:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 11:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 12:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 13:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 14:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 15:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 16:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 17:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 18:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            case 19:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                invoke((w0.n_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }
}
