/*
 * Packs many unrelated one-argument callbacks into one class. The constructor's kind number picks
 * a branch in invoke, which casts both the argument and the captured value to that branch's types
 * and then acts on them. Kinds 1, 4, 14, 15 and 19–21 forward to one of the two handleFailure
 * overloads, which switch on kind again, so a kind must match its captured type in invoke and in
 * the overload it reaches. Branches return Unit for side effects, a Boolean for tests, or a
 * computed object.
 */
package app.callbacks

import app.core.DispatchFunction0
import ao.Descriptor
import ao.ModuleDescriptor
import core.callback.AlignmentLine
import core.callback.CallbackRegistry
import core.callback.ErrorMapper
import d2.AlignmentCalculator
import d2.LayoutNode
import d2.MeasurePass
import d2.NodeUtils
import d2.SnapshotFlags
import d2.SnapshotObserver
import app.util.sparse.ViewStringUtils
import do_.DeadKeyState
import app.ui2.ScreenRouter
import app.ui.collectors.ReminderPermissionState
import app.ui.collectors.SnapshotOwner
import ef.IconResources
import f.DisposableEffectHandle
import go.EnumHolder
import gq.EventSender
import h9.NetworkCall
import ui.modifier.ModifierElement
import subtitle.style.CueStyle
import io.DescriptorMapHolder
import io.KnownTypes
import j2.JsonValueHolder
import j2.JsonWriter
import j2.PersonalAction
import kn.LambdaBase
import la.AmplitudeConfig
import la.AutoCaptureFlags
import la.AutoCaptureType
import widget.WidgetEntry
import widget.WidgetItem
import widget.WidgetState
import graphics.canvas.CanvasScope
import graphics.canvas.GraphicsLayerScope
import graphics.canvas.GraphicsLayerState
import graphics.canvas.LayerMode
import graphics.canvas.MutableLayerScope
import app.datastore.DataStore
import app.datastore.FinalState
import fragments.FragmentRef
import pp.Variance
import pr.JsonObject
import q2.FontMatchKey
import q2.FontResolver
import app.loadingscreen.LoadEvent
import app.loadingscreen.LoadType
import app.loadingscreen.ResultSink
import q8.FutureRequest
import s1.CaptureWindowContinuation
import s1.TextFieldLayout
import app.common2.TaggedHolder
import w0.DisposableEffectScope
import xn.BuiltIns
import y0.ScreenEvent
import app.layout2.ZeroValueRecordsContinuation
import yo.PackageFqName
import density.Density
import app.database2.ChannelUtils
import java.io.IOException
import java.lang.reflect.Method
import java.net.URLEncoder
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function1

/**
 * Single-argument lambda whose behaviour is selected by [kind] and which works on the [captured] value.
 */
