/*
 * Holds reusable lambdas: one takes a map entry's FeatureStore value, the other two return their
 * argument unchanged.
 */
package app.course.cache

import app.store.FeatureStore

object CourseResultMapper {
    val ENTRY_TO_RESULT: (Map.Entry<String?, FeatureStore>) -> FeatureStore = { entry ->
        entry.value
    }

    val RESULT_IDENTITY: (FeatureStore?) -> FeatureStore? = { result ->
        result
    }

    val RESULT_CAST: (FeatureStore?) -> FeatureStore? = { obj ->
        obj
    }

}
