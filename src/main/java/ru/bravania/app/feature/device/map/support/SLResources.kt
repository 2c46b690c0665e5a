/*
 * Creates on first use, then caches, the drawing resources for a track map: track color arrays per
 * map style, a small white arrow bitmap, and round blue pins marked "A", "B" or left blank. Each
 * bitmap getter rebuilds its bitmap when the field is null or the cached bitmap has been recycled,
 * so a caller may recycle one and still get a usable copy later. Pins go through three
 * createTrackPin overloads: the two taking a Context turn sp or dp sizes into pixels and pass them
 * to the last one, which paints the bitmap.
 */
package ru.bravania.app.feature.device.map.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import ru.bravania.app.feature.device.R
import ru.bravania.lib.std.android.spToPx

/**
 * Arrow size in dp; getArrow multiplies it by display density, so 8 dp at density 2 gives a 16 by
 * 16 px bitmap.
 */
private const val ARROW_WIDTH_DP = 8
private const val ARROW_HEIGHT_DP = 8

internal object SLResources {

    /**
     * Keyed by the darkMap flag, so at most two arrays are held, each read once from the resources
     * of the first caller's context.
     */
    private val trackColors: MutableMap<Boolean, IntArray> = mutableMapOf()

    private var arrow: Bitmap? = null

    //Pins
    private var startPin: Bitmap? = null
    private var parkingPin: Bitmap? = null
    private var finishPin: Bitmap? = null

    /**
     * Later calls return the same cached array instance, so any change a caller makes to it is
     * seen by every later caller.
     */
    fun getTrackColors(context: Context, darkMap: Boolean = false): IntArray =
        trackColors[darkMap] ?: (if (darkMap) {
            context.resources.getIntArray(R.array.track_colors_on_dark_map)
        } else {
            context.resources.getIntArray(R.array.track_colors)
        }).also {
            trackColors[darkMap] = it
        }

