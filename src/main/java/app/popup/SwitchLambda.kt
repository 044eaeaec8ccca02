/*
 * Runs one of many unrelated function bodies, chosen by factoryId, through a single Function1
 * entry point. The bodies cover class and enum-entry lookup, Compose disposable effects and draw
 * steps, constraint-layout placement, navigation options, paging load queueing, completion
 * callbacks, type-qualifier work and several screen-state updates. invoke casts its one argument
 * to the type the chosen id expects. It then either computes the result inline or hands off to a
 * helper that switches on the same factoryId again. receiver and captured are fixed at
 * construction and read as a different type in each branch, so the id, both fields and the
 * argument must agree, or the casts throw ClassCastException. The object keeps no mutable state of
 * its own; branches change only the objects they reach through the fields or the argument.
 */
package app.popup

import app.fragment.FragmentActivity
import android.os.CancellationSignal
import android.webkit.WebView
import annotationmodel.AnnotationSymbol
import annotationmodel.TargetKind
import annotationutils.AnnotationResolution
import app.theme2.ThemeValue
import auth.LoginFragment
import binaryclasses.BinaryLookupResult
import bindings.ResetPasswordBinding
import brushes.PaintBrush
import graphics.canvas.ShaderBrush
import builtins.BuiltinNames
import builtins.BuiltinTypes
import color.ColorResources
import animation2.FastingComposeLambda
import fasting.ui.compose.ComposeShape
import constraints.ConstraintConfig
import constraints.ConstraintLayoutState
import core.callback.LayoutMeasureScope
import core.callback.MeasuredChild
import core.callback.PlacementEntry
import coroutine.core.Controller
import coroutine.core.DeferredResult
import coursemodules.CourseModule
import app.coursepage2.ErrorState
import app.coursepage2.ModuleUiModel
import app.coursepage2.ScreenState
import app.coursepage2.SuccessState
import app.config.ui.ComposeLambdas
import app.config.ui.SliderItemContent
import descriptors.ClassSymbol
import descriptors.EmptyValue
import descriptorutils.DescriptorIds
import deserialization.DeserializedAnnotationSet
import deserialization.DeserializedClassSymbol
import dispatch.HandlerDispatcher
import drawing.DrawHelpers
import drawing.DrawWithContentScope
import effects.ComposeState
import effects.DisposableEffectResult
import effects.DisposableEffectScope
import app.util2.BaseEncoder
import errors.AppError
import app.debug.flags.FeatureFlagBase
import subtitle.style.CueStyle
import futures.FutureCompleter
import geometry.OffsetMath
import geometry.SizeMath
import headers.HeaderKind
import immutables.ImmutableList
import java.util.concurrent.CancellationException
import javaannotations.ExternalAnnotationInfo
import javaload.FinderRequest
import javaload.QualifierApplicability
import javastructure.LightClassOrigin
import tree.JsonElementModel
import tree.ObjectNode
import jvmbinding.DeserializationLambda
import kotlin.jvm.internal.Lambda
import app.callbacks.DispatchingLambda
import lazylists.LazyListContent
import lazylists.LazyListDsl
import lazymembers.ClassFound
import lazymembers.ClassLookupRequest
import lazymembers.ClassMemberScope
import lazymembers.ClassNotFound
import lazymembers.LazyAnnotation
import lazymembers.LazyClassSymbol
import lazymembers.MemberScopeLambda
import lazymembers.PackageMemberScope
import lazymembers.SyntheticClassResult
import loading.DbUtil
import login.LoginHostFragment
import nav.AnimSpec
import nav.NavLambdas
import nav.NavOptionsDsl
import nav.NodeChangedListener
import nav.PopUpSpec
import nav.RouteController
import nav.RouteGraph
import nav.RouteNode
import naming.ClassKey
import naming.SymbolName
import nodes.NodeDrawScope
import outcomes.LookupResult
import outcomes.StoreUpdateInfo
import outcomes.UpdateOptions
import pagingcore.LoadBlock
import app.loadingscreen.LoadType
import app.loadingscreen.PagingState
import pagingcore.QueuedLoad
import pagingcore.RemoteAccessState
import app.ui5.AppUtils
import protos.EnumEntryData
import readlesson.LessonState
import reflectstructure.KotlinClassRef
import reflectstructure.ReflectClassIds
import reflectstructure.ReflectedJavaClass
import reporting.CrashKeys
import requests.RequestCodes
import app.common2.TaggedHolder
import results.ActivityOutcome
import runtimeload.RuntimeBinaryClass
import runtimeload.RuntimeBinaryClasses
import runtimeload.RuntimeBinaryFinder
import runtimeload.RuntimeSourceFactory
import shared.EnumEntryTable
import shared.SizePacking
import storage.LazyValue
import storage.LockingLazyValue
import storage.LockingStorage
import sync.SuspendLock
import syntheticclasses.EnumEntrySymbol
import syntheticclasses.FunctionSymbol
import syntheticparts.SyntheticParts
import tech.torravel.fastingapp.ui.courses.details.CoursePageViewModel
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel
import textutil.StringBuilders
import typeenhance.NullabilityEnhancer
import typequalifiers.ContainerQualifiers
import typequalifiers.Qualifiers
import typequalifiers.TypeAndQualifiers
import types.TypeArg
import types.TypeNode
import typesystem.TypeOps
import typesystem.TypeParam
import app.meal3.UpdateInfo
import app.update.AppUpdateLauncher
import app.content.WebViewAttacher
import widgets.AnchorSide
import app.layout.solver.Guideline2
import widgets.LayoutWidget

