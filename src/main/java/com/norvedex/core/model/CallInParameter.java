package com.norvedex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/** What a calling app hands in for its trades: the original-trade reference and key. */
public class CallInParameter implements Parcelable {
    private String tradeOrin;
    private String tradeOrinKey;

    public CallInParameter() {
    }

    protected CallInParameter(Parcel in) {
        tradeOrin = in.readString();
        tradeOrinKey = in.readString();
    }

    public String getTradeOrin() {
        return tradeOrin;
    }

    public void setTradeOrin(String tradeOrin) {
        this.tradeOrin = tradeOrin;
    }

    public String getTradeOrinKey() {
        return tradeOrinKey;
    }

    public void setTradeOrinKey(String tradeOrinKey) {
        this.tradeOrinKey = tradeOrinKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeOrin);
        dest.writeString(tradeOrinKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CallInParameter> CREATOR = new Creator<CallInParameter>() {
        @Override
        public CallInParameter createFromParcel(Parcel in) {
            return new CallInParameter(in);
        }

        @Override
        public CallInParameter[] newArray(int size) {
            return new CallInParameter[size];
        }
    };
}
