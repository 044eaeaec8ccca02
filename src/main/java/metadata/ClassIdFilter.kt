/*
 * Flags in the shared state whether the target annotation's class ID was ever passed to `filter`;
 * it returns null for every class.
 */
package metadata

import filters.ClassFilter
import filters.FilterResult
import io.AnnotationIds
import naming.ClassId
import sources.SourceElement
import state.FilterState

internal class ClassIdFilter(val state: FilterState) : ClassFilter {
    override fun filter(classId: ClassId, source: SourceElement): FilterResult? {
        if (classId == AnnotationIds.targetAnnotation) {
            state.found = true
        }

        return null
    }

    /**
     * Leaves `state.found` untouched, so a match stays recorded across resets.
     */
    override fun reset() {

    }
}