/**
 * Function object whose body is chosen by [factoryId]; [receiver] and [captured] hold the
 * values that the chosen body works on.
 */
class SwitchLambda(
    val receiver: Any?,
    val factoryId: Int,
    val captured: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Resolves a class or enum entry named name, or returns null. Id 11 reads a ClassMemberScope
     * with a TaggedHolder context. Every other id, which through invoke means 16, reads an
     * EnumEntryTable owned by a DeserializedClassSymbol. For id 11 the three name sets are checked
     * in order: nested, generated, then enum entries. The first set that contains the name decides
     * the result, with no fallback, so a nested name the finder cannot locate yields null even if
     * an enum entry shares it.
     */
    fun findClass(name: SymbolName): ClassSymbol? {
        // Stays null for every miss, so callers get null rather than an exception when nothing
        // matches.
        var found: ClassSymbol? = null
        when (factoryId) {
            11 -> {
                val scope = receiver as ClassMemberScope
                // nestedClassNames is invoked to produce the set on each call. Only membership in
                // that set is used here.
                val isNested = (scope.nestedClassNames.invoke() as Set<*>).contains(name)
                val owner = scope.ownerDescriptor
                if (isNested) {
                    val context = captured as TaggedHolder
                    val finder = context.components.finder
                    // The owner must have a class key, because the not-null assertion throws
                    // NullPointerException otherwise. The nested key is the owner's key extended
                    // by name.
                    val nestedKey = DescriptorIds.classKeyOf(owner)!!.nested(name)
                    // Asks the component finder for the Java class of that nested key, passing the
                    // scope's own Java class with the request.
                    val nestedClass = finder.find(FinderRequest(nestedKey, scope.jClass, 2))
                    if (nestedClass != null) {
                        // The Java class is wrapped lazily, with the scope's owner as its
                        // container. A null finder result leaves found null.
                        found = LazyClassSymbol(context, owner, nestedClass, null)
                    }
                } else if ((scope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = captured as TaggedHolder
                    // generateNestedClass appends whatever it produces to the list passed as this.
                    // The list is complete once buildList returns.
                    val generated = buildList<ClassSymbol> {
                        (context.components.syntheticParts as SyntheticParts)
                            .generateNestedClass(context, owner, name, this)
                    }
                    // An empty list leaves found null and one class is returned. Two or more
                    // classes make error throw IllegalStateException naming them all, so
                    // duplicates are never silently picked.
                    when (generated.size) {
                        0 -> {}
                        1 -> found = generated.single()
                        else -> error("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    // A name absent from the enumEntries map, or mapped to null, ends the lookup
                    // with null.
                    val field = (scope.enumEntries.invoke() as Map<*, *>)[name] as KotlinClassRef?
                    if (field != null) {
                        val context = captured as TaggedHolder
                        val storage = context.storageManager() as LockingStorage
                        // The entry's member names are computed lazily under the storage manager's
                        // lock, not while this lookup runs.
                        val memberNames = LockingLazyValue(storage, MemberScopeLambda(scope, 2))
                        // The entry symbol gets annotations resolved from the entry's field and a
                        // source element made from that same field.
                        found = EnumEntrySymbol.create(
                            context.storageManager(), scope.ownerDescriptor, name, memberNames,
                            AnnotationResolution.resolveAnnotations(context, field),
                            (context.components.sourceFactory as RuntimeSourceFactory).sourceOf(field)
                        )
                    }
                }
            }
            else -> {
                // The deserialized-enum path: entries are looked up by name in the table, and a
                // missing name returns null.
                val table = receiver as EnumEntryTable
                val entry = (table.entriesByName as Map<*, *>)[name] as EnumEntryData?
                if (entry != null) {
                    val owner = captured as DeserializedClassSymbol
                    // The entry shares the table's lazy member names. Its annotations are
                    // deserialized only when first read, and it gets the EmptyValue.NONE source.
                    found = EnumEntrySymbol.create(
                        owner.context.storageManager(), owner, name, table.enumMemberNames as LazyValue,
                        DeserializedAnnotationSet(owner.context.storageManager(), DeserializationLambda(owner, 6, entry)),
                        EmptyValue.NONE
                    )
                }
            }
        }
        return found
    }

    /**
     * Builds the result of a disposable effect. Id 0 repositions a popup and returns a
     * NoOpEffectResult. Every other id, which through invoke means 24, returns a WebViewAttacher
     * built from the view and the state. Whatever that attacher does on disposal lives in its own
     * class.
     */
    fun createEffect(scope: DisposableEffectScope): DisposableEffectResult {
        return when (factoryId) {
            0 -> {
                val popupLayout = receiver as PopupHostLayout
                // The new positioner must be set before updatePosition, so that the position is
                // recomputed with it rather than with the previous one.
                popupLayout.setPositionProvider(captured as PopupPositioner)
                popupLayout.updatePosition()
                NoOpEffectResult()
            }
            else -> {
                val view = receiver as WebView
                val state = captured as ComposeState
                WebViewAttacher(view, 8, state)
            }
        }
    }

    /**
     * Maps the current course-page state to the next one. Id 25 builds an error state and every
     * other id, which through invoke means 26, builds a success state. Both keep the header and
     * button of the incoming state.
     */
    fun changeState(state: ScreenState): ScreenState {
        return when (factoryId) {
            25 -> {
                val header = state.header()
                val button = state.button()
                val viewModel = receiver as CoursePageViewModel
                val error = captured as AppError
                // The message resource depends only on whether the view model classifies the error
                // as a connection error. Every other error shows the server-error text.
                val messageRes = if (viewModel.isConnectionError(error)) {
                    fasteasy.dailyburn.fastingtracker.R.string.check_internet_connection
                } else {
                    fasteasy.dailyburn.fastingtracker.R.string.server_error_message
                }
                ErrorState(header, button, messageRes)
            }
            else -> {
                val header = state.header()
                val button = state.button()
                val model = receiver as CoursePageViewModel
                val selected = captured as ModuleUiModel
                // Rebuilds every module's UI model and marks as selected each module whose id
                // equals the captured one. Example: ids 1, 2, 3 with selected id 2 give flags
                // false, true, false.
                val moduleItems = ImmutableList.copyOf(model.modules.map { module ->
                    val isSelected = module.id == selected.id
                    ModuleUiModel(module.id, module.title, module.isCompleted(), isSelected)
                })
                // first throws NoSuchElementException if no module has the selected id, so the
                // selection must come from the current modules list.
                val selectedModule = model.modules.first { it.id == selected.id }
                val lessons = ImmutableList.copyOf(selectedModule.lessons)
                // The largest lesson count over all modules, with 0 for an empty list. Example:
                // modules with 3, 5 and 4 lessons give 5.
                val maxLessonCount = model.modules.maxOfOrNull { it.lessons.size } ?: 0
                SuccessState(header, button, moduleItems, lessons, maxLessonCount)
            }
        }
    }

    /**
     * Completion handler shared by ids 5, 8, 17, 18 and, through the else branch, 21. cause is
     * null on normal completion and holds the failure otherwise.
     */
    fun onCompletion(cause: Throwable?) {
        when (factoryId) {
            // Id 5 moves the outcome into a future held by the completer. A CancellationException
            // cancels the future, any other throwable becomes its exception, and null sets the
            // deferred's completed value. attemptedSetting is marked first in every case. The tag
            // and future references are cleared only when the delegate accepts the outcome, so a
            // future that was already completed keeps them.
            5 -> if (cause != null) {
                if (cause is CancellationException) {
                    val completer = receiver as FutureCompleter
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    val completer = receiver as FutureCompleter
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.setException(cause)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            } else {
                val completer = receiver as FutureCompleter
                // The deferred's value is read only on this success path, after cause has been
                // checked to be null.
                val value = (captured as DeferredResult).completedValue()
                completer.attemptedSetting = true
                val future = completer.future
                if (future != null && future.delegate.set(value)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            }
            8 -> {
                // Id 8: the platform signal may be absent. The controller is cancelled with a null
                // cause either way, after the signal.
                val signal = receiver as CancellationSignal?
                if (signal != null) {
                    signal.cancel()
                }
                (captured as Controller).cancel(null)
            }
            // Id 17 removes the captured runnable from the dispatcher's handler, so a callback
            // that has not run yet is dropped.
            17 -> (receiver as HandlerDispatcher).handler.removeCallbacks(captured as Runnable)
            // Id 18 releases the lock, passing the captured value as the owner it was locked with.
            18 -> (receiver as SuspendLock).unlock(captured)
            else -> {
                // Every remaining id (21 through invoke) unregisters the captured listener from
                // the controller's listener list.
                val controller = receiver as RouteController
                val listener = captured as NodeChangedListener
                controller.listeners.remove(listener)
            }
        }
    }

    /**
     * Draw step that always draws the node's own content, either before or after the extra shape.
     * Id 23 draws the content first and then overlays a rectangle. Every other id, which through
     * invoke means 28, draws a rotated circle first and the content on top of it.
     */
    fun drawWithContent(scope: DrawWithContentScope) {
        when (factoryId) {
            23 -> {
                val drawScope = scope as NodeDrawScope
                drawScope.drawContent()
                // The rectangle spans the full canvas width and takes its height from the state's
                // current number. Example: a 300-wide canvas with state 12.5 gives a 300 by 12.5
                // rectangle.
                DrawHelpers.drawRect(
                    drawScope, receiver as PaintBrush, 0L,
                    SizePacking.packSize(
                        SizeMath.width(drawScope.canvasScope.size()),
                        ((captured as ComposeState).value as Number).toFloat()
                    ),
                    0.0f, null, 122
                )
            }
            else -> {
                // The rotation is read from the state on every draw, so a changing state value
                // turns the circle from frame to frame.
                val rotation = ((receiver as ComposeState).value as Number).toFloat()
                val colors = captured as List<*>
                val drawScope = scope as NodeDrawScope
                val center = drawScope.canvasScope.center()
                val canvasScope = drawScope.canvasScope
                val drawContext = canvasScope.drawContext
                // The size is saved and the canvas saved before rotating, and both are restored
                // afterwards. Without that pairing the rotation would also apply to the content
                // drawn last.
                val savedSize = drawContext.size()
                drawContext.canvas().save()
                drawContext.transform.rotate(rotation, center)
                val unspecified = OffsetMath.UNSPECIFIED
                // The circle uses a shader brush built from the captured color list, sized from
                // the canvas width and centered on the canvas.
                DrawHelpers.drawCircle(
                    drawScope, ShaderBrush(unspecified, colors, null),
                    SizeMath.width(canvasScope.size()), SizePacking.centerOf(canvasScope.size())
                )
                drawContext.canvas().restore()
                drawContext.setSize(savedSize)
                drawScope.drawContent()
            }
        }
    }

    /**
     * Entry point: picks the body by factoryId and casts p1 to the type that body expects. Some
     * ids share a helper, and any id without its own branch, including 2, 6 and 7, falls to the
     * last branch. Several branches use return, which leaves invoke at once with that value.
     * Results vary by id: Unit, a Boolean, a list, a symbol, qualifiers, a state or an effect
     * result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (factoryId) {
            0 -> createEffect(p1 as DisposableEffectScope)
            1 -> {
                // Id 1 places constraint-layout children, using frames cached on the layout state.
                val placementScope = p1 as LayoutMeasureScope
                val layoutState = receiver as ConstraintLayoutState
                val measurables = captured as List<*>
                val frameCache = layoutState.frameCache
                val root = layoutState.root
                // Frames are computed only when the cache is empty. A cache that is already filled
                // is reused as it is, without re-reading the widgets.
                if (frameCache.isEmpty()) {
                    // Only children whose companion widget is a measured child get a frame. Other
                    // widgets, such as guidelines, are skipped here.
                    for (widget in root.children as ArrayList<LayoutWidget>) {
                        val key = widget.companionWidget
                        if (key !is MeasuredChild) {
                            continue
                        }
                        val frame = widget.frame
                        val frameWidget = frame.widget
                        if (frameWidget != null) {
                            // The frame's bounds are copied from its widget's solved position and
                            // measured size. Example: left 10, top 20, width 40, height 30 give
                            // right 50 and bottom 50.
                            frame.left = frameWidget.left()
                            frame.top = frameWidget.top()
                            frame.right = frameWidget.left() + frameWidget.measuredWidth
                            frame.bottom = frameWidget.top() + frameWidget.measuredHeight
                            frame.updateAttributes(frameWidget.frame)
                        }
                        // The cache is keyed by the measured child, which is how the placement
                        // loop below finds each frame.
                        frameCache[key] = CueStyle(frame)
                    }
                }
                for (index in measurables.indices) {
                    val measurable = measurables[index] as MeasuredChild
                    // A measurable with no cached frame ends the whole invoke with Unit, so later
                    // measurables in the list are not placed on this pass.
                    val frame = frameCache[measurable] as CueStyle? ?: return Unit
                    val placeables = layoutState.placeables
                    // All nine transform fields being NaN means no transform was set, so the child
                    // is placed plainly at the frame's left and top. If any one of them is set,
                    // placement goes through a graphics layer instead.
                    if (frame.rotationX.isNaN() && frame.rotationY.isNaN() && frame.rotationZ.isNaN() &&
                        frame.translationX.isNaN() && frame.translationY.isNaN() && frame.translationZ.isNaN() &&
                        frame.scaleX.isNaN() && frame.scaleY.isNaN() && frame.alpha.isNaN()
                    ) {
                        val x = (frameCache[measurable] as CueStyle?)!!.left
                        val y = (frameCache[measurable] as CueStyle?)!!.top
                        val placeable = placeables[measurable] as PlacementEntry?
                        if (placeable != null) {
                            LayoutMeasureScope.place(placementScope, placeable, AppUtils.intOffset(x, y))
                        }
                    } else {
                        // The layer block carries the frame, so the transform values are applied
                        // when the layer is configured rather than here.
                        val layerBlock = DispatchingLambda(14, frame)
                        val x = (frameCache[measurable] as CueStyle?)!!.left
                        val y = (frameCache[measurable] as CueStyle?)!!.top
                        // An unset translationZ gives z-index 0. Example: translationZ NaN with
                        // rotationZ 45 places the child at z 0 inside a rotated layer.
                        val zIndex = if (frame.translationZ.isNaN()) 0.0f else frame.translationZ
                        val placeable = placeables[measurable] as PlacementEntry?
                        if (placeable != null) {
                            LayoutMeasureScope.placeWithLayer(placeable, x, y, zIndex, layerBlock)
                        }
                    }
                }
                if (ConstraintConfig.BOUNDS == null) {
                    val json = StringBuilders.startingWith("{   root: {interpolated: { left:  0,  top:  0,")
                    json.append("  right:   " + root.width() + " ,")
                    json.append("  bottom:  " + root.height() + " ,")
                    json.append(" } }")
                    for (widget in root.children as ArrayList<LayoutWidget>) {
                        val key = widget.companionWidget
                        if (key !is MeasuredChild) {
                            if (widget is Guideline2) {
                                json.append(" " + widget.stringId + ": {")
                                if (widget.orientation == 0) {
                                    json.append(" type: 'hGuideline', ")
                                } else {
                                    json.append(" type: 'vGuideline', ")
                                }
                                json.append(" interpolated: ")
                                val left = widget.left()
                                val top = widget.top()
                                val x = widget.left()
                                val right = widget.width() + x
                                val y = widget.top()
                                json.append(
                                    " { left: " + left + ", top: " + top + ", right: " + right + ", bottom: " +
                                        (widget.height() + y) + " }"
                                )
                                json.append("}, ")
                            }
                            continue
                        }
                        if (widget.stringId == null) {
                            var id: Any? = androidx.compose.ui.layout.a_2.f(key)
                            if (id == null) {
                                key.parentData()
                                id = null
                            }
                            widget.stringId = id?.toString()
                        }
                        val liveFrame = (frameCache[key] as CueStyle?)?.widget?.frame ?: continue
                        json.append(" " + widget.stringId + ": {")
                        json.append(" interpolated : ")
                        json.append("{\n")
                        CueStyle.appendInt(json, "left", liveFrame.left)
                        CueStyle.appendInt(json, "top", liveFrame.top)
                        CueStyle.appendInt(json, "right", liveFrame.right)
                        CueStyle.appendInt(json, "bottom", liveFrame.bottom)
                        CueStyle.appendFloat(json, "pivotX", liveFrame.pivotX)
                        CueStyle.appendFloat(json, "pivotY", liveFrame.pivotY)
                        CueStyle.appendFloat(json, "rotationX", liveFrame.rotationX)
                        CueStyle.appendFloat(json, "rotationY", liveFrame.rotationY)
                        CueStyle.appendFloat(json, "rotationZ", liveFrame.rotationZ)
                        CueStyle.appendFloat(json, "translationX", liveFrame.translationX)
                        CueStyle.appendFloat(json, "translationY", liveFrame.translationY)
                        CueStyle.appendFloat(json, "translationZ", liveFrame.translationZ)
                        CueStyle.appendFloat(json, "scaleX", liveFrame.scaleX)
                        CueStyle.appendFloat(json, "scaleY", liveFrame.scaleY)
                        CueStyle.appendFloat(json, "alpha", liveFrame.alpha)
                        CueStyle.appendInt(json, "visibility", liveFrame.visibility)
                        CueStyle.appendFloat(json, "interpolatedPos", Float.NaN)
                        val frameWidget = liveFrame.widget
                        if (frameWidget != null) {
                            for (side in AnchorSide.values()) {
                                val anchor = frameWidget.anchor(side)
                                if (anchor != null && anchor.target != null) {
                                    json.append("Anchor")
                                    json.append(side.name)
                                    json.append(": ['")
                                    var targetId = anchor.target.owner.stringId
                                    if (targetId == null) {
                                        targetId = "#PARENT"
                                    }
                                    json.append(targetId)
                                    json.append("', '")
                                    json.append(anchor.target.side.name)
                                    json.append("', '")
                                    json.append(anchor.margin)
                                    json.append("'],\n")
                                }
                            }
                        }
                        CueStyle.appendFloat(json, "phone_orientation", Float.NaN)
                        CueStyle.appendFloat(json, "phone_orientation", Float.NaN)
                        val customAttributes = liveFrame.customAttributes
                        if (customAttributes.size != 0) {
                            json.append("custom : {\n")
                            for (attributeName in customAttributes.keys as Set<String>) {
                                val value = customAttributes[attributeName] as ThemeValue
                                json.append(attributeName)
                                json.append(": ")
                                when (value.type) {
                                    900 -> {
                                        json.append(value.intValue)
                                        json.append(",\n")
                                    }
                                    901, 905 -> {
                                        json.append(value.floatValue)
                                        json.append(",\n")
                                    }
                                    902 -> {
                                        json.append("'")
                                        json.append(ThemeValue.colorString(value.intValue))
                                        json.append("',\n")
                                    }
                                    903 -> {
                                        json.append("'")
                                        json.append(value.stringValue)
                                        json.append("',\n")
                                    }
                                    904 -> {
                                        json.append("'")
                                        json.append(value.booleanValue)
                                        json.append("',\n")
                                    }
                                    else -> {}
                                }
                            }
                            json.append("}\n")
                        }
                        json.append("}\n")
                        json.append("}, ")
                    }
                    json.append(" }").toString()
                }
                Unit
            }
            // Id 3 fills navigation options. The animation builder runs on a spec whose enter and
            // exit start at -1, so any value the builder leaves unset stays -1. The pop animations
            // are always set to -1.
            3 -> {
                val optionsDsl = p1 as NavOptionsDsl
                val animBuilder = NavLambdas.ANIM
                val anim = AnimSpec()
                anim.enter = -1
                anim.exit = -1
                animBuilder.invoke(anim)
                val enter = anim.enter
                val options = optionsDsl.options
                options.enterAnim = enter
                options.exitAnim = anim.exit
                options.popEnterAnim = -1
                options.popExitAnim = -1
                val destination = receiver as RouteNode
                if (destination is RouteGraph) {
                    // The hierarchy starts at the destination itself and steps through
                    // NavLambdas.PARENT. It is used only when the destination is a graph.
                    val hierarchy = generateSequence(destination, NavLambdas.PARENT)
                    val controller = captured as RouteController
                    // popUpTo is added only when no graph in that hierarchy is the parent of the
                    // current node. Navigating within the graph that is already showing therefore
                    // leaves the back stack untouched.
                    if (hierarchy.none { it == controller.currentNode()?.parent }) {
                        val graph = controller.graph
                            ?: error("You must call setGraph() before calling getGraph()")
                        // The start node is found in the root graph, and the chain stepped by
                        // NavLambdas.START_NODE is followed to its last element. That last node's
                        // id becomes the popUpTo target.
                        val startId = (generateSequence(
                            graph.findNode(graph.startDestinationId, true),
                            NavLambdas.START_NODE
                        ).last() as RouteNode).id
                        val popUpToBuilder = NavLambdas.POP_UP_TO
                        optionsDsl.popUpToId = startId
                        val popUpTo = PopUpSpec()
                        popUpToBuilder.invoke(popUpTo)
                        // The popUpTo builder runs on a fresh spec, and only its inclusive flag is
                        // copied into the options.
                        optionsDsl.inclusive = popUpTo.inclusive
                    }
                }
                Unit
            }
            4 -> {
                // Id 4 decides whether a paging load of this type is accepted. It returns true
                // only when a new load is added to the queue with no error recorded for its type.
                val accessState = p1 as RemoteAccessState
                val loadType = receiver as LoadType
                val pagingState = captured as PagingState<*, *>
                val queue = accessState.queue
                val pending = queue.firstOrNull { it.loadType == loadType }
                val accepted: Boolean
                // A load of the same type already waiting in the queue only gets the newer paging
                // state, and nothing new is queued.
                if (pending != null) {
                    pending.pagingState = pagingState
                    accepted = false
                } else {
                    val block = accessState.blocks[loadType.ordinal]
                    // A non-refresh load blocked until refresh is still queued, but it reports
                    // false. REFRESH is excluded here, so a refresh is never held back by this
                    // state.
                    if (block == LoadBlock.REQUIRES_REFRESH && loadType != LoadType.REFRESH) {
                        queue.addLast(QueuedLoad(loadType, pagingState))
                        accepted = false
                    } else if (block == LoadBlock.UNBLOCKED || loadType == LoadType.REFRESH) {
                        val refresh = LoadType.REFRESH
                        val errors = accessState.loadErrors
                        // A refresh clears its own recorded error before the check below, so it is
                        // never refused because of an earlier failure.
                        if (loadType == refresh) {
                            errors[refresh.ordinal] = null
                        }
                        // Example: APPEND while unblocked with no error is queued and returns
                        // true. With an APPEND error recorded it is refused and not queued.
                        if (errors[loadType.ordinal] == null) {
                            queue.addLast(QueuedLoad(loadType, pagingState))
                            accepted = true
                        } else {
                            accepted = false
                        }
                    } else {
                        // Any other block state refuses the load without queueing it.
                        accepted = false
                    }
                }
                accepted
            }
            5 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }
            8 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }
            9 -> {
                val outcome = p1 as ActivityOutcome
                // Id 9: the result code -1 hands the result to the login client under the login
                // request code. Any other result code finishes the captured activity.
                if (outcome.resultCode == -1) {
                    (receiver as LoginHostFragment).loginClient()
                        .onActivityResult(RequestCodes.Login.toRequestCode(), outcome.resultCode, outcome.data)
                } else {
                    (captured as FragmentActivity).finish()
                }
                Unit
            }
            10 -> {
                // Id 10 returns the functions for an accessor name.
                val accessorName = p1 as SymbolName
                val function = receiver as FunctionSymbol
                // When the function already has that name, it alone is returned. Otherwise the
                // result lists supertype methods first, followed by the scope's own methods of
                // that name.
                if (function.name == accessorName) {
                    listOf(function)
                } else {
                    val scope = captured as ClassMemberScope
                    val byName = ClassMemberScope.methodsByName(scope, accessorName)
                    ClassMemberScope.methodsInSupertypes(scope, accessorName) + byName
                }
            }
            11 -> findClass(p1 as SymbolName)
            // Id 12 looks up a class at package level. The path tries, in order: a runtime class
            // loaded through the request's Java class by its qualified name, or, when the request
            // has no Java class, a binary class found by key and metadata version. If neither
            // succeeds, the Java class itself is used.
            12 -> {
                val request = p1 as ClassLookupRequest
                val scope = receiver as PackageMemberScope
                val packageName = scope.packageFragment.packageName
                val classKey = ClassKey(packageName, request.name)
                var jClass = request.jClass
                val context = captured as TaggedHolder
                val lookupResult: BinaryLookupResult?
                if (jClass != null) {
                    val binaryFinder = context.components.classFinder as RuntimeBinaryFinder
                    val qualifiedName = (jClass as ReflectedJavaClass).qualifiedName()
                    lookupResult = if (qualifiedName != null) {
                        // A Java class without a qualified name, or one the class loader cannot
                        // load, gives no binary result, and the lookup moves on to the Java
                        // fallback below.
                        val loadedClass = DbUtil.tryLoadClass(binaryFinder.classLoader, qualifiedName.asString())
                        if (loadedClass != null) {
                            val binaryClass = RuntimeBinaryClasses.create(loadedClass)
                            if (binaryClass != null) BinaryLookupResult(binaryClass) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    lookupResult = (context.components.classFinder as RuntimeBinaryFinder)
                        .findBinaryClass(classKey, PackageMemberScope.metadataVersion(scope))
                }
                val binaryClass = lookupResult?.binaryClass
                // The binary class's own key is used to reject nested and local classes found
                // through the loader.
                val binaryKey = if (binaryClass != null) {
                    ReflectClassIds.classKeyOf((binaryClass as RuntimeBinaryClass).type)
                } else {
                    null
                }
                var found: Any? = null
                // Nested and local classes are not looked up at package level.
                if (binaryKey == null || binaryKey.relativeName.parent().isRoot() && !binaryKey.isLocal) {
                    // Starting from ClassNotFound means a missing binary class goes straight to
                    // the Java fallback.
                    var lookup: LookupResult = ClassNotFound
                    if (binaryClass != null) {
                        val runtimeClass = binaryClass as RuntimeBinaryClass
                        if (runtimeClass.header.kind as HeaderKind == HeaderKind.CLASS) {
                            val resolver = scope.context.components.deserializedResolver
                            val classData = resolver.readClassData(binaryClass)
                            // A class-kind binary whose data cannot be read, or which fails to
                            // deserialize, also stays ClassNotFound and so falls back to the Java
                            // class.
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.components().classDeserializer
                                    .deserializeClass(ReflectClassIds.classKeyOf(runtimeClass.type), classData)
                            }
                            if (descriptor != null) {
                                lookup = ClassFound(descriptor)
                            }
                        } else {
                            // Binaries of any non-class kind yield null, with no Java fallback.
                            lookup = SyntheticClassResult
                        }
                    }
                    found = when (lookup) {
                        is ClassFound -> lookup.descriptor
                        is SyntheticClassResult -> null
                        is ClassNotFound -> {
                            if (jClass == null) {
                                // Without a Java class from the request, the finder is asked for
                                // one by the package-level key.
                                jClass = context.components.finder.find(FinderRequest(classKey, null, 4))
                            }
                            if (LightClassOrigin.BINARY == null) {
                                val message = StringBuilder(
                                    "Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: "
                                ).append(jClass).append("\nClassId: ").append(classKey)
                                    .append("\nfindKotlinClass(JavaClass) = ")
                                val binaryFinder = context.components.classFinder as RuntimeBinaryFinder
                                val qualifiedName = (jClass as ReflectedJavaClass).qualifiedName()
                                val javaClassResult: BinaryLookupResult? = if (qualifiedName != null) {
                                    val loadedClass =
                                        DbUtil.tryLoadClass(binaryFinder.classLoader, qualifiedName.asString())
                                    if (loadedClass != null) {
                                        val loadedBinary = RuntimeBinaryClasses.create(loadedClass)
                                        if (loadedBinary != null) BinaryLookupResult(loadedBinary) else null
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                                throw IllegalStateException(
                                    message.append(javaClassResult?.binaryClass)
                                        .append("\nfindKotlinClass(ClassId) = ")
                                        .append(
                                            DbUtil.findBinaryClassOrNull(
                                                context.components.classFinder, classKey,
                                                PackageMemberScope.metadataVersion(scope)
                                            )
                                        )
                                        .append('\n').toString()
                                )
                            }
                            val qualifiedName = if (jClass != null) {
                                (jClass as ReflectedJavaClass).qualifiedName()
                            } else {
                                null
                            }
                            var descriptor: Any? = null
                            // The Java class is accepted only if its qualified name's parent is
                            // this package. Example: a.b.C in package a.b matches, while
                            // a.b.Outer.Inner has parent a.b.Outer and gives null.
                            if (qualifiedName != null && !qualifiedName.isRoot()) {
                                val parentName = qualifiedName.parent()
                                val packageFragment = scope.packageFragment
                                if (parentName == packageFragment.packageName) {
                                    descriptor = LazyClassSymbol(context, packageFragment, jClass, null)
                                }
                            }
                            descriptor
                        }
                    }
                }
                found
            }
            13 -> {
                // Id 13 returns the qualifiers for a type-argument index.
                val index = (p1 as Number).toInt()
                val container = receiver as ContainerQualifiers?
                if (container != null) {
                    val byIndex = container.map
                    if (byIndex != null) {
                        val qualifiers = byIndex[index]
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = captured as Array<Qualifiers>
                // Without an override, the default at that index is used. Out-of-range indexes
                // give Qualifiers.NONE; for example, with two defaults, index 3 gives NONE.
                if (index >= 0 && index <= defaults.lastIndex) {
                    defaults[index]
                } else {
                    Qualifiers.NONE
                }
            }
            14 -> {
                // Id 14 decides whether an annotation counts as applying to the type itself.
                val enhancer = receiver as NullabilityEnhancer
                val type = (captured as TypeAndQualifiers).type
                val annotation = p1 as AnnotationSymbol
                if (annotation is ExternalAnnotationInfo) {
                    annotation.isExternal()
                }
                if (annotation is LazyAnnotation) {
                    // A lazy annotation marked as type-use is accepted at once. When the enhancer
                    // is working on type-parameter bounds, any lazy annotation is accepted.
                    if (annotation.isTypeUse ||
                        enhancer.applicabilityType == QualifierApplicability.TYPE_PARAMETER_BOUNDS
                    ) {
                        return true
                    }
                }
                // For primitive array types, an annotation is also accepted when its Target
                // meta-annotation lists TYPE. The enum arguments are compared by name as strings.
                if (type != null) {
                    val classifier = (type as TypeNode).typeConstructor().classifier()
                    if (classifier != null && BuiltinTypes.primitiveArrayTypeOf(classifier) != null) {
                        val resolver = enhancer.qualifierResolver()
                        val targetAnnotation = resolver.findAnnotation(annotation, BuiltinNames.TARGET)
                        if (targetAnnotation != null) {
                            val targets = resolver.enumArguments(targetAnnotation, false)
                            if (targets.any { (it as String) == TargetKind.TYPE.name }) {
                                return true
                            }
                        }
                    }
                }
                // Every other case, including a null type, is rejected.
                false
            }
            15 -> {
                // Id 15 expands a type into one TypeAndQualifiers per type argument, or returns
                // null.
                val typeAndQualifiers = p1 as TypeAndQualifiers
                val enhancer = receiver as NullabilityEnhancer
                // In covariant mode a raw type yields null, so its arguments are not expanded.
                if (enhancer.isCovariant) {
                    val rawCandidate = typeAndQualifiers.type
                    if (rawCandidate != null && (captured as TypeOps).isRawType(rawCandidate)) {
                        return null
                    }
                }
                // A missing type, type constructor or parameter list yields null as well.
                val type = typeAndQualifiers.type ?: return null
                val ops = captured as TypeOps
                val constructor = ops.typeConstructor(type) ?: return null
                val parameters = ops.parameters(constructor) ?: return null
                // Parameters and arguments are paired by zip, so the result has as many entries as
                // the shorter list, and any extras are dropped.
                parameters.zip(ops.arguments(typeAndQualifiers.type) as Iterable<*>) { parameter, argument ->
                    val typeArgument = argument as TypeArg
                    val typeParameter = parameter as TypeParam
                    val isStar = ops.isStarProjection(typeArgument)
                    val qualifiers = typeAndQualifiers.qualifiers
                    // A star projection keeps the parent's qualifiers with no type. Any other
                    // argument gets qualifiers combined from the parent's and its own annotations.
                    if (isStar) {
                        TypeAndQualifiers(null, qualifiers, typeParameter)
                    } else {
                        val argumentType = ops.argumentType(typeArgument) as TypeNode
                        val resolver = enhancer.qualifierResolver()
                        val argumentQualifiers = resolver.extractQualifiers(qualifiers, argumentType.annotations())
                        TypeAndQualifiers(argumentType, argumentQualifiers, typeParameter)
                    }
                }
            }
            16 -> findClass(p1 as SymbolName)
            17 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }
            18 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }
            19 -> {
                // Id 19: each crash key records whether the matching captured list is non-empty.
                val keys = p1 as CrashKeys
                keys.put("has_0_in_histories", !(receiver as List<*>).isEmpty())
                keys.put("has_0_in_portions", !(captured as List<*>).isEmpty())
                Unit
            }
            20 -> {
                val updateInfo = p1 as StoreUpdateInfo
                // Id 20 goes ahead only when the availability equals 2 and the store returns an
                // intent for the update's type. The start event is tracked before the update is
                // launched.
                if (updateInfo.availability == 2) {
                    val update = receiver as UpdateInfo
                    if (updateInfo.intentFor(UpdateOptions.forType(update.type)) != null) {
                        val launcher = captured as AppUpdateLauncher
                        BaseEncoder.track(launcher.analytics, "force_update__start__update", null, null, 14)
                        AppUpdateLauncher.startUpdate(launcher, updateInfo, update.type)
                    }
                }
                Unit
            }
            21 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }
            22 -> {
                // Id 22: if the selector resource cannot be turned into a color state list,
                // neither input layout is changed.
                val strokeColors = ColorResources.stateListOf(
                    (receiver as LoginFragment).requireContext(),
                    fasteasy.dailyburn.fastingtracker.R.color.selector_edit_stroke
                )
                if (strokeColors != null) {
                    val binding = captured as ResetPasswordBinding
                    // Both password fields get the same stroke colors, so they change color
                    // together.
                    binding.firstInputLayout.setBoxStrokeColorStateList(strokeColors)
                    binding.secondInputLayout.setBoxStrokeColorStateList(strokeColors)
                }
                Unit
            }
            23 -> {
                drawWithContent(p1 as DrawWithContentScope)
                Unit
            }
            24 -> createEffect(p1 as DisposableEffectScope)
            25 -> changeState(p1 as ScreenState)
            26 -> changeState(p1 as ScreenState)
            27 -> {
                val lessonState = p1 as LessonState
                // Id 27 takes the last-lesson flag from the view model's current arguments each
                // time it runs, not from the incoming state.
                val isLastLesson = (receiver as ReadLessonViewModel).currentArgs().isLastLesson
                // The copy replaces the lesson list with the captured one and sets that flag.
                LessonState.copyWith(lessonState, captured as List<*>, 0L, 0, 0, 0, null, isLastLesson, 62)
            }
            28 -> {
                drawWithContent(p1 as DrawWithContentScope)
                Unit
            }
            else -> {
                // Builds the feature-flag list: a leading item, then for each top-level JSON entry
                // a headline, one slider per flagged key, and a trailing item. The trailing item
                // is added inside the loop, so each group gets its own.
                val listScope = p1 as LazyListDsl
                LazyListDsl.addItem(listScope, null, null, ComposeLambdas.LEADING_ITEM, 3)
                for (pair in (receiver as ObjectNode).entries) {
                    val title = pair.first as String
                    val element = pair.second as JsonElementModel
                    val headline = FastingComposeLambda(12, title)
                    LazyListDsl.addItem(listScope, null, "headline", ComposeShape(headline, true, 657971865), 1)
                    // Entries whose value is not a JSON object get only a headline and a trailing
                    // item.
                    val node = if (element is ObjectNode) element else null
                    if (node != null) {
                        val entries = node.entries
                        if (entries != null) {
                            val flagsByKey = captured as Map<*, *>
                            val lastIndex = entries.lastIndex
                            // index and lastIndex count every entry, including those without a
                            // flag. Example: entries a, b, c with only b flagged give b index 1
                            // and lastIndex 2.
                            entries.forEachIndexed { index, entry ->
                                val key = entry.first as String
                                val value = entry.second as JsonElementModel
                                val flag = flagsByKey[key] as FeatureFlagBase?
                                if (flag != null) {
                                    // The content type is taken from the flag's superclass, so
                                    // flags sharing a base class share a content type. The flag's
                                    // own class is the fallback when there is no superclass.
                                    var superclass: Class<*>? = flag.javaClass.superclass
                                    if (superclass == null) {
                                        superclass = flag.javaClass
                                    }
                                    val contentType = superclass.simpleName
                                    val content = SliderItemContent(value, flag, index, lastIndex)
                                    val composable = ComposeShape(content, true, -239823713)
                                    (listScope as LazyListContent).item(key, contentType, composable)
                                }
                            }
                        }
                    }
                    LazyListDsl.addItem(listScope, null, null, ComposeLambdas.TRAILING_ITEM, 3)
                }
                Unit
            }
        }
    }
}
