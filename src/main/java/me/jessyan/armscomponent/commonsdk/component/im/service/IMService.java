/*
 * Declares the ARouter provider contract for instant-messaging calls: unread count, text message
 * and gift sending return RxJava observables of server responses, while notifications are sent
 * without a result.
 */
package me.jessyan.armscomponent.commonsdk.component.im.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.entity.GiftBean;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public interface IMService extends IProvider {
    Observable<BaseResponse<Integer>> getUnreadCount(String senderImId);

    Observable<BaseResponse> sendMessage(String senderImId, String msg);

    Observable<BaseResponse> sendGift(String senderImId, GiftBean giftBean, int giftPrice);

    void sendNotification(String chatId, int rpId, String description);
}
