/*
 * Routes a view click to one of several handlers, chosen by the integer kind fixed at
 * construction, so one listener class serves unrelated screens and widgets. The target is cast
 * according to kind, so a mismatched pair throws ClassCastException on the first click rather than
 * at construction. Kinds 0, 1 and 4 pass the clicked view on, while kinds 2 and 3 ignore it.
 */
package com.common.frame.base;

import android.view.View;

import com.common.frame.widget.TipsDialog;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.solvenia.tj.ui.add.ExtractAudioActivity;
import com.solvenia.tj.ui.add.ExtractFinishActivity;

import media.ClientInfo;

import selection.PlayerParameters;

/**
 * @className: ClickDispatcher
 * @packageName: com.common.frame.base
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Receiver of the dispatched call; the type it must have depends on kind.
     */
    final private Object target;
    final private int kind;

    @Override
    public final void onClick(View view) {
        // Example: new ClickDispatcher(1, dialog) makes a click call
        // TipsDialog.onViewClick(dialog, view).
        switch(this.kind) {
            case 0:
                BaseActivity.onViewClick((BaseActivity)this.target, view);
                break;
            case 1:
                TipsDialog.onViewClick((TipsDialog)this.target, view);
                break;
            case 2:
                StyledPlayerControlView.OooO00o((StyledPlayerControlView)this.target);
                break;
            case 3: {
                // The target for this kind is a nested control-view helper; its outer
                // StyledPlayerControlView supplies the player and the popup used below.
                StyledPlayerControlView controlView = ((StyledPlayerControlView.OooOOO_2)this.target).this$0$;
                ClientInfo player = controlView.Oooooo;
                // Applies the updated selection parameters, then closes the popup
                if (player != null && player.isCommandAvailable(29)) {
                    // Reads controlView.Oooooo again rather than the local player, which refers to
                    // the same object here.
                    PlayerParameters parameters = controlView.Oooooo.getParameters();
                    controlView.Oooooo.setParameters(parameters.buildUpon().withTrackType(3).resetSelection().build());
                    controlView.OooOOO.dismiss();
                }
                break;
            }
            case 4:
                ExtractAudioActivity.expandLeftThumb((ExtractAudioActivity)this.target, view);
                break;
            // The default covers kind 5 and every other value outside 0 to 4, so the target must
            // then be an ExtractFinishActivity.
            default:
                ExtractFinishActivity.onSongActionClick((ExtractFinishActivity)this.target, view);
        }

    }

    /**
     * Argument order is kind first, then target.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
