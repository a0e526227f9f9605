/*
 * Stand-in for the login screen at route /login/LoginActivity (sign-in is not rebuilt here): it
 * reads token_overdue, says that the session has expired when it is set, and signs nobody in.
 */
package glance.shop.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/login/LoginActivity")
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(getIntent().getBooleanExtra("token_overdue", false)
                ? "登录已过期, 请重新登录 (此版本不提供登录)" : "此版本不提供登录");
        setContentView(message);
    }
}
