/*
 * Fills LoginActivity.mobile from the launching intent's "mobile" string extra when ARouter
 * injects the activity, after fetching the router's serialization service.
 */
package com.dorrenor.module.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity) target;
    // A missing extra leaves mobile null.
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
  }
}
