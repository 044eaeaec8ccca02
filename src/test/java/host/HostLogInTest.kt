package host

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// The host's device is on Wi-Fi: the app counts a network as online only with a transport (NetworkChecker), so a log-in
// with a wrong password, from the onboarding's e-mail step, shows the server's message, not the offline dialog.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostLogInTest {

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val onboarding = StartTest.ONBOARDING.trim().lines()
        val commands = onboarding.take(onboarding.indexOf("tap #btn_next") + 1) +
            listOf("tap #tv_log_in", "type nobody@example.com", "type secret123", "tap #btn_login")
        val printed = ByteArrayOutputStream()
        // Each command once the screen is ready for it (its tap's text in the topmost window, a new screen where the same
        // tap came before, an empty field), else the clock moves a second first; then until the refusal shows.
        val input = object : BufferedReader("".reader()) {
            var next = 0
            var waits = 0
            var givenOn = emptyList<String>()

            override fun readLine(): String? {
                val screen = printed.toString().substringAfterLast("\n== ").lines().filter { it.startsWith("  ") }
                val top = screen.takeLastWhile { it != "  -- over it:" }
                val command = commands.getOrNull(next) ?: return if ("toast:" in printed.toString().substringAfter("> tap #btn_login") || waits++ > 10) null else "wait 1"
                val ready = when {
                    command.startsWith("tap ") -> top.any { it.trim().substringAfter("] ") == command.substring(4) } && (command != commands.getOrNull(next - 1) || screen != givenOn)
                    command.startsWith("type ") -> top.any { it.startsWith("  [field]") && it.endsWith(": ") }
                    else -> true
                }
                if (!ready && waits++ < 20) return "wait 1"
                waits = 0
                givenOn = screen
                next++
                return command
            }
        }
        Session(input, PrintStream(printed, true)).run()
        assertTrue(printed.toString(), "toast: wrong e-mail or password" in printed.toString().substringAfter("> tap #btn_login"))
    }

    companion object {
        @ClassRule @JvmField
        val server = StartTest.server  // the backend's stand-in, which answers the log-in
    }
}
