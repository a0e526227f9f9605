/*
 * Stand-in for the old support library's ActivityCompat (com.android.support:support-v4 is not
 * served). ARouter 1.5.2 was compiled against it and starts every activity through these two
 * members; they hand on to AndroidX, as the jetifier would have rewritten them.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
