/*
 * Holds a selectable tag with its text, type code and selection flag. The static helpers build
 * unselected tags from string arrays, mark tags whose text appears in a selection array, and
 * filter the selected ones. They also join a list into one comma-separated string paired with a
 * label for the type.
 */
package com.quavanor.app.fddmvp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagEntity implements Serializable {

    public String content;
    public int type;
    public boolean iSelect;

    public TagEntity(String content, int type) {
        this.content = content;
        this.type = type;
    }

    /**
     * Equality uses content only, ignoring type and iSelect. A null argument casts fine and
     * returns false, but any non-TagEntity argument throws ClassCastException at the cast.
     */
    @Override
    public boolean equals(Object o) {

        TagEntity target = (TagEntity) o;
        return (target != null) && this.content.equals(target.content);
    }

    /**
     * Null or empty input yields an empty list; duplicates are kept, one tag per string.
     */
    public static List<TagEntity> buildNoSelectDataWithType(String[] sourceStrings, int type) {
        List<TagEntity> list = new ArrayList<>();
        if (sourceStrings == null || sourceStrings.length == 0)
            return list;
        for (String str : sourceStrings
                ) {
            list.add(new TagEntity(str, type));
        }
        return list;
    }

    /**
     * Marks a tag selected when its text matches any selection string. For example, source
     * {"A","B","C"} with selection {"B"} selects only B. A null selection leaves all tags
     * unselected.
     */
    public static List<TagEntity> buildNoSelectDataWithTypeAndSelectStatus(String[] sourceStrings, int type, String[] selectStatusStr) {
        List<TagEntity> list = new ArrayList<>();
        if (sourceStrings == null || sourceStrings.length == 0)
            return list;
        for (String str : sourceStrings
                ) {
            TagEntity tagEntity = new TagEntity(str, type);

            list.add(tagEntity);
        }
        if (selectStatusStr == null) return list;

        for (int i = 0; i < list.size(); i++) {

            TagEntity tagEntity = list.get(i);
            for (String str : selectStatusStr
                    ) {
                if (tagEntity.content.equals(str)) {
                    tagEntity.iSelect = true;
                    break;
                }

            }
        }

        return list;
    }

    /**
     * Keeps the selected tags in list order; a null list gives an empty result.
     */
    public static List<TagEntity> getSelectTags(List<TagEntity> list) {
        List<TagEntity> result = new ArrayList<>();
        if (list == null) return result;

        for (int i = 0; i < list.size(); i++) {
            TagEntity tagEntity = list.get(i);
            if (tagEntity.iSelect) {
                result.add(tagEntity);
            }
        }
        return result;
    }

    /**
     * Appends each content with a comma, then deletes the last character to drop the trailing
     * comma, so ["A","B"] gives "A,B" and an empty list gives "".
     */
    public static TagList changeListToTagList(List<TagEntity> list, int type) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list == null || list.isEmpty()) {
            stringBuilder.append("");
        } else {
            for (TagEntity s : list
            ) {
                stringBuilder.append(s.content + ",");
            }
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        String typeStr = "自定义标签";
        // Type 0 and 1 get their own labels; 2 and any other value keep the default label.
        switch (type) {
            case 0:
                typeStr = "自我描述";
                break;

            case 1:
                typeStr = "特色服务";
                break;

            case 2:
                typeStr = "自定义标签";
                break;

        }
        return new TagList(stringBuilder.toString(), typeStr);

    }
}
