/*
 * Implements ARouter's ISyringe for AddFriendPresenter. inject first looks up ARouter's
 * SerializationService, then casts the target to the presenter and sets its imService by
 * navigating to the "/im/service/IMService" route.
 */
package com.soltefen.user.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonsdk.component.im.service.IMService;

public class AddFriendPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFriendPresenter substitute = (AddFriendPresenter)target;
    substitute.imService = (IMService) ARouter.getInstance().build("/im/service/IMService").navigation();
  }
}
