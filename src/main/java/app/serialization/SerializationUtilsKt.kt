/*
 * Collects helpers used across the app: two Compose composables draw a circular progress arc with
 * an end-point indicator, and a third stacks slots in a themed column. It also provides
 * kotlinx.serialization helpers that wrap primitive serializers, require JSON encoders and
 * decoders, and pick serializers for built-in collection, pair and array types. Coroutine helpers
 * start a block undispatched inside a scope coroutine, combine the latest values of several flows
 * under a mutex, cancel channels and send with a blocking fallback. The rest maps network meal and
 * prompt models to app records, formats nanosecond durations and logs task-runner events.
 */
package app.serialization

import app.meal3.MealRecord
import app.pedometer.util.DateTimeUtils
import app.prompt.Prompt
import app.prompt.PromptButton
import app.theme.StoryTheme
import app.ui.events.FoodCategory
import markers.Marker
import modifiers.arcAngles
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.lang.reflect.Type
import java.time.LocalDateTime
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.cos
import kotlin.math.sin
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.FlowCoroutine
import kotlinx.coroutines.internal.CLOSED
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.unboxState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.constructSerializerForGivenTypeArgs
import kotlinx.serialization.internal.notRegisteredMessage
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.prettyClass
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerByJavaTypeImpl
import kotlinx.serialization.serializerOrNull
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import tech.torravel.fastingapp.data.network.model.MealApiModel
import tech.torravel.fastingapp.data.network.model.in_app_coach.PromptApiModel

internal val NoElement = Marker("NO_ELEMENT", 1)

/**
 * Draws a circular progress arc over a track, followed by the [indicator] at the end of the progress.
 */
@Composable
public fun StyledProgressBar(
    progress: Float,
    indicator: DrawScope.(Offset, Float, Float) -> Unit,
    color: Color,
    modifier: Modifier = Modifier,
    angleOffset: (Float) -> Float = { 0f },
    strokeWidth: Dp = 4.dp,
    trackWidth: Dp = strokeWidth,
    startAngle: Float = -90.0f,
    sweepAngle: Float = 360.0f,
    alpha: Float = 0.6f,
    trackColor: Color = Color.White.copy(alpha = 0.4f),
    indicatorWidth: Dp = 1.dp,
    indicatorPadding: Dp = 0.dp
) {
    val arcModifier = modifier.arcAngles(sweepAngle, startAngle)
    // The draw lambda is rebuilt only when one of these twelve keys changes; otherwise the same
    // lambda is handed to Canvas on each recomposition.
    val drawer = remember(
        sweepAngle, strokeWidth, trackWidth, angleOffset, startAngle, progress,
        color, indicator, indicatorPadding, alpha, indicatorWidth, trackColor
    ) {
        // Strokes are centred on the arc path, so the inset is half the wider stroke plus padding,
        // which keeps both strokes inside the canvas. For example, with 8px strokes, no padding
        // and a 100px canvas, the inset is 4 and the arc box is 92x92. The track is drawn before
        // the progress arc so the progress paints over it. With sweep 360, start -90, progress
        // 0.25 and no offset, the progress sweep is 90 and the indicator receives an end angle of
        // 0, the three o'clock position.
        val draw: DrawScope.() -> Unit = {
            val trackStroke = trackWidth.toPx()
            val progressStroke = strokeWidth.toPx()
            val inset = maxOf(trackStroke, progressStroke) / 2f + indicatorPadding.toPx()
            val topLeft = Offset(inset, inset)
            val arcSize = Size(size.width - inset * 2f, size.height - inset * 2f)
            drawArc(
                color = trackColor,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = Stroke(width = trackStroke)
            )
            val progressSweep = sweepAngle * progress + angleOffset(progress)
            drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = progressSweep,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                alpha = alpha,
                style = Stroke(width = progressStroke, cap = StrokeCap.Round)
            )
            indicator(center, indicatorWidth.toPx(), startAngle + progressSweep)
        }
        // The lambda itself is the remembered value, so Canvas receives it as its onDraw.
        draw
    }
    Canvas(
        modifier = arcModifier,
        onDraw = drawer
    )
}

/**
 * [StyledProgressBar] with a round indicator in [color] and the progress arc drawn in [progressColor].
 */
