package app.shared

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.SavedStateHandle
import app.analytics.AppUtils as AnalyticsAppUtils
import app.animation.FallbackSource
import app.arrays.ByteArrayAdapter
import app.attributes.BoundKind
import app.attributes.FlexibleTypeAttr
import app.buffers.BufferPool
import app.cache3.CacheDefaults
import app.calendar.CalendarUtils
import app.collect.ImmutableSizedList
import app.components.ComponentContainer
import app.controls.ControlEvent
import app.core2.DateRange
import app.core2.EmptyLabel
import app.core2.LanguageUtils
import app.core2.ResourceText
import app.dashboard2.DashboardScreenState
import app.dashboard2.DashboardState
import app.dashboard2.MealTrackerState
import app.dashboard2.MyFastingPlanState
import app.dashboard2.PermissionEvent
import app.dashboard2.ToolbarState
import app.dashboard2.WeightWidgetState
import app.datasource.HttpException
import app.datasource.ParserException
import app.datastore.ChainRunner
import androidx.datastore.core.CorruptionException
import app.datastore.ListRequestBlock
import app.datastore.Storage
import app.decoding.Decoder
import app.deeplink.DeeplinkAction
import app.descriptors.TypeParameter
import app.entity.UserEntity
import app.enummap.UserEntityMapper
import app.fasting.model.ProfileField
import app.fasting.mvi.DataState
import app.fasting.mvi.FastingState
import feedback.FeedbackType
import app.gateway.Gateway
import app.http.Headers
import app.http.HeadersBuilder
import app.imaging.Encoder
import app.imaging.Options
import app.imaging.Request
import app.insights.InsightsTab
import app.insights3.AvailabilityType
import app.io.ByteBufferUtils
import app.journal.JournalDayOfWeek
import app.journal.JournalWeek
import app.loaders.Loader
import app.loading.LoadResult
import app.mapper.Mapper
import app.meal3.OnboardingFlow
import app.media.DecoderException
import app.network.NetworkException
import app.observers.Observer
import app.parsing.Parser
import app.playback.ViewHolderCallback
import app.recipe2.Recipe
import app.registry.Registry
import app.reporting.Reporter
import app.requests.BundleMapper
import app.resolve.DescriptorUtils
import app.scheduling.Scheduler
import app.state4.UiState
import app.story.Story
import app.sync4.DateFormats
import app.sync4.DateUtils
import app.targets.Target
import app.text.TextFactory
import app.tls.TlsLogger
import app.tracking.FlowTracker
import app.types.SimpleType
import app.types.TypeParameterEraser
import app.types.TypeProjection
import app.types.TypeSubstitutor
import app.types.TypeUsage
import app.types.Variance
import app.ui.recipes.StatementBinder
import units.UnitSystem
import app.util2.UiHelpers
import androidx.core.os.bundleOf
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import fasteasy.dailyburn.fastingtracker.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.min
import tech.torravel.fastingapp.data.network.model.UserApiModel
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.onboarding.plans.PlanOnboardingActivity

