/*
 * Holds the running Application in a static field, set in onCreate, so static helpers can reach a
 * Context. It also puts plain text on the system clipboard.
 */
package cece.shar.xingzuo;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;

/**
 * The application: a global handle for code that has no context of its own.
 */
public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
