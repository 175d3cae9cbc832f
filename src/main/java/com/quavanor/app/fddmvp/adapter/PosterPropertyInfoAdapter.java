/*
 * Drives an editable list of property rows, where each row has a select toggle, a title taken from
 * titles by its type, an editable content field, an edit/done button and a clear icon. Click,
 * focus and text listeners change each item's isSelect, isEdit and content, and most of them then
 * call notifyDataSetChanged so every row is rebound from those flags. The fields focusedPosition,
 * pendingEdit and skipFocusChange carry focus intent across those rebinds. Whenever a selected row
 * has empty content, most actions are blocked with a toast. getPropertyInfoList hands the list out
 * only once every selected row has content.
 */
package com.quavanor.app.fddmvp.adapter;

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

import com.prinonia.agent.xf.entity.option.respone.HouseDetailResponse;
import com.quavanor.mobile.agent.R;

import java.util.ArrayList;

public class PosterPropertyInfoAdapter extends BaseRecyclerAdapter<HouseDetailResponse.PropertyInfo> {
    public static final String simpleName = PosterPropertyInfoAdapter.class.getSimpleName();

    /**
     * Indexed by item type in bindContent, so every item's type must be 0 to 4 or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles = new String[]{"开盘时间", "区域", "价格", "户型", "面积"};
    /**
     * Row that should hold focus on the next bind while pendingEdit is true; it also lets a click
     * on that row's content through while another selected row is still empty.
     */
    private int focusedPosition;
    /**
     * Set by the select and edit clicks before they hide the keyboard, so the next focus callback
     * returns early instead of changing isEdit; it is reset there and on every bind.
     */
    private boolean skipFocusChange = false;
    /**
     * True while a selected row still needs content; each bind then routes focus through
     * updateFocus, and the focus listener ignores changes.
     */
    private boolean pendingEdit = false;
    private RecyclerView recyclerView;
    private OnStatusBarColorChangedListener colorChangedListener;

    public PosterPropertyInfoAdapter(Context context) {
        super(context);
    }

    public void setColorChangedListener(OnStatusBarColorChangedListener colorChangedListener) {
        this.colorChangedListener = colorChangedListener;
    }

    /**
     * Receives the row position and true on entering edit or false on leaving it; only
     * notifyEditState calls it.
     */
    public static interface OnStatusBarColorChangedListener {
        public void onColorChanged(int position, boolean isEdit);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Replaces a missing or non-linear layout manager, so the list is always laid out
        // linearly.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_property_info, parent, false);
        return new PropertyInfoHolder(view);
    }

