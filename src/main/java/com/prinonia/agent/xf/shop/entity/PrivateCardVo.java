package com.prinonia.agent.xf.shop.entity;

import com.prinonia.agent.xf.entity.pojo.agent.AgentVillageEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The agent's private business card (JSON names as the fields): isOpen 1 when it is open, its
 * picture address and the estates the agent holds.
 */
public class PrivateCardVo implements Serializable {

    public Integer isOpen;
    private String cardUrl;
    private List<AgentVillageEntity> holdCells;

    public Integer getIsOpen() {
        return isOpen;
    }

    public String getCardUrl() {
        return cardUrl;
    }

    public List<AgentVillageEntity> getHoldCells() {
        return holdCells;
    }
}
