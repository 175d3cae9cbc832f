/*
 * Gson response holding one appointment's id, its status as an int code, and a description. The
 * field appointmentStatus reads the JSON key appointmentStatusCode, so the accessor names differ
 * from the wire key. The code is not converted to AppointStatus here.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class AppointmentStatusVo extends BaseVo {
    @SerializedName("appointmentId")
    private long appointmentId;
    @SerializedName("appointmentStatusCode")
    private int appointmentStatus;
    @SerializedName("appointmentStatusDesc")
    private String appointmentStatusDesc;

    public long getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(long appointmentId) {
        this.appointmentId = appointmentId;
    }

    public int getAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(int appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public String getAppointmentStatusDesc() {
        return appointmentStatusDesc;
    }

    public void setAppointmentStatusDesc(String appointmentStatusDesc) {
        this.appointmentStatusDesc = appointmentStatusDesc;
    }

}
