/*
 * Empty value type that adds nothing to what BaseVo defines.
 */
package com.prinonia.mobile.esfagent.entity.house;

import com.prinonia.mobile.esfagent.entity.BaseVo;

public class HouseOperationRecordsVo extends BaseVo {

}
