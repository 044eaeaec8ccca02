/*
 * Keeps one object that serves several unrelated roles, each chosen by the constructor used:
 * tracking load requests with pause, resume and retry, registering an audio broadcast receiver,
 * queueing completion listeners, building codec adapters, comparing type constructors, picking
 * object creators for reflective instantiation, joining indices into a string, and handing out
 * queued streams. Every constructor sets kind and gives target, payload and paused a meaning for
 * its role. Each method casts those fields to the types its role expects, so it must only be
 * called on an instance built by the matching constructor; otherwise the casts fail.
 */
package app.requests

import accessors.ConstructorInvoker
import android.content.Context
import android.media.MediaCodec
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import codec.AsyncBufferEnqueuer
import codec.AsyncCodecAdapter
import codec.BufferEnqueuer
import codec.CodecAdapterFactory
import codec.CodecConfig
import codec.CodecThreadSupplier
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.tasks.Task
import com.google.gson.ReflectionAccessFilter
import com.google.gson.ReflectionAccessFilter.FilterResult
import com.google.gson.reflect.TypeToken
import construction.AccessChecker
import construction.BlockedCreator
import construction.ObjectCreator
import continuations.CompletionListener
import declarations.CallableDeclaration
import declarations.TypeParameterDeclaration
import defaults.LinkedCollectionFactory
import enummaps.EnumMapFactory
import enumsets.EnumSetFactory
import equivalence.DeclarationEquivalence
import errors.ErrorCreator
import factories.ConcurrentCollectionFactory
import factories.SortedCollectionFactory
import failures.FailingCreator
import fallback.UnsafeCreator
import fallback.UnsafeDisabledCreator
import filters.AccessFilters
import indexing.IndexVisitor
import indexing.IndexedItem
import indexing.IndexedList
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.Future
import lambdas.PairLambda
import loading.LoadRequest
import loading.LoadStatus
import loading.SingleLoadRequest
import media.MimeTypeChecks
import platform.DeviceInfo
import reflection.ReflectionSupport
import shared.DirectCodecEnqueuer
import shared.StreamSession
import streams.StreamSource
import streams.StreamState
import suppliers.ValueSupplier
import typecheck.ConstructorEquality
import typesystem.TypeConstructorRef
import util.CollectionUtil
import validation.Validators

/**
 * A class for tracking, canceling, and restarting in-progress, completed, and failed requests.
 */
open class RequestTracker : CodecAdapterFactory, IndexVisitor, StreamSource, ConstructorEquality {
    /**
     * Set by every constructor, so the initial 8 is always overwritten; only toString reads it,
     * and kind 2 can arise only from the (mode, unused) constructor called with mode 2.
     */
    var kind = 8
    /**
     * Role-dependent: context, declaration, creator map, string builder, weak request set, lock
     * object, thread supplier, plain value or runnable.
     */
    val target: Any?
    var payload: Any? = null
    /**
     * Reused as a flag: requests paused, receiver registered, queue draining or future blocked,
     * first item pending, runnable not yet run, or Unsafe allowed.
     */
    var paused: Boolean

    /**
     * Starts unregistered, so unregister does nothing until paused has been set to true.
     */
    constructor(context: Context, handler: Handler, receiver: AudioListener) {
        kind = 0
        target = context.applicationContext
        payload = AudioReceiver(this, handler, receiver)
        paused = false
    }

    /**
     * The paused flag is later passed to DeclarationEquivalence together with both declarations.
     */
    constructor(source: CallableDeclaration, other: CallableDeclaration, paused: Boolean) {
        kind = 8
        this.paused = paused
        target = source
        payload = other
    }

    /**
     * The map holds registered creators keyed by Type or Class, the list holds
     * ReflectionAccessFilter instances, and paused decides whether the Unsafe fallback is allowed.
     */
    constructor(list: List<*>, map: Map<*, *>, paused: Boolean) {
        kind = 5
        target = map
        this.paused = paused
        payload = list
    }

