/*
 * Relays response-code, data and finish callbacks to a ParcelableNetworkListener by wrapping each
 * in a task and running it inline or on one of the RepeaterExecutors single-thread executors.
 * While the tag is unchanged, the same executor is picked each time, so one Repeater's tasks run
 * in the order they were dispatched. After onFinish the callback is cleared and later callbacks
 * are dropped.
 */
package net.torvetro;

import app.net.aidl.ParcelableNetworkListener;
import net.listener.NetworkListener;
import net.sydalor.ChunkedInputStream;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class Repeater implements NetworkListener {
	public ParcelableNetworkListener callback;
	public String tag;
	public ChunkedInputStream bodyHandler = null;
	public boolean streaming = false;
	public RequestContext requestContext = null;

	public Repeater(ParcelableNetworkListener callback, RequestContext requestContext) {
		this.callback = callback;
		this.requestContext = requestContext;
		// If the flags query throws RemoteException, streaming stays false.
		try {
			// flag 8: the listener wants the body as a stream
			if ((callback != null) && ((callback.getListenerFlags() & 8) != 0)) {
				this.streaming = true;
			}
		} catch (RemoteException e) {

		}
	}

	public void dispatch(Runnable task) {
		if (this.requestContext.syncDispatch) {
			task.run();
		} else {
			// the same tag always lands on the same thread
			int arrayLength;
			int n = this.tag == null ? this.hashCode() : this.tag.hashCode();
			// With two executors, a hash of -7 gives -7 % 2 = -1, and abs turns that into index 1;
			// because the remainder is taken before abs, even Integer.MIN_VALUE gives an index in
			// range.
			ExecutorService executorService = RepeaterExecutors.executors[Math.abs(n % (arrayLength = RepeaterExecutors.executors.length))];
			executorService.submit(task);
		}
	}

	@Override
	public void onDataReceived(int n, int n2, ByteArray arrby) {
		ParcelableNetworkListener parcelableNetworkListener = this.callback;
		if (parcelableNetworkListener == null) {
			return;
		}
		this.dispatch(new DataReceiveTask(this, n, arrby, n2, parcelableNetworkListener));
	}

	@Override
	public void onFinish(DefaultFinishEvent event) {
		RequestStatistic stat;
		if (ALog.isPrintLog(2)) {
			ALog.i("anet.Repeater", "[onFinish] ", this.tag);
		}
		if (this.callback != null) {
			FinishTask task = new FinishTask(this, event, this.callback);
			// The dispatch time is stamped on the event's statistic before the task is queued.
			if ((stat = event.OooO0oo) != null) {
				stat.rspCbDispatch = System.currentTimeMillis();
			}
			this.dispatch(task);
		}
		// This is cleared even when no task was created, so callbacks that arrive after finish
		// return early.
		this.callback = null;
	}

	@Override
	public void onResponseCode(int n, Map<String, List<String>> map) {
		if (ALog.isPrintLog(2)) {
			ALog.i("anet.Repeater", "[onResponseCode]", this.tag);
		}
		ParcelableNetworkListener parcelableNetworkListener = this.callback;
		if (parcelableNetworkListener == null) {
			return;
		}
		this.dispatch(new ResponseCodeTask(parcelableNetworkListener, n, map));
	}

}
