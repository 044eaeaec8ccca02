// Stand-in for androidx.emoji.widget.EmojiTextView of androidx.emoji:emoji (served by no registry): the layouts
// inflate it by this name and the view bindings hold it; it is a plain AppCompatTextView (AppCompat already draws emoji
// through emoji2).
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
