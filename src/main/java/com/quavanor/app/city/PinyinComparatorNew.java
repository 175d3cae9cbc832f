/*
 * Orders CityEntity objects by sortLetters: equal values tie, "@" sorts before everything else,
 * "#" after everything else, and all other values use String.compareTo.
 */
package com.quavanor.app.city;

import com.quavanor.app.bean.CityEntity;

import java.util.Comparator;

public class PinyinComparatorNew implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareEntities((CityEntity) o1, (CityEntity) o2);
    }

    public int compareEntities(CityEntity o1, CityEntity o2) {
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        } else if (o1.sortLetters.equals("@")
                || o2.sortLetters.equals("#")) {
            return -1;
        } else if (o1.sortLetters.equals("#")
                || o2.sortLetters.equals("@")) {
            return 1;
        } else {
            return o1.sortLetters.compareTo(o2.sortLetters);
        }
    }
}
