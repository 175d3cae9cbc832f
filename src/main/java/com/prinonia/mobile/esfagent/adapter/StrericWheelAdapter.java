package com.prinonia.mobile.esfagent.adapter;

/**
 * Wheel adapter over a fixed array of strings. A null array counts as empty.
 */
public class StrericWheelAdapter implements WheelAdapter {

    private final String[] strContents;

    public StrericWheelAdapter(String[] strContents) {
        this.strContents = strContents == null ? new String[0] : strContents;
    }

    public String[] getStrContents() {
        return strContents;
    }

    @Override
    public int getItemsCount() {
        return strContents.length;
    }

    /**
     * The item at index, or null outside the array.
     */
    @Override
    public String getItem(int index) {
        if (index >= 0 && index < strContents.length) {
            return strContents[index];
        }
        return null;
    }

    /**
     * Length of the longest item.
     */
    @Override
    public int getMaximumLength() {
        int max = 0;
        for (String s : strContents) {
            if (s != null && s.length() > max) {
                max = s.length();
            }
        }
        return max;
    }
}
