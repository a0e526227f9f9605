/*
 * Robolectric host piece: ARouter keeps its initialisation in static fields and initialises only
 * once per process, while Robolectric creates a new Application for every test in the same class
 * loader. This shadow of ARouter.init clears that state first, so that each application
 * initialises ARouter with itself, as it would in its own process.
 */
package glance.shop.host;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = ARouter.class, isInAndroidSdk = false)
public class ShadowARouter {

    @Implementation
    public static void init(Application application) throws ClassNotFoundException {
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        ReflectionHelpers.callStaticMethod(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        ReflectionHelpers.setStaticField(ARouter.class, "logger", ReflectionHelpers.getStaticField(router, "logger"));
        boolean initialised = ReflectionHelpers.callStaticMethod(router, "init",
                ClassParameter.from(Application.class, application));
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", initialised);
        if (initialised) {
            ReflectionHelpers.callStaticMethod(router, "afterInit");
        }
    }
}
