/*
 * Abstract binding holding the set-ringtone dialog's three TextViews, assigned once in the
 * constructor in the order ringtone, alarm, cancel, as the subclass passes them from its bindings
 * array.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_set_ringtone.xml that SetRingtoneDialog reads.
 */
public abstract class DialogSetRingtoneBinding extends ViewDataBinding {
    @NonNull
    public final TextView ringtoneText;

    @NonNull
    public final TextView alarmText;

    @NonNull
    public final TextView cancelText;

    public DialogSetRingtoneBinding(Object _bindingComponent, View _root, TextView ringtoneText, TextView alarmText, TextView cancelText) {
        // 0: there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.ringtoneText = ringtoneText;
        this.alarmText = alarmText;
        this.cancelText = cancelText;
    }
}
