/*
 * Copies route extras from the launching Intent into the target activity's fields. The "sellVo"
 * string is parsed into vo only when ARouter can supply a SerializationService. The "isEdit" and
 * "houseId" extras are read with the fields' current values as defaults, so a missing extra leaves
 * that field as it was.
 */
package com.prinonia.mobile.esfagent.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinonia.mobile.esfagent.entity.EsfAddHouseVo;

public class EsfHouseInfoEditActivityV2$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EsfHouseInfoEditActivityV2 t = (EsfHouseInfoEditActivityV2) target;
        // Without a SerializationService, vo keeps its field initializer and only an error is
        // logged. The other two fields are still read.
        if (serializationService != null) {
            t.vo = (EsfAddHouseVo)serializationService.parseObject(t.getIntent().getStringExtra("sellVo"), new TypeWrapper<EsfAddHouseVo>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'vo' in class 'EsfHouseInfoEditActivityV2' , then you should implement 'SerializationService' to support object auto inject!");
        }
        t.isEdit = t.getIntent().getBooleanExtra("isEdit", t.isEdit);
        t.houseId = t.getIntent().getLongExtra("houseId", t.houseId);
    }
}
