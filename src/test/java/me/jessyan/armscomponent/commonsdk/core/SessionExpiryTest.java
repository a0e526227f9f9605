/*
 * Sends requests through the app's CommonModel to the back end that Host starts, and checks how
 * the app reacts. A 401 answer for a saved token starts LoginActivity flagged token_overdue,
 * unless the request is excluded or the login screen is already open. An HTTP error ends in a
 * toast.
 */
package me.jessyan.armscomponent.commonsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import glance.shop.host.Host;
import glance.shop.login.LoginActivity;
import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Requests carry the saved token; a 401 answer opens the login stand-in, errors show a message. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    private Application app;
    private CommonModel model;

    @Before
    public void setUp() throws Exception {
        // Clears the saved token and the back end's state, so each test starts logged out.
        Host.startServer();
        app = RuntimeEnvironment.getApplication();
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(app);
        model = new CommonModel(component.repositoryManager());
    }

    private BaseResponse<?> call(Observable<? extends BaseResponse> request) {
        // blockingFirst waits for the answer. Main-thread work it triggered, such as opening
        // login, runs only in the idle() below.
        BaseResponse<?> response = request.blockingFirst();
        shadowOf(Looper.getMainLooper()).idle();
        return response;
    }

    @Test
    public void staleTokenOpensLoginWithTokenOverdue() {
        // No token is saved yet, so the request succeeds with status 1 and nothing is started.
        assertEquals(1, call(model.checkPassword("123456")).getStatus());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Saves a token that the back end rejects.
        SPUtils.getInstance("share_data").put("token", "stale-token");
        assertEquals(401, call(model.checkPassword("123456")).getStatus());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("token_overdue", false));
    }

    @Test
    public void excludedUrlAndOpenLoginScreenDoNotNavigate() {
        SPUtils.getInstance("share_data").put("token", "stale-token");
        // The same stale token, but this request is one the 401 handling skips: it still fails and
        // does not open login.
        assertEquals(401, call(model.checkAppUpdate()).getStatus());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the login screen already created, a further 401 must not start it a second time.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(401, call(model.checkPassword("123456")).getStatus());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void httpErrorShowsMessage() {
        // The error reaches the app's error handler through this subscriber. The idle() below lets
        // that handler's toast show.
        model.sendVerifyCode("13800000000", "register").blockingSubscribe(
                new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(app).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("服务器错误(404)", toast.getText().toString());
    }
}
