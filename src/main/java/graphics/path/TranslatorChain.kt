/*
 * Holds a list of transformer entries, treated as path trimmers when transforming a Path and as
 * typed converters when looking up matches. The `type` constructor argument is ignored. Lookups
 * are synchronized on the instance, but `transform` is not.
 */
package graphics.path

import android.graphics.Path
import app.transform.TransformerEntry
import utils.PathUtils

class TranslatorChain(val translators: MutableList<TransformerEntry<*, *>>) {

    // Every type starts with an empty list.
    constructor(type: Int) : this(ArrayList())

    fun transform(path: Path) {
        val list = translators
        // Walks from the last entry to the first, so later entries are applied first.
        for (i in list.indices.reversed()) {
            val translator: PathTranslator? = list[i] as PathTranslator?
            if (translator != null && !translator.hidden) {
                // Start and end are divided by 100 and offset by 360, so start 25, end 75 and
                // offset 90 pass 0.25, 0.75 and 0.25.
                PathUtils.applyTrimPath(path, translator.start.floatValue() / 100f,
                    translator.end.floatValue() / 100f,
                    translator.offset.floatValue() / 360f)
            }
        }
    }

    @Synchronized
    fun findTranslators(
        inputClass: Class<*>,
        outputClass: Class<out Any?>,
    ): ArrayList<*> {
        val matching = ArrayList<Class<out Any?>>()
        // If the input class already fits the output, the result holds `outputClass` once;
        // otherwise it holds `outputClass` once for each entry that accepts the input and yields a
        // compatible output.
        if (outputClass.isAssignableFrom(inputClass)) {
            matching.add(outputClass)
        } else {
            for (entry in translators) {
                if (entry.inputType.isAssignableFrom(inputClass)
                    && outputClass.isAssignableFrom(entry.outputType)
                ) matching.add(outputClass)
            }
        }
        return matching
    }


}
