/*
 * Lets the user pick a phone contact to add as a customer, listing contact rows from a cursor and
 * turning the tapped row into a CustomerVo. The base search fragment passes search keywords to
 * queryCursor, hands the resulting cursor to createAdapter, and asks getItemData for the chosen
 * row. The adapter kept in contactsAdapter is the one getItemData reads back by position, so
 * createAdapter must have run before any item is taken.
 */
package com.quavanor.app.fragment;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.quavanor.app.vo.ContactsVo;
import com.quavanor.app.vo.CustomerVo;
import com.quavanor.mobile.agent.R;
import com.quavanor.mobile.util.LogUtils;

public class CustomerAddByContactsFragment extends BaseCustomerSearchFragment {

    /**
     * Holds the adapter built in createAdapter so getItemData can read rows back from the same
     * cursor.
     */
    private ContactsAdapter contactsAdapter;

    @Override
    CursorAdapter createAdapter(final Cursor cursor) {
        // Replaces the stored adapter each time a new cursor arrives, so getItemData always reads
        // the latest query result.
        contactsAdapter = new ContactsAdapter(getActivity(), cursor);
        return contactsAdapter;
    }

    @Override
    public Cursor queryCursor(String keywords) {
        // Delegates the keyword filter to the inherited contactsQuery and returns its cursor
        // unchanged.
        return contactsQuery.query(keywords);
    }

    /**
     * Binds contact rows from the cursor, caching the two text views in a ViewHolder set as the
     * row's tag in newView.
     */
    class ContactsAdapter extends CursorAdapter {
        class ViewHolder {
            TextView nameText;
            TextView numberText;
        }

        public ContactsAdapter(Context context, Cursor c) {
            super(context, c);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();
            // Reads the cursor's current row into a fresh ContactsVo, so no state carries over
            // between rows.
            ContactsVo contact = ContactsVo.fillFormCursor(cursor, new ContactsVo());
            String name = contact.getName();
            // A contact with a name shows name above number; a nameless one shows its number in
            // the name slot and hides the second line, so the number never appears twice.
            if (!TextUtils.isEmpty(name)) {
                holder.nameText.setText(name);
                holder.numberText.setVisibility(View.VISIBLE);
                holder.numberText.setText(contact.getPhone());
            } else {
                holder.nameText.setText(contact.getPhone());
                holder.numberText.setVisibility(View.GONE);
            }
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // The holder must be set as the tag here because bindView reads it back with getTag
            // and casts it.
            View view = CustomerAddByContactsFragment.this.getInflater().inflate(R.layout.contacts_item, null);
            ViewHolder holder = new ViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.name_text);
            holder.numberText = (TextView) view.findViewById(R.id.number_text);
            view.setTag(holder);
            return view;
        }
    }

    @Override
    public CustomerVo getItemData(AdapterView<?> parent, final View view, int position,
            long id) {
        CustomerVo customerVo=null;
        try {
            // CursorAdapter.getItem moves the shared cursor to this position and returns it, so
            // the fill below reads the tapped row.
            Cursor cursor = (Cursor) contactsAdapter.getItem(position);
            ContactsVo contact = ContactsVo.fillFormCursor(cursor, new ContactsVo());
            customerVo = new CustomerVo(contact.getName(), contact.getPhone());
            LogUtils.log(customerVo.toString());
        } catch (Exception e) {
            e.printStackTrace();
            customerVo = null;
        }
        return customerVo;
    }

}
