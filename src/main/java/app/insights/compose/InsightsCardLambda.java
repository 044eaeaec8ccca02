/*
 * Builds an insights card inside a constraint scope: a title, an optional see-all link and a body
 * chosen from the onboarding state. invoke skips the whole body when the change mask allows it and
 * the composer is skipping. Otherwise it resets the scope and creates three constraint references.
 * It caches each constraint or click lambda in the composer's remembered slots, so each one is
 * rebuilt only when its inputs change. The body is a placeholder for FinishState, an item list for
 * DataState and a labeled button for any other state, and onLayoutChanged fires if the scope's
 * version moved during the pass.
 */
package app.insights.compose;

import app.core.PaddingLambda;

import app.coroutines2.MaterialTheme;
import app.coroutines2.Text;

import app.deleteaccount.ui.ProviderLambda;

import app.fasting.model.DataState;
import app.fasting.model.FinishState;
import app.fasting.model.OnboardingState;
import app.fasting.model.SummaryState;

import app.fasting.typography.FastingExtraTypography;

import app.hydration2.EmojiConfigLoader;

import app.ui.BundlingScreens;

import app.ui.onboarding.ConstraintBlock;

import app.ui5.AppUtils;

import composition.Composer;
import composition.ComposerEmpty;
import composition.ComposerImpl;

import constraints.ColumnScope;
import constraints.ConstraintRef;
import constraints.ScopeState;

import fasteasy.dailyburn.fastingtracker.R;

import jvmsupport.LambdaBase;
import jvmsupport.ReflectionFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import slots.EmptyMarker;

import strings.StringConcat;

import textstyles.TextStyle2;

import themekeys.ExtendedThemeKey;

import ui.modifier.EmptyModifier;
import ui.modifier.Modifier2;

public final class InsightsCardLambda extends LambdaBase implements Function2 {
    public final ColumnScope scope;
    public final Function0 onLayoutChanged;
    public final OnboardingState state;
    public final float verticalSpacing;
    public final int titleRes;
    public final int changedFlags;
    public final Function0 onSeeAll;
    public final float horizontalSpacing;
    public final Function1 onItemClick;
    public final boolean enabled;
    public final float itemSize;
    public final int defaultFlags;
    public final Function0 onRetry;
    public final Function0 onSearch;

