/*
 * Lays out banner page indicators as rectangles and leaves the painting of each one to a subclass.
 * draw reads the page count, position, slide progress, widths, colors and style from the config.
 * For each indicator it positions the shared rect, sets the inherited paint color and then calls
 * drawItem, so subclasses only read rect and paint. The style, and whether the normal and selected
 * widths match, choose the animation: a selected dot that slides, fades or stretches over fixed
 * dots; a selected bar that shrinks while the next one grows; or a plain static row.
 */
package indicator.drawer

import android.graphics.Canvas
import android.graphics.RectF
import indicator.option.BannerIndicatorConfig

abstract class BaseIndicatorDrawer(indicatorOptions: BannerIndicatorConfig) :
    AbstractIndicatorDrawer(indicatorOptions) {

    /**
     * Reused for every indicator, so each drawItem call sees only the bounds set just before it.
     */
    val rect = RectF()

    override fun draw(canvas: Canvas) {
        val indicatorOptions = indicatorOptions
        val indicatorCount = indicatorOptions.pageCount
        // Nothing is drawn for zero pages, and a single page is drawn only when looping is on.
        if (indicatorCount <= 1 && (!indicatorOptions.isLoop || indicatorCount != 1)) {
            return
        }

        val isSameWidth = indicatorOptions.normalWidth == indicatorOptions.selectedWidth
        val argbEvaluator = argbEvaluator

        when {
            // With equal widths and a non-zero style, every dot is painted in the normal color and
            // the selected dot is drawn over it. Style 4 with equal widths also lands here and,
            // having no case below, shows only the normal dots.
            isSameWidth && indicatorOptions.style != 0 -> {

                // draw unselected indicator
                var l = 0f
                for (i in 0 until indicatorCount) {
                    paint.color = indicatorOptions.normalColor
                    l =
                        viewWidth - viewHeight + (i * indicatorOptions.spacing + i * viewWidth)
                    rect.set(l, 0f, l + viewHeight, indicatorOptions.indicatorSize())
                    drawItem(
                        canvas,
                        indicatorOptions.indicatorSize(),
                        indicatorOptions.indicatorSize()
                    )
                }
                paint.color = indicatorOptions.selectedColor

                // draw selected indicator
                when (indicatorOptions.style) {
                    5 -> {
                        val currentPosition = indicatorOptions.currentPosition
                        val slideProgress = indicatorOptions.slideProgress

                        // Style 5 keeps the dots still and crossfades. As slideProgress goes from
                        // 0 to 1, the current dot fades from selected toward normal and the next
                        // dot fades the other way.
                        l = currentPosition * viewHeight + currentPosition * indicatorOptions.spacing

                        val doubleOffset = currentPosition == indicatorCount - 1
                        val rOffset = l + indicatorOptions.spacing + indicatorOptions.normalWidth
                        // From the last page, the incoming dot is the first one at x 0, which
                        // gives a wrap-around.
                        val lOffset = if (doubleOffset) 0f else rOffset

                        // Near the end of the slide the outgoing dot is skipped, so it no longer
                        // covers the normal dot underneath.
                        if (slideProgress < 0.99) {
                            paint.color = argbEvaluator?.evaluate(
                                slideProgress,
                                indicatorOptions.selectedColor,
                                indicatorOptions.normalColor
                            ) as Int
                            rect.set(l, 0f, l + viewHeight, indicatorOptions.indicatorSize())
                            drawItem(
                                canvas,
                                indicatorOptions.indicatorSize(),
                                indicatorOptions.indicatorSize()
                            )
                        }

                        paint.color = argbEvaluator?.evaluate(
                            1 - slideProgress,
                            indicatorOptions.selectedColor,
                            indicatorOptions.normalColor
                        ) as Int
                        rect.set(lOffset, 0f, lOffset + viewHeight, indicatorOptions.indicatorSize())
                        drawItem(
                            canvas,
                            indicatorOptions.indicatorSize(),
                            indicatorOptions.indicatorSize()
                        )
                    }
                    2 -> {
                        // Style 2 moves one selected dot continuously. With currentPosition 1,
                        // slideProgress 0.5, spacing 4 and viewWidth 10, l is 1.5 times 14, so the
                        // dot spans 21 to 31.
                        l =
                            indicatorOptions.currentPosition * (indicatorOptions.spacing + viewWidth) + indicatorOptions.slideProgress * (indicatorOptions.spacing + viewWidth)
                        rect.set(l, 0f, l + viewWidth, indicatorOptions.indicatorSize())
                        drawItem(
                            canvas,
                            indicatorOptions.indicatorSize(),
                            indicatorOptions.indicatorSize()
                        )
                    }
                    3 -> {
                        val indicatorSize = indicatorOptions.indicatorSize()
                        val slideProgress = indicatorOptions.slideProgress
                        val currentPosition = indicatorOptions.currentPosition
                        val height = indicatorOptions.normalWidth + indicatorOptions.spacing
                        val startX =
                            viewWidth / 2 + (indicatorOptions.normalWidth + indicatorOptions.spacing) * currentPosition

                        // Style 3 stretches and then contracts across one step of normalWidth plus
                        // spacing. In the first half of the slide the right edge moves up to one
                        // step ahead, and in the second half the left edge follows. With a step of
                        // 10, progress 0.25 moves the right edge by 5 and the left by 0. Progress
                        // 0.75 caps the right edge at 10 and moves the left by 5.
                        val doubleOffsetRight = (slideProgress - 0.5f) * height * 2
                        val startXOffset =
                            startX + doubleOffsetRight.coerceAtLeast(0f) - indicatorOptions.normalWidth / 2

                        val doubleOffset = slideProgress * height * 2
                        var stopX = startX + doubleOffset.coerceAtMost(height.toFloat())
                        stopX += indicatorOptions.normalWidth / 2

                        rect.set(startXOffset, 0f, stopX, indicatorSize)
                        drawItem(canvas, indicatorSize, indicatorSize)
                    }

                    else -> {}
                }
            }

            // This branch is reached only when the normal and selected widths differ, because
            // equal widths with style 4 match the first branch. The selected bar is selectedWidth
            // wide and the others are normalWidth.
            indicatorOptions.style == 4 -> {
                for (i in 0 until indicatorCount) {
                    val selectedColor = indicatorOptions.selectedColor
                    val space = indicatorOptions.spacing
                    val indicatorSize = indicatorOptions.indicatorSize()
                    val currentPosition = indicatorOptions.currentPosition
                    val normalWidth = indicatorOptions.normalWidth
                    val dropWidth = indicatorOptions.selectedWidth
                    var l: Float
                    if (i < currentPosition) {
                        paint.color = indicatorOptions.normalColor
                        // Bars before the current one sit at fixed steps, except on the last page,
                        // where they shift right as the first bar grows.
                        l = if (currentPosition == indicatorCount - 1) {
                            (i * normalWidth
                                    + i * space
                                    + (dropWidth - normalWidth) * indicatorOptions.slideProgress)
                        } else {
                            (i * normalWidth + i * space).toFloat()
                        }
                        rect.set(l, 0f, l + normalWidth, indicatorSize)
                        drawItem(canvas, indicatorSize, indicatorSize)
                    } else if (i == currentPosition) {
                        paint.color = selectedColor

                        val slideProgress = indicatorOptions.slideProgress
                        // On the last page the selected bar shrinks from its left edge toward
                        // normalWidth while its right edge stays put.
                        if (currentPosition == indicatorCount - 1) {
                            paint.color = argbEvaluator?.evaluate(
                                slideProgress,
                                selectedColor,
                                indicatorOptions.normalColor
                            ) as Int
                            l = i * normalWidth + i * space + dropWidth
                            rect.set(
                                l - dropWidth + (dropWidth - normalWidth) * slideProgress,
                                0f,
                                l,
                                indicatorSize
                            )
                            drawItem(canvas, indicatorSize, indicatorSize)
                        } else if (slideProgress < 1) {
                            paint.color = argbEvaluator?.evaluate(
                                slideProgress,
                                selectedColor,
                                indicatorOptions.normalColor
                            ) as Int
                            // On other pages the left edge stays fixed while the width shrinks
                            // from selectedWidth toward normalWidth, and the color moves toward
                            // normal at the same time.
                            l = (i * normalWidth + i * space).toFloat()
                            rect.set(
                                l,
                                0f,
                                l + normalWidth + (1 - slideProgress) * (dropWidth - normalWidth),
                                indicatorSize
                            )
                            drawItem(canvas, indicatorSize, indicatorSize)
                        }

                        if (currentPosition == indicatorCount - 1) {
                            if (slideProgress > 0) {
                                paint.color = argbEvaluator?.evaluate(
                                    1 - slideProgress,
                                    selectedColor,
                                    indicatorOptions.normalColor
                                ) as Int
                                // The first bar grows from normalWidth to selectedWidth at x 0 and
                                // takes on the selected color as progress rises.
                                l = 0f
                                l += normalWidth
                                l += slideProgress * (dropWidth - normalWidth)
                                rect.set(0f, 0f, l, indicatorSize)
                                drawItem(canvas, indicatorSize, indicatorSize)
                            }
                        } else if (slideProgress > 0) {
                            paint.color = argbEvaluator?.evaluate(
                                1 - slideProgress,
                                selectedColor,
                                indicatorOptions.normalColor
                            ) as Int
                            // The next bar's right edge stays where it will end once it is
                            // selected, and the bar grows leftward. With normalWidth 8,
                            // selectedWidth 20, spacing 4, position 1 and progress 0.5, the
                            // current bar spans 12 to 26 and this one spans 30 to 44.
                            l = i * space
                            l += (i * normalWidth).toFloat()
                            l += normalWidth
                            l += dropWidth
                            l += space
                            rect.set(
                                l - normalWidth - slideProgress * (dropWidth - normalWidth),
                                0f,
                                l,
                                indicatorSize
                            )
                            drawItem(canvas, indicatorSize, indicatorSize)
                        }
                    } else if (currentPosition + 1 != i || indicatorOptions.slideProgress == 0f) {
                        paint.color = indicatorOptions.normalColor
                        l = i * viewHeight
                        l += (i * space).toFloat()
                        l += (dropWidth - viewHeight).toFloat()
                        rect.set(l, 0f, l + viewHeight, indicatorSize)
                        drawItem(canvas, indicatorSize, indicatorSize)
                    }
                }
            }

            else -> {
                // draw indicator
                var l = 0f
                var currentWidth = 0f

                for (i in 0 until indicatorCount) {

                    // This fallback ignores slideProgress. The current indicator is viewWidth wide
                    // and the others are viewHeight, each placed after the previous one plus
                    // spacing.
                    currentWidth =
                        if (i == indicatorOptions.currentPosition) viewWidth.toFloat() else viewHeight.toFloat()

                    paint.color =
                        if (i == indicatorOptions.currentPosition) indicatorOptions.selectedColor else indicatorOptions.normalColor

                    rect.set(l, 0f, l + currentWidth, indicatorOptions.indicatorSize())
                    drawItem(
                        canvas,
                        indicatorOptions.indicatorSize(),
                        indicatorOptions.indicatorSize()
                    )

                    l += currentWidth + indicatorOptions.spacing
                }
            }
        }
    }

    /**
     * Subclasses draw rect with paint, which draw sets just before each call; rx and ry are always
     * indicatorSize().
     */
    abstract fun drawItem(canvas: Canvas, rx: Float, ry: Float)
}
