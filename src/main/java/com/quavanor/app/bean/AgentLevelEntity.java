/*
 * Serializable level summary: rank, name and portrait, a redirect URL, an int progress percent,
 * yearly deals, monthly looks and the deals needed for the next possible rank.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class AgentLevelEntity implements Serializable {
    public int rank;
    public int tipsId;
    public String agentName;
    public String agentPortrait;
    public String redirectUrl;
    public int progressPercent;
    public int dealForYear;
    public int lookForMonth;
    public int needDealCount;
    public int nextPossibleRank;

}
