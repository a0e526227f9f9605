/*
 * Generated ARouter injector for MemberInfoPresenter: inject looks up the IM service by its route
 * path and writes it into the presenter's public imService field, which is why that field cannot
 * be private.
 */
package com.soltefen.user.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.armscomponent.commonsdk.component.im.service.IMService;

public class MemberInfoPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberInfoPresenter substitute = (MemberInfoPresenter)target;
    substitute.imService = (IMService) ARouter.getInstance().build("/im/service/IMService").navigation();
  }
}
