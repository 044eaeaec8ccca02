/*
 * Sets up application startup pieces around one held Context. load runs its callback work on a
 * single-thread executor, createGraph wires a GraphBuilder's providers from that context and the
 * constant modules, getScreenSizeClass buckets the current screen dimensions, and fetchSettings
 * loads settings through SettingsLoader. The context comes from whichever constructor was used.
 * After the no-argument one it stays null until assigned, and createGraph and getScreenSizeClass
 * then fail. The companion builds a GlideModule reflectively from a class name and turns the
 * reflective failures it catches into exceptions carrying the cause.
 */
package app.startup

import android.content.Context
import android.content.res.Configuration
import app.analytics8.EventDispatcher
import app.assembly.MultiFactory
import app.constants.PairModule
import app.dispatch6.DispatchTask
import app.dispatch6.Initializer
import app.dispatch6.NamedThreadFactory
import app.graph.ComposedFactory
import app.graph.GraphBuilder
import app.graph.ObjectsModule
import app.inject.AppContextHolder
import app.inject.Providers
import app.linking.IndexedFactory
import app.linking.LinkedFactory
import app.loaders.ActionProvider
import app.loaders.ActionSource
import app.loaders.ConfigParams
import app.loaders.PersonalAction
import app.modules.TripleModule
import app.pelveno.PelvenoClient
import app.settings.SettingsLoader
import app.settings.SettingsResult
import app.switching.InjectFactory
import app.switching.SwitchFactory
import app.view.ViewBindings
import com.bumptech.glide.module.GlideModule
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AppInitializer : Initializer, ActionSource {

    /**
     * Exposed to Java as a plain mutable field; it is null after the no-argument constructor
     * unless assigned later, and createGraph and getScreenSizeClass need it set.
     */
    @JvmField
    var context: Context? = null

    constructor(context: Context) {
        this.context = context
    }

    constructor(context: Context, pelvenoClient: PelvenoClient, analyticsTracker: EventDispatcher) {
        this.context = context
    }

    /**
     * Keeps context.applicationContext, not the passed context itself.
     */
    constructor(context: Context, mode: Int) {
        if (mode != 2) {
            this.context = context.applicationContext
        } else {
            this.context = context.applicationContext
        }
    }

    constructor()

    override fun load(callback: ViewBindings) {
        // The pool has no core threads and at most one worker: tasks wait in the unbounded deque,
        // a single thread from threadFactory runs them in order, and that thread exits after 15
        // seconds idle.
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 0)
        val executor = ThreadPoolExecutor(0,
            1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        // The task receives this initializer, the callback and the executor itself; execute
        // returns at once, so load does not wait for the work to finish.
        executor.execute(DispatchTask(this, callback, executor, 0))
    }

    override fun build(params: ConfigParams): PersonalAction {
        return ActionProvider(context, 2)
    }

    /**
     * Each builder field is assigned before a later line reads it back (contextProvider,
     * appContextHolder, injectProvider, switchFactory), so moving a read above its assignment
     * would pick up the builder's earlier value. The same provider k is handed to several
     * factories, so they all share that one instance.
     */
    fun createGraph(): GraphBuilder {
        // Throws IllegalStateException naming the Context class when no context is held, before
        // anything is built.
        val ctx = context ?: throw IllegalStateException("${Context::class.java.canonicalName} must be set")
        val builder = GraphBuilder()
        builder.contextProvider = Providers.of(ObjectsModule.instance)
        val appContext = AppContextHolder(ctx)
        builder.appContextHolder = appContext
        val a = PairModule.first
        val b = PairModule.second
        val c = SwitchFactory(appContext, a, b, 0)
        builder.injectProvider = Providers.of(InjectFactory(appContext, c))
        val d = builder.appContextHolder
        val e = TripleModule.first
        val f = TripleModule.second
        val g = SwitchFactory(d, e, f, 1)
        builder.switchFactory = g
        val h = Providers.of(IndexedFactory(d, 1))
        val i = TripleModule.third
        val j = builder.switchFactory
        val k = Providers.of(ComposedFactory(a, b, i, j, h, 2))
        builder.composedProvider = k
        val l = IndexedFactory(a, 0)
        val m = appContext
        val n = LinkedFactory(appContext, k, l, b, 0)
        val o = builder.contextProvider
        val p = builder.injectProvider
        val inner1 = ComposedFactory(o, p, n, k, k, 1)
        val inner2 = MultiFactory(m, p, k, n, o, k, k)
        val inner3 = LinkedFactory(o, k, n, k, 1)
        // The root provider wraps the three inner factories, which all draw on k and n built
        // above.
        val composed = ComposedFactory(a, b, inner1, inner2, inner3, 0)
        builder.rootProvider = Providers.of(composed)
        return builder
    }

    /**
     * Returns a number for the size class of the screen this context runs on;
     * larger screens give larger values.
     */
    fun getScreenSizeClass(): Int {
        // context!! throws NullPointerException when no context is held; all three sizes are in
        // dp.
        val conf: Configuration = context!!.resources.configuration
        val width = conf.screenWidthDp
        val height = conf.screenHeightDp
        val smallestWidth = conf.smallestScreenWidthDp
        // A width over 600 or a smallest width over 600 gives 5. Otherwise a width below 500
        // splits into 2 or 3 at 360, and anything else gives 4. For example, 411x891 with smallest
        // width 411 gives 3, and 320 wide gives 2. 490x800 fails the 480/640 clause and gives 4,
        // and 800 wide gives 5.
        return if (smallestWidth <= 600 && width <= 600
            && (width <= 960 || height <= 720)
            && (width <= 720 || height <= 960)
        ) {
            if (width < 500 && (width <= 640 || height <= 480)
                && (width <= 480 || height <= 640)) {
                if (width < 360) 2 else 3
            } else 4
        } else 5
    }

    /**
     * Obtains a loader with both optional arguments null and returns its result only after
     * SettingsLoader.check has been called on it.
     */
    fun fetchSettings(): SettingsResult {
        val loader = SettingsLoader.obtain(context, null, null)
        val settings = loader.result
        SettingsLoader.check(settings)
        return settings
    }

    companion object {

        /**
         * Reflectively creates an instance of the class with the given name; it must be a GlideModule.
         *
         * @param className The class to instantiate.
         */
        @JvmStatic
        fun instantiateModule(className: String): GlideModule {
            val clazz: Class<*>
            try {
                // A missing class becomes IllegalArgumentException with the ClassNotFoundException
                // kept as cause.
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any?
            try {
                // Needs a no-argument constructor; getDeclaredConstructor finds one of any
                // visibility, but one that is not accessible then fails with
                // IllegalAccessException.
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // All four reflective failures go to throwInstantiationError, which never returns,
                // so module is definitely assigned after this block.
                throwInstantiationError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationError(clazz, e)
            }
            // Reached when the created object is not a GlideModule, with it in the message.
            if (module !is GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        /**
         * Declared to return Nothing so callers inside catch blocks end there; the caught
         * exception is kept as the cause.
         */
        @JvmStatic
        fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing =
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
    }
}
