/*
 * Horizontal step bar: setSteps rebuilds one equal-width TextView per name with a dot above it,
 * and setStep marks the steps below the given count as selected and red, the rest light.
 */
package me.jessyan.armscomponent.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;

/**
 * @描述: 横向的进度步骤: 每步一个圆点和名称, 已到的步骤 (第 1 步到当前步) 点亮并为 selected
 */
public class TimeLineView extends LinearLayout {

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** 步骤名称和当前步 (从 1 数) */
    public void setSteps(List<String> steps, float step) {
        removeAllViews();
        for (String name : steps) {
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setText("●\n" + name);
            view.setTextSize(12);
            // Width 0 with weight 1 splits the row evenly among the steps.
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setStep(step);
    }

    public void setStep(float step) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            // step is compared as a float: 2 marks indices 0 and 1, 2.5 marks 0 to 2, and 0 marks
            // none; only children setSteps created are touched.
            view.setSelected(i < step);
            view.setTextColor(ContextCompat.getColor(getContext(), i < step ? R.color.public_red : R.color.shop_text_light));
        }
    }
}
