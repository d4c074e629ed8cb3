// Stand-in for the drama SDK (com.bytedance.sdk.djx): parameters of the drama feed ("draw") widget; each setter returns this.
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDrawParams {
    /**
     * The stub's drama fragment reads only hideDramaInfo, dramaFree, topDramaId, hideClose,
     * closeListener, listener, adListener and detailConfig; adOffset, the content and channel
     * types and the other hide flags are stored but change nothing there.
     */
    public int adOffset;
    public int drawContentType;
    public int drawChannelType;
    public boolean hideChannelName;
    public boolean hideLikeButton;
    public boolean hideFavorButton;
    public boolean hideDramaInfo;
    public boolean hideDramaEnter;
    /** Episodes free from the first one. */
    public int dramaFree;
    /** The drama shown first; -1 for the first of the catalogue. */
    public int topDramaId = -1;
    public boolean hideClose;
    public View.OnClickListener closeListener;
    public IDJXDrawListener listener;
    public IDJXAdListener adListener;
    public DJXDramaDetailConfig detailConfig;

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams adOffset(int adOffset) {
        this.adOffset = adOffset;
        return this;
    }

    public DJXWidgetDrawParams drawContentType(int type) {
        this.drawContentType = type;
        return this;
    }

    public DJXWidgetDrawParams drawChannelType(int type) {
        this.drawChannelType = type;
        return this;
    }

    public DJXWidgetDrawParams hideChannelName(boolean hide) {
        this.hideChannelName = hide;
        return this;
    }

    public DJXWidgetDrawParams hideLikeButton(boolean hide) {
        this.hideLikeButton = hide;
        return this;
    }

    public DJXWidgetDrawParams hideFavorButton(boolean hide) {
        this.hideFavorButton = hide;
        return this;
    }

    public DJXWidgetDrawParams hideDramaInfo(boolean hide) {
        this.hideDramaInfo = hide;
        return this;
    }

    public DJXWidgetDrawParams hideDramaEnter(boolean hide) {
        this.hideDramaEnter = hide;
        return this;
    }

    public DJXWidgetDrawParams dramaFree(int free) {
        this.dramaFree = free;
        return this;
    }

    public DJXWidgetDrawParams topDramaId(int id) {
        this.topDramaId = id;
        return this;
    }

    /** Hides the widget's close button; otherwise a tap on it calls listener. */
    public DJXWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        this.hideClose = hide;
        this.closeListener = listener;
        return this;
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXWidgetDrawParams adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig config) {
        this.detailConfig = config;
        return this;
    }
}
