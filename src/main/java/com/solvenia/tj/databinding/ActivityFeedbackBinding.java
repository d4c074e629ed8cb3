/*
 * Holds one final EditText reference, assigned by the constructor. The super call passes 0 as the
 * count of observable local fields.
 */
package com.solvenia.tj.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
	@NonNull
	public final EditText editText;

	public ActivityFeedbackBinding(Object _bindingComponent, View _root, EditText editText) {
		super(_bindingComponent, _root, 0);
		this.editText = editText;
	}

}
