/*
 * Feeds a fixed twelve-key keypad to the passcode library's base adapter and draws each key as a
 * button inflated from button_passcode_custom. The keys run 1 to 9, then a blank placeholder, then
 * 0, then Delete, in that order.
 */
package com.obnora.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.obnora.R;
import com.solrivex.mobile.view.passcode.adapters.PasscodeBaseAdapter;
import com.solrivex.mobile.view.passcode.models.PasscodeItem;

import java.util.Arrays;

public class CustomPasscodeAdapter extends PasscodeBaseAdapter {
    private LayoutInflater inflater;

    public CustomPasscodeAdapter(Context context) {
        // Item types: 0 = digit, -1 = empty placeholder, 1 = delete
        super(Arrays.asList(
                new PasscodeItem("1", 0),
                new PasscodeItem("2", 0),
                new PasscodeItem("3", 0),
                new PasscodeItem("4", 0),
                new PasscodeItem("5", 0),
                new PasscodeItem("6", 0),
                new PasscodeItem("7", 0),
                new PasscodeItem("8", 0),
                new PasscodeItem("9", 0),
                new PasscodeItem("", -1),
                new PasscodeItem("0", 0),
                new PasscodeItem("Delete", 1)
        ));

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PasscodeItem item = getItem(position);
        // A recycled view is reused only when tagged with PasscodeItem.class, the mark this method
        // sets on every view it inflates; any other view is replaced by a fresh inflation.
        if (convertView == null || convertView.getTag() != PasscodeItem.class) {
            convertView = inflater.inflate(R.layout.button_passcode_custom, parent, false);
            convertView.setTag(PasscodeItem.class);
        }

        AppCompatButton passcodeButton = (AppCompatButton) convertView;
        passcodeButton.setText(item.getValue());
        // INVISIBLE hides the placeholder button but keeps the space it takes in the layout,
        // unlike GONE.
        passcodeButton.setVisibility(item.getType() == -1 ? View.INVISIBLE : View.VISIBLE);

        return convertView;
    }
}
