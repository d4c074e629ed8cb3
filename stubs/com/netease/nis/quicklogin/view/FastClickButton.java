// Stand-in for NetEase quick login (com.netease.nis.quicklogin): a button whose click listener drops repeats within 1.5 s (DebouncedClickListener).
package com.netease.nis.quicklogin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import widget.events.DebouncedClickListener;

public class FastClickButton extends Button {
    /** The debouncing wrapper of the listener last set; null before. */
    public DebouncedClickListener listener;

    public FastClickButton(Context context) {
        super(context);
    }

    public FastClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        listener = l == null ? null : new DebouncedClickListener(l);
        super.setOnClickListener(listener);
    }
}
