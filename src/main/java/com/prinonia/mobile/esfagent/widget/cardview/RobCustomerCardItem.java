package com.prinonia.mobile.esfagent.widget.cardview;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.databinding.ItemRobcardBinding;
import com.prinonia.mobile.esfagent.viewmodel.EsfCardItemRobCustomerVm;

/**
 * A card with one customer that can be grabbed (item_robcard bound to the customer's view model).
 */
public class RobCustomerCardItem extends BaseCardItem {

    /** The card's binding, kept as the card view's tag. */
    public static class ViewHolder {
        public final ItemRobcardBinding binding;

        ViewHolder(ItemRobcardBinding binding) {
            this.binding = binding;
        }
    }

    private final Activity activity;
    private final EsfCardItemRobCustomerVm esfItemRobCustomerVm;

    public RobCustomerCardItem(Activity activity, EsfCardItemRobCustomerVm esfItemRobCustomerVm) {
        this.activity = activity;
        this.esfItemRobCustomerVm = esfItemRobCustomerVm;
    }

    public EsfCardItemRobCustomerVm getEsfItemRobCustomerVm() {
        return esfItemRobCustomerVm;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            ItemRobcardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_robcard,
                    parent, false);
            holder = new ViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        }
        holder.binding.setCustomer(esfItemRobCustomerVm);
        holder.binding.executePendingBindings();
        return convertView;
    }
}
