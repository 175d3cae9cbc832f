package com.quavanor.house.tools.base.net;

/**
 * 公共View
 */
public interface GlobalRequestView extends BaseRequestView {

}
