/*
 * Plain serializable customer record; the hint dialog reads its phone field and overwrites it.
 */
package com.quavanor.app.ui.widget;

import java.io.Serializable;

public class HintRecordCustomerEntity implements Serializable {

    /**
     * 客户名
     */
    public String name;
    /**
     * 客户手机号
     */
    public String phone;
    /**
     * 客户状态
     */
    public int status;

}
