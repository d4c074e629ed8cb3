/*
 * Job that builds an ack for a received action with AckBuilder, sets the unrecognized-message meta
 * flag on it to "1" and sends it through PushMessageSender. A SlimException is logged and
 * disconnects the service with reason 10.
 */
package com.xiaomi.push.service;

import push.stats.PushActionContainer;
import push.stats.SlimException;

import logging.Logger2;

public final class SendUnrecognizedAckJob extends XMPushService.XMJob {
    public final PushActionContainer ackMessage;
    public final XMPushService service;

    public SendUnrecognizedAckJob(XMPushService xMPushService, PushActionContainer pushActionContainer) {
        super(4);
        this.service = xMPushService;
        this.ackMessage = pushActionContainer;
    }

    @Override
    public final void execute() {
        try {
            PushActionContainer ackContainer = AckBuilder.buildAck(this.service, this.ackMessage);
            ackContainer.metaInfo.put("miui_message_unrecognized", "1");
            PushMessageSender.sendContainer(this.service, ackContainer);
        } catch (SlimException e) {
            Logger2.logException(e);
            this.service.disconnect(10, e);
        }
    }

    @Override
    public final String getDescription() {
        return "send ack message for unrecognized new miui message.";
    }
}
