/*
 * Shows a bottom popup where the user picks one value per goods spec and a quantity, then adds the
 * chosen option to the cart or buys it now. layoutCallback fills the views, builds one tag row per
 * spec and preselects each row's first item. Tag clicks update selectedSpecs and call
 * refreshSelection, which joins the chosen item ids into a key and looks up the matching
 * GoodsOptionBean. The button listener checks that option and count before reporting through
 * OnGoodsOptionListener.
 */
package com.soltefen.shop.mvp.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.soltefen.shop.R;
import com.soltefen.shop.mvp.model.entity.GoodsBean;
import com.soltefen.shop.mvp.model.entity.GoodsOptionBean;
import com.soltefen.shop.mvp.model.entity.GoodsOptionInfo;
import com.soltefen.shop.mvp.model.entity.GoodsSpecBean;
import com.soltefen.shop.mvp.model.entity.SpecItemBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoaderUtils;

/**
 * 选择商品
 */
public class GoodsOptionPopup {

    /**
     * Must be an Activity, because setWindowAlpha casts it to Activity to dim the window.
     */
    private Context context;
    //本地控制的库存计算（总库存）
    private int totalStock;
    //商品基础信息
    private GoodsBean goodsBean;
    //商品选项信息
    private GoodsOptionInfo optionInfo;
    private com.jess.arms.widget.CustomPopupWindow popupWindow;

    private TextView priceText;
    private TextView selectedOptionText;
    private TextView stockText;
    //当前选择的是什么型号
    private GoodsOptionBean selectedOption;
    //没有规格时补的默认型号, 有规格时为 null
    private GoodsOptionBean defaultOption;
    //规格列表 (含补上的默认规格)
    private List<GoodsSpecBean> specList;
    /**
     * Holds one slot per spec row, in spec-list order; a null slot means that row has no item
     * chosen, and refreshSelection then sets selectedOption to null.
     */
    private SpecItemBean[] selectedSpecs;
    private TextView countText;
    private Button addCartButton;
    private Button payButton;
    /**
     * Quantity to buy; the reduce button never takes it below 1, and refreshSelection resets or
     * clamps it on each complete selection.
     */
    private int count = 1;
    /**
     * When true the quantity row is hidden, but count still starts at 1 and is passed to the
     * listener.
     */
    private boolean hideCount;

    public GoodsOptionPopup(Context context, GoodsOptionInfo optionInfo, boolean hideCount) {
        this.context = context;
        this.optionInfo = optionInfo;
        this.hideCount = hideCount;
        final View contentView = LayoutInflater.from(context).inflate(R.layout.window_select_goods_option, null, false);
        popupWindow = com.jess.arms.widget.CustomPopupWindow.builder().contentView(contentView)//设置PopWindow的View
                .animationStyle(R.style.public_popwindow_anim)
                .isWrap(true)
                .customListener(layoutCallback)
                .build();
        popupWindow.setOnDismissListener(dismissListener);
    }

    private OnGoodsOptionListener productClickListener;

