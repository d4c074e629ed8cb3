/*
 * Holds a kind selector, a target and a payload, and run() casts both objects to the types that
 * kind expects. Kinds 0 and 1 forward to static calls, and kind 3 relays an event pair to a
 * dispatcher. Kind 5 reads a monitor's state under its lock, then notifies a listener. Kind 2
 * merges a playback state update into a controller and applies it only after all pending
 * operations are acknowledged. Every other kind value releases a video decoder. A mismatched
 * target or payload throws ClassCastException when run.
 */
package app.task.dispatch;

import android.util.Pair;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;

import java.util.Arrays;
import java.util.List;

import player.AsyncListener;
import player.CompositeTimeline;
import player.MediaTimeline;
import player.PlaybackController;
import player.PlaybackState;
import player.PlaybackWorker;

import media.MediaEvents;
import media.PeriodId;

import util.Checks;
import util.Platform;
import util.StateMonitor;

import video.VideoEvents;

// Runs one of several deferred actions, selected by kind, on a target with a payload.
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public RunnableTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FragmentStrictMode.OooO00o((FragmentStrictMode.Policy) target, (Violation) payload);
                break;
            case 1:
                MultiInstanceInvalidationClient$callback$1.OooO0O0((MultiInstanceInvalidationClient) target, (String[]) payload);
                break;
            case 2:
                PlaybackController controller = (PlaybackController) target;
                PlaybackWorker.StateUpdate update = (PlaybackWorker.StateUpdate) payload;
                // Updates accumulate until the acks cancel out pending operations. Example:
                // pendingOperations is 2 and this update acks 1, giving 1, so only the reasons are
                // latched. A later update acking 1 brings it to 0 and applies the state.
                controller.pendingOperations -= update.operationAcks;
                if (update.hasReason) {
                    controller.pendingReason = update.reason;
                    controller.hasPendingReason = true;
                }

                if (update.hasChangeReason) {
                    controller.pendingChangeReason = update.changeReason;
                }

                if (controller.pendingOperations == 0) {
                    MediaTimeline timeline = update.state.timeline;
                    // When the timeline goes from non-empty to empty, the masking index and
                    // position reset to -1 and 0.
                    if (!controller.state.timeline.isEmpty() && timeline.isEmpty()) {
                        controller.maskingIndex = -1;
                        controller.maskingPosition = 0L;
                    }

                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a CompositeTimeline with exactly one child
                        // per holder, or checkState fails. Each holder then receives the child at
                        // its own index.
                        List children = Arrays.asList(((CompositeTimeline) timeline).children);
                        Checks.checkState(children.size() == controller.holders.size());

                        int index;
                        for(index = 0; index < children.size(); ++index) {
                            ((PlaybackController.SourceHolder) controller.holders.get(index)).timeline = (MediaTimeline) children.get(index);
                        }
                    }

                    // -9223372036854775807L marks an unset position
                    long discontinuityPosition = -9223372036854775807L;
                    boolean positionChanged = false;
                    if (controller.hasPendingReason) {
                        // The position counts as changed when the period id differs or the
                        // requested position differs from the current one. It is computed only
                        // when a reason was latched.
                        positionChanged = update.state.periodId.equals(controller.state.periodId) && update.state.requestedPosition == controller.state.currentPosition ? false : true;
                        if (positionChanged) {
                            // For a top-level period, the window offset from fillPeriod is added
                            // to the requested position. For example, offset 1000 plus position
                            // 500 gives 1500. Otherwise the raw requested position is used.
                            // scratchPeriod is reused as the output holder.
                            if (!timeline.isEmpty() && !update.state.periodId.isSubPeriod()) {
                                PlaybackState newState = update.state;
                                PeriodId periodId = newState.periodId;
                                long requestedPosition = newState.requestedPosition;
                                Object uid = periodId.uid;
                                MediaTimeline.PeriodInfo period = controller.scratchPeriod;
                                timeline.fillPeriod(uid, period);
                                discontinuityPosition = period.windowOffset + requestedPosition;
                            } else {
                                discontinuityPosition = update.state.requestedPosition;
                            }
                        }
                    }

                    // The latch is cleared before updateState, so the next batch of updates starts
                    // without a stale reason.
                    controller.hasPendingReason = false;
                    // When no position change was detected, the unset marker is passed as the
                    // discontinuity position.
                    controller.updateState(update.state, 1, controller.pendingChangeReason, false, positionChanged, controller.pendingReason, discontinuityPosition, -1, false);
                }
                break;
            case 3:
                AsyncListener.Callback callback = (AsyncListener.Callback) target;
                Pair pair = (Pair) payload;
                // The pair must hold an Integer first and an EventInfo second, which are forwarded
                // to the owner's dispatcher.
                callback.owner.dispatcher.onEvent((Integer) pair.first, (MediaEvents.EventInfo) pair.second);
                break;
            case 5:
                StateMonitor stateMonitor = (StateMonitor) target;
                StateMonitor.Listener monitor = (StateMonitor.Listener) payload;
                int state;

                // Only the read is done under the lock. The listener runs after it is released, so
                // the callback never runs while holding the monitor's lock.
                synchronized(stateMonitor.lock) {
                    state = stateMonitor.state;
                }
                monitor.onStateChanged(state);
                break;
            default:
                // This default also covers kind 4 and any other unlisted value, so each of them is
                // treated as a decoder release.
                VideoEvents.Dispatcher dispatcher = (VideoEvents.Dispatcher) target;
                String msg = (String) payload;
                int apiLevel = Platform.API_LEVEL;
                dispatcher.listener.onVideoDecoderReleased(msg);
        }
    }
}
