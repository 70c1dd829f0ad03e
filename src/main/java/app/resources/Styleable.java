package app.resources;

import com.evnevel.kcr.baselibs.R;

/**
 * Attribute arrays of the custom views and the indices into them.
 */
public final class Styleable {
    public static final int[] InputLayout = R.styleable.InputLayout;
    public static final int InputLayout_inpitEditable = R.styleable.InputLayout_inpitEditable;
    public static final int InputLayout_inputLeftText = R.styleable.InputLayout_inputLeftText;
    public static final int InputLayout_inputLeftTextColor = R.styleable.InputLayout_inputLeftTextColor;
    public static final int InputLayout_inputLeftTextSize = R.styleable.InputLayout_inputLeftTextSize;
    public static final int InputLayout_inputLines = R.styleable.InputLayout_inputLines;
    public static final int InputLayout_inputMaxLength = R.styleable.InputLayout_inputMaxLength;
    public static final int InputLayout_inputOnlyNumber = R.styleable.InputLayout_inputOnlyNumber;
    public static final int InputLayout_inputOnlyNumberEnglish = R.styleable.InputLayout_inputOnlyNumberEnglish;
    public static final int InputLayout_inputPaddingLeftAndRight = R.styleable.InputLayout_inputPaddingLeftAndRight;
    public static final int InputLayout_inputPaddingTopAndBottom = R.styleable.InputLayout_inputPaddingTopAndBottom;
    public static final int InputLayout_inputPassWord = R.styleable.InputLayout_inputPassWord;
    public static final int InputLayout_inputRightHintText = R.styleable.InputLayout_inputRightHintText;
    public static final int InputLayout_inputRightHintTextColor = R.styleable.InputLayout_inputRightHintTextColor;
    public static final int InputLayout_inputRightText = R.styleable.InputLayout_inputRightText;
    public static final int InputLayout_inputRightTextBg = R.styleable.InputLayout_inputRightTextBg;
    public static final int InputLayout_inputRightTextColor = R.styleable.InputLayout_inputRightTextColor;
    public static final int InputLayout_inputRightTextSize = R.styleable.InputLayout_inputRightTextSize;
    public static final int InputLayout_inputUnit = R.styleable.InputLayout_inputUnit;
    public static final int[] mRippleView = R.styleable.mRippleView;
    public static final int mRippleView_cColor = R.styleable.mRippleView_cColor;
    public static final int mRippleView_cDensity = R.styleable.mRippleView_cDensity;
    public static final int mRippleView_cIsAlpha = R.styleable.mRippleView_cIsAlpha;
    public static final int mRippleView_cIsFill = R.styleable.mRippleView_cIsFill;
    public static final int mRippleView_cRid = R.styleable.mRippleView_cRid;
    public static final int mRippleView_cSpeed = R.styleable.mRippleView_cSpeed;
}
