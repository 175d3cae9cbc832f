// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.agent.protocol;

public class ShareApi2 {
    public static class ShareProto {
        public static class NoticeResponse {
            public int cntPost;
            public int getCntPost() { return cntPost; }
            public int cntCustomer;
            public int getCntCustomer() { return cntCustomer; }
            public int cntSetting;
            public int getCntSetting() { return cntSetting; }
            public int cntAchiceCoin;
            public int getCntAchiceCoin() { return cntAchiceCoin; }
            public int cntAchiceCommission;
            public int getCntAchiceCommission() { return cntAchiceCommission; }
            public Customer customer;
            public boolean hasCustomer() { return customer != null; }
            public Customer getCustomer() { return customer; }
            public int floorNews;
            public int getFloorNews() { return floorNews; }
            public Integer storeId;
            public boolean hasStore() { return storeId != null; }
            public int getStoreId() { return storeId == null ? 0 : storeId; }
            public String storeName;
            public String getStoreName() { return storeName; }
            public boolean storeFist;
            public boolean isStoreFist() { return storeFist; }
            public int cityId;
            public int getCityId() { return cityId; }
            public String cityName;
            public String getCityName() { return cityName; }
        }
        /** What the agent shares to invite others (GET /agent/share/info). */
        public static class ShareInfo {
            public String shareText;
            public String getShareText() { return shareText; }
            public String shareUrl;
            public String getShareUrl() { return shareUrl; }
        }
        /** The agent's invitations so far (GET /agent/share/detail). */
        public static class ShareDetail {
            public int inviteCount;
            public int getInviteCount() { return inviteCount; }
            public int points;
            public int getPoints() { return points; }
            public String bannerUrl;
            public String getBannerUrl() { return bannerUrl; }
        }
        /** The answer of the share calls: the one of the two that was asked for. */
        public static class ShareResponse {
            public ShareInfo shareInfo;
            public ShareInfo getShareInfo() { return shareInfo; }
            public ShareDetail shareDetail;
            public ShareDetail getShareDetail() { return shareDetail; }
        }
        public static class Customer {
            public String phone;
            public String getPhone() { return phone; }
            public String name;
            public String getName() { return name; }
        }
    }
    public static class Share {
        /** A shared page's content (ServiceApi.loadShareContentByShareId). */
        public static class ShareContent {
            public String title;
            public String getTitle() { return title; }
            public String content;
            public String getContent() { return content; }
            public String url;
            public String getUrl() { return url; }
            public String logo;
            public String getLogo() { return logo; }
            public int type;
            public int getType() { return type; }
        }
    }
}
