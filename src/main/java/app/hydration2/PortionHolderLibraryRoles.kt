package app.hydration2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import androidx.lifecycle.b2_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsType
import app.logging.ErrorHandlingConfig
import app.analytics2.LogsConfig
import app.logging.message.ErrorLogMessage
import app.logging.message.LogMessage
import app.logging.message.TextLogMessage
import app.logging.message.WarningLogMessage
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.internal.measurement.l5_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lf.s3_2
import lf.w3_2
import tl.b4_2
import tl.n4_2
import tl.t5_2
import tl.x1_2
import tl.y3_2

/**
 * Multi-purpose holder with three untyped slots; what the slots hold and
 * which members apply depends on [kind].
 */
class PortionHolderLibraryRoles : k7.a0_2, yb.r_2, lf.r0, zh.k_2, hk.o_2, tl.r0 {

    /**
     * The three slots are untyped. Each member casts them to the types its own kind stores, so
     * calling a member on a holder of another kind fails with ClassCastException, or
     * NullPointerException where an empty slot is cast to a non-null type.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    val kind: Int

    constructor(tertiary: Any?, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    constructor(tertiary: String?, primary: ze.b_2?, secondary: dd.z_2?) {
        this.kind = 11
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    constructor(source: gb.a_2, destination: gb.g_2, logger: va.b_2) {
        this.kind = 8
        this.primary = source
        this.secondary = destination
        this.tertiary = logger
    }

    constructor(
        changeSelectedPortionInteractor: ChangeSelectedPortionInteractor,
        changeSelectedLiquidTypeInteractor: ChangeSelectedLiquidTypeInteractor,
        insertHistoryInteractor: InsertHistoryInteractor,
    ) {
        this.kind = 0
        this.primary = changeSelectedPortionInteractor
        this.secondary = changeSelectedLiquidTypeInteractor
        this.tertiary = insertHistoryInteractor
    }

    constructor(
        scope: CoroutineScope,
        onNewMessage: suspend (LogMessage) -> Unit,
        logsConfig: LogsConfig,
        errorHandlingConfig: ErrorHandlingConfig,
    ) {
        this.kind = 23
        this.primary = logsConfig
        this.secondary = errorHandlingConfig
        // With no replay, tryEmit in dispatchMessage never suspends. It drops the message when no
        // collector is running, or when 10 messages already wait for a slow collector.
        val messages = MutableSharedFlow<LogMessage>(extraBufferCapacity = 10)
        this.tertiary = messages
        // The collector lives in the caller's scope. Once that scope is cancelled, later messages
        // have no subscriber and are dropped.
        messages.onEach { onNewMessage(it) }.launchIn(scope)
    }

    constructor(resolver: ro.r_2, kotlinClassFinder: fo.e_2) {
        this.kind = 22
        this.primary = resolver
        this.secondary = kotlinClassFinder
        this.tertiary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Kinds other than 14, 16, 18 and 20 share one initial state object in all three slots, which
     * is the layout setStates, setStateFor, getState and toStates expect.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> primary = eh.d0_2.a()
            16, 18 -> {}
            20 -> {
                secondary = sl.c_2.b
                tertiary = emptyArray<Array<Any?>>()
            }
            else -> {
                val initialState = q7.s0_2.c
                primary = initialState
                secondary = initialState
                tertiary = initialState
            }
        }
    }

    constructor(imageLoader: e9.j_2?, callbacks: t9.n_2?) {
        this.kind = 7
        this.primary = imageLoader
        this.secondary = callbacks
        val sdkInt = Build.VERSION.SDK_INT
        // When t9.a_2.a is set, the SDK level is not consulted. Otherwise only API 26 and 27 get
        // t9.l_2.
        this.tertiary = if (t9.a_2.a) {
            t9.k_2(false)
        } else if (sdkInt != 26 && sdkInt != 27) {
            t9.k_2(true)
        } else {
            t9.l_2()
        }
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: androidx.lifecycle.viewmodel.CreationExtras) {
        this.kind = 3
        this.primary = store
        this.secondary = factory
        this.tertiary = extras
    }

    constructor(objectEncoders: HashMap<*, *>?, valueEncoders: HashMap<*, *>?, fallbackEncoder: ki.a_2?) {
        this.kind = 17
        this.primary = objectEncoders
        this.secondary = valueEncoders
        this.tertiary = fallbackEncoder
    }

    constructor(listener: tl.v1_2?, callback: tl.v1_2?, delegate: b4_2) {
        this.kind = 21
        // The wrapped listener is built first because the combined listener wraps it. The delegate
        // gets the combined one before it is stored.
        val squelchingListener = t5_2(listener)
        this.primary = squelchingListener
        val combinedListener = tl.k_2(squelchingListener, callback)
        this.secondary = combinedListener
        delegate.d = combinedListener
        this.tertiary = delegate
    }

    constructor(mimeType: String?) {
        this.kind = 5
        val builder = m5.q_2()
        builder.m = m5.l0_2.l(mimeType)
        this.primary = m5.r_2(builder)
    }

    constructor(callback: Runnable?) {
        this.kind = 2
        this.secondary = CopyOnWriteArrayList<d5.l0_2>()
        this.tertiary = HashMap<Any?, Any?>()
        this.primary = callback
    }

    constructor(descriptor: ParcelFileDescriptor?, list: List<*>?, arrayPool: sb.h_2?) {
        this.kind = 9
        // The array pool is checked before the list; the descriptor is not checked here.
        if (arrayPool == null) {
            throw NullPointerException("Argument must not be null")
        }
        this.primary = arrayPool
        if (list == null) {
            throw NullPointerException("Argument must not be null")
        }
        this.secondary = list
        this.tertiary = da.c_2(descriptor)
    }

    constructor(id: Int?) {
        this.kind = 1
        // A null id throws here before any slot is set. Both derived values use the same id, with
        // 0 and 1 as the first argument.
        this.primary = id!!
        this.secondary = e3.p_2(0, id)
        this.tertiary = e3.p_2(1, this.primary)
    }

    constructor(
        grantedPermissions: ArrayList<String>,
        declinedPermissions: ArrayList<String>,
        expiredPermissions: ArrayList<String>,
    ) {
        this.kind = 10
        this.primary = grantedPermissions
        this.secondary = declinedPermissions
        this.tertiary = expiredPermissions
    }

    constructor(manager: w5.i_2?) {
        this.kind = 4
        this.tertiary = manager
        this.primary = HashSet<w5.d_2>()
    }

    /**
     * Only errors and warnings can be emitted, each gated by its config flag. Text messages are
     * always dropped, so logText and logWithTypes have no effect. Any other message subtype throws
     * NoWhenBranchMatchedException.
     */
    @Suppress("UNCHECKED_CAST")
    fun dispatchMessage(message: LogMessage) {
        if (message is TextLogMessage) {
            // plain text messages are not emitted
        } else {
            val enabled = when (message) {
                is ErrorLogMessage -> (secondary as ErrorHandlingConfig).isErrorLoggingEnabled
                is WarningLogMessage -> (secondary as ErrorHandlingConfig).isWarningLoggingEnabled
                else -> throw NoWhenBranchMatchedException()
            }
            if (enabled) {
                (tertiary as MutableSharedFlow<LogMessage>).tryEmit(message)
            }
        }
    }

