package host

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// The start command's host with no input on a fresh install: the launcher, the start screen, then the onboarding with
// the flow the backend's stand-in serves, whose first question is printed. In the host's own graphics mode, which
// gives it a sandbox of its own: the start leaves state in the JVM (androidx.startup's and Firebase's singletons) that
// the other tests' sandbox must not see.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun freshInstallShowsTheOnboardingsFirstQuestion() {
        val server = ProcessBuilder("python3", "../../stubs/backend/server.py").redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val options = Regex("-D(\\S+?)=(\\S+)").findAll(server.inputStream.bufferedReader().readLine()).associate { it.groupValues[1] to it.groupValues[2] }
        val before = options.keys.associateWith { System.getProperty(it) }
        val printed = ByteArrayOutputStream()
        try {
            options.forEach { (key, value) -> System.setProperty(key, value) }
            Session("".reader().buffered(), PrintStream(printed, true)).run()
        } finally {
            server.destroy()
            before.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        }
        // The flow's first screen, ob_goal, is the goal question.
        assertTrue(printed.toString(), Regex("== OnboardingActivity\n(  .*\n)*  Goal title\n").containsMatchIn(printed.toString()))
    }
}