    public InsightsCardLambda(ColumnScope scope, int key, Function0 onLayoutChanged, OnboardingState state, float verticalSpacing, int titleRes, int changedFlags, Function0 onSeeAll, float horizontalSpacing, Function1 onItemClick, boolean enabled, float itemSize, int defaultFlags, Function0 onRetry, Function0 onSearch) {
        super(2);
        this.scope = scope;
        this.onLayoutChanged = onLayoutChanged;
        this.state = state;
        this.verticalSpacing = verticalSpacing;
        this.titleRes = titleRes;
        this.changedFlags = changedFlags;
        this.onSeeAll = onSeeAll;
        this.horizontalSpacing = horizontalSpacing;
        this.onItemClick = onItemClick;
        this.enabled = enabled;
        this.itemSize = itemSize;
        this.defaultFlags = defaultFlags;
        this.onRetry = onRetry;
        this.onSearch = onSearch;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ComposerImpl skippingComposer;
        // Precedence makes this (mask & 0xB) ^ 2, which is zero only when the masked bits equal
        // exactly 2. A mask of 2 or 6 may skip, while 3 or 8 always recomposes, and skipping also
        // needs getSkipping to be true.
        if ((((Number)object2).intValue() & 0xB ^ 2) == 0 && (skippingComposer = (ComposerImpl)composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ColumnScope scope = this.scope;
            // The version is captured before reset and compared with the scope's version after
            // every child below has been emitted.
            int version = scope.version;
            scope.reset();
            OnboardingState state = this.state;
            boolean finished = state instanceof FinishState;
            boolean hasContent;
            // hasContent is true only for FinishState and DataState; any other state, including
            // null, leaves it false and ends on the search-button branch.
            if (!finished && !(state instanceof DataState)) {
                hasContent = false;
            } else {
                hasContent = true;
            }
            // Three references in fixed order: the first constrains the title text, the second the
            // see-all text and the third the body modifier.
            EmojiConfigLoader refs = scope.createRefs();
            ConstraintRef titleRef = refs.first();
            ConstraintRef seeAllRef = refs.second();
            ConstraintRef contentRef = refs.third();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            float verticalSpacing = this.verticalSpacing;
            Modifier2 sizedModifier = androidx.compose.foundation.layout.c_2.e(modifier, verticalSpacing);
            Boolean hasContentKey = hasContent;
            ComposerImpl impl = (ComposerImpl)composer;
            // The cached lambda is rebuilt when hasContent or titleRef changed, or when the slot
            // still holds ComposerEmpty.EMPTY on first composition; otherwise the stored instance
            // is reused.
            impl.startReplaceableGroup(511388516);
            boolean contentChanged = impl.changed(hasContentKey) | impl.changed(titleRef);
            Object contentConstraints = impl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (contentChanged || contentConstraints == empty) {
                contentConstraints = new PaddingLambda(hasContent, titleRef, 6);
                impl.updateRememberedValue(contentConstraints);
            }
            impl.end(false);
            // Every body branch below receives this modifier, so the body is always bound to
            // contentRef with the constraints just cached.
            Modifier2 contentModifier = ColumnScope.constrainAs(sizedModifier, contentRef, (Function1)contentConstraints);
            String title = BundlingScreens.stringResource(titleRes, impl);
            TextStyle2 titleStyle = MaterialTheme.typography(impl).titleStyle;
            // The title's constraint block depends only on seeAllRef, so only a change there
            // replaces the cached block.
            impl.startReplaceableGroup(1157296644);
            boolean titleChanged = impl.changed(seeAllRef);
            Object titleConstraints = impl.rememberedValue();
            if (titleChanged || titleConstraints == empty) {
                titleConstraints = new ConstraintBlock(seeAllRef, 13);
                impl.updateRememberedValue(titleConstraints);
            }
            impl.end(false);
            Text.render(title, ColumnScope.constrainAs(modifier, titleRef, (Function1)titleConstraints), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, impl, 0, 0, 65532);
            // The group is opened and closed whether or not onSeeAll is set, so the composer's
            // start and end calls stay paired on both paths.
            impl.startReplaceableGroup(-1505133767);
            Function0 onSeeAll = this.onSeeAll;
            ScopeState scopeState;
            if (onSeeAll != null) {
                String seeAll = BundlingScreens.stringResource(R.string.insights_category_see_all, impl);
                long accent = MaterialTheme.colors(impl).accent;
                MaterialTheme.typography(impl);
                Object theme = impl.consume(ExtendedThemeKey.LOCAL);
                FastingExtraTypography extraTypography = (FastingExtraTypography)(!(theme instanceof FastingExtraTypography) ? null : theme);
                // The extended typography must be provided through ExtendedThemeKey.LOCAL; a
                // missing or differently typed value throws IllegalStateException naming
                // FastingExtraTypography.
                if (extraTypography == null) {
                    throw new IllegalStateException(StringConcat.join("No instance of ", ReflectionFactory.INSTANCE.getOrCreateKotlinClass(FastingExtraTypography.class).getSimpleName(),
                            " provided. Check your ExtendedMaterialTheme declaration"));
                }
                TextStyle2 seeAllStyle = extraTypography.actionStyle;
                // The click wrapper around onSeeAll is cached and replaced only when the composer
                // reports that onSeeAll changed.
                impl.startReplaceableGroup(1157296644);
                boolean clickChanged = impl.changed(onSeeAll);
                scopeState = scope;
                Object onClick = impl.rememberedValue();
                if (clickChanged || onClick == empty) {
                    onClick = new ProviderLambda(25, onSeeAll);
                    impl.updateRememberedValue(onClick);
                }
                impl.end(false);
                Text.render(seeAll, ColumnScope.constrainAs(androidx.compose.foundation.a_2.j(modifier, false, (Function0)onClick, 7), seeAllRef, SeeAllConstraints.INSTANCE), accent, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, seeAllStyle, impl, 0, 0, 65528);
            } else {
                scopeState = scope;
            }
            impl.end(false);
            int flags = changedFlags;
            // FinishState gets the placeholder, DataState the item list and anything else the
            // labeled button, and each branch opens its own group key.
            if (finished) {
                impl.startReplaceableGroup(-1505133155);
                float horizontal = horizontalSpacing;
                float vertical = this.verticalSpacing;
                // The mask is shifted right by 21, and only bits 1 to 6 are kept, since 0xe | 0x70
                // is 0x7e. For example, a mask of 1 << 23 shifts to 4 and passes as 4.
                int shiftedFlags = flags >> 21;
                AppUtils.InsightsPlaceholder(horizontal, vertical, contentModifier, impl, shiftedFlags & 0xe | shiftedFlags & 0x70, 0);
                impl.end(false);
            } else {
                boolean isData = state instanceof DataState;
                int extraFlags = defaultFlags;
                if (isData) {
                    impl.startReplaceableGroup(-1505133057);
                    // The mask combines bits 7 to 9 of flags >> 21, bits 4 to 6 of flags >> 9 and
                    // bits 10 to 12 of defaultFlags << 9, and it always sets bit 3. For example,
                    // flags 0 and defaultFlags 2 give 0x400 | 8 = 0x408.
                    AppUtils.ItemList(((DataState)state).items, onItemClick, enabled, itemSize, contentModifier, androidx.compose.foundation.layout.c_2.m(modifier, horizontalSpacing, verticalSpacing), impl,
                            flags >> 21 & 0x380 | (flags >> 9 & 0x70 | 8) | extraFlags << 9 & 0x1c00, 0);
                    impl.end(false);
                } else {
                    impl.startReplaceableGroup(-1505132672);
                    // SummaryState selects the no-internet text, the reload icon and onRetry;
                    // every other remaining state selects the empty text, the search icon and
                    // onSearch. The mask keeps bits 7 to 9 of defaultFlags << 6, so 6 gives 0x180
                    // and 1 gives 0.
                    boolean noInternet = state instanceof SummaryState;
                    AppUtils.LabeledButton(noInternet ? R.string.dashboard_my_insights_no_internet
                            : R.string.dashboard_my_insights_empty,
                            noInternet ? R.drawable.ic_reload
                            : R.drawable.ic_search, itemSize, noInternet ? onRetry : onSearch, contentModifier, impl,
                            extraFlags << 6 & 0x380, 0);
                    impl.end(false);
                }
            }
            // notify when the constraint scope changed while composing
            if (scopeState.version != version) {
                onLayoutChanged.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
