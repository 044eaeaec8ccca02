/*
 * Holds lists of interceptors, mappers, keyers, fetch factories and decoder factories, and maps
 * request data through the mappers. mapData walks the mappers in order, and each one whose
 * registered class accepts the current value tries to convert it. A non-null result replaces the
 * value, so later mappers see the output of earlier ones. Data that no mapper accepts or converts
 * comes back unchanged.
 */
package app.coil

import android.content.res.Resources
import android.net.Uri
import app.coil.util.UriChecks
import app.net.WebAddress
import coil.map.Mapper
import java.io.File
import java.nio.ByteBuffer

class ComponentRegistry(
    val interceptors: List<*>,
    val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
    val keyers: List<*>,
    val fetchFactories: List<*>,
    val decoderFactories: List<*>,
) {

    fun mapData(data: Any, options: o9.p_2): Any {
        var mappedData = data
        mappers.forEach { (mapper, type) ->
            if (type.isAssignableFrom(mappedData::class.java)) {
                mapper as l9.a_2
                val context = options.a
                var result: Any? = null
                // Each mapper kind converts one data type; null means it does not apply
                when (mapper.a) {
                    // Case 0 wraps the byte array without copying, so later changes to the array
                    // show through the buffer.
                    0 -> result = ByteBuffer.wrap(mappedData as ByteArray)
                    1 -> {
                        var uri = mappedData as Uri
                        // A Uri becomes a File only when it is not reserved, has no scheme or the
                        // file scheme, and has an absolute path with at least one segment; content
                        // Uris stay as they are.
                        if (!UriChecks.isReservedUri(uri)) {
                            val scheme = uri.scheme
                            if (scheme == null || scheme == "file") {
                                val path = uri.path ?: ""
                                if (path.startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                                    if (uri.scheme != null) {
                                        // The scheme is dropped so the File is built from a
                                        // path-only string.
                                        uri = uri.buildUpon().scheme(null).build()
                                    }
                                    result = File(uri.toString())
                                }
                            }
                        }
                    }
                    2 -> result = (mappedData as WebAddress).url
                    3 -> {
                        // An Int counts as a resource id only if Resources can name it; an unknown
                        // id throws NotFoundException and leaves the value unmapped.
                        val intValue = (mappedData as Number).toInt()
                        val isResource = try {
                            context.resources.getResourceEntryName(intValue) != null
                        } catch (e: Resources.NotFoundException) {
                            false
                        }
                        if (isResource) {
                            result = Uri.parse("android.resource://" + context.packageName + "/" + intValue)
                        }
                    }
                    4 -> {
                        val uri = mappedData as Uri
                        if (uri.scheme == "android.resource") {
                            val authority = uri.authority
                            if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                                val packageName = uri.authority ?: ""
                                val resources = context.packageManager.getResourcesForApplication(packageName)
                                val pathSegments = uri.pathSegments
                                val type = pathSegments[0]
                                val identifier = resources.getIdentifier(pathSegments[1], type, packageName)
                                // getIdentifier returns 0 when no such resource exists, and check
                                // then throws IllegalStateException instead of producing an
                                // unusable Uri.
                                check(identifier != 0) { "Invalid android.resource URI: $uri" }
                                result = Uri.parse("android.resource://" + packageName + "/" + identifier)
                            }
                        }
                    }
                    else -> result = Uri.parse(mappedData as String)
                }
                if (result != null) {
                    mappedData = result
                }
            }
        }
        return mappedData
    }
}
