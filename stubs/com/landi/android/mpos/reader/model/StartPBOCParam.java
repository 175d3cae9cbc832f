// Stand-in for the Landi mPOS card-reader SDK (not served by any registry): only the members this project calls.
package com.landi.android.mpos.reader.model;

public class StartPBOCParam {
    public byte transactionType;
    public String authorizedAmount, otherAmount, date, time;
    public boolean forbidContactCard, forceOnline, forbidMagicCard, forbidContactlessCard;

    public void setTransactionType(byte v) { transactionType = v; }

    public void setAuthorizedAmount(String v) { authorizedAmount = v; }

    public void setOtherAmount(String v) { otherAmount = v; }

    public void setDate(String v) { date = v; }

    public void setTime(String v) { time = v; }

    public void setForbidContactCard(boolean v) { forbidContactCard = v; }

    public void setForceOnline(boolean v) { forceOnline = v; }

    public void setForbidMagicCard(boolean v) { forbidMagicCard = v; }

    public void setForbidContactlessCard(boolean v) { forbidContactlessCard = v; }
}
