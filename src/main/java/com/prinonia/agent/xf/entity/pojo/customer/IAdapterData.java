/*
 * Contract for list data that exposes a boxed Long id; CityAreaVo implements it.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

public interface IAdapterData {

    public Long getId();
}
