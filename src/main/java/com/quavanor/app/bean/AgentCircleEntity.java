/*
 * Circle details: jid, type, push flag, announcement and intro text, a lecturer and privilege
 * strings. memberCnt is stored apart from the members list, so nothing here keeps the two in step.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class AgentCircleEntity implements Serializable {

    public String jid;
    public int type;
    public int isPush;
    public String announce;
    public String intro;
    public int  memberCnt;
    public List<ImUserEntity> members;
    public LecturerEntity lecturer;
    public List<String> privileges;

}
