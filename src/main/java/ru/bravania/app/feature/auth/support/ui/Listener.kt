package ru.bravania.app.feature.auth.support.ui

import ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport

/**
 * Обработчик событий выбора элемента [ItemTechnicalSupport].
 */
interface Listener {
    /**
     * Вызывается, когда элемент [item] был выбран.
     */
    fun onItemClick(item: ItemTechnicalSupport)
}
