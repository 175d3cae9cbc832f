package com.prinonia.agent.xf.entity.pojo.house;

/**
 * An agent who shares in a second-hand house's benefit: the same entry as the house's agent list
 * (EsfHouseAgentListItemVo).
 */
public class EsfBenefitVo extends EsfHouseAgentListItemVo {
}