@Composable
public fun StyledProgressBarWithDefaults(
    progress: Float,
    color: Color,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 4.dp,
    trackWidth: Dp = strokeWidth,
    startAngle: Float = -90.0f,
    sweepAngle: Float = 360.0f,
    trackColor: Color = Color.White.copy(alpha = 0.4f),
    alpha: Float = color.alpha,
    progressColor: Color = color.copy(alpha = 0.25f),
    indicatorWidth: Dp = 1.dp,
    indicatorPadding: Dp = 0.dp
) {
    // The indicator's radius is half the canvas's smaller side minus padding, and its position is
    // that radius along the given angle from the origin. Because the Compose y axis points down,
    // on a 200px canvas with no padding an angle of -90 gives cos 0 and sin -1, which puts the dot
    // 100px above the centre. The dot's radius is half the stroke plus the indicator width in
    // pixels.
    val indicator = remember(color, strokeWidth, indicatorPadding) {
        val draw: DrawScope.(Offset, Float, Float) -> Unit = { origin, width, angle ->
            val radius = size.minDimension / 2f - indicatorPadding.toPx()
            val radians = Math.toRadians(angle.toDouble())
            val position = Offset(
                origin.x + radius * cos(radians).toFloat(),
                origin.y + radius * sin(radians).toFloat()
            )
            drawCircle(color = color, radius = strokeWidth.toPx() / 2f + width, center = position)
        }
        draw
    }
    // The arc is drawn in progressColor, while the caller's color is used only by the indicator
    // dot above.
    StyledProgressBar(
        progress = progress,
        indicator = indicator,
        color = progressColor,
        modifier = modifier,
        strokeWidth = strokeWidth,
        trackWidth = trackWidth,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        alpha = alpha,
        trackColor = trackColor,
        indicatorWidth = indicatorWidth,
        indicatorPadding = indicatorPadding
    )
}

/**
 * Wraps the slots in StoryTheme and a Column, rendering onMoreClick above the content and
 * onCloseClick below it.
 */
@Composable
public fun ContentContainer(
    modifier: Modifier = Modifier,
    onCloseClick: @Composable () -> Unit = {},
    onMoreClick: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    StoryTheme {
        Column(modifier = modifier) {
            onMoreClick()
            content()
            onCloseClick()
        }
    }
}

/**
 * Creates an inline class descriptor named [name] whose only child is [primitiveSerializer].
 *
 * @param name The serial name of the descriptor.
 * @param primitiveSerializer The [KSerializer] for the wrapped primitive type.
 */
public fun <T> createPrimitiveWrapper(
    name: String,
    primitiveSerializer: KSerializer<T>
): InlineClassDescriptor = InlineClassDescriptor(name, object : GeneratedSerializer<T> {
    // Every member of the wrapper delegates to the primitive serializer, so it reports the same
    // descriptor and reads and writes the same value.
    override val descriptor: SerialDescriptor
        get() = primitiveSerializer.descriptor

    // The single child serializer is the wrapped primitive.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(primitiveSerializer)

    override fun serialize(encoder: Encoder, value: T) = primitiveSerializer.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): T = primitiveSerializer.deserialize(decoder)
})

/**
 * Logs [name], padded to 22 characters, for [task] in [queue].
 */
public fun logFormatted(
    task: Task,
    queue: TaskQueue,
    name: String
) {
    // Messages go to the task runner's logger at FINE level, so they appear only when that level
    // is enabled. padEnd widens a name such as "starting" from 8 to 22 characters so task names
    // line up. It never shortens a name longer than 22.
    val FRAMEWORK_LOG = TaskRunner.logger
    val taskName = task.name
    val paddedName = name.padEnd(22, ' ')

    FRAMEWORK_LOG.fine("${queue.name} $paddedName: $taskName")
}

/**
 * The cast result is discarded: this only throws an IllegalStateException through error() when the
 * encoder is not a JsonEncoder.
 */
internal fun Encoder.requireJsonEncoder() {
    this as? JsonEncoder
        ?: error("This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}")
}

/**
 * Returns the same decoder cast to JsonDecoder, so callers can use JSON-specific reads; any other
 * decoder throws IllegalStateException.
 */
internal fun Decoder.requireJsonDecoder(): JsonDecoder {
    return this as? JsonDecoder
        ?: error("This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${this::class}")
}

/**
 * A null cause means a plain cancel. A non-null cause is reused if it is already a
 * CancellationException, and otherwise wrapped in one that keeps the original as its cause.
 */
public fun ReceiveChannel<*>.closeChannelWithCause(cause: Throwable?) {
    if (cause == null) {
        cancel()
    } else {
        cancel(cause as? CancellationException
            ?: CancellationException("Channel was consumed, consumer had failed", cause))
    }
}

