/*
 * Step that reports how a web page load ended. If the state holds any recorded errors, it sends
 * the first error's URL and description as an OnWebPageError; otherwise it sends OnWebPageLoaded
 * with the retry flag. invoke builds a fresh copy through s and runs u on that copy, so each run
 * works on its own instance.
 */
package app.legal.popup;

import android.net.Uri;
import android.webkit.WebResourceError;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui7.WebViewError;
import app.ui7.WebContentState;

import app.ui.webpage.OnWebPageError;
import app.ui.webpage.OnWebPageLoaded;

/**
 * Функция проверки ошибки загрузки веб-страницы и передачи результата в компонент.
 *
 * @property state состояние контента веб-страницы.
 * @property onResult функция возвращения результата в компонент.
 */
public final class WebErrorLoader extends cn.i_2 implements Function2 {
    public final WebContentState state;
    public final Function1 onResult;
    /**
     * Passed unchanged into OnWebPageLoaded when no error was recorded.
     */
    public final boolean retry;

    public WebErrorLoader( final WebContentState state, final Function1 onResult,
                    final boolean retry, final an.c_2 completion ) {
        super(2, completion);
        this.state = state;
        this.onResult = onResult;
        this.retry = retry;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object suspendMark = ((WebErrorLoader) s(p1, (an.c_2) p2)).u(Unit.INSTANCE);
        return suspendMark;
    }

    @Override
    public final an.c_2 s(Object value, an.c_2 completion) {
        // The copy keeps state, onResult and retry, and binds only the new completion.
        final WebErrorLoader loader = new WebErrorLoader(this.state, this.onResult, this.retry, completion );

        return loader;
    }

    @Override
    public final Object u(Object object) {
        Object mark = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(object);
        String str3;

        // Example: with two recorded errors only the first is reported; with an empty list the
        // page counts as loaded.
        if (!this.state.scrollState.isEmpty()) {
            WebViewError error = (WebViewError) CollectionsKt.firstOrNull(this.state.scrollState);
            String toString = null;

            Uri url;
            // The URL string stays null when there is no error, no request, or a request without a
            // URL.
            if ((error != null ? error.request: null) != null) {
                if ((error != null ? error.request: null) != null) {
                    url = error.request.getUrl();
                } else {
                    url = null;
                }
                if (url != null) {
                    str3 = url.toString();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            // The description likewise stays null when the error object or its description is
            // missing.
            if(error != null) {
                WebResourceError errorView = error.error;
                if(errorView != null) {
                    CharSequence cs = errorView.getDescription();
                    if (cs != null) {
                        toString = cs.toString();
                    }
                }
            }
            OnWebPageError failure = new OnWebPageError(str3, toString);
            // Each run of u sends onResult exactly one event, either the error or the loaded
            // result.
            this.onResult.invoke(failure);
        } else {
            OnWebPageLoaded failure2 = new OnWebPageLoaded(this.retry);
            this.onResult.invoke(failure2);
        }
        return Unit.INSTANCE;
    }
}
