// Stand-in for Umeng push's UTrack: message statistics. Keeps the latest events ("show:<msg_id>",
// "click:<msg_id>") so a test can read them.
package com.umeng.message;

import android.app.Notification;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {
    private static final int KEEP = 100;
    private static final UTrack INSTANCE = new UTrack();
    private final List<String> events = new ArrayList<>();

    public static UTrack getInstance() {
        return INSTANCE;
    }

    public void trackMsgShow(UMessage msg, Notification notification) {
        record("show:" + msg.msg_id);
    }

    public void trackMsgClick(UMessage msg) {
        record("click:" + msg.msg_id);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    private synchronized void record(String event) {
        events.add(event);
        if (events.size() > KEEP) events.remove(0);
    }
}
