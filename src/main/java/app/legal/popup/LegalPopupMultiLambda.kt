/*
 * Packs four stateless behaviors into one Function1 class, chosen by kind and exposed as companion
 * singletons. Kind 0 builds a b0_2 from the theme link color, and kind 1 enables JavaScript and
 * DOM storage on a WebView. Kinds 2 and 3 are reducers that set the page state to NO_INTERNET or
 * LOADING.
 */
package app.legal.popup

import android.webkit.WebView
import app.legal.popup.state.PoliciesState
import app.ui.webpage.WebPageState
import app.theme.ThemeColors
import l2.b0_2

class LegalPopupMultiLambda(private val kind: Int) : Function1<Any, Any> {
    /**
     * input is cast separately for each kind, so the wrong type throws ClassCastException; kind 0
     * ignores input.
     */
    override fun invoke(input: Any): Any = when (kind) {
        0 -> b0_2(ThemeColors.linkColor)
        1 -> {
            val settings = (input as WebView).settings
            settings.setJavaScriptEnabled(true)
            settings.setDomStorageEnabled(true)
            Unit
        }
        2 -> (input as PoliciesState).copy(webPageState = WebPageState.NO_INTERNET)
        else -> (input as PoliciesState).copy(webPageState = WebPageState.LOADING)
    }

    companion object {
        val textStyleFactory: Function1<Any, Any> = LegalPopupMultiLambda(0)
        val webViewSetup: Function1<Any, Any> = LegalPopupMultiLambda(1)
        /**
         * Unlike LegalPopupLoadingState, these two reducers set the page state without checking
         * connectivity.
         */
        val noInternetState: Function1<Any, Any> = LegalPopupMultiLambda(2)
        val loadingState: Function1<Any, Any> = LegalPopupMultiLambda(3)
    }
}
