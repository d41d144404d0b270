package com.evtatra.main.camera.fragments

/**
 * The states the camera page's controls are shown in. IMMERSIVE follows a finished recording: the
 * controls stay as they are while the page moves on to the recorded video.
 */
enum class UiState {
    IDLE,
    RECORDING,
    IMMERSIVE
}
