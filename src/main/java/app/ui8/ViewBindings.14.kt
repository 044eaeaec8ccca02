package app.ui8

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import app.compose.lambda.ReceiverBlockLambda
import app.config.ui.ScreenContent
import app.database2.DatabaseEvent
import app.fasting.events.Meal
import app.meal2.ComposableContentLambda
import app.meal2.MealScreenLambda
import app.tags.TagContentLambda
import app.theme.ChipColors
import app.ui.events.MealState
import app.ui.events.MealTag
import app.ui.spacing.Spacers
import androidx.compose.foundation.layout.rowMeasurePolicy
import app.ui.collectors.z0_2
import ui.stateupdate.q_2
import androidx.compose.ui.Modifier
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Updater
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.aspectRatio

abstract class ViewBindings {
  abstract fun onEvent(event: DatabaseEvent): Unit

  abstract fun onError(error: Throwable): Unit

  companion object {
    @JvmStatic
    fun MealList(
      mealData: Meal,
      onItemClicked: (Meal) -> Unit,
      onItemRemoveClick: (Meal) -> Unit,
      modifier: Modifier?,
      composer: Composer?,
      changed: Int,
      symbol: Int
    ) {
      val composerImpl = composer as androidx.compose.runtime.Composer
      composerImpl.startRestartGroup(-1192194635)
      // Bit 8 of symbol marks modifier as defaulted, and Modifier replaces it.
      val appliedModifier = if ((symbol and 8) != 0) Modifier else modifier
      // A meal with neither a comment nor tags gets the shorter height of 83. Any comment or tag
      // gives 124.
      val h = if (mealData.comment.length == 0 && mealData.tags.isEmpty()) 83f else 124f
      val radius = 16f
      choiceRow(
        androidx.compose.ui.draw.a_2.b(appliedModifier, l0.f_2.c(0f, radius, radius, 9)).height(Dp(h)),
        { onItemRemoveClick(mealData) },
        composableLambda(composerImpl, -1300950705, true, ReceiverBlockLambda(onItemClicked, mealData, h)),
        composerImpl,
        384,
        0
      )
      val scope = composerImpl.endRestartGroup()
      if (scope != null) {
        // The restart lambda reruns this function with the resolved modifier and with bit 1 set in
        // changed.
        scope.d = { nextComposer: Composer?, _: Int ->
          MealList(mealData, onItemClicked, onItemRemoveClick, appliedModifier,
            nextComposer, changed or 1, symbol)
        }
      }
    }

    @JvmStatic
    fun Modifier.clipToSector(sweep: Float, start: Float): Modifier {
      var ratio = 1f
      // A full circle keeps ratio 1. Otherwise each end angle maps to 50 + 50·sin(angle) on a
      // 0..100 scale, and 100 is divided by the larger one. Example: start 0, sweep 90 gives
      // max(50, 100), so ratio 1; start 180, sweep 90 gives max(50, 0), so ratio about 2. Both
      // ends at 270 degrees make the divisor 0 and the ratio infinite.
      if (sweep < 360f) {
        val startRadians = Math.toRadians(start.toDouble())
        val radius = 50.0
        ratio = 100f / Math.max(
          Math.sin(startRadians) * radius + radius,
          Math.sin(Math.toRadians((start + sweep).toDouble())) * radius + radius
        ).toFloat()
      }
      return this.aspectRatio(ratio, false)
    }

    /**
     * Inflates exactly [existing] compressed bytes from this stream into a buffer of [length] bytes.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun FileInputStream.inflateStream(existing: Int, length: Int): ByteArray {
      // The Inflater holds native memory, so end() in the finally block releases it on success and
      // on every exception.
      val inflater = Inflater()
      return try {
        val result = ByteArray(length)
        val gzipInputBuffer = ByteArray(GZIP_INPUT_BUFFER_SIZE)
        var totalInflatedBytes = 0
        var totalBytesRead = 0
        // The loop stops when the deflate stream ends, when a preset dictionary is required (none
        // is ever supplied here), or once existing bytes have been read.
        while (!inflater.finished() &&
          !inflater.needsDictionary() &&
          totalBytesRead < existing
        ) {
          val bytesRead = read(gzipInputBuffer)
          // A negative read means the stream ended before existing compressed bytes arrived. This
          // throws instead of returning a partial buffer.
          if (bytesRead < 0) {
            throw IllegalStateException(
              "Invalid zip data. " +
                "Stream ended after \$totalBytesRead bytes. " +
                "Expected $existing bytes"
            )
          }
          inflater.setInput(gzipInputBuffer, 0, bytesRead)
          // Output is written at the current offset and capped at length, so result never grows
          // past its allocated size.
          val maxBytesToRead = length - totalInflatedBytes
          try {
            totalInflatedBytes += inflater.inflate(result, totalInflatedBytes, maxBytesToRead)
          } catch (e: DataFormatException) {
            throw IllegalStateException(e.message)
          }
          totalBytesRead += bytesRead
        }

        // The compressed byte count must equal existing exactly, and the inflater must have
        // reached its end; either mismatch throws.
        if (totalBytesRead != existing) {
          throw IllegalStateException(
            "Didn't read enough bytes during decompression. " +
              "expected=$existing actual=$totalBytesRead"
          )
        }
        if (!inflater.finished()) {
          throw IllegalStateException("Inflater did not finish")
        }
        result
      } finally {
        inflater.end()
      }
    }

    @JvmStatic
    fun MealScreenContent(
      screenState: MealState,
      postEvent: (Any?) -> Unit,
      composer: Composer?,
      changed: Int
    ) {
      val composerImpl = composer as androidx.compose.runtime.Composer
      composerImpl.startRestartGroup(255994200)
      ScreenContent(
        null,
        null,
        composableLambda(composerImpl, -1041109815, true, MealScreenLambda(postEvent, changed, screenState)),
        composableLambda(composerImpl, -837012083, true, ComposableContentLambda(screenState, postEvent, changed, 4)),
        composerImpl,
        3456,
        3
      )
      val scope = composerImpl.endRestartGroup()
      if (scope != null) {
        scope.d = { nextComposer: Composer?, _: Int ->
          MealScreenContent(screenState, postEvent, nextComposer, changed or 1)
        }
      }
    }

    @JvmStatic
    suspend fun Lifecycle.awaitLifecycleStarted() {
      if (currentState.isAtLeast(STARTED)) {
        return
      }

      var observer: LifecycleObserver? = null
      try {
        // Suspend until the lifecycle is started
        suspendCancellableCoroutine<Unit> { continuation ->
          val startObserver = LifecycleEventObserver { source, _ ->
            if (source.lifecycle.currentState.isAtLeast(STARTED)) {
              // The observer keeps getting events until it is removed, so isActive stops a second
              // resume.
              if (continuation.isActive) continuation.resume(value = Unit)
            }
          }
          observer = startObserver
          // A newly added observer receives catch-up events, so a start that happened after the
          // early check still resumes here.
          addObserver(startObserver)
        }
      } finally {
        // This runs on resume and on cancellation, so the observer never outlives the wait.
        val registered = observer
        if (registered != null) {
          removeObserver(registered)
        }
      }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readLittleEndianLong(bytes: Int, stream: InputStream): Long {
      val longAsBytes = readFully(bytes, stream)
      var result: Long = 0
      for (i in 0 until bytes) {
        // Masking with 0xFF stops negative bytes from sign-extending. Example: bytes 0x34, 0x12
        // with bytes = 2 give 0x1234 = 4660. Above 8 bytes the Long shift count wraps modulo 64,
        // so only 0..8 yields a plain little-endian value.
        result += (longAsBytes[i].toLong() and 0xFF) shl (8 * i)
      }
      return result
    }

    @JvmStatic
    fun TagChip(tag: MealTag, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) {
      val composerImpl = composer as androidx.compose.runtime.Composer
      composerImpl.startRestartGroup(202819022)
      // Tag bits in mask 0xe become 4 when the composer reports a changed tag and 2 when it is
      // unchanged. A defaulted tag forces 6.
      var dirty = if ((defaults and 1) != 0) {
        changed or 6
      } else if ((changed and 0xe) == 0) {
        changed or (if (composerImpl.changed(tag)) 4 else 2)
      } else {
        changed
      }
      // Modifier bits in 0x70 get 32 when changed, 16 when not and 0x30 when defaulted. So dirty
      // and 0x5b equal to 18 (2 + 16) means neither argument changed.
      val modifierDefaulted = defaults and 2
      var chipModifier = modifier
      if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
      }
      // Skip when nothing changed and the composer allows skipping
      if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
      } else {
        if (modifierDefaulted != 0) {
          chipModifier = Modifier
        }
        Surface(
          chipModifier,
          MaterialTheme.shapes.a,
          ChipColors.background,
          0L,
          0f,
          0f,
          null,
          composableLambda(composerImpl, 855767251, true, TagContentLambda(9, tag)),
          composerImpl,
          ((dirty shr 3) and 0xe) or 0xc00180,
          120
        )
      }
      val scope = composerImpl.endRestartGroup()
      if (scope != null) {
        scope.d = { nextComposer: Composer?, _: Int ->
          TagChip(tag, chipModifier, nextComposer, changed or 1, defaults)
        }
      }
    }

    @JvmStatic
    fun discountPercent(original: Double, adjusted: Double): Int {
      // Example: original 80.0, adjusted 60.0 give 25. An adjusted value above original gives a
      // negative percent. roundToInt rounds halves up, so 12.5 becomes 13. An original of 0.0
      // gives NaN, which makes roundToInt throw, or an infinity, which clamps to an Int bound.
      val discountPercentFloat: Double = ((1 - (adjusted / original)) * 100.0)
      return discountPercentFloat.roundToInt()
    }

    @JvmStatic
    fun rememberPainter(model: Any?, composer: Composer?, changed: Int): f9.q_2 {
      val composerImpl = composer as androidx.compose.runtime.Composer
      composerImpl.startReplaceableGroup(294034054)
      val transform = f9.e_2.d
      val contentScale = b2.k_2.b
      val filterQuality = q1.g_2.c
      // Without an image loader in the composition, one is built from the current Context.
      val imageLoader = composerImpl.consume(f9.v_2.a) as e9.j_2?
      val painter = uc.w_2.O0(
        model,
        imageLoader ?: e9.a_2.a(composerImpl.consume(z0_2.b) as Context),
        transform,
        null,
        contentScale,
        filterQuality,
        composerImpl
      )
      composerImpl.endReplaceableGroup()
      return painter
    }

    @JvmStatic
    fun MealTags(
      columnScope: androidx.compose.foundation.layout.ColumnScope,
      mealData: Meal,
      modifier: Modifier?,
      composer: Composer?,
      changed: Int,
      defaults: Int
    ) {
      val composerImpl = composer as androidx.compose.runtime.Composer
      composerImpl.startRestartGroup(-143459448)
      val baseModifier = Modifier
      val rowModifier: Modifier? = if ((defaults and 2) != 0) baseModifier else modifier
      val contentChanged = (changed shr 6) and 0xe
      composerImpl.startReplaceableGroup(693286680)
      val arrangement = androidx.compose.foundation.layout.Arrangement.Start
      val alignment = androidx.compose.ui.Alignment.Top
      val measurePolicy = rowMeasurePolicy(arrangement, alignment, composerImpl, 0)
      composerImpl.startReplaceableGroup(-1323940314)
      val compositeKeyHash = composerImpl.compoundKeyHash
      val localMap = composerImpl.currentCompositionLocalMap
      val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
      val skippableUpdate = androidx.compose.ui.layout.a_2.j(rowModifier)
      val layoutChanged = ((((contentChanged shl 3) and 0x70) shl 9) and 0x1c00) or 6
      val hasApplier = composerImpl.applier is androidx.compose.runtime.Applier
      if (!hasApplier) {
        androidx.compose.runtime.invalidApplier()
      }
      composerImpl.startReusableNode()
      if (composerImpl.inserting) {
        composerImpl.createNode(constructor)
      } else {
        composerImpl.useNode()
      }
      Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
      Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
      val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
      if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
        app.util.sparse.ViewStringUtils.rememberAndSet(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
      }
      app.util.sparse.ViewStringUtils.invokeAndStartGroup((layoutChanged shr 3) and 0x70, skippableUpdate, SkippableUpdater(composerImpl), composerImpl, 2058660585)
      composerImpl.startReplaceableGroup(-513966715)
      // The first row shows at most two tags, each keyed "tag_" plus its id. Every chip, including
      // the last, is followed by a 4-unit spacer.
      for (tag in mealData.tagList().take(2)) {
        TagChip(tag, ef.g_2.E0(baseModifier, "tag_" + tag.id), composerImpl, 0, 0)
        Spacers.HorizontalSpacer(4, null, composerImpl, 6, 2)
      }
      app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, false, true, false)
      composerImpl.endReplaceableGroup()
      // Tags beyond the first two go into a second row
      if (mealData.tagList().size > 2) {
        Spacers.VerticalSpacer(4, null, composerImpl, 6, 2)
        val remainderModifier = e0.a0_2.a(columnScope, baseModifier)
        composerImpl.startReplaceableGroup(693286680)
        val remainderPolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, alignment, composerImpl, 0)
        composerImpl.startReplaceableGroup(-1323940314)
        val remainderKeyHash = composerImpl.compoundKeyHash
        val remainderLocalMap = composerImpl.currentCompositionLocalMap
        val remainderConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        val remainderUpdate = androidx.compose.ui.layout.a_2.j(remainderModifier)
        if (!hasApplier) {
          androidx.compose.runtime.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(remainderConstructor)
        } else {
          composerImpl.useNode()
        }
        Updater(composerImpl).set(remainderPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater(composerImpl).set(remainderLocalMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setRemainderKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != remainderKeyHash) {
          app.util.sparse.ViewStringUtils.rememberAndSet(remainderKeyHash, composerImpl, remainderKeyHash, setRemainderKeyHash)
        }
        app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, remainderUpdate, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        composerImpl.startReplaceableGroup(-513966380)
        // The second row starts at the third tag and passes defaults 2, so these chips get Modifier
        // and carry no tag_ key.
        for (tag in mealData.tagList().drop(2)) {
          TagChip(tag, null, composerImpl, 0, 2)
          Spacers.HorizontalSpacer(4, null, composerImpl, 6, 2)
        }
        app.util.sparse.ViewStringUtils.endFourGroups(composerImpl, false, false, true, false)
        composerImpl.endReplaceableGroup()
      }
      val scope = composerImpl.endRestartGroup()
      if (scope != null) {
        scope.d = { nextComposer: Composer?, _: Int ->
          MealTags(columnScope, mealData, rowModifier, nextComposer, changed or 1, defaults)
        }
      }
    }

    @JvmStatic
    fun checkArgument(message: String?, condition: Boolean) {
      // message may be null, and the exception then carries no message.
      if (!condition) {
        throw IllegalArgumentException(message)
      }
    }

    /**
     * Remembers a value that is restored from the saved state registry when available.
     * Calls [init] if there is no usable value, including when [inputs] changed.
     */
    @JvmStatic
    fun rememberSavedWithKeys(
      inputs: Array<Any?>,
      saver: q_2?,
      init: () -> Any?,
      composer: Composer?,
      changed: Int
    ): Any? {
      val composerImpl = composer as androidx.compose.runtime.Composer
      composerImpl.startReplaceableGroup(441892779)
      // Bit 2 of changed selects the default saver. Otherwise saver must be non-null or !! throws.
      val activeSaver: q_2 = if ((changed and 2) != 0) f1.r_2.a else saver!!
      // The composite key hash in base 36 is the registry key, so the same call site restores the
      // same entry.
      val key = composerImpl.compoundKeyHash.toString(36)
      val registry = composerImpl.consume(f1.p_2.a) as f1.m_2?
      composerImpl.startReplaceableGroup(-492369756)
      var cached = composerImpl.rememberedValue()
      if (cached === androidx.compose.runtime.Composer.Empty) {
        val restored = registry?.d(key)?.let { activeSaver.b.invoke(it) }
        cached = f1.d_2(activeSaver, registry, key, restored ?: init(), inputs)
        composerImpl.updateRememberedValue(cached)
      }
      composerImpl.endReplaceableGroup()
      val state = cached as f1.d_2
      // Inputs are compared element by element with equals. A stored null also falls through to
      // init(), so init runs on every recomposition while it returns null.
      var value = if (Arrays.equals(inputs, state.w)) state.v else null
      if (value == null) {
        value = init()
      }
      androidx.compose.runtime.SideEffect(f1.b_2(state, activeSaver, registry, key, value, inputs), composerImpl)
      composerImpl.endReplaceableGroup()
      return value
    }

    private const val GZIP_INPUT_BUFFER_SIZE: Int = 2048
  }
}
