/*
 * Builds a sequenced request packet from the current time, the ping handler's user agent and a
 * stored sequence value, falling back to an EX packet on any exception.
 */
package app.pay.cashier;

import ad.nativead.FileUtils;

import app.packet.RequestPacket;
import app.packet.StringPart;
import app.ping.PingHandler;

import android.content.Context;

import logging.BizLogger;

public final class PaySeqFactory {
    // 生成带序号的请求包，出错时退回 EX 包
    public static RequestPacket createPaySeq() {
        try {
            long ts = System.currentTimeMillis();
            StringPart key = new StringPart(PingHandler.getInstance().getUserAgent());
            Context ctx = PingHandler.getInstance().context;
            long seq;
            // The stored sequence is read while holding the BizLogger.Lock class monitor, so the
            // read is serialized with any other block locked on that class.
            synchronized (BizLogger.Lock.class) {
                seq = BizLogger.SeqStore.getLong(ctx, "alipay_cashier_ap_seq_v");
            }
            // The cast keeps only the low 16 bits of the long, so a stored 70000 becomes 4464.
            return RequestPacket.buildRequest("NP", ts, key, (short) seq, new FileUtils());
        } catch (Exception e) {
            // The fallback uses timestamp 0, an empty key and sequence 0; null comes back only if
            // this build also throws.
            try { return RequestPacket.buildRequest("EX", 0, new StringPart(""), (short) 0, new FileUtils()); } catch (Exception ignored) {}
            return null;
        }
    }
}
