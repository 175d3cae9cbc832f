/*
 * Reads the Parcelable extra under "esf_add_owner_contract_house_detail" from the target
 * activity's Intent, casts it to EsfAddOwnerContractVM and stores it in mVM. Without that extra,
 * mVM becomes null.
 */
package com.prinonia.mobile.esfagent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.viewmodel.EsfAddOwnerContractVM;

public class EsfAddOwnerContractActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EsfAddOwnerContractActivity substitute = (EsfAddOwnerContractActivity)target;
    substitute.mVM = (EsfAddOwnerContractVM) substitute.getIntent().getParcelableExtra("esf_add_owner_contract_house_detail");
  }
}
