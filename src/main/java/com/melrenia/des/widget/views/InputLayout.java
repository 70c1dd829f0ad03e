/*
 * Composes a labelled text field from an inflated layout: a left label, an EditText, a unit label
 * and a clear icon. Styled XML attributes set the text, colours, sizes, padding, length and line
 * limits, and input restrictions once at construction. Without attributes, only the views and
 * handlers are set up. Each text change reaches the InputListener as a string if one is set, and
 * the public accessors read and write the EditText directly.
 */
package com.melrenia.des.widget.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.method.DialerKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrenia.des.widget.listeners.OnTextWatcher;

import app.resources.ColorRes2;
import app.resources.ViewIds;
import app.resources.LayoutRes2;
import app.resources.StringResourceIds;
import app.resources.Styleable;

public class InputLayout extends LinearLayout {

    private EditText edtInput;
    private TextView tvInputLeft;
    private ImageView ivMoneyInputClose;
    private LinearLayout root_view;
    TextView tvInpitUnit;

    /**
     * When true, typing is limited to the characters of the zlib_filter_vcode string resource.
     */
    private boolean only_english_digit = false;
    private boolean only_number = false;
    /**
     * Password mode also turns only_english_digit on during setup.
     */
    private boolean input_pwd = false;
    /**
     * Applied to the EditText's enabled state; it defaults to true when the attribute is absent.
     */
    private boolean editable = true;
    private InputListener inputListener;

