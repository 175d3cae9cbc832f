/*
 * Lets a module add its IAppLife callbacks to a shared list.
 */
package com.quavanor.mobile.basecore.application;

import java.util.List;

public interface IModuleConfig {
    /**
     * 配置Application生命周期
     */
    void injectAppLifecycle(List<IAppLife> list);
}
