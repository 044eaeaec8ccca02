/*
 * One class plays several unrelated roles, chosen by the integer a, and keeps its state in five
 * untyped slots b to f whose meaning changes with the role. Some roles act as builders: a(), b(),
 * c() and d() check the required slots and then construct a value from them, while roles 15 and 16
 * model an HTTP request with the method in d and the headers in e. Other roles hold runtime
 * resources: a lock-guarded pair of n0_2 objects (role 3), a connectivity watcher (role 5) and a
 * lazily started job with a shared flow (role 2). The methods cast slots without checking a, so
 * calling one that doesn't match the role can throw ClassCastException.
 */
package t

import app.ui.h1_2
import app.ui.o0_2
import app.ui.p1_2
import app.ui.q0
import app.ui.q1_2
import app.ui.t0_2
import android.accounts.Account
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import gq.o2_2
import gq.y_2
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.hydration2.d0_2
import op.u_2
import pp.b1_2
import app.loadingscreen.a0_2
import app.loadingscreen.l4_2
import app.loadingscreen.m_2
import app.loadingscreen.n0_2
import app.loadingscreen.p_2
import app.loadingscreen.q_2
import sl.e0_2
import sl.h0_2

// The value of `a` tells which of the merged roles this instance plays.
class l_2 {
    /**
     * Role tag. Every constructor sets it, and toString branches on it.
     */
    @JvmField
    var a: Int = 0

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var f: Any? = null

    /**
     * Role 8 preloads f. Role 9 clears every slot explicitly, which matches their null defaults.
     * Role 15 starts a request builder with method GET and a fresh jb.i_2(1) header holder. Any
     * other id leaves all slots null.
     */
    constructor(i: Int) {
        a = i
        when (i) {
            8 -> f = nf.a_2.a

            9 -> {
                b = null
                c = null
                d = null
                e = null
                f = null
            }

            15 -> {
                d = "GET"
                e = jb.i_2(1)
            }
        }
    }

    /**
     * Only the role is stored, and the second argument is ignored.
     */
    constructor(kind: Int, i: Int) {
        a = kind
    }

    constructor(first: aa.a_2?, second: aa.b_2?, third: aa.b_2?, fourth: aa.b_2?, fifth: aa.b_2?) {
        a = 4
        b = first
        c = second
        d = third
        e = fourth
        f = fifth
    }

    /**
     * Role 5 keeps the context that j() later casts back from b.
     */
    constructor(context: Context, logger: va.b_2) {
        a = 5
        b = context
        c = logger
    }

    /**
     * Delegates to the builder copy and ignores i.
     */
    constructor(builder: l_2, i: Int) : this(builder) {
        a = 16
    }

    constructor(src: y_2, scope: CoroutineScope) {
        a = 2
        b = a0_2()
        // Replay is 1 and the extra buffer is Int.MAX_VALUE, so in practice emitters are not held
        // back by slow collectors despite SUSPEND.
        val sharedFlow = MutableSharedFlow<Any?>(1, Int.MAX_VALUE, BufferOverflow.SUSPEND)
        c = sharedFlow
        d = o2_2(sharedFlow, q_2(this, null))
        // Started LAZY, so the job does not run until something starts or joins it. The completion
        // handler is attached before the job is stored in e.
        val job = tm.a_2.W(scope, null, CoroutineStart.LAZY, p_2(src, this, null), 1)
        job.invokeOnCompletion(k1.e_2(19, this))
        e = job
        f = gq.m_2(m_2(this, null))
    }

    /**
     * Role 16 copies the url (c) and method (d) from a builder and wraps its headers with yh.k_2.
     * When the builder has no tag in b, the instance uses itself as its tag.
     */
    constructor(builder: l_2) {
        a = 16
        c = builder.c
        d = builder.d
        // The cast requires builder.e to be a jb.i_2, which the role-15 constructor supplies.
        e = yh.k_2(builder.e as jb.i_2, 0)
        d4.g_2.D(builder.f)
        f = null
        val tag = builder.b
        b = tag ?: this
    }

    /**
     * Role 0 puts a fresh Any in b, so each instance gets its own distinct object there.
     */
    constructor(service: b.e_2?, callback: f_2?, componentName: ComponentName?) {
        a = 0
        b = Any()
        c = service
        d = callback
        e = componentName
        f = null
    }

    /**
     * Role 3 builds two separate n0_2 objects from the same owner. Access to them goes through
     * i(), under the lock kept in e.
     */
    constructor(owner: d0_2) {
        a = 3
        f = owner
        b = n0_2(owner)
        c = n0_2(f as d0_2)
        e = ReentrantLock()
    }

    /**
     * Role 18 stores the delegate in both d and e. The type resolver in f is wired back to this
     * instance and to the same type parameter resolver.
     */
    constructor(
        components: lo.a_2,
        typeParameterResolver: lo.i_2,
        delegateForDefaultTypeQualifiers: xm.k_2,
    ) {
        a = 18
        b = components
        c = typeParameterResolver
        d = delegateForDefaultTypeQualifiers
        e = delegateForDefaultTypeQualifiers
        val typeResolver = z8.i_2()
        typeResolver.d = this
        typeResolver.e = typeParameterResolver
        val attributes = xe.l_2()
        typeResolver.i = attributes
        typeResolver.v = b1_2(attributes)
        f = typeResolver
    }

