/*
 * Packs many unrelated zero-argument computations into one Function0 and picks the work by an
 * integer kind fixed at construction. Kinds 0 to 15 go to type resolution, qualifier merging,
 * serial-descriptor building and JSON name tables, some of them through collectTypes and
 * createMemberScope. Every other kind runs dispatchEvent and returns Unit. The captured values are
 * cast to whatever the kind expects, so a mismatched pairing fails with ClassCastException only
 * when invoke runs. Nothing is cached here; callers such as LazyValue decide how often invoke
 * runs.
 */
package lazy.resolve

import java.util.LinkedHashMap

import annotations.Annotations
import app.bodystatus3.BodyStatus
import app.bodystatus.BodyStatusUi
import builders.CoroutineUtils
import checks.TypeChecks
import components.ModuleCache
import components.ObjectDescriptorBuilder
import components.ResolverScope
import app.common2.TaggedHolder
import app.coursepage2.ModuleUiModel
import app.coursepage2.OnCtaButtonClicked
import app.coursepage2.OnLessonClicked
import app.coursepage2.OnModuleClicked
import app.coursepage2.SuccessState
import app.dashboard2.MoveToAddMeal2
import app.dashboard2.MoveToApplicationSettings
import app.dashboard2.MoveToMyFastingPlan
import app.dashboard2.OnConnectClicked
import app.dashboard2.OnPedometerClicked
import app.dashboard2.PedometerEvent
import app.dashboard2.StartStepsService
import debugactions.ChangeLanguageJob
import debugactions.ShowInAppMessageJob
import app.debugmenu3.InAppMessagesItem
import app.debugmenu3.LanguagesItem
import descriptors.Annotated
import deserialization.Components
import deserialization.MemberContext
import deserialized.TypeHolder
import app.fasting.mvi.OnBodyStatusClicked
import json.AlternativeNames
import json.JsonInstance
import jsonnames.JsonNamesSupport
import app.model.Lesson
import markers.TypeMarker
import metadata.ProtoKind
import app.state4.ReducerBase
import mvi.ReducerScope
import app.navigation4.BackClickedEvent
import app.navigation4.ErrorState
import app.navigation4.RetryClickedEvent
import proto.ProtoMessage
import proto.ProtoType
import qualifiers.TypeQualifiers
import scopes.PackageScope
import scopes.ScopeMember
import screen.ScreenIntent
import serialdescriptors.EnumKind
import serialdescriptors.ObjectKind
import serialdescriptors.SealedKind
import serialdescriptors.SerialDescriptor
import serialization.SealedDescriptorBuilder
import serialization.SealedSerializer
import serialization.Serializer
import serializers.CacheEntry
import serializers.EnumDescriptor
import serializers.PairHolder
import serializers.SerializerCache
import structure.JavaMember
import types.KotlinTypeLike
import types.LazyType
import types.TypeListHolder
import types.UnwrappedType
import app.lazy.RefHolder
import typing.RefinerDefaults
import app.typing.TypeRefinerBase

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel
import tech.torravel.fastingapp.ui.dashboard.MealTrackerViewModel
import tech.torravel.fastingapp.ui.dashboard.MyFastingPlanViewModel
import tech.torravel.fastingapp.ui.dashboard.StepsCounterViewModel
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

