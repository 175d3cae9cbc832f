/*
 * A ListView adapter for one column of a cascading filter. Rows with isMenu drive the next column
 * through the listener; other rows are leaf items whose taps change the selected list.
 * currentPostion is the highlighted row. positionMap remembers, per parent id taken from the first
 * item's PId on setList, the last single-choice position, so returning to a parent restores its
 * row. The selected list can be shared with the popup through setSelected. In multiple-choice
 * rows, an "unlimited" item excludes every other pick and vice versa.
 */
package com.quavanor.rent.widget.selectview;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavanor.rent.R;
import com.quavanor.rent.entities.Menu;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectViewListAdapter extends ArrayListAdatper<Menu> {

    private OnSelectViewListener mOnSelectViewListener;
    private Context mActivity;
    private LayoutInflater inflater;
    private List<Menu> selected;
    private int mSelectedTextColor;
    private int mNormalTextColor;
    /**
     * Index of the highlighted row: the menu row whose text is marked selected, or the last
     * single-choice item tapped.
     */
    public int currentPostion = 0;

    /**
     * Parent id to last single-choice position. lastPositionMap is never written here; the popup
     * copies it to and from positionMap to commit or roll back positions.
     */
    public Map<String, Integer> positionMap = new HashMap<>();
    public Map<String, Integer> lastPositionMap = new HashMap<>();
    /**
     * Stays "-1" until setList receives a non-empty list.
     */
    private String selectPid = "-1";

    public SelectViewListAdapter(Context mContext, List<Menu> mList) {
        super(mContext);
        this.selected = new ArrayList<>();
        this.mActivity = mContext;
        Resources resources = mActivity.getResources();
        mSelectedTextColor = resources.getColor(R.color.cm_text_orange);
        mNormalTextColor = resources.getColor(R.color.cm_text_01);
        inflater = LayoutInflater.from(mContext.getApplicationContext());

        // Runs before any listener is set, so building the adapter fires no callbacks.
        setList(mList);
    }

    @Override
    public void setList(List<Menu> list) {
        super.setList(list);
        // A null or empty list skips the block below, leaving currentPostion and selectPid
        // unchanged.
        if (list != null && !list.isEmpty()) {
            // Takes the parent id from the first item only, so every item in a list is treated as
            // belonging to that parent.
            selectPid = list.get(0).getPId();
            // Restores the remembered row. Example: with positionMap {"5":3} and a new list whose
            // first PId is "5", currentPostion becomes 3. A parent with no entry gives 0.
            currentPostion = getLastPosition();
            // If the restored row is a menu, the listener is told at once, so the next column is
            // refilled to match it. Type 1 goes to the menu callback; any other type goes to the
            // sub-menu callback.
            if (getItem(currentPostion).isMenu()) {
                if (mOnSelectViewListener != null) {
                    if (getItem(currentPostion).getType() == 1) {
                        mOnSelectViewListener.onItemMenuListener(getItem(currentPostion));
                    } else {
                        mOnSelectViewListener.onItemSubMenuSelectListener(getItem(currentPostion));
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolderMenu viewHolderMenu;
        final ViewHolderItem viewHolderItem;
        final Menu item = getItem(position);
        if (item.isMenu()) {
            if (convertView == null) {
                // Type 1 menus and other menus are inflated from different layouts, but both use
                // ViewHolderMenu.
                if (item.getType() == 1) {
                    convertView = inflater.inflate(R.layout.xf_item_select_view_menu, null);
                } else {
                    convertView = inflater.inflate(R.layout.xf_item_select_view_sub_menu, null);
                }
                viewHolderMenu = new ViewHolderMenu(convertView);
                convertView.setTag(viewHolderMenu);
            } else {
                viewHolderMenu = (ViewHolderMenu) convertView.getTag();
            }
            viewHolderMenu.item_text.setText(item.getName());

            // Highlights only the row at currentPostion.
            viewHolderMenu.item_text.setSelected((position == currentPostion));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    currentPostion = position;
                    if (mOnSelectViewListener != null) {
                        if (item.getType() == 1) {
                            mOnSelectViewListener.onItemMenuListener(item);
                        } else {
                            mOnSelectViewListener.onItemSubMenuSelectListener(item);
                        }

                        // An unlimited menu row is also reported as an item pick, so a
                        // single-choice popup can close with it directly.
                        if (item.isUnLimited()) {
                            mOnSelectViewListener.onItemItemSelectListener(item);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.xf_item_select_view_item, null);
                viewHolderItem = new ViewHolderItem(convertView);
                convertView.setTag(viewHolderItem);
            } else {
                viewHolderItem = (ViewHolderItem) convertView.getTag();
            }
            viewHolderItem.item_text.setText(item.getName());

            // The checkmark starts hidden and is shown below only for selected rows.
            viewHolderItem.item_checked.setVisibility(View.GONE);
            if (item.isMultiple()) {
                if (selected.contains(item)) {
                    viewHolderItem.item_text.setTextColor(mSelectedTextColor);
                    // A selected unlimited item is coloured as selected but shows no checkmark.
                    viewHolderItem.item_checked.setVisibility(item.isUnLimited() ? View.GONE : View.VISIBLE);
                } else {
                    viewHolderItem.item_text.setTextColor(mNormalTextColor);
                    viewHolderItem.item_checked.setVisibility(View.GONE);
                }
            } else {
                if (selected.contains(item)) {
                    viewHolderItem.item_text.setTextColor(mSelectedTextColor);
                    viewHolderItem.item_checked.setVisibility(View.VISIBLE);
                } else {
                    viewHolderItem.item_text.setTextColor(mNormalTextColor);
                }
            }

            final ViewHolderItem finalViewHolder = viewHolderItem;
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (item.isMultiple()) {
                        if (!selected.contains(item)) {
                            // Picking unlimited drops every other pick; picking a regular item
                            // first removes any unlimited entries. Example: selected [unlimited],
                            // tap A, selected becomes [A].
                            if (item.isUnLimited()) {
                                selected.clear();
                            } else {
                                clearUnLimited();
                                finalViewHolder.item_checked.setVisibility(View.VISIBLE);
                            }
                            selected.add(item);
                        } else {
                            if (item.isUnLimited()) {
                                // Tapping an already-selected unlimited item does nothing, so it
                                // cannot be deselected by a second tap.
                                return;
                            }
                            finalViewHolder.item_checked.setVisibility(View.GONE);
                            selected.remove(item);
                        }
                        notifyDataSetChanged();
                    } else {
                        // Single choice: removes the row at the old currentPostion from selected,
                        // adds the new item, then records its position under selectPid in
                        // positionMap.
                        selected.remove(getItem(currentPostion));
                        selected.add(item);
                        currentPostion = position;
                        setLastPosition(currentPostion);
                        if (mOnSelectViewListener != null) {
                            mOnSelectViewListener.onItemItemSelectListener(item);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
        return convertView;
    }

    public List<Menu> getSelected() {
        return selected;
    }

    public void setmOnSelectViewListener(OnSelectViewListener mOnSelectViewListener) {
        this.mOnSelectViewListener = mOnSelectViewListener;
    }

    public void setSelected(List<Menu> selected) {
        this.selected = selected;
    }

    class ViewHolderMenu {
        TextView item_text;

        ViewHolderMenu(View convertView) {
            item_text = (TextView) convertView.findViewById(R.id.item_text);
        }
    }

    class ViewHolderItem {
        TextView item_text;
        ImageView item_checked;

        ViewHolderItem(View convertView) {
            item_text = (TextView) convertView.findViewById(R.id.item_text);
            item_checked = (ImageView) convertView.findViewById(R.id.item_checked);
        }

    }

    public int getCurrentPostion() {
        return currentPostion;
    }

    public void setCurrentPostion(int currentPostion) {
        this.currentPostion = currentPostion;
        notifyDataSetChanged();
    }

    /**
     * Returns 0 when the map is empty. When selectPid has no entry, get returns null, unboxing it
     * throws a NullPointerException, and the catch also yields 0.
     */
    public int getLastPosition() {
        try {
            return positionMap.size() > 0 ? positionMap.get(selectPid) : 0;
        } catch (Exception e) {
        }
        return 0;
    }

    public void setLastPosition(int position) {
        positionMap.put(selectPid, position);
    }

    /**
     * Walks backwards so that removing an entry does not shift indices that have not yet been
     * visited.
     */
    private void clearUnLimited() {
        int size = selected.size();
        for (int i = size; i > 0; i--) {
            Menu menu = selected.get(i - 1);
            if (menu.isUnLimited()) {
                selected.remove(menu);
            }
        }
    }

}
