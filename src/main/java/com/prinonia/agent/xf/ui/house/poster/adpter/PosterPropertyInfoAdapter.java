/*
 * Shows property rows for a poster, each titled from a fixed five-entry array, that the user can
 * check, switch into edit mode and type into or clear. Click, focus and text handlers change the
 * isSelect, isEdit and content fields of the bound PropertyInfo, then usually call
 * notifyDataSetChanged so that onBindViewHolder redraws every row from those flags. Three fields
 * are shared by all rows: isClickEdit, isClearText and clearTextCount. They tell a row being bound
 * or focused whether a button tap or an empty checked row is in progress. Most changes are refused
 * with a toast while checkData finds a checked row with empty content. getSavedItems hands the
 * list out only when no checked row is empty.
 */
package com.prinonia.agent.xf.ui.house.poster.adpter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prinonia.agent.xf.R;
import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.prinonia.agent.xf.ui.base.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class PosterPropertyInfoAdapter extends BaseRecyclerAdapter<HouseDetailResponse.PropertyInfo> {
    public static final String TAG = "PosterPropertyInfoAdapter";

    /**
     * Indexed directly by each item's type, so every PropertyInfo.type must be 0 to 4 or binding
     * throws.
     */
    private String[] itemTitles = {
            "开盘时间",
            "区域",
            "价格",
            "户型",
            "面积",
    };
    /**
     * Set by the check and edit button taps so that the next focus change reaching the text
     * field's listener is ignored once; cleared again on every bind.
     */
    private boolean isClickEdit = false;
    /**
     * True while a checked row is empty. Each bind then makes only the row at clearTextCount
     * focusable, and the focus listener does nothing.
     */
    private boolean isClearText = false;
    private RecyclerView mRecyclerView;

    public PosterPropertyInfoAdapter(Context context) {
        super(context);
    }

    private OnStatusBarColorChangedListener onStatusBarColorChangedListener;

    public void setOnStatusBarColorChangedListener(OnStatusBarColorChangedListener onStatusBarColorChangedListener) {
        this.onStatusBarColorChangedListener = onStatusBarColorChangedListener;
    }

    /**
     * The item's type is both the view type and the index into itemTitles.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    /**
     * Falls back to a vertical LinearLayoutManager when the RecyclerView has none or has another
     * kind.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    class PropertyInfoHolder extends BaseViewHolder {
        LinearLayout ll_choose;
        ImageView iv_choose;
        TextView tv_item_title;
        EditText et_item_content;
        LinearLayout ll_edit;
        TextView tv_edit;
        ImageView iv_clear;
        TextWatcher textWatcher;

        public PropertyInfoHolder(View itemView) {
            super(itemView);

            ll_choose = (LinearLayout) itemView.findViewById(R.id.ll_choose);
            iv_choose = (ImageView) itemView.findViewById(R.id.iv_choose);
            tv_item_title = (TextView) itemView.findViewById(R.id.tv_item_title);
            et_item_content = (EditText) itemView.findViewById(R.id.et_item_content);
            ll_edit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            tv_edit = (TextView) itemView.findViewById(R.id.tv_edit);
            iv_clear = (ImageView) itemView.findViewById(R.id.iv_clear);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_property_info, parent, false);
        return new PropertyInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Captured here; the listeners below use this position and info, as they were at bind
        // time, until the row is bound again.
        int itemViewType = getItemViewType(position);
        final HouseDetailResponse.PropertyInfo info = getItem(position);

        final PropertyInfoHolder pholder = (PropertyInfoHolder) holder;

        // Must run before the content is set, so that only the row being filled gets focus while
        // an empty checked row exists.
        if (isClearText) {
            setClearTextStatus(pholder, position);
        }
        isClickEdit = false;
        // The old focus listener and text watcher are detached first. Otherwise setContent's
        // setText and the focus calls would fire handlers still bound to the row's previous item.
        pholder.et_item_content.setOnFocusChangeListener(null);
        if (pholder.textWatcher != null) {
            pholder.et_item_content.removeTextChangedListener(pholder.textWatcher);
        }


        setContent(pholder, info, itemViewType);
        setEditStatus(pholder, info, position);
        setChoose(pholder, info);


        // The check toggle. It hides the keyboard and sets isClickEdit, so the focus change caused
        // by the rebind is not treated as a user edit.
        pholder.ll_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                isClickEdit = true;
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pholder.itemView.getWindowToken(), 0);

                boolean isDataComplete = checkData();
                // A row can be checked only when every checked row already has text. If row A is
                // checked and empty, tapping unchecked row B shows the toast and B stays
                // unchecked.
                if (!info.isSelect) {
                    if (isDataComplete) {
                        info.isEdit = true;
                        info.isSelect = true;
                        // Checking an empty row opens the keyboard and records this position, so
                        // the rebind focuses this row for typing.
                        if (TextUtils.isEmpty(info.content)) {
                            clearTextCount = position;
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            isClearText = true;
                        } else {
                            isClearText = false;
                        }

                        setItemsEditStatus(pholder, itemViewType);
                    } else {
                        VdsAgent.showToast(Toast.makeText(context, "勾选内容不能为空", Toast.LENGTH_SHORT));
                    }
                } else {

                    // An empty checked row is unchecked without calling checkData, since it is the
                    // row that makes the data incomplete.
                    if (TextUtils.isEmpty(info.content)) {
                        info.isSelect = false;
                        info.isEdit = false;
                        setItemsEditStatus(pholder, itemViewType);
                        return;
                    }
                    if (isDataComplete) {
                        info.isSelect = false;
                        info.isEdit = false;

                        setItemsEditStatus(pholder, itemViewType);
                    } else {
                        VdsAgent.showToast(Toast.makeText(context, "勾选内容不能为空", Toast.LENGTH_SHORT));
                    }
                }

            }
        });

        // Toggles the row between edit and done. When isEdit becomes true, setItemsEditStatus
        // takes edit mode away from rows of other types.
        pholder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                isClickEdit = true;
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(pholder.itemView.getWindowToken(), 0);

                boolean isDataComplete = checkData();
                if (isDataComplete) {
                    if (info.isEdit) {
                        info.isEdit = false;
                        setItemsEditStatus(pholder, itemViewType);
                    } else {
                        info.isEdit = true;
                        setItemsEditStatus(pholder, itemViewType);
                    }
                } else {
                    VdsAgent.showToast(Toast.makeText(context, "勾选内容不能为空", Toast.LENGTH_SHORT));
                }
            }
        });

        // The focus listener is attached again on every bind, so it acts on the row shown now.
        if (pholder.et_item_content.getOnFocusChangeListener() == null) {

            pholder.et_item_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {

                    // The early return also clears isClickEdit, so only the first focus change
                    // after a button tap is skipped.
                    if (isClickEdit || isClearText) {
                        isClickEdit = false;
                        return;
                    }

                    if (!hasFocus) {
                        info.isEdit = false;
                    } else {
                        info.isEdit = true;
                    }

                    // isEdit is set from the focus state before this check, so it keeps that value
                    // even when the toast is shown.
                    boolean isDataComplete = checkData();
                    if (!isDataComplete) {
                        VdsAgent.showToast(Toast.makeText(context, "勾选内容不能为空", Toast.LENGTH_SHORT));
                        return;
                    }

                    // The other rows' flags change without a rebind; this row's views are updated
                    // directly so the focused field is not redrawn.
                    setItemsEditStatusByonClick(pholder, itemViewType);
                    setEditStatusByOnClick(pholder, info, position);
                }
            });
        }


        pholder.et_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                // The row at clearTextCount may still be tapped while data is incomplete, because
                // it is the row the user has to fill.
                if (!checkData() && position != clearTextCount) {
                    VdsAgent.showToast(Toast.makeText(context, "勾选内容不能为空", Toast.LENGTH_SHORT));
                    return;
                }

                if (info.isSelect) {
                    setAllTextEditable(pholder);
                    pholder.et_item_content.requestFocus();
                }
            }
        });

        // Clearing leaves the row checked with empty text, so the watcher makes isClearText true.
        // The rebind then focuses this row through setClearTextStatus.
        pholder.iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                pholder.et_item_content.setText("");

                clearTextCount = position;
                notifyDataSetChanged();
            }
        });


        // Each holder keeps the watcher it last added, so that one is removed before its content
        // is set and a new one is added.
        pholder.et_item_content.addTextChangedListener(textWatcher = pholder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is written to the item at the position captured when this watcher was
                // added.
                itemList.get(position).content = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed after each keystroke. Typing the first character into the only empty
                // checked row sets it back to false.
                isClearText = !checkData();


                if (checkData() && info.isSelect) {
                    setAllTextEditable(pholder);
                }
            }
        });

    }

    /**
     * Position of the row that gets focus while isClearText is true. It is set when an empty row
     * is checked or a row is cleared.
     */
    private int clearTextCount;

    /**
     * Holds the watcher added by the most recent bind of any row.
     */
    TextWatcher textWatcher;

    /**
     * Null content is replaced with an empty string in the item itself, so setSelection can put
     * the cursor after the last character.
     */
    protected void setContent(PropertyInfoHolder pholder, HouseDetailResponse.PropertyInfo info, int itemViewType) {
        if (!info.isSelect) {
            pholder.et_item_content.setFocusable(false);
            pholder.et_item_content.setFocusableInTouchMode(false);
        }

        pholder.tv_item_title.setText(itemTitles[itemViewType]);
        if (TextUtils.isEmpty(info.content)) {
            info.content = "";
        }
        pholder.et_item_content.setText(info.content);
        pholder.et_item_content.setSelection(info.content.length());
    }

    /**
     * Acts only on checked rows. In edit mode it shows the clear button and requests focus;
     * otherwise it drops focus and hides the button.
     */
    protected void setEditStatus(PropertyInfoHolder pholder, HouseDetailResponse.PropertyInfo info, int position) {
        if (info.isSelect) {
            if (info.isEdit) {
                pholder.tv_edit.setText("完成");

                pholder.et_item_content.setFocusable(true);
                pholder.et_item_content.setFocusableInTouchMode(true);
                pholder.et_item_content.requestFocus();

                pholder.iv_clear.setVisibility(View.VISIBLE);
            } else {
                pholder.tv_edit.setText("编辑");

                pholder.et_item_content.clearFocus();
                pholder.iv_clear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same view changes as setEditStatus, and also reports the new edit state to the listener and
     * opens or hides the keyboard.
     */
    protected void setEditStatusByOnClick(PropertyInfoHolder pholder, HouseDetailResponse.PropertyInfo info, int position) { if (info.isSelect) {
        if (info.isEdit) {
            pholder.tv_edit.setText("完成");

            pholder.et_item_content.setFocusable(true);
            pholder.et_item_content.setFocusableInTouchMode(true);
            pholder.et_item_content.requestFocus();

            pholder.iv_clear.setVisibility(View.VISIBLE);
            if (onStatusBarColorChangedListener != null) {
                onStatusBarColorChangedListener.onStatusColorChanged(position, true);
            }

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            pholder.tv_edit.setText("编辑");

            pholder.et_item_content.clearFocus();
            pholder.iv_clear.setVisibility(View.GONE);

            if (onStatusBarColorChangedListener != null) {
                onStatusBarColorChangedListener.onStatusColorChanged(position, false);
            }
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(pholder.itemView.getWindowToken(), 0);
        }
    }
    }

    /**
     * Unchecked rows lose the edit and clear buttons.
     */
    protected void setChoose(PropertyInfoHolder pholder, HouseDetailResponse.PropertyInfo info) {
        if (info.isSelect) {
            pholder.iv_choose.setImageResource(R.drawable.icon_duoxuan_press);

            pholder.ll_edit.setVisibility(View.VISIBLE);
        } else {
            pholder.iv_choose.setImageResource(R.drawable.icon_duoxuan_normal2);

            pholder.ll_edit.setVisibility(View.GONE);
            pholder.iv_clear.setVisibility(View.GONE);

        }
    }

    /**
     * Leaves edit mode on for items of the tapped row's type only, then rebinds all rows.
     */
    protected void setItemsEditStatus(PropertyInfoHolder pholder, int itemViewType) {
        for (HouseDetailResponse.PropertyInfo info : itemList) {
            if (info.type != itemViewType) {
                info.isEdit = false;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Only the row at clearTextCount can take focus; all other rows are made unfocusable.
     */
    protected void setClearTextStatus(PropertyInfoHolder pholder, int position) {
        if (position == clearTextCount) {
            pholder.et_item_content.setFocusable(true);
            pholder.et_item_content.setFocusableInTouchMode(true);
            pholder.et_item_content.requestFocus();
        } else {
            pholder.et_item_content.setFocusable(false);
            pholder.et_item_content.setFocusableInTouchMode(false);
            pholder.et_item_content.clearFocus();
        }
    }

    protected void setAllTextEditable(PropertyInfoHolder pholder) {
        pholder.et_item_content.setFocusable(true);
        pholder.et_item_content.setFocusableInTouchMode(true);
    }

    /**
     * Same flag change as setItemsEditStatus but without notifyDataSetChanged.
     */
    protected void setItemsEditStatusByonClick(PropertyInfoHolder pholder, int itemViewType) {
        for (HouseDetailResponse.PropertyInfo info : itemList) {
            if (info.type != itemViewType) {
                info.isEdit = false;
            }
        }
    }

    protected void closeAllEdit() {
        for (HouseDetailResponse.PropertyInfo info : itemList) {
            info.isEdit = false;
        }
    }

    /**
     * Returns null while a checked row is empty. Otherwise it ends edit mode on every row and
     * returns the backing list itself, which must be an ArrayList for the cast to succeed.
     */
    public ArrayList<HouseDetailResponse.PropertyInfo> getSavedItems() {
        boolean isDataComplete = checkData();
        if (isDataComplete) {
            closeAllEdit();
            notifyDataSetChanged();
            return (ArrayList<HouseDetailResponse.PropertyInfo>) itemList;
        }
        return null;
    }

    /**
     * False as soon as one checked item has null or empty content. An empty list, or one with no
     * checked items, gives true.
     */
    public boolean checkData() {
        boolean isDataComplete = true;
        for (HouseDetailResponse.PropertyInfo info : itemList) {
            if (TextUtils.isEmpty(info.content) && info.isSelect) {
                isDataComplete = false;
                break;
            }
        }
        return isDataComplete;
    }

    /**
     * Told the row position and whether that row has just entered edit mode (true) or left it
     * (false).
     */
    public interface OnStatusBarColorChangedListener {
        void onStatusColorChanged(int position, boolean isSelect);
    }
}
