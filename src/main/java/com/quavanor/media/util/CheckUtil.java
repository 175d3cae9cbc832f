package com.quavanor.media.util;

import android.support.annotation.Nullable;

/**
 * 数据检测类
 */

public class CheckUtil {

    /**
     * check null
     *
     * <p>
     * If {@code reference} isn't null the value is returned.
     * Otherwise a NullPointerException is thrown.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * check null
     *
     * <p>
     * If {@code reference} isn't null the value is returned.
     * Otherwise a NullPointerException is thrown with the errorMessage Object.toString
     */
    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * check null
     * <p>
     * If {@code reference} isn't null the value is returned.
     * Otherwise a NullPointerException is thrown with the errorMessage built from the template,
     * where each '%s' placeholder is replaced by the next argument
     *
     * @param errorMessageTemplate string template
     * @param errorMessageArgs     substituted into the '%s' placeholders of errorMessageTemplate
     */
    public static <T> T checkNotNull(T reference, @Nullable String errorMessageTemplate, @Nullable Object... errorMessageArgs) {
        if (reference == null) {
            throw new NullPointerException(format(errorMessageTemplate, errorMessageArgs));
        }
        return reference;
    }

    /**
     * Replaces each "%s" in order with the next argument; other specifiers stay literal. Extra
     * arguments are appended in brackets, and unused placeholders are left as is. format("a %s",
     * 1, 2) gives "a 1 [2]"; format("%s %s", 1) gives "1 %s".
     */
    static String format(String template, @Nullable Object... args) {
        template = String.valueOf(template); // null -> "null"
        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(
                template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template.substring(templateStart, placeholderStart));
            builder.append(args[i++]);
            // Skips the two characters of "%s".
            templateStart = placeholderStart + 2;
        }
        builder.append(template.substring(templateStart));
        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
