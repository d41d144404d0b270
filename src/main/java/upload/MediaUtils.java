/*
 * Media and upload helpers. One method builds the base upload URL from an OSS config, falling back
 * to built-in defaults. Two methods read a video's duration in milliseconds, one by probing the
 * file and one by looking it up in MediaStore. Both return 0 when nothing is found or an error
 * occurs.
 */
package upload;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.evtatra.main.request.bean.OSSBean;

import java.util.HashMap;

import app.config.Config2;
import app.log.Logger;

public final class MediaUtils {

    /**
     * The result joins scheme, bucket, a dot, host, the user folder and a trailing slash.
     */
    public static String buildOssUrl(OSSBean ossConfig) {
        String bucket = "toyspace-test";
        // An access value of 2 or 3 picks a different bucket, and any other value keeps the first
        // one.
        int access = Config2.INSTANCE.getCount();
        if (access == 2) {
            bucket = "toyspace-pre";
        } else if (access == 3) {
            bucket = "toyspace-domestic-prod";
        }
        // The bucket chosen above only takes effect here, so a caller-supplied config always keeps
        // its own bucket.
        if (ossConfig == null) {
            ossConfig = new OSSBean("", "", "",
                    bucket, "https://oss-cn-beijing.aliyuncs.com",
                    "individual", "cn-beijing", "https://",
                    "oss-cn-beijing.aliyuncs.com");
        }
        Logger.log("url>>>>" + ossConfig.getScheme() + ossConfig.getBucket() + "." + ossConfig.getHost() + "/" + ossConfig.getUserFolder() + "/");
        return ossConfig.getScheme() + ossConfig.getBucket() + "." + ossConfig.getHost() + "/" + ossConfig.getUserFolder() + "/";
    }

    /**
     * 使用 MediaMetadataRetriever 获取视频时长
     */
    public static long getMediaDuration(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {

            // An empty header map is passed along with the path.
            retriever.setDataSource(videoPath, new HashMap<String, String>());

            // 获取时长（毫秒）
            String duration = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            // A missing or empty duration falls through to the return of 0.
            if (!TextUtils.isEmpty(duration)) {
                return Long.parseLong(duration);
            }
        } catch (Exception e) {
            Logger.log("getMediaDuration exception: " + e.getMessage());
        } finally {
            try {
                // Running release in finally frees the retriever on every path, including the
                // early return above.
                retriever.release();
            } catch (Exception e) {
                Logger.log("getMediaDuration release exception: " + e.getMessage());
            }
        }
        // A result of 0 covers both failure and an unreadable duration, so callers cannot tell
        // these apart from a zero-length file.
        return 0;
    }

    /**
     * 使用 MediaStore 查询视频时长
     * 注意：需要视频已被 MediaStore 索引
     */
    public static long getVideoDuration(Context context, final String path) {
        final ContentResolver resolver =
                context.getContentResolver();

        Cursor cursor = null;
        try {
            // The selection matches the DATA column exactly against path, so an unindexed file or
            // a differently spelled path yields no row.
            cursor = resolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            MediaStore.Video.Media._ID,
                            MediaStore.Video.Media.DURATION
                    },
                    MediaStore.Video.Media.DATA + "=? ",
                    new String[]{path}, null
            );

            // Only the first matching row is read, and an empty cursor leads to the return of 0.
            if (cursor != null && cursor.moveToFirst()) {
                // 视频时长（毫秒）
                int index1 =
                        cursor.getColumnIndexOrThrow(
                                MediaStore.Video.Media.DURATION
                        );

                long duration = cursor.getLong(index1);
                Logger.log("timeLength>>>>" + duration);
                return duration;
            }

        } catch (Exception e) {
            Logger.log("getVideoDuration exception: " + e.getMessage());
        } finally {
            // The cursor is closed on every path, including after the early return.
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public interface UploadListener {
    }
}
