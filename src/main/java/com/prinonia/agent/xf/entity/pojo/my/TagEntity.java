/*
 * Represents a selectable text tag with a type. Its factories build tag lists from string arrays,
 * optionally marking the tags that appear in a selection array, and getSelectTags filters the
 * selected tags back out. Equality depends only on content, so tags with the same text count as
 * equal whatever their type or selection.
 */
package com.prinonia.agent.xf.entity.pojo.my;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagEntity implements Serializable {
    public String content;
    public boolean iSelect;
    public int type;

    /**
     * iSelect is not set here, so every new tag starts unselected.
     */
    public TagEntity(String content, int type) {
        this.content = content;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        TagEntity other = (TagEntity) o;
        if (other != null) {
            if (content.equals(other.content)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 静态工厂方法
     */
    public static List<TagEntity> buildNoSelectDataWithType(String[] content, int type) {
        // Returns an empty, non-null list for a null or empty array; each string becomes an
        // unselected tag of the given type, in array order.
        List<TagEntity> list = new ArrayList<TagEntity>();
        if (content != null && content.length != 0) {
            for (String s : content) {
                list.add(new TagEntity(s, type));
            }
        }
        return list;
    }
    /**
     * 静态工厂方法，并把 selctArray 中出现的标签标记为选中
     */
    public static List<TagEntity> buildNoSelectDataWithTypeAndSelectStatus(String[] content, int type, String[] selctArray) {
        List<TagEntity> list = new ArrayList<TagEntity>();
        if (content != null && content.length != 0) {
            for (String s : content) {
                list.add(new TagEntity(s, type));
            }
        }else{
            return list;
        }
        // A null selection array leaves every built tag unselected.
        if(selctArray == null) return list;

        // A tag is marked when its content equals any selection entry. For example, content
        // {"A","B"} with selection {"B","C"} selects only B.
        for(int j = 0;j < list.size();j++){
            TagEntity tmp = list.get(j);
            for (String s: selctArray) {
                if(tmp.content.equals(s)) {
                    tmp.iSelect = true;
                    break;
                }
            }
        }
        return list;
    }


    public static List<TagEntity> getSelectTags(List<TagEntity> tags) {
        List<TagEntity> selectTags = new ArrayList<TagEntity>();
        // Preserves input order and returns an empty list for null input; the returned tags are
        // the same objects, not copies.
        if (tags == null) return selectTags;
        for (int i = 0; i < tags.size(); i++) {
            TagEntity tag = tags.get(i);
            if (tag.iSelect) {
                selectTags.add(tag);
            }
        }
        return selectTags;
    }
}
