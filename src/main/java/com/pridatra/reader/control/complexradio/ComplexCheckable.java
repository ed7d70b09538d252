/*
 * Contract for a view that holds checked state and reports becoming checked to a group.
 */
package com.pridatra.reader.control.complexradio;

public interface ComplexCheckable {

    boolean isChecked();

    void setChecked(boolean checked);

    void toggle();

    void setComplexRadioCheckedListener(OnComplexRadioCheckedListener complexRadioCheckedListener);
}
