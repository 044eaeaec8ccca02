package app.deleteaccount.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeCache {
    public static final ComposableLambdaImpl deleteAccountStyle;

    static {
        // Built once at class load from the shared classId 0 instance, which is the icon content.
        DeleteAccountContent content = DeleteAccountContent.INSTANCE;
        deleteAccountStyle = new ComposableLambdaImpl(-1380516483, false, content);
    }
}
