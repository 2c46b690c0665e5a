package ru.bravania.app.feature.news.model

import kotlinx.parcelize.Parcelize

/**
 * Пустой объект. Индикация загрузки порции новостей.
 */
@Parcelize
object ItemNewsLoading : ItemNews() {
    /**
     * A fixed name replaces the default name@hash text, keeping log output stable.
     */
    override fun toString() = "ItemNewsLoading"
}
