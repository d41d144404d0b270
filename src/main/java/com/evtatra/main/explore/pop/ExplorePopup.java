/*
 * Shows a full-screen popup for the shared music playlist: cover, title, seek bar, skip and play
 * buttons, and a list driven by MusicAdapter. The host calls refresh to set the node and resource
 * being viewed and to pick the song to show. It then calls display, which shows the popup,
 * registers it with MusicManager and syncs it with the current play state; dismissal unregisters
 * it. Player callbacks arrive in onStateChanged and onProgressChanged. resourceId is the shared
 * filter: a state change for a song with another resource id only resets the play icon. Starting a
 * song from another node first asks for confirmation in a dialog.
 */
package com.evtatra.main.explore.pop;

import app.ui.click.ClickActionListener;
import app.ui.click.ClickDispatchListener;
import app.ui.click.ClickHandler;
import app.ui.click.TimeFormatter;
import app.ui.style.ViewStyler;
import app.camera.callbacks.ViewClickListener;
import app.image.ImageLoader;
import app.log.Logger;
import app.api2.ExploreApi;
import explore.ui.AppBarOffsetListener;
import explore.ui.BottomSpaceDecoration;
import explore.ui.ResourceCallback;
import explore.ui.SeekBarListener;
import explore.ui.SongProgressUpdater;
import listener.MusicStateListener;
import music.MusicEvent;
import upload.ImageUrlUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.R;
import com.evtatra.main.base.BaseMVPActivity;
import com.evtatra.main.databinding.PopExploreMusicBinding;
import com.evtatra.main.explore.widget.MyContentLinearLayoutManager;
import com.evtatra.main.utils.MmkvStore;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.utils.music.data.Song;
import com.evtatra.main.widget.CommonDialogFragment;
import com.evtatra.main.widget.SwipeItemLayout;

import java.util.List;
import java.util.Objects;

