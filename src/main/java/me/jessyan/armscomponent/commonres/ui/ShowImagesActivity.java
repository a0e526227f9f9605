/*
 * Full-screen image viewer: start packs a title, a start position and the URL list into the
 * Intent, and initData reads them back. The images go into a horizontal RecyclerView where
 * PagerSnapHelper settles on one image per page, each loaded through ImageLoaderUtils. The
 * indicator is set once for the start position and again each time scrolling stops, from the first
 * fully visible item.
 */
package me.jessyan.armscomponent.commonres.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.R2;
import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

/**
 * @描述: 看大图: 一页一张, 左右滑动, 从点开的那张开始, 显示 "第几张/共几张"
 */
public class ShowImagesActivity extends BaseActivity<IPresenter> {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_IMAGES = "images";

    @BindView(R2.id.rv_images)
    RecyclerView rvImages;
    @BindView(R2.id.tv_indicator)
    TextView tvIndicator;

    /**
     * Read from the Intent in initData; showIndicator uses its size as the total.
     */
    private List<String> images;

    /**
     * images must not be null; it is copied into an ArrayList because the Intent extra needs that
     * type.
     */
    public static void start(Context context, String title, int position, List<String> images) {
        Intent intent = new Intent(context, ShowImagesActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(images));
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_show_images;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvImages.setLayoutManager(layoutManager);
        // Snapping makes each fling end with one image filling the view, which lets the idle
        // listener below find a whole item.
        new PagerSnapHelper().attachToRecyclerView(rvImages);
        rvImages.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.public_item_show_image, images) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.iv_image);
                ImageLoaderUtils.loadImage(mContext, item, imageView);
            }
        });
        rvImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                    // visible, which showIndicator ignores.
                    showIndicator(layoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        // A missing extra means position 0, the first image.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        layoutManager.scrollToPosition(position);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        if (position >= 0) {
            // Shows a one-based index over the total: position 2 of 5 images reads 3/5.
            tvIndicator.setText(String.format("%d/%d", position + 1, images.size()));
        }
    }
}
