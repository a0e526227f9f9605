/*
 * Lets the user write a comment, with optional pictures, for each goods item of one order and then
 * submit all of them together. initData reads the order id from the intent and asks the presenter
 * for the comment page, which comes back through showComments into the injected adapter. Tapping
 * an item's add-picture button records that row in addPictureIndex and opens a popup to choose
 * camera or album. onActivityResult sends the captured or picked file to the presenter for upload,
 * and the returned URL is appended to that row's CommentBean through onImageUploaded. Submitting
 * collects every row's CommentBean for the presenter, and clearComments marks the activity result
 * as OK and closes the screen.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.shop.R;
import com.soltefen.shop.R2;
import com.soltefen.shop.di.component.DaggerCommentOrderComponent;
import com.soltefen.shop.mvp.contract.CommentContract;
import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.model.entity.CommentPageInfo;
import com.soltefen.shop.mvp.model.entity.GoodsItemBean;
import com.soltefen.shop.mvp.presenter.CommentOrderPresenter;
import com.soltefen.shop.mvp.ui.adapter.CommentOrderAdapter;
import me.jessyan.armscomponent.commonres.utils.PhotoUtils;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.popup.CommonListPopup;
import me.jessyan.armscomponent.commonsdk.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 评论订单
 */
public class CommentOrderActivity extends BaseActivity<CommentOrderPresenter> implements CommentContract.View {


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;
    @Inject
    CommentOrderAdapter commentAdapter;
    /**
     * Set to this activity at the start of initData; the popup and the loading dialog are built
     * from it, so neither may be created before initData runs.
     */
    private Context context;
    private LoadingDialog loadingDialog;
    //订单ID
    private long orderId;
    //当前点击上传图片索引数
    private int addPictureIndex = 0;
    //选择图片来源popup
    private CommonListPopup pictureSourcePopup;
    /**
     * Path of the file made just before the camera opens; onActivityResult reads it back when the
     * capture result arrives, and a later camera choice overwrites it.
     */
    private String photoPath;


    /**
     * Started with request code 1, so the caller's onActivityResult receives the RESULT_OK that
     * clearComments sets; the order id travels under the key "orderId".
     */
    public static void start(Activity activity, long orderId) {
        Intent intent = new Intent(activity, CommentOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommentOrderComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, orderId keeps its default of 0, and that value is still passed to
            // loadCommentInfo below.
            orderId = bundle.getLong("orderId");
        }
        initRecyclerView();
        // The adapter is attached before loading is requested, so showComments always has a
        // configured list to fill.
        mPresenter.loadCommentInfo(orderId);
    }

    /*初始化RecyclerView*/
    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        commentAdapter.setOnAddPictureClickListener(new CommentOrderAdapter.OnAddPictureClickListener() {
            @Override
            public void onPictureClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is remembered here because the upload result comes back later with only
                // a URL; if another row is tapped before it returns, the URL lands on the newer
                // row.
                addPictureIndex = position;
                showPictureSourcePopup(view);
            }
        });
        recyclerView.setAdapter(commentAdapter);
    }

    @OnClick(R2.id.btn_submit)
    public void onViewClicked() {
        List<CommentBean> commentBeans = new ArrayList<>();

        List<GoodsItemBean> goodsItemBeans = commentAdapter.getData();
        for (GoodsItemBean goodsItemBean : goodsItemBeans) {
            CommentBean commentBean = goodsItemBean.getCommentBean();
            String content = commentBean.getContent();
            List<String> imageUrls = commentBean.getImageUrls();
            // Validation is all-or-nothing: the first item with neither text nor images shows a
            // toast and returns, so nothing is submitted. For example, with two items where only
            // the first has text, the presenter is never called. getImageUrls is dereferenced
            // directly, so every CommentBean must hold a non-null list.
            if (TextUtils.isEmpty(content) && imageUrls.size() <= 0) {
                showMessage("评论内容和图片必填一项~~");
                return;
            }
            // The list holds the same CommentBean objects that the adapter rows edit, in adapter
            // order.
            commentBeans.add(commentBean);

        }
        mPresenter.submitComments(commentBeans);
    }

    private static final String[] photoSourceOptions = {"拍摄", "从相册选择"};

    private void showPictureSourcePopup(View anchor) {
        if (pictureSourcePopup == null) {
            // Built once on first use and reused afterwards; the row click is forwarded with its
            // position into the options array.
            pictureSourcePopup = new CommonListPopup<String>(context, Arrays.asList(photoSourceOptions), (adapter, pictureView, position) -> onPictureSourceSelected(adapter, pictureView, position)) {
                @Override
                public void convert(BaseViewHolder viewHolder, String item) {
                    viewHolder.setText(R.id.tv_content, item);
                }
            };
        }
        pictureSourcePopup.show(anchor);
    }

    private void onPictureSourceSelected(BaseQuickAdapter adapter, View pictureView, int position) {
        // Position 0 is the first entry of photoSourceOptions and leads to capture; any other
        // position opens the album.
        if (position == 0) {
            photoPath = FileUtils.createMediaFile(context, 0);
            PhotoUtils.takePhoto((FragmentActivity) context, photoPath);
        } else {
            PhotoUtils.selectFromAlbum(this);
        }
    }

    @Override
    public void showComments(CommentPageInfo commentPageInfo) {
        List<GoodsItemBean> goodsItemBeans = commentPageInfo.getGoodsItemList();
        if (goodsItemBeans != null) {
            // A null list leaves the current rows in place, while an empty list clears them.
            commentAdapter.setNewData(goodsItemBeans);
        }
    }

    @Override
    public void onImageUploaded(String fileUrl) {
        // Appends the uploaded URL to the row remembered in addPictureIndex and redraws only that
        // row.
        GoodsItemBean goodsItemBean = commentAdapter.getItem(addPictureIndex);
        goodsItemBean.getCommentBean().getImageUrls().add(fileUrl);
        commentAdapter.notifyItemChanged(addPictureIndex);
    }

    @Override
    public void clearComments() {
        // Records the result for the caller, which reloads the order, and closes the screen.
        setResult(Activity.RESULT_OK);
        showMessage("评价成功");
        finish();
    }

    /**
     * 设置加载提示
     */
    private void setLoadingVisible(boolean isVisible) {
        // Created lazily on the first show or hide call and reused for every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (isVisible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results skip the upload entirely.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case PhotoUtils.REQUEST_ALBUM:  //相册选择图片后上传
                // The album result arrives as a content URI and is turned into a file path by
                // FileUtils before the upload.
                String filePath = FileUtils.getPath(context, data.getData());
                mPresenter.uploadImage(filePath);
                break;
            case PhotoUtils.REQUEST_CAMERA: //拍摄图片后上传
                // The camera result carries no data here; the image was written to photoPath,
                // which was set before launch.
                mPresenter.uploadImage(photoPath);
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
