/*
 * Empty class with only a public no-argument constructor.
 */
package com.pridatra.reader.control.complexradio;

public class OnComplexCheckable {

    public OnComplexCheckable() {

    }
}
