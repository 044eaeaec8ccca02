/*
 * Packs one of several composable calls into a Function2 object: kind picks the call, and content
 * and payload supply its arguments, cast when it runs. invoke unpacks a Composer and an Int and
 * passes them to renderContent. This lets the object serve as a stored restart block, as
 * LazyItemsProvider does with kind 0. Kinds 0 to 2 re-run an item provider's renderItem for one
 * index. Kind 6 emits a whole row node itself. Every other kind forwards to a single card, section
 * or widget call.
 */
package app.dispatch2

import androidx.media3.exoplayer.ExoPlayer
import app.fasting3.BenefitPlan
import app.dashboard2.CalendarDayUi
import app.cards.CardModel
import app.course.CourseProgressState
import app.model.Reviewer
import app.coursepage2.CoursePageStateHeader
import app.fasting.events.DayEntry
import app.layout.Arrangements
import app.layout.RowPolicies
import app.layout.RowScopeInstance
import lazylayout.LazyListItems
import app.lazy.layout.ItemProvider
import app.lazy.sections.LazySectionItems
import app.material.IconComponent
import app.material.TextComponent
import app.material.Theme
import app.bodystatus3.BodyStatus
import app.bodystatus3.FractionValue
import app.node.ComposeUiNode
import app.node.ComposeUiNodeKt
import app.meal3.Header
import app.plan.PlanItem
import app.reminder.ReminderType
import app.res.PainterResources
import app.runtime.ChangedFlags
import app.runtime.ComposeNodeInitializer
import app.runtime.Composer
import app.runtime.ComposerImpl
import app.runtime.NodeUpdater
import app.statistics.log.StatisticState
import app.theme.ExtendedTypography
import app.theme.locals.ThemeLocals
import app.ui.Alignments
import app.ui.BaseModifier
import ui.modifier.Modifier2
import app.ui.cards.Cards
import app.ui.components.ComposeComponents
import app.ui.events.MealTag
import app.ui.presets.ScreenPresets
import app.ui.BundlingScreens
import app.ui.sections.Sections
import app.ui.widgets.Widgets
import app.util.ComposableLambdaFactory
import app.util.TextUtils
import app.util.sparse.ViewStringUtils
import fasteasy.dailyburn.fastingtracker.R

class SlotContentLambda : Function2<Any?, Any?, Unit> {
    /**
     * This selects the branch in renderContent. Kinds 0 to 19 have their own branch; any other
     * value, negative ones included, reaches the StatisticState branch.
     */
    val kind: Int
    val content: Any?
    val payload: Any?
    val slotId: Int
    /**
     * slotId and changedBits change role by kind. For kinds 0 to 2 they are the item index and the
     * changed flags given to renderItem, and for kind 6 slotId is a painter resource id. For the
     * remaining kinds, slotId becomes the changed flags and changedBits the trailing argument.
     */
    val changedBits: Int

    /**
     * In this general form, slotId comes first and kind third, unlike the provider constructor.
     */
    constructor(slotId: Int, changedBits: Int, kind: Int, content: Any?, payload: Any?) {
        this.kind = kind
        this.content = content
        this.payload = payload
        this.slotId = slotId
        this.changedBits = changedBits
    }

    /**
     * This matches the call in LazyItemsProvider.renderItem, which passes itself, the index, the
     * payload, its flags and kind 0. content must match the provider type that kind expects.
     */
    constructor(provider: ItemProvider, slotId: Int, payload: Any?, changedBits: Int, kind: Int) {
        this.kind = kind
        this.content = provider
        this.slotId = slotId
        this.payload = payload
        this.changedBits = changedBits
    }

    /**
     * This constructor always builds kind 6. The colors list becomes content and the title the
     * payload, and slotId is later given to PainterResources.painter for the thumbnail.
     */
    constructor(title: String, slotId: Int, changedBits: Int, colors: List<*>) {
        this.kind = 6
        this.content = colors
        this.slotId = slotId
        this.changedBits = changedBits
        this.payload = title
    }

