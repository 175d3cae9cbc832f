package com.quavanor.app.ui.widget.LettersIndexLv;

import android.text.TextUtils;
import android.widget.SectionIndexer;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Maps the rows of a list grouped by section to their sections. counts[i] rows belong to section
 * i, and the rows are in section order. Names sort by their pinyin (upper case).
 */
public class LettersSectionIndexer implements SectionIndexer {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private final String[] sections;
    private final int[] counts;
    private final int[] positions;
    private final int total;

    public LettersSectionIndexer(String[] sections, int[] counts) {
        this.sections = sections;
        this.counts = counts;
        this.positions = new int[counts.length];
        int sum = 0;
        for (int i = 0; i < counts.length; i++) {
            positions[i] = sum;
            sum += counts[i];
        }
        this.total = sum;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    /** The first row of the section, -1 for a section out of range. */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= positions.length) {
            return -1;
        }
        return positions[section];
    }

    /** The section that holds the row, -1 for a row out of range. */
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= total) {
            return -1;
        }
        for (int i = positions.length - 1; i >= 0; i--) {
            if (counts[i] > 0 && positions[i] <= position) {
                return i;
            }
        }
        return -1;
    }

    /** The name in pinyin, upper case, other characters kept: "张三" gives "ZHANGSAN". */
    public static String getSortKey(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] py = null;
            try {
                py = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (Exception e) {
                py = null;
            }
            if (py != null && py.length > 0) {
                sb.append(py[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }

    /** The first letter of the name's pinyin, A to Z; "#" for anything else. */
    public static String getFirstLetter(String name) {
        String key = getSortKey(name);
        if (key.length() > 0) {
            char c = key.charAt(0);
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }
}
