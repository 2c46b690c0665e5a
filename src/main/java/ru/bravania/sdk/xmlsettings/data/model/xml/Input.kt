/*
 * Bundles string and widget maps, optional device properties and the user's roles behind read-only
 * getters. Construction fails unless both maps are non-null and non-empty. After that, every
 * getter returns null, an empty list or MODE_EMPTY when data is missing, rather than throwing.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml

import ru.bravania.lib.slid.model.user.Role
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Widget
import ru.bravania.sdk.xmlsettings.domain.model.DeviceProperties
import ru.bravania.sdk.xmlsettings.domain.model.MODE_EMPTY
import ru.bravania.sdk.xmlsettings.domain.model.Mode

class Input(
        private val strings: Map<String, String>?,
        private val widgets: Map<String, Widget>?,
        private val deviceProperties: DeviceProperties?,
        private val userRoles: List<Role>
) {

    /**
     * Throws IllegalArgumentException during construction, so a null or empty strings or widgets
     * map never reaches the getters.
     */
    init {
        if (strings == null || strings.isEmpty()) {
            throw IllegalArgumentException("strings must not be null or empty")
        }
        if (widgets == null || widgets.isEmpty()) {
            throw IllegalArgumentException("widgets must not be null or empty")
        }
    }

    @Suppress("unused")
    fun getString(key: String): String? {
        // strings is non-null after init, so null here means only that the key is missing.
        return strings?.get(key)
    }

    @Suppress("unused")
    fun getWidget(key: String): Widget? {
        return widgets?.get(key)
    }

    @Suppress("unused")
    fun getAbilities(): List<String> {
        // map builds a new list; the result is empty when device properties, abilities or its list
        // is null.
        return deviceProperties?.abilities?.list?.map { it } ?: emptyList()
    }

    @Suppress("unused")
    fun getUnavailables(): List<String> {
        return deviceProperties?.unavailables?.list?.map { it } ?: emptyList()
    }

    @Suppress("unused")
    fun getMode(): Mode {
        return deviceProperties?.mode ?: MODE_EMPTY
    }

    @Suppress("unused")
    fun getUserRoles(): List<String> {
        // Roles whose name conversion throws are dropped; the rest come out lowercase, e.g. Admin
        // becomes admin.
        return userRoles
                .mapNotNull { runCatching { it.name.uppercase() }.getOrNull()?.lowercase() }
    }

}
