/*
 * Static helpers for the agent UI. They build project-selection entities from id lists, check and
 * find phone numbers in text with regular expressions, turn text into coloured, sized or clickable
 * spans, compose a customer's intent summary and show two dialogs. Phone linking runs as a chain:
 * findPhoneInStringByRule collects the digit-bounded matches for one pattern, findPhoneInTexs
 * merges the fixed-line and mobile results, and changePhoneInString rebuilds the text with each
 * number replaced by a span from makePhoneText. The class keeps no fields of its own.
 */
package com.prinonia.agent.xf.utils;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.utils.AppUtils;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.application.AppXfContext;
import com.prinonia.agent.xf.entity.pojo.HouseRoomType;
import com.prinonia.agent.xf.entity.pojo.PhoneTextEntity;
import com.prinonia.agent.xf.entity.pojo.SelectProjectEntity;
import com.prinonia.agent.xf.entity.pojo.customer.CityAreaVo;
import com.prinonia.agent.xf.entity.pojo.customer.CustomerInfoEntity;
import com.prinonia.agent.xf.entity.pojo.customer.HouseType;
import com.prinonia.agent.xf.ui.store.NewStoreActivity;
import com.prinonia.agent.xf.ui.user.RegisterActivity;
import com.prinonia.agent.xf.ui.widget.dialog.AlertDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolUtil {

    /**
     * Gives every id an entity with an empty expected guide time; a null or empty list yields a
     * new empty list rather than null.
     */
    public static List<SelectProjectEntity> buildSelectProjectWithExcepetTime(List<Integer> projectIds) {
        if (projectIds == null || projectIds.size() == 0) {
            return new ArrayList<SelectProjectEntity>();
        } else {
            List<SelectProjectEntity> projectEntities = new ArrayList<SelectProjectEntity>();
            for (int projectId : projectIds) {
                SelectProjectEntity entity = new SelectProjectEntity();
                entity.projectId = projectId;
                entity.expectGuideTime = "";
                projectEntities.add(entity);
            }
            return projectEntities;
        }

    }


    /**
     * Only a single id receives the given timestamp. With two or more ids the timestamp is dropped
     * and every entity gets an empty time through the one-argument overload, so [5] with "t" gives
     * one entity timed "t", while [5, 6] gives two untimed entities.
     */
    public static List<SelectProjectEntity> buildSelectProjectWithExcepetTime(List<Integer> projectIds, String timestamp) {
        if (projectIds == null || projectIds.size() == 0) {
            return new ArrayList<SelectProjectEntity>();
        } else {
            List<SelectProjectEntity> projectEntities = new ArrayList<SelectProjectEntity>();
            if (projectIds.size() != 1) {
                projectEntities = buildSelectProjectWithExcepetTime(projectIds);
            } else {
                SelectProjectEntity entity = new SelectProjectEntity();
                entity.projectId = projectIds.get(0);
                entity.expectGuideTime = timestamp;
                projectEntities.add(entity);
            }
            return projectEntities;
        }

    }


    /**
     * Checks only the first match that find returns: it must start at index 0 and end at the
     * text's length. For rule "\\d+", "123" passes, while "a123" fails because the first match
     * starts at 1. originalText must be non-null for the matcher.
     */
    public static boolean verifyTextRule(String originalText, String rule) {
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(originalText);
        if (matcher.find()) {
            if (matcher.start() != 0) {
                return false;
            } else if (matcher.end() == originalText.length()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps a match only if no digit touches it on either side, so a number buried in a longer
     * digit run is not reported. For "913812345678" the mobile pattern finds "13812345678" at
     * index 1, sees '9' before it and skips it. The matcher then resumes after the skipped match
     * and does not retry shorter overlapping spans.
     */
    public static List<PhoneTextEntity> findPhoneInStringByRule(String originalText, String rule) {
        List<PhoneTextEntity> textEntityList = new ArrayList<>();
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(originalText);
        while (matcher.find()) {
            if ((matcher.start() != 0 && isTextNum(originalText.charAt(matcher.start() - 1)))
                    || (matcher.end() < originalText.length() && isTextNum(originalText.charAt(matcher.end())))) {
                continue;
            }
            textEntityList.add(new PhoneTextEntity(matcher.group(), matcher));
        }

        return textEntityList;
    }

    /**
     * 48 to 57 are the char codes of the ASCII digits '0' to '9'; other Unicode digits count as
     * non-digits.
     */
    public static boolean isTextNum(char text) {
        return text >= 48 && text <= 57;
    }

    /**
     * 分析一段文本中所有的手机号码，以及固定电话
     */
    public static List<PhoneTextEntity> findPhoneInTexs(String originalText) {
        // An 11-digit mobile number also fits this pattern, as 3 digits plus 8, so the same span
        // can come back from both lists.
        List<PhoneTextEntity> fixedLinePhoneList = findPhoneInStringByRule(originalText, "(\\+\\d+)?(\\d{3,4}\\-?)?\\d{7,8}");
        List<PhoneTextEntity> phoneList = findPhoneInStringByRule(originalText, "[1][3-9]\\d{9}");

        // Returns null, not an empty list, when neither pattern found anything; callers must
        // handle both null and a list.
        if ((fixedLinePhoneList != null && fixedLinePhoneList.size() != 0)
                || (phoneList != null && phoneList.size() != 0)) {
            List<PhoneTextEntity> textEntityList = new ArrayList<>();
            if (fixedLinePhoneList != null && fixedLinePhoneList.size() != 0) {
                for (PhoneTextEntity entity : fixedLinePhoneList) {
                    // Duplicates are judged by PhoneTextEntity's equals, so whether a span found
                    // by both patterns appears once depends on that method.
                    if (!textEntityList.contains(entity)) {
                        textEntityList.add(entity);
                    }
                }
            }
            if (phoneList != null && phoneList.size() != 0) {
                for (PhoneTextEntity entity : phoneList) {
                    if (!textEntityList.contains(entity)) {
                        textEntityList.add(entity);
                    }
                }
            }
            return textEntityList;
        } else {
            return null;
        }

    }


    public static SpannableStringBuilder changePhoneInString(Context context, String originalText) {
        try {
            // The loop below needs entries in ascending order that do not overlap. If two entries
            // overlap or come out of order, substring gets an end before its start and throws, and
            // the catch returns the text without links.
            List<PhoneTextEntity> phoneList = PhoneTextEntity.sortList(findPhoneInTexs(originalText));
            if (phoneList == null || phoneList.size() == 0) {
                return new SpannableStringBuilder(originalText);
            } else {
                int startIndex = 0;
                int endIndex = 0;
                SpannableStringBuilder strBuilder = new SpannableStringBuilder();
                for (PhoneTextEntity phone : phoneList) {
                    startIndex = phone.start;
                    // endIndex holds the end of the previous number, so this copies the plain text
                    // between two numbers. For the first number it copies from index 0.
                    strBuilder.append(originalText.substring(endIndex, startIndex));
                    strBuilder.append(makePhoneText(context, phone.phone));
                    endIndex = phone.end;
                }
                // Appends whatever text follows the last number; nothing is appended when a number
                // ends the text.
                if (endIndex < originalText.length()) {
                    strBuilder.append(originalText.substring(endIndex));
                }
                return strBuilder;
            }
        } catch (Exception e) {
            return new SpannableStringBuilder(originalText);
        }
    }


    public static SpannableString makePhoneText(Context context, final String phone) {
        String textContent = "<font color='#52A1B2'>" + phone + "</font>";
        // Html.fromHtml(...).toString() drops the font tag and keeps only its text, so the colour
        // and underline come from updateDrawState below. The span covers the whole string.
        SpannableString hyperlinkText = new SpannableString(Html.fromHtml(textContent).toString());
        hyperlinkText.setSpan(new ClickableSpan() {
            public void updateDrawState(TextPaint ds) {
                //设置超链接文字的颜色
                ds.setColor(context.getResources().getColor(R.color.color_52A1B2));
                //设置此文字是否需要加上下划线
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                // A click passes an empty name and the number to AppUtils.callWithName.
                AppUtils.callWithName(context, "", phone);
            }
        }, 0, hyperlinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hyperlinkText;
    }

    public static SpannableString makeUnderlineText(Context context, final String text) {
        String textContent = "<font color='#6887c3'>" + text + "</font>";
        // Builds the same kind of full-length clickable span as makePhoneText, in a different
        // colour; the click handler below acts only through its local listener.
        SpannableString hyperlinkText = new SpannableString(Html.fromHtml(textContent).toString());
        hyperlinkText.setSpan(new ClickableSpan() {
            public void updateDrawState(TextPaint ds) {
                //设置超链接文字的颜色
                ds.setColor(context.getResources().getColor(R.color.color_6887c3));
                //设置此文字是否需要加上下划线
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                View.OnClickListener onClickListener = null;
                if (null != onClickListener) {
                    onClickListener.onClick(widget);
                }
            }
        }, 0, hyperlinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return hyperlinkText;
    }

    /**
     * 让keyword出现高亮显示
     */
    public static SpannableStringBuilder getHighLightText(String resString, String keyword) {
        // TextUtils.isEmpty is true for both null and "", so a null resString yields an empty
        // builder and a null keyword returns the text unchanged.
        if (TextUtils.isEmpty(resString)) {
            return new SpannableStringBuilder("");
        } else if (TextUtils.isEmpty(keyword)) {
            return new SpannableStringBuilder(resString);
        } else {
            // $0 in the replacement is the whole match, so each occurrence is wrapped in place.
            // For "abcab" with keyword "ab" the HTML becomes two font-wrapped "ab" around a plain
            // "c".
            String htmlKeyword = "<font color='#FF6340'>$0</font>";
            // keyword is matched as plain text, and Html.fromHtml then parses the whole result as
            // HTML, so markup characters in resString are not kept literally.
            String htmlTxt = resString.replaceAll(Pattern.quote(keyword), htmlKeyword);
            return new SpannableStringBuilder(Html.fromHtml(htmlTxt));
        }
    }

    /**
     * 同一文本不同颜色
     */
    public static SpannableStringBuilder getDiffColorText(String text, String words, String color) {
        // Same null and empty handling as getHighLightText.
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        } else if (TextUtils.isEmpty(words)) {
            return new SpannableStringBuilder(text);
        } else {
            String htmlKeyword = "<font color='" + color + "'>$0</font>";
            // words is matched as plain text and color is put into the font tag as given.
            String htmlTxt = text.replaceAll(Pattern.quote(words), htmlKeyword);
            return new SpannableStringBuilder(Html.fromHtml(htmlTxt));
        }
    }

    /**
     * 同一文本不同颜色
     */
    public static SpannableStringBuilder getDiffColorText(String pre, String actionWord, String suf, String color) {
        // pre and suf are appended as plain text, while actionWord goes through Html.fromHtml
        // inside a font tag with the given colour, so only the middle part is parsed as markup.
        // Any empty or null part is skipped.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        if (!TextUtils.isEmpty(pre)) {
            spannableStringBuilder.append(pre);
        }
        if (!TextUtils.isEmpty(actionWord)) {
            String htmlKeyword = "<font color='" + color + "'>" + actionWord + "</font>";
            spannableStringBuilder.append(Html.fromHtml(htmlKeyword));
        }
        if (!TextUtils.isEmpty(suf)) {
            spannableStringBuilder.append(suf);
        }
        return spannableStringBuilder;
    }

    @RequiresApi(api = 5)
    public static Spannable getDiffSizeText(String text, int size1, int size2, int splIndex) {
        // Passing true to AbsoluteSizeSpan makes both sizes density-independent pixels. splIndex
        // must lie between 0 and text.length(), or setSpan throws. Characters before splIndex get
        // size1 and the rest get size2.
        Spannable WordtoSpan = new SpannableStringBuilder(text);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(size1, true), 0, splIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(size2, true), splIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }


    public static String buildCustIntent(CustomerInfoEntity entity) {
        StringBuffer desc = new StringBuffer();
        // The price range is left out when it is 0 to 1000 or 0 to 0. A maximum of exactly 1000
        // with a non-zero minimum prints the fixed label instead of the number. min 100 and max
        // 200 gives "100万-200万,".
        if (!(entity.custPriceMin == 0 && entity.custPriceMax == 1000) && !(entity.custPriceMax == 0 && entity.custPriceMin == 0)) {
            desc.append(entity.custPriceMin);
            desc.append("万-");
            if (entity.custPriceMax == 1000) {
                desc.append("不限,");
            } else {
                desc.append(entity.custPriceMax);
                desc.append("万,");
            }
        }
        // The area range follows the same rule, with 300 as the upper value that is left out or
        // printed as the label.
        if (!(entity.areaMin == 0 && entity.areaMax == 300) && !(entity.areaMax == 0 && entity.areaMin == 0)) {
            desc.append(entity.areaMin);
            desc.append("平米-");
            if (entity.areaMax == 300) {
                desc.append("不限,");
            } else {
                desc.append(entity.areaMax);
                desc.append("平米,");
            }
        }

        // Each area and room-type name is followed by a comma, and each house type by "/", so a
        // non-empty result ends with one of these separators. entity itself must be non-null.
        if (entity.cityAreaVos != null) {
            for (CityAreaVo areaVo : entity.cityAreaVos) {
                desc.append(areaVo.name);
                desc.append(",");
            }
        }
        if (entity.houseRoomTypes != null) {
            for (HouseRoomType areaVo : entity.houseRoomTypes) {
                desc.append(areaVo.typeName);
                desc.append(",");
            }
        }
        if (entity.houseTypes != null) {
            for (HouseType houseType : entity.houseTypes) {
                desc.append(houseType.typeName);
                desc.append("/");
            }
        }
        return desc.toString();
    }

    public static void showApplyCooperationDialog(FragmentActivity context) {
        if (context.isFinishing()) {
            AppUtils.reStartApp();
        }
        // A store status of 0 shows a toast and returns before any dialog is built.
        if (UserSpManager.getInstance(AppXfContext.get()).getStoreStatus() == 0) {
            Toast.makeText(context, "门店正在审核中，审核通过后才可以报备哦", Toast.LENGTH_SHORT).show();
            return;
        }
        // The positive button opens RegisterActivity's add-store flow with the context. Its
        // colours are ARGB ints with a full alpha byte.
        AlertDialogFragment dialog = new AlertDialogFragment.Builder(context)
                .setMessage("您还未绑定门店\n需绑定门店才能报备")
                .setButtonTxtSize(18f)
                .setPositiveButton("绑定门店", 0xFFDF4919, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        RegisterActivity.toHereAddStoreByBaoBeiDialog(context, 1, 2);
                    }
                })
                .setNegativeButton("下次再说", 0xFF808080, null)
                .setCancelable(true)
                .create();
        // The dialog is added through the activity's support fragment manager with an empty tag.
        dialog.show(context.getSupportFragmentManager(), "");
    }


    public static void showAddPropertySuccessDialog(FragmentActivity context) {
        // Only context being null or finishing triggers AppUtils.reStartApp; the method then goes
        // on to build the dialog.
        if (context == null || context.isFinishing()) {
            AppUtils.reStartApp();
        }
        AlertDialogFragment dialog = new AlertDialogFragment.Builder(context)
                .setMessage("已成功添加到店铺")
                .setPositiveButton("知道了", 0xFFDF4919, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {

                    }
                })
                .setNegativeButton("进入店铺", 0xFF808080, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        // The negative button is the one that navigates, opening NewStoreActivity.
                        // The positive button's handler does nothing.
                        NewStoreActivity.toHere(context);
                    }
                })
                .create();
        dialog.show(context.getSupportFragmentManager(), "");
    }


}
