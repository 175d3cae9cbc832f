// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.api.protocol;

import java.util.ArrayList;
import java.util.List;

public class CustomerResponse {
    public static class Result {
        public static enum Strength {
            WEAK(1), MEDIUM(2), STRONG(3);
            private final int number;
            Strength(int number) { this.number = number; }
            public int getNumber() { return number; }
        }
        public static class Customers {
            public int potential;
            public int getPotential() { return potential; }
            public List<Project> projects = new ArrayList<Project>();
            public List<Project> getProjectsList() { return projects; }
            public int getProjectsCount() { return projects.size(); }
        }
        public static class Customer {
            public String custMobile;
            public String getCustMobile() { return custMobile; }
            public String custName;
            public String getCustName() { return custName; }
            public boolean valid;
            public boolean getValid() { return valid; }
            public boolean showRecordBtn;
            public boolean getShowRecordBtn() { return showRecordBtn; }
            public String time;
            public String getTime() { return time; }
            public String projectName;
            public String getProjectName() { return projectName; }
            public String projectStatus;
            public String getProjectStatus() { return projectStatus; }
            public String strength;
            public String getStrength() { return strength; }
            public String imId;
            public String getImId() { return imId; }
            public String lastTrace;
            public String getLastTrace() { return lastTrace; }
            public String description;
            public String getDescription() { return description; }
        }
        public static class Project {
            public int sellerAmount;
            public int getSellerAmount() { return sellerAmount; }
            public int projectId;
            public int getProjectId() { return projectId; }
            public String projectName;
            public String getProjectName() { return projectName; }
            public boolean click;
            public boolean getClick() { return click; }
            public boolean again;
            public boolean getAgain() { return again; }
            public Strength strength;
            public Strength getStrength() { return strength; }
            public boolean valid;
            public boolean getValid() { return valid; }
            public boolean isAccept;
            public boolean getIsAccept() { return isAccept; }
            public List<Trace> traces = new ArrayList<Trace>();
            public List<Trace> getTracesList() { return traces; }
            public int getTracesCount() { return traces.size(); }
            public List<BarStatus> bars = new ArrayList<BarStatus>();
            public List<BarStatus> getBarsList() { return bars; }
            public int getBarsCount() { return bars.size(); }
            public int isSupportScan;
            public int getIsSupportScan() { return isSupportScan; }
        }
        public static class Trace {
            public String time;
            public String getTime() { return time; }
            public String action;
            public String getAction() { return action; }
            public String content;
            public String getContent() { return content; }
            public Integer sellerId;
            public boolean hasSellerId() { return sellerId != null; }
            public int getSellerId() { return sellerId == null ? 0 : sellerId; }
            public String sellerName;
            public boolean hasSellerName() { return sellerName != null; }
            public String getSellerName() { return sellerName == null ? null : sellerName; }
            public String sellerImg;
            public boolean hasSellerImg() { return sellerImg != null; }
            public String getSellerImg() { return sellerImg == null ? null : sellerImg; }
        }
        public static class RoomType {
            public int typeId;
            public int getTypeId() { return typeId; }
            public String typeName;
            public String getTypeName() { return typeName; }
            public boolean isSelect;
            public boolean getIsSelect() { return isSelect; }
        }
        public static class BarStatus {
            public int index;
            public int getIndex() { return index; }
            public String item;
            public String getItem() { return item; }
            public boolean isDone;
            public boolean getIsDone() { return isDone; }
            public String desc;
            public String getDesc() { return desc; }
        }
    }
}
