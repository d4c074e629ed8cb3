/*
 * Runs a socket connection that exchanges Packet objects through a BlobReader and BlobWriter pair.
 * openStreams must run first: it wraps the socket streams and starts a named thread that runs
 * readBlobs, and until then writer is null and sendPacket throws. sendPacket writes each outgoing
 * packet, records traffic when the packet names a package, and hands it to the send listeners.
 * handlePacket may queue an ACK_RTT reply, logs error fields, handles PING and CLOSE on channel 0,
 * and then feeds the receive listeners, which dispatchPush also uses for PushPacket objects. A
 * CLOSE packet or a read failure marks the client disconnected and queues a ShutdownConnectionTask
 * on taskRunner.
 */
package push.stats;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.internal.o000oOoO_2;
import com.xiaomi.push.service.Oooo0_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.o00O0O_2;
import com.xiaomi.push.service.o00oO0o_2;
import com.xiaomi.push.service.o0OOO0o_2;

import java.io.IOException;
import java.util.Iterator;

import logging.Logger2;

public final class SlimConnection extends AbstractSlimConnection {
    /**
     * Both stream wrappers are assigned only by openStreams.
     */
    public BlobReader reader;
    public BlobWriter writer;
    /**
     * Built on the first getKey call that finds a non-empty token, then returned unchanged.
     */
    public byte[] cachedKey;

    @Override
    public final synchronized void login(String paramChannel, String paramToken) throws SlimException {
        Packet packet = new Packet();
        packet.setToken(paramToken);
        // A channel string that is not numeric throws an unchecked NumberFormatException here,
        // before anything is sent.
        packet.setChannelId(Integer.parseInt(paramChannel));
        packet.setCommand("UBND", null);
        sendPacket(packet);
    }

    @Override
    public final synchronized void sendMessage(Oooo0_2.OooO0O0_2 clientRegistry) throws SlimException {
        // Binding is left to BindHelper, which gets the inherited token and this connection.
        BindHelper.sendBind(clientRegistry, token, this);
    }

    @Override
    public final void sendPacket(Packet packet) throws SlimException {
        BlobWriter blobWriter = this.writer;
        if (blobWriter == null) {
            throw new SlimException("the writer is null.");
        } else {
            try {
                // The returned length is the byte count that is passed to the traffic record.
                int length = blobWriter.write(packet);
                SystemClock.elapsedRealtime();
                String string = packet.packageName;
                // Packets without a package name are written and passed to the listeners, but no
                // traffic is recorded for them.
                if (!TextUtils.isEmpty(string)) {
                    TrafficRecorder.recordTraffic(pushService, string, length, false, true, System.currentTimeMillis());
                }
                Iterator iterator = sendListeners.values().iterator();
                while (iterator.hasNext()) {
                    Connection.PacketListenerWrapper XMPushService = (Connection.PacketListenerWrapper) iterator.next();
                    XMPushService.processPacket(packet);
                }
            } catch (Exception e) {
                throw new SlimException(e);
            }
        }
    }

    @Override
    public final void sendPackets(Packet[] packet) throws SlimException {
        // The loop stops at the first failing packet, and packets before it have already been
        // written.
        for (Packet packet1 : packet) {
            sendPacket(packet1);
        }
    }

