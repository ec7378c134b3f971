// Stand-in for the passcode keypad library, which no registry serves: lays the adapter's keys out
// in three columns and reports each tap with the key's value.
package com.solrivex.mobile.view.passcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.solrivex.mobile.view.passcode.adapters.PasscodeBaseAdapter;

public class PasscodeView extends GridLayout {

    public interface OnItemClickListener {
        void onItemClick(PasscodeView passcodeView, int position, View view, Object item);
    }

    private PasscodeBaseAdapter adapter;
    private OnItemClickListener listener;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setAdapter(PasscodeBaseAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View key = adapter.getView(i, null, this);
            LayoutParams params = new LayoutParams(key.getLayoutParams());
            params.width = 0;
            params.columnSpec = spec(UNDEFINED, 1f);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(PasscodeView.this, position, view, adapter.getItem(position).getValue());
                    }
                }
            });
            addView(key, params);
        }
    }

    public PasscodeBaseAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
