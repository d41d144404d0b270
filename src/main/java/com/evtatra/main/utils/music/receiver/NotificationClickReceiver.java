/*
 * Handles notification-click broadcasts by opening the current node through NodeNavigator; the
 * intent's contents are ignored.
 */
package com.evtatra.main.utils.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.explore.NodeNavigator;

//处理通知点击
public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NodeNavigator.openCurrentNode(context);
    }
}
