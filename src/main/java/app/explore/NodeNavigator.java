/*
 * Reads the current NodeData stored under the key "music" and opens a screen chosen by its
 * START_TYPE. Type 1 opens node details with the nodeId, and an empty id opens nothing. Type 10
 * opens the media library for the signed-in user's space. Any other type opens the edit screen
 * with the whole NodeData.
 */
package app.explore;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.explore.activity.NewNodeDetailsActivity;
import com.evtatra.main.explore.request.NodeData;
import com.evtatra.main.utils.MmkvStore;

import app.listener.UserInfo;
import app.log.Logger;

public final class NodeNavigator {
    /**
     * Decodes a new object from the store on every call, so each use in openCurrentNode reads the
     * stored value again.
     */
    public static NodeData currentNodeData() {
        return MmkvStore.mmkv.decodeParcelable("music", NodeData.class);
    }

    public static void openCurrentNode(Context context) {
        // openCurrentNode does nothing when the store returns null.
        if (currentNodeData() != null) {
            Logger.log("####name->" + context.getClass().getSimpleName());
            if (currentNodeData().START_TYPE == 1) {
                if (TextUtils.isEmpty(currentNodeData().nodeId)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("INTENT_EXTRA_NODE_ID", currentNodeData().nodeId);
                intent.setClass(context, NewNodeDetailsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (currentNodeData().START_TYPE == 10) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_EXTRA_REF_ID", UserInfo.SingletonHolder.getInstance().getSpaceId());
                intent.putExtra("INTENT_EXTRA_IS_INNER", true);
                // The media library is opened with fixed values: inner set to true and reference
                // type 1.
                intent.putExtra("INTENT_EXTRA_REF_TYPE", 1);
                intent.setClass(context, NewMediaLibActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                // The NodeData itself is passed as a Parcelable extra.
                intent.putExtra("EXTRA_NODE_DATA", currentNodeData());
                intent.setClass(context, ExploreEditActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
