/*
 * Shows a glTF/GLB model in a TextureView through Filament's ModelViewer with translucent
 * blending, and drives rendering from a Choreographer frame loop. Each loader reads the model from
 * the app's models/ assets or from a caller's buffer, scales it to fit a 2-unit cube, pushes it
 * back along z, and keeps that base transform in initFloatArray. The rotation, centering and end
 * animators each multiply a per-frame rotation or translation onto initFloatArray and write the
 * result to the asset root, so they take effect only while that field is set. Frames are drawn
 * only between onResume and onPause or onDestroy, and load results go to openGlLoadingListener.
 */
package com.evtatra.main.opengl

import android.animation.ValueAnimator
import android.content.Context
import android.opengl.Matrix
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Choreographer
import android.view.TextureView
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import com.google.android.filament.Fence
import com.google.android.filament.View
import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.KtxLoader
import com.google.android.filament.utils.scale
import com.google.android.filament.utils.transpose
import com.google.android.filament.utils.translation
import com.google.android.filament.utils.ModelViewer
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlin.math.max

@Keep
class MyOpenGlView : TextureView {
    /**
     * Set in init(); the many !! uses below rely on that.
     */
    internal var modelViewer: ModelViewer? = null
    /**
     * Created after each load; frameCallback polls it, destroys it once the engine has passed it,
     * and clears the field.
     */
    private var loadStartFence: Fence? = null
    private var choreographer: Choreographer? = null
    var openGlLoadingListener: LoadingListener? = null
    /**
     * Built on the first startAnimationCent call and reused after that; onDestroy cancels it but
     * keeps the instance.
     */
    var trans: ValueAnimator? = null

