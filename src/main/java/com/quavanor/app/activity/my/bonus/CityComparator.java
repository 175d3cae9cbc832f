package com.quavanor.app.activity.my.bonus;

import com.quavanor.app.vo.CityVo;

import java.util.Comparator;

/** Orders the bank pickers' entries by letter, "#" last, and by name within a letter. */
class CityComparator implements Comparator<CityVo> {

    CityComparator(Act_choiceBankType activity) {
    }

    CityComparator(Act_choiceBankCity activity) {
    }

    @Override
    public int compare(CityVo a, CityVo b) {
        boolean aOther = "#".equals(a.getSortLetters());
        boolean bOther = "#".equals(b.getSortLetters());
        if (aOther != bOther) {
            return aOther ? 1 : -1;
        }
        int byLetter = a.getSortLetters().compareTo(b.getSortLetters());
        return byLetter != 0 ? byLetter : a.getName().compareTo(b.getName());
    }
}
