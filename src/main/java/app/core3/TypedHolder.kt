/*
 * A single holder that plays many unrelated roles, chosen by the integer kind its constructor
 * sets; each method casts value to the type its role needs. The path methods append command
 * objects to a list in call order, and that list is made for kind 5 or 22. Kind 8 wraps window
 * insets in a builder picked by SDK level. The saved-link methods read and write a store reached
 * through an h1_2 value, and peekMetadata uses a t_2 value as its scratch buffer for scanning
 * header blocks. Calling a method on a holder of the wrong kind fails with a ClassCastException,
 * so callers must pair the constructor with the methods they use.
 */
package app.core3

import android.content.ClipData
import android.content.ContentResolver
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import app.view.util.a2_2
import app.view.util.j2_2
import app.view.util.w1_2
import app.view.util.y1_2
import app.view.util.z1_2
import ih.l_2
import app.hooks.q0
import lf.a1_2
import lf.h1_2
import lf.w_2
import m5.k0_2
import o.g_2
import o.q_2
import app.flow3.h_2
import oc.i_2
import ui.animation.listeners.b3_2
import ui.animation.listeners.f2_2
import ui.animation.listeners.r_2
import ui.animation.listeners.t1_2
import p5.t_2
import rb.o_2
import s1.a0_2
import s1.j_2
import s1.n_2
import s1.p_2
import s1.s_2
import s1.x_2
import s1.z_2
import ue.k_2
import vb.e0_2
import vb.f0_2
import vb.u_2
import w3.m_2
import java.io.EOFException

/**
 * Holds a value whose meaning depends on [kind]; each kind backs a different set of callbacks.
 */
