/*
 * Builds the emoji table from the packed INFO string. getData calls initData lazily; initData
 * pulls out each brace group with PATTERN, splits it into a bracketed label and an image file
 * name, and prefixes the file with the asset folder. Each entity is then registered with
 * EmotionManager and added to one shared static list.
 */
package com.quavanor.mobile.fddemojilib;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceData {

    /**
     * Shared static cache; when it is null or empty, getData rebuilds it.
     */
    private static List<EmotionEntity> data;

    public static final String pathBase = "emotions/";

    static public final String INFO = "{[你好],emoji_01.png},{[亲亲],emoji_02.png},{[笑残],emoji_03.png},{[得意],emoji_04.png},{[害羞],emoji_05.png},{[偷笑],emoji_06.png},{[开心],emoji_07.png},{[囧],emoji_08.png},{[什么],emoji_09.png},{[卖萌],emoji_10.png},{[惊吓],emoji_11.png},{[大哭],emoji_12.png},{[翻白眼],emoji_13.png},{[安心],emoji_14.png},{[奋斗],emoji_15.png},{[尴尬],emoji_16.png},{[抠鼻],emoji_17.png},{[委屈],emoji_18.png},{[哈哈],emoji_19.png},{[想要],emoji_20.png},{[鼓掌],emoji_21.png},{[好],emoji_22.png},{[祝福],emoji_23.png},{[房间],emoji_24.png},{[别墅],emoji_25.png},{[多层],emoji_26.png},{[花园],emoji_27.png},{[高层],emoji_28.png},{[1],emoji_29.png},{[2],emoji_30.png},{[3],emoji_31.png},{[4],emoji_32.png},{[5],emoji_33.png},{[6],emoji_34.png},{[7],emoji_35.png},{[8],emoji_36.png},{[9],emoji_37.png},{[0],emoji_38.png},{[万每平],emoji_39.png},{[亿每平],emoji_40.png},{[万],emoji_41.png},{[亿],emoji_42.png},{[平米],emoji_43.png}";

    public static final Pattern PATTERN = Pattern.compile("\\{[^\\}]*\\}");

    public static String path(String drawableName) {

        return pathBase + drawableName;
    }

    public static List<EmotionEntity> getData() {

        if (data == null || data.isEmpty()) {
            initData();
        }
        return data;
    }

    public static List<EmotionEntity> initData() {
        // Each call replaces the list and registers every entity again.
        data = new ArrayList<EmotionEntity>();
        Matcher matcher = PATTERN.matcher(INFO);
        while (matcher.find()) {
            String info = matcher.group();
            // Strips the braces and splits on commas, e.g. "{[1],emoji_29.png}" gives tokens "[1]"
            // and "emoji_29.png", stored with source "emotions/emoji_29.png"; a label or file name
            // holding a comma or '}' would split wrongly.
            StringTokenizer stringTokenizer = new StringTokenizer(info.substring(1, info.length() - 1), ",");
            EmotionEntity en = EmotionEntity.fromAssert(stringTokenizer.nextToken(), path(stringTokenizer.nextToken()));
            EmotionManager.registerEmotion(en);
            data.add(en);

        }
        return data;
    }


}
