/*
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (com.scwang.smartrefresh:
 * SmartRefreshLayout is not served): a layout that hosts its content child (from XML or added in
 * code) and turns gestures on it into refresh and load-more requests. Pulling the content down
 * past a threshold while it is at its top calls the OnRefreshListener; pulling it up at its end,
 * or scrolling a RecyclerView to its last row, calls the OnLoadMoreListener. The content follows
 * the finger while pulled and springs back on release; no header or footer is drawn. A refresh or
 * load-more stays in progress, and no other starts, until finishRefresh or finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Only raw touch events drive pulls here; the library's SmartRefreshLayout also works as a nested
 * scrolling parent and child, so nested scrolls from its content reach it as well.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;
    /** How far (in dp) the content must be pulled for a release to start a refresh or load-more. */
    private static final int TRIGGER_DISTANCE_DP = 60;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private float mDragStartY;
    private float mDragOffset;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int mDragDirection;

    private View mScrollTarget;
    private RecyclerView mWatchedList;
    private final RecyclerView.OnScrollListener mAutoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    /**
     * Only this two-argument constructor exists here, so the layout can be inflated from XML but
     * not made from a Context alone, which the library allows.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = TRIGGER_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The flag clears at once here and nothing moves; the library also closes its header with
        // an animation.
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Likewise only the flag clears here; the library also closes its footer.
        mLoading = false;
        return this;
    }

    private void startRefresh() {
        if (mRefreshListener == null || mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mLoadMoreListener == null || mRefreshing || mLoading) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The view whose scroll position decides whether a pull starts: the content or the first scrolling view inside it. */
    private View findScrollTarget() {
        View content = getContent();
        if (content == null) {
            return null;
        }
        if (mScrollTarget != null && isInside(mScrollTarget, content)) {
            return mScrollTarget;
        }
        mScrollTarget = content;
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
                mScrollTarget = view;
                break;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        watchForAutoLoadMore(mScrollTarget);
        return mScrollTarget;
    }

    private static boolean isInside(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private void watchForAutoLoadMore(View target) {
        RecyclerView list = target instanceof RecyclerView ? (RecyclerView) target : null;
        if (list == mWatchedList) {
            return;
        }
        if (mWatchedList != null) {
            mWatchedList.removeOnScrollListener(mAutoLoadMore);
        }
        mWatchedList = list;
        if (list != null) {
            list.addOnScrollListener(mAutoLoadMore);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findScrollTarget();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        mScrollTarget = null;
        if (isAttachedToWindow()) {
            findScrollTarget();
        }
    }

    private boolean canPullDown() {
        View target = findScrollTarget();
        return target != null && mRefreshListener != null && !mRefreshing && !mLoading
                && !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View target = findScrollTarget();
        return target != null && mLoadMoreListener != null && !mRefreshing && !mLoading
                && !target.canScrollVertically(1);
    }

    /** Starts a pull once the finger has moved past the touch slop in a direction that is allowed. */
    private void checkDragStart(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mDragDirection = 1;
            mDragStartY = mDownY + mTouchSlop;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragDirection = -1;
            mDragStartY = mDownY - mTouchSlop;
        }
        mDragOffset = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    checkDragStart(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection == 0) {
                    return false;
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    checkDragStart(ev.getY());
                }
                if (mDragDirection != 0) {
                    float offset = (ev.getY() - mDragStartY) * DRAG_RATE;
                    mDragOffset = mDragDirection > 0 ? Math.max(0f, offset) : Math.min(0f, offset);
                    View content = getContent();
                    if (content != null) {
                        content.setTranslationY(mDragOffset);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                endDrag(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag(false);
                return true;
            default:
                return true;
        }
    }

    private void endDrag(boolean released) {
        int direction = mDragDirection;
        float offset = mDragOffset;
        mDragDirection = 0;
        mDragOffset = 0;
        View content = getContent();
        if (content != null) {
            // The content jumps back at once; the library animates it back, and during a refresh
            // holds it down by the header's height until finishRefresh.
            content.setTranslationY(0f);
        }
        if (!released) {
            return;
        }
        if (direction > 0 && offset >= mTriggerDistance) {
            startRefresh();
        } else if (direction < 0 && -offset >= mTriggerDistance) {
            startLoadMore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Plain MarginLayoutParams here, so the child layout attributes that the library's own
        // LayoutParams subclass reads have no effect.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
