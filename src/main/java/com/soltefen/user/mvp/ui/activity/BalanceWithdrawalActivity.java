/*
 * Lets the user withdraw from the account chosen by the "mode" extra. When withdrawal info
 * arrives, showCashWithdrawal fills the labels and builds one radio button per card. Submitting is
 * a chain: onSubmitClicked checks that a card and an amount are set and sends the password for
 * checking, onPasswordChecked then submits the withdrawal, and onWithdrawalSubmitted marks the
 * result OK, clears the inputs and reloads the info. The cards list and the radio button ids are
 * kept in step, and selectedCard relies on that.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.component.DaggerBalanceWithdrawalComponent;
import com.soltefen.user.mvp.contract.CashWithdrawalContract;
import com.soltefen.user.mvp.model.entity.CardBean;
import com.soltefen.user.mvp.model.entity.CashWithdrawalInfo;
import com.soltefen.user.mvp.presenter.BalanceWithdrawalPresenter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能描述：提现. mode 为提现的账户 (0 余额, 1 佣金); 先验证登录密码, 通过后提交, 成功后重新加载可提现金额
 */
public class BalanceWithdrawalActivity extends BaseActivity<BalanceWithdrawalPresenter> implements CashWithdrawalContract.BalanceWithdrawalView {

    private static final String EXTRA_MODE = "mode";

    @BindView(R2.id.tv_withdrawal_balance)
    TextView tvWithdrawalBalance;
    @BindView(R2.id.tv_withdraw_charge)
    TextView tvWithdrawCharge;
    @BindView(R2.id.tv_max_withdraw)
    TextView tvMaxWithdraw;
    @BindView(R2.id.rg_cards)
    RadioGroup rgCards;
    @BindView(R2.id.et_amount)
    EditText etAmount;
    @BindView(R2.id.et_password)
    EditText etPassword;

    /**
     * The account type read from the intent (0 when the extra is absent). It is handed to the
     * presenter once and again with each submit.
     */
    private int mode;
    /**
     * Holds the cards in the same order as the radio buttons, so the button with id i + 1 stands
     * for cards.get(i).
     */
    private final List<CardBean> cards = new ArrayList<>();

    /**
     * Returns the intent instead of starting it, so the caller can start it for a result.
     * BalanceListFragment does this to reload after a successful withdrawal.
     */
    public static Intent intent(Context context, int mode) {
        return new Intent(context, BalanceWithdrawalActivity.class).putExtra(EXTRA_MODE, mode);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBalanceWithdrawalComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_balance_withdrawal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        mPresenter.setWithdrawType(mode);
    }

    @Override
    public void showCashWithdrawal(CashWithdrawalInfo info) {
        tvWithdrawalBalance.setText(info.getWithdrawalBalance());
        tvWithdrawCharge.setText(info.getWithdrawlCharge());
        tvMaxWithdraw.setText(info.getSingleMaxWithdrawl());
        // Clearing the check resets the group's checked id. Without it, selectedCard could read an
        // id left over from the previous card list after the buttons are rebuilt.
        cards.clear();
        rgCards.clearCheck();
        rgCards.removeAllViews();
        if (info.getCardList() != null) {
            cards.addAll(info.getCardList());
        }
        for (int i = 0; i < cards.size(); i++) {
            RadioButton button = new RadioButton(this);
            // Ids are offset by one so that selectedCard can subtract 1. With three cards the ids
            // are 1, 2, 3, and id 2 maps back to cards.get(1).
            button.setId(i + 1);
            button.setText(cards.get(i).getBankName() + " " + cards.get(i).getCardNumber());
            rgCards.addView(button);
        }
        if (!cards.isEmpty()) {
            // Preselects the first card, so whenever cards exist a selection exists until the user
            // changes it.
            rgCards.check(1);
        }
    }

    @OnClick(R2.id.btn_submit)
    public void onSubmitClicked() {
        // The checks run in order, card first and then amount. Only when both pass is the password
        // sent for checking; the withdrawal itself waits for onPasswordChecked.
        if (selectedCard() == null) {
            showMessage(getString(R.string.user_withdraw_no_card));
        } else if (TextUtils.isEmpty(etAmount.getText())) {
            showMessage(getString(R.string.user_withdraw_no_amount));
        } else {
            mPresenter.checkPassword(etPassword.getText().toString());
        }
    }

    private CardBean selectedCard() {
        // With nothing checked the group returns -1, so index is -2 and the range check yields
        // null. An id past the end of the list also yields null.
        int index = rgCards.getCheckedRadioButtonId() - 1;
        return index >= 0 && index < cards.size() ? cards.get(index) : null;
    }

    /**
     * 密码验证通过: 提交提现
     */
    @Override
    public void onPasswordChecked() {
        CardBean card = selectedCard();
        // The card is read again at this point, so it is whichever button is checked when the
        // password check comes back. The amount is parsed from the text that onSubmitClicked found
        // non-empty.
        mPresenter.submitWithdrawal(mode, card.getBankType(), card.getId(), Float.parseFloat(etAmount.getText().toString()));
    }

    /**
     * 提现成功: 通知列表刷新, 重新加载可提现金额
     */
    @Override
    public void onWithdrawalSubmitted() {
        // RESULT_OK tells a caller that started this screen for a result that a withdrawal went
        // through. The screen stays open for another withdrawal.
        setResult(RESULT_OK);
        etAmount.setText(null);
        etPassword.setText(null);
        mPresenter.loadWithdrawalInfo();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
