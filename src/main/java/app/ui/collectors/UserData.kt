/*
 * Runs one of many small bodies, chosen by the integer kind, and returns what that body builds;
 * each body casts receiver to the type it expects, so a receiver of the wrong type for its kind
 * fails at that cast. invoke handles every kind. Kinds 0, 1, 13 and 14 go through runAction and
 * return Unit, and kinds 7 and 19 go through invokeBoolean. The two largest bodies are kind 12 and
 * kind 18. Kind 12 wires a navigation controller to a NavHostFragment and restores its saved state
 * and graph. Kind 18 decodes an image stream into a drawable, applying subsampling, density
 * scaling and EXIF orientation.
 */
package app.ui.collectors

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.NavHostFragment
import app.ui2.f_2
import app.ui.collectors.b1_2
import fasteasy.dailyburn.fastingtracker.R
import java.io.File
import java.util.Arrays

/**
 * Shared holder for several small lambda bodies; [kind] selects which body runs
 * and [receiver] is the object that body works on.
 */
class UserData(val kind: Int, val receiver: Any?) : kn.r_2(0),
    Function0<Any?> {
  /**
   * Any kind outside 0 to 28, including a negative one, falls to the final else branch, so the
   * kind chosen at construction must match the receiver's type.
   */
  public override fun invoke(): Any? {
    when (kind) {
      0 -> {
        runAction()
        return Unit
      }
      1 -> {
        runAction()
        return Unit
      }
      2 -> {
        val textRange = receiver as l2.b_2
        val locale = textRange.a.g.textLocale
        val text = textRange.d.d.text
        return n2.a_2(locale, text)
      }
      3 -> {
        return m2.g_2((receiver as m2.t_2).d)
      }
      4 -> {
        val inputHolder = receiver as r2.q_2
        // The non-null cast throws if the service lookup yields null.
        return inputHolder.a.context.getSystemService("input_method") as InputMethodManager
      }
      5 -> {
        val connectionHolder = receiver as r2.e0_2
        // The false argument marks the connection as not a full editor, per the Android
        // BaseInputConnection constructor.
        return BaseInputConnection(connectionHolder.a, false)
      }
      6 -> {
        val painter = receiver as v2.b_2
        // Yields null when the current value's a equals n1.f_2.c or n1.f_2.f accepts it; otherwise
        // the result comes from painter.a.b for that same a.
        return if ((painter.c.value as n1.f_2).a == n1.f_2.c || n1.f_2.f((painter.c.value as n1.f_2).a)) null
        else painter.a.b((painter.c.value as n1.f_2).a)
      }
      7 -> {
        return invokeBoolean()
      }
      8 -> {
        // A missing density is reported the way a lateinit read would be, so callers see
        // UninitializedPropertyAccessException rather than a null.
        val density = (receiver as e3.g0_2).e
            ?: throw UninitializedPropertyAccessException("lateinit property density has not been initialized")
        return e3.h0_2(density)
      }
      9 -> {
        val file: File = (receiver as o4.i0_2).a.invoke() as File
        val absolutePath: String = file.absolutePath
        // Every instance registers its file's absolute path in the shared set j under the shared
        // lock k, so a second registration of the same path throws IllegalStateException from
        // check; this branch adds paths but never removes them.
        synchronized(o4.i0_2.k) {
          val activePaths = o4.i0_2.j
          check(!activePaths.contains(absolutePath)) {
            "There are multiple DataStores active for the same " + "file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no " + "two DataStore's active on the same file (by confirming that the scope is cancelled)."
          }
          activePaths.add(absolutePath)
        }
        return file
      }
      10 -> {
        return androidx.lifecycle.q1_2.e(receiver as androidx.lifecycle.e2_2)
      }
      11 -> {
        val controller = receiver as n7.p_2
        return n7.d0_2(controller.a, controller.u)
      }
      12 -> {
        val fragment = receiver as NavHostFragment
        // check throws IllegalStateException when D() yields null, which the message ties to the
        // fragment not yet being attached.
        val context = checkNotNull(fragment.D()) {
          "NavController cannot be created before the fragment is attached"
        }
        val navController: n7.p_2 = n7.c0_2(context)
        // When the owner changes, the shared observer r is removed from the old owner through
        // w()?.c and added to the fragment's E0, so it follows the current owner instead of
        // staying on both.
        if (fragment != navController.n) {
          val oldOwner = navController.n
          val observer = navController.r
          if (oldOwner != null) {
            oldOwner.w()?.c(observer)
          }
          navController.n = fragment
          fragment.E0.a(observer)
        }
        val viewModelStore = fragment.s()
        val factory = n7.q_2.c
        // o is replaced only when it differs from the n7.q_2 fetched for this store, and replacing
        // it is refused once g holds entries, because check throws on a non-empty g.
        if (navController.o != androidx.lifecycle.c2_2(viewModelStore, factory, 0).a(n7.q_2::class.java) as n7.q_2) {
          check(navController.g.isEmpty()) {
            "ViewModelStore should be set before setGraph call"
          }
          navController.o = androidx.lifecycle.c2_2(viewModelStore, factory, 0).a(n7.q_2::class.java) as n7.q_2
        }

        val navigatorProvider = navController.u
        navigatorProvider.a(p7.d_2(fragment.p0(), fragment.C()))
        val dialogContext = fragment.p0()
        val childManager = fragment.C()
        val containerId = fragment.l0
        // An unset container id of 0 or -1 falls back to R.id.nav_host_fragment_container; for
        // example 0 gives that resource id, while 42 is used as is.
        val fragmentContainerId = if (containerId == 0 || containerId == -1)
            R.id.nav_host_fragment_container else containerId
        navController.u.a(p7.k_2(dialogContext, childManager, fragmentContainerId))
        // A null bundle means no controller state was saved under this key, and restoration is
        // skipped; setting the class loader first lets app-defined parcelables in it be read.
        val navState = fragment.I0.b.a("android-support-nav:fragment:navControllerState")
        if (navState != null) {
          navState.classLoader = context.classLoader
          navController.d = navState.getBundle("android-support-nav:controller:navigatorState")
          navController.e = navState.getParcelableArray("android-support-nav:controller:backStack")
          val backStackStateMap = navController.m
          backStackStateMap.clear()
          val backStackDestIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
          val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
          // Destination ids and back-stack ids are stored as parallel arrays and paired by
          // position, so entry i of the int array maps to entry i of the string list in l.
          if (backStackDestIds != null && backStackIds != null) {
            var index = 0
            for (destId in backStackDestIds) {
              navController.l.put(destId, backStackIds.get(index))
              index++
            }
          }
          // Each saved id names a further key, the backStackStates prefix plus the id. The
          // parcelable array under that key is rebuilt into a deque in saved order and stored in
          // m, which was cleared above so stale entries do not survive.
          val backStackStates = navState.getStringArrayList("android-support-nav:controller:backStackStates")
          if (backStackStates != null) {
            for (id in backStackStates) {
              val backStack = navState.getParcelableArray("android-support-nav:controller:backStackStates:" + id)
              if (backStack != null) {
                val deque = ArrayDeque<n7.l_2>(backStack.size)
                for (parcelable in backStack) {
                  deque.addLast(parcelable as n7.l_2)
                }

                backStackStateMap.put(id, deque)
              }
            }
          }

          navController.f = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
        }

        // Registers an f_2 holding the controller under the same key read above, pairing the save
        // side with the restore just done.
        fragment.I0.b.c("android-support-nav:fragment:navControllerState", f_2(4, navController))
        val graphIdState = fragment.I0.b.a("android-support-nav:fragment:graphId")
        if (graphIdState != null) {
          fragment.P0 = graphIdState.getInt("android-support-nav:fragment:graphId")
        }

        fragment.I0.b.c("android-support-nav:fragment:graphId", f_2(5, fragment))
        val savedGraphId = fragment.P0
        // A nonzero graph id restored from saved state takes priority over the fragment arguments
        // and is set with null start arguments. Otherwise the arguments' graphId and
        // startDestinationArgs are used, and 0 in both leaves no graph set; for example, saved 0
        // and argument 7 passes 7 through b and then s with the argument bundle.
        if (savedGraphId != 0) {
          navController.s((navController.B.value as n7.d0_2).b(savedGraphId), null)
        } else {
          val args = fragment.A
          val graphId: Int = if (args != null) args.getInt("android-support-nav:fragment:graphId") else 0
          val startDestinationArgs = if (args != null) args.getBundle("android-support-nav:fragment:startDestinationArgs") else null
          if (graphId != 0) {
            navController.s((navController.B.value as n7.d0_2).b(graphId), startDestinationArgs)
          }
        }

        return navController
      }
      13 -> {
        runAction()
        return Unit
      }
      14 -> {
        runAction()
        return Unit
      }
      15 -> {
        val worker = receiver as o.d_2
        val oneTimeTag: String = worker.e()
        return (worker.a as x7.f0_2).e(oneTimeTag)
      }
      16 -> {
        val config = receiver as c8.h_2
        val helper: SQLiteOpenHelper
        // The name is turned into an absolute path under noBackupFilesDir only when e is set and v
        // is true; otherwise e is passed unchanged, including when it is null.
        if (config.e != null && config.v) {
          val noBackupFilesDir = config.d.noBackupFilesDir
          val file = File(noBackupFilesDir, config.e)
          helper = c8.g_2(config.d, file.absolutePath, n90.b0_2(15, null), config.i, config.w)
        } else {
          helper = c8.g_2(config.d, config.e, n90.b0_2(15, null), config.i, config.w)
        }
        helper.setWriteAheadLoggingEnabled(config.B)
        return helper
      }
      17 -> {
        return (receiver as f9.q_2).f0.value as o9.k_2
      }
      18 -> {
        val decoder = receiver as g9.e_2
        val options = BitmapFactory.Options()
        val imageSource = decoder.a
        val exceptionCatchingSource = g9.b_2(imageSource.b())
        val source = dq.l0_2.O(exceptionCatchingSource)
        // The first pass decodes bounds only, filling outWidth, outHeight, outMimeType and
        // outConfig without allocating pixels; it reads through source.peek() so that the later
        // decode reads the source again.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(source.peek().I0(), null, options)
        // Errors stored in the wrapper's i are checked and rethrown after each pass, so a failed
        // read surfaces as that exception rather than as a bad or null decode.
        val boundsError = exceptionCatchingSource.i as Exception?
        if (boundsError != null) {
          throw boundsError
        }
        options.inJustDecodeBounds = false
        val mimeType: String? = options.outMimeType
        // Whether the EXIF orientation has to be read, per the decoder's orientation policy.
        val readExif: Boolean = when (decoder.d.name) {
          "RESPECT_PERFORMANCE" -> mimeType != null && g9.o_2.a.contains(mimeType)
          "IGNORE" -> false
          "RESPECT_ALL" -> true
          else -> throw xm.o_2(0)
        }
        val exifData: g9.j_2
        if (readExif) {
          val exif = b5.g_2(g9.k_2(source.peek().I0()))
          val orientation = exif.c()
          // Orientation values 2, 4, 5 and 7 mark a mirror. Combined with the angle mapping below,
          // 6 gives 90 degrees unflipped and 7 gives 90 degrees flipped, while a value not listed,
          // such as 1, gives 0 and no flip.
          val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
          val rotationDegrees = when (exif.c()) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
          }
          exifData = g9.j_2(rotationDegrees, flipped)
        } else {
          exifData = g9.j_2.c
        }

        val exifError = exceptionCatchingSource.i as Exception?
        if (exifError != null) {
          throw exifError
        }
        options.inMutable = false
        val parameters = decoder.b
        val colorSpace = parameters.c
        if (colorSpace != null) {
          options.inPreferredColorSpace = colorSpace
        }

        options.inPremultiplied = parameters.h
        var requestedConfig: Bitmap.Config? = parameters.b
        val angle: Int = exifData.b
        val isFlipped: Boolean = exifData.a
        // A flip or rotation is applied later by drawing through a Canvas into a new bitmap with
        // the decoded bitmap's config, so a null or HARDWARE config is replaced by the software
        // ARGB_8888.
        if ((isFlipped || angle > 0) && (requestedConfig == null || requestedConfig == Bitmap.Config.HARDWARE)) {
          requestedConfig = Bitmap.Config.ARGB_8888
        }

        // When g is set, JPEGs requested as ARGB_8888 drop to RGB_565, which has no alpha channel,
        // as JPEG has none.
        if (parameters.g && requestedConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
          requestedConfig = Bitmap.Config.RGB_565
        }

        // An image whose bounds pass reported RGBA_F16 keeps that config unless HARDWARE was
        // requested.
        options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && requestedConfig != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else requestedConfig
        val metadata = imageSource.a()
        val context = parameters.a
        val size = parameters.d
        // For a g9.r_2 source with size p9.h_2.c, there is no subsampling and the decoder scales
        // from the source density d to the screen density.
        if (metadata is g9.r_2 && size == p9.h_2.c) {
          options.inSampleSize = 1
          options.inScaled = true
          options.inDensity = metadata.d
          options.inTargetDensity = context.resources.displayMetrics.densityDpi
        } else {
          val sourceWidth: Int = options.outWidth
          if (sourceWidth > 0 && options.outHeight > 0) {
            val sourceHeight: Int = options.outHeight
            val rotation: Int = exifData.b
            // A 90 or 270 rotation swaps the axes, so the target is compared with the image as
            // displayed; for example, a 4000x3000 source rotated 90 is treated as 3000x4000.
            val imageWidth: Int = if (rotation != 90 && rotation != 270) sourceWidth else sourceHeight
            val imageHeight: Int = if (rotation != 90 && rotation != 270) sourceHeight else sourceWidth
            val scale = parameters.e
            val dstWidth: Int = if (size == p9.h_2.c) imageWidth else t9.g_2.e(size.a, scale)
            val dstHeight: Int = if (size == p9.h_2.c) imageHeight else t9.g_2.e(size.b, scale)
            // highestOneBit rounds each ratio down to a power of two. For example, 4000 into 1000
            // gives 4, and 3000 into 1000 gives 3, rounded to 2; branch 1 picks 2 and branch 2
            // picks 4. A ratio below 1 gives 0, which is clamped to 1 below.
            val widthInSampleSize: Int = Integer.highestOneBit(imageWidth / dstWidth)
            val heightInSampleSize: Int = Integer.highestOneBit(imageHeight / dstHeight)
            val scaleSwitchMap = g9.h_2.`$SwitchMap$p9$g_2`
            var sampleSize: Int = when (scaleSwitchMap[scale.ordinal]) {
              1 -> minOf(widthInSampleSize, heightInSampleSize)
              2 -> maxOf(widthInSampleSize, heightInSampleSize)
              else -> throw xm.o_2(0)
            }
            if (sampleSize < 1) {
              sampleSize = 1
            }

            options.inSampleSize = sampleSize
            val sampleFactor: Double = sampleSize.toDouble()
            // The remaining scale is computed from the already sampled size. With sample 2, this
            // gives 1000/(4000/2)=0.5 and 1000/(3000/2)≈0.667, and branch 1 takes the larger,
            // 0.667.
            val widthPercent: Double = dstWidth / (imageWidth / sampleFactor)
            val heightPercent: Double = dstHeight / (imageHeight / sampleFactor)
            var scaleFactor: Double = when (scaleSwitchMap[scale.ordinal]) {
              1 -> maxOf(widthPercent, heightPercent)
              2 -> minOf(widthPercent, heightPercent)
              else -> throw xm.o_2(0)
            }
            // When f is set, a factor above 1.0 is capped, so the sampled image is not enlarged
            // and inScaled stays false.
            if (parameters.f && scaleFactor > 1.0) {
              scaleFactor = 1.0
            }

            // The factor is expressed as a density ratio with Int.MAX_VALUE on one side to keep
            // precision; for 0.667, inDensity is Int.MAX_VALUE and inTargetDensity is about two
            // thirds of it.
            options.inScaled = scaleFactor != 1.0
            if (options.inScaled) {
              if (scaleFactor > 1.0) {
                options.inDensity = mn.c_2.a(Int.MAX_VALUE / scaleFactor)
                options.inTargetDensity = Int.MAX_VALUE
              } else {
                options.inDensity = Int.MAX_VALUE
                options.inTargetDensity = mn.c_2.a(Int.MAX_VALUE * scaleFactor)
              }
            }
          } else {
            // Zero or negative bounds from the first pass skip sampling and scaling entirely.
            options.inSampleSize = 1
            options.inScaled = false
          }
        }

        // The second pass reads from source itself rather than a peek, and use closes it
        // afterwards, even on failure.
        val decoded: Bitmap? = source.use { BitmapFactory.decodeStream(it.I0(), null, options) }

        val decodeError = exceptionCatchingSource.i as Exception?
        if (decodeError != null) {
          throw decodeError
        }
        // A null result with no captured error means the bytes could not be decoded as an image;
        // checkNotNull turns that into IllegalStateException.
        var bitmap: Bitmap = checkNotNull(decoded) {
          "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
        }
        bitmap.density = context.resources.displayMetrics.densityDpi
        if (isFlipped || angle > 0) {
          val matrix = Matrix()
          val pivotX: Float = bitmap.width / 2.0f
          val pivotY: Float = bitmap.height / 2.0f
          if (isFlipped) {
            matrix.postScale(-1.0f, 1.0f, pivotX, pivotY)
          }

          if (angle > 0) {
            matrix.postRotate(angle.toFloat(), pivotX, pivotY)
          }

          // Rotating about the centre moves the bounding box off the origin, so the mapped bounds
          // are translated back to 0,0. For example, a 200x100 bitmap rotated 90 degrees maps to
          // left 50 and top -50, so it is shifted by (-50, 50) into a 100x200 output.
          val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
          matrix.mapRect(rect)
          if (rect.left != 0.0f || rect.top != 0.0f) {
            matrix.postTranslate(-rect.left, -rect.top)
          }

          val rotation: Int = exifData.b
          val output: Bitmap
          if (rotation == 90 || rotation == 270) {
            output = Bitmap.createBitmap(bitmap.height, bitmap.width,
                bitmap.config ?: Bitmap.Config.ARGB_8888)
          } else {
            output = Bitmap.createBitmap(bitmap.width, bitmap.height,
                bitmap.config ?: Bitmap.Config.ARGB_8888)
          }

          Canvas(output).drawBitmap(bitmap, matrix, g9.m_2.a)
          // The decoded bitmap is recycled after it is copied, so only output may be used from
          // here on.
          bitmap.recycle()
          bitmap = output
        }
        val drawable = BitmapDrawable(context.resources, bitmap)
        // The flag is true when the decode subsampled, meaning inSampleSize is greater than 1, or
        // density-scaled, meaning inScaled is set.
        return g9.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
      }
      19 -> {
        return invokeBoolean()
      }
      20 -> {
        return l.a_2(2, receiver as ce.b_2)
      }
      21 -> {
        val layoutInfo = receiver as rl.b_2
        // Keeps the last item, in sequence order, whose o is at most the value layoutInfo.b.i
        // computes for it, or null when no item qualifies.
        val items = yp.w_2.r(((layoutInfo.a.j() as f0.y_2).g as Iterable<*>).asSequence(), rl.a_2.M)
        val iterator = yp.x_2(items)
        var lastMatch: Any? = null
        while (iterator.d.hasNext()) {
          val next = iterator.next()
          val item = next as rl.c_2
          if ((item.a as f0.z_2).o <= (layoutInfo.b.i(layoutInfo, item) as Number).toInt()) {
            lastMatch = next
          }
        }
        return lastMatch as rl.c_2?
      }
      22 -> {
        return un.w1_2.a((receiver as un.g0_2).i())
      }
      23 -> {
        return un.j0_2(receiver as un.k0_2)
      }
      24 -> {
        return un.l0_2(receiver as un.m0_2)
      }
      25 -> {
        return un.n0_2(receiver as un.o0_2)
      }
      26 -> {
        val upperBounds = (receiver as un.t1_2).d.upperBounds
        // Each upper bound of d is wrapped in un.r1_2 with a null second argument, keeping their
        // order.
        return upperBounds.map { un.r1_2(it, null) }
      }
      27 -> {
        // Per-entry hashes are summed, so the result does not depend on iteration order. Array
        // values hash by contents through Arrays.hashCode, and each entry adds its value hash xor
        // 127 times its key hash; for example, key hash 1 and value hash 0 adds 127. A null value
        // throws NullPointerException.
        var hash = 0
        for (entry in (receiver as Map<*, *>).entries) {
          val key = entry.key as String
          val value = entry.value
          val valueHash: Int = when (value) {
            is BooleanArray -> Arrays.hashCode(value)
            is CharArray -> Arrays.hashCode(value)
            is ByteArray -> Arrays.hashCode(value)
            is ShortArray -> Arrays.hashCode(value)
            is IntArray -> Arrays.hashCode(value)
            is FloatArray -> Arrays.hashCode(value)
            is LongArray -> Arrays.hashCode(value)
            is DoubleArray -> Arrays.hashCode(value)
            is Array<*> -> Arrays.hashCode(value)
            else -> value!!.hashCode()
          }

          hash += valueHash xor (key.hashCode() * 127)
        }

        return hash
      }
      28 -> {
        return ((receiver as ao.d0_2).Y(xn.r_2.h) as do_.a0_2).B
      }
      else -> {
        // The initializer in f runs once per builtins: f is cleared after it succeeds, so a later
        // call throws the AssertionError, while an initializer that throws leaves f in place.
        val builtins = receiver as zn.k_2
        val initializer = builtins.f
            ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
        val settings = initializer.invoke() as zn.i_2
        builtins.f = null
        return settings
      }
    }
  }

  /**
   * Serves kinds 7 and 19 from invoke; any kind other than 7 takes the else branch.
   */
  public fun invokeBoolean(): Boolean {
    val target = receiver
    when (kind) {
      7 -> {
        val popup = target as c3.n_2
        // True only when h finds something for the popup and popupContentSize is also set.
        return c3.n_2.h(popup) != null && popup.popupContentSize != null
      }
      else -> {
        // Passes the fixed FragmentActivity class name and the receiver's a.l to lc.i_2.r.
        return lc.i_2.r("androidx.fragment.app.FragmentActivity", (target as ua.h_2).a.l)
      }
    }
  }

  /**
   * Serves kinds 0, 1, 13 and 14 from invoke; any kind not matched, including 14, passes Unit to
   * l.n of a q7.g_2 receiver.
   */
  public fun runAction() {
    val target = receiver
    when (kind) {
      0 -> {
        (target as b1_2).b = null
      }
      // Invokes the Function0 held in d and discards its result.
      1 -> {
        ((target as kn.i0_2).d as Function0<*>).invoke()
      }
      13 -> {
        (target as dq.u_2).b(null)
      }
      else -> {
        (target as q7.g_2).l.n(Unit)
      }
    }
  }
}
