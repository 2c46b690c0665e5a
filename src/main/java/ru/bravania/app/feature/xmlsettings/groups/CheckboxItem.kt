/*
 * Checkbox row data passed unchanged to the base row type; CheckboxViewHolder.bind accepts this
 * subtype only and throws for any other.
 */
package ru.bravania.app.feature.xmlsettings.groups

import ru.bravania.app.feature.xmlsettings.forms.User

data class CheckboxItem(
    override val id: String,
    override val title: String,
    override val summary: Summary,
    override val modified: Boolean,
    override val users: List<User>,
    override val enabled: Boolean,
    override val visible: Boolean
) : ItemPreferenceUI(id, title, summary, modified, users, enabled, visible)
