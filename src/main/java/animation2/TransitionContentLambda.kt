/*
 * One lambda class whose kind selects what it does, with the four constructor fields cast to
 * different types for each kind. With kind 1, invoke reads a zip extra field and, for the extended
 * timestamp tag, stores the timestamps in milliseconds into three LongHolders. Every other kind
 * treats the two arguments as a composer and change bits and composes content. Kind 0 builds a box
 * faded by an animated alpha. Kind 2 builds a column of header, status and footer sections. Any
 * other kind shows an item screen with a remembered state update callback.
 */
package animation2

import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.materializerOf
import animation.AnimationSpec
import animation.AnimationUtils
import animation.Converters
import animation.TransitionController
import callbacks.TripleFunction
import content.ScreenContent
import domain.DomainState
import foundation.Arrangements
import foundation.BoxPolicies
import foundation.ColumnPolicies
import graphics.LayerScope
import grouping.GroupHelpers
import handlers.StateUpdateLambda
import app.bundling.ComposeHelpers
import items.ItemState
import java.io.IOException
import listscope.ItemScope
import models.SummaryModel
import node.NodeOperations
import panels.PanelState
import panels.SectionsContent
import runtime.Applier
import runtime.ComposeState
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.MutableComposeState
import source.BufferedByteSource
import spacing.Spacers
import support.ComposeErrors
import support.LambdaBase
import support.LongHolder
import ui.Alignments
import ui.Modifiers
import updates.NodeUpdater

/**
 * Which field holds what depends on kind, so callers must pass values matching the casts of the
 * branch they select.
 */
