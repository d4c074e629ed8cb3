/*
 * Plain data holder for one disconnection record. Its public mutable fields cover a count, the
 * host, the network state, type and connected type, the reason, the ping interval, a wifi digest,
 * duration and timing values, and two version codes. toString renders all thirteen fields on one
 * line.
 */
package push.stats;

import app.helper.ViewUtils;

public final class DisconnectStats {
    public long duration;
    public int count;
    public String host;
    public int netState;
    public int reason;
    public int netType;
    public long pingInterval;
    public String wifiDigest;
    public int connectedNetType;
    public long disconnectionTime;
    public long reconnectionTime;
    public int xmsfVc;
    public int androidVc;

    @Override
    public final String toString() {
        // The chain appends every field except androidVc. That last value and the closing brace
        // are passed to ViewUtils.appendIntAndChar, which finishes the string.
        return ViewUtils.appendIntAndChar(new StringBuilder("DisconnectStatsModel{count=").append(this.count).append(", host='").append(this.host).append('\'').append(", netState=").append(this.netState).append(", reason=").append(this.reason).append(", pingInterval=").append(this.pingInterval).append(", netType=").append(this.netType).append(", wifiDigest='").append(this.wifiDigest).append('\'').append(", connectedNetType=").append(this.connectedNetType).append(", duration=").append(this.duration).append(", disconnectionTime=").append(this.disconnectionTime).append(", reconnectionTime=").append(this.reconnectionTime).append(", xmsfVc=").append(this.xmsfVc).append(", androidVc="), this.androidVc, '}');
    }
}
