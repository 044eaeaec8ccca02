package app.course.cache

import app.network.AuthInterceptor
import okhttp3.OkHttpClient.Builder as HttpClientBuilder

// Runs one of several small actions on the given value; [kind] selects which one.
class CourseActionHandler(
    private val courseId: String?,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Kinds above 14 use the interceptor branch; a v of the wrong type throws ClassCastException.
     */
    override fun invoke(v: Any?): Any = when (kind) {
        else -> {
            (v as HttpClientBuilder).addInterceptor(AuthInterceptor(courseId))
            Unit
        }
    }
}
