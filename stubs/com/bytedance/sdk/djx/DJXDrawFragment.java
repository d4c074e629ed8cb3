// Stand-in for the drama SDK (com.bytedance.sdk.djx): the drama feed widget's fragment. It shows the current drama and episode; "下一集" moves on, and a locked episode ("解锁本集") goes through the host's unlock listener and a reward video from the ad SDK (stand-in), which unlocks only when the reward arrives.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the drama SDK's real feed, which plays episodes as video, this stub shows only the drama
 * title, episode text and buttons. It takes its dramas from the catalogue that DJXSdk.init read.
 * Unlock progress sits in the in-memory unlockedTo map of this fragment instance.
 */
public class DJXDrawFragment extends Fragment {
    /** Code id of the reward video that unlocks episodes. */
    public static final String UNLOCK_AD_CODE = "djx_unlock";

    DJXWidgetDrawParams params = DJXWidgetDrawParams.obtain();
    private final Map<Long, Integer> unlockedTo = new HashMap<>();
    private int dramaIndex;
    private int episode = 1;
    private TextView titleView;
    private TextView episodeView;
    private Button nextButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        FrameLayout root = new FrameLayout(requireContext());
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        titleView = new TextView(requireContext());
        titleView.setTextSize(20);
        episodeView = new TextView(requireContext());
        nextButton = new Button(requireContext());
        nextButton.setText("下一集");
        nextButton.setOnClickListener(v -> next());
        column.addView(titleView);
        column.addView(episodeView);
        column.addView(nextButton);
        if (!params.hideClose) {
            Button close = new Button(requireContext());
            close.setText("关闭");
            close.setOnClickListener(v -> {
                if (params.listener != null) params.listener.onDJXClose();
                if (params.closeListener != null) params.closeListener.onClick(v);
            });
            column.addView(close);
        }
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        if (params.listener != null) {
            View custom = params.listener.createCustomView(root, new HashMap<>());
            if (custom != null) root.addView(custom);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < DJXSdk.dramas.size(); i++) {
            list.add(info(DJXSdk.dramas.get(i), 1));
            if (DJXSdk.dramas.get(i).id == params.topDramaId) dramaIndex = i;
        }
        if (params.listener != null) {
            params.listener.onDJXRequestStart(new HashMap<>());
            params.listener.onDJXRequestSuccess(list);
        }
        show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (params.listener != null && drama() != null) params.listener.onDJXVideoPause(info(drama(), episode));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (params.listener != null && drama() != null) params.listener.onDJXVideoContinue(info(drama(), episode));
    }

    private DJXDrama drama() {
        return DJXSdk.dramas.isEmpty() ? null : DJXSdk.dramas.get(dramaIndex);
    }

    private Map<String, Object> info(DJXDrama drama, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("title", drama.title);
        map.put("total", drama.total);
        map.put("index", index);
        return map;
    }

    private boolean isOpen(DJXDrama drama, int index) {
        int free = params.detailConfig != null ? params.detailConfig.freeSet : params.dramaFree;
        return index <= Math.max(free, unlockedTo.containsKey(drama.id) ? unlockedTo.get(drama.id) : 0);
    }

    private void show() {
        DJXDrama drama = drama();
        nextButton.setEnabled(drama != null);
        titleView.setVisibility(params.hideDramaInfo ? View.GONE : View.VISIBLE);
        if (drama == null) {
            titleView.setText("暂无短剧");
            episodeView.setText("");
            return;
        }
        titleView.setText(drama.title);
        boolean open = isOpen(drama, episode);
        episodeView.setText("第" + episode + "集 / 共" + drama.total + "集" + (open ? "" : "（未解锁）"));
        nextButton.setText(open ? "下一集" : "解锁本集");
        if (open && params.listener != null) {
            params.listener.onDJXPageChange(episode, info(drama, episode));
            params.listener.onDJXVideoPlay(info(drama, episode));
        }
    }

    /** On a locked episode asks for the unlock again; else moves to the next episode (or drama), unlocking it if locked. */
    private void next() {
        DJXDrama drama = drama();
        if (drama == null) return;
        if (isOpen(drama, episode)) {
            if (params.listener != null) params.listener.onDJXVideoOver(info(drama, episode));
            if (episode >= drama.total) {
                dramaIndex = (dramaIndex + 1) % DJXSdk.dramas.size();
                episode = 1;
                if (params.listener != null) params.listener.onDramaSwitch(info(drama(), 1));
            } else {
                episode++;
            }
            show();
        }
        if (!isOpen(drama(), episode)) unlock(drama(), episode);
    }

    /** Asks the host's unlock listener; an ad unlock plays a reward video and opens the episodes only if the reward arrives. */
    private void unlock(DJXDrama drama, int target) {
        IDJXDramaUnlockListener unlockListener = params.detailConfig != null ? params.detailConfig.unlockListener : null;
        IDJXDramaListener dramaListener = params.detailConfig != null ? params.detailConfig.listener : null;
        Map<String, Object> map = info(drama, target);
        if (unlockListener == null) {
            return;
        }
        if (dramaListener != null) dramaListener.onRewardDialogShow(map);
        unlockListener.unlockFlowStart(drama, info -> {
            if (info == null || info.cancelUnlock) {
                if (dramaListener != null) dramaListener.onUnlockDialogAction("unlock_action_cancel", map);
                unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.UNLOCK_CANCELED, map);
            } else {
                watchRewardVideo(drama, target, info, unlockListener, map);
            }
        }, map);
    }

    private void watchRewardVideo(DJXDrama drama, int target, DJXDramaUnlockInfo info,
                                  IDJXDramaUnlockListener unlockListener, Map<String, Object> map) {
        IDJXAdListener adListener = params.detailConfig != null && params.detailConfig.adListener != null
                ? params.detailConfig.adListener : params.adListener;
        TTAdManager manager = TTAdSdk.getAdManager();
        if (adListener != null) adListener.onDJXAdRequest(map);
        if (manager == null || !isAdded()) {
            if (adListener != null) adListener.onDJXAdRequestFail(4000, "ad sdk not initialised", map);
            unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.AD_LOAD_FAIL, map);
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(UNLOCK_AD_CODE).build();
        manager.createAdNative(requireActivity()).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (adListener != null) adListener.onDJXAdRequestFail(code, message, map);
                unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.AD_LOAD_FAIL, map);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (adListener != null) adListener.onDJXAdRequestSuccess(map);
                final boolean[] rewarded = {false};
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (adListener != null) adListener.onDJXAdShow(map);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        rewarded[0] |= isRewardValid;
                    }

                    @Override
                    public void onAdClose() {
                        if (adListener != null) adListener.onDJXAdClose(map);
                        if (!rewarded[0]) {
                            unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_EARNED, map);
                            return;
                        }
                        unlockedTo.put(drama.id, target + Math.max(1, info.lockSet) - 1);
                        unlockListener.unlockFlowEnd(drama, null, map);
                        if (getView() != null) show();
                    }
                });
                ad.showRewardVideoAd(requireActivity());
            }
        });
    }
}
