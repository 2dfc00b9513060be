/*
 * Holds one mutable string: the constructor stores it, getValue returns it and setValue replaces
 * it.
 */
package com.brimetix.paperbank.address;

public class InputText {
    private String value;

    public InputText(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
