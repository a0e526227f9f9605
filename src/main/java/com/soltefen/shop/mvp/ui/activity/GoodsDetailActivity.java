/*
 * Shows one product, either a plain product or a group-buy product depending on an intent flag,
 * and lets the user pick a spec and then add it to the cart or buy it. initData reads the flag,
 * adjusts the buttons and asks the presenter to load. The presenter pushes data back through
 * showGoods, showGoodsComments, showGoodsOptions and showCartCount. The goods field is set only by
 * showGoods and gates every click. Spec choice happens in GoodsOptionPopup, which calls back
 * onOptionChanged, onAddToCart or onBuyNow; buying hands off to CreateOrederActivity with the
 * group flag.
 */
package com.soltefen.shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.shop.R;
import com.soltefen.shop.R2;
import com.soltefen.shop.di.component.DaggerGoodsDetailComponent;
import com.soltefen.shop.mvp.contract.GoodsDetailContract;
import com.soltefen.shop.mvp.model.entity.CommentBean;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.model.entity.GoodsCommentInfo;
import com.soltefen.shop.mvp.model.entity.GoodsOptionBean;
import com.soltefen.shop.mvp.model.entity.GoodsOptionInfo;
import com.soltefen.shop.mvp.presenter.GoodsDetailPresenter;
import com.soltefen.shop.mvp.ui.popup.GoodsOptionPopup;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;
import me.jessyan.armscomponent.commonsdk.utils.NumberFormatUtils;

/**
 * 功能描述：商品详情: 商品或拼团商品, 评价摘要, 选规格后加入购物车或立即购买 (拼团商品只能购买)
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, GoodsOptionPopup.OnGoodsOptionListener {

    /**
     * Intent keys shared by start and initData.
     */
    private static final String EXTRA_GOODS_ID = "goodsId";
    private static final String EXTRA_IS_GROUP = "isGroup";

    @BindView(R2.id.iv_goods)
    ImageView ivGoods;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R2.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_sales)
    TextView tvSales;
    @BindView(R2.id.tv_stock)
    TextView tvStock;
    @BindView(R2.id.tv_select_option)
    TextView tvSelectOption;
    @BindView(R2.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R2.id.tv_comment_levels)
    TextView tvCommentLevels;
    @BindView(R2.id.tv_comment_nickname)
    TextView tvCommentNickname;
    @BindView(R2.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R2.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R2.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R2.id.btn_buy)
    Button btnBuy;

    private boolean isGroup;
    private GoodsBean goods;
    private GoodsOptionPopup optionPopup;

    /**
     * Plain-product overload; it passes isGroup false.
     */
    public static void start(Context context, long goodsId) {
        start(context, goodsId, false);
    }

    /**
     * 拼团商品时 goodsId 是拼团商品的 id
     */
    public static void start(Context context, long goodsId, boolean isGroup) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_IS_GROUP, isGroup);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsDetailComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read first because the button setup, the load request, the member-count label and the
        // popup mode all depend on it; defaults to false.
        isGroup = getIntent().getBooleanExtra(EXTRA_IS_GROUP, false);
        if (isGroup) {
            // GONE removes the add-to-cart button from the layout instead of leaving an empty gap.
            btnAddCart.setVisibility(View.GONE);
            btnBuy.setText(R.string.shop_group_buy_now);
        }
        // Set once on the view's own paint, so the strike-through applies to whatever text
        // showGoods puts there later.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mPresenter.loadGoods(getIntent().getLongExtra(EXTRA_GOODS_ID, 0L), isGroup);
    }

    @OnClick({R2.id.tv_select_option, R2.id.btn_add_cart, R2.id.btn_buy, R2.id.tv_comment_more})
    public void onViewClicked(View view) {
        // Clicks are ignored until showGoods has stored the product, because both branches need
        // its id.
        if (goods == null) {
            return;
        }
        if (view.getId() == R.id.tv_comment_more) {
            GoodsCommentActivity.start(this, goods.getId());
        } else {
            // 规格选择里再选加入购物车或购买
            mPresenter.loadGoodsOption();
        }
    }

    @Override
    public void showGoods(GoodsBean goods) {
        this.goods = goods;
        // Fills the header from the loaded product; the field is stored first so that clicks and
        // popup callbacks can use it.
        ImageLoaderUtils.loadImage(this, goods.getImageUrl(), ivGoods);
        // The market price is the one shown as the selling price.
        tvPrice.setText(String.format("￥%s", NumberFormatUtils.formatNumber(goods.getMarketPrice())));
        // The struck-through original price appears only when it is higher than the selling price:
        // product 99 against market 79 shows "￥99", while equal prices leave the text empty.
        tvOriginalPrice.setText(goods.getProductPrice() > goods.getMarketPrice() ? String.format("￥%s", NumberFormatUtils.formatNumber(goods.getProductPrice())) : "");
        // The member count is shown only for group products; a groupNum of 3 gives "3人团".
        tvGroupNum.setText(isGroup ? String.format("%d人团", goods.getGroupNum()) : "");
        tvTitle.setText(goods.getTitle());
        tvSales.setText(String.format("销量 %d", goods.getSalesQty()));
        tvStock.setText(String.format("库存 %d", goods.getTotal()));
    }

    @Override
    public void showGoodsOptions(GoodsOptionInfo options) {
        // The popup is built on the first call and reused, so later calls do not pass their
        // options to it.
        if (optionPopup == null) {
            optionPopup = new GoodsOptionPopup(this, options, false);
            optionPopup.setOnProductClickListener(this);
        }
        // 拼团商品隐藏加入购物车
        optionPopup.show(getWindow().getDecorView(), isGroup ? 2 : 0);
    }

    @Override
    public void showGoodsComments(GoodsCommentInfo comments) {
        GoodsCommentInfo.CommentQty qty = comments.getCommentQty();
        // A null count block skips only the summary line; the first-comment preview below still
        // runs.
        if (qty != null) {
            tvCommentCount.setText(String.format("商品评价(%d)", qty.getAllQty()));
            tvCommentLevels.setText(String.format("好评 %d   中评 %d   差评 %d   有图 %d", qty.getGoodQty(), qty.getNormaleQty(), qty.getBadQty(), qty.getPicQty()));
        }
        // Only the first comment is previewed; a null or empty list clears the nickname and shows
        // the no-comments text.
        if (comments.getCommentList() == null || comments.getCommentList().isEmpty()) {
            tvCommentNickname.setText("");
            tvCommentContent.setText(R.string.shop_no_comments);
        } else {
            CommentBean first = comments.getCommentList().get(0);
            tvCommentNickname.setText(first.getNickname());
            tvCommentContent.setText(first.getContent());
        }
    }

    /**
     * presenter 在加入购物车后传来购物车里的商品件数
     */
    @Override
    public void showCartCount(int cartCount) {
        tvCartCount.setText(String.format("购物车 %d", cartCount));
    }

    @Override
    public void onOptionChanged(GoodsOptionBean optionBean, int count) {
        // For an option titled "A" and a count of 2 this shows "已选：A ×2".
        tvSelectOption.setText(String.format("已选：%s ×%d", optionBean.getTitle(), count));
    }

    @Override
    public void onAddToCart(GoodsOptionBean optionBean, int count) {
        // goods is set here because the popup only opens from a click that passed the null check
        // on goods.
        mPresenter.addToCart(goods.getId(), optionBean.getId(), count);
    }

    @Override
    public void onBuyNow(GoodsOptionBean optionBean, int count) {
        // The group flag is passed on to the order screen along with the product, option and
        // count.
        CreateOrederActivity.start(this, goods.getId(), optionBean.getId(), count, isGroup);
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
