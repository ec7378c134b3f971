// Stand-in for the passcode keypad library, which no registry serves: one key of the keypad.
package com.solrivex.mobile.view.passcode.models;

public class PasscodeItem {
    private final String value;
    private final int type;

    public PasscodeItem(String value, int type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