// One deferred computation per kind; `$this` and `$argument` are the captured values.
class ResolveLambda(private val `$this`: Any?, private val kind: Int, private val `$argument`: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Reached for kinds 5, 6, 7 and 9. Kind 9 falls to the else branch, which refines the holder's
     * supertypes with the captured refiner.
     */
    private fun collectTypes(): List<*> {
        return when (kind) {
            5 -> {
                // Kind 5: the member context's pair supplies both the component set and the proto
                // kind given to the loader.
                val pair = (`$this` as MemberContext).pair
                (pair.first as Components).loader.loadFor(`$argument` as ProtoMessage, pair.second as ProtoKind)
            }
            // Kind 6 loads the entries for the holder's container and this proto type.
            6 -> {
                val holder = `$this` as TypeHolder
                val loader = (holder.context.components as Components).loader
                val type = `$argument` as ProtoType
                loader.loadAll(holder.container, type).k0()
            }
            7 -> {
                val types = (`$argument` as TypeListHolder).supertypes() as Iterable<*>
                val refiner = RefinerDefaults.instance
                // Each supertype is refined by the default refiner, in order.
                Intrinsics.checkNotNullParameter(refiner, "<this>")
                types.map {
                    it as KotlinTypeLike
                    refiner.refineType(it as TypeMarker)
                }
            }
            else -> {
                // A null supertypes value is treated as an empty list, so the result is empty
                // instead of a failure.
                val elements = (`$this` as RefHolder).supertypes.value as List<*>? ?: emptyList<Any?>()
                val refiner = `$argument` as TypeRefinerBase
                elements.map { (it as UnwrappedType).refine(refiner) }
            }
        }
    }

    /**
     * Builds a serial descriptor for kinds 10, 12 and 13. Kind 13 lands in the else branch and
     * builds an object-kind descriptor from the captured PairHolder.
     */
    private fun createMemberScope(): SerialDescriptor {
        return when (kind) {
            // Kind 10: a sealed-kind descriptor named by `$this`, with an empty array argument,
            // filled by a builder around the captured sealed serializer.
            10 -> CoroutineUtils.buildDescriptor(`$this` as String, SealedKind, arrayOf(), SealedDescriptorBuilder(`$argument` as SealedSerializer, 1))
            12 -> {
                val holder = `$this` as PairHolder
                // An overriding descriptor on the holder wins. Only when it is null is an enum
                // descriptor built from the holder's values.
                holder.overriddenDescriptor as SerialDescriptor? ?: run {
                    val name = `$argument` as String
                    val values = holder.values as Array<Enum<*>>
                    val serialDescriptor = EnumDescriptor(name, values.size)
                    for (e in values) {
                        // Constants are added by name in array order. For example, values A, B, C
                        // become elements 0, 1 and 2 of a descriptor sized 3.
                        serialDescriptor.addElement(e.name, false)
                    }
                    serialDescriptor
                }
            }
            else -> CoroutineUtils.buildDescriptor(`$this` as String, ObjectKind, arrayOf(), ObjectDescriptorBuilder(21, `$argument` as PairHolder))
        }
    }

    /**
     * Handles kinds 16 to 28 and any other kind. Each forwards one event either to a captured
     * handler function or to a view model.
     */
    private fun dispatchEvent() {
        when (kind) {
            // Kind 16: a retryable error state sends RetryClickedEvent; otherwise it sends
            // BackClickedEvent.
            16 -> (`$this` as Function1<Any?, Any?>).invoke(if ((`$argument` as ErrorState).canRetry) RetryClickedEvent else BackClickedEvent)
            17 -> (`$this` as Function1<Any?, Any?>).invoke(`$argument` as ScreenIntent)
            18 -> (`$this` as Function1<Any?, Any?>).invoke(OnModuleClicked(`$argument` as ModuleUiModel))
            19 -> (`$this` as Function1<Any?, Any?>).invoke(OnCtaButtonClicked((`$argument` as SuccessState).button))
            20 -> (`$this` as Function1<Any?, Any?>).invoke(OnLessonClicked(`$argument` as Lesson))
            // Kind 21 swaps the roles: `$this` is the pedometer event and `$argument` is the
            // handler. A connected pedometer sends OnPedometerClicked; otherwise OnConnectClicked
            // is sent.
            21 -> if ((`$this` as PedometerEvent).connected) (`$argument` as Function1<Any?, Any?>).invoke(OnPedometerClicked) else (`$argument` as Function1<Any?, Any?>).invoke(OnConnectClicked)
            22 -> (`$this` as DashboardViewModel).dispatch(`$argument` as ReducerScope, MoveToApplicationSettings, true)
            23 -> {
                val mealTracker = `$this` as MealTrackerViewModel
                // The click is logged for immediate sending before the navigation is dispatched.
                mealTracker.analytics.logEvent("home__meal_tracker__click", sendImmediately = true)
                mealTracker.dispatch(`$argument` as ReducerBase, MoveToAddMeal2, true)
            }
            24 -> {
                val myFastingPlanViewModel = `$this` as MyFastingPlanViewModel
                myFastingPlanViewModel.trackEvent("fasting__my_fasting_plan__click")
                myFastingPlanViewModel.dispatch(`$argument` as ReducerBase, MoveToMyFastingPlan, true)
            }
            25 -> (`$this` as StepsCounterViewModel).dispatch(`$argument` as ReducerBase, StartStepsService, true)
            26 -> (`$this` as Function1<Any?, Any?>).invoke(OnBodyStatusClicked((`$argument` as BodyStatusUi).id, "circle"))
            27 -> {
                val listener = (`$this` as InAppMessagesItem).listener
                val message = `$argument` as String?
                val model = listener as DebugMenuViewModel
                // A null message launches no job.
                if (message != null) {
                    model.launchTask(task = ShowInAppMessageJob(model, message, null))
                }
            }
            28 -> {
                val listener = (`$this` as LanguagesItem).listener
                val language = `$argument` as String
                val model = listener as DebugMenuViewModel
                model.launchTask(task = ChangeLanguageJob(model, language, null))
            }
            else -> (`$this` as Function1<Any?, Any?>).invoke(`$argument` as BodyStatus)
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 backs LazyPackageFragment's type: the module's built-in class named by the
            // fragment's fqName supplies its default type.
            0 -> (`$this` as TaggedHolder).module.builtIns.getBuiltInClassByFqName((`$argument` as LazyPackageFragment).fqName).defaultType
            1 -> {
                val c = `$this` as TaggedHolder
                // Kinds 1 and 2 differ only in where the extra annotations come from. Both merge
                // them over the context's lazily read default qualifiers, which may be null.
                val additionalAnnotations = (`$argument` as Annotated).annotations
                (c.components as ModuleCache).qualifierResolver.mergeDefaultQualifiers(c.qualifiersLazy.value as TypeQualifiers?, additionalAnnotations)
            }
            2 -> {
                val c = `$this` as TaggedHolder
                val additionalAnnotations = `$argument` as Annotations
                (c.components as ModuleCache).qualifierResolver.mergeDefaultQualifiers(c.qualifiersLazy.value as TypeQualifiers?, additionalAnnotations)
            }
            // Kind 3 wraps a Java member in a ScopeMember bound to the scope's context.
            3 -> ScopeMember((`$this` as ResolverScope).context, `$argument` as JavaMember)
            4 -> {
                val finder = ((`$this` as TaggedHolder).components as ModuleCache).classFinder
                val packageFqName = (`$argument` as PackageScope).owner.fqName
                null
            }
            5, 6, 7 -> collectTypes()
            // Kind 8 forces the lazy type's computation on each call and refines the result.
            8 -> (`$this` as TypeRefinerBase).refineType((`$argument` as LazyType).computation.invoke() as TypeMarker)
            9 -> collectTypes()
            10 -> createMemberScope()
            // Kind 11 wraps the cache's compute result for the class, which may be null, in a
            // CacheEntry.
            11 -> CacheEntry((`$this` as SerializerCache).compute.invoke(`$argument` as KClass<*>) as Serializer?)
            12, 13 -> createMemberScope()
            14 -> {
                val descriptor = `$this` as SerialDescriptor
                val json = `$argument` as JsonInstance
                val map = LinkedHashMap<String, Int>()
                // Case-insensitive keys apply only to enum descriptors whose JSON configuration
                // asks for them; in that mode every key is lowercased.
                val lowercase = json.configuration.caseInsensitive && descriptor.kind == EnumKind
                JsonNamesSupport.namingStrategy(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val alternatives = descriptor.getElementAnnotations(index).filterIsInstance<AlternativeNames>().d0()
                    if (alternatives != null) {
                        // Each alternative name maps to its element's index, so several keys can
                        // share one index.
                        for (name in alternatives.names) {
                            val key = if (lowercase) name.lowercase() else name
                            JsonNamesSupport.putName(map, descriptor, key, index)
                        }
                    }
                    // An element's own name is added only in lowercase mode. For example, an enum
                    // element Red at index 0 adds "red" to 0.
                    val elementName = if (lowercase) descriptor.getElementName(index).lowercase() else null
                    if (elementName != null) {
                        JsonNamesSupport.putName(map, descriptor, elementName, index)
                    }
                }
                // An empty result is replaced by emptyMap().
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            15 -> {
                val descriptor = `$this` as SerialDescriptor
                val count = descriptor.elementsCount
                // Names are copied by index into an array sized to the element count. With zero
                // elements the array is empty and the argument is never verified.
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    descriptor.getElementName(0)
                    TypeChecks.verify(`$argument`)
                    for (i in 0 until count) {
                        names[i] = descriptor.getElementName(i)
                    }
                }
                names
            }
            else -> {
                // Event kinds only cause side effects, so invoke returns Unit for them.
                dispatchEvent()
                Unit
            }
        }
    }
}
