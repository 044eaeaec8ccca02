/*
 * Packs a receiver, two arguments and an integer selector into one Runnable, so a caller can hand
 * a single object to an executor or handler and later have run() cast the three captured values to
 * the types its chosen branch expects. The branches cover emoji font loading, fragment view
 * transitions, media route and download session updates, surface control commits, subscription
 * purchase queries through reflection proxies, request bundle delivery, task chaining and message
 * dispatch. No state is shared between branches: each one reads only target, firstArg and
 * secondArg. A mismatch between idx and the captured argument types fails with a cast exception
 * only when run() executes, not when the task is built. Any idx without its own branch falls
 * through to the last branch, which dispatches a message built from an entry list.
 */
package app.dispatch6

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.view.AttachedSurfaceControl
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import app.auth.RequestData
import app.auth.RequestExtrasHandler
import app.auth.RequestHandler
import app.bindings.ViewBindings
import app.completion.CompletionHandler
import app.constants.PlayerConstants
import app.database2.ChannelHolder
import app.database2.ChannelUtils
import app.errors.ErrorInfo
import app.errors.RequestException
import app.errors.ResponseException
import app.events.MessageEvent
import app.executors.TaskExecutors
import app.executors.TaskResultHandler
import app.flow3.FormItem
import app.fragment.BaseFragment
import app.fragment.EpicenterCallback
import app.fragment.FragmentTransitionController
import app.fragment.FragmentTransitionImpl
import app.fragment.TransitionContainer
import app.fragment.TransitionSet
import app.fragment.TransitionSupport
import app.graphics.TaskPool
import app.lists.ImmutableList
import app.lists.RouteOwner
import app.media.MediaRequest
import app.media.PlayerHolder
import app.messages.MessageEntry
import app.messages.MessageEntryList
import app.messages.MessageFlag
import app.messages.MessageResponder
import app.messages.MessageRoot
import app.messaging.MessageHandler
import app.playback.ViewHolderBinder
import app.playback.ViewHolderCallback
import app.playback.ViewHolderState
import app.playback.metrics.DownloadController
import app.playback.metrics.DownloadRequest
import app.playback.metrics.DownloadTask
import app.purchases.BillingClientWrapper
import app.requests.ExoPlayer2
import app.requests.PlayerCallbacks
import app.requests.PlayerController
import app.requests.PlayerEvent
import app.requests.PlayerSession
import app.source.NavigationListener
import app.source.ResponseCallback
import app.source.Route
import app.startup.AppInitializer
import app.tasks.TaskCompletionSource
import app.ui.recipes.SqlRunner
import app.ui5.AppUtils
import app.upload.UploadListener
import app.upload.UploadTask
import app.util.collections2.ArrayMap
import app.util3.BillingCallback
import app.util3.BillingClient
import app.util3.BillingClientVersion
import app.util3.BillingInvocationHandler
import app.util3.BillingLogger
import app.util3.BillingProxy
import app.util3.BillingProxyV2
import app.util3.BillingV2InvocationHandler
import app.util3.MethodHandles
import app.util3.ProductType
import com.appsflyer.internal.AFa1zSDK
import com.appsflyer.internal.AFi1iSDK
import com.appsflyer.internal.AFj1zSDK
import com.google.android.gms.internal.measurement.l5_2
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.i_2
import com.google.firebase.perf.session.SessionManager
import id.ErrorReporter
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import ui.listeners.SurfaceCompat
import ui.listeners.SurfaceHolderHelper
import ui.listeners.SurfaceTransaction

