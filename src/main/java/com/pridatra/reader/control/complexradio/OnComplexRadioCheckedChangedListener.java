/*
 * Callback told of each actual change in a checkable view's checked state.
 */
package com.pridatra.reader.control.complexradio;

public interface OnComplexRadioCheckedChangedListener {

    void onComplexRadioCheckedChanged(ComplexCheckable complexCheckable, boolean isChecked);
}
