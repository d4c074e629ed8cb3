/*
 * Reports the outcome of one client's bind attempt as a stats event. onStatusChanged records the
 * first status reached from binding, together with its reason code, and then queues a job on the
 * push service. That job detaches this listener. If a result was recorded and the reason is not
 * 11, it picks an event type from the recorded status and enqueues the event. The callback and the
 * job share the bound flag, so one capture yields at most one event.
 */
package push.stats;

import app.helper.ToolHelper;

import com.xiaomi.push.service.ClientRegistry;
import com.xiaomi.push.service.XMPushService;

/**
 * 绑定状态监听
 */
public final class BindStateListener implements ClientRegistry.ClientInfo.StateListener {
    public final XMPushService service;
    public ClientRegistry.ClientStatus bindState;
    public int bindReason;
    public final ClientRegistry.ClientInfo manager;
    /**
     * Connection whose resource becomes the event host; it has to be set before the job reaches
     * the reporting step.
     */
    public XmppConnection job;
    /**
     * Set when a result is captured and cleared once it is reported, so later callbacks cannot
     * overwrite the pending result.
     */
    public boolean bound = false;

    public BindStateListener(XMPushService service, ClientRegistry.ClientInfo manager) {
        this.service = service;
        this.bindState = ClientRegistry.ClientStatus.binding;
        this.manager = manager;
    }

    @Override
    public final void onStatusChanged(ClientRegistry.ClientStatus clientStatus, ClientRegistry.ClientStatus clientStatus1, int i) {
        // Only a change whose first argument is binding is captured, and only the first such
        // change; the second argument and the reason are kept for the job.
        if (!this.bound && clientStatus == ClientRegistry.ClientStatus.binding) {
            this.bindState = clientStatus1;
            this.bindReason = i;
            this.bound = true;
        }

        // A job is queued on every callback, whether or not this callback captured anything.
        service.addJob(new XMPushService.Job(4) {
            @Override
            public final String getDescription() {
                return "Handling bind stats";
            }

            @Override
            public final void process() {
                ClientRegistry.ClientInfo clientInfo = manager;
                clientInfo.stateListeners.remove(BindStateListener.this);
                if (bound && bindReason != 11) {
                    bound = false;
                    StatsEvent statsEvent = PushMessageQueue.Holder.INSTANCE.createRequest();
                    // 按绑定后的状态序号区分结果
                    switch (bindState.ordinal()) {
                        case 0:
                            if (bindReason == 17) {
                                statsEvent.type = 30108;
                                break;
                            } else if (bindReason == 21) {
                                statsEvent.type = 30501;
                                break;
                            } else {
                                // Other reasons map the last connect exception through
                                // ErrorMapper. If the config or that exception is null, the
                                // resulting NullPointerException drops the event.
                                try {
                                    ErrorMapper.ErrorInfo errorInfo = ErrorMapper.fromConnectException(PushMessageQueue.getConfig().lastException);
                                    statsEvent.type = ToolHelper.fromErrorCode(errorInfo.code);
                                    statsEvent.annotation = errorInfo.message;
                                    break;
                                } catch (NullPointerException e) {
                                    statsEvent = null;
                                    break;
                                }
                            }
                        case 2:
                            statsEvent.type = 30000;
                            break;
                        default:
                            break;
                    }

                    if (statsEvent != null) {
                        statsEvent.host = job.getResource();
                        statsEvent.user = clientInfo.userId;
                        statsEvent.value = 1;
                        try {
                            // The channel id is parsed as decimal and narrowed to a byte, so "300"
                            // becomes 44. A non-numeric id leaves chid and bit 0 unset, but the
                            // event is still sent.
                            statsEvent.chid = (byte) Integer.parseInt(clientInfo.channelId);
                            statsEvent.issetBits.set(0, true);
                        } catch (NumberFormatException ignored) {
                        }

                        PushMessageQueue.Holder.INSTANCE.enqueue(statsEvent);
                    }
                }
            }
        });
    }
}
