/*
 * Runs on each layout pass of the SoftKeyboardWatcher's content view and turns changes in the
 * visible height into keyboard shown or hidden states. On each state it swaps the InputNamePopup
 * between its preview and edit layouts and copies the text across. The last measured height is
 * kept on the watcher, not here. The watcher's listener is cast to KeyboardBindingListener, so any
 * other listener type throws ClassCastException.
 */
package com.evtatra.main.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import explore.ui.InputNamePopup;
import explore.ui.KeyboardBindingListener;

/**
 * 键盘高度变化监听器
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SoftKeyboardWatcher watcher;

    public KeyboardLayoutListener(SoftKeyboardWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onGlobalLayout() {

        // 测算软键盘高度
        Rect rect = new Rect();
        View contentView = watcher.contentView;
        contentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        // Skips layout passes that leave the height unchanged, so the text is not reset on every
        // pass. lastVisibleHeight starts at 0, so the first pass always goes on.
        if (visibleHeight == watcher.lastVisibleHeight) {
            return;
        }
        int windowHeight = contentView.getRootView().getHeight();
        int keyboardHeight = windowHeight - visibleHeight;
        // The keyboard counts as shown when more than a quarter of the root height is hidden. With
        // root 2000 and visible 1200, 800 > 500 means shown; with visible 1900, 100 means hidden.
        boolean isKeyboardShow = keyboardHeight > windowHeight / 4;
        if (isKeyboardShow) {
            // 软键盘已弹出：切换到编辑区并同步文本
            if (watcher.listener != null) {
                InputNamePopup panel = ((KeyboardBindingListener) watcher.listener).panel;
                panel.binding.previewLayout.setVisibility(View.GONE);
                panel.binding.editLayout.setVisibility(View.VISIBLE);
                String text = panel.binding.previewText.getText().toString();
                // Moves the preview text into the editor and puts the cursor after its last
                // character.
                panel.binding.inputEdit.setText(text);
                panel.binding.inputEdit.setSelection(text.length());
            }
        } else {
            // 软键盘已收起：切换回预览区并同步文本
            if (watcher.listener != null) {
                InputNamePopup panel = ((KeyboardBindingListener) watcher.listener).panel;
                panel.binding.previewLayout.setVisibility(View.VISIBLE);
                panel.binding.editLayout.setVisibility(View.GONE);
                // Copies what was typed back to the preview, so the preview shows the edited text.
                String text = panel.binding.inputEdit.getText().toString();
                panel.binding.previewText.setText(text);
            }
        }
        // Stored only after handling, so the next pass compares against the height just acted on.
        watcher.lastVisibleHeight = visibleHeight;
    }
}
