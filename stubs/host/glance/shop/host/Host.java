/*
 * Robolectric host piece: what a device does between the app's steps, for the start command
 * (AppHost) and the tests. It starts the stand-in back end, lets the main looper run until the
 * app's requests have answered, opens the activities that the app started (Robolectric only
 * records them) and, when one of them finishes, hands its result back and brings the activity
 * below to the front again; it answers the app's requests for a picture, and finds and taps views
 * by the text they show, in the top activity and in the popup windows it shows above itself.
 */
package glance.shop.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.ArmsUtils;

import glance.shop.host.server.ShopServer;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Host {

    private Host() {
    }

    /** The controllers of the activities that launch() created, that move them through their lifecycle. */
    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    /** An activity that openStartedActivities() opened: the activity that started it, with what intent and request code. */
    private static final class Opened {
        final Activity activity;
        final Activity caller;
        final Intent intent;
        final int requestCode;

        Opened(Activity activity, Activity caller, Intent intent, int requestCode) {
            this.activity = activity;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private static final List<Opened> opened = new ArrayList<>();

    /**
     * Starts the back end (once) with its seed state, and forgets any saved session token and
     * earlier activities. The device's shared storage is mounted, as on a phone (the camera's
     * pictures go there).
     */
    public static ShopServer startServer() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShopServer server = ShopServer.start();
        server.reset();
        SPUtils.getInstance("share_data").remove("token");
        opened.clear();
        return server;
    }

    /** RxJava work that has been scheduled and has not finished yet (requests, their answers). */
    private static final AtomicInteger pendingRxWork = new AtomicInteger();

    static {
        RxJavaPlugins.setScheduleHandler(work -> {
            pendingRxWork.incrementAndGet();
            return () -> {
                try {
                    work.run();
                } finally {
                    pendingRxWork.decrementAndGet();
                }
            };
        });
    }

    /**
     * Runs the main looper until no RxJava work or request is pending and nothing is left to run
     * for a while (at most about five seconds).
     */
    public static void settle() {
        OkHttpClient client = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).okHttpClient();
        long until = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = pendingRxWork.get() == 0 && client.dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Creates, starts and shows an activity for the intent, and lets its first requests answer. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /**
     * Opens the activities that the app has started since the last call, each above the top
     * activity, which is paused and stopped; returns the last one. A request for a picture goes to
     * the device's gallery or camera instead (see answerPictureRequest). Then, as a device does, an
     * opened activity that has finished goes: its result goes back to the activity that started it
     * for one, and that activity comes to the front again.
     */
    public static Activity openStartedActivities() throws ClassNotFoundException {
        Activity last = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                answerPictureRequest(next);
                continue;
            }
            Activity caller = topActivity();
            ActivityController<?> below = controllers.get(caller);
            Instrumentation instrumentation = ReflectionHelpers.callInstanceMethod(RuntimeEnvironment.getActivityThread(), "getInstrumentation");
            Object target = ReflectionHelpers.callInstanceMethod(Shadow.extract(instrumentation), "getTargetAndRequestCodeForIntent",
                    ClassParameter.from(Intent.class, next));
            int requestCode = ReflectionHelpers.getField(target, "requestCode");
            if (below != null) {
                below.pause();
            }
            last = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            if (below != null) {
                below.stop();
            }
            opened.add(new Opened(last, caller, next, requestCode));
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            Opened finished = opened.get(i);
            if (!finished.activity.isFinishing()) {
                continue;
            }
            opened.remove(i);
            ActivityController<?> top = controllers.get(finished.activity);
            ActivityController<?> below = controllers.get(finished.caller);
            top.pause();
            if (finished.requestCode >= 0) {
                shadowOf(finished.caller).receiveResult(finished.intent, shadowOf(finished.activity).getResultCode(),
                        shadowOf(finished.activity).getResultIntent());
            }
            if (below != null && !finished.caller.isFinishing()) {
                below.restart().resume();
            }
            top.stop().destroy();
            settle();
        }
        return last;
    }

    /**
     * What the gallery (ACTION_PICK) or the camera (ACTION_IMAGE_CAPTURE), which this host lacks,
     * answer to the top activity: the placeholder picture stubs/data/images/comment_1.png, picked
     * as a file, or taken into the output the app gave. Other requests that name no activity get
     * no answer.
     */
    private static void answerPictureRequest(Intent request) {
        Path picture = Paths.get("stubs/data/images/comment_1.png");
        Intent result = new Intent();
        try {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
                try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver()
                        .openOutputStream(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    Files.copy(picture, out);
                }
            } else if (Intent.ACTION_PICK.equals(request.getAction())) {
                File picked = File.createTempFile("gallery-", ".png");
                Files.copy(picture, picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
                result.setData(Uri.fromFile(picked));
            } else {
                return;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(topActivity()).receiveResult(request, Activity.RESULT_OK, result);
        settle();
    }

    public static Activity topActivity() {
        return ActivityUtils.getTopActivity();
    }

    /**
     * The windows of the top activity, bottom first: its decor view, then the shown windows above
     * it that belong to it (popup windows).
     */
    public static List<View> windows() {
        View decor = topActivity().getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        windows.add(decor);
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(Host.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (View root : ReflectionHelpers.<List<View>>getField(global, "mViews")) {
            if (root != decor && root.isShown() && root.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) root.getLayoutParams()).token == decor.getWindowToken()) {
                windows.add(root);
            }
        }
        return windows;
    }

    /** The first shown view that shows the text, in the topmost window of the top activity that has one. */
    public static View findOnScreen(String text) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the visible view of the top activity that shows the text (in the topmost window that
     * has one, as a popup covers the screen below it), and lets the app answer. As with a finger,
     * the tap goes to that view or, when it takes no clicks, to the nearest parent that does (a
     * list row around its text).
     */
    public static void tap(String text) {
        View view = findOnScreen(text);
        if (view == null) {
            throw new AssertionError("no visible view shows \"" + text + "\"");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Types the value into the visible field of the top activity that shows the text (or hint). */
    public static void type(String text, String value) {
        View view = find(topActivity().getWindow().getDecorView(), text);
        if (!(view instanceof TextView)) {
            throw new AssertionError("no visible field shows \"" + text + "\"");
        }
        ((TextView) view).setText(value);
        settle();
    }

    /** Presses the device's back key in the top activity, and lets the app answer. */
    public static void back() {
        topActivity().onBackPressed();
        settle();
    }

    /** The first shown view under root whose text, hint or content description is the text. */
    public static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || text.contentEquals(String.valueOf(((TextView) root).getHint())))
                || text.contentEquals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
