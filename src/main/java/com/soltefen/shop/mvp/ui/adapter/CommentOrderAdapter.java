/*
 * Binds each purchased goods item to a review row with product details, a text box and counter, a
 * star rating and a four-column picture grid. On first bind each item gets a CommentBean holding
 * its goods id and an empty image list. Text, rating and picture edits are written into that bean,
 * so the item list itself carries the review drafts. A tap on the add cell of the grid goes to the
 * listener with the outer row position, and a tap on a picture opens ShowImagesActivity.
 */
package com.soltefen.shop.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.model.entity.GoodsItemBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.ui.ShowImagesActivity;
import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonres.view.MyRatingBar;

/**
 * 订单评价Adapter
 */
public class CommentOrderAdapter extends BaseQuickAdapter<GoodsItemBean, BaseViewHolder> {

    /**
     * Gets taps on the add cell of a row's picture grid; while it is null those taps are ignored.
     */
    private OnAddPictureClickListener addPictureClickListener;

    public CommentOrderAdapter(@Nullable List data) {
        super(R.layout.item_comment_order,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsItemBean data) {
        ImageView image = holder.getView(R.id.iv_product);
        TextView tvCount = holder.getView(R.id.tv_count);
        ImageLoaderUtils.loadImage(mContext, data.getImageUrl(),image);
        // The count line joins the option title (empty when null) and the total, so option "Red"
        // with total 2 gives "Red x2". The price is shown to two decimals, so 12.5 becomes
        // "￥12.50".
        holder.setText(R.id.tv_product_name, data.getTitle())
                .setText(R.id.tv_product_count, String.format("%s x%d",data.getOptionTitle() != null ? data.getOptionTitle() : "" ,data.getTotal()))
                .setText(R.id.tv_product_money,String.format("￥%.2f",data.getMarketPrice()));

        // The bean is created once and stored on the item, so later binds and the listeners below
        // find the same bean through getItem(index).getCommentBean(), which they use without a
        // null check.
        CommentBean commentBean = data.getCommentBean();
        if (commentBean == null) {
            commentBean = new CommentBean();
            commentBean.setGoodsId(data.getGoodsId());
            ArrayList<String> imageUrls = new ArrayList<>();
            commentBean.setImageUrls(imageUrls);
            data.setCommentBean(commentBean);
        }
        final EditText et_content = holder.getView(R.id.et_content);
        // Refilling from the bean replaces whatever text a recycled view still holds from its
        // previous row.
        et_content.setText(commentBean.getContent());
        // The counter shows the current length against 500, for example "12/500".
        tvCount.setText(String.format("%d/500",et_content.getText().toString().length()));

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position is read when the text changes, not when the row is bound, so the
                // edit goes to the item the holder shows at that moment.
                int index = holder.getAdapterPosition();
                getItem(index).getCommentBean().setContent(s.toString());
                tvCount.setText(String.format("%d/500",et_content.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The bean's own list is handed to the picture adapter, so the grid shows the bean's image
        // URLs.
        List<String> imageUrls = commentBean.getImageUrls();

        RecyclerView rv_picture = holder.getView(R.id.rv_picture);

        // The layout manager and picture adapter are built only on a view's first bind and are
        // reused after recycling.
        if (rv_picture.getLayoutManager() ==null){
            // Vertical scrolling is off so the grid does not scroll on its own inside the outer
            // list.
            rv_picture.setLayoutManager(new GridLayoutManager(mContext, 4){
                @Override
                public boolean canScrollVertically() {
                    // 禁止垂直滑动
                    return false;
                }
            });
        }
        ComplainPictureAdapter pictureAdapter = (ComplainPictureAdapter)rv_picture.getAdapter();

        // The first bind of this view builds the picture adapter and its listeners; later binds
        // pass this row's imageUrls to the existing adapter instead.
        if (rv_picture.getAdapter() == null){
            pictureAdapter = new ComplainPictureAdapter(imageUrls);
            pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    //判断点击的是添加按钮还是图片
                    int index = holder.getAdapterPosition();
                    // View type 0 is the trailing add cell defined by ComplainPictureAdapter. Any
                    // other type is a picture, and its grid position indexes adapter.getData() for
                    // the viewer.
                    if (adapter.getItemViewType(position) == 0) {
                        //点击的是添加按钮
                        if (addPictureClickListener != null) {
                            // This passes the outer row index, not the grid position, so the
                            // listener can tell which goods item the new picture belongs to.
                            addPictureClickListener.onPictureClick(adapter,view,index);
                        }
                    }else {
                        //点击的是图片
                        ShowImagesActivity.start(mContext,"相册",position, adapter.getData());
                    }
                }
            });
            pictureAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();

                }
            });
            rv_picture.setAdapter(pictureAdapter);
        }else {
            pictureAdapter.setNewData(imageUrls);
        }


        MyRatingBar ratingBar = holder.getView(R.id.ratingbar);
        // A redrawn row (after a picture is added) shows the stars already given.
        ratingBar.setSelectedNumber(commentBean.getLevel());
        // The mark is cut to an int, so 3.5 stars stores level 3 on the item's bean.
        ratingBar.setOnStarChangeListener(new MyRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark, int itemView) {
                int index = holder.getAdapterPosition();
                getItem(index).getCommentBean().setLevel((int)mark);
            }
        });

    }

    /**
     * 添加图片事件监听器
     */
    public void setOnAddPictureClickListener(OnAddPictureClickListener listener) {
        this.addPictureClickListener = listener;
    }

    /**
     * index is the row position in this adapter at the moment of the tap.
     */
    public interface OnAddPictureClickListener {
        void onPictureClick(BaseQuickAdapter adapter, View itemView, int index);
    }
}
