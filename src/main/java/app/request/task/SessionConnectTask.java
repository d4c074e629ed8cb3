/*
 * Fetches a session for a URL and hands it to the owning SessionConnector. It times the wait on
 * the session center, records that time and whether a session came back in the statistic, then
 * passes the session, the fallback URL and the force-new flag through the owner's getSession and
 * reports the outcome via onSessionResult.
 */
package app.request.task;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.entity.c;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

public final class SessionConnectTask implements Runnable {
    public final SessionConnector owner;
    public final SessionCenter sessionCenter;
    public final HttpUrl url;
    public final RequestStatistic statistic;
    public final HttpUrl fallbackUrl;
    public final boolean forceNew;

    @Override
    public final void run() {
        long start = System.currentTimeMillis();
        // Waits up to 3 seconds for a session and records how long that took.
        Session session = sessionCenter.get(url, c.a, 3000L);
        statistic.connWaitTime = System.currentTimeMillis() - start;
        // Set from the first lookup only; a null session is still passed on to getSession.
        statistic.spdyRequestSend = session != null;
        session = owner.getSession(session, sessionCenter, fallbackUrl, forceNew);
        SessionConnector connector = owner;
        connector.onSessionResult(session, connector.sessionCenter.request.extra);
    }

    public SessionConnectTask(SessionConnector owner, SessionCenter sessionCenter, HttpUrl url, RequestStatistic itemStatistic, HttpUrl backupUrl, boolean newSession) {
        this.owner = owner;
        this.sessionCenter = sessionCenter;
        this.url = url;
        this.statistic = itemStatistic;
        this.fallbackUrl = backupUrl;
        this.forceNew = newSession;
    }
}