public final class ExplorePopup extends PopupWindow implements MusicStateListener,
        PopupWindow.OnDismissListener {
    public final Context context;
    public final static int DEFAULT_INDEX = 0;
    /**
     * Index into musicManager.playlist of the song shown; it is set by refresh, resumePlayback and
     * by what the player reports.
     */
    public int currentIndex = DEFAULT_INDEX;

    public Song currentSong;
    public int pendingIndex = -1;
    public MusicStateListener playListener;
    public PopExploreMusicBinding binding;
    public String resourceId;                  // 初始点中的节点 ResourceId
    public FragmentActivity activity;
    public MusicAdapter adapter;
    public boolean isPaused = false;
    /**
     * Read once, when the popup is built.
     */
    public final int themeMode = MmkvStore.getInt("KEY_THEME");

    public Song selectedSong;
    /**
     * Set from refresh's isAutoPlay. When it is true and nothing is playing, refresh restores the
     * song's saved position on the bar.
     */
    public boolean keepProgress = false;
    public final MusicManager musicManager;

    public boolean isReady = false;
    public String nodeId;
    public boolean isLoading = false;         // 加载状态

    public ExplorePopup(Context context) {
        super(context);
        this.context = context;
        // The context must be a BaseMVPActivity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (BaseMVPActivity) context;
        this.musicManager = MusicManager.getInstance();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The background drawable is fully transparent. With outside touches off, touches outside
        // the popup are not delivered to it.
        final ColorDrawable cd = new ColorDrawable(0x00000000);
        setOutsideTouchable(false);
        setBackgroundDrawable(cd);
        // 关闭时移除播放监听
        setOnDismissListener(this);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_explore_music, null, false);
        this.binding = PopExploreMusicBinding.bind(contentView);
        setContentView(contentView);

        // Each control hands this popup and a code to its own listener type; the code comments
        // below name the action each one triggers.
        binding.ivClose.setOnClickListener(new ClickDispatchListener(this, 9));
        binding.rvMusic.setNestedScrollingEnabled(false);
        MyContentLinearLayoutManager layoutManager = new MyContentLinearLayoutManager(context);
        binding.rvMusic.setLayoutManager(layoutManager);
        binding.rvMusic.addItemDecoration(new BottomSpaceDecoration());
        adapter = new MusicAdapter();
        binding.rvMusic.setAdapter(adapter);
        // Selections made in the list are routed back to this popup through PopupAdapterListener.
        adapter.selectListener = new PopupAdapterListener(this);
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        binding.ivNext.setOnClickListener(new ViewClickListener(this, 7)); // 下一首
        binding.ivPrevious.setOnClickListener(new ClickHandler(this, 10)); // 上一首
        binding.ivPlay.setOnClickListener(new ClickActionListener(this, 6)); // 暂停/播放
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this)); // 拖动进度
    }

    // region 业务代码
    public int findSongIndex(String resourceId) {
        // An empty id and an id missing from the playlist both return 0, the first song.
        if (TextUtils.isEmpty(resourceId)) {
            return 0;
        }
        // 在播放列表中查找 resourceId 对应的索引
        for (int i = 0; i < musicManager.playlist.size(); i++) {
            // Ids are compared as strings, so a song whose resource id is 42 matches "42". Against
            // playlist ids 7 and 42, the search returns 1.
            if (("" + musicManager.playlist.get(i).getResourceId()).equals(resourceId)) {
                return i;
            }
        }
        return 0;
    }

    // 展示音乐进度
    @SuppressLint("SetTextI18n")
    public void showSongProgress(Song song) {
        if (song == null) {
            return;
        }
        // The bar's maximum is the song's music_time, cast to int.
        binding.seekBar.setMax((int) song.getMusic_time());
        binding.tvDuration.setText("-" + song.getDuration()); // 显示总时长
        // The elapsed text uses the bar's progress divided by 1000 with integer division; for
        // example, 65400 becomes 65 before formatting.
        binding.tvCurrentTime.setText(TimeFormatter.formatDuration((binding.seekBar.getProgress() / 1000))); // 已播放时长
        // Re-applies the current progress after the new maximum has been set.
        binding.seekBar.setProgress(binding.seekBar.getProgress());
    }


    // 根据播放索引更新上/下一首按钮状态
    public void updateSkipButtons(int playlistSize, int index) {
        // With size 1 both buttons are disabled. With size 3, index 0 disables only previous,
        // index 2 disables only next, and index 1 enables both. Size 0 falls through to the last
        // branch and enables both.
        if (playlistSize == 1) {
            ViewStyler.getInstance().setImage(binding.ivNext, R.drawable.icon_music_next_disable);
            ViewStyler.getInstance().setImage(binding.ivPrevious, R.drawable.icon_music_pre_disable);
        } else if (playlistSize > 1 && index == 0) {
            ViewStyler.getInstance().setImage(binding.ivNext, R.drawable.icon_music_next);
            ViewStyler.getInstance().setImage(binding.ivPrevious, R.drawable.icon_music_pre_disable);
        } else if (playlistSize > 1 && index == playlistSize - 1) {
            ViewStyler.getInstance().setImage(binding.ivNext, R.drawable.icon_music_next_disable);
            ViewStyler.getInstance().setImage(binding.ivPrevious, R.drawable.icon_music_pre);
        } else {
            ViewStyler.getInstance().setImage(binding.ivNext, R.drawable.icon_music_next);
            ViewStyler.getInstance().setImage(binding.ivPrevious, R.drawable.icon_music_pre);
        }
    }

    // 0：播放中，显示暂停图标；其他：显示播放图标
    public void updatePlayButton(int state) {
        if (state == 0) {
            ViewStyler.getInstance().setImage(binding.ivPlay, R.drawable.music_pause_icon);
        } else {
            ViewStyler.getInstance().setImage(binding.ivPlay, R.drawable.music_play_icon);
        }
    }

    /**
     * 切换播放或暂停
     */
    public void togglePlayback() {
        Logger.debug("####currentSong->" + (currentSong != null ? currentSong.getUrl() : null) + ", " + (musicManager.currentSong != null ? musicManager.currentSong.getUrl() : null));
        if (currentSong == null) {
            return;
        }
        // Songs are matched by URL against what MusicManager has loaded, not by object identity.
        if (musicManager.currentSong != null && Objects.equals(musicManager.currentSong.getUrl(), currentSong.getUrl())) {// 当前点击的音频和正在播放音频一致
            // Pausing shrinks the cover, shows the play icon and clears the adapter's playing
            // flag. Resuming does the reverse. Both keep the list selection on currentIndex.
            if (musicManager.isPlaying()) {
                musicManager.togglePlayPause();
                updateCoverSize(1);
                ViewStyler.getInstance().setImage(binding.ivPlay, R.drawable.music_play_icon); // 切换为播放图标
                adapter.isEditMode = false;
                adapter.selectedPosition = currentIndex;
                adapter.notifyDataSetChanged();
            } else {
                musicManager.togglePlayPause();
                updateCoverSize(0);
                ViewStyler.getInstance().setImage(binding.ivPlay, R.drawable.music_pause_icon); // 切换为暂停图标
                adapter.isEditMode = true;
                adapter.selectedPosition = currentIndex;
                adapter.notifyDataSetChanged();
            }
        } else {
            Logger.debug("####textId->" + nodeId + ", song textId->" + (musicManager.currentSong != null ? musicManager.currentSong.textId : null));
            // If the loaded song belongs to another node (its textId differs from nodeId),
            // switching needs confirmation. With no song loaded, or a song from the same node,
            // playback starts directly.
            if (musicManager.currentSong != null && !nodeId.equals(musicManager.currentSong.textId)) {

                showChangeMusicDialog(0, activity.getResources().getString(R.string.dialog_explor_stop_music_title),
                        activity.getResources().getString(R.string.node_detail_delete_cancel),
                        activity.getResources().getString(R.string.node_detail_delete_confirm),
                        activity.getResources().getString(R.string.dialog_explor_stop_music_content));
            } else {
                resumePlayback();
            }
        }
    }

    /**
     * 恢复播放
     */
    public void resumePlayback() {
        // The index is found by Song equality in the playlist, then played. currentSong has to be
        // one of the playlist's entries for this index to point at it.
        currentIndex = musicManager.playlist.indexOf(currentSong);
        musicManager.playAt(currentIndex);
        updateCoverSize(0);
        ViewStyler.getInstance().setImage(binding.ivPlay, R.drawable.music_pause_icon); // 切换为暂停图标
        adapter.isEditMode = true;
        adapter.selectedPosition = currentIndex;
        adapter.notifyDataSetChanged();
        // Keep resourceId in step with the playing song so onStateChanged callbacks for it are not
        // filtered out.
        resourceId = currentSong.getResourceId() + "";

    }

    /**
     * 播放 currentIndex 处的音频
     */
    public void playCurrent() {
        // currentIndex must be a valid playlist index; the get() below throws for anything else.
        musicManager.playAt(currentIndex);
        // Keep resourceId in step with the playing song so its state callbacks are not filtered
        // out.
        resourceId = musicManager.playlist.get(currentIndex).getResourceId() + "";
    }

    // 刷新页面数据(当前正在播放的音频在此页面的position)
    @SuppressLint("SetTextI18n")
    public void refresh(String nodeId, String resourceId, boolean isAutoPlay) {
        // These three are stored before the empty check, so later callbacks and dialogs use the
        // new node and resource even when the playlist is empty.
        this.keepProgress = isAutoPlay; // 记录是否保持进度
        this.resourceId = resourceId;
        this.nodeId = nodeId;
        List<Song> playlist = musicManager.playlist;
        // The list and its title are redrawn before the early return, so an empty playlist still
        // shows an empty list and its count.
        adapter.notifyDataSetChanged();
        if (binding != null) updatePlaylistTitle(binding.tvPlaylistTitle);
        if (musicManager.playlist.size() == 0) {
            return;
        }

        if (musicManager.currentSong != null) {// 当前有正在播放的音频
            Logger.debug("####nodeId->" + nodeId + ", current nodeId->" + musicManager.currentSong.textId + ", " + musicManager.currentSong.getTitle() + ", resourceId->" + resourceId);
            // Three cases follow. If another node's song is loaded, the first song is shown
            // without changing the list selection. If the node matches but the resource differs,
            // the requested song is found through findSongIndex. If the requested resource is the
            // loaded one, it is selected and its progress may be restored.
            if (!nodeId.equals(musicManager.currentSong.textId)) {
                // 表示nodeId 和 当前播放音频不是一个节点
                currentIndex = 0;
                currentSong = musicManager.playlist.get(currentIndex);
                // 展示音频
                binding.tvTitle.setText(musicManager.playlist.get(currentIndex).getTitle()); // 歌名
                ImageLoader.load(binding.ivCover, ImageUrlUtils.INSTANCE.toFullUrl(
                        musicManager.playlist.get(currentIndex).getCover()), R.drawable.explore_edit_music_cover);
                updateSkipButtons(adapter.getItemCount(), currentIndex);
                showSongProgress(currentSong);
            } else {
                // 表示nodeId 和 当前播放音频是一个节点
                // resourceId 和 当前播放音频不一致
                if (!resourceId.equals(String.valueOf(musicManager.currentSong.getResourceId()))) {
                    currentIndex = findSongIndex(resourceId);
                    currentSong = musicManager.playlist.get(currentIndex);
                    showSong(currentSong);
                    updateSkipButtons(adapter.getItemCount(), currentIndex);
                    showSongProgress(currentSong);
                } else {// resourceId 和 当前播放音频一致
                    Logger.debug("####song nodeId-->" + nodeId + ", song->" + musicManager.currentSong.getTitle() + ", resourceId->" + resourceId);
                    currentSong = musicManager.currentSong;
                    // The loaded song is located by URL; if nothing matches, the index stays 0.
                    int index = 0;
                    if (currentSong != null) {
                        for (int i = 0; i < musicManager.playlist.size(); i++) {
                            if (musicManager.playlist.get(i).getUrl().equals(currentSong.getUrl())) {
                                index = i;
                                break;
                            }
                        }
                    }
                    currentIndex = index;
                    currentSong = musicManager.playlist.get(currentIndex);
                    showSong(currentSong);
                    adapter.selectedPosition = adapter.musicManager.playlist.indexOf(currentSong);
                    adapter.notifyDataSetChanged();
                    ((BaseMVPActivity) context).loadMusicCover(currentSong);
                    updateSkipButtons(adapter.getItemCount(), currentIndex);
                    showSongProgress(currentSong);
                    // The saved position is written to the bar and the time label only when
                    // auto-play was requested and the player is not playing.
                    if (keepProgress && !musicManager.isPlaying()) {
                        binding.seekBar.setProgress((int) currentSong.getCurrentProgress());
                        binding.tvCurrentTime.setText(currentSong.getCurrentTime());
                    }
                }
            }
        } else {// 当前没有正在播放的音频
            // With nothing loaded, the first song is shown and its resource id is adopted, so
            // onStateChanged does not filter out its state changes.
            currentSong = musicManager.playlist.get(DEFAULT_INDEX);
            showSong(currentSong);
            currentIndex = DEFAULT_INDEX;
            updateSkipButtons(adapter.getItemCount(), currentIndex);
            ((BaseMVPActivity) context).loadMusicCover(currentSong);
            showSongProgress(currentSong);
            this.resourceId = currentSong.getResourceId() + "";
        }
    }

    public void refreshDuration(Song song) {
        // Does nothing before the adapter and views exist, or when the song is not in the
        // playlist.
        if (adapter == null || binding == null) {
            return;
        }
        if (musicManager.playlist.indexOf(song) < 0) {
            return;
        }
        // Only rows currently attached to the list are walked. A row is updated when its holder's
        // song is the very same object.
        for (int i = 0; i < binding.rvMusic.getChildCount(); i++) {
            View itemView = binding.rvMusic.getChildAt(i);
            RecyclerView.ViewHolder holder = binding.rvMusic.getChildViewHolder(itemView);
            if (holder instanceof MusicAdapter.ViewHolder && ((MusicAdapter.ViewHolder) holder).song == song) {
                ((TextView) holder.itemView.findViewById(R.id.tv_music_time)).setText(song.getDuration());
            }
        }
    }

    /**
     * 播放器-----设置当前播放时长
     */
    @Override
    public void onProgressChanged(
            int totalDuration,
            int nowTime,
            Song mCurSong,
            String duration,
            String positionText) {
        Logger.debug("####onCurrentProgressListener-->" + totalDuration + ", nowTime->" + nowTime + ", positionTime->" + positionText);
        // The view work is posted with runOnUiThread, so it runs on the activity's UI thread
        // whichever thread the player calls from.
        activity.runOnUiThread(new SongProgressUpdater(this, mCurSong, totalDuration, duration, positionText, nowTime));
    }

    // endregion 业务

    public void updatePlaylistTitle(TextView tvTitle) {
        // The format string receives the adapter's item count; for example, a five-song playlist
        // fills the placeholder with 5.
        tvTitle.setText(String.format(
                context.getResources().getString(R.string.music_playlist_title),
                adapter.getItemCount() // 使用播放列表长度
        ));
    }

    public void display(View anchorView, boolean isOn, String resourceId) {
        // The swipe touch listener is created and attached at most once, and only on a call with
        // isOn true; later calls keep the first one.
        if (isOn && swipeTouchListener == null) {
            swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(context);
            binding.rvMusic.addOnItemTouchListener(swipeTouchListener);
        }
        showAsDropDown(anchorView);
        update();
        // The new resourceId is stored and the listener registered before the sync below, so
        // onStateChanged compares against this id.
        this.resourceId = resourceId;
        musicManager.addListener(this);
        // Replays state 0 when playing and 1 otherwise for the loaded song, so the popup matches
        // the player at once. With no song loaded, onStateChanged returns immediately, but the
        // cover is still resized.
        if (musicManager.isPlaying()) {
            onStateChanged(0, musicManager.currentSong);
            updateCoverSize(0);
        } else {
            onStateChanged(1, musicManager.currentSong);
            updateCoverSize(1);
        }
    }

    public CommonDialogFragment dialogFragment;

    private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;


    /**
     * 切换播放音频确认弹窗
     *
     * @param type                  0：触发切换音频，1：点击播放，当前音频
     * @param title                 标题
     * @param cancelText            消失文案
     * @param confirmText           确认文案
     * @param message               内容
     */
    public void showChangeMusicDialog(int type, String title, String cancelText, String confirmText, String message) {
        CommonDialogFragment.CommonDialogListener listener = new CommonDialogFragment.CommonDialogListener() {
            @Override
            public void onConfirm() {
                // Type 0 resumes the shown song, closes the dialog and posts MusicEvent(0). Any
                // other type requests the resource of selectedSong through ResourceCallback and
                // does not dismiss the dialog in this method.
                if (type == 0) {
                    resumePlayback();
                    dialogFragment.dismiss();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MusicEvent(0));
                } else {
                    ExploreApi.Companion.getInstance().getResourcesByKeys(
                            List.of(String.valueOf(selectedSong.getResourceId())), new ResourceCallback(ExplorePopup.this));
                }
            }

            @Override
            public void onCancel() {
                dialogFragment.dismiss();
            }
        };

        // 创建弹窗并设置标题、描述、按钮文本和点击事件监听器
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setTitle(title);
        fragment.setMessage(message);
        fragment.setCancelText(cancelText);
        fragment.setConfirmText(confirmText);
        fragment.setTwoButtons(true);
        fragment.setListener(listener);
        // With cancelable off, only the two buttons respond. The field keeps this dialog so the
        // listener above can dismiss it.
        fragment.cancelable = false;
        dialogFragment = fragment;
        // 显示弹窗
        dialogFragment.show(activity.getSupportFragmentManager(), "changePlayMusicDialog");
    }

    /**
     * 专辑封面大小
     */
    public void updateCoverSize(int state) {
        ViewGroup.LayoutParams layoutParams = binding.ivCover.getLayoutParams();
        // State 1 gives a 270dp cover and any other state 330dp, converted to pixels with
        // rounding. At density 2.0, 270 × 2 + 0.5 = 540.5, cast to 540 px.
        if (state == 1) {
            layoutParams.width = (int) (270 * context.getResources().getDisplayMetrics().density + 0.5f);   // 暂停状态
            layoutParams.height = (int) (270 * context.getResources().getDisplayMetrics().density + 0.5f);   // 暂停状态
        } else {
            layoutParams.width = (int) (330 * context.getResources().getDisplayMetrics().density + 0.5f);  // 播放状态
            layoutParams.height = (int) (330 * context.getResources().getDisplayMetrics().density + 0.5f);  // 播放状态
        }
        binding.ivCover.setLayoutParams(layoutParams);
    }

    // 展示当前音频信息
    public void showSong(Song currentSong) {
        // Also stores the song as currentSong, so togglePlayback acts on whatever was shown last.
        this.currentSong = currentSong;
        binding.tvTitle.setText(currentSong.getTitle()); // 歌名
        ImageLoader.load(binding.ivCover, ImageUrlUtils.INSTANCE.toFullUrl(
                currentSong.getCover()), R.drawable.explore_edit_music_cover);
    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onDismiss() {
        // Unregistering stops player callbacks from reaching the closed popup; display registers
        // it again on the next show.
        musicManager.removeListener(this);
    }


    @Override
    public void onStateChanged(int status, Song song) {
        Logger.debug("####onMusicState-->" + status);
        if (song == null) {
            return;
        }
        // Status 2 makes the popup follow the reported song: its id becomes resourceId and the
        // activity loads its cover, so the check below passes.
        if (status == 2) {
            resourceId = song.getResourceId() + "";
            Logger.debug("####mResourceId->" + resourceId);
            ((BaseMVPActivity) context).loadMusicCover(song);
            song.getUrl();
        }
        Logger.debug("####mResourceId->" + resourceId + ", song rid->" + song.getResourceId());
        // For a song other than the tracked resource, only the play icon is reset; the title, list
        // and cover stay as they are.
        if (!resourceId.equals(song.getResourceId() + "")) {// 传入的ResourceId 不等于当前播放的音频ResourceId
            updatePlayButton(1);
            return;
        }
        if (musicManager.playlist != null) {
            for (int i = 0; i < musicManager.playlist.size(); i++) {
                Song s = musicManager.playlist.get(i);
                // 在播放列表中查找当前歌曲的 URL 对应的索引
                if (s != null && !TextUtils.isEmpty(s.getUrl()) && s.getUrl().equals(song.getUrl())) {
                    adapter.selectedPosition = adapter.musicManager.playlist.indexOf(s);
                    adapter.notifyDataSetChanged();
                    // 通过索引更新列表
                    showSong(s);
                    updateSkipButtons(adapter.getItemCount(), i);// 根据播放索引更新上/下一首按钮状态
                    // Cover and icon follow the status. 1 gives the small cover with the play
                    // icon, 0 the large cover with the pause icon, and any other status the large
                    // cover with the play icon.
                    updateCoverSize(status);
                    updatePlayButton(status);
                    adapter.isEditMode = status == 0;// 音乐播放动画
                    // The selection is set again from the loop index, after the indexOf result
                    // above; the two agree while the playlist holds each object once.
                    adapter.selectedPosition = i; // 被点击专辑的 下标
                    adapter.notifyDataSetChanged();
                    showSongProgress(s);
                    resourceId = s.getResourceId() + "";
                    Logger.debug("####onMusicState-->" + s.getTitle() + ", rid->" + resourceId);
                    break;
                }
            }
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only forwards to PopupWindow; display shows the popup with showAsDropDown instead.
        super.showAtLocation(parent, gravity, x, y);
    }
}
