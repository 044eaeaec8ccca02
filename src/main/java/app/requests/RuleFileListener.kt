/*
 * Loads model weights from a file and, if that works, starts fetching a rule file for each task in
 * its list. onFile reads a little-endian length, a JSON header of tensor shapes and the float data
 * that follows, renames tensors through RuleModel.keyMapping, builds a RuleModel and hands it to
 * one TaskCallback per task. Any step that fails, or that CrashGuard has disabled, leaves the
 * model null and nothing is fetched. invoke passes the same task list to a playback listener.
 */
package app.requests

import callbacks.TaskCallback
import downloads.FileFetcher
import files.FileListener
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import json.JsonList
import json.JsonTree
import kotlin.text.Charsets
import media.PlaybackListener
import models.ModelTask
import models.RuleModel
import models.WeightTensor
import models.WeightsParser
import platform.ListenerEvent
import safety.CrashGuard

/**
 * Cast to ModelTask entries in onFile, and passed unchanged to listeners in invoke.
 */
class RuleFileListener(val slaves: List<*>) : ListenerEvent, FileListener {
    /**
     * Reads a file made of a little-endian length, a JSON header of tensor shapes and the
     * little-endian float data, then starts fetching the rules of every task.
     */
    override fun onFile(file: File) {
        val poses = slaves
        val keyMapping = RuleModel.keyMapping
        // Skipped when CrashGuard has WeightsParser disabled; ordinary exceptions give null
        // silently, while other throwables are first reported to CrashGuard.
        val weights: HashMap<String, WeightTensor>? = if (!CrashGuard.isDisabled(WeightsParser::class.java)) {
            try {
                try {
                    run parse@{
                        val stream: InputStream = FileInputStream(file)
                        val bytes = stream.use { input ->
                            val size = input.available()
                            val dataStream = DataInputStream(input)
                            val buffer = ByteArray(size)
                            dataStream.readFully(buffer)
                            dataStream.close()
                            buffer
                        }
                        val available = bytes.size
                        // The first four bytes give the JSON length, and data starts right after
                        // the JSON; a length of 20 puts the first tensor at byte 24.
                        if (available >= 4) {
                            val header = ByteBuffer.wrap(bytes, 0, 4)
                            header.order(ByteOrder.LITTLE_ENDIAN)
                            val jsonLength = header.int
                            var offset = jsonLength + 4
                            if (available >= offset) {
                                val json = JsonTree(String(bytes, 4, jsonLength, Charsets.UTF_8))
                                val members = json.members
                                // An empty JSON object gives null keys, so the non-null assertion
                                // throws and the whole parse yields null.
                                val keys: JsonList? = if (members.isEmpty()) null else JsonList(members.keys)
                                val size = keys!!.items.size
                                val names = arrayOfNulls<String>(size)
                                for (index in 0 until size) {
                                    names[index] = keys.getString(index)
                                }
                                // Tensor data is read in sorted name order, so the file must store
                                // the tensors in that order.
                                if (size > 1) {
                                    Arrays.sort(names)
                                }
                                val parsed = HashMap<String, WeightTensor>()
                                for (index in 0 until size) {
                                    val name = names[index] ?: continue
                                    val shapeArray = json.getArray(name)
                                    val rank = shapeArray.items.size
                                    val shape = IntArray(rank)
                                    // The element count is the product of the dimensions; shape
                                    // [2, 3] gives 6 floats, or 24 bytes.
                                    var count = 1
                                    for (dim in 0 until rank) {
                                        shape[dim] = shapeArray.getInt(dim)
                                        count *= shape[dim]
                                    }
                                    val byteCount = count * 4
                                    val end = offset + byteCount
                                    // One truncated tensor discards every tensor parsed so far.
                                    if (end > available) {
                                        return@parse null
                                    }
                                    val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                    data.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = WeightTensor(shape)
                                    data.asFloatBuffer().get(tensor.data, 0, count)
                                    parsed[name] = tensor
                                    offset = end
                                }
                                return@parse parsed
                            }
                        }
                        null
                    }
                } catch (e: Exception) {
                    // an unreadable file yields no weights
                    null
                }
            } catch (e: Throwable) {
                CrashGuard.handle(WeightsParser::class.java, e)
                null
            }
        } else {
            null
        }

        // Keys with no mapping entry keep their name, and a mapping entry whose value is null
        // makes the whole result null.
        val renamed: HashMap<String, WeightTensor>? = run rename@{
            if (weights == null) {
                return@rename null
            }
            val result = HashMap<String, WeightTensor>()
            val currentMapping = RuleModel.keyMapping
            val mapping: Map<*, *>? = if (!CrashGuard.isDisabled(RuleModel::class.java)) {
                try {
                    RuleModel.keyMapping
                } catch (e: Throwable) {
                    CrashGuard.handle(RuleModel::class.java, e)
                    null
                }
            } else {
                null
            }
            for (entry in weights.entries) {
                var key = entry.key
                if (mapping != null && mapping.containsKey(entry.key)) {
                    key = mapping[entry.key] as String? ?: return@rename null
                }
                result[key] = entry.value
            }
            result
        }

        // A failing RuleModel constructor gives no model, and then nothing is fetched.
        val model: RuleModel? = if (renamed != null) {
            try {
                RuleModel(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        // Each task's rule is fetched under a name built from its name and version, for example
        // "a_2_rule", and every callback shares the one model.
        if (model != null) {
            @Suppress("UNCHECKED_CAST")
            (poses as List<ModelTask>).forEach { slave ->
                FileFetcher.fetch(
                    slave.ruleUri,
                    "${slave.name}_${slave.version}_rule",
                    TaskCallback(slave, 16, model)
                )
            }
        }
    }

    override fun invoke(o: Any?) {
        (o as PlaybackListener).onListChanged(slaves)
    }
}
