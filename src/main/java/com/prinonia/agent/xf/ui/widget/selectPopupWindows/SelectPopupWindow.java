/*
 * Full-screen filter popup built from a parent entity list and an optional children table indexed
 * by parent position. When tab is not 2 it is single-choice: a parent tap either reports that
 * parent or loads its children, and a child tap reports both indices. When tab is 2 it is
 * multi-choice: taps toggle select flags on the shared entities, and the save button reports the
 * selected ones. Results go through SelectReback, and every dismiss() call notifies dismissPw(tab)
 * first.
 */
package com.prinonia.agent.xf.ui.widget.selectPopupWindows;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.prinonia.agent.xf.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SelectPopupWindow extends PopupWindow {


    public static final int POP_WINDOW_HEIGHT = 255;

    private int viewType = 0;
    private Activity activity;
    private ListView lv_pw_parent = null;
    private ListView lv_pw_children = null;
    /**
     * children[i] holds the labels shown for parent i; null or empty means there is no child
     * column.
     */
    private String[][] children;
    private List<SpwDataVo.Entity> parent;
    private int tab;

    private ParentAdapter parentAdapter = null;
    private ChildrenAdapter childrenAdapter = null;
    private ParentMultiChoiceAdapter parentMultiChoiceAdapter = null;

    /**
     * Set by every save tap, even one rejected for an empty selection; callers read it and reset
     * it.
     */
    private boolean isClickSureButton;
    private List<SpwDataVo.Entity> oldMultiSelectedList = new ArrayList();
    private SelectReback selectReback;
    private LinearLayout ll_list;
    private View v_middle_line;
    private LinearLayout ll_bottom_save;
    private Button btn_save;


    public interface SelectReback {
        public void selectCategory(int parent, int children, int tab);

        public void selectMultiChoice(List<SpwDataVo.Entity> selectEntity, int tab);

        public void dismissPw(int tab);
    }
    /**
     * Reports the parent position remembered by parentAdapter together with the tapped child
     * index, then closes.
     */
    private android.widget.AdapterView.OnItemClickListener childrenItemClickListener = new android.widget.AdapterView.OnItemClickListener() {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);
            if (null != selectReback) {
                selectReback.selectCategory(parentAdapter.getPos(), position, tab);
            }
            dismiss();
        }
    };

    private android.widget.AdapterView.OnItemClickListener parentItemClickListener = new android.widget.AdapterView.OnItemClickListener() {

        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            VdsAgent.onItemClick(this, parent, view, position, id);

            if (children == null || children.length == 0) {
                // Single-choice with no children: reports the parent with child -1 and closes.
                if (tab != 2) {
                    if (null != selectReback) {
                        selectReback.selectCategory(position, -1, tab);
                    }
                    dismiss();
                } else {
                    // Position 0 is exclusive: it clears every other flag, selects itself, reports
                    // and closes. Any other row flips its own flag and clears row 0, leaving the
                    // popup open, so tapping row 2 twice returns it to unselected.
                    if (position == 0) {
                        for (int i = 1; i < SelectPopupWindow.this.parent.size(); i++) {
                            SelectPopupWindow.this.parent.get(i).select = false;
                        }
                        SelectPopupWindow.this.parent.get(0).select = true;
                        if (null != selectReback) {
                            selectReback.selectCategory(position, -1, tab);
                        }
                        dismiss();
                    } else {
                        SelectPopupWindow.this.parent.get(position).select = !SelectPopupWindow.this.parent.get(position).select;
                        SelectPopupWindow.this.parent.get(0).select = false;
                        parentMultiChoiceAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // With children, a parent tap only swaps the child list and records the position;
                // nothing is reported until a child is tapped.
                childrenAdapter.setDatas(children[position]);
                childrenAdapter.notifyDataSetChanged();
                parentAdapter.setSelectedPosition(position);
                parentAdapter.notifyDataSetChanged();
            }
        }
    };

    public SelectPopupWindow(Activity activity, List<SpwDataVo.Entity> parent, final String[][] children,
                             SelectReback selectReback, int tab) {
        // Rejects a null or empty parent list, since both modes index into it.
        if (parent == null || parent.size() == 0) {
            throw new IllegalArgumentException("SelectPopupWindow: parent == null || parent.length == 0");
        }
        this.parent = parent;
        this.children = children;
        this.selectReback = selectReback;
        this.tab = tab;
        this.activity = activity;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.pw_content_listfilter, null);
        setContentView(rootView);
        ll_list = (LinearLayout) rootView.findViewById(R.id.ll_list);

        v_middle_line = rootView.findViewById(R.id.v_middle_line);
        lv_pw_parent = (ListView) rootView.findViewById(R.id.lv_pw_parent);
        lv_pw_children = (ListView) rootView.findViewById(R.id.lv_pw_children);
        ll_bottom_save = (LinearLayout) rootView.findViewById(R.id.ll_bottom_save);
        btn_save = (Button) rootView.findViewById(R.id.btn_save);
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;
        // Sized to the whole screen; a tap on rl_content, which is outside the lists, closes the
        // popup.
        setWidth(screenWidth);
        setHeight(screenHeight);
        rootView.findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        // Single-choice mode hides the save bar and resets the parent list to full width and
        // wrap-content height with no margins.
        if (tab != 2) {
            ll_bottom_save.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            lv_pw_parent.setLayoutParams(lp);

            parentAdapter = new ParentAdapter(activity, this.parent);
            lv_pw_parent.setAdapter(parentAdapter);
        } else {
            ll_bottom_save.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            btn_save.setOnClickListener(mOnclickListener);

            // selectItems already exists here because field initializers run before the
            // constructor body, even though it is declared further down. This seeds it with the
            // entities already flagged.
            selectItems.clear();
            for (SpwDataVo.Entity entity : this.parent) {
                if (entity.select) {
                    selectItems.add(entity);
                }
            }

            parentMultiChoiceAdapter = new ParentMultiChoiceAdapter(activity, this.parent);
            lv_pw_parent.setAdapter(parentMultiChoiceAdapter);
        }
        lv_pw_parent.setOnItemClickListener(parentItemClickListener);
        lv_pw_children = (ListView) rootView.findViewById(R.id.lv_pw_children);
        // The child column and its divider show only when children has rows.
        if (children != null && children.length != 0) {
            lv_pw_children.setVisibility(View.VISIBLE);
            childrenAdapter = new ChildrenAdapter(activity);
            lv_pw_children.setAdapter(childrenAdapter);
            lv_pw_children.setOnItemClickListener(childrenItemClickListener);
        } else {
            v_middle_line.setVisibility(View.GONE);
            lv_pw_children.setVisibility(View.GONE);
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * With the same list and an existing multi-choice adapter, this only redraws. Otherwise it
     * adopts the new list, which the parent click handler also reads, and installs a fresh
     * multi-choice adapter.
     */
    public void notifyDataChanged(List<SpwDataVo.Entity> parent) {
        if (parentMultiChoiceAdapter != null && parent == this.parent) {
            parentMultiChoiceAdapter.notifyDataSetChanged();
        } else {
            this.parent = parent;
            parentMultiChoiceAdapter = new ParentMultiChoiceAdapter(activity, this.parent);
            lv_pw_parent.setAdapter(parentMultiChoiceAdapter);
        }
    }

    View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            isClickSureButton = true;
            // Rebuilds the selection from the flags at tap time. If it is empty, a toast asks for
            // a choice and the popup stays open. Otherwise the callback receives selectItems
            // itself, a list the next save clears and refills.
            selectItems.clear();
            for (SpwDataVo.Entity entity : parent) {
                if (entity.select) {
                    selectItems.add(entity);
                }
            }

            if (selectItems.isEmpty()) {
                Toast toast = Toast.makeText(activity, "请选择户型", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            } else {
                if (null != selectReback) {
                    selectReback.selectMultiChoice(selectItems, tab);
                }
                dismiss();
            }
        }
    };


    private List<SpwDataVo.Entity> lastSelectItems = new ArrayList();
    private List<SpwDataVo.Entity> selectItems = new ArrayList();

    /**
     * Copies the items into a list the popup owns; a null argument throws from addAll.
     */
    public void setLastSelectItems(List<SpwDataVo.Entity> items) {
        lastSelectItems.clear();
        lastSelectItems.addAll(items);
    }

    /**
     * Returns the internal list, so any change made by the caller changes it too.
     */
    public List<SpwDataVo.Entity> getLastSelectItems() {
        return lastSelectItems;
    }

    public boolean isClickSureButton() {
        return isClickSureButton;
    }

    public void setClickSureButton(boolean clickSureButton) {
        isClickSureButton = clickSureButton;
    }

    @Override
    public void dismiss() {
        // dismissPw runs on every close that goes through dismiss(), whether after a save, an item
        // tap or a background tap, before the window goes away.
        if (null != selectReback) {
            selectReback.dismissPw(tab);
        }
        super.dismiss();
    }
}
