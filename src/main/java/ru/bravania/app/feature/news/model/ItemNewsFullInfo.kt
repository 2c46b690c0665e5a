package ru.bravania.app.feature.news.model

import kotlinx.parcelize.Parcelize

/**
 * Модель новости с развёрнутой информацией.
 */
@Parcelize
data class ItemNewsFullInfo(
    val id: Int, // уникальный идентификатор новости
    val header: String, // заголовок новости
    val resource: String,
    val reference: String,
    val date: String, // дата новости
    var isRead: Boolean // прочитано пользователем или нет
) : ItemNews()
