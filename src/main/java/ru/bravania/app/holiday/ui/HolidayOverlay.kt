package ru.bravania.app.holiday.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import kotlin.random.Random
import ru.bravania.app.holiday.generator.HolidayModeImageGenerator

/**
 * Оверлей с падающими картинками для праздничного анимационного экрана
 */
class HolidayOverlay(
    context: Context,
    private val images: IntArray
) : FrameLayout(context) {

    /**
     * Keyed by position in images. A drawable that fails to load maps to null, and the generator
     * callback then skips that round.
     */
    private val bitmaps by lazy {
        images.mapIndexed { index, drawableId ->
            index to ContextCompat.getDrawable(context, drawableId)?.toBitmap()
        }.toMap()
    }

    /**
     * Building the map adds all 16 views to the overlay. When a view leaves the screen, it asks
     * the generator for a new image under its own index.
     */
    private val holidayImageViews: Map<Int, HolidayImageView> by lazy {
        (0 until VIEWS_COUNT).associateWith { index ->
            HolidayImageView(context).apply {
                setOnOutsideScreenListener { generator.scheduleNextImage(index) }
                addView(this)
            }
        }
    }

    private val generator: HolidayModeImageGenerator by lazy {
        HolidayModeImageGenerator().apply {
            // The view is sized to the chosen bitmap before the bitmap is set and the fall starts.
            setOnGeneratedListener { viewIndex ->
                // Находим View, которое будет изменено
                holidayImageViews[viewIndex]?.let {
                    // Берем рандомный спрайт
                    val imageIndex = Random.nextInt(bitmaps.size).let(bitmaps::get) ?: return@setOnGeneratedListener
                    it.layoutParams = LayoutParams(imageIndex.width, imageIndex.height)
                    it.setBitmap(imageIndex)
                    // После настроек старта отрисовки - включаем анимацию
                    it.startFall()
                }

            }
        }
    }

    /**
     * Начало анимации.
     * Этот метод нужно будет вызвать при начале показа [HolidayOverlay]
     */
    fun start() {
        resume()
    }

    /**
     * Окончание анимации и уничтожение элемента
     * Этот метод нужно будет вызвать при уничтожении [HolidayOverlay]
     */
    fun stop() {
        // Generation stops first, so no new image is scheduled onto views that are being cancelled
        // and removed.
        pause()
        // Отменяем все анимации
        children.filterIsInstance<HolidayImageView>().forEach { it.cancelAnimation() }
        // Удаляем все View с экрана
        removeAllViews()
    }

    /**
     * Возобновление анимации.
     */
    fun resume() {
        // Only views that are not falling are handed over, so resuming after a pause leaves
        // falling views where they are.
        val indexes = holidayImageViews.filterValues { !it.isFalling() }.keys.toList()
        generator.startGeneration(indexes)
    }

    /**
     * Пауза для анимации.
     */
    fun pause() {
        generator.stopGeneration()
    }

}

// Количество объектов, которые могут одновременно находиться на экране
private const val VIEWS_COUNT = 16