        /**
         * p1 is read only by kind 6. Every cast of content or payload throws ClassCastException if
         * the stored object does not fit the kind.
         */
        fun renderContent(
            p0: Composer,
            p1: Int,
        ) {
            when (kind) {
                    // Provider kinds set bit 0 of the stored flags before ChangedFlags.update and
                    // pass the index and payload through unchanged.
                    0 ->
                            (content as LazyItemsProvider).renderItem(
                                    slotId,
                                    payload,
                                    p0,
                                    ChangedFlags.update(changedBits or 0x1)
                            )
                    1 ->
                            (content as LazyListItems).renderItem(
                                    slotId,
                                    payload,
                                    p0,
                                    ChangedFlags.update(changedBits or 0x1)
                            )
                    2 ->
                            (content as LazySectionItems).renderItem(
                                    slotId,
                                    payload,
                                    p0,
                                    ChangedFlags.update(changedBits or 0x1)
                            )
                    // Kinds 3 to 5, 8, 10 to 12, 14 and 17 to 19 share one shape: content is the
                    // model, payload is the modifier, and slotId with bit 0 set goes through
                    // ChangedFlags.update.
                    3 ->
                            Sections.CourseProgress(
                                    content as CourseProgressState,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    4 ->
                            Cards.ReviewerCard(
                                    content as Reviewer,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    5 ->
                            Cards.CoursePageHeader(
                                    content as CoursePageStateHeader,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    6 -> {
                        // The row is skipped only when p1 masked with 0xb equals 2 and the
                        // composer reports skipping. In that case skipToGroupEnd runs and nothing
                        // below is emitted.
                        if ((p1 and 0xb) == 2) {
                            val skippingComposer = p0 as ComposerImpl
                            if (skippingComposer.skipping()) {
                                skippingComposer.skipToGroupEnd()
                                return
                            }
                        }

                        val baseModifier = BaseModifier.EMPTY_MODIFIER
                        // dayBackground over the colors list and the theme's surface shape are
                        // combined with the base modifier through the helpers below.
                        val rowModifier = androidx.compose.foundation.layout.a_2.s(
                                androidx.compose.foundation.a_2.d(
                                        baseModifier,
                                        ScreenPresets.dayBackground(content as List<*>, 0.0f, 0.0f, 14),
                                        Theme.shapes(p0).surface,
                                        4
                                ),
                                12
                        )
                        // The title cast comes after the modifier is built, so a non-String
                        // payload fails only after content was already read as a List.
                        val title = payload as String

                        val composer = p0 as ComposerImpl
                        composer.startReplaceGroup(693286680)
                        val measurePolicy = RowPolicies.measurePolicy(Arrangements.START, Alignments.TOP, composer)
                        composer.startReplaceGroup(-1323940314)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentLocalMap()
                        val factory = ComposeUiNode.Factory
                        val materialized = androidx.compose.ui.layout.a_2.j(rowModifier)
                        // The node is built only on an applier that is a ComposeNodeInitializer.
                        // Any other applier reports a cast failure and ends in a
                        // NullPointerException.
                        if (composer.applier !is ComposeNodeInitializer) {
                            ComposableLambdaFactory.throwCastFailure()
                            throw NullPointerException()
                        }
                        composer.startNode()
                        // A new node is created from ComposeUiNode.Factory only while inserting;
                        // on recomposition the existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        // The measure policy and local map are set on the current node on every
                        // pass, each through its matching ComposeUiNode setter.
                        ComposeUiNodeKt.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        ComposeUiNodeKt.set(composer, localMap, ComposeUiNode.SetDensity)
                        val setMp = ComposeUiNode.SetBlock
                        // The key hash is written only on insertion or when it differs from the
                        // remembered value.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            ViewStringUtils.updateKeyHash(keyHash, composer, keyHash, setMp)
                        }
                        ViewStringUtils.applyMaterialized(0, materialized, NodeUpdater(composer), composer, 2058660585)
                        // Children are emitted in order: thumbnail from slotId, spacer, title,
                        // spacer, chevron icon.
                        val rowScope = RowScopeInstance.INSTANCE
                        // Thumbnail
                        androidx.compose.foundation.a_2.c(
                                PainterResources.painter(slotId, composer),
                                null,
                                androidx.compose.foundation.layout.c_2.l(
                                        androidx.compose.foundation.layout.a_2.u(baseModifier, 0.0f, 4, 1),
                                        40
                                ),
                                null,
                                null,
                                0.0f,
                                null,
                                composer,
                                440,
                                120
                        )
                        BundlingScreens.HorizontalSpacer(8, null, composer, 6, 2)
                        Theme.typography(composer)
                        val local = composer.consume(ThemeLocals.EXTENDED_TYPOGRAPHY)
                        // ExtendedTypography must be provided through ThemeLocals. Without it this
                        // throws IllegalStateException naming the missing class.
                        val typography = local as? ExtendedTypography
                                ?: throw IllegalStateException(
                                        TextUtils.concat(
                                                "No instance of ",
                                                ExtendedTypography::class.simpleName,
                                                " provided. Check your ExtendedMaterialTheme declaration"
                                        )
                                )
                        // The title gets weight 1 with fill set, so it takes the width left
                        // between the spacers. Its changed flags are changedBits shifted right by
                        // 3 and masked with 0xe: 0x30 gives 6.
                        val textStyle = typography.body
                        val textColor = Theme.colors(composer).onSurface
                        // Title
                        TextComponent.Text(
                                title,
                                rowScope.aligned(rowScope.weight(baseModifier, 1.0f, true)),
                                textColor,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                textStyle,
                                composer,
                                (changedBits shr 3) and 0xe,
                                0,
                                65528
                        )
                        BundlingScreens.HorizontalSpacer(8, null, composer, 6, 2)
                        // Arrow icon
                        val chevron = PainterResources.painter(R.drawable.ic_chevron_right, composer)
                        val tint = Theme.colors(composer).onSurface
                        // The chevron is tinted with the same onSurface color as the title.
                        IconComponent.Icon(
                                chevron,
                                null,
                                rowScope.aligned(androidx.compose.foundation.layout.c_2.l(baseModifier, 16)),
                                tint,
                                composer,
                                56,
                                0
                        )
                        ViewStringUtils.writeFourBooleans(
                                composer,
                                false,
                                true,
                                false,
                                false
                        )
                    }
                    // Kinds 7, 13, 15 and 16 take the modifier from content and the model from
                    // payload, the reverse of the other forwarding kinds.
                    7 ->
                            ComposeComponents.ItemList(
                                    content as Modifier2,
                                    payload as List<*>,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    8 ->
                            ComposeComponents.CalendarDay(
                                    content as CalendarDayUi,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    // ActionItem receives the flags first, then the modifier, and content must be
                    // a Function0<Unit>.
                    9 ->
                            Widgets.ActionItem(
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits,
                                    p0,
                                    payload as Modifier2,
                                    content as Function0<Unit>
                            )
                    10 ->
                            Sections.FractionValueText(
                                    content as FractionValue,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    11 ->
                            Sections.BodyStatusSection(
                                    content as BodyStatus,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    12 ->
                            Cards.PlanItemCard(
                                    content as PlanItem,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    13 ->
                            Cards.HeaderCard(
                                    content as Modifier2,
                                    payload as Header,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    14 ->
                            Widgets.MealTagChip(
                                    content as MealTag,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    15 ->
                            Widgets.DayEntryRow(
                                    content as Modifier2,
                                    payload as DayEntry,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    16 ->
                            Cards.ModelCard(
                                    content as Modifier2,
                                    payload as CardModel,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    17 ->
                            Cards.ReminderTypeCard(
                                    content as ReminderType,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    18 ->
                            BundlingScreens.BenefitPlanCard(
                                    content as BenefitPlan,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    // Kind 19 needs an ExoPlayer in content. Any kind not matched above, including
                    // values past 19, goes to StatisticSection with a StatisticState.
                    19 ->
                            Widgets.VideoPlayer(
                                    content as ExoPlayer,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                    else ->
                            Sections.StatisticSection(
                                    content as StatisticState,
                                    payload as Modifier2,
                                    p0,
                                    ChangedFlags.update(slotId or 0x1),
                                    changedBits
                            )
                }



        }

    /**
     * As a Function2, the first argument must be a Composer and the second a Number, truncated
     * with toInt.
     */
    override fun invoke(
            p0: Any?,
            p1: Any?,
    ) {
        renderContent(p0 as Composer, (p1 as Number).toInt())
    }
}
