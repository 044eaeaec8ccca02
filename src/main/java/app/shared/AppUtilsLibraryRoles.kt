package app.shared

import android.content.Context
import android.content.res.Resources
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.SavedStateHandle
import app.animation.FallbackSource
import app.arrays.ByteArrayAdapter
import app.attributes.BoundKind
import app.attributes.FlexibleTypeAttr
import app.buffers.BufferPool
import app.cache3.CacheDefaults
import app.collect.ImmutableSizedList
import app.components.ComponentContainer
import app.controls.ControlEvent
import app.datasource.HttpException
import app.datasource.ParserException
import app.datastore.ChainRunner
import androidx.datastore.core.CorruptionException
import app.datastore.ListRequestBlock
import app.datastore.Storage
import app.decoding.Decoder
import app.descriptors.TypeParameter
import app.entity.UserEntity
import app.gateway.Gateway
import app.http.Headers
import app.http.HeadersBuilder
import app.imaging.Encoder
import app.imaging.Options
import app.imaging.Request
import app.io.ByteBufferUtils
import app.loaders.Loader
import app.loading.LoadResult
import app.media.DecoderException
import app.network.NetworkException
import app.observers.Observer
import app.parsing.Parser
import app.playback.ViewHolderCallback
import app.registry.Registry
import app.reporting.Reporter
import app.requests.BundleMapper
import app.resolve.DescriptorUtils
import app.scheduling.Scheduler
import app.sync4.DateFormats
import app.targets.Target
import app.tls.TlsLogger
import app.tracking.FlowTracker
import app.types.SimpleType
import app.types.TypeParameterEraser
import app.types.TypeProjection
import app.types.TypeSubstitutor
import app.types.TypeUsage
import app.types.Variance
import app.ui.recipes.StatementBinder
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.min

/**
 * Library roles that R8 merged into AppUtils (OkHttp cache headers and logging, kotlin-reflect type
 * projection, Lifecycle SavedStateHandle, Navigation, Media3, Room/SQLite, DataStore, Glide, Lottie,
 * Firebase components). The libraries serve them, so this file stays out of the build as their duplicate.
 */
class AppUtilsLibraryRoles : Observer, Registry, Loader, Encoder, FlowTracker, CacheDefaults, Decoder, Storage, Scheduler, Reporter, kotlin.coroutines.h_2, Gateway, Parser, ViewHolderCallback {
    companion object {

        // Combines cached and network response headers; the network values win for end-to-end headers.
        @JvmStatic()
        public fun mergeHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
          val builder = HeadersBuilder()
          var name: String
          var value: String
          var index: Int
          index = 0
          while (index < cachedHeaders.size()) {
            name = cachedHeaders.nameAt(index)
            value = cachedHeaders.valueAt(index)
            // A cached header is dropped if it is a Warning whose value starts with "1". Otherwise
            // it is kept when it is Content-Length, Content-Encoding or Content-Type, when it is
            // hop-by-hop, or when the network response lacks it. For example, cached "ETag: a"
            // with network "ETag: b" keeps only "b".
            if ((!"Warning".equals(name, true) || !value.startsWith("1"))
            && (("Content-Length".equals(name, true) || "Content-Encoding".equals(name, true)) || "Content-Type".equals(name, true) || (!isEndToEndHeader(name)) || networkHeaders.get(name) == null)) {
              builder.add(name, value)
            }
            index++
          }
          for (networkIndex in 0 until networkHeaders.size()) {
            name = networkHeaders.nameAt(networkIndex)
            // Content headers never come from the network side, so the cached Content-Type
            // survives even when the network sends a different one. Hop-by-hop network headers are
            // never copied.
            if (!"Content-Length".equals(name, true) && !"Content-Encoding".equals(name, true) && !"Content-Type".equals(name, true) && isEndToEndHeader(name)) {
              builder.add(name, networkHeaders.valueAt(networkIndex))
            }
          }
          return builder.build()
        }

        @JvmStatic()
        public fun projectTypeParameter(parameter: TypeParameter, typeAttr: TypeUsage, typeParameterUpperBoundEraser: TypeParameterEraser, erasedUpperBound: SimpleType): TypeProjection {
          if (typeAttr !is FlexibleTypeAttr) {
            return TypeProjection(erasedUpperBound, Variance.OUT_VARIANCE)
          }
          var attr: FlexibleTypeAttr = typeAttr
          if (!attr.isFlexible) {
            attr = attr.withBound(BoundKind.INFLEXIBLE)
          }
        	return when (attr.bound) {
            BoundKind.FLEXIBLE_LOWER_BOUND -> TypeProjection(erasedUpperBound, Variance.INVARIANT)
            BoundKind.FLEXIBLE_UPPER_BOUND, BoundKind.INFLEXIBLE -> if (!parameter.variance.allowsOutPosition) {
              TypeProjection(DescriptorUtils.getBuiltIns(parameter).getDefaultUpperBound(), Variance.INVARIANT)
            } else if (!erasedUpperBound.constructor.parameters.isNotEmpty()) {
              TypeSubstitutor.projectFor(parameter, attr)
            } else {
              TypeProjection(erasedUpperBound, Variance.OUT_VARIANCE)
            }
        	}
        }

