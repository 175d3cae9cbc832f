/*
 * Static helpers that build and show the app's dialogs: a photo chooser, Cancel/OK message boxes,
 * date pickers, single-item copy menus, title/content and tip dialogs, and a call dialog.
 * Fragment-based dialogs are added to the activity's support FragmentManager under a tag, and each
 * fragment show and each click handler passes through VdsAgent. The AlertDialog variants send
 * button presses to a caller's DialogListener and then dismiss the dialog. They recolor the
 * buttons only after show(). Input checks return early, or return false, so no dialog appears for
 * empty text or a number that fails RegexUtils. No state is kept between calls.
 */
package com.quavanor.rent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.quavanor.rent.R;
import com.quavanor.rent.dialog.TipDialog;
import com.quavanor.rent.dialog.TitleContentConfirmDialog;
import com.quavanor.rent.dialog.TitleContentKnownDialog;
import com.quavanor.rent.dialog.call.CallViewPagerDialog;
import com.quavanor.rent.widget.ChoosePhotoDialogFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.rentfangdd.pickerview.TimePickerView;
import com.rentfangdd.pickerview.Type;

import java.util.Calendar;
import java.util.Date;

public class CommonDialogUtils {

    /**
     *  弹出 选择照片Dialog
     *
     * @param activity
     * @param clickListener
     */
    public static void showChoosePhotoDialog(FragmentActivity activity, ChoosePhotoDialogFragment.OnDialogItemClickListener clickListener) {
        showChoosePhotoDialog(activity, "", clickListener);
    }