    @Override
    public void onBindItemViewHolder(final BaseViewHolder viewHolder, final int position) {
        final int itemType = getItemViewType(position);
        final HouseDetailResponse.PropertyInfo info = getItem(position);
        final PropertyInfoHolder propertyHolder = (PropertyInfoHolder) viewHolder;

        // While content is pending, only the focusedPosition row becomes focusable and takes
        // focus.
        if (pendingEdit) {
            updateFocus(propertyHolder, position);
        }

        // Listeners are detached before bindContent calls setText, so the previous watcher, bound
        // to an older position, does not copy this text into another item, and no focus change is
        // handled mid-bind.
        skipFocusChange = false;
        propertyHolder.contentEdit.setOnFocusChangeListener(null);
        if (propertyHolder.contentWatcher != null) {
            propertyHolder.contentEdit.removeTextChangedListener(propertyHolder.contentWatcher);
        }
        bindContent(propertyHolder, info, itemType);
        updateEditState(propertyHolder, info, position);
        updateSelectState(propertyHolder, info);

        // 设置选中/取消选中监听器
        propertyHolder.chooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipFocusChange = true;
                final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(propertyHolder.itemView.getWindowToken(), 0);
                // Computed before the flags change, so a row being selected is not counted against
                // itself.
                boolean isAllContentFilled = isAllContentFilled();

                // 反向选择
                if (!info.isSelect) {
                    // 选择时判断是否所有的数据都填写完整了
                    if (!isAllContentFilled) {
                        Toast.makeText(context, "勾选内容不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 开启编辑状态
                    info.isEdit = true;
                    info.isSelect = true;
                    // An empty newly selected row becomes focusedPosition with pendingEdit set, so
                    // the rebind below moves focus into it.
                    if (TextUtils.isEmpty(info.content)) {
                        focusedPosition = position;
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        pendingEdit = true;
                    } else {
                        pendingEdit = false;
                    }

                    // Ends editing on rows of other types and rebinds all rows so icons and
                    // buttons match the new flags.
                    clearEditingExcept(propertyHolder, itemType);
                } else {
                    if (TextUtils.isEmpty(info.content)) {
                        info.isSelect = false;
                        info.isEdit = false;
                        clearEditingExcept(propertyHolder, itemType);
                        return;
                    }
                    if (!isAllContentFilled) {
                        Toast.makeText(context, "勾选内容不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    info.isSelect = false;
                    info.isEdit = false;
                    clearEditingExcept(propertyHolder, itemType);
                }
            }
        });

        // 设置编辑/完成监听器
        propertyHolder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipFocusChange = true;
                final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(propertyHolder.itemView.getWindowToken(), 0);
                boolean isAllContentFilled = isAllContentFilled();
                if (!isAllContentFilled) {
                    Toast.makeText(context, "勾选内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                info.isEdit = !info.isEdit;
                // 将其他状态设置为非编辑状态
                clearEditingExcept(propertyHolder, itemType);
            }
        });

        // 设置编辑焦点监听器
        if (propertyHolder.contentEdit.getOnFocusChangeListener() == null) {
            // Mirrors focus into isEdit, then clears editing on other-type rows without a rebind
            // and applies the label, clear icon, listener and keyboard change through
            // notifyEditState.
            propertyHolder.contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // One change is skipped after a button click, and every change is skipped
                    // while content is pending.
                    if (skipFocusChange || pendingEdit) {
                        skipFocusChange = false;
                        return;
                    }
                    if (!hasFocus) {
                        info.isEdit = false;
                    } else {
                        info.isEdit = true;
                    }

                    // 判断是否填写完所有的内容
                    boolean isAllContentFilled = isAllContentFilled();
                    if (isAllContentFilled) {
                        // 取消其他view的编辑状态
                        clearOtherEdits(propertyHolder, itemType);
                        // 数据通知完成/编辑变化
                        notifyEditState(propertyHolder, info, position);
                    } else {
                        Toast.makeText(context, "勾选内容不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // 设置点击content获取焦点监听器
        propertyHolder.contentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isAllContentFilled = isAllContentFilled();
                if (!isAllContentFilled && position != focusedPosition) {
                    Toast.makeText(context, "勾选内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (info.isSelect) {
                        enableFocus(propertyHolder);
                        propertyHolder.contentEdit.requestFocus();
                    }
                }
            }
        });

        propertyHolder.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires this row's watcher, which stores "" into the item before
                // focusedPosition is set and all rows rebind.
                propertyHolder.contentEdit.setText("");
                focusedPosition = position;
                notifyDataSetChanged();
            }
        });

        // Kept on the holder so the next bind can remove it; position is the one captured at bind
        // time.
        propertyHolder.contentEdit.addTextChangedListener(contentWatcher = propertyHolder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes every edit straight into the item at the bound position.
                items.get(position).content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // pendingEdit stays true while any selected row is empty, so focus stays steered
                // to focusedPosition.
                pendingEdit = !isAllContentFilled();
                if (isAllContentFilled() && info.isSelect) {
                    enableFocus(propertyHolder);
                }
            }
        });
    }

    /**
     * Unselected rows are made non-focusable here; null content becomes "" so setSelection gets a
     * valid length, and the cursor goes to the end.
     */
    protected void bindContent(PropertyInfoHolder propertyHolder, HouseDetailResponse.PropertyInfo info, int itemType) {
        if (!info.isSelect) {
            propertyHolder.contentEdit.setFocusable(false);
            propertyHolder.contentEdit.setFocusableInTouchMode(false);
        }

        // 标题
        propertyHolder.titleView.setText(titles[itemType]);

        // 内容
        if (TextUtils.isEmpty(info.content)){
            info.content = "";
        }
        propertyHolder.contentEdit.setText(info.content);
        propertyHolder.contentEdit.setSelection(info.content.length()); //将光标追踪到内容的最后
    }

    /**
     * Only selected rows change: editing shows 完成, makes the field focusable and focused and shows
     * the clear icon, otherwise 编辑 with focus cleared. Unselected rows keep the state bindContent
     * gave them.
     */
    protected void updateEditState(PropertyInfoHolder propertyHolder, HouseDetailResponse.PropertyInfo info, int position) {
        if (info.isSelect) {
            if (info.isEdit) {
                propertyHolder.editText.setText("完成");
                propertyHolder.contentEdit.setFocusable(true);
                propertyHolder.contentEdit.setFocusableInTouchMode(true);
                propertyHolder.contentEdit.requestFocus();

                propertyHolder.clearIcon.setVisibility(View.VISIBLE);
            } else {
                propertyHolder.editText.setText("编辑");
                propertyHolder.contentEdit.clearFocus();
                propertyHolder.clearIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same view changes as updateEditState, and also reports the change to the
     * listener and toggles or hides the soft keyboard.
     */
    protected void notifyEditState(PropertyInfoHolder propertyHolder, HouseDetailResponse.PropertyInfo info, int position) {
        if (info.isSelect) {
            if (info.isEdit) {
                propertyHolder.editText.setText("完成");
                propertyHolder.contentEdit.setFocusable(true);
                propertyHolder.contentEdit.setFocusableInTouchMode(true);
                propertyHolder.contentEdit.requestFocus();

                propertyHolder.clearIcon.setVisibility(View.VISIBLE);

                if (colorChangedListener != null) {
                    colorChangedListener.onColorChanged(position, true);
                }

                // 打开键盘
                final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                propertyHolder.editText.setText("编辑");
                propertyHolder.contentEdit.clearFocus();
                propertyHolder.clearIcon.setVisibility(View.GONE);

                if (colorChangedListener != null) {
                    colorChangedListener.onColorChanged(position, false);
                }

                // 隐藏键盘
                final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(propertyHolder.itemView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Selected rows show the pressed icon and the edit button; unselected rows hide both the edit
     * button and the clear icon.
     */
    protected void updateSelectState(PropertyInfoHolder propertyHolder, HouseDetailResponse.PropertyInfo info) {
        if (info.isSelect) {
            propertyHolder.chooseIcon.setImageResource(R.drawable.icon_multiselect_press_fdd);
            propertyHolder.editLayout.setVisibility(View.VISIBLE);
        } else {
            propertyHolder.chooseIcon.setImageResource(R.drawable.icon_multiselect_normal_fdd);
            propertyHolder.editLayout.setVisibility(View.GONE);
            propertyHolder.clearIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Matches by type rather than position, so rows sharing the clicked row's type keep their
     * isEdit. Ends with a full rebind.
     */
    protected void clearEditingExcept(PropertyInfoHolder propertyHolder, int itemType) {
        for (HouseDetailResponse.PropertyInfo editInfo : items) {
            if (editInfo.type != itemType) {
                editInfo.isEdit = false;
            }
        }
        notifyDataSetChanged();
    }

    protected void updateFocus(PropertyInfoHolder propertyHolder, int position) {
        if (position == focusedPosition) {
            propertyHolder.contentEdit.setFocusable(true);
            propertyHolder.contentEdit.setFocusableInTouchMode(true);
            propertyHolder.contentEdit.requestFocus();
        } else {
            propertyHolder.contentEdit.setFocusable(false);
            propertyHolder.contentEdit.setFocusableInTouchMode(false);
            propertyHolder.contentEdit.clearFocus();
        }
    }

    protected void enableFocus(PropertyInfoHolder propertyHolder) {
        propertyHolder.contentEdit.setFocusable(true);
        propertyHolder.contentEdit.setFocusableInTouchMode(true);
    }

    /**
     * Same type-based reset as clearEditingExcept, but with no rebind.
     */
    protected void clearOtherEdits(PropertyInfoHolder propertyHolder, int itemType) {
        for (HouseDetailResponse.PropertyInfo editInfo : items) {
            if (editInfo.type != itemType) {
                editInfo.isEdit = false;
            }
        }
    }

    protected void clearAllEdits() {
        for (HouseDetailResponse.PropertyInfo editInfo : items) {
            editInfo.isEdit = false;
        }
    }

    /**
     * Returns null while a selected row is empty; otherwise ends editing on all rows, rebinds, and
     * returns the backing list itself, which must be an ArrayList for the cast to succeed.
     */
    public ArrayList<HouseDetailResponse.PropertyInfo> getPropertyInfoList() {
        boolean isAllContentFilled = isAllContentFilled();
        if (isAllContentFilled) {
            clearAllEdits();
            notifyDataSetChanged();
            return (ArrayList) items;
        }

        return null;
    }

    /**
     * Only selected rows count, so an empty list or a list with nothing selected gives true.
     */
    public boolean isAllContentFilled() {
        boolean isAllFilled = true;
        for (HouseDetailResponse.PropertyInfo propertyInfo : items) {
            if (TextUtils.isEmpty(propertyInfo.content) && propertyInfo.isSelect) {
                isAllFilled = false;
                break;
            }
        }
        return isAllFilled;
    }

    TextWatcher contentWatcher;

    class PropertyInfoHolder extends BaseViewHolder {
        LinearLayout chooseLayout = (LinearLayout) findView(R.id.ll_choose);
        ImageView chooseIcon = (ImageView) findView(R.id.iv_choose);
        TextView titleView = (TextView) findView(R.id.tv_item_title);
        EditText contentEdit = (EditText) findView(R.id.et_item_content);
        LinearLayout editLayout = (LinearLayout) findView(R.id.ll_edit);
        TextView editText = (TextView) findView(R.id.tv_edit);
        ImageView clearIcon = (ImageView)findView(R.id.iv_clear);
        /**
         * Watcher currently attached to this holder's content field, kept so a rebind can detach
         * it.
         */
        TextWatcher contentWatcher;

        public PropertyInfoHolder(View convertView) {
            super(convertView);
        }
    }
}
