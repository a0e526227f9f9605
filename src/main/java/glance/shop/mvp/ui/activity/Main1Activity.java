/*
 * Hosts the bottom-tab home screen, where each radio button in rg_tabs swaps the page shown in
 * fl_content. TAB_IDS and TAB_ROUTES are parallel arrays, so a checked button id is matched to an
 * index and that index picks the route. showTab hides every page already created, then either
 * shows the cached page or, on first visit, asks ARouter for the route's Fragment, caches it in
 * pages and adds it.
 */
package glance.shop.mvp.ui.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import butterknife.BindView;
import glance.shop.R;
import glance.shop.R2;

/**
 * 功能描述：主页, 底部四个标签: 首页、任务、购物车、我的
 */
@Route(path = "/app/Main1Activity")
public class Main1Activity extends BaseActivity<IPresenter> {

    /**
     * 各标签页的路由, 与底部标签的顺序一致; 没有模块注册的路由不显示页面
     */
    private static final String[] TAB_ROUTES = {"/shop/GroupBuyZoneFragment", "/user/TaskFragment",
            "/shop/ShoppingCartFragment", "/user/MyFragment"};
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_task, R.id.rb_cart, R.id.rb_my};

    @BindView(R2.id.rg_tabs)
    RadioGroup rgTabs;

    /**
     * Cache parallel to TAB_ROUTES; an entry stays null until its tab is first shown as a
     * Fragment, so a route that gives no Fragment is asked again on each selection.
     */
    private final Fragment[] pages = new Fragment[TAB_ROUTES.length];

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main1;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rgTabs.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (TAB_IDS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        // Checking the home button fires the listener set above, which loads tab 0 as the first
        // page.
        rgTabs.check(R.id.rb_home);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            if (page != null) {
                transaction.hide(page);
            }
        }
        if (pages[index] == null) {
            Object page = ARouter.getInstance().build(TAB_ROUTES[index]).navigation();
            if (page instanceof Fragment) {
                pages[index] = (Fragment) page;
                transaction.add(R.id.fl_content, pages[index]);
            }
        } else {
            transaction.show(pages[index]);
        }
        transaction.commitAllowingStateLoss();
    }
}
