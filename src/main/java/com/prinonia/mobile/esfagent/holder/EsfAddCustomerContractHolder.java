/*
 * Holds an input row with two editable fields, a name and a cell number, and passes each edit to a
 * callback. The constructor attaches a separate TextWatcher to each field. After every change,
 * that watcher reads the field's text through BusinessUtils.getSearchText and hands it to the
 * editInfoInterface last given to update. Edits made before a callback is set are not forwarded,
 * because both watchers check for null.
 */
package com.prinonia.mobile.esfagent.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.prinonia.mobile.esfagent.R;
import com.prinonia.mobile.esfagent.entity.CustomerContractVo;
import com.prinonia.mobile.esfagent.utils.BusinessUtils;

public class EsfAddCustomerContractHolder extends RecyclerView.ViewHolder {
    private EditText tvName;
    private EditText tvCellNum;

    public EsfAddCustomerContractHolder(Context context, View itemView) {
        super(itemView);
        tvName = (EditText) itemView.findViewById(R.id.et_name);
        tvName.addTextChangedListener(new NameTextChanged());
        tvCellNum = (EditText) itemView.findViewById(R.id.et_cellNum);
        tvCellNum.addTextChangedListener(new CellNumTextChanged());
    }

    /**
     * Set by update and read by both watchers; only the most recent callback is kept, so a
     * recycled holder reports to whichever caller bound it last.
     */
    private editInfoInterface editInfoInterface;

    /**
     * Replaces the callback that both watchers report to, so call it on every bind to route edits
     * to the current row's owner.
     */
    public void update(CustomerContractVo vo, editInfoInterface editInfoInterface)  {
        this.editInfoInterface = editInfoInterface;
    }

    private class NameTextChanged implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Changes that happen before update has supplied a callback are dropped instead of
            // forwarded.
            if (editInfoInterface!=null) {
                editInfoInterface.updataName(BusinessUtils.getSearchText(tvName));
            }
        }

    }

    private class CellNumTextChanged implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editInfoInterface!=null) {
                editInfoInterface.updataCellNum(BusinessUtils.getSearchText(tvCellNum));
            }
        }

    }

    /**
     * Receives the field's current text after each edit; neither watcher reads the returned int.
     */
    public interface editInfoInterface {
        int updataName(String name);
        int updataCellNum(String cellNum);
    }


}
