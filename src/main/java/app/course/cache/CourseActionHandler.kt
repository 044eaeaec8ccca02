/*
 * Either publishes to the debug flow whether a remote-config value equals courseId, or adds an
 * AuthInterceptor built from courseId to an OkHttp builder; both paths return Unit.
 */
package app.course.cache

import app.debug.DebugStatus
import app.network.AuthInterceptor
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import okhttp3.OkHttpClient

// Runs one of several small actions on the given value; [kind] selects which one.
class CourseActionHandler(
    private val courseId: String?,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(v: Any?): Any = when (kind) {
        12 -> {
            val token: String = Firebase.remoteConfig.getString("debug_menu_client_auth_token")
            // A null courseId never matches, so the flow gets false.
            val matches = token == courseId
            DebugStatus.debugFlow.value = matches
            Unit
        }
        else -> {
            (v as OkHttpClient.Builder).addInterceptor(AuthInterceptor(courseId))
            Unit
        }
    }
}