/** Runs the combining block for [flows] in a child flow scope of the caller. */
@Suppress("UNCHECKED_CAST")
internal suspend fun <R, T> FlowCollector<R>.runSuspending(
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>?,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit
) {
    // A FlowCoroutine is built on the caller's context and continuation, and invokeCoroutine runs
    // the block undispatched inside it. The caller stays suspended until every launched collector
    // has finished, because completion waits for children. The mutex makes array updates and
    // transform calls run one at a time. transform runs only once every slot is non-null, and then
    // again on each later emission. With two flows, A emitting 1 gives [1, null] and no call; B
    // emitting x gives [1, x] and a call; A emitting 2 gives [2, x] and another call. The same
    // array object is passed each time and keeps changing.
    suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
        val coroutine = FlowCoroutine<Unit>(uCont.context, uCont)
        coroutine.invokeCoroutine(coroutine) {
            // A null array from the factory ends the block at once, without collecting any flow.
            val latest = arrayFactory() ?: return@invokeCoroutine
            val lock = Mutex()
            flows.forEachIndexed { index, flow ->
                launch {
                    flow.collect { value ->
                        lock.withLock {
                        latest[index] = value
                        if (latest.all { it != null }) {
                            this@runSuspending.transform(latest as Array<T>)
                        }
                        }
                    }
                }
            }
        }
    }
}

/** Formats [nanos] as a duration in seconds, milliseconds or microseconds, right-aligned to six characters. */
public fun formatDuration(nanos: Long): String {
    // Adding half a unit before integer division rounds positive values half up. The negative
    // branches subtract half a unit instead, because Kotlin division truncates toward zero. The
    // 999_500 and 999_500_000 thresholds move values that would round to 1000 into the next unit:
    // 999_499 ns gives 999 µs, while 999_500 ns gives (1_499_500)/1_000_000 = 1 ms. Going the
    // other way, -1_500 ns gives (-2_000)/1_000 = -2 µs. The trailing space after "s" keeps the
    // unit two characters wide, like "ms" and "µs".
    val text = when {
        nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
        nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
        nanos <= 0 -> "${(nanos - 500) / 1_000} \u00b5s"
        nanos < 999_500 -> "${(nanos + 500) / 1_000} \u00b5s"
        nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
        else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
    }
    // %6s left-pads to six characters, so "1 ms" becomes "  1 ms"; longer text is not cut.
    return String.format("%6s", text)
}

/**
 * The CLOSED sentinel raises IllegalStateException; any other value is cast and fails if it is not
 * a Segment.
 */
internal fun requireSegment(value: Any?): Segment<*> {
    check(value !== CLOSED) { "Does not contain segment" }
    return value as Segment<*>
}

/**
 * The comparison is by identity with the CLOSED sentinel, not by equality.
 */
internal fun isEmptySegment(value: Any?): Boolean = value === CLOSED

/**
 * Positional indexes assume serializers holds the type arguments in declaration order: one for
 * lists and sets, two for maps, entries and pairs, three for triples. Fewer entries throw
 * IndexOutOfBoundsException. The elementClassifierIfArray lambda is called only for array classes.
 * Classes matched by neither branch yield null and fall through to
 * constructSerializerForGivenTypeArgs.
 */
internal fun KClass<Any>.resolveSerializer(
    serializers: ArrayList<KSerializer<Any?>>,
    elementClassifierIfArray: () -> KClassifier?
): KSerializer<out Any>? = when (this) {
    // Collection and List interfaces are all read and written through the ArrayList serializer.
    Collection::class, List::class, MutableList::class, ArrayList::class -> ArrayListSerializer(serializers[0])
    HashSet::class -> HashSetSerializer(serializers[0])
    // Plain Set types use the LinkedHashSet serializer, which keeps insertion order, while an
    // explicit HashSet gets the hash-based one.
    Set::class, MutableSet::class, LinkedHashSet::class -> LinkedHashSetSerializer(serializers[0])
    HashMap::class -> HashMapSerializer(serializers[0], serializers[1])
    Map::class, MutableMap::class, LinkedHashMap::class -> LinkedHashMapSerializer(serializers[0], serializers[1])
    Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
    Pair::class -> PairSerializer(serializers[0], serializers[1])
    Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
    else -> when {
        // Arrays are KClass<Array<V>>, but serializers have link to KClass<V>
        java.isArray -> {
            // The element classifier is assumed to be a KClass; the cast throws otherwise.
            val arg = elementClassifierIfArray() as KClass<Any>
            ArraySerializer(arg, serializers[0])
        }
        else -> null
    }
} ?: constructSerializerForGivenTypeArgs(*serializers.toTypedArray())