    fun logError(analyticsType: AnalyticsType, text: String, exception: Throwable) =
        dispatchMessage(ErrorLogMessage(analyticsType, text, exception))

    fun logText(analyticsType: AnalyticsType, text: String) =
        dispatchMessage(TextLogMessage(text, setOf(analyticsType)))

    fun logWithTypes(text: String, analyticsTypes: Set<AnalyticsType>) =
        dispatchMessage(TextLogMessage(text, analyticsTypes))

    /**
     * Slot mapping: REFRESH is primary, PREPEND is secondary, APPEND is tertiary. This must match
     * setStateFor, getState and toStates.
     */
    fun setStates(states: q7.v0_2) {
        primary = states.a
        tertiary = states.c
        secondary = states.b
    }

    fun setStateFor(type: q7.w0_2, state: q7.t0_2) {
        when (type) {
            q7.w0_2.REFRESH -> primary = state
            q7.w0_2.APPEND -> tertiary = state
            q7.w0_2.PREPEND -> secondary = state
        }
    }

    fun setAddresses(addresses: List<*>) {
        bf.c_2.h("addrs is empty", !addresses.isEmpty())
        // The list is copied before wrapping, so later changes to the caller's list are not seen
        // here.
        primary = Collections.unmodifiableList(ArrayList(addresses))
    }