    fun getArrow(resources: Resources): Bitmap {
        if (arrow == null || arrow!!.isRecycled) {
            val density = resources.displayMetrics.density
            val arrowWidthPx: Int = (ARROW_WIDTH_DP * density).roundToInt()
            val arrowHeightPx: Int = (ARROW_HEIGHT_DP * density).roundToInt()
            // For a 16 px arrow, half the width (8 px) is the tip's x, and 16 × 5/8 = 10 px is the
            // height of the notch cut into the base.
            val arrowPadding2By1RatioPx = arrowWidthPx * 0.5f
            val arrowPadding1By3RatioPx = arrowHeightPx * (5f / 8f)
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isDither = true
                color = Color.WHITE
                style = Paint.Style.FILL
            }.let { paint ->
                //Формируем полотно под стрелку
                arrow = Bitmap.createBitmap(
                    arrowWidthPx,
                    arrowHeightPx,
                    Bitmap.Config.ARGB_8888
                )
                //Заполняем стрелку
                Canvas(arrow ?: error("arrow is null")).apply {
                    // The path runs tip (8, 0), bottom right (16, 16), notch (8, 10), bottom left
                    // (0, 16), giving an arrowhead pointing up with a cut-out base.
                    drawPath(Path().apply {
                        moveTo(arrowPadding2By1RatioPx, 0f)                                                  //top
                        lineTo(arrowPadding2By1RatioPx + arrowPadding2By1RatioPx, arrowHeightPx.toFloat())   //right
                        lineTo(arrowPadding2By1RatioPx, arrowPadding1By3RatioPx)                             //bottom
                        lineTo(arrowPadding2By1RatioPx - arrowPadding2By1RatioPx, arrowHeightPx.toFloat())   //left
                        close()
                    }, paint)
                }
            }
        }
        return arrow ?: error("arrow is null")
    }

    fun getStartPin(context: Context): Bitmap {
        if (startPin == null || startPin!!.isRecycled) {
            startPin = createTrackPin(
                context = context,
                colorHex = ContextCompat.getColor(context, R.color.starline_blue),
                lineShadowRadius = 20f,
                text = "A"
            )
        }
        return startPin ?: error("startPin is null")
    }

    /**
     * The parking pin passes pinRadius and no text, so it resolves to the dp overload and is drawn
     * as a plain circle.
     */
    fun getParkingPin(context: Context): Bitmap {
        if (parkingPin == null || parkingPin!!.isRecycled) {
            parkingPin = createTrackPin(
                context = context,
                colorHex = ContextCompat.getColor(context, R.color.starline_blue),
                lineShadowRadius = 14f,
                pinRadius = 10f
            )
        }
        return parkingPin ?: error("parkingPin is null")
    }

    fun getFinishPin(context: Context): Bitmap {
        if (finishPin == null || finishPin!!.isRecycled) {
            finishPin = createTrackPin(
                context = context,
                colorHex = ContextCompat.getColor(context, R.color.starline_blue),
                lineShadowRadius = 20f,
                text = "B"
            )
        }
        return finishPin ?: error("finishPin is null")
    }

    private fun createTrackPin(
        context: Context,
        @ColorInt colorHex: Int,
        lineShadowRadius: Float,
        text: String
    ): Bitmap {
        // sideSize is lscPx × √2 / 2. If lscPx were 60 px, sideSize ≈ 42.4 px becomes the circle
        // radius, the shadow radius is ≈ 55.2 px and the text size is 60 px.
        val lscPx = context.spToPx(lineShadowRadius)

        val sideSize = sqrt(lscPx.pow(2) * 2f ) / 2f
        return createTrackPin(
            colorHex = colorHex,
            lineShadowRadiusPx = sideSize * 1.3f,
            pinRadiusPx = sideSize,
            textSizePx = lscPx,
            text = text
        )
    }

    private fun createTrackPin(
        context: Context,
        @ColorInt colorHex: Int,
        lineShadowRadius: Float,
        pinRadius: Float,
        text: String? = null
    ): Bitmap {
        val density = context.resources.displayMetrics.density

        // Sizes here are dp multiplied by density; at density 2 the parking pin gets a 28 px
        // shadow radius and a 20 px circle radius.
        val lsrPx = lineShadowRadius * density
        val prPx = pinRadius * density
        // tsPx is 2·prPx/√2 rounded, so a 20 px radius gives round(28.28) = 28 px; it only matters
        // when text is not null.
        val tsPx = sqrt(((prPx * 2f).pow(2)) / 2f ).roundToInt() * 1f

        return createTrackPin(
            colorHex = colorHex,
            lineShadowRadiusPx = lsrPx,
            pinRadiusPx = prPx,
            textSizePx = tsPx,
            text = text
        )
    }

    private fun createTrackPin(
        @ColorInt colorHex: Int,
        lineShadowRadiusPx: Float,
        pinRadiusPx: Float,
        textSizePx: Float,
        text: String?
    ): Bitmap {
        // The bitmap is a square with side 2 × lineShadowRadiusPx, so a 28 px shadow radius gives
        // 56 × 56 px with the circle centered in it.
        val pinImageWide = (lineShadowRadiusPx * 2).roundToInt()
        val pinImageHigh = (lineShadowRadiusPx * 2).roundToInt()

        val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = colorHex
            style = Paint.Style.FILL

            // The blur radius equals the gap between the circle and the bitmap edge, so the shadow
            // fills the margin around the circle.
            setShadowLayer(
                lineShadowRadiusPx - pinRadiusPx,
                0f,
                0f,
                Color.BLACK
            )
        }

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = textSizePx
            textAlign = Paint.Align.CENTER
        }

        val canvasBitmap = Bitmap.createBitmap(pinImageWide, pinImageHigh, Bitmap.Config.ARGB_8888)

        Canvas(canvasBitmap).apply {
            // Draw the pin circle with its shadow
            drawCircle(
                lineShadowRadiusPx,
                lineShadowRadiusPx,
                pinRadiusPx,
                circlePaint
            )
            text?.let {
                val textBounds = Rect().apply {
                    textPaint.getTextBounds(it, 0, it.length, this)
                }
                // Align.CENTER centers the text on x. Moving the baseline down by half the glyph
                // bounds height centers capitals like "A" and "B" vertically on the circle.
                drawText(
                    it,
                    lineShadowRadiusPx,
                    lineShadowRadiusPx + textBounds.height() / 2f,
                    textPaint
                )
            }
        }
        return canvasBitmap
    }
}
