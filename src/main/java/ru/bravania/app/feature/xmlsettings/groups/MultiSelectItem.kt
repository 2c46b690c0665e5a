package ru.bravania.app.feature.xmlsettings.groups

import ru.bravania.app.feature.xmlsettings.forms.User

/**
 * This row is for MultiSelectBox fields. Its summary lists checked option names, or is empty when
 * the value is non-numeric or matches nothing.
 */
data class MultiSelectItem(
    override val id: String,                    // Идентификатор
    override val title: String,                 // Название элемента
    override val summary: Summary,              // Описание элемента
    override val modified: Boolean,             // Значение изменено
    override val users: List<User>,             // Пользователи
    override val enabled: Boolean,              // Доступно ли редактирование
    override val visible: Boolean               // Виден ли на форме
) : ItemPreferenceUI(
    id = id,
    title = title,
    summary = summary,
    modified = modified,
    users = users,
    enabled = enabled,
    visible = visible
)
