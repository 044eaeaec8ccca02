/*
 * Decodes one primitive FlagValue through the tree-decoder machinery under a single fixed tag.
 */
package app.json.internal

import jsontree.FlagJson
import jsontree.FlagValue
import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveJsonDecoder(
    json: FlagJson,
    val primitiveValue: FlagValue,
) : AbstractJsonTreeDecoder(json) {

    init {
        // Pushing the tag makes tag-based reads resolve through primitiveForTag.
        tagStack.add("primitive")
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 0

    override fun primitiveForTag(tag: String): FlagValue {
        // Uses ===, a reference comparison, so only that same string instance matches.
        return if (tag === "primitive") primitiveValue else throw IllegalArgumentException("This input can only handle primitives with 'primitive' tag")
    }

    override fun currentValue(): FlagValue = primitiveValue
}
