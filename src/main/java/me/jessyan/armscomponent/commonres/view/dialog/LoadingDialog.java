/*
 * Loading dialog with no window title whose setTitle writes into the layout's tv_loading_title
 * view instead.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import me.jessyan.armscomponent.commonres.R;

/**
 * @描述: 请求期间的加载框: 转圈和一行文字 (setTitle 设置的文字)
 */
public class LoadingDialog extends Dialog {

    private final TextView tvTitle;

    public LoadingDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, which Android enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.public_dialog_loading);
        tvTitle = findViewById(R.id.tv_loading_title);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }
}