class DispatchingLambda(
    val kind: Int,
    val captured: Any?,
) : LambdaBase(1), Function1<Any?, Any?> {
    /**
     * Each branch casts with as, so a kind built with the wrong captured type, or called with the
     * wrong argument, throws ClassCastException at its first cast.
     */
    override fun invoke(p1: Any?): Any? {
        // Kind 2 has no branch of its own, so it falls into else together with every kind above
        // 28.
        when (kind) {
            0 -> {
                val cb = p1 as ViewCallbacks
                val vm = captured as BaseViewModel
                cb.attach(vm)
                // Returns true whatever attach does.
                return true
            }
            1 -> {
                // Kind 1 goes to the GraphicsLayerScope overload, which copies every property of
                // the captured GraphicsLayerState onto the scope.
                handleFailure(p1 as GraphicsLayerScope)
                return Unit
            }
            3 -> {
                val bounds = p1 as CaptureWindowContinuation
                val receiver = captured as TextFieldLayout
                receiver.applyState(bounds)
                // The listener runs after applyState has taken the new value, and it is skipped
                // when onChange is null.
                val cb = receiver.onChange
                if (cb != null) cb.invoke(bounds)
                return Unit
            }
            4 -> {
                handleFailure(p1 as Throwable?)
                return Unit
            }
            5 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val owner = entry.value as ErrorMapper
                val map = captured as CallbackRegistry
                // The owner is disposed when the key is missing from slotIndex (index -1) or sits
                // at or past activeCount; with activeCount 3, index 3 disposes and index 2 keeps
                // it. The Boolean reports whether disposal happened.
                val index = map.slotIndex.indexOf(key)
                var disposed = false
                if (index < 0 || index >= map.activeCount) {
                    owner.dispose()
                    disposed = true
                }
                return disposed
            }
            6 -> {
                val pass = p1 as MeasurePass
                // A dirty alignment state is recalculated first, so the values read below are
                // current.
                if (pass.hasAlignments()) {
                    if (pass.alignmentState().isDirty) {
                        pass.recalculate()
                    }
                    val currentPositionMap = pass.alignmentState().values
                    val calc = captured as AlignmentCalculator
                    for (entry in currentPositionMap.entries) {
                        // Each alignment line of the pass is recorded against the pass's own node
                        // with its integer position.
                        AlignmentCalculator.record(calc, entry.key as AlignmentLine, (entry.value as Number).toInt(), pass.node())
                    }
                    // Walk up from the pass's node to the calculator's own node.
                    var parent: LayoutNode = pass.node().parent!!
                    // The loop then records each ancestor's own lines against that ancestor. It
                    // needs the calculator's node to be an ancestor; otherwise parent!! throws
                    // once the root is passed.
                    while (parent != calc.owner.node()) {
                        for (line in calc.linesOf(parent).keys) {
                            AlignmentCalculator.record(calc, line as AlignmentLine, calc.valueOf(parent, line), parent)
                        }
                        parent = parent.parent!!
                    }
                }
                return Unit
            }
            7 -> {
                val node = p1 as ModifierElement
                val receiver = captured as ScreenEvent
                receiver.handle(node)
                return true
            }
            8 -> {
                val drawScope = p1 as CanvasScope
                val receiver = captured as LayoutNode
                // Drawing runs only while the host is attached; when detached, only drawPending is
                // set to true.
                if (receiver.host.isAttached()) {
                    val owner = NodeUtils.requireOwner(receiver.host) as SnapshotOwner
                    val observer: SnapshotObserver = owner.snapshotObserver
                    val layerScope = LayoutNode.layerScope
                    // Reads made while the draw function runs are tracked under the DRAW flag, and
                    // drawPending is cleared afterwards.
                    observer.observeReads(receiver, SnapshotFlags.DRAW, DispatchFunction0(receiver, 13, drawScope))
                    receiver.drawPending = false
                } else {
                    receiver.drawPending = true
                }
                return Unit
            }
            9 -> {
                val effectScope = p1 as DisposableEffectScope
                val handle = captured as ReminderPermissionState
                // Returns a new handle, built with kind 5 and the captured permission state, for
                // the effect to dispose later.
                val result = DisposableEffectHandle(5, handle)
                return result
            }
            10 -> {
                // Writes the holder's current value into the JSON writer.
                PersonalAction.write(p1 as JsonWriter, (captured as JsonValueHolder).value)
                return Unit
            }
            11 -> {
                val key = p1 as FontMatchKey
                val resolver = captured as FontResolver
                val weight = key.weight
                val style = key.style
                val synthesis = key.synthesis
                val cacheKey = key.cacheKey
                // Builds a copy of the key with its first field set to null, keeps weight, style,
                // synthesis and cacheKey, and returns the value of the resolved result.
                return resolver.resolve(FontMatchKey(null, weight, style, synthesis, cacheKey)).value
            }
            12 -> {
                ViewStringUtils.consume(p1)
                throw NullPointerException()
            }
            13 -> {
                val density = p1 as Density
                val node = captured as androidx.compose.ui.node.a_2
                node.U(density)
                return Unit
            }
            14 -> {
                handleFailure(p1 as GraphicsLayerScope)
                return Unit
            }
            15 -> {
                handleFailure(p1 as Throwable?)
                return Unit
            }
            16 -> {
                val key = p1 as String
                val share = captured as WidgetState
                // Returns true when the key appears in none of extraKeys, the groups' keys or
                // baseKeys. For example, with extraKeys ["a"], one group with ["b"] and baseKeys
                // ["c"], "d" gives true and "b" gives false.
                val baseKeys = share.baseKeys
                val groups = (share.groups.value as Map<*, *>).values
                val flattened = ArrayList<Any?>()
                for (element in groups) {
                    flattened.addAll((element as WidgetItem).keys)
                }
                val merged = flattened + baseKeys
                return !((share.extraKeys.value as List<*>) + merged).contains(key)
            }
            17 -> {
                val update = p1 as WidgetEntry
                val enabled = captured as FragmentRef
                return ScreenRouter(enabled, 2, update)
            }
            18 -> {
                val event = p1 as LoadEvent
                // Compares by identity, not by equals.
                return event.type === (captured as LoadType)
            }
            19 -> {
                // Kinds 19, 20 and 21 all go to the Throwable overload. Kind 21 lands in its else
                // branch.
                handleFailure(p1 as Throwable?)
                return Unit
            }
            20 -> {
                handleFailure(p1 as Throwable?)
                return Unit
            }
            21 -> {
                handleFailure(p1 as Throwable?)
                return Unit
            }
            22 -> {
                // The argument is only checked by the cast. The captured call is then marked
                // failed.
                val error = p1 as IOException
                (captured as NetworkCall).failed = true
                return Unit
            }
            23 -> {
                val flags = p1 as AutoCaptureFlags
                val config = captured as AmplitudeConfig
                // A LinkedHashSet keeps the order sessions, lifecycles, deep links, screen views.
                // For example, sessions and screenViews give {SESSIONS, SCREEN_VIEWS}. All flags
                // false gives an empty set.
                val types = LinkedHashSet<AutoCaptureType>()
                if (flags.sessions) {
                    types.add(AutoCaptureType.SESSIONS)
                }
                if (flags.appLifecycles) {
                    types.add(AutoCaptureType.APP_LIFECYCLES)
                }
                if (flags.deepLinks) {
                    types.add(AutoCaptureType.DEEP_LINKS)
                }
                if (flags.screenViews) {
                    types.add(AutoCaptureType.SCREEN_VIEWS)
                }
                // Replaces the previous autocapture set and does not merge with it.
                config.autocapture = types
                return Unit
            }
            24 -> {
                ViewStringUtils.consume(p1)
                throw NullPointerException()
            }
            25 -> {
                val key = p1 as String
                // Keys with no value give null. Otherwise both sides are URL-encoded as UTF-8, so
                // key "q" with value "a b" gives "q=a+b". If encoding throws, null is returned.
                val value = (captured as JsonObject).opt(key)
                var result: String? = null
                if (value != null) {
                    try {
                        result = URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
                    } catch (e: Exception) {
                    }
                }
                return result
            }
            26 -> {
                val module = p1 as ModuleDescriptor
                val inlineMarker = captured as BuiltIns
                // Returns the module's array type over the captured String type, with invariant
                // projection.
                val type = module.builtIns.getArrayType(inlineMarker.stringType, Variance.INVARIANT)
                return type
            }
            27 -> {
                val method = p1 as Method
                val holder = captured as EnumHolder
                var result = false
                // Accepts non-synthetic methods. On enums it rejects values() with no parameters
                // and valueOf(String) and keeps every other method, including overloads of those
                // names. On non-enums it keeps every non-synthetic method.
                if (!method.isSynthetic) {
                    if (holder.klass.isEnum) {
                        val name = method.name
                        if (name == "values") {
                            val types = method.parameterTypes
                            if (types.size != 0) {
                                result = true
                            }
                        } else if (name != "valueOf" ||
                            !Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        ) {
                            result = true
                        }
                    } else {
                        result = true
                    }
                }
                return result
            }
            28 -> {
                p1 as Descriptor
                val state = captured as DeadKeyState
                // The descriptor is only cast. The answer depends on whether the name derived from
                // the captured state is a key of KnownTypes.byName.
                return KnownTypes.byName.containsKey(ChannelUtils.nameOf(state))
            }
            else -> {
                // Keeps only the entries keyed by the requested package or by its direct parent. A
                // root package has no parent, so only an exact match counts there.
                val key = p1 as PackageFqName
                val values = (captured as DescriptorMapHolder).values
                val kept = LinkedHashMap<Any?, Any?>()
                for (entry in (values as Map<*, *>).entries) {
                    val entryKey = entry.key as PackageFqName
                    if (key == entryKey || (if (key.isRoot()) null else key.parent()) == entryKey) {
                        kept[entry.key] = entry.value
                    }
                }
                // No match gives null here, and then null as the result.
                val filtered = kept.ifEmpty { null }
                // Pick the entry whose package is closest to the requested one.
                val result = filtered?.entries?.minByOrNull { visit ->
                    val value =
                        IconResources.relativePath(visit.key as PackageFqName, key).asString()
                    // minByOrNull keeps the first of equal lengths, and LinkedHashMap preserves
                    // the source map's order, so ties go to the earlier entry.
                    value.length
                }?.value
                return result
            }
        }
    }

    /**
     * Reached from invoke for kinds 4, 15, 19, 20 and 21. A null argument means completion without
     * failure.
     */
    fun handleFailure(future: Throwable?) {
        when (kind) {
            4 -> {
                val state = captured as ZeroValueRecordsContinuation
                val pending = state.pending
                if (pending != null) {
                    // The pending continuation is notified and then cleared, so a second call
                    // finds null and notifies nobody.
                    pending.onCompleted(future)
                }
                state.pending = null
            }
            15 -> {
                // A failure is stored as a FinalState only when there is one.
                if (future != null) {
                    (captured as DataStore).state.update(FinalState(future))
                }
                val lock = DataStore.activeFilesLock
                val store = captured as DataStore
                // activeFiles is shared by all stores and is changed only under activeFilesLock.
                // The store's path is removed whether or not it failed.
                synchronized(lock) {
                    DataStore.activeFiles.remove(store.file().absolutePath)
                }
            }
            // The sender is cancelled with a null cause, whatever throwable arrived.
            19 -> {
                ((captured as TaggedHolder).payload as EventSender).cancel(null)
            }
            // Closes the sink with null, ignoring the throwable.
            20 -> {
                (captured as ResultSink).close(null)
            }
            else -> {
                // Reached by kind 21, and by any other kind not listed above.
                val request = captured as FutureRequest
                if (future == null) {
                    // Normal completion requires the future to be done already, else require
                    // throws IllegalArgumentException.
                    require(request.future.isDone)
                } else if (future is CancellationException) {
                    // Cancellation is passed on as a cancel with interruption, not as an
                    // exception.
                    request.future.cancel(true)
                } else {
                    // Unwraps one level of cause. A wrapper holding an IOException sets the
                    // IOException, and a throwable with no cause is set as it is.
                    val cause = future.cause
                    request.future.setException(cause ?: future)
                }
            }
        }
    }

    /**
     * Kind 1 copies a full GraphicsLayerState onto the scope. Kind 14, and any other kind that
     * reaches the else branch, applies only the set fields of a CueStyle.
     */
    fun handleFailure(receiver: GraphicsLayerScope) {
        when (kind) {
            1 -> {
                val state = captured as GraphicsLayerState
                val scaleX = state.scaleX
                val scope = receiver as MutableLayerScope
                scope.setScaleX(scaleX)
                scope.setScaleY(state.scaleY)
                scope.setAlpha(state.alpha)
                scope.setTranslationX(state.translationX)
                scope.setTranslationY(state.translationY)
                scope.setShadowElevation(state.shadowElevation)
                scope.setRotationX(state.rotationX)
                scope.setRotationY(state.rotationY)
                scope.setRotationZ(state.rotationZ)
                val cameraDistance = state.cameraDistance
                // Camera distance is written straight to the field, so its changed-flag bit is
                // raised only when the value really differs.
                if (scope.cameraDistance != cameraDistance) {
                    scope.changedFlags = scope.changedFlags or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.setTransformOrigin(state.transformOrigin)
                scope.setShape(state.shape)
                scope.setClip(state.clip)
                // The render effect is always null on both sides here.
                if (null != null) {
                    scope.changedFlags = scope.changedFlags or 0x20000
                }
                scope.setAmbientShadowColor(state.ambientShadowColor)
                scope.setSpotShadowColor(state.spotShadowColor)
                val strategy = state.compositingStrategy
                // Same pattern for the compositing strategy: the flag bit and the field change
                // only when LayerMode.isSame reports a difference.
                if (!LayerMode.isSame(scope.compositingStrategy, strategy)) {
                    scope.changedFlags = scope.changedFlags or 0x8000
                    scope.compositingStrategy = strategy
                }
            }
            else -> {
                val cueStyle = captured as CueStyle
                // NaN marks an unset CueStyle field and leaves the layer property untouched. The
                // transform origin is set when either half is given, and a missing half becomes
                // 0.5f; fontSize 0.2 with lineHeight NaN gives origin (0.2, 0.5).
                if (!cueStyle.fontSize.isNaN() || !cueStyle.lineHeight.isNaN()) {
                    val fontSize = if (cueStyle.fontSize.isNaN()) 0.5f else cueStyle.fontSize
                    val lineHeight = if (cueStyle.lineHeight.isNaN()) 0.5f else cueStyle.lineHeight
                    (receiver as MutableLayerScope).setTransformOrigin(androidx.compose.ui.graphics.a_2.j(fontSize, lineHeight))
                }
                // Each remaining field maps to one layer property: margins to rotations and
                // translation X, paddingLeft to translation Y, paddingTop to shadow elevation.
                if (!cueStyle.marginLeft.isNaN()) {
                    (receiver as MutableLayerScope).setRotationX(cueStyle.marginLeft)
                }
                if (!cueStyle.marginTop.isNaN()) {
                    (receiver as MutableLayerScope).setRotationY(cueStyle.marginTop)
                }
                if (!cueStyle.marginRight.isNaN()) {
                    (receiver as MutableLayerScope).setRotationZ(cueStyle.marginRight)
                }
                if (!cueStyle.marginBottom.isNaN()) {
                    (receiver as MutableLayerScope).setTranslationX(cueStyle.marginBottom)
                }
                if (!cueStyle.paddingLeft.isNaN()) {
                    (receiver as MutableLayerScope).setTranslationY(cueStyle.paddingLeft)
                }
                if (!cueStyle.paddingTop.isNaN()) {
                    (receiver as MutableLayerScope).setShadowElevation(cueStyle.paddingTop)
                }
                // Scale is set when either axis is given, and a missing axis falls back to 1.0f.
                // paddingRight 2 with paddingBottom NaN gives scaleX 2 and scaleY 1.
                if (!cueStyle.paddingRight.isNaN() || !cueStyle.paddingBottom.isNaN()) {
                    val sx = if (cueStyle.paddingRight.isNaN()) 1.0f else cueStyle.paddingRight
                    val scope = receiver as MutableLayerScope
                    scope.setScaleX(sx)
                    scope.setScaleY(if (cueStyle.paddingBottom.isNaN()) 1.0f else cueStyle.paddingBottom)
                }
                // textIndent, when set, becomes the layer alpha.
                if (!cueStyle.textIndent.isNaN()) {
                    (receiver as MutableLayerScope).setAlpha(cueStyle.textIndent)
                }
            }
        }
    }
}
