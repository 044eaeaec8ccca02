package app.dispatch3

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import builders.RecordBuilder
import clock.TimeSource
import com.google.android.gms.tasks.Task
import config.ActivationStep
import config.ConfigActivator
import configdata.ConfigContainer
import connector.Connector
import connector.ConnectorListener
import counting.CountBuilder
import cursors.CursorStep
import deferred.DeferredConnector
import droplog.DropRecorder
import encoding.PayloadFormat
import factory.InstanceFactory
import holders.ReportBuilder
import holders.ValuePair
import host.HostComponent
import inject.InstanceSource
import inject.ProviderHandler
import logging.Logs
import metrics.DropCount
import metrics.DropReason
import metrics.MetricsPeriod
import metrics.MetricsReport
import metrics.SourceDrops
import metrics.StorageUsage
import metrics.StoreTotals
import persistence.EventStore
import persistence.SavedEvent
import persistence.StoreCursorStep
import persistence.StoreFunction
import persistence.StoreLimits
import persistence.WindowStep
import priority.PriorityCodes
import scheduling.EventScheduler
import sizing.SizeBuilder
import storage.UsageHolder
import synchronization.GuardedBlock
import taskutil.TaskStep
import taskutil.TaskValues
import transport.Destination
import transport.EventRecord
import transport.PayloadData
import work.WorkScheduler
import java.util.Collections

/**
 * One class serves several roles. Which interface method is called, together with kind, decides
 * how primary, tertiary and secondary are cast. Each branch assumes the types it casts to, and a
 * mismatch throws ClassCastException.
 */