    public void setOnProductClickListener(OnGoodsOptionListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    /**
     * Fills the popup's content view and assigns priceText, stockText, countText and both buttons,
     * so show and refreshSelection rely on it having run first.
     */
    com.jess.arms.widget.CustomPopupWindow.CustomPopupWindowListener layoutCallback = new com.jess.arms.widget.CustomPopupWindow.CustomPopupWindowListener() {
        @Override
        public void initPopupView(View view) {
            goodsBean = optionInfo.getGoodsBean();

            ImageView imageView = view.findViewById(R.id.iv_pic);
            ImageLoaderUtils.loadImage(context, goodsBean.getImageUrl(), imageView);
            priceText = view.findViewById(R.id.tv_price);
            selectedOptionText = view.findViewById(R.id.tv_selected_option);
            stockText = view.findViewById(R.id.tv_stock);

            LinearLayout specsContainer = view.findViewById(R.id.ll_product_specs);
            List<GoodsSpecBean> optionBeans = optionInfo.getGoodsSpecList();
            if (optionBeans == null) {
                optionBeans = new ArrayList<>();
            }
            // With no specs, a single made-up row titled 规格 with one item 默认 is added.
            // selectedOption is preset from the goods bean's prices and total stock with an empty
            // specs key.
            if (optionBeans.size() == 0) {
                //没有规格时补一个默认规格
                GoodsSpecBean optionBean = new GoodsSpecBean();
                optionBean.setTitle("规格");
                List<SpecItemBean> specItemBeans = new ArrayList<>();
                SpecItemBean itemBean = new SpecItemBean();
                itemBean.setTitle("默认");
                specItemBeans.add(itemBean);
                optionBean.setSpecsItems(specItemBeans);
                optionBeans.add(optionBean);
                //同时这里还有进行当前商品的情况赋值
                selectedOption = new GoodsOptionBean();
                selectedOption.setTitle("默认");
                selectedOption.setSpecs("");
                selectedOption.setMarketPrice(goodsBean.getMarketPrice());
                selectedOption.setProductPrice(goodsBean.getProductPrice());
                selectedOption.setStock(goodsBean.getTotal());
                defaultOption = selectedOption;
            }
            specList = optionBeans;

            selectedSpecs = new SpecItemBean[optionBeans.size()];
            for (int i = 0; i < optionBeans.size(); i++) {
                final GoodsSpecBean optionBean = optionBeans.get(i);
                View optionView = LayoutInflater.from(context).inflate(R.layout.item_goods_option, null, false);
                TextView optionTitle = optionView.findViewById(R.id.tv_title);
                optionTitle.setText(optionBean.getTitle());
                // Each spec must have at least one item, because its first item is preselected
                // here and in the adapter through setSelectedList(0).
                final List<SpecItemBean> specItemBeans = optionBean.getSpecsItems();

                //默认选中第一项
                selectedSpecs[i] = specItemBeans.get(0);

                //使用FlowLayout展示规格项
                TagFlowLayout tagFlowLayout = optionView.findViewById(R.id.flowlayout);
                TagAdapter tagAdapter = new TagAdapter<SpecItemBean>(specItemBeans) {
                    @Override
                    public View getView(FlowLayout parent, int position, SpecItemBean itemBean) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_goods_specs, tagFlowLayout, false);
                        tv.setText(itemBean.getTitle());
                        return tv;
                    }
                };
                tagAdapter.setSelectedList(0);
                tagFlowLayout.setAdapter(tagAdapter);

                final int index = i;
                tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        //刷新选定的项目
                        if (selectedSpecs[index] != null && selectedSpecs[index].getId().equals(specItemBeans.get(position).getId())) {
                            // Reached when the tapped item has the same id as the current one, so
                            // a second tap deselects the row and refreshSelection shows a prompt.
                            selectedSpecs[index] = null;
                        } else {
                            selectedSpecs[index] = specItemBeans.get(position);
                        }
                        refreshSelection();
                        return true;
                    }
                });
                specsContainer.addView(optionView);
            }

            // totalStock is the sum of every option's stock, e.g. options with 3 and 5 give 8; it
            // is added onto the field, not reset first.
            for (GoodsOptionBean optionBean : optionInfo.getGoodsOptionList()) {
                totalStock += optionBean.getStock();
            }
            stockText.setText(String.format("库存 %s", totalStock));

            view.findViewById(R.id.iv_close).setOnClickListener(clickListener);
            view.findViewById(R.id.ibtn_add).setOnClickListener(clickListener);
            view.findViewById(R.id.ibtn_reduce).setOnClickListener(clickListener);
            countText = view.findViewById(R.id.tv_count);
            // Hides only the quantity row; the add and reduce listeners are still attached.
            if (hideCount) {
                view.findViewById(R.id.rl_count).setVisibility(View.GONE);
            }
            addCartButton = view.findViewById(R.id.btn_add_cart);
            addCartButton.setOnClickListener(clickListener);
            payButton = view.findViewById(R.id.btn_pay);
            payButton.setOnClickListener(clickListener);
            refreshSelection();
        }
    };

    /**
     * Derives the current option from selectedSpecs and refreshes the texts, notifying the
     * listener only when every row has a choice.
     */
    private void refreshSelection() {
        StringBuilder specs = new StringBuilder();
        for (int i = 0; i < selectedSpecs.length; i++) {
            // The first empty row stops the work: its title is shown as a prompt, stock falls back
            // to totalStock, selectedOption becomes null and no callback fires.
            if (selectedSpecs[i] == null) {
                GoodsSpecBean optionBean = specList.get(i);
                selectedOptionText.setText(String.format("请选择：%s", optionBean.getTitle()));
                stockText.setText(String.format("库存 %s", totalStock));
                selectedOption = null;
                return;
            }
            // Joins item ids with underscores in row order, e.g. ids 12 and 34 give 12_34, which
            // must equal an option's specs string.
            if (i != 0) {
                specs.append("_");
            }
            specs.append(selectedSpecs[i].getId());
        }
        //规格ID已拼好，查找对应的商品选项
        selectedOption = defaultOption;
        for (GoodsOptionBean optionBean : optionInfo.getGoodsOptionList()) {
            // Only a match replaces selectedOption; with no match it is the made-up default, or
            // null for goods with specs.
            if (optionBean.getSpecs().equals(specs.toString())) {
                selectedOption = optionBean;
                break;
            }
        }
        if (selectedOption == null) {
            // No option has this combination: nothing can be bought until another value is chosen.
            selectedOptionText.setText("已选：无货");
            stockText.setText(String.format("库存 %s", 0));
            return;
        }

        // Shows the market price with two decimals, e.g. 9.5 becomes ￥9.50.
        priceText.setText(String.format("￥%.2f", selectedOption.getMarketPrice()));
        selectedOptionText.setText(String.format("已选：%s", selectedOption.getTitle()));
        //设置商品的库存
        int stock = selectedOption.getStock();
        stockText.setText(String.format("库存 %s", stock));
        //检测购买数量是否大于库存数量
        if (count > stock) {
            // A count above the new stock is clamped to it, e.g. 3 with stock 2 gives 2; otherwise
            // count goes back to 1.
            count = stock;
            countText.setText(String.valueOf(count));
        } else {
            count = 1;
            countText.setText(String.valueOf(count));
        }
        // Only reached with a complete selection, so listeners get a found option and the count
        // just adjusted.
        if (productClickListener != null) {
            productClickListener.onOptionChanged(selectedOption, count);
        }
    }

    PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_close) {
                popupWindow.dismiss();
            } else if (viewId == R.id.ibtn_add) {
                if (selectedOption == null) {
                    ToastUtils.showShort("请先选择商品属性~~");
                    return;
                }
                // Adds one only while stock is at least count + 1, e.g. stock 5 lets count go from
                // 4 to 5 but not to 6.
                if (selectedOption.getStock() < count + 1) {
                    ToastUtils.showShort("当前产品库存不足~~");
                    return;
                }
                count++;
                countText.setText(String.valueOf(count));
            } else if (viewId == R.id.ibtn_reduce) {
                if (count <= 1) {
                    return;
                }
                count--;
                countText.setText(String.valueOf(count));
            } else if (viewId == R.id.btn_add_cart) {
                if (selectedOption == null) {
                    ToastUtils.showShort("请先选择商品属性~~");
                    return;
                }
                // Passes when count is from 1 to stock, e.g. stock 5 lets 5 go into the cart and
                // stock 0 (count clamped to 0) lets nothing.
                if (count < 1 || selectedOption.getStock() < count) {
                    ToastUtils.showShort("当前产品库存不足~~");
                    return;
                }
                // Dismisses before notifying, so dismissListener restores the window alpha before
                // the listener acts.
                popupWindow.dismiss();
                if (productClickListener != null) {
                    productClickListener.onAddToCart(selectedOption, count);
                }
            } else if (viewId == R.id.btn_pay) {
                if (selectedOption == null) {
                    ToastUtils.showShort("请先选择商品属性~~");
                    return;
                }
                if (count < 1 || selectedOption.getStock() < count) {
                    ToastUtils.showShort("当前产品库存不足~~");
                    return;
                }
                popupWindow.dismiss();
                if (productClickListener != null) {
                    productClickListener.onBuyNow(selectedOption, count);
                }
            }
        }
    };

    /**
     * 监听回调
     */
    public interface OnGoodsOptionListener {
        /**
         * Fired from refreshSelection after each complete selection, with the found option and the
         * clamped or reset count.
         */
        void onOptionChanged(GoodsOptionBean optionBean, int count);

        void onBuyNow(GoodsOptionBean optionBean, int count);

        void onAddToCart(GoodsOptionBean optionBean, int count);
    }


    /**
     * 设置窗口的透明度
     */
    public void setWindowAlpha(float alpha) {
        // Throws ClassCastException if context is not an Activity.
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    /**
     * Needs layoutCallback to have run, since it uses addCartButton and payButton.
     */
    public void show(View parent, int type) {
        //0、1 显示全部按钮，2 隐藏加入购物车按钮
        switch (type) {
            // Types 0 and 1 behave the same, 2 hides only the cart button, and any other value
            // leaves both buttons as they were.
            case 0:
                addCartButton.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                addCartButton.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                //隐藏加入购物车按钮
                addCartButton.setVisibility(View.GONE);
                payButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Dims the host window to 0.8 alpha; dismissListener undoes this when the popup closes.
        setWindowAlpha(0.8f);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
