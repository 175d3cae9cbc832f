/*
 * Shows bottom menu dialogs for picking house attributes and reports each choice through a
 * listener. The single-choice pickers funnel into chooseSinlgeProperty, which preselects a 1-based
 * previous value and converts the dialog's key back to a 1-based value. The layout picker chains
 * three dialogs, shi then ting then wei; each confirmation calls the listener with the partial
 * result and then opens the next dialog, so the listener can fire up to three times. A dialog
 * appears only when the context resolves to a FragmentActivity.
 */
package com.prinonia.mobile.esfagent.utils;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.prinonia.mobile.esfagent.publishhouse.EsfHouseConstants;
import com.prinonia.mobile.esfagent.renthouse.ZfHouseConstants;
import com.prinonia.mobile.esfagent.renthouse.ZfPublishHouseHelper;
import com.prinonia.mobile.esfagent.widget.EsfMenuSheetDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.LinkedHashMap;

/**
 * 选择房产属性的工具类.
 *
 */
@SuppressWarnings("unchecked,rawtypes")
public class ChooseHousePropertyUtil {

    private ChooseHousePropertyUtil() {
    }

    /**
     * 选择单属性.
     *
     * @param context
     */
    public static void chooseSinlgeProperty(final Context context, String title, String dialogTag, int oldSelected, final String[] group, final OnSingleSeletetedListener listener) {
        // LinkedHashMap keeps the order of group, so dialog positions line up with array indices;
        // a duplicate label would collapse into one entry and shift the later positions.
        LinkedHashMap<String, Boolean> mapItems = new LinkedHashMap<>();
        for (int i = 0; i < group.length; i++) {
            mapItems.put(group[i], false);
        }
        // oldSelected is 1-based: 3 marks group[2], while 0 or any value above group.length leaves
        // nothing preselected.
        if (oldSelected > 0 && oldSelected <= group.length) {
            // Putting an existing key again keeps its place in a LinkedHashMap, so only the flag
            // changes, not the order.
            mapItems.put(group[oldSelected - 1], true);
        }
        EsfMenuSheetDialog.Builder builder = new EsfMenuSheetDialog.Builder(title, mapItems).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectedItems) {
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    // Only the first key of the selection map is used, and it is treated as a
                    // 0-based index into group.
                    Integer selected = selectedItems.keySet().iterator().next();
                    // Key 0 becomes 1 and reports group[0], which matches the 1-based oldSelected
                    // convention, so the result can be passed back in as oldSelected.
                    int orientation = selected + 1;
                    listener.onSelected(orientation, group[orientation - 1]);
                }
            }
        });
        // When Toolkit.getActivity returns null, the method returns without showing anything, and
        // the listener never fires.
        FragmentActivity activity = Toolkit.getActivity(context);
        if (activity == null)
            return;
        EsfMenuSheetDialog menuDialog = builder.create();
        FragmentManager manager = activity.getSupportFragmentManager();
        // DialogFragment instances are shown through VdsAgent.showDialogFragment with the same
        // manager and tag; any other dialog uses its own show.
        if (!(menuDialog instanceof DialogFragment)) {
            menuDialog.show(manager, dialogTag);
        } else {
            VdsAgent.showDialogFragment((DialogFragment) menuDialog, manager, dialogTag);
        }
    }

    /**
     * 选择房屋朝向.
     *
     * @param context
     * @param oldSelected
     * @param listener
     */
    public static void chooseHouseOrientation(final Context context, int oldSelected, OnSingleSeletetedListener listener) {
        // oldSelected is a 1-based position in ORIENTATION_GROUP; 0 means no preselection.
        chooseSinlgeProperty(context, "请选择朝向", "choose_customer_level_menu", oldSelected, EsfHouseConstants.ORIENTATION_GROUP, listener);
    }

    /**
     * 选择付款方式.
     *
     * @param context
     * @param oldSelected
     * @param listener
     */
    public static void chooseHousePayMode(final Context context, int oldSelected, OnSingleSeletetedListener listener) {
        // oldSelected is a 1-based position in PAYMODE_GROUP.
        chooseSinlgeProperty(context, "请选择付款方式", "choose_house_pay_mode", oldSelected, ZfHouseConstants.PAYMODE_GROUP, listener);
    }

    /**
     * 选择是否有中介费.
     *
     * @param context
     * @param oldSelected
     * @param listener
     */
    public static void chooseAgencyFeeMode(final Context context, int oldSelected, OnSingleSeletetedListener listener) {
        // The listener receives 1 with "是" for the first item and 2 with "否" for the second.
        chooseSinlgeProperty(context, "是否有中介费", "choose_agency_fee_mode", oldSelected, new String[]{"是", "否"}, listener);
    }

    /**
     * 选择户型.
     *
     * @param context
     * @param listener
     */
    public static void chooseHouseHuxing(final Context context, int shi, int ting, int wei, final OnHuxingSelectedListener listener) {
        // Starts the chain at the shi dialog, passing ting and wei along as the previous values
        // for the later dialogs.
        chooseShi(context, shi, ting, wei, listener);
    }

    /**
     * 选择几室.
     *
     * @param context
     * @param listener
     */
    private static void chooseShi(final Context context, int oldShi, final int ting, final int wei, final OnHuxingSelectedListener listener) {
        LinkedHashMap<String, Boolean> mapItems = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.SHI_GROUP.length; i++) {
            mapItems.put(EsfHouseConstants.SHI_GROUP[i], false);
        }
        // The check allows 1 to 7, so SHI_GROUP needs at least seven entries for the preselection
        // to stay in bounds; for example, oldShi 3 marks SHI_GROUP[2].
        if (oldShi >= 1 && oldShi <= 7) {
            mapItems.put(EsfHouseConstants.SHI_GROUP[oldShi - 1], true);
        }

        EsfMenuSheetDialog.Builder builder = new EsfMenuSheetDialog.Builder("请选择户型", mapItems).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectedItems) {
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    Integer selected = selectedItems.keySet().iterator().next();
                    // shi is 1-based, so key 2 gives shi 3.
                    int shi = selected + 1;
                    // The listener gets the new shi together with the old ting and wei before the
                    // next dialog opens, so callers see a partial update at every step.
                    listener.onSelected(shi, ting, wei, ZfPublishHouseHelper.getHuxingStr(shi, ting, wei));
                    // The ting dialog opens only after a non-empty confirmation; an empty
                    // selection ends the chain here, and the earlier callback still stands.
                    chooseTing(context, shi, ting, wei, listener);
                }
            }
        });
        FragmentActivity activity = Toolkit.getActivity(context);
        if (activity == null)
            return;
        EsfMenuSheetDialog menuDialog = builder.create();
        FragmentManager manager = activity.getSupportFragmentManager();
        if (!(menuDialog instanceof DialogFragment)) {
            menuDialog.show(manager, "house_type_shi");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) menuDialog, manager, "house_type_shi");
        }
    }

    /**
     * 选择几厅.
     *
     * @param context
     * @param listener
     */
    private static void chooseTing(final Context context, final int oldShi, int oldTing, final int wei, final OnHuxingSelectedListener listener) {
        LinkedHashMap<String, Boolean> mapItems = new LinkedHashMap<>();
        for (int i = 0; i < EsfHouseConstants.TING_GROUP.length; i++) {
            mapItems.put(EsfHouseConstants.TING_GROUP[i], false);
        }
        // Unlike shi, ting is 0-based: oldTing 0 to 5 marks TING_GROUP[oldTing] directly, so
        // TING_GROUP needs at least six entries.
        if (oldTing >= 0 && oldTing <= 5) {
            mapItems.put(EsfHouseConstants.TING_GROUP[oldTing], true);
        }

        // The title is the label of the chosen shi; oldShi comes from chooseShi as selected + 1,
        // so SHI_GROUP[oldShi - 1] is that label.
        EsfMenuSheetDialog.Builder builder = new EsfMenuSheetDialog.Builder(EsfHouseConstants.SHI_GROUP[oldShi - 1], mapItems).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectedItems) {
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    Integer selected = selectedItems.keySet().iterator().next();
                    // The key is used as is: key 0 means ting 0, which matches TING_GROUP index 0.
                    int ting = selected;
                    listener.onSelected(oldShi, ting, wei, ZfPublishHouseHelper.getHuxingStr(oldShi, ting, wei));
                    // Carries the chosen shi and ting into the last dialog; wei is still the
                    // caller's original value.
                    chooseWei(context, oldShi, ting, wei, listener);
                }
            }
        });
        FragmentActivity activity = Toolkit.getActivity(context);
        if (activity == null)
            return;
        EsfMenuSheetDialog menuDialog = builder.create();
        FragmentManager manager = activity.getSupportFragmentManager();
        if (!(menuDialog instanceof DialogFragment)) {
            menuDialog.show(manager, "house_type_ting");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) menuDialog, manager, "house_type_ting");
        }
    }

    /**
     * 选择几卫.
     *
     * @param context
     * @param listener
     */
    private static void chooseWei(final Context context, final int oldShi, final int oldTing, int oldWei, final OnHuxingSelectedListener listener) {
        LinkedHashMap mapItems = new LinkedHashMap();
        for (int i = 0; i < EsfHouseConstants.WEI_GROUP.length; i++) {
            mapItems.put(EsfHouseConstants.WEI_GROUP[i], false);
        }
        // wei follows the same 0-based rule as ting, with 0 to 5 indexing WEI_GROUP directly.
        if (oldWei >= 0 && oldWei <= 5) {
            mapItems.put(EsfHouseConstants.WEI_GROUP[oldWei], true);
        }

        // The title joins the two earlier labels; for shi 3 and ting 1 it is SHI_GROUP[2] +
        // TING_GROUP[1].
        EsfMenuSheetDialog.Builder builder = new EsfMenuSheetDialog.Builder(EsfHouseConstants.SHI_GROUP[oldShi - 1] + EsfHouseConstants.TING_GROUP[oldTing], mapItems).setOnConfirmClickListener(new EsfMenuSheetDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(LinkedHashMap<Integer, String> selectedItems) {
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    Integer selected = selectedItems.keySet().iterator().next();
                    int wei = selected;
                    // This is the last callback in the chain and is the first one to carry all
                    // three chosen values.
                    listener.onSelected(oldShi, oldTing, wei, ZfPublishHouseHelper.getHuxingStr(oldShi, oldTing, wei));
                }
            }
        });
        FragmentActivity activity = Toolkit.getActivity(context);
        if (activity == null)
            return;
        EsfMenuSheetDialog menuDialog = builder.create();
        FragmentManager manager = activity.getSupportFragmentManager();
        if (!(menuDialog instanceof DialogFragment)) {
            menuDialog.show(manager, "house_type_wei");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) menuDialog, manager, "house_type_wei");
        }
    }

    /**
     * 选择单属性的监听器.
     */
    public interface OnSingleSeletetedListener {
        /**
         * 已经选择了.
         *
         * @param selected
         * @param name
         */
        void onSelected(int selected, String name);
    }

    /**
     * 选择户型的监听器.
     */
    public interface OnHuxingSelectedListener {
        /**
         * 已经选择了.
         *
         * @param shi
         * @param ting
         * @param wei
         * @param huxing
         */
        void onSelected(int shi, int ting, int wei, String huxing);
    }
}