abstract class EventStoreTaskLibraryRoles(
    val primary: Any?,
    val tertiary: Any?,
    val secondary: Any?,
    val kind: Int,
) : GuardedBlock, StoreFunction, ProviderHandler, TaskStep, InstanceFactory {

    /**
     * This constructor passes tertiary into the second slot and secondary into the third, so the
     * fields keep the order primary, tertiary, secondary. Swapping them here would make every cast
     * below fail.
     */
    constructor(primary: HostComponent, secondary: HostEntry, tertiary: Runnable) : this(primary, tertiary, secondary, 0)

    override fun onTasksComplete(task: Task<*>?): Any? {
        val activator = primary as ConfigActivator
        val fetchedTask = tertiary as Task<*>
        val activeTask = secondary as Task<*>

        return if (fetchedTask.n() && fetchedTask.j() != null) {
            val fetched = fetchedTask.j() as ConfigContainer
            if (activeTask.n()) {
                val active = activeTask.j() as ConfigContainer?
                // Nothing to activate when the fetched config is the one already active.
                if (active != null && fetched.fetchTime == active.fetchTime) {
                    return TaskValues.completed(false)
                }
            }
            // The fetched config is saved first, and activation runs on the activator's executor
            // only after the save task.
            val saved = activator.activeCache.save(fetched)
            saved.g(activator.executor, ActivationStep(activator))
        } else {
            // Both paths that skip activation complete with false.
            TaskValues.completed(false)
        }
    }

    /**
     * Kind 2 inserts an event and returns its row id or -1. Kind 3 runs cleanup. Kind 4 reads
     * events into the list, and any other kind builds a MetricsReport.
     */
    override fun apply(input: Any?): Any? {
        val store = primary as EventStore
        return when (kind) {
            2 -> {
                val event = tertiary as EventRecord
                val destination = secondary as Destination
                val database = input as SQLiteDatabase

                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong()
                // Size is estimated from whole pages, for example 4096-byte pages times 250 pages
                // gives 1,024,000 bytes. Free pages still count, so this can overstate live data.
                val approximateDbSize = pageSize * pageCount
                val limits = store.limits

                // The event is dropped once the database has reached its size limit.
                if (approximateDbSize >= limits.maxStorageBytes) {
                    // The drop is recorded in its own transaction, and -1 tells storeEvent that no
                    // row was written.
                    store.inTransaction(DropRecorder(1L, event.transportName, DropReason.CACHE_FULL))
                    -1L
                } else {
                    // An existing context row is reused. Otherwise a new one is inserted with
                    // next_request_ms 0, and extras are Base64-encoded only when present.
                    val contextId =
                        EventStore.getContextId(database, destination) ?: run {
                            val values = ContentValues()
                            values.put("backend_name", destination.backendName)
                            values.put("priority", PriorityCodes.toCode(destination.priority))
                            values.put("next_request_ms", 0)
                            destination.extras?.let { values.put("extras", Base64.encodeToString(it, 0)) }
                            database.insert("transport_contexts", null, values)
                        }

                    val bytes = event.payload.bytes
                    val chunkSize = limits.maxBlobBytesPerRow
                    // A payload exactly equal to the chunk size still stays inline.
                    val inline = bytes.size <= chunkSize

                    val values = ContentValues()
                    values.put("context_id", contextId)
                    values.put("transport_name", event.transportName)
                    values.put("timestamp_ms", event.eventMillis)
                    values.put("uptime_ms", event.uptimeMillis)
                    values.put("payload_encoding", event.payload.format.name)
                    values.put("code", event.code)
                    values.put("num_attempts", 0)
                    values.put("inline", inline)
                    // Chunked events keep an empty blob here; their bytes live only in
                    // event_payloads under this event id.
                    values.put("payload", if (inline) bytes else ByteArray(0))
                    val eventId = database.insert("events", null, values)

                    // Payloads that do not fit in one row are stored as numbered chunks.
                    if (!inline) {
                        // For example, 2500 bytes with a 1000-byte chunk size gives 3 chunks
                        // covering [0,1000), [1000,2000) and [2000,2500). sequence_num starts at 1
                        // and is the order used when reading back.
                        val numChunks = Math.ceil(bytes.size.toDouble() / chunkSize).toInt()
                        (1..numChunks).forEach { sequenceNum ->
                            val startIndex = (sequenceNum - 1) * chunkSize
                            val endIndex = Math.min(sequenceNum * chunkSize, bytes.size)

                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", eventId)
                            chunkValues.put("sequence_num", sequenceNum)
                            chunkValues.put("bytes", bytes.copyOfRange(startIndex, endIndex))
                            database.insert("event_payloads", null, chunkValues)
                        }
                    }

                    Collections.unmodifiableMap(event.metadata).entries.forEach { entry ->
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", eventId)
                        // Metadata keys and values are cast to String, so a non-String entry
                        // throws during the insert.
                        metadataValues.put("name", entry.key as String)
                        metadataValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }

                    eventId
                }
            }
            3 -> {
                val statement = tertiary as String
                val query = secondary as String
                val database = input as SQLiteDatabase

                database.compileStatement(statement).execute()
                EventStore.tryWithCursor(database.rawQuery(query, null), StoreCursorStep(store, 2))
                // This delete runs after the statement and the query, so the query still sees
                // events that have reached 16 attempts.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                null
            }
            4 -> {
                val list = tertiary as MutableList<Any?>
                val destination = secondary as Destination
                val cursor = input as Cursor

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // The cursor must have these columns in this order: id, transport_name,
                    // timestamp_ms, uptime_ms, payload_encoding, payload, code, inline.
                    val inline = cursor.getInt(7) != 0
                    val builder = RecordBuilder(4)
                    builder.metadata = HashMap()
                    val string = cursor.getString(1)
                    // A null transport name aborts the whole read, so the events already collected
                    // stay in the list.
                    builder.transportName = string ?: throw NullPointerException("Null transportName")
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)

                    if (inline) {
                        builder.setPayload(
                            PayloadData(
                                cursor.getString(4)?.let { PayloadFormat(it) } ?: EventStore.DEFAULT_FORMAT,
                                cursor.getBlob(5)
                            )
                        )
                    } else {
                        // Chunked payloads are read back in sequence order.
                        builder.setPayload(
                            PayloadData(
                                cursor.getString(4)?.let { PayloadFormat(it) } ?: EventStore.DEFAULT_FORMAT,
                                EventStore.tryWithCursor(
                                    store.database().query(
                                        "event_payloads",
                                        arrayOf("bytes"),
                                        "event_id = ?",
                                        arrayOf(id.toString()),
                                        null,
                                        null,
                                        "sequence_num"
                                    ),
                                    CursorStep(10)
                                ) as ByteArray?
                            )
                        )
                    }

                    // A null code column leaves the builder's code unset instead of storing 0.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6)
                    }

                    val record = builder.build()
                    val savedEvent = SavedEvent(id, destination, record)
                    list.add(savedEvent)
                }
                null
            }
            else -> {
                val map = tertiary as MutableMap<String, MutableList<Any?>>
                val reportBuilder = secondary as ReportBuilder
                val cursor = input as Cursor

                while (cursor.moveToNext()) {
                    val string = cursor.getString(0)
                    // Codes without a matching reason are logged and counted as REASON_UNKNOWN.
                    val reason = cursor.getInt(1).let {
                        when {
                            it == DropReason.REASON_UNKNOWN.number -> DropReason.REASON_UNKNOWN
                            it == DropReason.MESSAGE_TOO_OLD.number -> DropReason.MESSAGE_TOO_OLD
                            it == DropReason.CACHE_FULL.number -> DropReason.CACHE_FULL
                            it == DropReason.PAYLOAD_TOO_BIG.number -> DropReason.PAYLOAD_TOO_BIG
                            it == DropReason.MAX_RETRIES_REACHED.number -> DropReason.MAX_RETRIES_REACHED
                            it == DropReason.INVALID_PAYLOD.number -> DropReason.INVALID_PAYLOD
                            it == DropReason.SERVER_ERROR.number -> DropReason.SERVER_ERROR
                            else -> {
                                Logs.warn(
                                    "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                    it
                                )

                                DropReason.REASON_UNKNOWN
                            }
                        }
                    }
                    val l = cursor.getLong(2)
                    if (!map.containsKey(string)) {
                        map[string] = ArrayList()
                    }
                    val countBuilder = CountBuilder(3)
                    countBuilder.reason = reason
                    countBuilder.count = l
                    // Rows are grouped by source name in first-seen order of insertion into the
                    // map. Repeated reasons for one source become separate DropCount entries.
                    map[string]!!.add(DropCount(countBuilder.count, countBuilder.reason as DropReason))
                }

                for (entry in map.entries) {
                    val pair = ValuePair(16, null)
                    pair.first = entry.key
                    pair.second = entry.value
                    // The unmodifiable list is a view over the map's list, not a copy.
                    val sourceDrops = SourceDrops(pair.first as String, Collections.unmodifiableList(pair.second as List<*>))
                    (reportBuilder.sources as MutableList<Any?>).add(sourceDrops)
                }

                val now = (store.wallClock as TimeSource).now()
                // The reporting window is computed from the current wall-clock time in its own
                // transaction.
                reportBuilder.period = store.inTransaction(WindowStep(now, 0)) as MetricsPeriod

                val usageHolder = UsageHolder(20)
                val sizeBuilder = SizeBuilder(3)
                val pageCount = store.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                sizeBuilder.currentBytes = store.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val currentBytes = sizeBuilder.currentBytes
                sizeBuilder.maxBytes = StoreLimits.DEFAULT.maxStorageBytes
                val maxBytes = sizeBuilder.maxBytes
                usageHolder.usage = StorageUsage(currentBytes, maxBytes)
                reportBuilder.totals = StoreTotals(usageHolder.usage as StorageUsage)
                reportBuilder.namespace = store.namespaceProvider.get() as String

                MetricsReport(
                    reportBuilder.period as MetricsPeriod,
                    Collections.unmodifiableList(reportBuilder.sources as List<*>),
                    reportBuilder.totals as StoreTotals,
                    reportBuilder.namespace as String
                )
            }
        }
    }

    override fun storeEvent(): Any? {
        val scheduler = primary as EventScheduler
        val destination = tertiary as Destination
        val event = secondary as EventRecord
        val store = scheduler.store as EventStore
        val tag = "TRuntime.".plus("SQLiteEventStore")
        // Level 3 is Log.DEBUG, so the message is formatted only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                String.format(
                    "Storing event with priority=%s, name=%s for destination %s",
                    destination.priority,
                    event.transportName,
                    destination.backendName
                )
            )
        }
        // The insert, size check and chunking all run in one transaction, so a failure leaves no
        // partial rows.
        val eventId = store.inTransaction(EventStoreTask(store, event, destination, 2)) as Long
        if (eventId >= 1L) {
            SavedEvent(eventId, destination, event)
        }
        (scheduler.workScheduler as WorkScheduler).schedule(destination, 1, false)
        return null
    }

    override fun attachFactory(source: InstanceSource) {
        val deferredConnector = primary as DeferredConnector
        val origin = tertiary as String
        val listener = secondary as ConnectorListener

        // Once the connector is marked UNAVAILABLE, no registration is attempted.
        if (deferredConnector.handle === DeferredConnector.UNAVAILABLE) {
            return
        }

        val handle = (source.get() as Connector).register(origin, listener)
        // The handle is published before the pending names are drained, so names added afterwards
        // can go straight to it.
        deferredConnector.handle = handle

        // Names collected before the connector became available are handed over once.
        synchronized(deferredConnector) {
            if (deferredConnector.pendingNames.isNotEmpty()) {
                handle.registerNames(deferredConnector.pendingNames)
                // A fresh set replaces the drained one so the same names are never handed over
                // twice.
                deferredConnector.pendingNames = HashSet()
            }
        }
    }
}