    fun toStates(): q7.v0_2 =
        q7.v0_2(primary as q7.t0_2, secondary as q7.t0_2, tertiary as q7.t0_2)

    override fun a(count: Int) {
        (primary as y3_2).a(t5.c_2(this, p8.q_2(this, count, 5), 0))
    }

    override fun b(size: Int) {
        (tertiary as b4_2).e = size
    }

    override fun c(options: BitmapFactory.Options?): Bitmap? =
        BitmapFactory.decodeFileDescriptor((tertiary as da.c_2).o().fileDescriptor, null, options)

    override fun close() {
        (tertiary as b4_2).d0 = true
        (primary as y3_2).a(t5.c_2(this, tl.h_2(this, 1), 0))
    }

    /**
     * e must run first, because this casts secondary to the adjuster and tertiary to the track
     * output set there.
     */
    override fun d(data: p5.t_2) {
        z8.f_2.w(secondary as p5.y_2?)
        val adjuster = secondary as p5.y_2
        val timeUs = synchronized(adjuster) {
            val lastTimeUs = adjuster.c
            // With a last time of 1_000 and an offset of 500, the sample time is 1_500.
            if (lastTimeUs != TIME_UNSET) lastTimeUs + adjuster.b else adjuster.d()
        }
        val offsetUs = synchronized(adjuster) { adjuster.b }
        // TIME_UNSET is one above Long.MIN_VALUE. The sample is skipped when either the time or
        // the offset is unset.
        if (timeUs != TIME_UNSET && offsetUs != TIME_UNSET) {
            val format = primary as m5.r_2
            // The track gets a new format only when the offset changes, and always before the
            // sample that uses it.
            if (offsetUs != format.s) {
                val builder = format.a()
                builder.r = offsetUs
                val updated = m5.r_2(builder)
                primary = updated
                (tertiary as g6.i0_2).c(updated)
            }
            val size = data.a()
            (tertiary as g6.i0_2).a(size, 0, data)
            (tertiary as g6.i0_2).d(timeUs, 1, size, 0, null)
        }
    }

    /**
     * This sets secondary and tertiary, which d relies on. The format passed to the track is the
     * one stored at construction.
     */
    override fun e(adjuster: p5.y_2, output: g6.s_2, idGenerator: k7.g0_2) {
        secondary = adjuster
        idGenerator.a()
        idGenerator.b()
        val trackOutput = output.k(idGenerator.d, 5)
        tertiary = trackOutput
        trackOutput.c(primary as m5.r_2)
    }

    override fun f() {}

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun g(): Int {
        val parsers = secondary as List<ob.f_2>
        val rewinder = tertiary as da.c_2
        val arrayPool = primary as sb.h_2
        val reader = z8.e_2(rewinder, 11, arrayPool)
        val size = parsers.size
        for (index in 0 until size) {
            val result = reader.P(parsers[index])
            if (result != -1) {
                return result
            }
        }
        return -1
    }

    override fun h(buffer: n4_2) {
        (primary as y3_2).a(tl.i_2(this, x1_2(this, 1, buffer), tl.g_2(buffer)))
    }

