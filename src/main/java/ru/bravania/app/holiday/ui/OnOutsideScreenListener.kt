package ru.bravania.app.holiday.ui

/**
 * Callback для отображения новой картинки, когда старую уже не видно.
 */
fun interface OnOutsideScreenListener {
    /**
     * Вызывается когда [HolidayImageView] не виден на экране
     */
    fun onOutsideScreen()
}
