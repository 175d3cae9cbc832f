// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.proto.model;

import java.util.ArrayList;
import java.util.List;

public class HouseProto {
    public static class Special {
        public static class MarketControlType implements java.io.Serializable {
            public String typeName;
            public String getTypeName() { return typeName; }
            public List<SpecialHouse> houseList = new ArrayList<SpecialHouse>();
            public List<SpecialHouse> getHouseList() { return houseList; }
            public int getHouseListCount() { return houseList.size(); }
        }
        public static class SpecialHouse implements java.io.Serializable {
            public String buildingNo;
            public String getBuildingNo() { return buildingNo; }
            public String roomNo;
            public String getRoomNo() { return roomNo; }
            public double area;
            public double getArea() { return area; }
            public double depositAmount;
            public double getDepositAmount() { return depositAmount; }
            public double offsetAmount;
            public double getOffsetAmount() { return offsetAmount; }
            public double specialPrice;
            public double getSpecialPrice() { return specialPrice; }
        }
    }
}
