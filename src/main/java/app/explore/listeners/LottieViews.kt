package app.explore.listeners

import com.airbnb.lottie.LottieAnimationView

/** Finishes the animation: it plays through to its end frame. */
fun LottieAnimationView.complete() {
    playAnimation()
}