    constructor(mContext: Context) : super(mContext) {
        init()
    }

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet) {
        init()
    }

    private fun init() {
        com.google.android.filament.utils.Utils.init()
        choreographer = Choreographer.getInstance()

        modelViewer = ModelViewer(this)
        // The ModelViewer receives this view's touches until startEndAnimation clears the
        // listener.
        this@MyOpenGlView.setOnTouchListener(modelViewer)
        modelViewer?.setIsOnClick(true)

        modelViewer!!.makeItTransparent()
        modelViewer!!.view.blendMode = View.BlendMode.TRANSLUCENT

    }

    /**
     * External resources named inside the .gltf are loaded from models/ as well; if one is
     * missing, readAsset returns null and the !! throws.
     */
    private fun loadGltf(name: String, scale: Float) {
        val buffer = readAsset("models/${name}.gltf")
        if (buffer != null) {
            modelViewer?.loadModelGltf(buffer) { uri -> readAsset("models/$uri")!! }
        }
        loadStartFence = modelViewer!!.engine.createFence()
        loadMutilx(scale, 45.0)
    }

    /**
     * Builds the base transform and stores it in initFloatArray. On any exception, such as a null
     * asset, it clears initFloatArray and reports onLoadError, so callers can test that field to
     * tell success from failure.
     */
    private fun loadMutilx(scale: Float, fovDegrees: Double) {
        try {
            modelViewer!!.setKFovDegrees(fovDegrees)
            val tm = modelViewer!!.engine.transformManager
            val center = modelViewer!!.asset!!.boundingBox.center.let { Float3(it[0], it[1], it[2]) }
            val halfExtent =
                modelViewer!!.asset!!.boundingBox.halfExtent.let { Float3(it[0], it[1], it[2]) }
            // Fit the model into the [-1, 1] cube around the origin and move it back along z by scale
            val maxExtent = 2.0f * max(halfExtent.x, max(halfExtent.y, halfExtent.z))
            // Example: halfExtent (0.5, 2, 1) gives maxExtent 4 and scaleFactor 0.5; with scale 3,
            // center.z rises by 3 / 0.5 = 6, and after scaling the model's center ends at z = -3,
            // that is at -scale, whatever the model's size.
            val scaleFactor = 2.0f / maxExtent
            center.z = center.z + scale / scaleFactor

            // The matrix is transposed before it is flattened, so the array has the column-major
            // layout that setTransform and android.opengl.Matrix read.
            val matrix = transpose(scale(Float3(scaleFactor)) * translation(-center)).toFloatArray()
            initFloatArray = matrix
            tm.setTransform(tm.getInstance(modelViewer!!.asset!!.root), matrix)
        } catch (e: Exception) {
            initFloatArray = null
            openGlLoadingListener?.onLoadError()
        }
    }

    /**
     * Reads the whole asset into memory and wraps it in a buffer. An IOException is printed and
     * reported through onLoadError, and the method then returns null, so callers that return on
     * null don't report the error a second time.
     */
    private fun readAsset(assetName: String?): ByteBuffer? {
        try {
            this.context.assets.open(assetName!!).use { input ->
                val bytes = ByteArray(input.available())
                // The array is sized from input.available(), and this single read fills it.
                input.read(bytes)
                return ByteBuffer.wrap(bytes)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            openGlLoadingListener?.onLoadError()
        }
        return null
    }

    /**
     * Reads models/<ibl>_ibl.ktx and returns silently if it can't be read (readAsset has already
     * reported the error); otherwise it replaces the scene's indirect light with one of intensity
     * 10,000.
     */
    fun loadEnvironment(ibl: String) {
        // Create the indirect light source and add it to the scene.
        val buffer = readAsset("models/${ibl}_ibl.ktx") ?: return
        KtxLoader.createIndirectLight(modelViewer!!.engine, buffer, KtxLoader.Options()).apply {
            intensity = 10_000f
            modelViewer!!.scene.indirectLight = this
        }
    }


    /**
     * Runs once per display frame while it is posted. It first reposts itself, then releases the
     * load fence once it has passed, advances glTF animation 0 and the bones, and renders.
     */
    var frameCallback: Choreographer.FrameCallback = object : Choreographer.FrameCallback {
        // Captured when the view is constructed, so animation time counts from construction, not
        // from the load.
        private val startNanos = System.nanoTime()
        override fun doFrame(frameTimeNanos: Long) {
            // Reposting first keeps the loop alive; only removeFrameCallback in onPause or
            // onDestroy stops it.
            choreographer?.postFrameCallback(this)
            loadStartFence?.run {
                // A timeout of 0 makes this a non-blocking poll each frame instead of a wait.
                if (wait(Fence.Mode.FLUSH, 0) == Fence.FenceStatus.CONDITION_SATISFIED) {
                    modelViewer?.engine?.destroyFence(this)
                    loadStartFence = null
                }
            }
            modelViewer?.animator?.apply {
                if (animationCount > 0) {
                    // Example: a frame 2.5e9 ns after startNanos plays animation 0 at 2.5 s.
                    val elapsedTimeSeconds = (frameTimeNanos - startNanos).toDouble() / 1_000_000_000
                    applyAnimation(0, elapsedTimeSeconds.toFloat())
                }
                updateBoneMatrices()
            }
            modelViewer?.render(frameTimeNanos)
        }
    }


    /**
     * Stops every animator and the frame loop. Clearing initFloatArray makes any update listener
     * still running return early instead of writing a transform.
     */
    fun onDestroy() {
        startAnimator?.cancel()
        startAnimator = null
        endAnimator?.cancel()
        endAnimator = null
        trans?.cancel()
        choreographer!!.removeFrameCallback(frameCallback)
        initFloatArray = null
        startAnimated = 0F
    }

    fun onPause() {
        choreographer!!.removeFrameCallback(frameCallback)

    }

    /**
     * Frames render only after this posts frameCallback.
     */
    fun onResume() {
        choreographer!!.postFrameCallback(frameCallback)
    }

    /**
     * Base transform of the asset root (normalized scale, z push and any translate offset); the
     * animators multiply onto it and the loaders set it.
     */
    var initFloatArray: FloatArray? = null
    var startAnimator = ValueAnimator.ofFloat(0F, 360F)
    var endAnimator = ValueAnimator.ofFloat(0F, 360F)

    /**
     * Latest rotation angle of startAnimator in degrees, from 0 to 360; onDestroy and
     * startAnimation reset it to 0.
     */
    var startAnimated = 0F
    fun setIsOnClick(onClick: Boolean) {
        modelViewer!!.setIsOnClick(onClick)
    }

    fun setOnClickListeners(listener: ActionCallback) {
        modelViewer!!.setOnClickListener(listener)
    }

    fun setOnLoadingErrorListener(listener: LoadingListener) {
        openGlLoadingListener = listener
    }

    /**
     * Spins the model forever about its local y axis. It does nothing until a load has set
     * initFloatArray.
     */
    fun startAnimation() {
        if (initFloatArray == null) return
        startAnimated = 0F
        val engine = modelViewer?.engine
        startAnimator.interpolator = LinearInterpolator()
        // One 0–360 sweep every 18,000 ms is 20 degrees per second; RESTART jumps back to 0 after
        // each sweep.
        startAnimator.duration = 18000
        startAnimator.repeatMode = ValueAnimator.RESTART
        startAnimator.repeatCount = ValueAnimator.INFINITE
        startAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

            // These arrays belong to the listener and are reused on every update, so no arrays are
            // created per frame.
            val tempRotationMatrix = FloatArray(16)
            val tempTransformMatrix = FloatArray(16)
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val animatedValue = animation.animatedValue as Float
                startAnimated = animatedValue
                if (initFloatArray == null) return
                Matrix.setRotateM(
                    tempRotationMatrix,
                    0,
                    (animation.animatedValue as Float),
                    0.0f,
                    1.0f,
                    0.0f
                )
                // The result is initFloatArray × rotation, so the model turns about its own y axis
                // before the base scale and offset are applied, and the model's center stays in
                // place.
                Matrix.multiplyMM(
                    tempTransformMatrix,
                    0,
                    initFloatArray,
                    0,
                    tempRotationMatrix,
                    0
                )
                engine?.let {
                    val tm = engine.transformManager
                    tm.setTransform(
                        tm.getInstance(modelViewer?.asset!!.root),
                        tempTransformMatrix
                    )
                }
            }

        })
        startAnimator.start()
    }

    /**
     * Slides the model along y from its loaded offset back to zero over one second and reports
     * each step to listener. It returns at once when translate is 0, as it is until a translate
     * loader runs.
     */
    fun startAnimationCent(listener: CenterListener) {

        if (translate == 0f) return
        // The range comes from translate at the first call; later calls reuse this animator.
        if (trans == null) {
            trans = ValueAnimator.ofFloat(0F, translate)
        }
        if (trans!!.isStarted)
            trans!!.cancel()
        val engine = modelViewer?.engine
        trans?.interpolator = LinearInterpolator()
        trans?.duration = 1000
        trans?.repeatMode = ValueAnimator.RESTART
        trans?.repeatCount = 0
        // Old listeners are dropped first, so a repeated call drives only the newest listener.
        trans?.removeAllUpdateListeners()
        trans?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            val tempRotationMatrix = FloatArray(16)
            val tempTransformMatrix = FloatArray(16)
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (initFloatArray == null) return
                Matrix.setIdentityM(tempRotationMatrix, 0)
                Matrix.translateM(
                    tempRotationMatrix,
                    0,
                    0f,
                    -(animation.animatedValue as Float),
                    0f
                )
                // initFloatArray already holds matrix × T(translate), so this gives matrix ×
                // T(translate − v). Example: with translate 0.8, at v = 0.4 the net offset is 0.4,
                // and at the end it is 0.
                Matrix.multiplyMM(
                    tempTransformMatrix,
                    0,
                    initFloatArray,
                    0,
                    tempRotationMatrix,
                    0
                )
                engine?.let {
                    val tm = engine.transformManager
                    tm.setTransform(
                        tm.getInstance(modelViewer?.asset!!.root),
                        tempTransformMatrix
                    )
                }
                // Tie the dialog view's alpha to the translation progress
                listener.onTranslate(animation.animatedValue as Float)
            }
        })
        trans?.start()
    }

    /**
     * Runs endAnimator once over one second, with updates handled by RotationAnimatorListener;
     * needs a loaded transform.
     */
    fun startEndAnimation(listener: TabShapeSelector) {
        if (initFloatArray == null) return
        var engine = modelViewer?.engine
        endAnimator.interpolator = LinearInterpolator()
        endAnimator.duration = 1000
        endAnimator.repeatMode = ValueAnimator.RESTART
        endAnimator.repeatCount = 0
        // Detaches touch handling, so touches stop reaching the ModelViewer during and after this
        // animation.
        this@MyOpenGlView.setOnTouchListener(null)
        if (endAnimator.isStarted) endAnimator.cancel()
        endAnimator.addUpdateListener(
            RotationAnimatorListener(
                Ref.FloatRef(),
                this,
                engine, Ref.BooleanRef(), listener
            )
        )
        endAnimator.start()
    }

    /**
     * Y offset in model units applied by the translate loaders; startAnimationCent animates it
     * back to 0.
     */
    var translate = 0f


    /**
     * Null or empty names are ignored. The camera field of view is fixed at 45 degrees, and
     * onLoadComplete fires only if loadMutilx succeeded, because on failure it reported
     * onLoadError.
     */
    fun loadGlb(name: String?, scale: Float) {
        if (TextUtils.isEmpty(name)) return
        val buffer = readAsset("models/${name}.glb") ?: return
        modelViewer!!.loadModelGlb(buffer)


        loadMutilx(scale, 45.0)

        loadStartFence = modelViewer!!.engine.createFence()
        if (initFloatArray != null) openGlLoadingListener?.onLoadComplete()
    }

    /**
     * Repeats loadMutilx's normalization inline, without its try/catch and field-of-view setting,
     * then adds a y offset; onLoadComplete fires every time this returns normally.
     */
    fun loadGlb(name: String, translate: Float, scale: Float) {
        if (TextUtils.isEmpty(name)) return
        val buffer = readAsset("models/${name}.glb") ?: return
        modelViewer!!.loadModelGlb(buffer)


        this.translate = translate

        val tm = modelViewer!!.engine.transformManager
        val center = modelViewer!!.asset!!.boundingBox.center.let { Float3(it[0], it[1], it[2]) }
        val halfExtent =
            modelViewer!!.asset!!.boundingBox.halfExtent.let { Float3(it[0], it[1], it[2]) }
        val maxExtent = 2.0f * max(halfExtent.x, max(halfExtent.y, halfExtent.z))
        val scaleFactor = 2.0f / maxExtent
        center.z = center.z + scale / scaleFactor

        val matrix = transpose(scale(Float3(scaleFactor)) * translation(-center)).toFloatArray()
        val transMatrix = FloatArray(16)
        initFloatArray = FloatArray(16)
        Matrix.setIdentityM(transMatrix, 0)
        Matrix.translateM(
            transMatrix,
            0,
            0f,
            translate,
            0f
        )
        // The offset is applied before the normalizing scale, so it moves the model by translate ×
        // scaleFactor in world space. Example: translate 2 with scaleFactor 0.5 raises it by 1.
        Matrix.multiplyMM(
            initFloatArray,
            0,
            matrix,
            0,
            transMatrix,
            0
        )
        // This combined matrix becomes initFloatArray, so startAnimationCent's slide and
        // startAnimation's spin build on the offset position.
        tm.setTransform(tm.getInstance(modelViewer!!.asset!!.root), initFloatArray!!)

        loadStartFence = modelViewer!!.engine.createFence()
        openGlLoadingListener?.onLoadComplete()

    }

    /**
     * Same as the name-based translate loader, but reads the model from a buffer the caller
     * supplies.
     */
    fun loadGlb(buffer: ByteBuffer, translate: Float, scale: Float) {
        modelViewer!!.loadModelGlb(buffer)


        this.translate = translate

        val tm = modelViewer!!.engine.transformManager
        val center = modelViewer!!.asset!!.boundingBox.center.let { Float3(it[0], it[1], it[2]) }
        val halfExtent =
            modelViewer!!.asset!!.boundingBox.halfExtent.let { Float3(it[0], it[1], it[2]) }
        val maxExtent = 2.0f * max(halfExtent.x, max(halfExtent.y, halfExtent.z))
        val scaleFactor = 2.0f / maxExtent
        center.z = center.z + scale / scaleFactor

        val matrix = transpose(scale(Float3(scaleFactor)) * translation(-center)).toFloatArray()
        val transMatrix = FloatArray(16)
        initFloatArray = FloatArray(16)
        Matrix.setIdentityM(transMatrix, 0)
        Matrix.translateM(
            transMatrix,
            0,
            0f,
            translate,
            0f
        )
        Matrix.multiplyMM(
            initFloatArray,
            0,
            matrix,
            0,
            transMatrix,
            0
        )
        tm.setTransform(tm.getInstance(modelViewer!!.asset!!.root), initFloatArray!!)

        loadStartFence = modelViewer!!.engine.createFence()
        openGlLoadingListener?.onLoadComplete()

    }

    /**
     * Loads from a caller's buffer with a caller-chosen field of view; completion is reported the
     * same way as in the name-based loader.
     */
    fun loadGlb(buffer: ByteBuffer, scale: Float, fovDegrees: Double) {
        modelViewer!!.loadModelGlb(buffer)
        loadMutilx(scale, fovDegrees)
        loadStartFence = modelViewer!!.engine.createFence()
        if (initFloatArray != null) openGlLoadingListener?.onLoadComplete()
    }

}