    /**
     * paused starts true so that visit writes no separator before the first index.
     */
    constructor(items: IndexedList, builder: StringBuilder) {
        kind = 4
        payload = items
        target = builder
        paused = true
    }

    /**
     * Any mode except 3 tracks requests in a weak-keyed set, so requests are held there only
     * weakly, while pending ones are held strongly in the list; mode 3 keeps only a lock object.
     */
    constructor(mode: Int, unused: Int) {
        kind = mode
        if (mode != 3) {
            target = Collections.newSetFromMap(WeakHashMap<LoadRequest, Boolean>())
            payload = ArrayList<SingleLoadRequest>()
        } else {
            target = Any()
        }
        paused = false
    }

    /**
     * Suppliers 0 and 1 provide the adapter's thread and the enqueuer's thread; paused starts
     * true, which allows the direct buffering path.
     */
    constructor(mode: Int) : this(CodecThreadSupplier(mode, 0), CodecThreadSupplier(mode, 1)) {
        kind = 1
    }

    constructor(first: CodecThreadSupplier, second: CodecThreadSupplier) {
        kind = 1
        target = first
        payload = second
        paused = true
    }

    constructor(value: Any?) {
        kind = 7
        target = value
        paused = false
    }

    constructor(session: StreamSession, runnable: Runnable, unused: Int) : this(session, runnable) {
        kind = 6
    }

    /**
     * The runnable is run once, on the first call to next.
     */
    constructor(session: StreamSession, runnable: Runnable) {
        kind = 6
        payload = session
        paused = false
        target = runnable
    }

    override fun toString(): String =
        when (kind) {
            2 -> buildString {
                append(super.toString())
                append("{numRequests=")
                // Counts only the requests the weak set still holds.
                append((target as Set<*>).size)
                append(", isPaused=")
                append(paused)
                append("}")
            }

            5 -> (target as Map<*, *>).toString()
            else -> super.toString()
        }

