// Stand-in for Umeng share (com.umeng.socialize): open() hands the content to Android's share chooser (ACTION_SEND, text).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private String text;
    private List<SHARE_MEDIA> displayList = Collections.emptyList();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    /** The targets the host offers; the system chooser lists every app that takes text. */
    public ShareAction setDisplayList(SHARE_MEDIA... media) {
        this.displayList = Arrays.asList(media);
        return this;
    }

    public List<SHARE_MEDIA> getDisplayList() {
        return displayList;
    }

    /** Starts the chooser over an ACTION_SEND intent: subject is the link's title; text the given text, the description and the link. */
    public void open() {
        StringBuilder body = new StringBuilder();
        String subject = null;
        if (text != null) body.append(text);
        if (web != null) {
            subject = web.getTitle();
            for (String part : new String[]{web.getTitle(), web.getDescription(), web.toUrl()}) {
                if (part != null && !part.isEmpty()) body.append(body.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body.toString());
        if (subject != null) send.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(Intent.createChooser(send, subject));
    }
}
