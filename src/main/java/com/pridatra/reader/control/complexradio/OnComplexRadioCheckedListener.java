/*
 * Package-private callback through which a checkable child tells its group it became checked.
 */
package com.pridatra.reader.control.complexradio;

interface OnComplexRadioCheckedListener {

    void onComplexRadioChecked(ComplexCheckable complexCheckable);
}
