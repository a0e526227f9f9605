/*
 * Robolectric host piece: the program's start command (README). Robolectric is this program's
 * Android host here, so this runs the app as a device would: it starts the stand-in back end
 * (ShopServer), creates the application from the manifest, opens the launcher activity, lets
 * pending work finish, prints the visible text of the screen (with the popup windows shown above
 * it) and saves a PNG screenshot of it.
 * -Dtaps="text1,text2" taps the visible views with those texts one after the other and shows each
 * screen that follows; a "text=value" step types the value into the field showing that text or
 * hint, and a step "<back>" presses the device's back key.
 */
package glance.shop.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /** A step of -Dtaps that presses the device's back key instead of tapping a text. */
    private static final String BACK = "<back>";

    @Test
    public void start() throws Exception {
        System.out.println("== back end: " + Host.startServer().url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Host.launch(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        Host.openStartedActivities();
        show(0);
        String taps = System.getProperty("taps", "");
        int step = 0;
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            // "text=value" types the value into the field that shows the text (or hint)
            String text = tap.split("=", 2)[0].trim();
            if (BACK.equals(text)) {
                Host.back();
            } else if (Host.findOnScreen(text) == null) {
                System.out.println("== no visible view shows \"" + text + "\"");
                break;
            } else if (tap.contains("=")) {
                Host.type(text, tap.split("=", 2)[1].trim());
            } else {
                Host.tap(text);
            }
            Host.openStartedActivities();
            show(++step);
        }
    }

    private static void show(int step) throws IOException, InterruptedException {
        // Glide loads images on its own threads: give them a moment before the screenshot.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity activity = Host.topActivity();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen " + step + ": " + activity.getClass().getName());
        for (View window : Host.windows()) {
            print(window);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null) {
            TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            System.out.println("== last toast: " + (message == null ? "" : message.getText()));
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : Host.windows()) {
            // each window where its gravity puts it on the screen (a popup at the bottom)
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect frame = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, decor.getWidth(), decor.getHeight()), params.x, params.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File(System.getProperty("screenshots", "target/screens"), "screen-" + step + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
