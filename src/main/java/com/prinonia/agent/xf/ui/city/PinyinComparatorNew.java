/*
 * Orders cities by their section letter, putting @ first and # last, so the city list can be
 * sorted.
 */
package com.prinonia.agent.xf.ui.city;

import com.prinonia.agent.xf.entity.pojo.CityEntity;

import java.util.Comparator;

/**
 *
 * <ul>
 * <li>Title: PinyinComparatorNew.java</li>
 * <li>Description: 按照拼音首字母比较</li>
 * </ul>
 */

public class PinyinComparatorNew implements Comparator<CityEntity> {

    @Override
    public int compare(CityEntity o1, CityEntity o2) {
        // For example, # against B returns 1, so # goes last; two B cities compare equal and keep
        // their order.
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        } else if (o1.sortLetters.equals("@") || o2.sortLetters.equals("#")) {
            return -1;
        } else if (o1.sortLetters.equals("#") || o2.sortLetters.equals("@")) {
            return 1;
        } else {
            return o1.sortLetters.compareTo(o2.sortLetters);
        }
    }

}
