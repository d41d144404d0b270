/*
 * Turns each animator frame into a Y-axis rotation of the model in MyOpenGlView, composed with the
 * view's initial matrix and written to the root entity through the engine's transform manager. The
 * previous value and the finished flag live in Ref objects shared with the creator, so the step
 * size and the single end notification carry over from frame to frame.
 */
package com.evtatra.main.opengl

import android.animation.ValueAnimator
import android.opengl.Matrix

import com.google.android.filament.Engine

import kotlin.jvm.internal.Ref

class RotationAnimatorListener(
    private val previousValue: Ref.FloatRef,
    private val view: MyOpenGlView,
    private val engine: Engine?,
    private val finished: Ref.BooleanRef,
    private val selector: TabShapeSelector
) : ValueAnimator.AnimatorUpdateListener {
    private val rotationMatrix = FloatArray(16)
    private val transformMatrix = FloatArray(16)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // An animated value of 0 marks a restart, so the previous value is reset and the first
        // step is 0.
        val tag = value == 0f
        if (tag) {
            previousValue.element = 0f
        }
        val value1 = animation.animatedValue as Float - previousValue.element
        previousValue.element = animation.animatedValue as Float
        // Angles above 180 grow toward 360 and the others shrink toward 0: with startAnimated 200
        // and a step of 5 it becomes 205, and with 90 it becomes 85.
        view.startAnimated =
            if (view.startAnimated > 180) view.startAnimated + value1 else view.startAnimated - value1
        val initTransformationMatrix: FloatArray
        val initFloatArray = view.initFloatArray
        initTransformationMatrix = if (initFloatArray == null) {
            return
        } else {
            initFloatArray
        }
        val angle = view.startAnimated
        // 获取旋转矩阵
        Matrix.setRotateM(rotationMatrix, 0, angle, 0f, 1f, 0f)
        Matrix.multiplyMM(
            transformMatrix,
            0,
            initTransformationMatrix,
            0,
            rotationMatrix,
            0
        )
        // 获取变换管理器
        val transformManager = engine?.transformManager
        transformManager?.setTransform(
            transformManager.getInstance(view.modelViewer?.asset!!.root),
            transformMatrix
        )
        // Either end restores touch handling, resets the angle to 0, and calls
        // onEndAnimationFinished only once.
        if (view.startAnimated <= 0f) {
            view.endAnimator.cancel()
            view.setOnTouchListener(view.modelViewer)
            view.startAnimated = 0f
            if (!finished.element) {
                selector.onEndAnimationFinished()
            }
            finished.element = true
        } else if (view.startAnimated >= 360f) {
            view.endAnimator.cancel()
            view.setOnTouchListener(view.modelViewer)
            view.startAnimated = 0f
            if (!finished.element) {
                selector.onEndAnimationFinished()
            }
            finished.element = true
        }
    }
}
