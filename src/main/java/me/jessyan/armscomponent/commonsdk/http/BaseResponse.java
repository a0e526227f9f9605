/*
 * The common wrapper for every server reply: a status, a message and a typed result. isSuccess is
 * true only when status equals 1. A status that was never set stays at the int default 0 and
 * counts as failure, and so does 401.
 */
package me.jessyan.armscomponent.commonsdk.http;

import java.io.Serializable;

/**
 * @描述: 服务器接口的统一返回: status 为 1 表示成功, 401 表示登录态失效
 */
public class BaseResponse<T> implements Serializable {
    public static final int STATUS_SUCCESS = 1;

    private int status;
    private String message;
    private T result;

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