    /** Starts any pending requests. */
    fun runPending() {
        // Clears the pause flag before starting, so requests added afterwards begin at once; the
        // pending list is emptied once the loop ends.
        paused = false
        for (req in CollectionUtil.snapshot(target as Set<*>)) {
            val request = req as SingleLoadRequest
            // Complete or already running requests are left alone.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin()
            }
        }
        (payload as MutableList<*>).clear()
    }

    /** Starts tracking the given request. */
    fun addRequest(request: SingleLoadRequest) {
        // The request is tracked whether or not it starts now; adding it twice has no effect on
        // the set.
        @Suppress("UNCHECKED_CAST")
        (target as MutableSet<SingleLoadRequest>).add(request)
        if (!paused) {
            request.begin()
        } else {
            // While paused the request is cleared and kept in the pending list for runPending to
            // begin later.
            request.clear()
            if (Log.isLoggable("RequestTracker", Log.VERBOSE)) {
                Log.v("RequestTracker", "Paused, delaying request")
            }
            @Suppress("UNCHECKED_CAST")
            (payload as MutableList<SingleLoadRequest>).add(request)
        }
    }

    /** Unregisters the broadcast receiver if it is registered. */
    fun unregister(setListener: Boolean) {
        // Resetting the flag makes a second call a no-op instead of unregistering twice.
        if (paused) {
            (target as Context).unregisterReceiver(payload as AudioReceiver)
            paused = false
        }
    }

    /** Stores the given future unless the flag is already set. */
    fun setPendingFuture(future: Future<*>) {
        // Shares the target lock with enqueue and drainQueue; once the flag is set, later futures
        // are ignored.
        synchronized(target!!) {
            if (!paused) {
                payload = future
            }
        }
    }

    /**
     * Add to pending operations
     * @param task the operation to add
     */
    fun enqueue(task: CompletionListener) {
        // The queue is created lazily on the first enqueue.
        synchronized(target!!) {
            if (payload == null) {
                payload = ArrayDeque<CompletionListener>()
            }
            @Suppress("UNCHECKED_CAST")
            (payload as Queue<CompletionListener>).add(task)
        }
    }

    /**
     * Hands the task to every queued listener; the flag keeps a second caller from draining at the same time.
     * @param task the completed task
     */
    fun drainQueue(task: Task<*>?) {
        // Check and set happen under one lock, so a call that arrives while another is draining,
        // or before anything was queued, returns at once.
        synchronized(target!!) {
            if (payload == null || paused) {
                return
            }
            paused = true
        }

        // Each poll takes the lock, but onComplete runs outside it, so listeners may enqueue more
        // work; entries added during the drain are polled by this loop, and the flag is cleared
        // under the lock when the queue is empty.
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val next: CompletionListener = synchronized(target!!) {
                (payload as Queue<CompletionListener>).poll() ?: run {
                    paused = false
                    return
                }
            }
            next.onComplete(task)
        }
    }

    /** Retries any failed requests and starts tracking and pending requests. */
    fun retryRequests() {
        // Complete requests and those already in the CLEARED state are skipped; every other one is
        // cleared, then restarted or, while paused, queued as pending.
        for (req in CollectionUtil.snapshot(target as Set<*>)) {
            val request = req as SingleLoadRequest
            if (!request.isComplete()) {
                var isCleared: Boolean
                // The status is read under the request's own lock.
                synchronized(request.lock) {
                    isCleared = request.status == LoadStatus.CLEARED
                }
                if (!isCleared) {
                    request.clear()
                    if (!paused) {
                        request.begin()
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        (payload as MutableList<SingleLoadRequest>).add(request)
                    }
                }
            }
        }
    }

    /** Pauses any requests that are currently in progress. */
    fun pauseRequests() {
        // Sets the flag first so addRequest queues new requests instead of starting them; only
        // requests found running are cleared and queued for runPending to restart.
        paused = true
        for (req in CollectionUtil.snapshot(target as Set<*>)) {
            val request = req as SingleLoadRequest

            if (request.isRunning()) {
                synchronized(request.lock) {
                    // check if process is running before pausing
                    if (request.isRunning()) {
                        request.clear()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (payload as MutableList<SingleLoadRequest>).add(request)
            }
        }
    }

    /**
     * Two type constructors are equal when they are equal objects, or when both declare
     * type parameters that [DeclarationEquivalence] judges equivalent.
     */
    override fun equalConstructors(first: TypeConstructorRef, second: TypeConstructorRef): Boolean {
        // Identical references or equal objects short-circuit to true; the declaration check runs
        // only when both sides are type parameter declarations.
        return if (first == second) true
        else {
            val e1 = first.getDeclaration()
            val e2 = second.getDeclaration()
            if (e1 is TypeParameterDeclaration && e2 is TypeParameterDeclaration) {
                DeclarationEquivalence.INSTANCE.typeParametersEquivalent(
                    e1, e2, paused,
                    PairLambda(target as CallableDeclaration, 15, payload as CallableDeclaration)
                )
            } else false
        }
    }

    /**
     * Stops tracking the given request and clears it; returns whether it was tracked.
     */
    fun cancelAndRemove(request: LoadRequest?): Boolean {
        // A null request returns true without touching either collection.
        if (request == null) return true
        @Suppress("UNCHECKED_CAST")
        var removed = (target as MutableSet<Any?>).remove(request)
        @Suppress("UNCHECKED_CAST")
        removed = (payload as MutableList<Any?>).remove(request) || removed;
        // Only a request found in either collection is cleared.
        if (removed) {
            (request as SingleLoadRequest).clear()
        }

        return removed;
    }

    /** Creates the codec named in the configuration and wraps it in an adapter.
     @param config the codec configuration
     @return the initialized adapter */
    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfig): AsyncCodecAdapter {
        val mediaCodecName = config.codecInfo.name;
        var decoder: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        var asynchronousMode = 0
        Trace.beginSection("createCodec:$mediaCodecName")
        try {
            codec = MediaCodec.createByCodecName(mediaCodecName)
            val sdkInt = DeviceInfo.sdkInt
            // Direct buffering needs paused and API 34 or higher; on 34 only for video. For
            // example, API 34 audio gives false, API 34 video gives true, API 35 audio gives true.
            val bufferingEnabled =
                paused && sdkInt >= 34 && (sdkInt >= 35 || MimeTypeChecks.isVideo(config.format.mimeType))
            val bufferCallback: BufferEnqueuer
            if (bufferingEnabled) {
                // The direct path passes mode 4 to initialize; the other path uses the payload
                // supplier's thread and passes mode 0.
                bufferCallback = DirectCodecEnqueuer(12, codec)
                asynchronousMode = 4
            } else {
                bufferCallback = AsyncBufferEnqueuer(codec, (payload as ValueSupplier).get() as HandlerThread)
                asynchronousMode = 0
            }
            decoder = AsyncCodecAdapter(codec, (target as ValueSupplier).get() as HandlerThread, bufferCallback)
            // The trace section covers only creating the codec and adapter, not initialization.
            Trace.endSection()
            AsyncCodecAdapter.initialize(decoder, config.mediaFormat, config.surface, config.crypto, asynchronousMode)
            return decoder
        } catch (e: Exception) {
            // On failure the adapter is released if it was built, otherwise the bare codec if it
            // exists, and the exception is rethrown.
            if (decoder == null) {
                if (codec != null) {
                    codec.release()
                }
            } else {
                decoder.release()
            }
            throw e
        }
    }

    /**
     * Picks the object creator for the given type.
     */
    fun newInstanceCreator(type: TypeToken<*>): ObjectCreator {
        val typeToken: Type = type.getType()
        val rawType: Class<*> = type.getRawType()

        // Registered creators for the type and for its raw class
        Validators.requireUnset((target as Map<*, *>)[typeToken])
        Validators.requireUnset((target as Map<*, *>)[rawType])

        // Any EnumSet subtype matches, while EnumMap must match exactly.
        val requestedTypeAdapter: ObjectCreator? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumSetFactory(4, typeToken)
        } else if (rawType == EnumMap::class.java) {
            EnumMapFactory(typeToken)
        } else {
            null
        }

        if (requestedTypeAdapter != null) return requestedTypeAdapter

        var defaultConstructor: ObjectCreator? = null

        // The first filter whose result is not INDECISIVE decides; an empty list or all indecisive
        // gives ALLOW. For example, [INDECISIVE, BLOCK_ALL, ALLOW] yields BLOCK_ALL.
        val reflectionFilterResult = (payload as List<*>).asSequence()
            .map { (it as ReflectionAccessFilter).check(rawType) }
            .firstOrNull { it != FilterResult.INDECISIVE } ?: FilterResult.ALLOW
        // Try no-args constructor
        if (!Modifier.isAbstract(rawType.modifiers)) {
            // Only non-abstract classes are looked up; a class without a no-args constructor gives
            // null and falls through to the later cases.
            val constructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }

            if (constructor != null) {
                // When the filter does not allow everything, access fails if AccessChecker denies
                // it, or under BLOCK_ALL if the constructor is not public; the failure is returned
                // as a creator rather than thrown here.
                if (reflectionFilterResult != FilterResult.ALLOW &&
                    (
                            !AccessChecker.instance.canAccess(/* instance= */ null, constructor) || (
                                    reflectionFilterResult == FilterResult.BLOCK_ALL
                                            && !Modifier.isPublic(constructor.modifiers)
                                    )
                            )
                ) {
                    // Use failure case if access filter blocks it
                    val exceptionMessage =
                        ("Unable to invoke no-args constructor of " + rawType
                                + "; constructor is not accessible and ReflectionAccessFilter does not"
                                + " permit making it accessible. Register an InstanceCreator or a TypeAdapter"
                                + " for this type, change the visibility of the constructor or adjust the access"
                                + " filter.")
                    defaultConstructor = FailingCreator(exceptionMessage, 4)
                } else { // constructor accessible
                    var exceptionMessage: String? = null

                    // setAccessible is tried only under ALLOW; a failure is kept as an
                    // ErrorCreator instead of being thrown.
                    if (reflectionFilterResult == FilterResult.ALLOW) {
                        val accessHelper = ReflectionSupport.accessor
                        try {
                            constructor.setAccessible(true)
                        } catch (e: Exception) {
                            exceptionMessage = (("Failed making constructor '" + ReflectionSupport.describe(constructor)
                                    + "' accessible; either increase its visibility"
                                    + " or write a custom InstanceCreator or TypeAdapter for its declaring type: ")
                                    + e.message)
                        }

                        if (exceptionMessage != null) {
                            defaultConstructor = ErrorCreator(exceptionMessage, 0)
                        }
                    }

                    if (defaultConstructor == null) {
                        defaultConstructor = ConstructorInvoker(6, constructor)
                    }
                }
            }
        }

        if (defaultConstructor != null) {
            return defaultConstructor
        }

        // Special-case for collection and map types
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                return SortedCollectionFactory(9)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                return LinkedCollectionFactory(10)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                return ConcurrentCollectionFactory(10)
            } else {
                return SortedCollectionFactory(10)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap comes first since it is also a ConcurrentMap and a SortedMap;
            // a parameterized map with non-String keys, such as Map<Int, String>, gets the linked
            // factory, while a raw map or one with String keys gets the concurrent one.
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                return LinkedCollectionFactory(11)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                return ConcurrentCollectionFactory(11)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                return SortedCollectionFactory(11)
            } else if ((typeToken is ParameterizedType && !(String::class.java.isAssignableFrom(
                    TypeToken.get(
                        typeToken.actualTypeArguments[0]
                    ).rawType
                )))
            ) {
                return LinkedCollectionFactory(12)
            } else {
                return ConcurrentCollectionFactory(12)
            }
        }

        // Only types that got no creator so far reach this check, so interfaces and abstract
        // classes end here with an error message.
        val exceptionMessage = instantiationError(rawType)
        if (exceptionMessage != null) {
            return l5_2(this, exceptionMessage);
        }

        // The Unsafe fallback is open only when the filter allows everything, and then only if
        // paused was true at construction.
        if (reflectionFilterResult == FilterResult.ALLOW) {
            // Using Unsafe as final fallback
            if (paused) {
                return UnsafeCreator(this, rawType, 25)
            } else {
                val exceptionMessage =
                    ("Unable to create instance of " + rawType + "; usage of JDK Unsafe"
                            + " is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding"
                            + " a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.")
                return UnsafeDisabledCreator(this, exceptionMessage, 29);
            }
        } else {
            val exceptionMessage =
                ("Unable to create instance of " + rawType + "; ReflectionAccessFilter does not"
                        + " permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust"
                        + " the access filter to allow using reflection.")
            return BlockedCreator(this, 0, exceptionMessage);
        }
    }

    /**
     * Joins indices with ", ", writing no separator before the first; visiting 2, 5 and 7 appends
     * "2, 5, 7".
     */
    override fun visit(index: Int, item: IndexedItem) {
        val firstItem: Boolean = paused
        val sb = target as StringBuilder

        if (firstItem) {
            paused = false;
        } else {
            sb.append(", ");
        }
        sb.append(index);
    }

    /**
     * Runs the runnable on the first call only, then polls the session's pending streams and
     * returns null once none remain.
     */
    override fun next(): InputStream? {
        if (!paused) {
            (target as Runnable).run();
            paused = true
        }

        val opWork: StreamSession = payload as StreamSession
        val op = (opWork.state as StreamState).pending.poll() as InputStream?
        return op;
    }

    companion object {
        /**
         * Determines the reason instantiation fails.
         */
        @JvmStatic
        fun instantiationError(rawType: Class<*>): String? {
            val modifiers = rawType.modifiers
            // Interfaces are checked first because they also carry the abstract modifier and would
            // otherwise get the abstract-class message.
            if (Modifier.isInterface(modifiers)) {
                return ("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for"
                        + " this type. Interface name: " + rawType.getName())
            }
            if (Modifier.isAbstract(modifiers)) {
                return ("Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter"
                        + " for this type. Class name: " + rawType.getName())
            }
            return null
        }

    }
}
