/*
 * Key listener that binds an EditText and a one-argument callback, and hands each key event on its
 * view to ViewExtKt.handleSearchKey together with both.
 */
package com.common.frame.extension;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class EditTextKeyListener implements View.OnKeyListener {
    public final Function1 keyHandler;
    public final EditText editText;

    public EditTextKeyListener(EditText et, Function1 function1) {
        this.keyHandler = function1;
        this.editText = et;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The returned boolean tells Android whether the key event was consumed.
        return ViewExtKt.handleSearchKey(this.keyHandler, this.editText, view, i, keyEvent);
    }
}
