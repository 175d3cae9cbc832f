package com.quavanor.app.bean;

import java.util.List;

/**
 * One page of the agent's customer list (GET /agents/{agentId}/custs/): the customers changed since the
 * lastTime sent, and the lastTime to send next.
 */
public class CustomerListResponse {
    private long lastTime;
    private List<CustomerItem> custs;

    public long getLastTime() {
        return lastTime;
    }

    public List<CustomerItem> getCusts() {
        return custs;
    }

    public static class CustomerItem {
        private String custName;
        private String custMobile;
        private String custLevel;
        private int custGender;
        private int custType;
        private String prefixLetters;
        private String tag;

        public String getCustName() {
            return custName;
        }

        public String getCustMobile() {
            return custMobile;
        }

        public String getCustLevel() {
            return custLevel;
        }

        public int getCustGender() {
            return custGender;
        }

        public int getCustType() {
            return custType;
        }

        public String getPrefixLetters() {
            return prefixLetters;
        }

        public String getTag() {
            return tag;
        }
    }
}
