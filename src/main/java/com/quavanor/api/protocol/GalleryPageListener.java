// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.api.protocol;

public class GalleryPageListener {
    public static class Result {
        public static class Coin {
            public String rule;
            public String getRule() { return rule; }
            public String data;
            public String getData() { return data; }
            public int ingTotal;
            public int getIngTotal() { return ingTotal; }
        }
        public static class CoinRule {
            public String actionName;
            public String getActionName() { return actionName; }
            public String score;
            public String getScore() { return score; }
        }
        public static class BrokerEvaluate {
            public String agentPort;
            public String getAgentPort() { return agentPort; }
            public String cellPhone;
            public String getCellPhone() { return cellPhone; }
            public String content;
            public String getContent() { return content; }
            public String date;
            public String getDate() { return date; }
            public int flowers;
            public int getFlowers() { return flowers; }
            public int eggs;
            public int getEggs() { return eggs; }
        }
    }
}
