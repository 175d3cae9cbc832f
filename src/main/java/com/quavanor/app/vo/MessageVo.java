package com.quavanor.app.vo;

/**
 * Plain holder for one message row. Nothing here sets its fields, so they start as null or false.
 */
public class MessageVo extends BaseVo{

    private static final long serialVersionUID = 1L;
    
	public String iconURL;
    
    public String mContent;
    
    public String mDate;
    
    public String mTitle;
    
    public boolean isRead;
    
    public String action;
    
    public String params;

}
