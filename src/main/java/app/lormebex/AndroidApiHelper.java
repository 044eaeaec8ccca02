/*
 * Each static method forwards one call to a platform translation, content-info, render-effect or
 * media-recorder API. It passes caller arguments through, or supplies a fixed key or null, and
 * keeps no state.
 */
package app.lormebex;

import android.content.ClipData;
import android.content.Context;
import android.graphics.RenderNode;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

// Wrappers for platform calls that only exist on newer API levels.
public abstract class AndroidApiHelper {

    public static void noOp() {}

    public static void setTranslationText(ViewTranslationRequest.Builder b, TranslationRequestValue v) {
        // The same "android:text" key is used when reading the response, so the two methods must
        // stay in step.
        b.setValue("android:text", v);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse r) {
        return r.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(
            AutofillId id, long virtualChildId) {
        return new ViewTranslationRequest.Builder(id, virtualChildId);
    }

    public static void clearRenderEffect(View v) {
        // Passing null removes any render effect currently set on the view.
        v.setRenderEffect(null);
    }

    public static void setContentFlags(ContentInfo.Builder b, int flags) {
        b.setFlags(flags);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setLinkUri(ContentInfo.Builder b, Uri uri) {
        b.setLinkUri(uri);
    }

    public static void clearRenderNodeEffect(RenderNode n) {
        n.setRenderEffect(null);
    }

    public static MediaRecorder createMediaRecorder(Context context) {
        // Builds a recorder bound to the given context rather than using the no-argument
        // constructor.
        return new MediaRecorder(context);
    }

    public static void setContentExtras(ContentInfo.Builder b, Bundle extras) {
        b.setExtras(extras);
    }
}
