/*
 * Holds a percent value and a list of customer names.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约记录的Response
 */
public class PreRecordEntity implements Serializable{

   public int percent ;
   public List<String> custNameList ;
}
