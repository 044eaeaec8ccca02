// Stand-in for androidx.emoji2.bundled.BundledEmojiCompatConfig of androidx.emoji2:emoji2-bundled (served by no
// registry): App hands it to EmojiCompat.init. It has no bundled emoji font, so its loader reports a failure and
// EmojiCompat leaves text as the platform draws it.
package androidx.emoji2.bundled;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(@NonNull Context context) {
        super(loaderCallback -> loaderCallback.onFailed(new IllegalStateException("No bundled emoji font")));
    }
}