        @JvmStatic()
        public fun restoreSavedState(androidXSavedState: Bundle?, legacySavedState: Bundle?): SavedStateHandle {
          // The AndroidX bundle takes precedence; the legacy bundle is only read when it is null,
          // and with both null an empty handle is returned.
          if (androidXSavedState == null) {
          	return if (legacySavedState == null) {
          	  SavedStateHandle()
          	} else {
          	  val map = HashMap<String, Any?>()
          	  val keys = legacySavedState.keySet()
          	  val iterator = keys.iterator()
          	  while (iterator.hasNext()) {
          	    val key = iterator.next()
          	    map[key] = legacySavedState.get(key)
          	  }
          	  SavedStateHandle(map)
          	}
          }
          // The class loader must be set before any read, or Parcelable values stored in the
          // bundle cannot be unmarshalled.
          androidXSavedState.classLoader = SavedStateHandle::class.java.classLoader!!
          val keysList: ArrayList<*>? = androidXSavedState.getParcelableArrayList<Parcelable>("keys")
          val valuesList: ArrayList<*>? = androidXSavedState.getParcelableArrayList<Parcelable>("values")
          // "keys" and "values" are parallel lists matched by position. If either is missing or
          // their sizes differ, the method throws below instead of pairing them.
          if (keysList != null && valuesList != null) {
            if (keysList.size == valuesList.size) {
              // LinkedHashMap keeps the saved key order; the legacy path uses HashMap and does
              // not.
              val map = LinkedHashMap<String, Any?>()
              val last = keysList.size
              for (index in 0 until last) {
                val key = keysList[index] as String
                val value = valuesList[index]
                map[key] = value
              }
              return SavedStateHandle(map)
            }
          }
          throw IllegalStateException("Invalid bundle passed as restored state".toString())
        }

        @JvmStatic()
        public fun buildNavigationUri(screenKey: String?): String {
          // A null key gives an empty string rather than a bare prefix.
          return if (screenKey != null) {
            "android-app://androidx.navigation/$screenKey"
          } else ""
        }

        @JvmStatic()
        public fun serializeBundles(token: Long, bundles: ImmutableSizedList<*>): ByteArray {
          var extractor = BundleMapper(8)
          var list = ArrayList<Bundle>(bundles.size)
          var iterator = bundles.iterator()
          while (iterator.hasNext()) {
            list.add(extractor.apply(iterator.next()) as Bundle)
          }
          var bundle = Bundle()
          bundle.putParcelableArrayList("c", list)
          bundle.putLong("d", token)
          val parcel = Parcel.obtain()
          parcel.writeBundle(bundle)
          // marshall copies the bytes out, so the returned array stays valid after the parcel is
          // recycled on the next line.
          var bs = parcel.marshall()
          parcel.recycle()
          return bs
        }

        @JvmStatic()
        public fun resolveResourceName(context: Context, resId: Int): String {
          // Ids at or below 0x00FFFFFF have a zero package byte and are not looked up. Negative
          // ids, whose top bit is set, also fall through to the numeric form.
          return if (resId > 0x00FFFFFF) {
            try {
              context.resources.getResourceName(resId)
            } catch (e: Resources.NotFoundException) {
              resId.toString()
            }
          } else {
            resId.toString()
          }
        }

        // Returns a back-off delay in milliseconds, or -Long.MAX_VALUE when the error must not be retried.
        @JvmStatic()
        public fun getRetryDelay(info: LoadResult): Long {
          var cause: Throwable? = info.exception as IOException?
          if (cause !is NetworkException
            && cause !is FileNotFoundException
            && cause !is ParserException
            && cause !is DecoderException) {
            // The whole cause chain is walked, so an HttpException with reason 2008 wrapped at any
            // depth still stops retries.
            while (cause != null) {
            	if (cause is HttpException && cause.reason == 2008) {
                return -Long.MAX_VALUE
            	}
              cause = cause.cause
            }
            // The delay grows by one second per earlier error and is capped at five seconds:
            // errorCount 1 gives 0, 3 gives 2000, and 9 gives 5000.
            return min((info.errorCount - 1) * 1000, 5000).toLong()
          } else {
          	return -Long.MAX_VALUE
          }
        }

        @JvmStatic()
        public fun buildTriggerName(tableName: String, triggerType: String): String {
          // The backticks make the result a quoted SQL identifier: "user" and "INSERT" give
          // `room_table_modification_trigger_user_INSERT`.
          return "`room_table_modification_trigger_${tableName}_${triggerType}`"
        }

        @JvmStatic()
        public fun createBuffer(maxSize: Int): BufferPool {
          // The size is clamped to [4096, 1048576]: 100 gives 4096, and 2,000,000 gives 1,048,576.
          return BufferPool(ByteArrayAdapter(), minOf(1048576, maxOf(4096, maxSize)))
        }

