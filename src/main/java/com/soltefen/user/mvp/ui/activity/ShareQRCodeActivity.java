/*
 * Shows the invite QR code. initData does nothing, and showShareInfo loads the image from the URL
 * in the given ShareInfo into ivQrcode.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.DaggerShareQRCodeComponent;
import com.soltefen.user.mvp.contract.ShareContract;
import com.soltefen.user.mvp.model.entity.ShareInfo;
import com.soltefen.user.mvp.presenter.ShareQRCodePresenter;

import butterknife.BindView;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

/**
 * 功能描述：邀请二维码, 图片由服务器生成
 */
public class ShareQRCodeActivity extends BaseActivity<ShareQRCodePresenter> implements ShareContract.ShareQRCodeView {

    @BindView(R2.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShareQRCodeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_share_qrcode;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 二维码信息由 ShareQRCodePresenter 在 ON_CREATE 时加载
    }

    @Override
    public void showShareInfo(ShareInfo shareInfo) {
        // The code is not drawn on the device. Only the URL from shareInfo is loaded, so shareInfo
        // must not be null.
        ImageLoaderUtils.loadImage(this, shareInfo.getQrCodeImgUrl(), ivQrcode);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages produce no toast; any other message is shown briefly.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }
}
