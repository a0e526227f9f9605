/*
 * Row of five ★ TextViews whose colours show a rating: setSelectedNumber colours stars below the
 * given count on and the rest off, and setOnStarChangeListener turns each star into a button that
 * sets and reports that rating.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import me.jessyan.armscomponent.commonres.R;

/**
 * @描述: 星级: 一排五颗星, 前几颗点亮; 点一颗星评分
 */
public class MyRatingBar extends LinearLayout {

    private static final int STARS = 5;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(14);
            addView(star);
        }
        // Starts with every star off.
        setSelectedNumber(0);
    }

    /** 点亮前 number 颗星 */
    public void setSelectedNumber(int number) {
        // Compares each index with number: 3 lights indices 0 to 2, 0 or less lights none, 5 or
        // more lights all.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i < number ? R.color.public_star_on : R.color.public_star_off));
        }
    }

    /** 可以点星评分, 评分时通知 listener */
    public void setOnStarChangeListener(OnStarChangeListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            // 点第 n 颗星评 n 星
            final int number = i + 1;
            getChildAt(i).setOnClickListener(v -> {
                setSelectedNumber(number);
                // Tapping the fourth star reports mark 4 and index 3; listener must not be null,
                // and a later call replaces these click handlers.
                listener.onStarChange(number, number - 1);
            });
        }
    }

    public interface OnStarChangeListener {
        /** mark: 评的星数; itemView: 点的那颗星的位置 */
        void onStarChange(float mark, int itemView);
    }
}
