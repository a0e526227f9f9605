/*
 * Copies plain text to the system clipboard under the label "text", replacing the current primary
 * clip.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * @描述: 剪贴板
 */
public class ClipboardUtils {

    /**
     * Static helpers only; any attempt to instantiate throws.
     */
    private ClipboardUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /** 把文字放到剪贴板 */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