    constructor() : this(13, 0) {
        a = 13
    }

    /**
     * A null id throws NullPointerException before any slot is set. Slots c to f hold e3.q_2
     * values built with -2, 0, -1 and 1 next to the id.
     */
    constructor(id: Int?) {
        a = 1
        b = id!!
        c = e3.q_2(-2, id)
        d = e3.q_2(0, b)
        e = e3.q_2(-1, b)
        f = e3.q_2(1, b)
    }

    /**
     * Only e and f are required; b, c and d may be null. If both are missing, the message reads
     * "Missing required properties: signal binaries".
     */
    fun a(): o0_2 {
        var missing = if (e == null) " signal" else ""
        if (f == null) {
            missing += " binaries"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return o0_2(b as List<*>?, c as p1_2?, d as h1_2?, e as q1_2?, f as List<*>?)
    }

    /**
     * Requires b, d and f, while c and e stay optional. For example, if only f is null, the
     * message ends with " overflowCount".
     */
    fun b(): q0 {
        var missing = if (b == null) " type" else ""
        if (d == null) {
            missing += " frames"
        }
        if (f == null) {
            missing += " overflowCount"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return q0(b as String?, c as String?, d as List<*>?, e as p1_2?, f as Int?)
    }

    /**
     * Requires b, c, e and f. Only d may be null.
     */
    fun c(): t0_2 {
        var missing = if (b == null) " pc" else ""
        if (c == null) {
            missing += " symbol"
        }
        if (e == null) {
            missing += " offset"
        }
        if (f == null) {
            missing += " importance"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return t0_2(b as Long?, c as String?, d as String?, e as Long?, f as Int?)
    }

    /**
     * bf.c_2.n receives each required slot with its field name, and bf.c_2.r receives the rule
     * that e and f are not both set. The value is built only after these calls.
     */
    fun d(): e0_2 {
        bf.c_2.n(b, "description")
        bf.c_2.n(c, "severity")
        bf.c_2.n(d, "timestampNanos")
        bf.c_2.r("at least one of channelRef and subchannelRef must be null", e == null || f == null)
        return e0_2(b as String?, c as sl.d0_2?, d as Long?, e as h0_2?, f as h0_2?)
    }

    /**
     * Performs no checks, so any slot may reach the constructor as null.
     */
    fun e(): xe.f_2 = xe.f_2(b as Account?, c as w.g_2?, d as String?, e as String?, f as nf.a_2?)

    /**
     * Like g(), this reads from b as lo.a_2, so it applies only to role 18.
     */
    fun f(): ao.d0_2 = (b as lo.a_2).o

    fun g(): u_2 = (b as lo.a_2).a

    /**
     * Replaces every header whose name matches without regard to case. For example, with headers.a
     * = [Accept, a, accept, b], calling h("ACCEPT", "c") leaves [ACCEPT, c].
     */
    fun h(name: String, value: String?) {
        val headers = e as jb.i_2
        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        for (index in 0 until name.length) {
            val char = name[index]
            // Allowed characters run from space (0x20) to tilde (0x7e). For example, a tab at
            // index 3 fails with the code 0x09.
            if (char <= '\u001f' || char >= '\u007f') {
                throw IllegalArgumentException(
                    String.format("Unexpected char %#04x at %d in header name: %s", char.code, index, name),
                )
            }
        }
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        for (index in 0 until value.length) {
            val char = value[index]
            if (char <= '\u001f' || char >= '\u007f') {
                throw IllegalArgumentException(
                    String.format("Unexpected char %#04x at %d in header value: %s", char.code, index, value),
                )
            }
        }
        // Drop every existing entry with this name, then append the new pair
        var position = 0
        var namesAndValues = headers.a
        while (position < namesAndValues.size) {
            if (name.equals(namesAndValues[position] as String?, ignoreCase = true)) {
                namesAndValues.removeAt(position)
                namesAndValues.removeAt(position)
                // Stepping back two cancels the advance below, so the pair that shifted into this
                // index is checked next.
                position -= 2
            }
            position += 2
            namesAndValues = headers.a
        }
        namesAndValues.add(name)
        // Validation has already excluded control characters, so trimming removes only leading and
        // trailing spaces. The name is kept as given.
        namesAndValues.add(value.trim { it <= ' ' })
    }

    /**
     * A null state keeps the previous d. The lock is released in finally even if block throws, and
     * the block's result is discarded.
     */
    fun i(state: l4_2?, block: (n0_2, n0_2) -> Any?) {
        val lock = e as ReentrantLock
        lock.lock()
        try {
            if (state != null) {
                d = state
            }
            block(b as n0_2, c as n0_2)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Needs role 5 with a Context in b; a null system service fails the cast. The callback is
     * stored in f before registration is requested.
     */
    fun j() {
        val systemService = (b as Context).getSystemService("connectivity")
        (systemService as ConnectivityManager).registerNetworkCallback(
            NetworkRequest.Builder().addCapability(12).build(),
            x8.h_2(2, this).also { f = it },
        )
    }

    /**
     * Role 16 shows null when the tag is the instance itself, which also keeps this toString from
     * recursing into itself. Every other role uses the default Object text.
     */
    override fun toString(): String =
        when (a) {
            16 -> {
                val tag = b
                "Request{method=$d, url=$c, tag=${if (tag === this) null else tag}}"
            }

            else -> super.toString()
        }
}
