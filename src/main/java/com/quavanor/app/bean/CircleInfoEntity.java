/*
 * Circle details like AgentCircleEntity, but with no jid or push flag, and with CircleMemberEntity
 * members.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class CircleInfoEntity implements Serializable {

    public int type;
    public String announce;
    public String intro;
    public int memberCnt;
    public LecturerEntity lecturer;
    public List<String> privileges;
    public List<CircleMemberEntity> members;

}
