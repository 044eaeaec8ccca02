/*
 * Turns analytics events into crash-report breadcrumbs and adapts one untyped `obj` to many roles.
 * Each method casts `obj` to the role it needs: a crash-report receiver, a comparator, an event
 * sink, an impression screen, a feedback API, a `t_2` output or a reflective `Type`. So only the
 * methods whose cast matches the object held in `obj` can work. `setReceiver` replaces `obj`,
 * which changes which methods work from then on. The write methods do not share one argument
 * order: some take the field number first, others the value first.
 */
package analytics5

import android.os.Bundle
import app.database2.ChannelUtils
import app.feedback.api.FeedbackApi
import com.google.gson.r_2
import com.google.protobuf.b_2
import com.google.protobuf.k_2
import com.google.protobuf.t_2
import com.google.protobuf.w1_2
import construction.MapConstructor
import crashreports.Breadcrumb
import crashreports.CrashReportReceiver
import display.ImpressionScreen
import emitter.EventEmitter
import feedback.FeedbackSender
import impressions.ImpressionTimerListener
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.Comparator
import java.util.EnumMap
import json.JsonObject
import json.JsonSerializationException
import logging.CrashLogger
import sink.EventSink
import tech.torravel.fitapps_nps.data.network.request.FeedbackRequest
import ui.ListSorter

class EventAdapter(
    var obj: Any? = null,
) : EventHandler, FeedbackSender, ListSorter, ImpressionTimerListener, MapConstructor, EventEmitter {

    companion object {
        @JvmStatic
        fun formatEvent(event: String, parameters: Bundle): String {
            val innerParameters = JsonObject()
            val keys = parameters.keySet()
            keys.forEach { key ->
                innerParameters.put(parameters.get(key), key)
            }
            val eventDict = JsonObject()
            eventDict.put(event, "name")
            eventDict.put(innerParameters, "parameters")
            return eventDict.toString()
        }
    }

    override fun setReceiver(receiver: CrashReportReceiver) {
        // Overwrites whatever `obj` held before, so `logBreadcrumb` now sends to this receiver.
        this.obj = receiver
        CrashLogger.logger.info("Registered Firebase Analytics event receiver for breadcrumbs", null)
    }

    override fun apply(value: Any?): Any? {
        // Sorts the given list in place with `obj` as the comparator and returns that same list
        // instance.
        val list = value as MutableList<Any?>
        Collections.sort(list, this.obj as Comparator<Any?>)
        return list
    }

    override fun onEvent(eventName: Int, arguments: Bundle) {
        // Only event code 2 is handled and every other code is ignored; the "events" string is
        // passed on as read and may be null if the key is absent.
        if (eventName == 2) {
            (this.obj as EventSink).track(arguments.getString("events"))
        }
    }

    override fun onImpressionTimerFinish() {
        val impressionScreenLabels = obj as ImpressionScreen?
        val impressionsHelper = impressionScreenLabels!!.impressions
        val currentImpression = impressionsHelper.currentImpression
        val tracker = impressionsHelper.tracker
        // The impression is finished only when both a current impression and a tracker exist.
        if (currentImpression != null && tracker != null) {
            ChannelUtils.log("Impression timer onFinish for: ${currentImpression.content.id}")
            tracker.finishImpression()
        }
    }

    override fun logBreadcrumb(event: String, parameters: Bundle){
        // Returns quietly when no receiver is set; a non-null `obj` of another type still fails
        // the cast.
        val receiver = obj as CrashReportReceiver? ?: return
        try {
            // The "$A$:" prefix comes before the JSON text, for example "$A$:{...}".
            val data = "\$A\$:${formatEvent(event, parameters)}"
            val crashBreadcrumb = receiver.sender
            val timeDelta = System.currentTimeMillis() - crashBreadcrumb.startTime
            val crashReport = crashBreadcrumb.controller
            // The breadcrumb is queued on the worker with `offer`, stamped with the milliseconds
            // since the sender's start time.
            crashReport.worker.offer(Breadcrumb(crashReport, timeDelta, data))

        } catch (error: JsonSerializationException) {
            CrashLogger.logger.error("Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    suspend fun sendFeedback(request: FeedbackRequest): Any? =
        (this.obj as FeedbackApi).postFeedback(listOf(request)).value.unwrap()

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (this.obj as t_2).I(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: k_2) {
        (this.obj as t_2).K(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeDouble(value: Double, fieldNumber: Int) {
        (this.obj as t_2).O(value.toRawBits(), fieldNumber)
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (this.obj as t_2).Q(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (this.obj as t_2).M(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeInt64(value: Long, fieldNumber: Int) {
        (this.obj as t_2).Z(value, fieldNumber)
    }

    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        val output = this.obj as t_2
        // Uses the same call as `writeFixed32` with the float's raw bits; for example, 1.0f
        // becomes 0x3F800000.
        output.M(fieldNumber, value.toRawBits())
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, schema: w1_2, value: Any) {
        val output = this.obj as t_2
        val message = value as b_2
        // In protobuf wire format, tag type 3 opens a group and type 4 closes it, so the schema
        // writes the message body between the two tags.
        output.W(fieldNumber, 3)
        schema.i(message, output.c)
        output.W(fieldNumber, 4)
    }

    override fun construct(): Any {
        val type = obj as Type?
        if (type !is ParameterizedType) {
            throw r_2("Invalid EnumMap type: ${this.obj.toString()}")
        }

        val generic = type.actualTypeArguments[0]
        if (generic !is Class<*>) {
            throw r_2("Invalid EnumMap type: ${this.obj.toString()}")
        }

        return EnumMap<Nothing, Any>(generic as Class<Nothing>?)
    }

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (this.obj as t_2).Q(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeUInt64(value: Long, fieldNumber: Int) {
        (this.obj as t_2).Z(value, fieldNumber)
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, schema: w1_2, value: Any) {
        (this.obj as t_2).S(fieldNumber, value as b_2, schema)
    }

    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (this.obj as t_2).M(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(value: Long, fieldNumber: Int) {
        (this.obj as t_2).O(value, fieldNumber)
    }

    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (this.obj as t_2).X(
            fieldNumber,
            value shr 31 xor (value shl 1)
        )
    }

    @Throws(IOException::class)
    fun writeSInt64(value: Long, fieldNumber: Int) {
        (this.obj as t_2).Z(value shr 63 xor (value shl 1), fieldNumber)
    }

    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        (this.obj as t_2).X(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeSFixed64(value: Long, fieldNumber: Int) {
        (this.obj as t_2).O(value, fieldNumber)
    }
}
