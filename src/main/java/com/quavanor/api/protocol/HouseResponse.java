// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.api.protocol;

public class HouseResponse {
    public static class HouseResult {
        public static class Comment implements java.io.Serializable {
            public String name;
            public String getName() { return name; }
            public String content;
            public String getContent() { return content; }
            public String time;
            public String getTime() { return time; }
            public int level;
            public int getLevel() { return level; }
        }
        public static class ScoreTree {
            public int awardScore;
            public int getAwardScore() { return awardScore; }
            public int leftTreeScore;
            public int getLeftTreeScore() { return leftTreeScore; }
            public int rightTreeScore;
            public int getRightTreeScore() { return rightTreeScore; }
            public String awardTips;
            public String getAwardTips() { return awardTips; }
        }
        public static class House implements java.io.Serializable {
            public long id;
            public long getId() { return id; }
            public String name;
            public String getName() { return name; }
        }
        public static enum MessageType {
            POST_TOPIC_MSG(1), COMMENT_TOPIC_MSG(2), COMMEND_TOPIC_MSG(3);
            private final int number;
            MessageType(int number) { this.number = number; }
            public int getNumber() { return number; }
        }
    }
}
