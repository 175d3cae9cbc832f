/*
 * Wraps a member list, which stays null until assigned.
 */
package com.quavanor.app.bean;

import com.quavanor.app.vo.UserBaseVo;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberListEntity implements Serializable {
    
    public ArrayList<UserBaseVo> memberList = null;
    
}
