package com.melrenia.des.widget.views.verify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input of a 4-digit code: one box per digit, each underlined, the line of the focused box in the
 * focus colour. Typing moves to the next box and delete to the previous one; the listener hears
 * the whole code after every change.
 */
public class VerifyEditText extends LinearLayout {

    /** Called with the code typed so far, after every change. */
    public interface InputCompleteListener {
        void inputComplete(VerifyEditText view, String content);
    }

    private static final int COUNT = 4;
    private final EditText[] boxes = new EditText[COUNT];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineDefaultColor = Color.LTGRAY;
    private int lineFocusColor = Color.DKGRAY;
    private InputCompleteListener inputCompleteListener;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setStrokeWidth(dp(1));
        int size = dp(48);
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setBackground(null);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setOnFocusChangeListener((v, hasFocus) -> invalidate());
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index < COUNT - 1) {
                        boxes[index + 1].requestFocus();
                    }
                    if (inputCompleteListener != null) {
                        inputCompleteListener.inputComplete(VerifyEditText.this, getContent());
                    }
                }
            });
            box.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && boxes[index].length() == 0 && index > 0) {
                    boxes[index - 1].setText("");
                    boxes[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            LayoutParams params = new LayoutParams(size, LayoutParams.MATCH_PARENT);
            if (i > 0) params.leftMargin = dp(12);
            addView(box, params);
            boxes[i] = box;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float y = getHeight() - linePaint.getStrokeWidth();
        for (EditText box : boxes) {
            linePaint.setColor(box.hasFocus() ? lineFocusColor : lineDefaultColor);
            canvas.drawLine(box.getLeft(), y, box.getRight(), y, linePaint);
        }
    }

    /** The digits typed so far, in order. */
    public String getContent() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : boxes) {
            sb.append(box.getText());
        }
        return sb.toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    public void setLineDefaultColor(int color) {
        lineDefaultColor = color;
        invalidate();
    }

    public void setLineFocusColor(int color) {
        lineFocusColor = color;
        invalidate();
    }

    /** The cursor drawable of every box; the platform takes one from API 29 on. */
    public void setmCursorDrawable(int drawableRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (EditText box : boxes) {
                box.setTextCursorDrawable(drawableRes);
            }
        }
    }
}
