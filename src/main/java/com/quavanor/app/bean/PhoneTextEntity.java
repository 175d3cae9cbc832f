/*
 * Records a phone number found in text together with the start and end offsets of its regex match,
 * so matches can be sorted by position and joined into a comma-separated string. The constructor
 * copies the offsets from a Matcher that has already matched. Equality and hashing use phone,
 * start and end, while ordering uses start alone.
 */
package com.quavanor.app.bean;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

public class PhoneTextEntity implements Comparable<PhoneTextEntity>{

    public String phone;
    public int start;
    public int end;

    /**
     * A null matcher leaves start and end at 0; a non-null one must hold a successful match, since
     * start() and end() throw otherwise.
     */
    public PhoneTextEntity(String phone, Matcher m) {
        this.phone = phone;
        if(m != null) {
            start = m.start();
            end = m.end();
        }
    }

    public int getStart() {
        return start;
    }

    @Override
    public int compareTo(PhoneTextEntity another) {
        // Orders by start only, so two entries at the same offset compare as 0 even when their
        // phone or end differ.
        return Integer.valueOf(start).compareTo(another.start);
    }

    @Override
    public boolean equals(Object o) {
        // The argument is cast without a type check and phone.equals is called, so both sides must
        // be PhoneTextEntity values with non-null phone.
        PhoneTextEntity p = (PhoneTextEntity) o;
        if(!phone.equals(p.phone)) {
            return false;
        }
        if(start != p.start) {
            return false;
        }
        if(end != p.end) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes phone, start and end with factor 31; for a null phone, start 2 and end 5 this
        // gives 0*31+2 = 2, then 2*31+5 = 67.
        int result = phone == null ? 0 : phone.hashCode();
        result = 31 * result + start;
        result = 31 * result + end;
        return result;
    }

    public static String makeString(PhoneTextEntity[] list) {
        StringBuilder sb = new StringBuilder();
        for(PhoneTextEntity p : list) {
            // A comma is added only once text is present, so phones "a" and "b" give "a,b".
            if(sb.length() > 0) {
                sb.append(",");
            }
            sb.append(p.phone);
        }
        return sb.toString();
    }

    public static String makeString(List<PhoneTextEntity> list) {
        StringBuilder sb = new StringBuilder();
        if(list == null || list.size() == 0) {
            return "";
        }
        for(PhoneTextEntity p : list) {
            if(sb.length() > 0) {
                sb.append(",");
            }
            sb.append(p.phone);
        }
        return sb.toString();
    }

    public static List<PhoneTextEntity> sortList(List<PhoneTextEntity> list) {
        // Sorts the given list in place by start and returns that same list; null or empty input
        // yields null rather than an empty list.
        if(list == null || list.size() == 0) {
            return null;
        }
        Collections.sort(list);
        return list;
    }
}
