/*
 * Pairs a PrivilegeInfo and a PrivateCardBean result, either of which may be null, and defines
 * value equality over both.
 */
package com.prinonia.agent.xf.entity.pojo.main;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.prinonia.agent.xf.entity.pojo.my.PrivateCardBean;
import com.prinonia.agent.xf.entity.pojo.my.PrivilegeInfo;

public class AllCardResultBean extends BaseVo {

  //专属名片
  private PrivilegeInfo privilegeCard;
  //独家名片
  private PrivateCardBean  privateCard;

  public PrivilegeInfo getPrivilegeCard() {
    return privilegeCard;
  }

  public void setPrivilegeCard(PrivilegeInfo privilegeCard) {
    this.privilegeCard = privilegeCard;
  }

  public PrivateCardBean getPrivateCard() {
    return privateCard;
  }

  public void setPrivateCard(PrivateCardBean privateCard) {
    this.privateCard = privateCard;
  }

  /**
   * Matches only another object of exactly this class whose two cards are each both null or equal
   * by their own equals; the getClass test means a subclass instance never matches.
   */
  @Override public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;

    AllCardResultBean that = (AllCardResultBean) o;

    if (privilegeCard != null ? !privilegeCard.equals(that.privilegeCard) : that.privilegeCard != null)
      return false;
    return privateCard != null ? privateCard.equals(that.privateCard) : that.privateCard == null;
  }

  /**
   * Combines the two card hashes as 31 * first + second, with null counted as 0; for example,
   * hashes 5 and 7 give 162. It uses the same two fields as equals.
   */
  @Override public int hashCode() {
    int result = privilegeCard != null ? privilegeCard.hashCode() : 0;
    result = 31 * result + (privateCard != null ? privateCard.hashCode() : 0);
    return result;
  }
}