/**
 * Finds a KSerializer for [type], throwing [SerializationException]
 * if it is not registered.
 */
public fun SerializersModule.serializerForType(type: Type): KSerializer<Any> =
    serializerByJavaTypeImpl(type, true)
        ?: throw SerializationException(type.prettyClass().kotlin.notRegisteredMessage())

/**
 * Finds KSerializers for all [typeArguments]. Unless [forCollections] is set,
 * returns null if any of them is absent in the module.
 */
public fun SerializersModule.serializersForTypes(
    typeArguments: List<KType>,
    forCollections: Boolean
): ArrayList<KSerializer<Any?>>? = ArrayList<KSerializer<Any?>>(typeArguments.size).apply {
    // Serializers are added in typeArguments order, the order resolveSerializer indexes into.
    typeArguments.forEach {
        if (!forCollections) {
            // The return exits serializersForTypes itself, because forEach and apply are inline,
            // so one missing serializer makes the whole result null.
            val serializer = serializerOrNull(it) ?: return null
            add(serializer)
        } else {
            // In collection mode serializer() is used, and it throws for a missing serializer
            // instead of returning null.
            add(serializer(it))
        }
    }
}

/**
 * Starts [block] undispatched in this coroutine and returns its result,
 * or [COROUTINE_SUSPENDED] when it has not completed yet.
 */
internal fun <T, R> ScopeCoroutine<T>.invokeCoroutine(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // An exception thrown while the block starts synchronously is wrapped as
    // CompletedExceptionally, so it follows the same completion path as a normal result.
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (cause: Throwable) {
        CompletedExceptionally(cause, false)
    }

    // The block suspended, so the caller suspends too and is resumed through this coroutine later.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce moves the job to completing. If children are still active it reports
    // COMPLETING_WAITING_CHILDREN, and the caller suspends until they finish.
    val markerResult = makeCompletingOnce(result)
    if (markerResult === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    // A failed completion is rethrown directly to the caller.
    if (markerResult is CompletedExceptionally) throw markerResult.cause
    return markerResult.unboxState()
}

public fun MealApiModel.toMealModel(): MealRecord {
    // dateTimeStamp is parsed with the shared formatter, and parse throws DateTimeParseException
    // when the text does not match. The result then passes through DateTimeUtils.toLocalZone.
    val dtf = DateTimeUtils.DATE_TIME_FORMATTER
    val UTCmealRecordEventTime = DateTimeUtils.toLocalZone(LocalDateTime.parse(dateTimeStamp, dtf))

    // mealType and feeling are single API keys, and the four list fields map each key. Null lists
    // and a null feeling stay null.
    return MealRecord(
        id = id,
        dateTimeStamp = UTCmealRecordEventTime,
        calories = calories,
        description = description,
        photoUrl = photoUrl,
        mealType = FoodCategory.fromApiKey(mealType),
        reason = reason?.map { FoodCategory.fromApiKey(it) },
        preparedType = preparedType?.map { FoodCategory.fromApiKey(it) },
        location = location?.map { FoodCategory.fromApiKey(it) },
        eatingCompanionship = eatingCompanionship?.map { FoodCategory.fromApiKey(it) },
        feeling = feeling?.let { FoodCategory.fromApiKey(it) }
    )
}

/**
 * Fields are copied one to one, and each button keeps its title and action in its original order.
 */
public fun PromptApiModel.toPromptModel(): Prompt {
    return Prompt(
        id = id,
        stage = stage,
        promptType = promptType,
        title = title,
        subtitle = subtitle,
        mediaUrl = mediaUrl,
        buttons = buttons.map { button ->
            PromptButton(title = button.title, action = button.action)
        }
    )
}

/** Sends [element] right away if possible, otherwise blocks until it is sent. */
internal fun <E> SendChannel<E>.sendValue(element: E) {
    // trySend fails without blocking when the buffer is full or the channel is closed. Only then
    // does runBlocking block the calling thread until send completes. runCatching captures a send
    // failure, such as a closed channel, so it is not thrown from this function.
    val result = trySend(element)
    if (!result.isFailure) return
    runBlocking {
        val sent = runCatching { send(element) }
        if (sent.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(sent.exceptionOrNull())
    }
}