    public InputLayout(Context context) {
        super(context);
        initView(null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflating with this view as the root attaches the layout's children here, so the lookups
        // below search them.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.viewgroup_lib_inputlayout, this);
        edtInput = view.findViewById(ViewIds.edt_input);
        tvInputLeft = view.findViewById(ViewIds.tv_input_left);
        ivMoneyInputClose = view.findViewById(ViewIds.iv_input_close);
        root_view = view.findViewById(ViewIds.lly_inputlayout_root);
        tvInpitUnit = view.findViewById(ViewIds.tv_inpit_unit);

        // Clearing goes through setText, so registered text watchers are notified of the change as
        // well.
        ivMoneyInputClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edtInput.setText("");
            }
        });
        // Added before the attributes are read, so setting the initial text below also triggers
        // it; inputListener is still null at that point because no setter can have run during
        // construction.
        edtInput.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void afterTextChanged(String s) {
                if (inputListener != null) {
                    inputListener.onInput(s);
                }
            }
        });

        // Without attributes only the views, the clear-icon click handler and the text watcher
        // that feeds InputListener are set up.
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.InputLayout);

        String inputLeftText = typedArray.getString(Styleable.InputLayout_inputLeftText);
        // Colour defaults come from colour resources, and size defaults are 15sp converted to
        // pixels for this display.
        int inputLeftTextColor = typedArray.getColor(Styleable.InputLayout_inputLeftTextColor, getResources().getColor(ColorRes2.zlib_333333));
        int inputLeftTextSize = typedArray.getDimensionPixelSize(Styleable.InputLayout_inputLeftTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                        getResources().getDisplayMetrics()));

        String inputRightText = typedArray.getString(Styleable.InputLayout_inputRightText);
        int inputRightTextColor = typedArray.getColor(Styleable.InputLayout_inputRightTextColor, getResources().getColor(ColorRes2.zlib_333333));
        int inputRightTextSize = typedArray.getDimensionPixelSize(Styleable.InputLayout_inputRightTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                        getResources().getDisplayMetrics()));
        // This is 0 when the attribute is absent, and setBackgroundResource(0) then removes the
        // EditText background.
        int inputRightTextBg = typedArray.getResourceId(Styleable.InputLayout_inputRightTextBg, 0);

        String inputRightHintText = typedArray.getString(Styleable.InputLayout_inputRightHintText);
        int inputRightHintTextColor = typedArray.getColor(Styleable.InputLayout_inputRightHintTextColor,
                getResources().getColor(ColorRes2.zlib_CCCCCC));
        // This value pads the EditText's top and bottom; the left and right value pads root_view
        // instead.
        int paddingTopBottom = typedArray.getDimensionPixelSize(Styleable.InputLayout_inputPaddingTopAndBottom,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                        getResources().getDisplayMetrics()));

        int padingLeftRigth = typedArray.getDimensionPixelSize(Styleable.InputLayout_inputPaddingLeftAndRight,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                        getResources().getDisplayMetrics()));

        // A value of 0 means no length filter. For example, 11 installs LengthFilter(11), which
        // replaces any filters already on the EditText.
        int inputMaxLenght = typedArray.getInteger(Styleable.InputLayout_inputMaxLength, 0);
        // Only values above 1 change the EditText's lines; 1 keeps whatever the layout sets.
        int lines = typedArray.getInteger(Styleable.InputLayout_inputLines, 1);
        if (lines > 1) {
            edtInput.setLines(lines);
        }
        if (inputMaxLenght > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(inputMaxLenght)};
            edtInput.setFilters(filters);
        }

        String inputUnitText=typedArray.getString(Styleable.InputLayout_inputUnit);
        tvInpitUnit.setText(inputUnitText);
        // Each flag keeps its field default when its attribute is missing.
        editable = typedArray.getBoolean(Styleable.InputLayout_inpitEditable, editable);
        only_number = typedArray.getBoolean(Styleable.InputLayout_inputOnlyNumber, only_number);
        only_english_digit = typedArray.getBoolean(Styleable.InputLayout_inputOnlyNumberEnglish, only_english_digit);

        input_pwd = typedArray.getBoolean(Styleable.InputLayout_inputPassWord, input_pwd);

        tvInputLeft.setText(inputLeftText);
        tvInputLeft.setTextColor(inputLeftTextColor);
        tvInputLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputLeftTextSize);

        // Set after the text watcher is added, so this initial text counts as a change.
        edtInput.setText(inputRightText);
        edtInput.setTextColor(inputRightTextColor);
        edtInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputRightTextSize);
        edtInput.setHint(inputRightHintText);
        edtInput.setHintTextColor(inputRightHintTextColor);
        edtInput.setPadding(0, paddingTopBottom, 0, paddingTopBottom);

        root_view.setPadding(padingLeftRigth, 0, padingLeftRigth, 0);
        edtInput.setBackgroundResource(inputRightTextBg);

        edtInput.setEnabled(editable);
        // Password mode masks the text and also turns on the character restriction below, so
        // passwords use the same accepted set.
        if (input_pwd) {
            edtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            only_english_digit = true;
        }
        // Requests a numeric keyboard that also allows a decimal point.
        if (only_number) {
            edtInput.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // Checked after password mode, which may have just set this flag.
        if (only_english_digit) {
            // Replaces the key listener so that only characters found in the zlib_filter_vcode
            // string can be typed.
            edtInput.setKeyListener(new DialerKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    return getStringData(StringResourceIds.zlib_filter_vcode).toCharArray();
                }
            });
        }
        // The clear icon is hidden here, and this line is only reached when attributes were given.
        ivMoneyInputClose.setVisibility(GONE);
        // Recycled only after every attribute has been read, because the array must not be used
        // afterwards.
        typedArray.recycle();
    }

    public String getStringData(int id) {
        return getResources().getString(id);
    }

    /**
     * Returns an empty string rather than null when no hint is set.
     */
    public String getHint() {
        CharSequence hint = edtInput.getHint();
        return hint == null ? "" : hint.toString();
    }

    public void setInputLeft(String inputLeft) {
        this.tvInputLeft.setText(inputLeft);
    }

    /**
     * Moves the cursor to the end of the new text; for example, after setting "123", the caret
     * sits at index 3.
     */
    public void setInputRight(String inputRight) {
        this.edtInput.setText(inputRight);
        Editable editable = edtInput.getText();
        Selection.setSelection(editable, editable.length());
    }

    public String getInput() {
        return edtInput.getText().toString();
    }

    /**
     * Receives the full current text after every change, including the clear icon's reset to an
     * empty string.
     */
    public interface InputListener {
        void onInput(String str);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}