    /**
     * A new fragment is created on every call, and its title and listener are set before it is
     * shown. It is added under the tag "photo", and item clicks reach clickListener through
     * ChoosePhotoDialogFragment.
     */
    public static void showChoosePhotoDialog(FragmentActivity activity,String title,ChoosePhotoDialogFragment.OnDialogItemClickListener clickListener) {
        ChoosePhotoDialogFragment photoDialog = new ChoosePhotoDialogFragment();
        photoDialog.setTitle(title);
        photoDialog.setOnDialogItemClickListener(clickListener);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // When the object is a DialogFragment, the show call goes through VdsAgent with the same
        // manager and tag. Otherwise show is called directly.
        if (!(photoDialog instanceof DialogFragment)) {
            photoDialog.show(fragmentManager, "photo");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) photoDialog, fragmentManager, "photo");
        }
    }

    /**
     * Cancel calls onClickNegativeBtn and OK calls onClickPositiveBtn, and each then dismisses the
     * dialog. Unlike the other overloads, this one tints OK with cm_color_18b4ed. A cancel by the
     * back key reaches no listener here, because cancelling does not run the button handlers.
     */
    public static void showDefaultMessageDialog(Context context,
                                                @StringRes int msgResId,
                                                @NonNull final DialogListener dialogListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msgResId).setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Instrumented
                    public void onClick(DialogInterface dialog, int id) {
                        // VdsAgent gets the click before the listener runs, so it sees the click
                        // even if the listener throws.
                        VdsAgent.onClick(this, dialog, id);
                          // The listener runs before dismiss(), so it executes while the dialog is
                          // still on screen.
                          dialogListener.onClickNegativeBtn();
                        dialog.dismiss();
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Instrumented
            public void onClick(DialogInterface dialog, int id) {
                VdsAgent.onClick(this, dialog, id);
                dialogListener.onClickPositiveBtn();
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        if (dialog != null && !dialog.isShowing()) {
            // show() must come first: AlertDialog creates its buttons when it is first shown, so
            // getButton would return null before this point.
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(CompatUtils.getColor(context, R.color.cm_text_09));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(CompatUtils.getColor(context, R.color.cm_color_18b4ed));
        }

    }
    /**
     * Called when the message dialog is cancelled, for example by the back key, rather than closed
     * by one of its buttons.
     */
    public interface OnDialogCancelListener{
         void onCancel();
    }

    /**
     * This is the same Cancel/OK dialog as the first overload, but a cancel is also reported
     * through cancelListener. Both listeners are called without null checks, so both must be
     * supplied.
     */
    public static void showDefaultMessageDialog(Context context,
                                                @StringRes int msgResId,
                                                @NonNull final DialogListener dialogListener,
                                                @NonNull final OnDialogCancelListener cancelListener
    ) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msgResId).setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Instrumented
                    public void onClick(DialogInterface dialog, int id) {
                        VdsAgent.onClick(this, dialog, id);
                          dialogListener.onClickNegativeBtn();
                        dialog.dismiss();
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Instrumented
            public void onClick(DialogInterface dialog, int id) {
                VdsAgent.onClick(this, dialog, id);
                dialogListener.onClickPositiveBtn();
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // A cancel can only happen once the dialog is visible, so attaching the listener after
            // show() misses none. Button handlers dismiss rather than cancel, so a button press
            // never reaches cancelListener.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    cancelListener.onCancel();
                    dialogInterface.dismiss();
                }
            });
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(CompatUtils.getColor(context, R.color.cm_text_09));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(CompatUtils.getColor(context, R.color.cm_text_blue));
        }
    }

    /**
     * Receives the button presses of the showDefaultMessageDialog variants. Exactly one method
     * fires per press, before the dialog is dismissed.
     */
    public interface DialogListener {

         void onClickNegativeBtn();

         void onClickPositiveBtn();

    }

    public static void showDefaultMessageDialog(Context context,
                                                String msg,
                                                @NonNull final DialogListener dialogListener) {
        // TextUtils.isEmpty also covers null. For example, msg null returns at once, so no dialog
        // appears and the listener is never called.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg).setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                     @Instrumented
                    public void onClick(DialogInterface dialog, int id) {
                        VdsAgent.onClick(this, dialog, id);
                          dialogListener.onClickNegativeBtn();
                        dialog.dismiss();
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Instrumented
            public void onClick(DialogInterface dialog, int id) {
                VdsAgent.onClick(this, dialog, id);
                dialogListener.onClickPositiveBtn();
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(CompatUtils.getColor(context, R.color.cm_text_09));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(CompatUtils.getColor(context, R.color.cm_text_blue));
        }
    }

    /**
     * 弹出年月日选择Dialog
     *
     * @param context
     */
    public static void showTimePickDialog(Context context, TimePickerView.OnTimeSelectListener listener) {
        // The defaults are year-month-day wheels and false for isFullScreenMode.
        showTimePickDialog(context, Type.YEAR_MONTH_DAY, false, listener);
    }

    /**
     * 弹出时间Dialog
     *
     * @param context
     * @param type             弹出框类型
     * @param isFullScreenMode 未使用
     */
    public static void showTimePickDialog(Context context, Type type, boolean isFullScreenMode, TimePickerView.OnTimeSelectListener listener) {
        // The picker opens on the current moment. Its year wheel runs from 2017 to the current
        // year, read once from this Calendar: if the current year is Y, the wheel offers 2017
        // through Y.
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(type)
                .setTitleText("选择日期")
                .setTitleColor(CompatUtils.getColor(context, R.color.cm_text_01))
                .setSubmitColor(CompatUtils.getColor(context, R.color.cm_text_blue))
                .setRange(2017, calendar.get(Calendar.YEAR))//最小年 最大年
                .setDate(calendar)// 当前时间
                .setContentSize(16)
                .setLabel("年", "月", "日", "时", "分", "")
                .isNear(true)
                .isDialog(false)// 是否以对话框的形式弹出
                .setCancelColor(CompatUtils.getColor(context, R.color.cm_text_02))
                .build();
        // A new picker is built on every call, and no reference to it is kept after show().
        pvTime.show();
    }

    /**
     * 弹出时间Dialog
     *
     * @param context
     * @param date             默认选中日期
     * @param listener         选中
     */
    public static void showTimePickDialog(Context context, Date date, Boolean isDialog, TimePickerView.OnTimeSelectListener listener) {
        // The given date is preselected through DateUtils.getDateToCalendar. Selection is further
        // bounded by setRangDate, between DateUtils.getCalendar(-15) and
        // DateUtils.getCalendar(15), on top of the 2017-to-current-year range. isDialog is passed
        // straight to the builder.
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleText("选择日期")
                .setTitleColor(CompatUtils.getColor(context, R.color.cm_text_01))
                .setSubmitColor(CompatUtils.getColor(context, R.color.cm_text_blue))
                .setRange(2017, Calendar.getInstance().get(Calendar.YEAR))//最小年 最大年
                .setDate(DateUtils.getDateToCalendar(date))// 默认选中日期
                .setRangDate(DateUtils.getCalendar(-15), DateUtils.getCalendar(15))
                .setLabel("年", "月", "日", "", "", "")
                .setContentSize(16)
                .setLabel("年", "月", "日", "时", "分", "")
                .isNear(true)
                .isDialog(isDialog)// 是否以对话框的形式弹出
                .setCancelColor(CompatUtils.getColor(context, R.color.cm_text_02))
                .build();
        pvTime.show();
    }


    /**
     * 签约日期选择框
     *
     * @param context
     * @param date             默认选中日期
     * @param listener         选中
     */
    public static void showSignTimePickDialog(Context context, Date date, Boolean isDialog, String title,TimePickerView.OnTimeSelectListener listener) {
        // This differs from the Date overload of showTimePickDialog in four ways: it takes a
        // caller-supplied title, colors submit with cm_text_01 like the title, starts the year
        // range at 2018, and uses empty labels for hours and minutes.
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleText(title)
                .setTitleColor(CompatUtils.getColor(context, R.color.cm_text_01))
                .setSubmitColor(CompatUtils.getColor(context, R.color.cm_text_01))
                .setDate(DateUtils.getDateToCalendar(date))// 默认选中日期
                .setRange(2018, calendar.get(Calendar.YEAR))//最小年 最大年
                .setRangDate(DateUtils.getCalendar(-15), DateUtils.getCalendar(15))
                .setLabel("年", "月", "日", "", "", "")
                .setContentSize(16)
                .isNear(true)
                .isDialog(isDialog)// 是否以对话框的形式弹出
                .setCancelColor(CompatUtils.getColor(context, R.color.cm_text_02))
                .build();
        pvTime.show();
    }


    /**
     * 展示 复制Dialog
     */
    public static boolean showCopyDialog(final Activity activity, final String telNum) {
        // Returns false and shows nothing when telNum is empty or fails RegexUtils.isCellPhone.
        // True means the menu was shown, so callers can tell whether a dialog appeared.
        if (TextUtils.isEmpty(telNum)) {
            return false;
        }

        if(!RegexUtils.isCellPhone(telNum)){
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String[] items = new String[]{"复制号码"};
        // The list has one item, so index 0 is the only possible value of which. AlertDialog
        // dismisses an item list on click, so no dismiss call is needed.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                if (which == 0) {
                    //复制
                    AndroidUtils.copyFromText(activity, telNum);
                    AndroidUtils.showMsg(activity, "已复制");
                }
            }
        });
        // builder.show() creates and shows the dialog in one step, and the dialog is not kept.
        builder.show();
        return true;
    }


    /**
     * 显示复制文本信息 Dialog
     * @param activity
     * @param copyStr
     * @param copyContent 要复制的内容
     * @return
     */
    public static boolean showCopyTextDialog(final Activity activity, String copyStr, final String copyContent) {
        // Only copyContent decides whether anything is shown. For example, (activity, null, "abc")
        // shows a "复制" item that copies "abc", because copyStr is just the label and falls back
        // when empty.
        if (TextUtils.isEmpty(copyContent)) {
            return false;
        }

        if(TextUtils.isEmpty(copyStr)){
            copyStr="复制";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String[] items = new String[]{copyStr};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                if (which == 0) {
                    AndroidUtils.copyFromText(activity, copyContent);
                    AndroidUtils.showMsg(activity, "已复制");
                }
            }
        });
        builder.show();
        return true;
    }
    /**
     * 展示 复制交易参考号 Dialog
     *
     * @param copyContent 要复制的内容
     */
    public static boolean showCopyTradeNoDialog(final Activity activity, final String copyContent) {
        // This is the same one-item copy menu with a fixed label. copyContent gets no format
        // check, unlike the cell-phone check in showCopyDialog.
        if (TextUtils.isEmpty(copyContent)) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String[] items = new String[]{"复制交易参考号"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                if (which == 0) {
                    AndroidUtils.copyFromText(activity, copyContent);
                    AndroidUtils.showMsg(activity, "已复制");
                }
            }
        });
        builder.show();
        return true;
    }

    /**
     * The dialog is built and shown in one chain, and no reference is returned, so callers cannot
     * dismiss it later.
     */
    public static void showTitleContentKnownDialog(Context context, String title, String content) {
        TitleContentKnownDialog.Builder builder = new TitleContentKnownDialog.Builder(context);
        builder.setTitle(title).setContent(content).build().show();
    }

    /**
     * listener is handed to the dialog's builder, and TitleContentConfirmDialog decides which
     * buttons fire it.
     */
    public static void showTitleContentConfirmDialog(Context context, String title, String content, DialogInterface.OnClickListener listener) {
        TitleContentConfirmDialog.Builder builder = new TitleContentConfirmDialog.Builder(context);
        builder.setTitle(title).setContent(content).setOnClickListener(listener).build().show();
    }


    public static void showTipDialog(@NonNull FragmentActivity context,String title ,String content){
        TipDialog dialog = new TipDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .create();
        // The tag comes from the dialog's class name rather than a fixed string.
        String tag = dialog.getClass().getSimpleName();
        FragmentManager fm = context.getSupportFragmentManager();
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fm, tag);
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fm, tag);
        }
    }

    /**
     * This overload and the next show through a FragmentTransaction begun here. The transaction is
     * not committed in this method; committing is left to the show call it is passed to.
     */
    public static void showTipDialog(@NonNull FragmentActivity context,@NonNull View contentView,@NonNull String submitText ){
        TipDialog dialog = new TipDialog.Builder(context)
                .setCustomerView(contentView)
                .setSubmitText(submitText)
                .create();
        String tag = dialog.getClass().getSimpleName();
        FragmentManager fm = context.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fragmentTransaction, tag);
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentTransaction, tag);
        }
    }

    /**
     * Same as the previous overload, with submitLst also given to the builder before create().
     */
    public static void showTipDialog(@NonNull FragmentActivity context,@NonNull View contentView,@NonNull String submitText,@NonNull View.OnClickListener submitLst){
        TipDialog dialog = new TipDialog.Builder(context)
                .setCustomerView(contentView)
                .setOnSubmitListener(submitLst)
                .setSubmitText(submitText)
                .create();
        String tag = dialog.getClass().getSimpleName();
        FragmentManager fm = context.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fragmentTransaction, tag);
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentTransaction, tag);
        }
    }

    /**
     * 弹出一个 打电话页面。
     * @param activity
     * @param cusPhone 要拨打的电话
     * @param mobileStatus 交给 AndroidUtils.getCusPhone 生成显示的号码
     */
    public static void showConfirmToCallDialog(FragmentActivity activity,final String cusPhone,boolean mobileStatus) {
        // The displayed number comes from AndroidUtils.getCusPhone(mobileStatus, cusPhone), while
        // the raw cusPhone is what gets validated and handed to the dialog.
        String listPhone = AndroidUtils.getCusPhone(mobileStatus,cusPhone);
        showConfirmToCallDialog2(activity,cusPhone,listPhone);
    }

    /**
     * 弹出打电话页面，另传入显示用的号码
     * @param activity
     * @param cusPhone 要拨打的电话
     * @param showCusPhone 显示的号码
     */
    public static void showConfirmToCallDialog2(FragmentActivity activity,final String cusPhone,String showCusPhone ) {
        // An empty cusPhone, or one failing RegexUtils.isPhone, returns silently. showCusPhone is
        // not checked.
        if(TextUtils.isEmpty(cusPhone)){
            return;
        }
        if(!RegexUtils.isPhone(cusPhone)){
            return;
        }

        // The dialog receives both numbers, cusPhone and showCusPhone. It is added under the tag
        // "d".
        CallViewPagerDialog dialog = new CallViewPagerDialog.Builder(activity)
                .setCusPhone(cusPhone)
                .setShowCusPhone(showCusPhone)
                .build();

        FragmentManager fm = activity.getSupportFragmentManager();
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fm, "d");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fm, "d");
        }
    }

}
