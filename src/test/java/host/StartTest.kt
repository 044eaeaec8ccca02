package host

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.PrintStream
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
// backend's stand-in serves, whose first question is printed; then the README's walk of a new user, whose features the
// server grants once signed up, to the dashboard, where the user allows notifications, rates the survey, allows reminders and starts a fast (MainActivity's
// binding waits for the fasting service, which the dashboard starts, and the service shows the ongoing fast). One run
// in the host's own graphics mode, which gives it a sandbox of its own: the start leaves state in the JVM
// (androidx.startup's and Firebase's singletons) that no other run may see.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun freshInstallShowsTheOnboardingThenAPaidUserStartsAFast() {
        val start = "> tap Dashboard fasting start fasting\n"
        val started = Regex("== MainActivity\n(  .*\n)*  \\[button] Fasting remaining time 1[12]:")
        val ongoing = "notification: Fasting notification fasting hours [Fasting end fast]"
        val feedback = listOf(""""rating": 10""", """"message": "Quick to start"""")
        // On the way, at the e-mail step, its privacy link opens the policy in the browser (back returns), and a log-in
        // with a wrong password shows the server's message (the device is on Wi-Fi: NetworkChecker counts a network as
        // online only with a transport), then back to the e-mail step.
        val walk = ONBOARDING.trim().lines()
        val logIn = listOf("tap Email privacy policy link", "back", "tap Enter email log in", "type nobody@example.com", "type secret123", "tap Login", "back")
        val printed = run(walk.take(walk.indexOf("tap Next") + 1) + logIn + walk.drop(walk.indexOf("tap Next") + 1) + GRANT + listOf("tap Continue", "tap beginner", "tap Continue", "tap Continue", "tap Allow", "allow", "tap 10",
            "tap Nps dialog submit", "type Quick to start", "tap Nps dialog submit", "tap Nps send feedback", "tap Nps dialog submit",
            "tap Allow", "tap Dashboard fasting start fasting")) {
            started.containsMatchIn(it.substringAfter(start)) && ongoing in it.substringAfter(start) && feedback.all(call("GET", "_log").second::contains)
        }
        // The flow's first screen, ob_goal, is the goal question.
        assertTrue(printed, Regex("== OnboardingActivity\n(  .*\n)*  Goal title\n").containsMatchIn(printed.substringBefore("> tap Goal")))
        assertTrue(printed, "(the browser opens https://legal.app.example/page/privacy-policy" in printed.substringAfter("> tap Email privacy policy link").substringBefore("> back"))
        assertTrue(printed, "toast: wrong e-mail or password" in printed.substringAfter("> tap Login").substringBefore("> back"))
        assertTrue(printed, started.containsMatchIn(printed.substringAfter(start)))
        assertTrue(printed, ongoing in printed.substringAfter(start))
        val log = call("GET", "_log").second
        assertTrue(log, feedback.all(log::contains))  // the survey's score and message reached the server
    }

    // The host's run with these commands, each given once the screen is ready for it (a tap's text shown in the topmost
    // window, a new screen where the same tap came before; an empty field to type into; a permission asked), else the
    // clock moves a second first; then, once the run shows what `done` looks for, it ends. GRANT: the server's test call
    // grants the signed-up user all features (once the sign-up has made the user). What the host printed.
    private fun run(commands: List<String>, done: (String) -> Boolean): String {
        val printed = ByteArrayOutputStream()
        val input = object : BufferedReader("".reader()) {
            var next = 0
            var waits = 0
            var givenOn = emptyList<String>()

            override fun readLine(): String? {
                val shown = printed.toString()
                val screen = shown.substringAfterLast("\n== ").lines().filter { it.startsWith("  ") }
                val top = screen.takeLastWhile { it != "  -- over it:" }  // the topmost window's
                val command = commands.getOrNull(next)
                val ready = when {
                    command == null -> done(shown.substringAfter("> ${commands.last()}\n"))
                    command == GRANT -> call("POST", "_test/features", """{"email": "ann@example.com", "features": ["all_features"]}""").first == 200
                    command.startsWith("tap ") -> top.any { it.trim().substringAfter("] ").equals(command.substring(4), true) } &&
                        (command != commands.getOrNull(next - 1) || screen != givenOn)
                    command.startsWith("type ") -> top.any { it.startsWith("  [field]") && it.endsWith(": ") }
                    command == "allow" -> "\npermission asked:" in shown.substringAfterLast("\n== ")
                    else -> true
                }
                if (!ready && waits++ < 20) return "wait 1"
                waits = 0
                givenOn = screen
                next++
                return if (command == GRANT) readLine() else command
            }
        }
        Session(input, PrintStream(printed, true)).run()
        return printed.toString()
    }

    // A call to the backend's stand-in: its status and body.
    private fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
        val call = URL(System.getProperty("backend.baseUrl") + path).openConnection() as HttpURLConnection
        call.requestMethod = method
        body?.let { call.doOutput = true; call.outputStream.use { out -> out.write(it.toByteArray()) } }
        return call.responseCode to ((if (call.responseCode < 400) call.inputStream else call.errorStream)?.reader()?.readText() ?: "")
    }

    companion object {
        const val GRANT = "(grant)"

        // The README's example: a new user from the launcher through every step of the served onboarding; the sign-up
        // comes with the last step's back.
        val ONBOARDING = """
tap Goal lose weight
tap Gender male
tap Medications no
tap Continue
type 35
tap Continue
type 180
tap Continue
type 80
tap Continue
type 75
tap Continue
tap Happy weight between 1 2
tap Average
tap Slim
tap Target zones belly
tap Continue
tap Activity level lightly active
tap Fasting no
tap Fasting awareness couple things
wait 2
tap Continue
tap Diet keto
tap Meal feel normal
tap Continue
tap Continue
tap Water 2 6 glasses
tap Sleep between 7 8
tap Tags energy
tap Continue
tap Occasion vacation
tap Continue
wait 3
tap Continue
tap Continue
tap Unfortunately reason stress
tap Continue
tap Continue
tap Continue
tap Continue
tap Continue
tap Continue
wait 10
tap Continue
tap Next
type ann@example.com
tap Next
tap Sure
tap Next
type ann@example.com
tap Continue
tap Sure
tap Continue
tap Skip
tap Skip
tap Continue
tap Skip
tap Skip
tap Continue
tap Skip
tap Continue
back
"""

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
