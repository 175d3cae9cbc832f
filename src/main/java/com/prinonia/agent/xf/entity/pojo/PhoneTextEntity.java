package com.prinonia.agent.xf.entity.pojo;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 描述：文本中手机号的数据结构
 */
public class PhoneTextEntity implements Comparable<PhoneTextEntity> {

    public String phone;
    public int start;
    public int end;

    /**
     * With a null matcher, start and end stay zero, so offsets are meaningful only for matched
     * phones.
     */
    public PhoneTextEntity(String phone, Matcher matcher) {
        this.phone = phone;
        if (matcher != null) {
            start = matcher.start();
            end = matcher.end();
        }
    }

    /**
     * Orders by start offset alone; end and phone are not compared.
     */
    @Override
    public int compareTo(PhoneTextEntity another) {
        Integer i = Integer.valueOf(start);
        Integer j = Integer.valueOf(another.start);
        return i.compareTo(j);
    }

    @Override
    public boolean equals(Object o) {
        PhoneTextEntity entity = (PhoneTextEntity) o;
        return phone.equals(entity.phone) && start == entity.start && end == entity.end;
    }

    @Override
    public int hashCode() {
        int result = phone == null ? 0 : phone.hashCode();
        result = 31 * result + start;
        result = 31 * result + end;
        return result;
    }

    public int getStart() {
        return start;
    }

    /**
     * 集合转换成以逗号分隔的手机号字符串
     */
    public static String makeString(PhoneTextEntity[] list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (PhoneTextEntity item : list) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(item.phone);
        }
        return stringBuilder.toString();
    }

    /**
     * 集合转换成以逗号分隔的手机号字符串
     */
    public static String makeString(List<PhoneTextEntity> list) {
        // Null or empty input gives an empty string; otherwise phones are joined with commas, e.g.
        // two entries give "a,b".
        StringBuilder stringBuilder = new StringBuilder();
        if (list == null || list.size() == 0) return "";
        for (PhoneTextEntity item : list) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(item.phone);
        }

        return stringBuilder.toString();
    }

    /**
     * 按起始位置对手机内容进行排序
     */
    public static List<PhoneTextEntity> sortList(List<PhoneTextEntity> list) {
        // Returns null, not an empty list, for null or empty input; otherwise sorts the given list
        // in place and returns that same list.
        if (list == null || list.size() == 0) return null;
        Collections.sort(list);
        return list;
    }
}
