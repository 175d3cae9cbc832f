/*
 * Groups a list of HomeIconBean entries with an int type. The list is null until set, and the
 * getter returns the stored list itself, so callers share it.
 */
package com.prinonia.agent.xf.entity.pojo.main;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

import java.util.List;

public class HomeIconListBean extends BaseVo {

  private List<HomeIconBean> homeIcons;
  private int type;

  public List<HomeIconBean> getHomeIcons() {
    return homeIcons;
  }

  public void setHomeIcons(List<HomeIconBean> homeIcons) {
    this.homeIcons = homeIcons;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
