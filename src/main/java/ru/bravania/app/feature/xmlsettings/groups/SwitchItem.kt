/*
 * Preference row with an on/off state. The shared fields go to ItemPreferenceUI. Only
 * SwitchViewHolder reads selected, which decides whether the switch is checked.
 */
package ru.bravania.app.feature.xmlsettings.groups

import ru.bravania.app.feature.xmlsettings.forms.User

data class SwitchItem(
    override val id: String,
    override val title: String,
    override val summary: Summary,
    override val modified: Boolean,
    override val users: List<User>,
    override val enabled: Boolean,
    override val visible: Boolean,
    val selected: Boolean
) : ItemPreferenceUI(
    id = id,
    title = title,
    summary = summary,
    modified = modified,
    users = users,
    enabled = enabled,
    visible = visible
)
