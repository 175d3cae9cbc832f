/*
 * Turns a labeled input row into a compound view. The constructor reads the label, hint,
 * input-type code and required-star flag from the shared ClickItemLayout attributes, inflates the
 * row layout into itself, and binds the label, the edit field and a hidden secondary text. Callers
 * opt into more behaviour afterwards. settingEditChangeListenerByType adds an 11-character phone
 * check, and setEditorAction makes the keyboard show a Next action. Both report accepted text
 * through the same IEditTextCallBackInterface, which stays unset until its setter is called.
 */
package com.quavanor.rent.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavanor.rent.R;
import com.quavanor.rent.iface.IEditTextCallBackInterface;
import com.quavanor.rent.utils.RegexUtils;

/**
 * 可编辑 收租 租金 左侧lable TextView 右侧 EidtText
 */
public class EditItemLayout extends LinearLayout {

    /**
     * Views are bound in the constructor and bound again after XML inflation.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Filled by initView; null until the constructor's init runs, and reassigned after XML
     * inflation.
     */
    EditText tv_editContent;
    TextView tvLabel,tvAddTo;
    /**
     * Set from needStarShow; when true the label is rendered with a red asterisk after its text.
     */
    boolean mIsNeedStar = false;
    private String labelText;
    private String clickText;
    /**
     * Kept as a string code from clickTextInputType: "1" and "2" select special keyboards, and any
     * other value or null falls back to plain text.
     */
    private String inputType;
    /**
     * Shared by the phone watcher and the Next action; both check for null, so leaving it unset
     * just drops the text.
     */
    IEditTextCallBackInterface iEditTextCallBackInterface;

    public IEditTextCallBackInterface getiEditTextCallBackInterface()
    {
        return iEditTextCallBackInterface;
    }
    public void setiEditTextCallBackInterface(IEditTextCallBackInterface iEditTextCallBackInterface)
    {
        this.iEditTextCallBackInterface = iEditTextCallBackInterface;
    }

    public EditItemLayout(Context context)
    {
        this(context, null);
    }

    public EditItemLayout(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public EditItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before init, because initView applies these fields to the views;
        // recycle returns the TypedArray and must come after the last read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClickItemLayout);
        labelText = array.getString(R.styleable.ClickItemLayout_labelText);
        clickText = array.getString(R.styleable.ClickItemLayout_clickText);
        inputType = array.getString(R.styleable.ClickItemLayout_clickTextInputType);
        mIsNeedStar = array.getBoolean(R.styleable.ClickItemLayout_needStarShow, false);
        array.recycle();
        init(context);
    }

    private void init(Context context)
    {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this LinearLayout.
        LinearLayout view = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_edit_item, this, false);
        addView(view);
        initView();
    }

    private void initView()
    {
        // Looks up ids inside the inflated child; repeated calls rebind the same views and reapply
        // the hint, label and input type.
        tv_editContent = (EditText) findViewById(R.id.tv_editContent);
        tvLabel = (TextView) findViewById(R.id.tvLabel);
        tvAddTo = (TextView) findViewById(R.id.tv_add_to);
        tv_editContent.setHint(clickText);
        tvLabel.setText(labelText);
        if (mIsNeedStar)
        {
            // fromHtml parses the font tag so only the appended asterisk is red; for example, a
            // label "Rent" shows as "Rent *" with a red star.
            tvLabel.setText(Html.fromHtml(labelText+" <font color='#ff0000'>*</font>"));
        }else {
            tvLabel.setText(labelText);
        }
        // Putting the literal first avoids a NullPointerException when the attribute was not set.
        if ("1".equals(inputType))
        {
            //纯数字
            tv_editContent.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        else if ("2".equals(inputType))
        {
            //输入框输入小数
            tv_editContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        else {
            tv_editContent.setInputType(InputType.TYPE_CLASS_TEXT);
        }

    }

    public void updateAddTo(String addToStr){
        // The secondary text is made visible on first update and stays visible; nothing in this
        // class hides it again.
        tvAddTo.setVisibility(View.VISIBLE);
        tvAddTo.setText(addToStr);
    }

    public String getEditText(){
        return tv_editContent.getText().toString();
    }

    /**
     * Type 1 is the only case acted on: it caps input at 11 characters and checks the number after
     * each edit, while other types add a watcher that does nothing. Each call adds another
     * watcher, so calling twice runs the check twice.
     */
    public void settingEditChangeListenerByType(final int type)
    {
        if (type == 1)
        {
            // This limits visible lines and the number of characters.
            tv_editContent.setMaxLines(11);
            // setFilters replaces any existing filters; this length cap is what keeps the check in
            // setPhoneOperate to exactly 11 characters.
            tv_editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               if (type == 1)
               {
                   setPhoneOperate(s);
               }
            }
        };
        tv_editContent.addTextChangedListener(textWatcher);
    }

    private void setPhoneOperate(Editable s)
    {
        // Only full-length input is checked, which with the 11-character filter means exactly 11
        // characters. Typing the eleventh digit triggers either the callback or the error toast,
        // and each later edit that keeps 11 characters checks again.
        if (s.length() > 10)
        {
            if (RegexUtils.isCellPhone(s.toString()))
            {
               if (iEditTextCallBackInterface != null)
               {
                   iEditTextCallBackInterface.editTextCallBackEvent(s.toString());
               }
            }else{
                Toast.makeText(getContext(),"手机格式错误，请重新填写",Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void setEditorAction()
    {
        // Single-line mode lets the keyboard show the IME action button instead of inserting a
        // newline.
        tv_editContent.setSingleLine(true);
        tv_editContent.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        tv_editContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks the action as consumed; actions not listed, such as DONE,
                // return false and get the editor's default handling.
                boolean mIsTrue = false;
                switch (actionId)
                {
                    case EditorInfo.IME_ACTION_NONE:
                        mIsTrue = true;
                        Toast.makeText(getContext(),"点击-->NONE",Toast.LENGTH_SHORT).show();
                        break;

                    case EditorInfo.IME_ACTION_GO:
                        mIsTrue = true;
                        Toast.makeText(getContext(),"点击-->GO",Toast.LENGTH_SHORT).show();
                        break;

                    case EditorInfo.IME_ACTION_SEARCH:
                        mIsTrue = true;
                        Toast.makeText(getContext(),"点击-->SEARCH",Toast.LENGTH_SHORT).show();
                        break;

                    case EditorInfo.IME_ACTION_SEND:
                        mIsTrue = true;
                        Toast.makeText(getContext(),"点击-->SEND",Toast.LENGTH_SHORT).show();
                        break;

                    case EditorInfo.IME_ACTION_NEXT:
                        mIsTrue = true;
                        Toast.makeText(getContext(),"点击-->NEXT",Toast.LENGTH_SHORT).show();
                        // On Next an empty field shows a prompt instead of calling back, so this
                        // path passes only non-empty text to the callback.
                        if (TextUtils.isEmpty(tv_editContent.getText().toString()))
                        {
                            Toast.makeText(getContext(),"请输入金额总数",Toast.LENGTH_SHORT).show();
                        }else {
                            if (iEditTextCallBackInterface != null)
                            {
                                iEditTextCallBackInterface.editTextCallBackEvent(tv_editContent.getText().toString());
                            }
                        }

                        break;
                }
                return mIsTrue;
            }
        });
    }
    //点击模块
    public String getClickText() {
        // Returns the typed text, the same as getEditText, not the hint that was read from
        // clickText.
        return tv_editContent.getText().toString();
    }

    public void setClickText(String clickText) {
        // Replaces the field's content, not its hint.
        tv_editContent.setText(clickText);
    }
}
