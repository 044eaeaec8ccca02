/*
 * Routes Handler messages by a kind value that each constructor fixes: 0 for dialog clicks and
 * dismissal, and 3 for a service reply held in target. Kind 4 is for session updates on the main
 * looper, and the looper constructor takes any kind from its caller. With kind 1, that handler
 * drains queued batches of Intents to their entries' onReceive. With kind 2, it forwards
 * buffer-queueing and parameter calls to wrapper.d. In kind 2, failures are stored in the atomic
 * wrapper.v rather than thrown, and used buffer objects go back to a shared pool.
 */
package app.hooks

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.sessions.SessionUpdateBlock
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchHandler : Handler {
    val kind: Int
    val target: Any

    constructor(dialog: DialogInterface) : super() {
        // The dialog is held weakly, so queued messages do not keep it alive; once it is
        // collected, the click listener receives null.
        kind = 0; target = WeakReference(dialog)
    }

    constructor(target: Any, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind; this.target = target
    }

    constructor(binding: md.l_2) : super() {
        kind = 3; target = binding
    }

    constructor(context: CoroutineContext) : super(Looper.getMainLooper()) {
        kind = 4; target = context
    }

    override fun handleMessage(message: Message) {
        when (kind) {
            0 -> {
                when (message.what) {
                    // The button constants are negative (-1, -3, -2), so they cannot collide with
                    // dismiss code 1; any other what value is ignored.
                    DialogInterface.BUTTON_POSITIVE,
                    DialogInterface.BUTTON_NEUTRAL,
                    DialogInterface.BUTTON_NEGATIVE,
                        -> (message.obj as DialogInterface.OnClickListener)
                        .onClick((target as WeakReference<*>).get() as DialogInterface?, message.what)
                    1 -> (message.obj as DialogInterface).dismiss()
                }
            }

            1 -> {
                if (message.what == 1) {
                    val registry = target as l5.b_2
                    // Drains in rounds. Each round snapshots and clears registry.d under the lock
                    // on registry.b, then delivers outside that lock, so batches added meanwhile
                    // fall to the next round. With three batches queued, round one delivers all
                    // three, and round two finds zero and returns.
                    while (true) {
                        val (size, batches) = synchronized(registry.b) {
                            val s = registry.d.size
                            // This return exits handleMessage itself, so super.handleMessage runs
                            // only when what is not 1.
                            if (s <= 0) return
                            val arr = arrayOfNulls<z8.l_2>(s)
                            registry.d.toArray(arr)
                            registry.d.clear()
                            s to arr
                        }
                        for (b in 0 until size) {
                            val batch = batches[b]!!
                            val entries = batch.i as ArrayList<*>
                            for (e in 0 until entries.size) {
                                val entry = entries[e] as l5.a_2
                                // Entries whose d flag is set are skipped; each other entry
                                // receives the batch's Intent, with registry.a as the first
                                // argument.
                                if (!entry.d) entry.b.onReceive(registry.a, batch.e as Intent)
                            }
                        }
                    }
                }
                super.handleMessage(message)
            }

            2 -> {
                val wrapper = target as y5.e_2
                // Set only for what 1 and 2, so only those messages hand a buffer object back to
                // the pool.
                var buffer: y5.d_2? = null
                when (message.what) {
                    1 -> {
                        buffer = message.obj as y5.d_2
                        val idx = buffer!!.a
                        val off = buffer.b
                        val s = buffer.c
                        val ts = buffer.e
                        val fl = buffer.f
                        try {
                            wrapper.d.queueInputBuffer(idx, off, s, ts, fl)
                        } catch (ex: RuntimeException) {
                            // Only the first pending error is kept.
                            val pending = wrapper.v
                            while (!pending.compareAndSet(null, ex) && pending.get() == null) {
                            }
                        }
                    }

                    2 -> {
                        buffer = message.obj as y5.d_2
                        val idx = buffer!!.a
                        val off = buffer.b
                        val ci = buffer.d
                        val ts = buffer.e
                        val fl = buffer.f
                        try {
                            // Secure queueing is serialized on y5.e_2.H, which is reached through
                            // the class rather than this wrapper.
                            synchronized(y5.e_2.H) {
                                wrapper.d.queueSecureInputBuffer(idx, off, ci, ts, fl)
                            }
                        } catch (ex: RuntimeException) {
                            val pending = wrapper.v
                            while (!pending.compareAndSet(null, ex) && pending.get() == null) {
                            }
                        }
                    }

                    3 -> {
                        wrapper.w.f()
                    }

                    4 -> {
                        val params = message.obj as Bundle
                        try {
                            wrapper.d.setParameters(params)
                        } catch (ex: RuntimeException) {
                            val pending = wrapper.v
                            while (!pending.compareAndSet(null, ex) && pending.get() == null) {
                            }
                        }
                    }

                    else -> {
                        val pending = wrapper.v
                        // An unknown code becomes an IllegalStateException whose message is the
                        // number, so what = 7 records "7" if no error is pending.
                        val error = IllegalStateException(message.what.toString())
                        while (!pending.compareAndSet(null, error) && pending.get() == null) {
                        }
                    }
                }
                buffer?.let { buf ->
                    val pool = y5.e_2.B
                    // Runs after the try/catch, so a buffer is recycled even when queueing failed.
                    synchronized(pool) {
                        pool.add(buf)
                    }
                }
            }

            3 -> {
                if (!id.a_2.b(this)) {
                    val crashing = try {
                        id.a_2.b(this)
                    } catch (ex: Throwable) {
                        id.a_2.a(this, ex)
                        return
                    }
                    if (crashing) return
                    try {
                        try {
                            val binding = target as md.l_2
                            // Only the reply whose what equals binding.B is handled; if the data
                            // carries the ERROR_TYPE key, binding.a receives null instead of the
                            // bundle.
                            if (message.what != binding.B) return
                            val data = message.data
                            val errorType = data.getString("com.facebook.platform.status.ERROR_TYPE")
                            if (errorType != null) binding.a(null)
                            else binding.a(data)
                            // unbindService throws IllegalArgumentException when the connection is
                            // not bound, and that case is ignored here.
                            try {
                                binding.d.unbindService(binding)
                            } catch (ignored: IllegalArgumentException) {
                            }
                        } catch (ex: Throwable) {
                            id.a_2.a(this, ex)
                            return
                        }
                    } catch (ex: Throwable) {
                        id.a_2.a(this, ex)
                    }
                }
            }

            else -> {
                if (message.what == 3) {
                    val scope = CoroutineScope(target as CoroutineContext)
                    // A missing bundle or key yields an empty string, which is still logged and
                    // launched.
                    val updateExtra = message.data?.getString("SessionUpdateExtra")
                        ?: ""

                    Log.d("SessionLifecycleClient", "Session update received: $updateExtra")
                    // Each update gets a new scope over the stored context, and the launch is not
                    // awaited.
                    scope.launch(block = SessionUpdateBlock(updateExtra))
                    return
                }

                Log.w(
                    "SessionLifecycleClient",
                    "Received unexpected event from the SessionLifecycleService: $message"
                )
                super.handleMessage(message)
            }
        }
    }
}
