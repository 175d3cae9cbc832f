/*
 * Holds one selectable tag: a text label, a type value of any kind and a selection flag. Static
 * helpers turn label arrays into tag lists and pick out the selected ones. The helpers build and
 * return a same-named class from another package, referenced by its fully qualified name, not this
 * class. They set content and type through its two-argument constructor and read or set its
 * content and iSelect fields.
 */
package com.quavanor.house.tools.base.weight.tagview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagEntity implements Serializable {
    public String content;
    public Object type;
    /**
     * Selection flag. It is false after construction and plays no part in equality.
     */
    public boolean iSelect;

    public TagEntity(String content, Object type) {
        this.content = content;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TagEntity)) return false;
        TagEntity other = (TagEntity) obj;
        // Equality rests on content alone, so tags with the same text but different type or
        // selection compare equal.
        return other != null && content.equals(other.content);
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, so equal tags share a hash.
        return content == null ? 0 : content.hashCode();
    }

    public static List<com.prinonia.agent.xf.entity.pojo.my.TagEntity> buildNoSelectDataWithType(String[] labels, int type) {
        List<com.prinonia.agent.xf.entity.pojo.my.TagEntity> datas = new ArrayList<com.prinonia.agent.xf.entity.pojo.my.TagEntity>();
        if (labels == null || labels.length == 0) return datas;
        for (String label : labels) {
            datas.add(new com.prinonia.agent.xf.entity.pojo.my.TagEntity(label, type));
        }
        return datas;
    }

    public static List<com.prinonia.agent.xf.entity.pojo.my.TagEntity> buildNoSelectDataWithTypeAndSelectStatus(String[] labels, int type, String[] selectLabels) {
        List<com.prinonia.agent.xf.entity.pojo.my.TagEntity> datas = new ArrayList<com.prinonia.agent.xf.entity.pojo.my.TagEntity>();
        if (labels == null || labels.length == 0) return datas;
        for (String label : labels) {
            com.prinonia.agent.xf.entity.pojo.my.TagEntity tagEntity = new com.prinonia.agent.xf.entity.pojo.my.TagEntity(label, type);
            datas.add(tagEntity);
        }
        if (selectLabels == null) return datas;
        // A tag is marked when its content equals any selectLabels entry. For example, labels {A,
        // B, C} with selectLabels {C, X} give three tags with only C selected. A null selectLabels
        // leaves all of them unselected.
        for (int i = 0; i < datas.size(); i++) {
            com.prinonia.agent.xf.entity.pojo.my.TagEntity tagEntity = datas.get(i);
            for (String str : selectLabels) {
                if (tagEntity.content.equals(str)) {
                    tagEntity.iSelect = true;
                    break;
                }
            }
        }
        return datas;
    }

    /**
     * Keeps flagged entries in input order. The same objects are added, not new ones, so later
     * flag changes show in both lists. A null list gives an empty result.
     */
    public static List<com.prinonia.agent.xf.entity.pojo.my.TagEntity> getSelectTags(List<com.prinonia.agent.xf.entity.pojo.my.TagEntity> donotSelectTags) {
        List<com.prinonia.agent.xf.entity.pojo.my.TagEntity> selectTags = new ArrayList<>();
        if (donotSelectTags == null) return selectTags;
        for (int i = 0; i < donotSelectTags.size(); i++) {
            com.prinonia.agent.xf.entity.pojo.my.TagEntity label = donotSelectTags.get(i);
            if (label.iSelect) {
                selectTags.add(label);
            }
        }
        return selectTags;
    }
}
