/*
 * Wraps a list of Role values as one comparable domain value.
 */
package ru.bravania.sdk.xmlsettings.domain.model

import ru.bravania.lib.slid.model.user.Role

data class Roles(val list: List<Role>)
