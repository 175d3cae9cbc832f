/*
 * Extends PrivilegeInfo with a list of AgentVillageEntity holdings and widens equality to include
 * that list on top of the inherited fields.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import com.prinonia.agent.xf.entity.pojo.agent.AgentVillageEntity;

import java.util.List;

public class PrivateCardBean extends PrivilegeInfo {
  private List<AgentVillageEntity> holdCells;

  public List<AgentVillageEntity> getHoldCells() {
    return holdCells;
  }

  public void setHoldCells(List<AgentVillageEntity> holdCells) {
    this.holdCells = holdCells;
  }

  /**
   * Requires the exact same class and super.equals to hold before it compares holdCells,
   * null-safely.
   */
  @Override public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    if (!super.equals(o))
      return false;

    PrivateCardBean that = (PrivateCardBean) o;

    return holdCells != null ? holdCells.equals(that.holdCells) : that.holdCells == null;
  }

  /**
   * Builds on super.hashCode as 31 * result + list hash, so it uses the same fields as equals.
   */
  @Override public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (holdCells != null ? holdCells.hashCode() : 0);
    return result;
  }
}
