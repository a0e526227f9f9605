/*
 * Lists the user's cards page by page into CardListAdapter and deletes cards by id, keeping the
 * default card at the top. Both page loads and deletions end in sortDefaultCardFirst, which
 * reorders the adapter's own data list in place and then refreshes the adapter. Pull-to-refresh
 * and load-more are finished separately, so the view stops the right indicator.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.CardManagementContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.CardBean;
import com.soltefen.user.mvp.ui.adapter.CardListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CardManagementPresenter extends BasePresenter<IModel, CardManagementContract.CardManagementView> {
  @Inject
  RxErrorHandler errorHandler;
  @Inject
  Application application;
  @Inject
  ImageLoader imageLoader;
  @Inject
  AppManager appManager;

  @Inject
  UserModel model;
  @Inject
  CardListAdapter adapter;

  /**
   * Sent with every page request; setCardType always starts a fresh load from page 1.
   */
  private int cardType;
  private boolean hasLoaded = false;
  /**
   * A refresh resets this to 1 and only a successful page advances it.
   */
  private int pageIndex = 0;

  @Inject
  public CardManagementPresenter(CardManagementContract.CardManagementView view) {
    super(view);
  }

  public void setCardType(int type) {
    cardType = type;
    loadCards(true);
  }

  public void loadCards(boolean isRefresh) {
    if (isRefresh) pageIndex = 1;
    model.fetchCardList(cardType, pageIndex)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
          // doFinally runs after success, error or lifecycle disposal, so the refresh or load-more
          // indicator always stops.
          finishLoading(isRefresh);
        })
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleCards((BaseListResponse<CardBean>) o);
          }

          public void handleCards(BaseListResponse<CardBean> response) {
            if (response.isSuccess()) {
              hasLoaded = true;
              pageIndex++;
              List<CardBean> list = response.getResult().getListData();
              if (isRefresh) {
                adapter.setNewData(list);
              } else {
                adapter.addData(list);
              }
              // Runs after every page, so a default card that arrives on a later page is also
              // moved to the top.
              sortDefaultCardFirst();
            } else {
              mRootView.showMessage(response.getMessage());
            }
          }
        });
  }

  private void finishLoading(boolean isPullToRefresh) throws Exception {
    if (isPullToRefresh)
      mRootView.finishRefresh();
    else
      mRootView.finishLoadMore();
  }

  public void deleteCard(long id) {
    model.deleteCard(id)
        .compose(RxUtils.applySchedulers(mRootView))
        .subscribe(new ErrorHandleSubscriber(errorHandler) {
          @Override
          public void onNext(Object o) {
            handleDelete((BaseResponse<Boolean>) o);
          }

          public void handleDelete(BaseResponse<Boolean> response) {
            mRootView.showMessage(response.getMessage());
            if (response.isSuccess()) {
              // Looks for the first card with the deleted id. If none is found nothing is removed,
              // but the list is still re-sorted.
              List<CardBean> list = adapter.getData();
              int index = -1;
              for (int i = 0; i < list.size(); i++) {
                CardBean bean = list.get(i);
                if (id == bean.getId()) {
                  index = i;
                  break;
                }
              }
              if (index != -1) {
                adapter.remove(index);
              }
              // If the default card was removed, the re-sort marks the new first card as default
              // in the local list only.
              sortDefaultCardFirst();
            }
          }
        });
  }

  // Moves the default card to the top and marks the first card as default
  private void sortDefaultCardFirst() {
    // Reorders adapter.getData() directly, which the adapter does not see, so the
    // notifyDataSetChanged at the end is needed.
    List<CardBean> data = adapter.getData();
    if (data.size() > 0) {
      for (int i = 0; i < data.size(); i++) {
        CardBean item = data.get(i);
        // Only the first card with flag 1 moves. For flags [0, 0, 1, 0], the third card goes to
        // index 0 and the flags become [1, 0, 0, 0].
        if (item.getIsDefault() == 1) {
          data.remove(i);
          data.add(0, item);
          break;
        }
      }
      // Runs even when no card had the flag, so the first card then becomes default locally; an
      // empty list skips this and only notifies.
      data.get(0).setIsDefault(1);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
    this.appManager = null;
    this.imageLoader = null;
    this.application = null;
  }
}
