/*
 * Paints a row of round page indicators. Every page first gets a normalColor circle, spaced
 * normalSize plus indicatorGap apart, and then the selected page is drawn on top in checkedColor
 * in a style picked by slideMode, driven by currentPosition and slideProgress. All circles pass
 * through drawCircle, which offsets them by 3 px, and viewSize adds 6 px to the width to leave
 * that margin. Modes 4 and 5 use the ArgbEvaluator the base class creates for them.
 */
package indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import indicator.option.BannerIndicatorConfig

/**
 * 指示器绘制-圆
 */
class CircleIndicatorDrawer(indicatorOptions: BannerIndicatorConfig) :
    AbstractIndicatorDrawer(indicatorOptions) {
    val rect = RectF()
    override fun draw(canvas: Canvas) {
        //指示器个数
        val count = indicatorOptions.indicatorCount
        //只有一个时是否显示指示器
        val gone = indicatorOptions.showWhenSingle
        // Draws nothing for zero pages, and for one page only when showWhenSingle (held in gone)
        // is true.
        if ((count > 1) || (gone && count == 1)) {
            //指示器直径
            val indicatorSize = indicatorOptions.normalSize
            //绘制默认圆
            paint.color = indicatorOptions.normalColor
            // With size 8 and gap 4 the centres sit 12 px apart, starting at half the view width;
            // y is half the view width too.
            for (i in 0 until count) {
                drawCircle(
                    canvas,
                    viewWidth / 2 + (indicatorSize + indicatorOptions.indicatorGap) * i, viewWidth / 2,
                    indicatorSize / 2f
                )
            }
            //绘制移动块
            paint.color = indicatorOptions.checkedColor
            val type = indicatorOptions.slideMode
            // Slide modes without a branch here, such as 1, leave only the base circles.
            when (type) {
                0, 2 -> {
                    //移动块在当前位置与下一位置之间平移
                    val cx =
                        viewWidth / 2 + (indicatorSize + indicatorOptions.indicatorGap) * indicatorOptions.currentPosition
                    // The modulo wraps the last page's target to the first circle, so from the end
                    // the block slides back across the row.
                    val cx1 =
                        viewWidth / 2 + (indicatorSize + indicatorOptions.indicatorGap) * ((indicatorOptions.currentPosition + 1) % indicatorOptions.indicatorCount)
                    // With centres 16 and 28 and slideProgress 0.5, the checked circle lands at
                    // 22.
                    drawCircle(
                        canvas,
                        cx + (cx1 - cx) * indicatorOptions.slideProgress,
                        viewWidth / 2,
                        indicatorOptions.checkedSize / 2f
                    )
                }
                3 -> {
                    //圆角矩形随进度拉伸
                    val radius = indicatorSize + indicatorOptions.indicatorGap
                    val progress = indicatorOptions.slideProgress
                    val circleCenter =
                        viewWidth / 2 + (indicatorSize + indicatorOptions.indicatorGap) * indicatorOptions.currentPosition
                    // The right edge reaches the next circle in the first half of the progress and
                    // the left edge follows in the second half. With step 12, progress 0.25 gives
                    // offsets 0 and 6, and progress 0.75 gives 6 and 12.
                    val left =
                        circleCenter + (radius * (progress - 0.5f) * 2.0f).coerceAtLeast(0f) - indicatorSize / 2f
                    val right =
                        circleCenter + (radius * progress * 2.0f).coerceAtMost(radius.toFloat()) + indicatorSize / 2f
                    // Spans y from 3 to normalSize + 3, matching drawCircle's margin; a corner
                    // radius of normalSize rounds the ends.
                    rect[left + 3f, 3f, right + 3f] = (indicatorSize + 3).toFloat()
                    canvas.drawRoundRect(rect, indicatorSize.toFloat(), indicatorSize.toFloat(), paint)
                }
                4 -> {
                    //颜色渐变，同时改变圆的大小
                    val circleCenter =
                        viewWidth / 2 + (indicatorSize + indicatorOptions.indicatorGap) * indicatorOptions.currentPosition
                    val progress = indicatorOptions.slideProgress
                    val radius = indicatorOptions.checkedSize / 2f
                    // The current circle shrinks from checkedSize/2 to normalSize/2 while fading
                    // to normalColor, and is skipped at progress 1.
                    if (progress < 1) {
                        paint.color = argbEvaluator?.evaluate(
                            progress,
                            indicatorOptions.checkedColor,
                            indicatorOptions.normalColor
                        ) as Int
                        drawCircle(
                            canvas,
                            circleCenter, viewWidth / 2,
                            radius - (radius - indicatorSize / 2f) * progress
                        )
                    }
                    // On the last page the incoming circle sits at the first position and grows
                    // from half the view height to half the view width.
                    if (indicatorOptions.currentPosition == indicatorOptions.indicatorCount - 1) {
                        paint.color = argbEvaluator?.evaluate(
                            progress,
                            indicatorOptions.normalColor,
                            indicatorOptions.checkedColor
                        ) as Int
                        drawCircle(
                            canvas,
                            viewWidth / 2, viewWidth / 2,
                            viewHeight / 2 + (viewWidth / 2 - viewHeight / 2) * progress
                        )
                    } else if (progress > 0) {
                        paint.color = argbEvaluator?.evaluate(
                            progress,
                            indicatorOptions.normalColor,
                            indicatorOptions.checkedColor
                        ) as Int
                        drawCircle(
                            canvas,
                            circleCenter + (indicatorSize + indicatorOptions.indicatorGap),
                            viewWidth / 2,
                            indicatorSize /2f+
                                    (radius - indicatorSize / 2f) * progress
                        )
                    }
                }
                5 -> {
                    //颜色渐变
                    val cx =
                        viewWidth / 2 + (indicatorSize + indicatorOptions.indicatorGap) * indicatorOptions.currentPosition
                    val current = indicatorOptions.currentPosition
                    val progress = indicatorOptions.slideProgress
                    paint.color = argbEvaluator?.evaluate(
                        progress,
                        indicatorOptions.checkedColor,
                        indicatorOptions.normalColor
                    ) as Int
                    drawCircle(
                        canvas,
                        cx, viewWidth / 2,
                        indicatorOptions.normalSize / 2f
                    )
                    // Passing 1 - progress reverses the blend, so the next circle goes from
                    // normalColor at progress 0 to checkedColor at 1.
                    paint.color = argbEvaluator?.evaluate(
                        1 - progress,
                        indicatorOptions.checkedColor,
                        indicatorOptions.normalColor
                    ) as Int
                    val start =
                        if (current == indicatorOptions.indicatorCount - 1) viewWidth / 2 + (indicatorSize + indicatorOptions.indicatorGap) * 0 else cx +
                                indicatorOptions.indicatorGap +
                                indicatorSize
                    drawCircle(
                        canvas,
                        start, viewWidth / 2,
                        indicatorOptions.checkedSize / 2f
                    )
                }
            }
        }
    }

    override val viewSize: Int
        get() = viewWidth.toInt() + 6

    /**
     * 画圆，留出边
     *
     * @param canvas canvas
     * @param cx     cx
     * @param cy     cy
     * @param radius radius
     */
    private fun drawCircle(canvas: Canvas, cx: Float, cy: Float, radius: Float) {
        // The 3 px shift right and down keeps circles inside the 6 px padding of viewSize.
        canvas.drawCircle(cx + 3, cy + 3, radius, paint)
    }
}