/**
 * Runs one of several deferred callbacks, selected by [idx], on the captured arguments.
 */
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val idx: Int
) : Runnable {
    /**
     * Executes the branch matching idx on whatever thread runs this task. Nothing is cached, so
     * running the same instance twice repeats the work. Any exception a branch does not catch
     * itself propagates out of run() to that thread.
     */
    override fun run() {
        // Each case casts the three captured values to its own expected types. The else branch
        // receives every value that has no case of its own, so an unknown idx is not ignored but
        // is treated as a message entry list dispatch.
        when (idx) {
            0 -> {
                val initializer = target as AppInitializer
                val callback = firstArg as ViewBindings
                val executor = secondArg as ThreadPoolExecutor
                // Every failure from the font lookup to the start of loading is routed to
                // callback.reportError, including the missing-provider case thrown below. The
                // executor is then shut down, so submitting further work to it afterwards is
                // rejected.
                try {
                    val fontRequest: FontRequest? = AppUtils.findEmojiFontConfig(initializer.context)
                    if (fontRequest == null) {
                        // Throwing instead of returning lets the catch block handle a missing
                        // provider exactly like any other failure, including the executor
                        // shutdown.
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader: EmojiFontLoader = fontRequest.loader as EmojiFontLoader
                    // The executor is stored under the loader's own lock, so code on other threads
                    // that takes the same lock sees the assigned value.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    // Loading starts only after the executor has been stored. The load callback
                    // receives the same executor along with the bindings callback.
                    fontRequest.loader.load(EmojiLoadCallback(callback, executor))
                } catch (th: Throwable) {
                    callback.reportError(th)
                    executor.shutdown()
                }
            }

            1 -> {
                val container = target as ViewGroup
                val view = firstArg as View?
                val controller = secondArg as FragmentTransitionController
                // First ends the view's pending transition on the container. Then it tells the
                // transition container reachable from the controller's info that this controller's
                // transition is finished.
                container.endViewTransition(view)
                (controller.info.container as TransitionContainer).endTransition(controller)
            }

            2 -> {
                val inContainer = target as TransitionContainer
                val outContainer = firstArg as TransitionContainer
                val transition = secondArg as FragmentTransitionImpl
                val inFragment: BaseFragment = inContainer.fragment
                val outFragment: BaseFragment = outContainer.fragment
                val isPop: Boolean = transition.isPop
                val sharedElements: ArrayMap<*, *> = transition.sharedElements
                val transitionSet: TransitionSet? = TransitionSupport.transitionSet
            }

            3 -> {
                val callback = target as EpicenterCallback
                val view = firstArg as View?
                val epicenter = secondArg as Rect
                EpicenterCallback.setEpicenter(epicenter, view)
            }

            4 -> {
                // Refreshes the download request with the owner's current routes. It then starts
                // it with the player taken from the controller's holder, which must be an
                // ExoPlayer2 or the cast throws.
                val playerController = target as PlayerController
                val routeOwner = firstArg as RouteOwner
                val route = secondArg as Route?
                val routes = routeOwner.routes()
                val controller = playerController.downloadController as DownloadController
                val playerHolder: PlayerHolder = controller.playerHolder
                val request: DownloadRequest = controller.listener

                // The request's route list is replaced on every run, even when the owner returns
                // no routes.
                request.routeList = ImmutableList.copyOf(routes)

                // firstRoute and route are updated only for a non-empty list. With an empty list
                // they keep their earlier values. With a non-empty list, a null route argument
                // fails the !! assertion.
                if (!routes.isEmpty()) {
                    request.firstRoute = routes[0] as Route
                    request.route = route!!
                }
                // The session is created lazily, from the values just set. Later runs keep that
                // first session even when the routes change.
                if (request.session == null) {
                    request.session =
                        DownloadRequest.create(
                            playerHolder,
                            request.routeList,
                            request.firstRoute,
                            request.config
                        )
                }
                request.start((playerHolder as ExoPlayer2).player())
            }

            5 -> {
                // Reaches the download controller through the holder's payload session listener
                // and forwards the unpacked pair with the optional response callback.
                val holder = target as ChannelHolder
                val pair = firstArg as Pair<*, *>
                val response = secondArg as ResponseCallback?
                val listener = (holder.payload as PlayerSession).listener

                // The pair must hold a non-null Int in first and an optional Route in second. A
                // null or non-Int first fails the cast.
                val obj: Int = pair.first as Int
                val route = pair.second as Route?
                (listener as DownloadController).onRouteResponse(obj, route, response)
            }

            // Error counterpart of case 5. It uses the same pair layout and the same path to the
            // controller, but hands the exception to onRouteError.
            6 -> {
                val holder = target as ChannelHolder
                val pair = firstArg as Pair<*, *>
                val error = secondArg as Exception?
                val listener = (holder.payload as PlayerSession).listener

                val obj: Int = pair.first as Int
                val route = pair.second as Route?

                (listener as DownloadController).onRouteError(obj, route, error)
            }

            7 -> {
                val holder = target as l5_2
                val request = firstArg as MediaRequest?
                val event = secondArg as PlayerEvent?
                val callbacks = holder.i as PlayerCallbacks
                // Initializes the holding class.
                PlayerConstants.apiLevel
                val player: ExoPlayer2 = callbacks.player
                val controller = player.controller as DownloadController

                // The opened event time is used twice: as the first argument to enqueue and inside
                // the DownloadTask. The queued entry and its task therefore carry the same value.
                val eventTime = controller.openSession()
                // This path enqueues the value 1009 with a DownloadTask whose final argument is 1.
                // Case 12 uses the same sequence with 1017 and 0.
                controller.enqueue(eventTime, 1009, DownloadTask(eventTime, request, event, 1))
            }

            8 -> {
                // Passes the captured upload's id and key to the listener so it can tell which
                // upload failed. The error may be null.
                val task = target as UploadTask
                val listener = firstArg as UploadListener
                val error = secondArg as Exception?
                listener.onUploadError(task.uploadId, task.uploadKey, error)
            }

            9 -> {
                // Navigates by the form item's name and its route, cast to a nullable Route,
                // together with an optional response callback.
                val item = target as FormItem
                val listener = firstArg as NavigationListener
                val response = secondArg as ResponseCallback?
                listener.navigate(item.name, item.route as Route?, response)
            }

            11 -> {
                val binder = target as ViewHolderBinder
                val callback = firstArg as ViewHolderCallback
                callback.onComplete()
            }

            12 -> {
                // Same enqueue sequence as case 7, but the player comes from casting the holder's
                // ViewHolderState payload to PlayerCallbacks. That payload object must therefore
                // implement both types.
                val holder = target as ChannelHolder
                val request = firstArg as MediaRequest?
                val event = secondArg as PlayerEvent?
                val state = holder.payload as ViewHolderState
                // Initializes the holding class.
                PlayerConstants.apiLevel
                val player: ExoPlayer2 = (state as PlayerCallbacks).player
                val controller = player.controller as DownloadController

                val eventTime = controller.openSession()
                controller.enqueue(eventTime, 1017, DownloadTask(eventTime, request, event, 0))
            }

            13 -> {
                val helper = target as SurfaceHolderHelper
                val surfaceView = firstArg as SurfaceView
                val callback = secondArg as Runnable
                // When the view has no root surface control, the branch does nothing at all. That
                // includes not running the callback.
                val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.rootSurfaceControl

                if (rootSurfaceControl != null) {
                    // Each run that finds a root surface control replaces any tracker previously
                    // stored on the helper with a fresh one.
                    helper.surfaceTracker = TaskPool.create()
                    ChannelUtils.register(helper.surfaceTracker.add(rootSurfaceControl, SurfaceTransaction(0)))
                    // The callback runs after the surface transaction is registered and before the
                    // commit with a new completion handler.
                    callback.run()
                    SurfaceCompat.commit(rootSurfaceControl, CompletionHandler.create())
                }
            }

            14 -> {
                val runner = target as SqlRunner
                val sql = firstArg as String
                val args = secondArg as List<*>
                throw NullPointerException()
            }

            15 -> {
                // Forwards the three captured values unchanged to a static method. The nullable
                // casts let null arguments through.
                AFa1zSDK.e(target as AFa1zSDK?, firstArg as Context?, secondArg as Intent?)
            }

            16 -> {
                // Same forwarding pattern as case 15: the receiver and both arguments go to a
                // static method without any checks.
                AFj1zSDK.a(target as AFj1zSDK?, firstArg as AFi1iSDK?, secondArg as Runnable?)
            }

            17 -> {
                val wrapper = target as BillingClientWrapper
                val version = firstArg as BillingClientVersion
                val context = secondArg as Context
                // Initializes the holding class.
                BillingLogger.instance
                // When the reporter flags the logger class as crashing, the purchase query is
                // skipped entirely.
                if (ErrorReporter.isCrashing(BillingLogger::class.java)) {
                    return
                }
                // A failure while querying subscription purchases is reported against
                // BillingLogger instead of escaping run(). The casts above the try are not covered
                // by this catch.
                try {
                    (wrapper.client as BillingClient).queryPurchasesAsync(ProductType.SUBS,
                    BillingCallback(version, context, 1))
                } catch (throwable: Throwable) {
                    ErrorReporter.report(BillingLogger::class.java, throwable)
                }
            }

            18 -> {
                val billingProxy = target as BillingProxy
                val productType = firstArg as ProductType
                val completionHandler = secondArg as Runnable
                // Initializes the holding class.
                BillingProxy.Companion
                // Skips all work when the proxy class is flagged as crashing. This check is
                // separate from the per-instance check below.
                if (ErrorReporter.isCrashing(BillingProxy::class.java)) {
                    return
                }
                try {
                    // Builds a dynamic proxy that implements the captured billing interface. Its
                    // calls go to BillingInvocationHandler together with the product type and
                    // completion handler, so the reflected query method receives an object of that
                    // interface type.
                    val proxy: Any? = Proxy.newProxyInstance(
                        billingProxy.billingInterface!!.classLoader,
                        arrayOf<Class<*>>(billingProxy.billingInterface!!),
                        BillingInvocationHandler(billingProxy, productType, completionHandler)
                    )
                    val clientClass: Class<*> = billingProxy.clientClass
                    val queryMethod: Method = billingProxy.queryMethod
                    var instance: Any? = null
                    // The instance is read only when the proxy object itself is not flagged. A
                    // failure is reported and leaves instance null, and the query below is still
                    // invoked with that null instance.
                    if (!ErrorReporter.isCrashing(billingProxy)) {
                        try {
                            instance = billingProxy.instance
                        } catch (throwable: Throwable) {
                            ErrorReporter.report(billingProxy, throwable)
                        }
                    }
                    // The query is called with the product type's type value and the proxy as its
                    // arguments.
                    MethodHandles.invokeMethodSafely(clientClass, instance, queryMethod, productType.type, proxy)
                } catch (throwable: Throwable) {
                    ErrorReporter.report(BillingProxy::class.java, throwable)
                }
                return
            }

            19 -> {
                val billingProxy = target as BillingProxyV2
                val productType = firstArg as ProductType
                val completionHandler = secondArg as Runnable
                // Initializes the holding class.
                BillingProxyV2.Companion
                if (ErrorReporter.isCrashing(BillingProxyV2::class.java)) {
                    return
                }
                try {
                    // Unlike case 18, the invocation handler gets the product type and completion
                    // handler packed into a single array.
                    val proxy: Any? = Proxy.newProxyInstance(
                        billingProxy.billingInterface!!.classLoader,
                        arrayOf<Class<*>>(billingProxy.billingInterface!!),
                        BillingV2InvocationHandler(billingProxy, arrayOf<Any>(productType, completionHandler)))
                    val clientClass: Class<*> = billingProxy.clientClass
                    val queryMethod: Method = billingProxy.queryMethod
                    var instance: Any? = null
                    if (!ErrorReporter.isCrashing(billingProxy)) {
                        try {
                            instance = billingProxy.instance
                        } catch (throwable: Throwable) {
                            ErrorReporter.report(billingProxy, throwable)
                        }
                    }
                    // The query arguments come from addMethodArgsAt(productType) rather than from
                    // the raw type value. Failures anywhere in the try are reported against
                    // BillingProxyV2.
                    MethodHandles.invokeMethodSafely(clientClass, instance, queryMethod,
                        billingProxy.addMethodArgsAt(productType), proxy)
                } catch (throwable: Throwable) {
                    ErrorReporter.report(BillingProxyV2::class.java, throwable)
                }
            }

            20 -> {
                val handler = target as RequestHandler
                val request = firstArg as RequestData
                val values = secondArg as Bundle
                try {
                    // Values are applied before the success delivery. The catch also covers
                    // deliver itself, so a RequestException from the first deliver call leads to a
                    // second call carrying null values and the exception.
                    handler.applyValues(values, request)
                    handler.deliver(request, values, null)
                } catch (e: RequestException) {
                    handler.deliver(request, null, e)
                }
            }

            21 -> {
                val handler = target as RequestExtrasHandler
                val request = firstArg as RequestData
                val extras = secondArg as Bundle
                try {
                    // The extras are applied to the request before finish runs. An exception from
                    // either call is handled by the catches below.
                    handler.applyValues(extras, request)
                    handler.finish(extras, request)
                } catch (e: ResponseException) {
                    // A ResponseException is delivered as its error info's code, message and
                    // detail string. A RequestException delivers only its message, with null code
                    // and null detail.
                    val errorInfo: ErrorInfo = e.errorInfo
                    handler.deliver(request,
                        errorInfo.code,
                        errorInfo.message(),
                        errorInfo.detail.toString())
                } catch (e: RequestException) {
                    handler.deliver(request, null, e.message, null)
                }
            }

            22 -> {
                val callable = target as Callable<*>
                val executor = firstArg as Executor?
                val completionSource = secondArg as TaskCompletionSource
                // Initializes the holding class.
                TaskExecutors.executor
                try {
                    // The callable must return a Task. That task is then given the optional
                    // executor and a TaskResultHandler built around the completion source.
                    val task: Task<*> = callable.call() as Task<*>
                    task.g(executor, TaskResultHandler(1, completionSource))
                } catch (th: Exception) {
                    // An Exception from the callable or from the Task cast fails the completion
                    // source directly. Errors are not caught and escape run().
                    completionSource.setException(th)
                }
            }

            25 -> {
                val service = target as i_2
                val intent = firstArg as Intent?
                val completionSource = secondArg as TaskCompletionSource
                // Initializes the holding class.
                i_2.d
                try {
                    service.handleIntent(intent)
                } finally {
                    // The result is set to null in finally, so the completion source completes
                    // even when handling the intent throws. In that case the exception still
                    // propagates out of run().
                    completionSource.setResult(null)
                }
            }

            26 -> {
                // Forwards the receiver, context and event unchanged to a static method.
                SessionManager.b(target as SessionManager?, firstArg as Context?, secondArg as MessageEvent?)
            }

            27 -> {
                val handler = target as MessageHandler
                val flag = firstArg as MessageFlag?
                val responder = secondArg as MessageResponder?
                // Initializes the holding class.
                MessageHandler.extensions

                // Creates a new builder, marks it mutable, adds the optional flag to its root
                // instance, and dispatches the builder with the responder. Cases 28 and else
                // repeat this with an entry and with an entry list.
                handler.dispatch(MessageRoot.newBuilder().apply {
                    markMutable()
                }.let {
                    MessageRoot.addFlag(it.instance as MessageRoot, flag)
                    it
                }, responder)
            }

            28 -> {
                val handler = target as MessageHandler
                val entry = firstArg as MessageEntry?
                val responder = secondArg as MessageResponder?
                // Initializes the holding class.
                MessageHandler.extensions

                // Same build-and-dispatch sequence as case 27, but adds a single optional entry to
                // the root instead of a flag.
                handler.dispatch(MessageRoot.newBuilder().apply {
                    markMutable()
                }.let {
                    MessageRoot.addEntry(it.instance as MessageRoot, entry)
                    it
                }, responder)
            }

            else -> {
                // Reached for every idx not matched above. A wrong selector therefore shows up
                // here as a cast failure on the target rather than being silently ignored.
                val handler = target as MessageHandler
                val entryList = firstArg as MessageEntryList?
                val responder = secondArg as MessageResponder?
                // Initializes the holding class.
                MessageHandler.extensions

                handler.dispatch(MessageRoot.newBuilder().apply {
                    markMutable()
                }.let {
                    // Adds the optional entry list to the freshly built root before the builder is
                    // dispatched with the responder.
                    MessageRoot.addEntryList(it.instance as MessageRoot, entryList)
                    it
                }, responder)
            }
        }
    }
}
