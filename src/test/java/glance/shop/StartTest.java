/*
 * Starts the app from its manifest's launcher intent and shows that activity, then checks that
 * application setup left its singletons in place and that ARouter routes the main path to the same
 * screen.
 */
package glance.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import glance.shop.mvp.ui.activity.Main1Activity;
import io.reactivex.plugins.RxJavaPlugins;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest to the main screen, with GlobalConfiguration's work done. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainScreenAfterGlobalConfigurationRan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, so the screen is shown as it is after a real
        // launch.
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the tasks posted to the main thread during startup before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main instanceof Main1Activity);
        assertNotNull(UserCache.getInstance());
        assertNotNull(RxJavaPlugins.getErrorHandler());
        // The navigation is recorded as an activity started on the application, and the assertion
        // below reads it back.
        ARouter.getInstance().build("/app/Main1Activity").navigation();
        assertEquals(Main1Activity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