        // Binds the arguments with 1-based indices, in the order they are given.
        @JvmStatic()
        public fun bindStatementArgs(statement: StatementBinder, bindArgs: Array<Any?>?) {
          if (bindArgs == null) return
          var index = 0
          val length = bindArgs.size
          while (index < length) {
            val element = bindArgs[index]
            // The index is advanced before binding, so the first argument is bound at 1.
            index++
            if (element == null) {
              statement.bindNull(index)
            } else if (element is ByteArray) {
              statement.bindBlob(element, index)
            } else when (element) {
              is Float -> statement.bindDouble(element.toDouble(), index)
              is Double -> statement.bindDouble(element, index)
              is Long -> statement.bindLong(element, index)
              is Int -> statement.bindLong(element.toLong(), index)
              is Short -> statement.bindLong(element.toLong(), index)
              is Byte -> statement.bindLong(element.toLong(), index)
              is String -> statement.bindString(index, element)
              is Boolean -> statement.bindLong(if (element) 1L else 0L, index)
              else -> throw IllegalArgumentException("Cannot bind " + element + " at index " + index + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
            }
          }
        }

        @JvmStatic()
        public fun isEndToEndHeader(header: String): Boolean {
          return !"Connection".equals(header, true) && !"Keep-Alive".equals(header, true) && !"Proxy-Authenticate".equals(header, true) && !"Proxy-Authorization".equals(header, true) && !"TE".equals(header, true) && !"Trailers".equals(header, true) && !"Transfer-Encoding".equals(header, true) && !"Upgrade".equals(header, true)
        }

        // Runs all collected clean-up jobs; the first failure is thrown with later ones suppressed.
        @JvmStatic()
        public suspend fun invokeChainSuspending(appUtils: AppUtils, ids: List<*>, chainRunner: ChainRunner) {
          val jobs = ArrayList<suspend () -> Unit>()
          val listRequest = ListRequestBlock(ids, jobs, null)
          // The runner fills jobs during this call; the list is only iterated after it returns.
          chainRunner.updateData(listRequest)
          var failure: Throwable? = null
          val iterator = jobs.iterator()
          // Every job runs even after an earlier one has failed.
          while (iterator.hasNext()) {
            try {
              iterator.next().invoke()
            } catch (t: Throwable) {
              if (failure == null) {
                failure = t
              } else {
                failure.addSuppressed(t)
              }
            }
          }
          failure?.let { throw it }
        }
      }

    override fun put(request: Request, target: Target) {
    }

    override fun accept(value: Any?) {
      value as ControlEvent
    }

    override fun getCodecInfoAt(position: Int): MediaCodecInfo {
      return MediaCodecList.getCodecInfoAt(position)
    }

    override fun getEndProgress(): Float {
      return 1.0f
    }

    override fun isFeatureRequired(feature: String?, codecCap: MediaCodecInfo.CodecCapabilities?): Boolean {
      return false
    }

    override fun start() {
    }

    override fun handleCorruption(ex: CorruptionException): Any? {
    	throw ex
    }

    override fun encode(data: Any?, file: File, options: Options): Boolean {
    var result: Boolean
    try {
      ByteBufferUtils.write(data as ByteBuffer, file)
      result = true
    } catch (e: IOException) {
      result = false
      // The failure is logged only when DEBUG (3) is loggable for the tag; either way the method
      // returns false and never throws on IOException.
      if (Log.isLoggable("ByteBufferEncoder", 3)) {
        Log.d("ByteBufferEncoder", "Failed to write data", e)
      }
    }
    return result
  }

  override fun isCached(progress: Float): Boolean {
    	throw IllegalStateException("not implemented")
    }

    override fun stop() {
    }

    override fun isEmpty(): Boolean {
      return true
    }

    override fun getCodecCount(): Int {
      return MediaCodecList.getCodecCount()
    }

    override fun getStartProgress(): Float {
      return 0.0f
    }

    override fun get(request: Request): File? {
      return null
    }

    override fun getCurrentSource(): FallbackSource {
    	throw IllegalStateException("not implemented")
    }

    override fun isChanged(progress: Float): Boolean {
      return false
    }

    override fun onUncaughtError(throwable: Throwable) {
    throw RuntimeException("Request threw uncaught throwable", throwable)
    }

    override fun isFeatureSupported(feature: String?, mimeType: String?, codecCap: MediaCodecInfo.CodecCapabilities?): Boolean {
      // Only secure playback of video/avc is reported as supported; every other feature and type
      // gives false.
      return ("secure-playback" == feature) && "video/avc" == mimeType
    }

    override fun isSecureDecoderExplicit(): Boolean {
      return false
    }

    override fun onScroll(view: NestedScrollView) {
    }

    override fun release() {
    }

    override fun create(container: ComponentContainer): Any? {
      return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    // Maps ASSERT (7) to ERROR (6) and every other priority to DEBUG (3).
    public fun toLogPriority(priority: Int): Int {
      if (priority == 7) {
        return 6
      }
      return 3
    }

    public fun reset() {
    }

    public fun log(message: String) {
      TlsLogger.log(TlsLogger.instance, message, 0, 6)
    }

    public fun clear() {
    }

}
