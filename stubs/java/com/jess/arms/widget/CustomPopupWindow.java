/*
 * Stand-in for MVPArms' CustomPopupWindow (me.jessyan:arms is not served): a PopupWindow made by a
 * builder. build() hands the content view to the CustomPopupWindowListener to fill in, then sizes
 * the window (wrapped to the content, or filling the screen) and sets it focusable, dismissed by
 * an outside touch, with a transparent background and the given animation style.
 */
package com.jess.arms.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public class CustomPopupWindow extends PopupWindow {

    private CustomPopupWindow(Builder builder) {
        if (builder.contentView == null) {
            throw new IllegalStateException("contentView is required");
        }
        if (builder.listener != null) {
            builder.listener.initPopupView(builder.contentView);
        }
        int size = builder.isWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        setWidth(size);
        setHeight(size);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.animationStyle != -1) {
            setAnimationStyle(builder.animationStyle);
        }
        setContentView(builder.contentView);
    }

    public static Builder builder() {
        return new Builder();
    }

    public interface CustomPopupWindowListener {
        void initPopupView(@NonNull View contentView);
    }

    public static final class Builder {
        private View contentView;
        private boolean isWrap;
        private CustomPopupWindowListener listener;
        private int animationStyle = -1;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder isWrap(boolean isWrap) {
            this.isWrap = isWrap;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
