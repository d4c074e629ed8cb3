/*
 * Delivers one received body chunk to a listener on the Repeater's dispatch path. When not
 * streaming, each chunk goes out as its own DefaultProgressEvent. When streaming, chunks are
 * appended to one ChunkedInputStream kept on the Repeater, created on the first chunk and passed
 * to the listener once through onStreamReady.
 */
package net.torvetro;

import app.net.aidl.ParcelableNetworkListener;
import net.sydalor.ChunkedInputStream;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultProgressEvent;

public final class DataReceiveTask implements Runnable {
	public final int index;
	public final ByteArray data;
	public final int total;
	public final ParcelableNetworkListener listener;
	public final Repeater repeater;

	public DataReceiveTask(Repeater repeater, int index, ByteArray data, int total, ParcelableNetworkListener listener) {
		this.repeater = repeater;
		this.index = index;
		this.data = data;
		this.total = total;
		this.listener = listener;
	}

	@Override
	public void run() {
		// A RemoteException here is swallowed, so that chunk is dropped.
		if (!repeater.streaming) {
			DefaultProgressEvent event = new DefaultProgressEvent(this.index, this.data.getDataLength(), this.data.getBuffer(), this.total);
			try {
				this.listener.onDataReceived(event);
			} catch (RemoteException ignored) {

			}
			return;
		}
		ChunkedInputStream handlerImpl = repeater.bodyHandler;
		try {
			if (handlerImpl == null) {
				// first chunk: create the stream and hand it to the listener
				repeater.bodyHandler = new ChunkedInputStream();
				ChunkedInputStream handlerImpl2 = repeater.bodyHandler;
				RequestContext context = repeater.requestContext;
				// The new stream takes total as its chunk count and the request's timeout before
				// the first chunk goes in.
				handlerImpl2.chunkCount = this.total;
				String currentUrl = context.url;
				handlerImpl2.timeoutMillis = context.timeoutMillis;
				handlerImpl2.addChunk(data);
				this.listener.onStreamReady(repeater.bodyHandler);
			} else {
				handlerImpl.addChunk(this.data);
			}
		} catch (Exception e) {
			// On any failure, a stream already created is closed; a RemoteException from close is
			// ignored.
			ChunkedInputStream bodyHandler = this.repeater.bodyHandler;
			if (bodyHandler != null) {
				try {
					bodyHandler.close();
				} catch (RemoteException ignored3) {

				}
			}
		}
	}
}
