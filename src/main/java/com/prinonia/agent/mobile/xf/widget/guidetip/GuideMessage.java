/*
 * One message line for the guide; a textSize left at INVILID_VALUE makes EasyGuide use 12.
 */
package com.prinonia.agent.mobile.xf.widget.guidetip;

public class GuideMessage{

    public String message;
    public int textSize = GuideConstants.INVILID_VALUE;

    public GuideMessage(String msg) {
        message = msg;
    }

    public GuideMessage(String msg, int textSize){
        message = msg;
        this.textSize = textSize;
    }
}
