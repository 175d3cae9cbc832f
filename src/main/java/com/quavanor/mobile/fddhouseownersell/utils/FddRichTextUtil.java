package com.quavanor.mobile.fddhouseownersell.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich text of IM messages: the templates of a message text are the parts between an open and a
 * close mark ("[...]"); findTemp drops the marks and says where each template stands in the text
 * left, with the colour of the attribute of the same index.
 */
public class FddRichTextUtil {

    /** Colour of a template that has no attribute of its own. */
    public static final String DEFAULT_COLOR = "#FF6600";

    private FddRichTextUtil() {
    }

    /** One attribute of the message's "attrs" list. */
    public static class RichTextItem {
        private String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /** A template: its text runs from start (inclusive) to end (exclusive) of the source. */
    public static class TempItem {
        private final int start;
        private final int end;
        private final String color;

        public TempItem(int start, int end, String color) {
            this.start = start;
            this.end = end;
            this.color = color;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public String getColor() {
            return color;
        }
    }

    public static class RichTextVo {
        private final String source;
        private final List<TempItem> temps;

        public RichTextVo(String source, List<TempItem> temps) {
            this.source = source;
            this.temps = temps;
        }

        /** The text without the marks. */
        public String getSource() {
            return source;
        }

        public List<TempItem> getTemps() {
            return temps;
        }
    }

    /** An open mark without its close mark stays in the text as it is. */
    public static RichTextVo findTemp(String open, String close, String text, List<RichTextItem> attrs) {
        StringBuilder source = new StringBuilder();
        List<TempItem> temps = new ArrayList<>();
        int from = 0;
        if (text != null) {
            while (true) {
                int o = text.indexOf(open, from);
                int c = o < 0 ? -1 : text.indexOf(close, o + open.length());
                if (c < 0) {
                    source.append(text.substring(from));
                    break;
                }
                source.append(text, from, o);
                int start = source.length();
                source.append(text, o + open.length(), c);
                int index = temps.size();
                String color = attrs != null && index < attrs.size() && attrs.get(index) != null
                        && attrs.get(index).getColor() != null ? attrs.get(index).getColor() : DEFAULT_COLOR;
                temps.add(new TempItem(start, source.length(), color));
                from = c + close.length();
            }
        }
        return new RichTextVo(source.toString(), temps);
    }
}
