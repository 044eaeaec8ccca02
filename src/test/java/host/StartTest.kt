package host

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.io.Reader
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// The start command's host on a fresh install: the launcher, the start screen, then the onboarding with the flow the
// backend's stand-in serves, whose first question is printed; then a paid user (the features granted on the server
// once signed up) rates the survey over the dashboard and starts a fast: MainActivity's binding waits for the fasting service, which the
// dashboard starts, and the service shows the ongoing fast. One run in the host's own graphics mode, which gives it a
// sandbox of its own: the start leaves state in the JVM (androidx.startup's and Firebase's singletons) that no other
// run may see.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun freshInstallShowsTheOnboardingThenAPaidUserStartsAFast() {
        val printed = run(listOf("tap Goal lose weight", "tap Gender male", "type 80", "tap #btn_continue", "type ann@example.com", "tap #btn_next",
            "tap #btn_sure", "tap #iv_skip", GRANT, "tap Continue", "tap beginner", "tap Notification prompt later", "tap 10", "tap Nps dialog submit", "type Quick to start",
            "tap Nps dialog submit", "tap Nps send feedback", "tap Nps dialog submit", "tap Dashboard fasting start fasting"))
        // The flow's first screen, ob_goal, is the goal question.
        assertTrue(printed, Regex("== OnboardingActivity\n(  .*\n)*  Goal title\n").containsMatchIn(printed.substringBefore("> tap Goal")))
        assertTrue(printed, Regex("> tap Dashboard fasting start fasting\n== MainActivity\n(  .*\n)*  \\[button] Fasting remaining time 15:").containsMatchIn(printed))
        assertTrue(printed, printed.contains("notification: Fasting notification fasting hours [Fasting end fast]"))
    }

    // The host's run with these commands, one a line as the host asks for them (GRANT: the server's test call grants
    // the signed-up user all features); what it printed.
    private fun run(commands: List<String>): String {
        val printed = ByteArrayOutputStream()
        val lines = commands.iterator()
        val input = object : Reader() {
            override fun read(buffer: CharArray, offset: Int, length: Int): Int {
                var line = if (lines.hasNext()) lines.next() else return -1
                if (line == GRANT) {
                    (1..30).any {  // the sign-up's call may still be on its way
                        val call = URL(System.getProperty("backend.baseUrl") + "_test/features").openConnection() as HttpURLConnection
                        call.requestMethod = "POST"
                        call.doOutput = true
                        call.outputStream.use { it.write("""{"email": "ann@example.com", "features": ["all_features"]}""".toByteArray()) }
                        call.responseCode == 200 || false.also { Thread.sleep(1_000) }
                    }
                    line = if (lines.hasNext()) lines.next() else return -1
                }
                "$line\n".toCharArray().copyInto(buffer, offset)
                return line.length + 1
            }

            override fun close() = Unit
        }
        Session(input.buffered(), PrintStream(printed, true)).run()
        return printed.toString()
    }

    companion object {
        const val GRANT = "(grant)"

        // The backend's stand-in, whose options point the app at it as the start command's JVM options do: set before
        // the test's application is made, which already makes the app's clients.
        @ClassRule @JvmField
        val server = object : ExternalResource() {
            lateinit var process: Process
            lateinit var before: Map<String, String?>

            override fun before() {
                process = ProcessBuilder("python3", "../../stubs/backend/server.py").redirectError(ProcessBuilder.Redirect.DISCARD).start()
                val options = Regex("-D(\\S+?)=(\\S+)").findAll(process.inputStream.bufferedReader().readLine()).associate { it.groupValues[1] to it.groupValues[2] }
                before = options.keys.associateWith { System.getProperty(it) }
                options.forEach { (key, value) -> System.setProperty(key, value) }
            }

            override fun after() {
                process.destroy()
                before.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
            }
        }
    }
}