class TransitionContentLambda(
    val sharedElementScope: Any?,
    val fragmentComposable: Any?,
    val transitionDelegate: Any?,
    val transitionStep: Any?,
    val kind: Int,
) : LambdaBase(2), Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    fun composeContent(composer: Composer, changed: Int) {
        val empty = ComposerConstants.empty
        val modifier = Modifiers.empty
        when (kind) {
            0 -> {
                // When the change bits show no changed inputs and the composer reports skipping,
                // the previous output is kept and nothing below runs.
                if ((changed and 0xb) == 2) {
                    val composer = composer as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }

                val transition = sharedElementScope as TransitionController
                val specProvider = SpecProviderLambda(2, fragmentComposable as AnimationSpec)
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(-1338768149)
                val converter = Converters.floatConverter
                composerImpl.startReplaceableGroup(-142660079)
                val currentState = transition.currentState()
                composerImpl.startReplaceableGroup(-438678252)
                // The alpha target is 1 when transitionDelegate equals the state and 0 otherwise.
                // If transitionDelegate is the target but not the current state, the animation
                // runs from 0 to 1; in the reverse case it runs from 1 to 0.
                val initialValue = if (currentState == transitionDelegate) 1.0f else 0.0f
                composerImpl.end(false)
                val initialBoxed: Float = initialValue
                val targetState = transition.targetState.value
                composerImpl.startReplaceableGroup(-438678252)
                val targetValue = if (targetState == transitionDelegate) 1.0f else 0.0f
                composerImpl.end(false)
                // Creates a float animation tied to the transition, using the spec that
                // specProvider returns for the current segment.
                val animation = AnimationUtils.createTransitionAnimation(
                    transition,
                    initialBoxed,
                    targetValue,
                    specProvider.call(transition.segment(), composerImpl, 0) as AnimationSpec,
                    converter,
                    composerImpl
                )
                composerImpl.end(false)
                composerImpl.end(false)

                // Remembered layer block that applies the animated value as alpha
                composerImpl.startReplaceableGroup(317054099)
                val animationChanged = composerImpl.changed(animation)
                var remembered = composerImpl.rememberedValue()
                // The layer block is rebuilt only when the animation object changes or nothing is
                // remembered yet; otherwise the stored block is reused.
                if (animationChanged || remembered == empty) {
                    // TransitionLambda2 kind 0 reads the animation state and applies it as the
                    // layer alpha.
                    remembered = TransitionLambda2(animation, 0)
                    composerImpl.updateRememberedValue(remembered)
                }
                val function = remembered as LayerScope.() -> Unit
                composerImpl.end(false)
                val layerModifier = modifier.graphicsLayer(function)
                val contentLambda = transitionStep as TripleFunction

                composerImpl.startReplaceableGroup(733328855)
                // A box policy aligning children to the top start.
                val measurePolicy = BoxPolicies.rememberBoxPolicy(Alignments.topStart, false, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val factory = NodeOperations.nodeFactory
                val materializer = materializerOf(layerModifier)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                }
                composerImpl.startReusableNode()
                // A new layout node is created only while inserting; on recomposition the existing
                // node is reused and updated.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, NodeOperations.setMeasurePolicy)
                NodeUpdater.set(composerImpl, locals, NodeOperations.setLocals)
                val setKeyHash = NodeOperations.setKeyHash
                // The key hash is written on insertion and again whenever the remembered value
                // differs from the current compound key hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(composerImpl, materializer, composerImpl, 0, 2058660585)
                // The caller's content receives transitionDelegate as its argument, inside the
                // faded box.
                contentLambda.call(transitionDelegate, composerImpl, 0)
                GroupHelpers.endNodeGroups(composerImpl, false, true, false, false)
                return
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val composer = composer as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }

                // This call's result is the modifier the column is materialised with.
                val paddedModifier = androidx.compose.foundation.layout.a_2.u(modifier, 0.0f, 16f, 1)
                val composable = sharedElementScope as SectionsContent
                val summaryState = fragmentComposable as ComposeState<*>
                val domainState = transitionDelegate as ComposeState<*>
                val panelState = transitionStep as ComposeState<*>
                val composerImpl = composer as ComposerImpl

                composerImpl.startReplaceableGroup(-483455358)
                // Children are stacked from the top and aligned to the start edge.
                val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val factory = NodeOperations.nodeFactory
                val materializer = materializerOf(paddedModifier)
                if (composerImpl.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, NodeOperations.setMeasurePolicy)
                NodeUpdater.set(composerImpl, locals, NodeOperations.setLocals)
                val setKeyHash = NodeOperations.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeHelpers.applyMaterializer(composerImpl, materializer, composerImpl, 0, 2058660585)

                // Each state's value is read here and cast to the type its section expects. A
                // state holding another type throws ClassCastException.
                composable.headerSection(
                    summaryState.value as SummaryModel,
                    domainState.value as DomainState,
                    composable.headerAction,
                    composerImpl,
                    4168
                )
                Spacers.verticalSpace(16, null, composerImpl, 6, 2)

                composable.statusSection(
                    panelState.value as PanelState,
                    composable.statusAction,
                    composerImpl,
                    512
                )
                Spacers.verticalSpace(16, null, composerImpl, 6, 2)

                // The footer is called through the companion-style helper, with null and the
                // trailing arguments as its extra parameters.
                SectionsContent.footerSection(composable, null, composable.footerAction, composerImpl, 512, 1)
                GroupHelpers.endNodeGroups(composerImpl, false, true, false, false)
                return
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val composer = composer as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }

                val itemScope = sharedElementScope as ItemScope
                val selectedState = fragmentComposable as MutableComposeState<*>
                // Read as a plain ComposeState for its value, but passed on to the update lambda
                // as the mutable state it is.
                val itemState: ComposeState<*> = transitionDelegate as MutableComposeState<*>
                val value = itemState.value as ItemState
                val targetState = transitionStep as MutableComposeState<*>
                val composerImpl = composer as ComposerImpl

                composerImpl.startReplaceableGroup(511388516)
                // Both states are checked with or, not ||, so changed is called for each of them
                // every time and the composer's recorded slots stay in step.
                val statesChanged = composerImpl.changed(targetState) or composerImpl.changed(itemState)
                var remembered = composerImpl.rememberedValue()
                if (statesChanged || remembered == empty) {
                    // The update callback is recreated only when either state object changes,
                    // keeping the same instance across recompositions otherwise.
                    remembered = StateUpdateLambda(itemState, 1, targetState)
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.end(false)

                // The item screen gets the scope, the selected state, the current item value and
                // the remembered callback.
                ScreenContent.show(
                    itemScope,
                    selectedState,
                    value,
                    remembered as Function1<*, *>,
                    null,
                    composerImpl,
                    48,
                    16
                )
                return
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                // p1 is the extra field tag and p2 its data size in bytes; other tags read nothing
                // and just return Unit.
                val tag = (p1 as Number).toInt()
                val size = (p2 as Number).toLong()

                // Extended timestamp extra field (0x5455)
                if (tag == 21589) {
                    // One byte of flags is always required, so a field declaring a size below 1 is
                    // rejected before reading.
                    var requiredSize = 1L
                    if (size < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }

                    val source = sharedElementScope as BufferedByteSource
                    val flags = source.readByte().toInt()

                    // Bit 0 marks a modification time, bit 1 an access time and bit 2 a creation
                    // time, each stored as a 4-byte little-endian value.
                    val hasModified = (flags and 0x01) == 0x01
                    val hasAccess = (flags and 0x02) == 0x02
                    val hasCreate = (flags and 0x04) == 0x04

                    // requiredSize counts the flags byte plus 4 bytes per present time. For flags
                    // 0x03 that is 1 + 4 + 4 = 9, and with bit 2 also set the field must declare
                    // at least 13.
                    if (hasModified) {
                        requiredSize = 5L
                    }
                    if (hasAccess) {
                        requiredSize += 4L
                    }
                    if (size < (if (hasCreate) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }

                    // Seconds become milliseconds. readIntLe returns a signed int, so widening to
                    // Long keeps times before the epoch negative, and multiplying by 1000 cannot
                    // overflow a Long.
                    if (hasModified) {
                        (fragmentComposable as LongHolder).value = source.readIntLe().toLong() * 1000L
                    }
                    if (hasAccess) {
                        (transitionDelegate as LongHolder).value = source.readIntLe().toLong() * 1000L
                    }
                    if (hasCreate) {
                        (transitionStep as LongHolder).value = source.readIntLe().toLong() * 1000L
                    }
                }
                return Unit
            }
            else -> {
                // Every kind other than 1 treats p1 as the composer and p2 as the change bits.
                composeContent(
                    (p1 as Composer),
                    (p2 as Number).toInt()
                )
                return Unit
            }
        }
    }
}
