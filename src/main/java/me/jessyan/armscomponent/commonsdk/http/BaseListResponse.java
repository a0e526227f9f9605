/*
 * A page-list response: getResult() returns a ListResult whose listData holds the rows of the
 * current page. Either level can be null if the data lacks it.
 */
package me.jessyan.armscomponent.commonsdk.http;

import java.util.List;

/**
 * @描述: 分页列表接口的统一返回: result 里的 listData 是当前页的数据
 */
public class BaseListResponse<T> extends BaseResponse<BaseListResponse.ListResult<T>> {

    public static class ListResult<T> {
        private List<T> listData;

        public List<T> getListData() {
            return listData;
        }
    }
}
