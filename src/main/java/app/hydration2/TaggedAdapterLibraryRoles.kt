package app.hydration2

import android.content.ClipDescription
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputContentInfo
import androidx.appcompat.widget.ActionMenuView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.measurement.g5_2
import kotlinx.coroutines.flow.MutableSharedFlow
import hydration.repository.HistoryRepository
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import lf.s3_2
import lf.t1_2

/**
 * One class serves many roles, chosen by the constructor. Each method casts target to the type its
 * role expects, so calling a method that doesn't belong to the current role throws
 * ClassCastException.
 */
open class TaggedAdapterLibraryRoles : o.z_2, o.m_2, j4.c_2, s.a_2, y5.k_2, f4.q_2, vb.c_2, ob.d_2, vb.u_2, pb.g_2, cc.i_2, lf.r0 {
    @JvmField
    var type: Int

    @JvmField
    val target: Any

    constructor(type: Int, target: Any) {
        this.type = type
        this.target = target
    }

    constructor(service: lf.h1_2) {
        type = 28
        target = service
    }

    constructor(repository: HistoryRepository) {
        type = 0
        target = repository
    }

    constructor(constructorMap: EnumMap<t1_2, lf.h_2>) {
        type = 27
        // Copies the entries into a new EnumMap, so later writes through y and z never reach the
        // caller's map.
        target = EnumMap<t1_2, lf.h_2>(t1_2::class.java).apply { putAll(constructorMap) }
    }

    constructor(a0: m5.e_2, ignored: Int) : this(a0)

    constructor(newInstance: m5.e_2) {
        type = 11
        val usage = AudioAttributes.Builder()
            .setContentType(newInstance.a)
            .setFlags(newInstance.b)
            .setUsage(newInstance.c)
        // Field d is applied only when androidx.media3.common.util.Util.SDK_INT is at least 29, and field e only from 32. Below
        // those values they are silently dropped.
        if (androidx.media3.common.util.Util.SDK_INT >= 29) {
            m5.c_2.a(usage, newInstance.d)
        }
        if (androidx.media3.common.util.Util.SDK_INT >= 32) {
            m5.d_2.a(usage, newInstance.e)
        }
        target = usage.build()
    }

    constructor(type: Int) {
        this.type = type
        // Types 14 and 27 get their own targets. Every other type gets an empty
        // CopyOnWriteArrayList, which is what w iterates.
        target = when (type) {
            14 -> t.l_2(this)
            27 -> EnumMap<t1_2, lf.h_2>(t1_2::class.java)
            else -> CopyOnWriteArrayList<Any>()
        }
    }

    constructor(value: Any) {
        type = 7
        // Throws ClassCastException unless value is an InputContentInfo.
        target = value as InputContentInfo
    }

    fun A(): Boolean {
        val service = target as lf.h1_2
        if (TextUtils.isEmpty(service.e)) {
            val logger = service.L
            lf.h1_2.i(logger)
            // True only when service.e is null or empty and the logger accepts level 3.
            if (logger.I(3)) return true
        }
        return false
    }

    final override fun a(menu: o.o_2, animated: Boolean) {
        val rootMenu = menu.k()
        // For a submenu, the panel is found by its root menu, and o runs on it before it is closed
        // with true.
        val toggleClose = rootMenu !== menu
        val panelMenu = if (toggleClose) rootMenu else menu
        (target as k.g0_2).y0?.find { it?.h === panelMenu }?.let { mPanel ->
            if (toggleClose) {
                mPanel.let { (target as k.g0_2).o(it.a, it, rootMenu) }
                (target as k.g0_2).q(mPanel, true)
            } else {
                (target as k.g0_2).q(mPanel, animated)
            }
        }
    }

    final override fun apply(input: Any?): Any? {
        val fragment = target as d5.b0_2
        val host = fragment.i0
        return if (host is h.j_2) host.w.L else fragment.n0().L
    }

    final override fun b(): Class<*> {
        return InputStream::class.java
    }

    final override fun c(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    final override fun d(index: Int, info: s5.d_2, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, info.i, presentationTimeUs, flags)
    }

    final override fun e(params: Bundle?) {
        (target as MediaCodec).setParameters(params)
    }

    final override fun f() {}
    final override fun flush() {}

    /**
     * Copies the stream to file in 64 KiB chunks, using a buffer borrowed from target. On
     * IOException it returns false and logs only when debug logging is enabled. The input stream
     * is left open.
     */
    final override fun g(data: Any, file: File, options: ob.l_2): Boolean {
        val inputStream = data as InputStream
        val bytes = (target as sb.h_2).c(65536, ByteArray::class.java) as ByteArray
        var os: OutputStream? = null
        return try {
            os = FileOutputStream(file)
            var read: Int
            while (inputStream.read(bytes).also { read = it } != -1) {
                os.write(bytes, 0, read)
            }
            os.close()
            true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            false
        } finally {
            // On success the stream is closed a second time here, and any failure from that close
            // is ignored.
            if (os != null) {
                try {
                    os.close()
                } catch (ignored: IOException) {
                }
            }
            (target as sb.h_2).g(bytes)
        }
    }

    final override fun getDescription(): ClipDescription? {
        return (target as InputContentInfo).description
    }

    final override fun h(view: View): Boolean {
        val carouselView = view as ViewPager2
        // Moves to the next page, but only when h0 is set. It reports the event as handled either
        // way.
        val item = carouselView.currentItem + 1
        val pager = (target as p8.l_2).A
        if (pager.h0) {
            pager.b(item)
        }
        return true
    }