    public final void handlePacket(Packet packet) {
        boolean needsAck = o000oOoO_2.OooO0Oo(packet);
        PushMessage pushMessage = packet.header;
        long l;
        // The reply copies the packet id, start time and timestamp of the received header, and it
        // is queued as a task on pushService, not written on this thread.
        if (needsAck) {
            Packet packet2 = new Packet();
            packet2.setChannelId(pushMessage.sessionId);
            packet2.setCommand("SYNC", "ACK_RTT");
            packet2.setPacketId(packet.getPacketId());
            l = pushMessage.startTime;
            PushMessage pushMessage1 = packet2.header;
            pushMessage1.hasStartTime = true;
            pushMessage1.startTime = l;
            l = pushMessage.timestamp;
            pushMessage1.hasTimestamp = true;
            pushMessage1.timestamp = l;
            XMPushService XMPushService = pushService;
            o00oO0o_2 ackTask = new o00oO0o_2(XMPushService, packet2);
            XMPushService.a(ackTask);
        }
        // The presence flag for batchSize controls this log, which prints that field as the error
        // code next to label.
        if (pushMessage.hasBatchSize) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[Slim] RCV blob chid=");
            stringBuilder.append(pushMessage.sessionId);
            stringBuilder.append("; id=");
            stringBuilder.append(packet.getPacketId());
            stringBuilder.append("; errCode=");
            stringBuilder.append(pushMessage.batchSize);
            stringBuilder.append("; err=");
            stringBuilder.append(pushMessage.label);
            Logger2.info(stringBuilder.toString());
        }
        // PING and CLOSE are acted on only for channel 0, and CLOSE ends the connection through a
        // queued shutdown task.
        if (pushMessage.sessionId == 0) {
            if ("PING".equals(pushMessage.title)) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("[Slim] RCV ping id=");
                stringBuilder2.append(packet.getPacketId());
                Logger2.info(stringBuilder2.toString());
                l = SystemClock.elapsedRealtime();
            } else if ("CLOSE".equals(pushMessage.title)) {
                ClientInfo.markDisconnected();
                ShutdownConnectionTask shutdownTask = new ShutdownConnectionTask(this, 13, null);
                taskRunner.a(shutdownTask);
            }
        }
        // Every packet reaches the receive listeners, including PING and CLOSE.
        Iterator iterator = receiveListeners.values().iterator();
        while (iterator.hasNext()) {
            Connection.PacketListenerWrapper XMPushService = (Connection.PacketListenerWrapper) iterator.next();
            XMPushService.processPacket(packet);
        }
    }

    public final synchronized byte[] getKey() {
        // While the token is empty the method returns null, so it computes again on later calls
        // once a token exists.
        if (cachedKey == null && !TextUtils.isEmpty(token)) {
            String resolved = o0OOO0o_2.OooO00o();
            // With an odd length the second half holds the middle character, for example "abcde"
            // gives substring(2) = "cde", and the bytes of the joined string come from the
            // platform default charset.
            String tokenValue = token;
            // key material: second half of the token followed by second half of the resolved value
            String keySource = tokenValue.substring(tokenValue.length() / 2) + resolved.substring(resolved.length() / 2);
            this.cachedKey = o00O0O_2.OooO0o0(token.getBytes(), keySource.getBytes());
        }
        return this.cachedKey;
    }

    public final void dispatchPush(PushPacket packet2) {
        // A null push packet is dropped without reaching any listener.
        if (packet2 == null)
            return;
        Iterator iterator = receiveListeners.values().iterator();
        while (iterator.hasNext()) {
            Connection.PacketListenerWrapper packetListenerWrapper = (Connection.PacketListenerWrapper) iterator.next();
            PacketFilter filter = packetListenerWrapper.filter;
            // The filter, when present, runs just before its listener receives the packet.
            if (filter != null)
                filter.execute();
            packetListenerWrapper.listener.processPushPacket(packet2);
        }
    }

    public final void openStreams() throws SlimException {
        try {
            // The reader and writer share this connection and the socket's two streams, and any
            // failure here is wrapped with code 0 below.
            this.reader = new BlobReader(this.socket.getInputStream(), this);
            this.writer = new BlobWriter(this.socket.getOutputStream(), this);
            StringBuilder builder = new StringBuilder();
            builder.append("Blob Reader (");
            builder.append(connectionId);
            builder.append(")");
            // The thread name carries connectionId, and readBlobs blocks on this thread for as
            // long as the stream stays open.
            Thread t = new Thread(builder.toString()) {
                @Override
                public final void run() {
                    try {
                        BlobReader blobReader = SlimConnection.this.reader;
                        try {
                            blobReader.readBlobs();
                        } catch (IOException e) {
                            // a read failure after the reader was closed is expected
                            if (!blobReader.closed) {
                                throw e;
                            }
                        }
                    } catch (Exception e) {
                        AbstractSlimConnection connection = SlimConnection.this;
                        ClientInfo.markDisconnected();
                        ShutdownConnectionTask shutdownTask = new ShutdownConnectionTask(connection, 9, e);
                        connection.taskRunner.a(shutdownTask);
                    }
                }
            };
            t.start();
        } catch (Exception exception) {
            throw new SlimException(exception, 0);
        }
    }

    public SlimConnection(XMPushService param1Service, PushConfig paramPushConfig) {
        super(param1Service, paramPushConfig);
    }

    @Deprecated
    public final void writeRaw(RawPacket paramBytes) throws SlimException {
        // The raw packet is wrapped with a null second argument and then takes the same path as
        // sendPacket.
        sendPacket(Packet.wrap(paramBytes, null));
    }
}
