/*
 * Runs on the loading view and acts on a download result code. Code 1004 either prompts with the
 * model size when neither Wi-Fi nor cellular use is allowed, or checks free storage against the
 * downloader's size and then starts the download; when space is short it clears the cache first
 * and retries with retryUrl, reporting 5008 if clearing fails. Code 0 hides the loading UI, shows
 * the GL view and loads the GLB bytes from result.data. Any other code shows the error state. The
 * view's loaded flag is shared across runs: 1004 sets it, so the next 0 shows a single success
 * toast.
 */
package app.explore;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.StatFs;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.efs.sdk.base.core.util.NetworkUtil;
import app.util.CacheUtils;
import app.util.AppFlags;
import com.evtatra.main.R;
import com.evtatra.main.base.BaseApplication;
import com.evtatra.main.explore.OpenglViewLoadingView;
import com.evtatra.main.explore.request.ModelBean;
import com.evtatra.main.opengl.ModelDownloader;
import com.evtatra.main.opengl.StatusListener;

import download.DownloadResult;
import app.log.ToastUtils;

import java.io.File;

public final class ModelLoadTask implements Runnable {
    public final OpenglViewLoadingView listener;
    public final DownloadResult result;
    public final int resultCode;
    public final boolean allowCellular;
    public final Activity activity;
    public final ModelBean modelBean;

    public ModelLoadTask(OpenglViewLoadingView listener, int resultCode, Activity activity, boolean allowCellular, ModelBean modelBean, DownloadResult result) {
        this.listener = listener;
        this.resultCode = resultCode;
        this.activity = activity;
        this.allowCellular = allowCellular;
        this.modelBean = modelBean;
        this.result = result;
    }