    override fun i(s: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        when (kind) {
            12 -> (tertiary as s3_2).z(true, status, error, body, primary as String?, secondary as List<*>?)
            else -> (tertiary as s3_2).q(primary as String?, status, error, body, secondary as w3_2?)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun j(): ImageHeaderParser.ImageType {
        val parsers = secondary as List<ob.f_2>
        val rewinder = tertiary as da.c_2
        val arrayPool = primary as sb.h_2
        return oc.i_2.k1(parsers, l5_2(rewinder, 10, arrayPool))
    }

    override fun k(decompressor: sl.n_2) {
        (tertiary as b4_2).k(decompressor)
    }

    /**
     * For example, a missing name and missing frames give "Missing required properties: name
     * frames".
     */
    fun buildInfo(): ai.s0_2 {
        var missing = if ((primary as String?) == null) " name" else ""
        if ((secondary as Int?) == null) {
            missing = missing + " importance"
        }
        if ((tertiary as List<*>?) == null) {
            missing = ja.a_2.l(missing, " frames")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ai.s0_2(primary as String?, secondary as Int?, tertiary as List<*>?)
    }

    override fun m() {
        (primary as y3_2).a(t5.c_2(this, tl.h_2(this, 0), 0))
    }

    @Throws(IOException::class)
    override fun n(length: Int, source: zh.j_2) {
        // Bytes land at the offset kept in secondary[0], which advances only after a successful
        // read, for example from 4 to 12 for length 8. The source is closed even if the read
        // throws.
        try {
            source.read(primary as ByteArray, (secondary as IntArray)[0], length)
            (secondary as IntArray)[0] += length
        } finally {
            source.close()
        }
    }

    /**
     * This never returns normally.
     */
    override fun o(): Any? {
        d4.g_2.D(primary)
        throw NullPointerException()
    }

    @Suppress("UNCHECKED_CAST")
    fun buildResult(): sl.m0_2 =
        sl.m0_2(primary as List<*>?, secondary as sl.c_2?, tertiary as Array<Array<Any?>>?)

    @Throws(IOException::class)
    fun encodeTo(value: Any?, stream: ByteArrayOutputStream) {
        val objectEncoders = primary as Map<*, *>
        val context = li.g_2(stream, objectEncoders, secondary as Map<*, *>, tertiary as ii.d_2)
        if (value != null) {
            val encoder = objectEncoders[value.javaClass] as ii.d_2?
            if (encoder == null) {
                throw ii.b_2("No encoder for " + value.javaClass)
            }
            encoder.a(value, context)
        }
    }

    /**
     * User id and device id are copied separately and null ones are skipped. Any exception is
     * logged, not rethrown, so one id may be migrated without the other.
     */
    fun migrateIdentity() {
        try {
            val identity = (primary as gb.g_2).a()
            (tertiary as va.b_2).c("Loaded old identity: $identity")
            val userId = identity.a
            if (userId != null) {
                (secondary as gb.g_2).c(userId)
            }
            val deviceId = identity.b
            if (deviceId != null) {
                (secondary as gb.g_2).b(deviceId)
            }
        } catch (e: Exception) {
            (tertiary as va.b_2).a("Unable to migrate file identity storage: " + e.message)
        }
    }

    fun getState(loadType: q7.w0_2): q7.t0_2 = when (loadType) {
        q7.w0_2.REFRESH -> primary as q7.t0_2
        q7.w0_2.APPEND -> tertiary as q7.t0_2
        q7.w0_2.PREPEND -> secondary as q7.t0_2
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getOrCreateViewModel(key: String, modelClass: KClass<T>): T {
        val store = primary as ViewModelStore
        val existing = store.a[key] as ViewModel?
        if (modelClass.isInstance(existing)) {
            val factory = secondary as ViewModelProvider.Factory
            if (factory is b2_2) {
                factory.d(existing!!)
            }
            return existing as T
        }
        val extras = androidx.lifecycle.viewmodel.MutableCreationExtras(tertiary as androidx.lifecycle.viewmodel.CreationExtras)
        extras.b(j5.b_2.d, key)
        val factory = secondary as ViewModelProvider.Factory
        // AbstractMethodError means the factory lacks that overload, so the next older overload is
        // tried: b, then c, then a.
        val viewModel: ViewModel = try {
            factory.b(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.c(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.a(modelClass.java)
            }
        }
        val previous = (primary as ViewModelStore).a.put(key, viewModel) as ViewModel?
        previous?.q()
        return viewModel as T
    }

    @Suppress("UNCHECKED_CAST")
    fun hasActiveObserver(): Boolean {
        // Iteration runs over a snapshot, so observers added or removed meanwhile do not throw
        // ConcurrentModificationException.
        for (observer in secondary as CopyOnWriteArrayList<d5.l0_2>) {
            if (observer.a.r()) {
                return true
            }
        }
        return false
    }

    fun failAll(exception: Exception?, fromResponse: Boolean) {
        // Clearing secondary lets the next enqueue start a session again. The set is copied before
        // it is cleared, so every pending session is failed, with 1 when caused by a response and
        // 3 otherwise.
        secondary = null
        val sessions = eh.r0.C(primary as Set<*>)
        (primary as MutableSet<*>).clear()
        val iterator = sessions.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as w5.d_2
            session.k(exception, if (fromResponse) 1 else 3)
        }
    }

    fun resolveOptions(request: o9.k_2, size: p9.h_2): o9.p_2 {
        // ARGB_8888 is forced when request.l is non-empty and request.g is outside t9.g_2.a.
        // request.g is kept only if hardware rules and O(size) both allow it.
        val config = if (!request.l.isEmpty() && request.g !in t9.g_2.a) {
            Bitmap.Config.ARGB_8888
        } else if (isHardwareConfigAllowed(request, request.g) && (tertiary as kb.a_2).O(size)) {
            request.g
        } else {
            Bitmap.Config.ARGB_8888
        }
        val networkPolicy = if ((secondary as t9.n_2).v) request.v else o9.b_2.DISABLED
        // RGB_565 needs request.r, an empty request.l and a config other than ALPHA_8.
        val allowRgb565 = request.r && request.l.isEmpty() && config != Bitmap.Config.ALPHA_8
        val undefined = p9.b_2.e
        // The request's scale applies only when both dimensions are defined; otherwise FIT.
        val scale = if (size.a != undefined && size.b != undefined) request.C else p9.g_2.FIT
        return o9.p_2(
            request.a, config, request.h, size, scale, t9.e_2.a(request), allowRgb565,
            request.s, request.f, request.n, request.o, request.D, request.t, request.u, networkPolicy,
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueue(session: w5.d_2) {
        (primary as MutableSet<w5.d_2>).add(session)
        // Every session joins the set, but only the first while none is active is started. The
        // others wait until secondary is cleared.
        if (secondary != null) {
            return
        }
        secondary = session
        val request = session.b.j()
        session.y = request
        val handler = session.s
        handler.obtainMessage(
            1,
            w5.b_2(a6.z_2.a.getAndIncrement(), true, SystemClock.elapsedRealtime(), request),
        ).sendToTarget()
    }

    companion object {
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        fun createErrorResult(request: o9.k_2, throwable: Throwable?): o9.f_2 {
            val drawable: Drawable?
            if (throwable is o9.n_2) {
                drawable = t9.e_2.b(request, request.K, request.J, request.M.l)
                    ?: t9.e_2.b(request, request.I, request.H, request.M.k)
            } else {
                drawable = t9.e_2.b(request, request.I, request.H, request.M.k)
            }
            return o9.f_2(drawable, request, throwable)
        }

        @JvmStatic
        fun isHardwareConfigAllowed(request: o9.k_2, config: Bitmap.Config?): Boolean {
            if (config != Bitmap.Config.HARDWARE) {
                return true
            }
            if (!request.q) {
                return false
            }
            val target = request.c
            if (target is q9.a_2) {
                val view = (target as q9.b_2).e
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }
}
