/*
 * Builds, once when the object initialises, an ordered set of top-level class IDs for six JVM
 * annotation names, plus a separate class ID for the repeatable annotation.
 */
package metadata

import metadata.JvmAnnotationNames
import naming.ClassId

object AnnotationClassIds {
    val annotationNames: LinkedHashSet<ClassId>
    val repeatableAnnotation: ClassId

    init {
        // A LinkedHashSet keeps the listed order and drops any duplicate IDs.
        val annotationNames = LinkedHashSet<ClassId>()
        val list = listOf(
            JvmAnnotationNames.ANNOTATION_1,
            JvmAnnotationNames.ANNOTATION_2,
            JvmAnnotationNames.ANNOTATION_3,
            JvmAnnotationNames.ANNOTATION_4,
            JvmAnnotationNames.ANNOTATION_5,
            JvmAnnotationNames.ANNOTATION_6
        )

        list.forEach { fqName ->
            annotationNames.add(ClassId.topLevel(fqName))
        }

        this.annotationNames = annotationNames
        this.repeatableAnnotation = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
    }
}
