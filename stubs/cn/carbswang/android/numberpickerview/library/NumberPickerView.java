// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview.library.NumberPickerView), which the Maven
// registry does not serve: a wheel picker over a list of texts, built on the platform's NumberPicker. The app calls
// the text-list refresh by its obfuscated name Q and names the value-change listener d_2.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    /** Told of a new value: the picker, the old value and the new one. */
    public interface d_2 {
        void a(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows these texts, one a value from 0, and selects the first. */
    public void Q(String[] values) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(values.length - 1, 0));
        setDisplayedValues(values.length == 0 ? null : values);
        setValue(0);
    }

    /** The text shown for the current value. */
    public String getContentByCurrValue() {
        String[] values = getDisplayedValues();
        if (values == null) return String.valueOf(getValue());
        return values[getValue() - getMinValue()];
    }
}