    final override fun i(
        url: String,
        responseCode: Int,
        t: Throwable?,
        bytes: ByteArray?,
        headers: Map<*, *>?
    ) {
        (target as s3_2).I(url, responseCode, t, bytes, headers)
    }

    final override fun j() {}
    final override fun k(): Any {
        return (target as InputContentInfo)
    }

    final override fun l(): Uri? {
        return (target as InputContentInfo).contentUri
    }

    final override fun m() {
        (target as InputContentInfo).requestPermission()
    }

    final override fun n(data: ByteArray?): Any {
        return ByteArrayInputStream(data)
    }

    final override fun o(): Any {
        (target as ByteBuffer as Buffer).position(0)
        return target as ByteBuffer
    }

    final override fun p(menu: o.o_2): Boolean {
        // Only the root menu triggers onMenuOpened, and only when s0 is set and D0 is not. It
        // always returns true.
        if (menu === menu.k()) {
            val delegate = target as k.g0_2
            if (delegate.s0) {
                val callback: Window.Callback? = delegate.X.callback
                if (callback != null && !delegate.D0) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    final override fun q(): Uri? {
        return (target as InputContentInfo).linkUri
    }

    final override fun r(menu: o.o_2, item: MenuItem): Boolean {
        val menuView = target as ActionMenuView
        return menuView.q0 != null && (menuView.q0 as zj.c_2).x(item)
    }

    final override fun s(a0: vb.a0_2): vb.t_2 {
        return vb.q_2((target as Context), 1)
    }

    final override fun shutdown() {}
    final override fun start() {}


    final override fun toString(): String {
        when (type) {
            25 -> {
                return "${super.toString()}{fragment=${target as cc.j_2}}"
            }
            27 -> {
                // The result is "1" followed by one code per t1_2 value, in declaration order.
                // Missing entries are encoded as UNSET, so two values with nothing set give "1"
                // plus zza(UNSET) twice.
                val sb = StringBuilder("1")
                t1_2.values().forEach {
                    val x: lf.h_2? = (target as EnumMap<*, *>)[it] as lf.h_2?
                    sb.append(lf.h_2.zza(x ?: lf.h_2.UNSET))
                }
                return sb.toString()
            }
        }
        return super.toString()
    }

    final override fun u(menu: o.o_2) {
        (target as ActionMenuView).l0?.u(menu)
    }

    fun v(loadType: q7.w0_2): MutableSharedFlow<Any?> {
        return when (loadType) {
            q7.w0_2.PREPEND -> {
                (((target as t.l_2).b) as q7.n0_2).b
            }
            q7.w0_2.APPEND -> {
                (((target as t.l_2).c) as q7.n0_2).b
            }
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    fun w(listener: u5.a_2) {
        // Iteration runs over a snapshot, so removing inside the loop is allowed. Every entry for
        // the listener is flagged c before removal, and all of them are removed.
        for (listenerAndHandler in (target as CopyOnWriteArrayList<d6.b_2>)) {
            if (listenerAndHandler.b === listener) {
                listenerAndHandler.c = true
                (target as CopyOnWriteArrayList<*>).remove(listenerAndHandler)
            }
        }
    }

    /**
     * Every failure yields an empty map, never an exception.
     */
    fun x(): Any {
        val loader = target as g5_2
        val client = loader.d.acquireUnstableContentProviderClient(loader.e)
            ?: return emptyMap<Any, Any>().also {
                Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values")
            }

        return try {
            val cursor =
                client.query(loader.e, g5_2.L, null, null, null)
            if (cursor == null) {
                return emptyMap<Any, Any>().also {
                    Log.w(
                        "ConfigurationContentLdr",
                        "ContentProvider query returned null cursor, using default values"
                    )
                }
            }
            cursor.use {
                val count = cursor.count
                if (count == 0) {
                    return emptyMap<Any, Any>()
                }
                // Larger counts use load factor 1.0 with capacity equal to count, so filling the
                // map never rehashes.
                val hashMap: MutableMap<Any?, Any?> = if (count <= 256) {
                    w.f_2(count)
                } else {
                    HashMap(count, 1.0f)
                }
                while (cursor.moveToNext()) {
                    hashMap[cursor.getString(0)] = cursor.getString(1)
                }
                // Stopping before the end means the read was cut short. The partial map is
                // discarded.
                if (!cursor.isAfterLast) {
                    Log.w(
                        "ConfigurationContentLdr",
                        "Cursor read incomplete (ContentProvider dead?), using default values"
                    )
                    return emptyMap<Any, Any>()
                }
                hashMap
            }
        } catch (e: RemoteException) {
            emptyMap<Any, Any>().also { Log.w(
                "ConfigurationContentLdr",
                "ContentProvider query failed, using default values",
                e
            ) }
        } finally {
            // Runs on every path after the client is acquired, including the early returns.
            client.release()
        }
    }

    fun y(consentType: t1_2, num: Int) {
        // Both -20 and 0 map to API. Any unlisted number maps to UNSET.
        val consentSource = when (num) {
            -30 -> lf.h_2.TCF
            -20 -> lf.h_2.API
            -10 -> lf.h_2.MANIFEST
            0 -> lf.h_2.API
            30 -> lf.h_2.INITIALIZATION
            else -> lf.h_2.UNSET
        }

        (target as EnumMap<t1_2, lf.h_2>).put(consentType, consentSource)
    }

    fun z(consentType: t1_2, h: lf.h_2) {
        (target as EnumMap<t1_2, lf.h_2>).put(consentType, h)
    }
}
