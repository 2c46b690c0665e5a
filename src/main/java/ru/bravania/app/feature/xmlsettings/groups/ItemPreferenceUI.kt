package ru.bravania.app.feature.xmlsettings.groups

import ru.bravania.app.feature.xmlsettings.forms.User

/**
 * This is the common state of a settings row. Being sealed, its subclasses live only in this
 * package and module.
 */
sealed class ItemPreferenceUI(
    open val id: String,                    // Идентификатор
    open val title: String,                 // Название элемента
    open val summary: Summary,              // Описание элемента
    open val modified: Boolean,             // Значение изменено
    open val users: List<User>,             // Пользователи
    open val enabled: Boolean,              // Доступно ли редактирование
    open val visible: Boolean               // Виден ли на форме
)
