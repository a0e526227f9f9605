/*
 * Stand-in for BGABanner's BGABanner (cn.bingoogolapple:bga-banner is not served): a banner view
 * that shows one page per model. setData makes an ImageView page for each model, the Adapter
 * fills a page when it comes into view, a tap on the page goes to the Delegate with its model and
 * position, and while auto-play is on (the default) and there is more than one page the banner
 * moves to the next page every few seconds, wrapping round at the end. When tips are given, the
 * current page's tip is shown over its bottom edge. Pages change without animation and there is
 * no swipe gesture or page indicator.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    private static final int AUTO_PLAY_INTERVAL_MS = 3000;

    private final List<View> mViews = new ArrayList<>();
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private boolean mAutoPlayAble = true;
    private int mCurrentPosition;
    private final TextView mTipView;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                showPage((mCurrentPosition + 1) % mViews.size());
            }
            scheduleAutoPlay();
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setBackgroundColor(0x44000000);
        mTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTipView.setSingleLine(true);
        mTipView.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        mTipView.setPadding(padding, padding / 2, padding, padding / 2);
        mTipView.setVisibility(GONE);
    }

    /** Fills each page with its model when the page is shown. */
    public void setAdapter(Adapter adapter) {
        this.mAdapter = adapter;
        if (!mViews.isEmpty()) {
            showPage(mCurrentPosition);
        }
    }

    /** Gets taps on the pages. */
    public void setDelegate(Delegate delegate) {
        this.mDelegate = delegate;
    }

    /** One ImageView page per model; tips (may be null) holds a caption per page. */
    public void setData(List<? extends Object> models, List<String> tips) {
        List<View> views = new ArrayList<>();
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setClickable(true);
                views.add(imageView);
            }
        }
        mViews.clear();
        mViews.addAll(views);
        mModels = models != null ? models : new ArrayList<>();
        mTips = tips;
        mCurrentPosition = 0;
        removeAllViews();
        if (mViews.isEmpty()) {
            stopAutoPlay();
            return;
        }
        showPage(0);
        scheduleAutoPlay();
    }

    /** Whether the banner moves on to the next page by itself. */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.mAutoPlayAble = autoPlayAble;
        if (autoPlayAble) {
            scheduleAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    @SuppressWarnings("unchecked")
    private void showPage(final int position) {
        mCurrentPosition = position;
        final View page = mViews.get(position);
        final Object model = position < mModels.size() ? mModels.get(position) : null;
        removeAllViews();
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onBannerItemClick(BGABanner.this, v, model, position);
                }
            }
        });
        if (mAdapter != null) {
            mAdapter.fillBannerItem(this, page, model, position);
        }
        String tip = mTips != null && position < mTips.size() ? mTips.get(position) : null;
        if (tip != null) {
            mTipView.setText(tip);
            mTipView.setVisibility(VISIBLE);
            LayoutParams tipParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipParams.addRule(ALIGN_PARENT_BOTTOM);
            addView(mTipView, tipParams);
        }
    }

    private void scheduleAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mViews.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mViews == null) {
            // Called from the superclass constructor, before this banner is set up.
            return;
        }
        if (visibility == VISIBLE) {
            scheduleAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
