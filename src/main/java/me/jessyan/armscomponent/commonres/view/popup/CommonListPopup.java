/*
 * Abstract bottom popup holding a full-width list. The constructor wraps a BaseQuickAdapter whose
 * convert calls the subclass's convert for each row, and whose item clicks dismiss the popup
 * before passing the click on. Subclasses supply only row binding; callers construct and then call
 * show.
 */
package me.jessyan.armscomponent.commonres.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import me.jessyan.armscomponent.commonres.R;

/**
 * @描述: 从屏幕底部弹出的选项列表; 每行由 convert 填 (布局 public_item_popup_list), 点一行先关闭再交给 listener
 */
public abstract class CommonListPopup<T> extends PopupWindow {

    public CommonListPopup(Context context, List<T> items, BaseQuickAdapter.OnItemClickListener listener) {
        super(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.public_item_popup_list, items) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                CommonListPopup.this.convert(helper, item);
            }
        };
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            dismiss();
            // listener must not be null; it receives the inner adapter, the clicked view and the
            // row position.
            listener.onItemClick(quickAdapter, view, position);
        });
        list.setAdapter(adapter);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the list or the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** 填一行 */
    public abstract void convert(BaseViewHolder viewHolder, T item);

    public void show(View anchor) {
        // anchor only supplies the window; the popup sits at that window's bottom edge wherever
        // anchor is.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
