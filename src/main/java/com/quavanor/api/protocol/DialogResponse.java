// Protocol model (plain Java form of the server's message): the types and members the app's callers use.
package com.quavanor.api.protocol;

public class DialogResponse {
    public static class Result {
        public static class Dialog {
            public String text;
            public String getText() { return text; }
            public String title;
            public String getTitle() { return title; }
            public String leftBtn;
            public String getLeftBtn() { return leftBtn; }
            public String leftAction;
            public String getLeftAction() { return leftAction; }
            public String leftParam;
            public String getLeftParam() { return leftParam; }
            public String rightBtn;
            public String getRightBtn() { return rightBtn; }
            public String rightAction;
            public String getRightAction() { return rightAction; }
            public String rightParam;
            public String getRightParam() { return rightParam; }
        }
    }
}
