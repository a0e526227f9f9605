/*
 * View contract for gift sending. It receives the gift list and a user, shows progress or an
 * error, and reports each gift result.
 */
package com.soltefen.user.mvp.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.entity.GiftBean;
import me.jessyan.armscomponent.commonsdk.entity.UserBean;

public interface GiftContract {
   //对于经常使用的关于UI的方法可以定义到GiftView中,如显示隐藏进度条,和显示文字消息
   interface GiftView extends IView {

       void showGiftList(List<GiftBean> giftList);

       void showUser(UserBean userBean);

       void showError(String msg);

       void showProgress();

       /**
        * The result carries the position of the gift in the list, the gold amount as a float, and
        * a message.
        */
       void showGiftResult(int position, float gold, String msg);
   }
}
