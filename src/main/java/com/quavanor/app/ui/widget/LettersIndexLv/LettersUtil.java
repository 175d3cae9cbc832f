package com.quavanor.app.ui.widget.LettersIndexLv;

/** The sections of a letter-indexed list: the starred entries first, then A to Z, then "#". */
public class LettersUtil {

    public static final String[] SECTIONS = {"☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
}