open class AppUtils : Observer, Registry, Loader, Encoder, FlowTracker, CacheDefaults, Decoder, Storage, Scheduler, Reporter, Mapper, kotlin.coroutines.h_2, Gateway, Parser, ViewHolderCallback {
    companion object {

        @JvmField
        var instance: AppUtils? = null

        @JvmField
        var fallbackInstance: AppUtils? = null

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
        public fun createUserFieldArgs(userField: ProfileField, units: UnitSystem, currentValue: Double): Bundle {
          return bundleOf(Pair("arg_user_field", userField), Pair("arg_units", units), Pair("arg_current_value", currentValue))
        }

        @JvmStatic()
        @Synchronized()
        public fun getInstance(): AppUtils {
          // The instance is created once, on first call; @Synchronized keeps concurrent first
          // calls from creating two.
          if (instance == null) {
            instance = AppUtils()
          }
          return instance!!
        }

        @JvmStatic()
        public fun createRecipeArgs(calories: Float?, mealType: String?, recipe: Recipe): Bundle {
          return bundleOf(Pair("arg_recipe", recipe), Pair("arg_meal_type", mealType), Pair("arg_calories_coefficient", calories))
        }

        @JvmStatic()
        public fun createRatingArgs(feedbackType: FeedbackType?, rating: Int, sessionNumber: Int): Bundle {
          var args = Bundle()
          args.putSerializable("type", feedbackType)
          args.putInt("rating", rating)
          // The session number is stored under the "period" key.
          args.putInt("period", sessionNumber)
          return args
        }

        @JvmStatic()
        public fun createStoryArgs(story: Story, nextStories: List<*>, openFrom: InsightsTab, streak: Int = 1, favoriteArticlesAmount: Int = 0): Bundle {
          return bundleOf(Pair("arg_block", story), Pair("arg_blocks", nextStories), Pair("arg_open_from", openFrom), Pair("arg_streak", streak), Pair("arg_favorite_articles_amount", favoriteArticlesAmount))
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
        public fun createMainIntent(context: Context, extras: Bundle?): Intent {
          val intent = Intent(context, MainActivity::class.java)
          if (extras != null) {
          	intent.putExtras(extras)
          }
          return intent
        }

        @JvmStatic()
        public fun createPlanOnboardingIntent(context: Context, flow: OnboardingFlow, launchAction: DeeplinkAction?): Intent {
          return Intent(context, PlanOnboardingActivity::class.java)
            .putExtra("extra_flow", flow)
            .putExtra("arg_launch_action", launchAction)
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
        public fun splitCommaList(input: String?): List<String>? {
          if (input != null) {
            // No trimming is done and an empty string gives one empty element: "a, b" yields "a"
            // and " b".
            var split = input.split(",")
            val list = ArrayList<String>(split.size)
            val iterator = split.iterator()
          	while (iterator.hasNext()) {
              list.add(iterator.next())
            }
            return list.toList()
          }
          return null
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
        public fun splitWords(str: String): Array<String> {
          val result = ArrayList<String>()
          for (word in str.split(' ')) {
          	// Single-character pieces and the empty pieces left by repeated spaces are dropped: "a
          	// bc  de" yields "bc" and "de".
          	if (word.length > 1) {
          		result.add(word)
          	}
          }
          return result.toTypedArray()
        }

        @JvmStatic()
        public fun buildTriggerName(tableName: String, triggerType: String): String {
          // The backticks make the result a quoted SQL identifier: "user" and "INSERT" give
          // `room_table_modification_trigger_user_INSERT`.
          return "`room_table_modification_trigger_${tableName}_${triggerType}`"
        }

        @JvmStatic()
        public fun buildCalendarWeeks(range: DateRange, availableFrom: LocalDate, availableTo: LocalDate, availableType: AvailabilityType): ArrayList<JournalWeek> {
        	val homeDates = range.toMutableList()
          val firstDayOfWeek = UiHelpers.getFirstDayOfWeek()
          // DayOfWeek.minus wraps around the week, so a MONDAY start gives SUNDAY as the last day.
          val lastDayOfWeek = firstDayOfWeek.minus(1L)
        	var start = range.first()
          // Widening to whole weeks makes every chunk below exactly seven days. A
          // Wednesday-to-Thursday range with a Monday start becomes Monday to Sunday.
          while (start.dayOfWeek != firstDayOfWeek) {
            start = start.minusDays(1)
            homeDates.add(0, start)
          }

        	var end = range.last()
          while (end.dayOfWeek != lastDayOfWeek) {
            end = end.plusDays(1)
            homeDates.add(0, end)
          }
          val newRange = DateRange(start, end)

          val chunkList = newRange.toList().chunked(7)

          val journalWeekList = ArrayList<JournalWeek>(chunkList.size)
          for (chunk in chunkList) {
            val firstDate = chunk.first()
            val journalDateList = ArrayList<JournalDayOfWeek>(chunk.size)
            for (date in chunk) {
            	val isToday = date == CalendarUtils.today()
              val enabled = when (availableType) {
                // Today is enabled in PAST and FUTURE even when the comparison with availableFrom
                // excludes it.
                AvailabilityType.PAST -> date.isBefore(availableFrom) || isToday
                AvailabilityType.FUTURE -> date.isAfter(availableFrom) || isToday
                // availableTo itself is never enabled; availableFrom is enabled, and so is every
                // date strictly between the two.
                AvailabilityType.ONLY_IN_RANGE -> (date.isAfter(availableFrom) && date.isBefore(availableTo)) || date.isEqual(availableFrom)
              }
              val epochMillis = DateUtils.toEpochMillis(date)
              val dayName = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale(LanguageUtils.currentLanguage()))
              val dayNumber = date.dayOfMonth
              journalDateList.add(JournalDayOfWeek(epochMillis, dayName, dayNumber, false, false, enabled, isToday))
            }
            // Each day is keyed by its epoch timestamp; the dates in a week are distinct, so no
            // entry is lost.
            val calendarDayMap = journalDateList.associateBy { it.dayTimestamp }
            // The week start is midnight in the system zone, so the same week gives different
            // timestamps on devices in different zones.
            val startTimestamp = firstDate.atStartOfDay()
            			.atZone(ZoneId.systemDefault())
            			.toInstant()
            			.toEpochMilli()
            journalWeekList.add(JournalWeek(calendarDayMap, false, startTimestamp))
          }

        	return journalWeekList
        }

        @JvmStatic()
        public fun buildPastCalendarWeeks(appUtils: AppUtils, range: DateRange): ArrayList<JournalWeek> {
          // With today as availableFrom, every day before today plus today is enabled; days after
          // today stay disabled.
          return buildCalendarWeeks(range, CalendarUtils.today(), range.last(), AvailabilityType.PAST)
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

        @JvmStatic()
        public fun sanitizeText(rawText: String): String {
          val stringBuilder = StringBuilder(100)
          // Locale.ROOT keeps lowercasing independent of the device language.
          val lowerCase = rawText.lowercase(Locale.ROOT)
          for (i in 0..lowerCase.lastIndex) {
            val c = lowerCase[i]
            // Only letters, digits and spaces survive: "Hello, World!" becomes "hello world".
            if ((Character.isLetterOrDigit(c) || c == ' ')) {
              stringBuilder.append(c)
            }
          }
          return stringBuilder.toString()
        }

        @JvmStatic()
        public fun joinWithCommas(strings: List<*>?): String? {
          // A null list, an empty list or a list joining to an empty string all give null.
          return strings?.joinToString(",") { it.toString() }?.takeIf { !it.isNullOrEmpty() }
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

    public fun combineStates(state1: UiState, state2: UiState, state3: UiState, state4: UiState, state5: UiState): DashboardScreenState {
      // Each state must be of the listed type, or the cast throws ClassCastException.
      state1 as DashboardState
      state2 as PermissionEvent
      state3 as MealTrackerState
      state4 as MyFastingPlanState
      state5 as FastingState
      val dataState = state5 as? DataState
      val isFasting = dataState?.isFasting
      val currentDurationString = TextFactory.resourceText(R.string.format_hour_without_space, state4.fastingPlanWindow.toString())
      var nextTimerTitleStringRes: ResourceText? = TextFactory.resourceText(if (isFasting == true) {
        R.string.dashboard_title_fasting
      } else {
        R.string.dashboard_title_eating
      })
      // When the fasting state is not a DataState, no title is chosen and the toolbar shows
      // EmptyLabel.
      if (isFasting == null) {
        nextTimerTitleStringRes = null
      }
      val emptyLabel: ResourceText = EmptyLabel
      // A negative plan window shows EmptyLabel in place of the duration.
      val fastingPhaseStringRes = if (state4.fastingPlanWindow >= 0) currentDurationString else null
      return DashboardScreenState(WeightWidgetState(state1.currentWeightValue, state1.currentWeightResId), state1.insightsState, state1.scrollToPosition, state5, state1.hydrationData, state2, state1.libraryState, state3, state4, state1.reminderPermissionState, ToolbarState(nextTimerTitleStringRes ?: emptyLabel, fastingPhaseStringRes ?: emptyLabel), state1.showProductBundlingWf, state1.showFastingChallengeBanner, state1.prompt)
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

    override fun mapList(list: List<*>): List<*> {
      return AnalyticsAppUtils.mapEach(this, list)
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

    override fun map(from: Any?): Any? {
      return UserEntityMapper().map(from as UserApiModel)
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
