/*
 * Draws a radial "dandelion": a center icon with one line per model at the model's angle, each
 * line ending in a small icon and a label cut to five characters. setData loads the models and
 * starts a main-looper Handler that moves currentLength toward maxLength. onDraw reads the center,
 * the pan offsets and the zoom scale, and writes each model's bigLength and endX/endY, which
 * onTouchEvent then uses for hit tests. A short tap reports the center, an icon or a line to the
 * listener. When canZoom is set, a two-finger pinch sets zoomScale and, once zoomed, a one-finger
 * drag pans the center.
 */
package com.evtatra.main.explore.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.utils.MmkvStore
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class DandelionView : View {

    /**
     * Upper bound the grow animation runs to; while not zoomed, any line longer than currentLength
     * is cut to currentLength.
     */
    var maxLength = 800
    /**
     * Only when true do selectState colours and the line-touch dimming mode take effect in onDraw.
     */
    var showSelectState = false
    var currentLength = 0   //动画过程中，当前长度

    private var downX = 0F
    private var downY = 0F
    private var downTime = 0L
    /**
     * Raw measure-spec sizes from onMeasure, used only to place the base center on first draw.
     */
    internal var viewWidth = 0
    internal var viewHeight = 0


    var centerX = 0F         //中心点坐标
    var centerY = 0F
    /**
     * Center before panning; 0 is taken as unset, so onDraw fills it from half the measured size.
     */
    var baseCenterX = 0F
    var baseCenterY = 0F
    /**
     * When false, onTouchEvent returns right after tap handling, so pinch and pan never run.
     */
    var canZoom = false

    private var zoomScale = 0.0      //放大倍数
    /**
     * Caps zoomScale in onDraw; at 0 the product is 0, so lines fall back to lineLength.
     */
    var zoomMultiple = 0     //最大放大倍数
    internal var isZoomed = false

    /**
     * Drag offset of the current gesture; ACTION_UP folds it into totalOffsetX/Y so successive
     * drags add up.
     */
    private var offsetX = 0F
    private var offsetY = 0F
    private var totalOffsetX = 0F
    private var totalOffsetY = 0F
    /**
     * Distance from the first finger's down point to the second finger when it lands; zoomScale is
     * the current finger distance divided by this.
     */
    private var pinchBaseDistance = 0.0
    private var isMultiTouch = false
    /**
     * Set by a tap on a line rather than its icon; with showSelectState it makes onDraw dim every
     * model whose selectState is false.
     */
    var onTouchLine = false


    private val iconPaint = Paint()
    private var centerIcon: Bitmap? = null
    private var alphaIconPaint: Paint? = null
    private val linePaint = Paint()
    private val textPaint = Paint()
    private val centerTextPaint = Paint()
    /**
     * Read inside synchronized(this) in onDraw; setData replaces its content.
     */
    private val models = ArrayList<DandelionModel>()


    private var clickListener: OnDandelionClickListener? = null


    /**
     * Indices passed to the callbacks are positions in models.
     */
    interface OnDandelionClickListener {
        fun onCenterClick()
        fun onLineTouch(index: Int)
        fun onIconClick(index: Int)
    }

    fun setClickListener(clickListener: OnDandelionClickListener?) {
        this.clickListener = clickListener
    }

    var centerName: String? = null
        set(it) {
            field = it
            invalidate()
        }

    /**
     * Sets up the paints and picks the center star from the stored theme (1 selects the dark one),
     * then scales it to a 60dp square: at density 2, (120 + 0.5).toInt() gives 120 px.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        iconPaint.isAntiAlias = true
        iconPaint.style = Paint.Style.STROKE


        val themeNum = MmkvStore.getInt("KEY_THEME")

        alphaIconPaint = Paint()
        alphaIconPaint!!.style = Paint.Style.STROKE
        // Paint for icons of dimmed models, drawn at alpha 70 of 255.
        alphaIconPaint!!.alpha = 70
        alphaIconPaint!!.isAntiAlias = true

        centerIcon = if (1 == themeNum) {
            BitmapFactory.decodeResource(resources, R.drawable.star_dark)
        } else {
            BitmapFactory.decodeResource(resources, R.drawable.star_light)
        }

        centerIcon = scaleBitmap(
            centerIcon!!, (60 * resources.displayMetrics.density + 0.5f).toInt(),
            (60 * resources.displayMetrics.density + 0.5f).toInt()
        )

        linePaint.color = resources.getColor(R.color.color_explore_small_bg)
        linePaint.strokeWidth = 3F
        linePaint.style = Paint.Style.FILL
        linePaint.isAntiAlias = true

        textPaint.color = resources.getColor(R.color.color_explore_small_bg)
        textPaint.strokeWidth = 5F
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textSize = 30F
        textPaint.textAlign = Paint.Align.CENTER


        centerTextPaint.color = resources.getColor(R.color.color_explore_small_bg)
        centerTextPaint.strokeWidth = 5F
        centerTextPaint.style = Paint.Style.FILL
        centerTextPaint.isAntiAlias = true
        centerTextPaint.textSize = 30F
        centerTextPaint.textAlign = Paint.Align.CENTER

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A null list leaves the current data untouched; otherwise it replaces models, sets centerName
     * (which redraws) and posts message 1 to animHandler.
     */
    fun setData(centerName: String?, dandelionModels: ArrayList<DandelionModel>?) {
        if (dandelionModels == null) {
            return
        }
        currentLength = 0
        this.centerName = centerName
        models.run {
            clear()
            addAll(dandelionModels)
        }

        // Because this is set before the message is posted, the redraw shows each line at its full
        // lineLength up to maxLength, and the first handler message finds no gap left to animate.
        currentLength = maxLength
        invalidate()

        animHandler.sendEmptyMessage(1)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // Depends on onMeasure having run; if the view still measures 0 wide, this test passes
        // again on the next draw.
        if (baseCenterX == 0F) {
            baseCenterX = viewWidth / 2F
            baseCenterY = viewHeight / 2F
        }


        // While two fingers are down, the center snaps back to base and the stored pan is dropped,
        // so a pinch always zooms around the base center.
        if (isMultiTouch) {
            centerX = baseCenterX
            centerY = baseCenterY
            totalOffsetX = 0F
            totalOffsetY = 0F
        } else {
            centerX = baseCenterX + totalOffsetX + offsetX
            centerY = baseCenterY + totalOffsetY + offsetY
        }


        synchronized(this) {
            for (index in 0 until models.size) {

                val item = models[index]
                var bigLength = 0.0

                // Example with lineLength 200 and zoomMultiple 3: zoomScale 1.5 gives 300, while
                // zoomScale 0.5 gives 100, which is raised back to 200, so pinching in never
                // shrinks a line below lineLength.
                if (isZoomed) {
                    bigLength = item.lineLength.times(min(zoomScale, zoomMultiple.toDouble())).toFloat().toDouble()
                    if (bigLength < item.lineLength) {
                        bigLength = item.lineLength
                        item.bigLength = bigLength
                    } else {
                        item.bigLength = bigLength
                    }
                } else {
                    // Example: lineLength 300 with currentLength 120 draws 120 px, yet bigLength
                    // keeps the full 300 for hit tests.
                    bigLength = if (item.lineLength > currentLength) {
                        currentLength.toDouble()
                    } else {
                        item.lineLength.toFloat().toDouble()
                    }
                    item.bigLength = item.lineLength
                }

                // angle is in degrees and screen y grows downward, so 90 points down and negative
                // angles point up.
                val endX = (centerX + bigLength * cos(PI / 180f * item.angle)).toFloat()
                val endY = (centerY + bigLength * sin(PI / 180f * item.angle)).toFloat()

                centerTextPaint.color = Color.parseColor(item.selectTextColor)
                if (item.selectState && showSelectState) {
                    linePaint.color = Color.parseColor(item.selectLineColor)
                } else {
                    linePaint.color = Color.parseColor(item.unSelectLineColor)
                }


                if (item.selectState && showSelectState) {
                    textPaint.color = Color.parseColor(item.selectTextColor)
                } else {
                    textPaint.color = Color.parseColor(item.unTextSelectColor)
                }

                // smallIcon must be set on every model; icons are centred on the line end.
                val smallIconHalfHeight = item.smallIcon!!.height / 2
                val smallIconHalfWidth = item.smallIcon!!.width / 2

                // In line-touch mode, the selected model draws normally and every other model uses
                // alphaSelectLineColor, unTextColor and the alpha-70 paint; otherwise the same
                // dimming applies to models whose alpha is not exactly 1.
                if (onTouchLine && showSelectState) {
                    if (item.selectState) {
                        canvas.drawLine(centerX, centerY, endX, endY, linePaint!!)
                        canvas.drawBitmap(
                            item.smallIcon!!,
                            (endX - smallIconHalfWidth),
                            (endY - smallIconHalfHeight),
                            iconPaint!!
                        )
                    } else {
                        linePaint.color = Color.parseColor(item.alphaSelectLineColor)
                        textPaint.color = Color.parseColor(item.unTextColor)
                        canvas.drawLine(centerX, centerY, endX, endY, linePaint!!)
                        canvas.drawBitmap(
                            item.smallIcon!!,
                            endX - smallIconHalfWidth,
                            endY - smallIconHalfHeight,
                            alphaIconPaint
                        )

                    }
                } else {

                    if (item.alpha == 1F) {
                        canvas.drawLine(centerX, centerY, endX, endY, linePaint!!)
                        canvas.drawBitmap(
                            item.smallIcon!!,
                            (endX - smallIconHalfWidth),
                            (endY - smallIconHalfHeight),
                            iconPaint!!
                        )

                    } else {
                        linePaint.color = Color.parseColor(item.alphaSelectLineColor)
                        textPaint.color = Color.parseColor(item.unTextColor)
                        canvas.drawLine(centerX, centerY, endX, endY, linePaint!!)
                        canvas.drawBitmap(
                            item.smallIcon!!,
                            endX - smallIconHalfWidth,
                            endY - smallIconHalfHeight,
                            alphaIconPaint
                        )
                    }
                }

                // Example: a nine-character text keeps its first five characters followed by
                // "...".
                if (item.text!!.length > 5) {
                    item.suStringText = item.text!!.substring(0, 5) + "..."
                } else {
                    item.suStringText = item.text
                }

                // Labels on lines pointing up (angle between 190 and 300) sit 60 px above the end;
                // all others sit 80 px below it.
                if (item.angle > 190 && item.angle < 300) {
                    canvas.drawText(item.suStringText!!, endX, endY - 60, textPaint)
                } else {
                    canvas.drawText(item.suStringText!!, endX, endY + 80, textPaint)
                }

                // Stores the end point plus the live drag offset for use by later touch handling.
                item.endX = endX + offsetX
                item.endY = endY + offsetY

            }
        }


        // The name is drawn 120 px below the view's middle at width/2, not at centerX, so it does
        // not follow panning.
        if (!TextUtils.isEmpty(centerName)) {


            val centerNameText: String = if (centerName!!.length > 5) {
                centerName!!.substring(0, 5) + "..."
            } else {
                centerName!!
            }

            canvas.drawText(
                centerNameText,
                (this.width / 2).toFloat(),
                (this.height / 2 + 120).toFloat(),
                centerTextPaint,
            )
        }

        if (centerIcon != null) {
            canvas.drawBitmap(
                centerIcon!!,
                centerX - centerIcon!!.width / 2,
                centerY - centerIcon!!.height / 2,
                iconPaint!!
            )
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    /**
     * Each message adds 2 to currentLength; while currentLength is still below maxLength, it also
     * redraws and reposts itself after 1 ms, so growing from 0 to 800 takes 400 steps.
     */
    internal val animHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (maxLength > currentLength) {
                invalidate()
                animHandler.sendEmptyMessageDelayed(1, 1)
            }
            currentLength += 2
        }
    }


    /**
     * Returns true for every event; tap handling keys off event.action, while pinch and pan key
     * off actionMasked.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {


        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                isMultiTouch = false
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {

                // A tap means under 1000 ms, under 3 px of movement on each axis, and no second
                // finger.
                if (System.currentTimeMillis() - downTime < 1000) {

                    if (!isMultiTouch && (abs(downX - event.x) < 3) && (abs(downY - event.y) < 3)) run tap@{
                        val touchX = event.x
                        val touchY = event.y

                        // The box is about 62 px around the center; it reports only when a
                        // listener is set, and then returns from the tap block without testing the
                        // models.
                        if (touchX > centerX - 62 && touchX < centerX + 64 && touchY > centerY - 62 && touchY < centerY + 62) {
                            clickListener?.run {
                                onTouchLine = false
                                onCenterClick()
                                invalidate()
                                return@tap
                            }
                        }

                        // Every model is tested, so one tap can fire several callbacks.
                        for (index in 0 until models.size) {

                            val item = models[index]

                            //通过event获取当前焦点坐标，arctan(y,x)通过正切求出角度

                            var angle = (atan2(
                                (event.y - centerY).toDouble(),
                                (event.x - centerX).toDouble()
                            ) * 180 / PI).toInt()

                            //通过角度算出x，y值
                            val endX = (centerX + item.bigLength * cos(PI / 180f * item.angle)).toFloat()
                            // The touch angle comes from atan2 in degrees (-180 to 180), truncated
                            // to Int.
                            val endY = (centerY + item.bigLength * sin(PI / 180f * item.angle)).toFloat()
                            // For a touch above the center, a negative model angle must lie within
                            // 5 degrees; a positive one matches if 360 minus it lies within 8 of
                            // |angle|. For example, model 300 and touch -62 give 60 against 62,
                            // which matches.
                            if (angle < 0) {
                                if (item.angle < 0) {
                                    if ((Math.abs(item.angle) >= (Math.abs(angle) - 5) && Math.abs(item.angle) <= (Math.abs(
                                            angle
                                        ) + 5)) && ((item.angle >= angle - 5) && (item.angle <= angle + 5))
                                    ) {

                                        // Within 30 px of the line end on both axes counts as an
                                        // icon hit; anything else along the angle counts as a line
                                        // hit.
                                        if (endX > touchX - 30 && endX < touchX + 30 && endY > touchY - 30 && endY < touchY + 30) {
                                            clickListener?.run {
                                                onTouchLine = false
                                                onIconClick(index)
                                            }
                                        } else {
                                            clickListener?.run {
                                                onTouchLine = true
                                                onLineTouch(index)
                                            }
                                        }

                                    }

                                } else if (360 - item.angle >= (Math.abs(angle) - 8) && (360 - item.angle) <= (Math.abs(
                                        angle
                                    ) + 8) && ((360 - item.angle >= (Math.abs(angle) - 8)) && (360 - item.angle) <= (Math.abs(
                                        angle
                                    ) + 8))
                                ) {
                                    if (endX > touchX - 30 && endX < touchX + 30 && endY > touchY - 30 && endY < touchY + 30) {
                                        clickListener?.run {
                                            onTouchLine = false
                                            onIconClick(index)
                                        }
                                    } else {
                                        clickListener?.run {
                                            onTouchLine = true
                                            onLineTouch(index)
                                        }
                                    }

                                }
                            } else if (item.angle >= angle - 5 && item.angle <= angle + 5) {

                                // For touch angles 0 to 180, only a direct 5-degree match reaches
                                // this test.
                                if (endX > touchX - 30 && endX < touchX + 30 && endY > touchY - 30 && endY < touchY + 30) {
                                    clickListener?.run {
                                        onTouchLine = false
                                        onIconClick(index)
                                    }
                                } else {
                                    clickListener?.run {
                                        onTouchLine = true
                                        onLineTouch(index)
                                    }
                                }

                            }

                        }
                        invalidate()
                    }
                }

                // Folds the finished drag into the stored pan so the next drag starts from the new
                // center.
                if (isZoomed && ! isMultiTouch){
                    totalOffsetX += offsetX
                    totalOffsetY += offsetY
                    offsetX = 0F
                    offsetY = 0F
                }

            }
        }

        if (!canZoom) {
            return true
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {

                // Only the second pointer (index 1) starts a pinch, and its base distance is
                // measured from the first finger's down point, not its current position.
                if (event.actionIndex == 1) {
                    isMultiTouch = true
                    val secondPointerX = event.getX(1)
                    val secondPointerY = event.getY(1)
                    val deltaX = abs(downX - secondPointerX)
                    val deltaY = abs(downY - secondPointerY)
                    pinchBaseDistance = sqrt(deltaX.toDouble().pow(2.0) + deltaY.toDouble().pow(2.0))
                }
            }

            MotionEvent.ACTION_MOVE -> {

                if (event.pointerCount >= 2) {

                    val x1 = event.getX(0)
                    val y1 = event.getY(0)
                    val x2 = event.getX(1)
                    val y2 = event.getY(1)
                    val m = abs(x1 - x2)
                    val n = abs(y1 - y2)
                    val distance = sqrt(m.toDouble().pow(2.0) + n.toDouble().pow(2.0))
                    // Ratio changes of 0.02 or less are ignored. For example, with a base of 200
                    // px, a distance of 203 gives 1.015; coming from 1.0, that change of 0.015 is
                    // skipped.
                    val scale = abs(zoomScale - distance / pinchBaseDistance)
                    if (scale <= 0.02) {
                        return true
                    }
                    zoomScale = distance / pinchBaseDistance

                    // Only a ratio of exactly 1.0 clears the zoomed state.
                    if (zoomScale != 1.0) {
                        isZoomed = true
                    } else {
                        isZoomed = false
                    }

                    invalidate()
                } else {

                    // A one-finger drag pans only while zoomed; the offset is measured from the
                    // down point, so it is absolute within the gesture.
                    if (isZoomed && !isMultiTouch) {
                        offsetX = event.x - downX
                        offsetY = event.y - downY
                        invalidate()
                    }

                }
            }
        }
        return true
    }


    fun setMinLength(len: Int) {

    }


    /**
     * Parcelable data for one line. Colours are strings parsed with Color.parseColor on every
     * draw, angle is in degrees, and bigLength, endX and endY are written back by the view.
     */
    class DandelionModel : Parcelable {


        var selectState = false
        var unSelectLineColor: String? = null
        var selectLineColor: String? = null
        var alphaSelectLineColor: String? = null
        var lineLength = 0.0
        var alpha = 0.0F
        var bigLength = 0.0
        var angle = 0.0
        var text: String? = null
        var endX = 0F
        var endY = 0F

        var selectTextColor: String? = null
        var unTextSelectColor: String? = null

        var smallIcon: Bitmap? = null
        var bigIcon: Bitmap? = null
        var unSmallIcon: Bitmap? = null

        var unTextColor: String? = null

        constructor()

        var SpaceId: String? = null
        var id: ArrayList<String>? = null
        var nodeId: String? = null
        var type: String? = null

        var suStringText: String? = null


        /**
         * Reads fields in exactly the order writeToParcel writes them; any new field must go at
         * the same position in both methods.
         */
        constructor(parcel: Parcel) : this() {
            selectState = parcel.readByte() != 0.toByte()
            unSelectLineColor = parcel.readString()
            selectLineColor = parcel.readString()
            alphaSelectLineColor = parcel.readString()
            lineLength = parcel.readDouble()
            alpha = parcel.readFloat()
            bigLength = parcel.readDouble()
            angle = parcel.readDouble()
            text = parcel.readString()
            endX = parcel.readFloat()
            endY = parcel.readFloat()
            selectTextColor = parcel.readString()
            unTextSelectColor = parcel.readString()
            smallIcon = parcel.readParcelable(Bitmap::class.java.classLoader)
            bigIcon = parcel.readParcelable(Bitmap::class.java.classLoader)
            unSmallIcon = parcel.readParcelable(Bitmap::class.java.classLoader)
            unTextColor = parcel.readString()
            SpaceId = parcel.readString()
            id = parcel.createStringArrayList()
            nodeId = parcel.readString()
            type = parcel.readString()
            suStringText = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (selectState) 1 else 0)
            parcel.writeString(unSelectLineColor)
            parcel.writeString(selectLineColor)
            parcel.writeString(alphaSelectLineColor)
            parcel.writeDouble(lineLength)
            parcel.writeFloat(alpha)
            parcel.writeDouble(bigLength)
            parcel.writeDouble(angle)
            parcel.writeString(text)
            parcel.writeFloat(endX)
            parcel.writeFloat(endY)
            parcel.writeString(selectTextColor)
            parcel.writeString(unTextSelectColor)
            parcel.writeParcelable(smallIcon, flags)
            parcel.writeParcelable(bigIcon, flags)
            parcel.writeParcelable(unSmallIcon, flags)
            parcel.writeString(unTextColor)
            parcel.writeString(SpaceId)
            parcel.writeStringList(id)
            parcel.writeString(nodeId)
            parcel.writeString(type)
            parcel.writeString(suStringText)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable creator that rebuilds models through the parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<DandelionModel> {
            override fun createFromParcel(parcel: Parcel): DandelionModel {
                return DandelionModel(parcel)
            }

            override fun newArray(size: Int): Array<DandelionModel?> {
                return arrayOfNulls(size)
            }
        }


    }

    companion object {
        /**
         * Returns a new rotated bitmap, or the input unchanged if it has zero size; the pivot is
         * passed as px/width and py/height, which setRotate treats as pixel coordinates.
         */
        fun rotateBitmap(bitmap: Bitmap, px: Int, py: Int, angle: Int): Bitmap? {
            var bitmap = bitmap
            val width = bitmap.width
            val height = bitmap.height
            if (width == 0 || height == 0) {
                return bitmap
            }
            val matrix = Matrix()
            matrix.setRotate(
                angle.toFloat(),
                px / width.toFloat(),
                py / height.toFloat()
            )
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            return bitmap
        }

        /**
         * Scales by newW/width and newH/height into a new filtered bitmap, so 200 px to 120 px
         * uses a factor of 0.6; a zero-size input is returned unchanged.
         */
        fun scaleBitmap(bitmap: Bitmap, newW: Int, newH: Int): Bitmap? {
            var bitmap = bitmap
            val width = bitmap.width
            val height = bitmap.height
            if (width == 0 || height == 0) {
                return bitmap
            }
            val matrix = Matrix()
            matrix.postScale(
                newW / width.toFloat(),
                newH / height.toFloat()
            )
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            return bitmap
        }
    }

}
