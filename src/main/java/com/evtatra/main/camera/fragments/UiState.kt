package com.evtatra.main.camera.fragments

/** The states the camera page's controls are shown in. */
enum class UiState {
    IDLE,
    RECORDING,
    FINALIZED
}
