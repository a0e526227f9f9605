/*
 * Adds no members to its base payment callback activity, so all behaviour is inherited.
 */
package glance.shop.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