class TypedHolder :
    t1_2,
    b3_2,
    f2_2,
    r_2,
    m_2,
    l_2,
    u7.d_2,
    jc.a_2,
    u_2,
    vb.a_2,
    e0_2,
    xe.b_2 {
    /**
     * Selects the role; s and dispatchMenuItemSelected branch on it directly, while the other
     * methods rely on their casts to match it.
     */
    @JvmField
    var kind: Int

    @JvmField
    var value: Any?

    constructor() {
        // Kind 17 with a null value falls through to the f0_2 branch in s.
        kind = 17
        value = null
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(holder: w4.a_2) {
        kind = 10
        value = holder
    }

    constructor(service: a1_2) {
        kind = 24
        i_2.J0(service)
        value = service
    }

    /**
     * Builds the default value for a kind: 5 and 22 get empty lists (5 presized to 32), 8 an
     * SDK-specific insets builder, 14 a t_2 of size 10, 20 a da.c_2 that keeps this holder, and
     * every other kind an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        value =
            when (kind) {
                5 -> ArrayList<Any?>(32)
                8 -> {
                    val sdk = Build.VERSION.SDK_INT
                    // Checked from newest to oldest, so SDK 30 and above get z1_2, 29 gets y1_2
                    // and anything lower gets w1_2; for example SDK 28 yields w1_2.
                    when {
                        sdk >= 30 -> z1_2()
                        sdk >= 29 -> y1_2()
                        else -> w1_2()
                    }
                }
                14 -> t_2(10)
                20 -> da.c_2(18, this)
                22 -> ArrayList<Any?>()
                else -> HashSet<Any?>()
            }
    }

    /**
     * Kind 7 wraps the clip and mode with e4.c_2 on SDK 31 and later, and with e4.e_2 before that.
     */
    constructor(clip: ClipData, mode: Int) {
        kind = 7
        value =
            if (Build.VERSION.SDK_INT >= 31) {
                e4.c_2(clip, mode)
            } else {
                e4.e_2(clip, mode)
            }
    }

    constructor(source: w5.i_2) : this(12, source)

    /**
     * Same SDK split as kind 8 in the int constructor, but each builder starts from the given
     * insets.
     */
    constructor(insets: j2_2) {
        kind = 8
        val sdk = Build.VERSION.SDK_INT
        value =
            when {
                sdk >= 30 -> z1_2(insets)
                sdk >= 29 -> y1_2(insets)
                else -> w1_2(insets)
            }
    }

    /**
     * Each add method appends one command object to the list in value, so the list order is the
     * order of calls; value must be an ArrayList or the cast throws.
     */
    fun addQuadTo(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
    ) {
        (value as ArrayList<Any?>) += p_2(x1, y1, x2, y2)
    }

    fun addRelativeQuadTo(
        dx1: Float,
        dy1: Float,
        dx2: Float,
        dy2: Float,
    ) {
        (value as ArrayList<Any?>) += x_2(dx1, dy1, dx2, dy2)
    }

    fun addHorizontalTo(x: Float) {
        (value as ArrayList<Any?>) += a0_2(x)
    }

    fun addRelativeHorizontalTo(dx: Float) {
        (value as ArrayList<Any?>) += z_2(dx)
    }

    /**
     * Stores [source] (or "auto") as a path with the bundle entries as query parameters,
     * together with the current time.
     */
    fun saveLink(
        source: String?,
        params: Bundle,
    ) {
        val scheduler = (value as h1_2).M
        h1_2.i(scheduler)
        scheduler.A()
        // Nothing is saved when j() on the h1_2 value returns true.
        if (!(value as h1_2).j()) {
            val link: String? =
                if (params.isEmpty) {
                    null
                } else {
                    // A null or empty source becomes the path auto; for example source null with
                    // params {a=1} gives the link auto?a=1.
                    val path = if (source == null || source.isEmpty()) "auto" else source
                    val builder = Uri.Builder()
                    builder.path(path)
                    for (key in params.keySet()) {
                        builder.appendQueryParameter(key, params.getString(key))
                    }
                    builder.build().toString()
                }
            if (!TextUtils.isEmpty(link)) {
                val store = (value as h1_2).H
                h1_2.h(store)
                // The link and its save time go into two fields of the same store H, and the time
                // is written only when a link was.
                store.l0.n(link)
                val timeStore = (value as h1_2).H
                h1_2.h(timeStore)
                val currentTimeMillis = System.currentTimeMillis()
                timeStore.m0.b(currentTimeMillis)
            }
        }
    }

    /**
     * A stored time of zero or less counts as no saved link.
     */
    fun hasSavedLinkTime(): Boolean {
        val store = (value as h1_2).H
        h1_2.h(store)
        return store.m0.a() > 0L
    }

    /**
     * Returns false when nothing was saved; otherwise the age is compared strictly against the
     * limit from B.I for w_2.V, so a save made 5000 ms ago against a limit of 3000 gives true.
     */
    fun isSavedLinkStale(): Boolean {
        if (!hasSavedLinkTime()) {
            return false
        }
        val currentTimeMillis = System.currentTimeMillis()
        val store = (value as h1_2).H
        h1_2.h(store)
        return currentTimeMillis - store.m0.a() > (value as h1_2).B.I(null, w_2.V)
    }

    fun buildInsets(): j2_2 = (value as a2_2).b()

    fun addClosePath() {
        (value as ArrayList<Any?>) += j_2.c
    }

    override fun c(result: Any?) {
        value as a6.w_2
        throw NullPointerException()
    }

    override fun d(progress: Int) {
        (value as we.d_2).d(progress)
    }

    override fun e(): Any {
        val source = value as h_2
        return o_2(source.i as k_2, source.v as d4.e_2)
    }

    override fun f() {
        (value as we.d_2).f()
    }

    override fun g(
        menu: o.o_2,
        item: MenuItem,
    ) {
        (value as o.i_2).B.removeCallbacksAndMessages(menu)
    }

    override fun h(
        menu: o.o_2,
        item: q_2,
    ) {
        // On a highlight change every pending callback is cleared first, then the menu's entry in
        // L is found by identity; if it is absent nothing is scheduled.
        val popup = value as o.i_2
        popup.B.removeCallbacksAndMessages(null)
        val index = popup.L.indexOfFirst { (it as o.h_2).b === menu }
        if (index == -1) return

        // The following entry, or null when menu is last, goes into a g_2 runnable posted 200 ms
        // ahead with menu as its token, so a later g call for the same menu removes it.
        val next = if (index + 1 < popup.L.size) popup.L[index + 1] as o.h_2 else null
        popup.B.postAtTime(
            g_2(this, next, item, menu, 0),
            menu,
            SystemClock.uptimeMillis() + 200L,
        )
    }

    fun addCubicTo(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float,
    ) {
        (value as ArrayList<Any?>) += s1.k_2(x1, y1, x2, y2, x3, y3)
    }

    override fun j(uri: Uri): pb.e_2 = pb.a_2(value as ContentResolver, uri, 1)

    override fun k(item: Any?): Int = (item as a4.h_2).c

    override fun l(
        manager: AssetManager,
        name: String,
    ): pb.k_2 = pb.k_2(manager, name, 0)

    override fun m(item: Any?): Boolean = (item as a4.h_2).d

    fun addRelativeCubicTo(
        dx1: Float,
        dy1: Float,
        dx2: Float,
        dy2: Float,
        dx3: Float,
        dy3: Float,
    ) {
        (value as ArrayList<Any?>) += s_2(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    override fun o() {
        u7.e_2.b.o()
    }

    override fun onFailure(error: Throwable) {
        value as a6.w_2
        throw NullPointerException()
    }

    fun addVerticalTo(y: Float) {
        (value as ArrayList<Any?>) += s1.t_2(y)
    }

    override fun q(
        code: Int,
        data: Any?,
    ) {
        // The u7.e_2.b call runs first, then the same code becomes the receiver's result code.
        u7.e_2.b.q(code, data)
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    fun addMoveTo(
        x: Float,
        y: Float,
    ) {
        (value as ArrayList<Any?>) += s1.m_2(x, y)
    }

    /**
     * Kinds 19 and 20 get loaders over their stored AssetManager or da.c_2; every other kind gets
     * an f0_2 built around this holder.
     */
    override fun s(factory: vb.a0_2): vb.t_2 =
        when (kind) {
            19 -> vb.b_2(value as AssetManager, this)
            20 -> vb.e_2(1, value as da.c_2)
            else -> f0_2(this)
        }

    fun addLineTo(
        x: Float,
        y: Float,
    ) {
        (value as ArrayList<Any?>) += s1.u_2(x, y)
    }

    fun addRelativeLineTo(
        dx: Float,
        dy: Float,
    ) {
        (value as ArrayList<Any?>) += n_2(dx, dy)
    }

    /**
     * The view is hidden only when it has a parent, but a(0) on the value runs either way.
     */
    fun hideView(view: View) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE)
        }
        (value as qg.i_2).a(0)
    }

    /**
     * The message is stored in v before i is built from v and a fresh rj.b_2, and e() on the
     * holder's e runs only after that.
     */
    fun initMessaging(message: com.google.firebase.messaging.r_2) {
        val holder = value as w4.a_2
        holder.v = message
        val current = holder.v
        val callback = rj.b_2()
        holder.i = t0.a0_2(current, callback)
        (holder.e as w4.d_2).e()
    }

    /**
     * Kind 2 forwards to the stored q0's menu callback. Any other kind treats value as a Toolbar:
     * it returns true if w0.w() does, otherwise it delegates to the y0 listener cast to
     * TypedHolder, and it returns false when there is none.
     */
    fun dispatchMenuItemSelected(item: MenuItem): Boolean =
        when (kind) {
            2 -> (value as q0).A.onMenuItemSelected(0, item)
            else -> {
                var handled = false
                if ((value as Toolbar).w0.w()) {
                    handled = true
                } else {
                    val listener = (value as Toolbar).y0
                    if (listener != null) {
                        handled = (listener as TypedHolder).dispatchMenuItemSelected(item)
                    }
                }
                handled
            }
        }

    fun onPurchasesUpdated(
        result: p5.g_2,
        purchases: ArrayList<*>?,
    ) {
        val update = jb.l_2(result, purchases)
        (value as dq.t_2).g0(update)
    }

    /**
     * Peeks consecutive tagged headers at the start of [input], decodes the first one and
     * leaves the peek position just after them.
     */
    fun peekMetadata(
        input: g6.r_2,
        options: fe.b_2?,
    ): k0_2? {
        // metadata keeps only the first decoded header, while peekedLength adds up the full size
        // of every header seen.
        var metadata: k0_2? = null
        var peekedLength = 0
        while (true) {
            try {
                // Peeks 10 bytes into the buffer's array; reaching the end of input ends the scan
                // instead of failing.
                input.n((value as t_2).a, 0, 10)
            } catch (e: EOFException) {
                break
            }
            (value as t_2).G(0)
            // 0x494433, the ASCII bytes "ID3"
            if ((value as t_2).x() != 4801587) {
                break
            }
            (value as t_2).H(3)
            // After the 3-byte marker and 3 more skipped bytes, t() gives the body size, and 10 is
            // added for the header; for example frameSize 1000 gives tagLength 1010.
            val frameSize = (value as t_2).t()
            val tagLength = frameSize + 10
            if (metadata == null) {
                // The first header is copied whole, 10 header bytes plus its body, and decoded;
                // later headers are only skipped over.
                val tag = ByteArray(tagLength)
                System.arraycopy((value as t_2).a, 0, tag, 0, 10)
                input.n(tag, 10, frameSize)
                metadata = t6.j_2(options).B(tag, tagLength)
            } else {
                input.o(frameSize)
            }
            peekedLength += tagLength
        }
        // h() is called and then peekedLength bytes are skipped again, which leaves the peek
        // position just after all headers found.
        input.h()
        input.o(peekedLength)
        return metadata
    }

    companion object {
        /**
         * Volatile, so a holder set on one thread is seen by reads on others.
         */
        @JvmField
        @Volatile
        var instance: TypedHolder? = null
    }
}
