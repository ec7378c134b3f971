// Stand-in for the passcode keypad library, which no registry serves: a row of six dots, one
// filled for each digit typed.
package com.solrivex.mobile.view.passcode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class PasscodeIndicator extends LinearLayout {

    private static final int LENGTH = 6;
    private int level;

    public PasscodeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(context), params);
        }
        setIndicatorLevel(0);
    }

    public int getIndicatorLength() {
        return LENGTH;
    }

    public void setIndicatorLevel(int level) {
        this.level = Math.max(0, Math.min(LENGTH, level));
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i < this.level ? Color.rgb(0x1B, 0x5E, 0x20) : Color.rgb(0xCF, 0xD8, 0xDC));
            getChildAt(i).setBackground(dot);
        }
    }

    public void decrementIndicatorLevel() {
        setIndicatorLevel(level - 1);
    }

    public void clear() {
        setIndicatorLevel(0);
    }

    /** Shakes the row and empties the dots. */
    public void wrongPasscode() {
        TranslateAnimation shake = new TranslateAnimation(0, 20, 0, 0);
        shake.setDuration(400);
        shake.setInterpolator(new CycleInterpolator(3));
        startAnimation(shake);
        clear();
    }
}
