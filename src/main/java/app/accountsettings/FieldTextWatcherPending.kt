package app.accountsettings

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.children
import app.auth.ui.BaseResetPasswordFragment
import app.debug3.DebugMenuDialogFragment
import app.shared.AppUtils
import tech.torravel.fastingapp.ui.profile.personal.PersonalFragment
import tech.torravel.fastingapp.ui.rate_us.RateUsDialog
import app.sync4.EmailValidator
import kotlin.math.abs

/**
 * FieldTextWatcher's kinds 1-3 and the last branch, whose screens are still out of the build (moved whole from it); they
 * move back into it when those screens compile.
 */
class FieldTextWatcherPending(val type: Int, val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            1 -> {
                val viewModel = (target as PersonalFragment).viewModel
                val text = s.toString()
                // A blank name is stored as null, not as an empty string.
                viewModel.state.value = viewModel.state.value.copy(name = text.ifBlank { null })
            }
            2 -> (target as RateUsDialog).binding.buttonSubmit.isEnabled = !s.isNullOrBlank()
            3 -> {
                val fragment = target as DebugMenuDialogFragment
                val container = fragment.binding.layoutSectionsContainer
                val query = s.toString()
                if (query.isNotEmpty()) {
                    for ((key, titles) in fragment.sections) {
                        // Each section's view is found by the absolute hash code of its key; a
                        // null key uses id 0.
                        val viewSection: View = container.findViewById(abs(key?.hashCode() ?: 0))
                        // A section stays visible while one of its entries is close enough to the query
                        viewSection.visibility =
                            if (titles.any { similarity(it, query) >= 0.25 }) View.VISIBLE else View.GONE
                    }
                } else {
                    // An empty query shows every section again, including ones hidden earlier.
                    container.children.forEach { it.visibility = View.VISIBLE }
                }
            }
            else -> (target as BaseResetPasswordFragment).binding.buttonSend.isEnabled =
                EmailValidator.isValid(s.toString())
        }
    }
}

/**
 * Share of matching words between [text] and [query] (matches over the union of both word lists).
 * Two words match when their common characters make up at least 0.45 of their combined characters.
 */
private fun similarity(text: String?, query: String): Double {
    // Two blank inputs count as a full match; one blank input counts as no match.
    if ((text == null || text.isBlank()) && query.isBlank()) return 1.0
    if (text == null || text.isBlank() || query.isBlank()) return 0.0

    val words = AppUtils.splitWords(AppUtils.normalize(text))
    val queryWords = AppUtils.splitWords(AppUtils.normalize(query))
    val matched = ArrayList<String>()
    val usedQueryWords = BooleanArray(queryWords.size)
    for (word in words) {
        for (j in queryWords.indices) {
            if (usedQueryWords[j]) continue
            val queryWord = queryWords[j]
            val usedChars = BooleanArray(queryWord.length)
            var common = 0
            for (i in word.indices) {
                val ch = word.substring(i, i + 1)
                for (k in queryWord.indices) {
                    // Each query character is used once, so repeated letters count only as often
                    // as both words have them.
                    if (!usedChars[k] && ch == queryWord.substring(k, k + 1)) {
                        common++
                        usedChars[k] = true
                        break
                    }
                }
            }
            // "fast" against "fasting" has 4 common characters, and 4 / (4 + 7 - 4) ≈ 0.57 clears
            // 0.45.
            if (0.45 <= common * 1.0 / (word.length + queryWord.length - common)) {
                matched.add(word)
                usedQueryWords[j] = true
                // A matched query word is used up, so each text word pairs with at most one query
                // word.
                break
            }
        }
    }
    val size = matched.size
    // One match between two text words and one query word gives 1 / (2 + 1 - 1) = 0.5.
    return size * 1.0 / (words.size + queryWords.size - size)
}
