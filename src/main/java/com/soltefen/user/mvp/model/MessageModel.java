/*
 * Message list and message detail requests. Each method passes NoticeApi.class to obtainRetrofitService and returns
 * the Observable from one NoticeApi call unchanged.
 */
package com.soltefen.user.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.user.mvp.model.api.NoticeApi;
import com.soltefen.user.mvp.model.entity.MessageBean;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.BaseListResponse;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;

public class MessageModel extends BaseModel {
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Paged by page number and wrapped in BaseListResponse, unlike the single-item call below.
     */
    public Observable<BaseListResponse<MessageBean>> fetchMessageList(int page) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getNotices(page);
    }

    public Observable<BaseResponse<MessageBean>> fetchMessage(long id) {
        // Looks up one MessageBean by id through getNoticeLog.
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getNoticeLog(id);
    }

}
