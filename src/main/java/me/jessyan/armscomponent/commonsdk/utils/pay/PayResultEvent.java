package me.jessyan.armscomponent.commonsdk.utils.pay;

/**
 * @描述: 支付结果事件, resultCode 为支付宝的结果码 (9000 成功, 6001 用户取消, 6002 网络错误)
 */
public class PayResultEvent {
    private final String resultCode;

    public PayResultEvent(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