    @Override
    public final void run() {
        OpenglViewLoadingView openglViewLoadingView = this.listener;
        // The GL view stays hidden unless the 0 branch shows it.
        openglViewLoadingView.binding.glView.setVisibility(View.GONE);
        int resultCode = this.resultCode;
        boolean cleaned = false;
        if (resultCode == 1004) {
            openglViewLoadingView.loaded = true;
            // The size prompt appears only when the network is not Wi-Fi and the caller did not
            // allow cellular; otherwise the download path runs.
            if (!NetworkUtil.isWifi(activity) && !this.allowCellular) {
                openglViewLoadingView.binding.flLoadingSize.setVisibility(View.VISIBLE);
                openglViewLoadingView.showErrorState();
                openglViewLoadingView.binding.tvLaodingSize.setText(openglViewLoadingView.getResources()
                        .getString(R.string.gl_loading_num_text, CacheUtils.formatSize(modelBean.getModelFileLength())));
                Drawable drawable = ResourcesCompat.getDrawable(openglViewLoadingView.getResources(), R.drawable.down_arrow_icon, null);
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // to the intrinsic size or the arrow icon would not show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                openglViewLoadingView.binding.tvLaodingSize.setCompoundDrawables(drawable, null, null, null);
            } else {
                openglViewLoadingView.showLoadingState();
                ModelDownloader downloader = openglViewLoadingView.downloader;
                long downloadSize = downloader.downloadSize;
                StatFs statFs = new StatFs(BaseApplication.instance.getExternalFilesDir(null).getAbsolutePath());
                Log.e("ray", "blockCounts" + statFs.getBlockCountLong());
                long availableBlocks = statFs.getAvailableBlocksLong();
                Log.e("ray", "avCounts" + availableBlocks);
                long blockSize = statFs.getBlockSizeLong();
                Log.e("ray", "blockSize" + blockSize);
                // Free bytes are available blocks times block size; for example, 1,000 blocks of
                // 4,096 bytes gives 4,096,000 bytes.
                long spaceLeft = availableBlocks * blockSize;
                Log.e("ray", "spaceLeft" + spaceLeft);
                Log.e("ray", "downloadSize" + downloadSize);
                boolean enoughForDownload;
                // Free space exactly equal to downloadSize counts as enough.
                if (spaceLeft < downloadSize) {
                    enoughForDownload = false;
                } else {
                    enoughForDownload = true;
                }
                Log.e("ray", "enoughForDownload" + enoughForDownload);
                if (enoughForDownload) {
                    downloader.startDownload(downloader.url, downloader.savePath, downloader.fileName, downloader.statusListener);
                } else {
                    // Not enough free space: delete cached files until the download fits, then retry.
                    try {
                        File cacheDir = downloader.cacheDir;
                        long limit = downloader.downloadSize;
                        // listFiles returns null when cacheDir is not a readable directory; that
                        // case leaves cleaned false and leads to the 5008 report.
                        File[] files = cacheDir.listFiles();
                        // Cleaning is attempted only when cacheDir has entries and
                        // AppFlags.getFolderSize(cacheDir) is at least limit, or when limit is -1. Otherwise
                        // cleaned stays false.
                        if (files != null && files.length >= 1 && (AppFlags.getFolderSize(cacheDir) >= limit || limit == -1L)) {
                            int length = files.length;
                            long freed = 0L;
                            int index = 0;
                            deleting:
                            while (true) {
                                // Reaching the end of the array without passing the limit still
                                // counts as cleaned, so the retry runs.
                                if (index >= length) {
                                    cleaned = true;
                                    break;
                                }
                                File file = files[index];
                                // The current entry's size is added before it is deleted. If the
                                // sum passes the limit, the loop stops without deleting that
                                // entry. For example, with a limit of 100 and entries of 60 and
                                // 50, the first entry is deleted (sum 60), then the sum reaches
                                // 110 and the loop stops with the second entry kept.
                                freed = (file.isDirectory() ? AppFlags.getFolderSize(file) : AppFlags.getFileSize(file)) + freed;
                                // A limit of -1 disables the early stop, so every entry is
                                // deleted.
                                if (freed > limit && limit != -1L) {
                                    cleaned = true;
                                    break;
                                }
                                // For a directory only its direct children are deleted and the
                                // directory itself stays. Deleting a non-empty nested subdirectory
                                // returns false.
                                if (file.isDirectory()) {
                                    File[] children = file.listFiles();
                                    if (children != null) {
                                        for (int childIndex = 0; childIndex < children.length; childIndex++) {
                                            if (!children[childIndex].delete()) {
                                                // Any failed delete leaves the whole loop with
                                                // cleaned false, which reports 5008 instead of
                                                // retrying.
                                                break deleting;
                                            }
                                        }
                                    }
                                } else if (!file.delete()) {
                                    break;
                                }
                                index++;
                            }
                        }
                        if (cleaned) {
                            // The retry uses retryUrl rather than url, with the same save path,
                            // file name and listener.
                            downloader.startDownload(downloader.retryUrl, downloader.savePath, downloader.fileName, downloader.statusListener);
                        } else {
                            StatusListener statusListener = downloader.statusListener;
                            if (statusListener != null) {
                                DownloadResult failure = new DownloadResult("清理失败了", null);
                                // Failure is sent as status 5008 with a result whose data is null;
                                // with no listener it is silently dropped.
                                statusListener.onStatusChanged(5008, failure);
                            }
                        }
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                        StatusListener statusListener = downloader.statusListener;
                        if (statusListener != null) {
                            DownloadResult failure = new DownloadResult("清理失败了", null);
                            statusListener.onStatusChanged(5008, failure);
                        }
                    }
                }
            }
        } else if (resultCode == 0) {
            // loaded is true only after a 1004 run, so the success toast appears once per download
            // and not on later redraws.
            if (openglViewLoadingView.loaded) {
                openglViewLoadingView.loaded = false;
                ToastUtils.showToastSafely(activity, openglViewLoadingView.getResources().getString(R.string.gl_loading_successfully));
            }
            openglViewLoadingView.binding.llLoading.getRoot().setVisibility(View.GONE);
            openglViewLoadingView.binding.glView.setVisibility(View.VISIBLE);
            openglViewLoadingView.binding.flLoadingSize.setVisibility(View.GONE);
            // state 0 takes the model's own field of view; any other state takes the model-view
            // field of view.
            double fov = openglViewLoadingView.state == 0 ? modelBean.getFovInDegrees() : modelBean.getModelViewFovInDegrees();
            float translate = openglViewLoadingView.translate;
            DownloadResult downloadResult = this.result;
            // A nonzero translate is passed in place of fov.
            if (translate != 0.0f) {
                openglViewLoadingView.binding.glView.loadGlb(downloadResult.data, translate, openglViewLoadingView.progress.floatValue());
            } else {
                // Without a translate, progress goes second and fov third, the reverse of the
                // translate branch's order.
                openglViewLoadingView.binding.glView.loadGlb(downloadResult.data, openglViewLoadingView.progress.floatValue(), fov);
            }
        } else {
            // Clearing loaded means a later 0 shows no success toast unless a new 1004 sets the
            // flag again.
            openglViewLoadingView.loaded = false;
            ToastUtils.showToastSafely(activity, openglViewLoadingView.getResources().getString(R.string.gl_loading_fail));
            openglViewLoadingView.binding.flLoadingSize.setVisibility(View.VISIBLE);
            openglViewLoadingView.showErrorState();
            openglViewLoadingView.binding.tvLaodingSize.setText(R.string.gl_loading_error);
            Drawable drawable = ResourcesCompat.getDrawable(openglViewLoadingView.getResources(), R.drawable.loading_error, null);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            openglViewLoadingView.binding.tvLaodingSize.setCompoundDrawables(drawable, null, null, null);
        }
    }
}
