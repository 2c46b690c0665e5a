/*
 * Converts sharing data between SDK domain models and screen items in both directions. An
 * access-time picker position becomes a SharingTime, roles map both ways, and shared-role lists
 * become items whose lifetime is unlimited or a formatted date. Each public SharedDevice mapper
 * passes a different role predicate to the private mapToView helper, which filters the device's
 * entries and builds one user item per kept entry.
 */
package ru.bravania.app.feature.sharing

import ru.bravania.app.sharing.parseExpirationTime
import ru.bravania.sdk.sharing.domain.model.Expiration
import ru.bravania.sdk.sharing.domain.model.Role
import ru.bravania.sdk.sharing.domain.model.SharedDevice
import ru.bravania.sdk.sharing.domain.model.SharedRole
import ru.bravania.sdk.sharing.domain.model.SharingTime
import ru.bravania.sdk.sharing.domain.model.SharingTimeLimited
import ru.bravania.sdk.sharing.domain.model.SharingTimeUnlimited

/**
 * Expiration value that marks a shared role as having no end time.
 */
private const val ZERO = 0L

object RolesMapper {

    /**
     * The position indexes Expiration.values(). With three constants, positions 0 to 2 give a
     * limited time and 3 or -1 give unlimited.
     */
    fun ItemAccessTimeInterval.mapToDomain(): SharingTime = when {
        position in Expiration.values().indices -> SharingTimeLimited(Expiration.values()[position])
        else -> SharingTimeUnlimited()
    }

    fun Role.mapToView(): ItemRole = when (this) {
        Role.USER -> ItemRole.USER
        // Both support roles collapse into one view role, so the view cannot tell them apart.
        Role.SUPPORT,
        Role.SUPPORT_ADVANCED,
        -> ItemRole.SUPPORT
        Role.CONTROL -> ItemRole.CONTROL
        Role.SETTINGS -> ItemRole.SETTINGS
        Role.NOTIFICATIONS -> ItemRole.NOTIFICATIONS
        Role.DRIVE_STYLE -> ItemRole.DRIVE_STYLE
        Role.EVENTS_LOG -> ItemRole.EVENTS_LOG
        Role.LOCATION -> ItemRole.LOCATION
        Role.FULL_ACCESS -> ItemRole.FULL_ACCESS
        Role.INSTALLER -> ItemRole.INSTALLER
    }

    fun ItemRole.mapToDomain(): Role = when (this) {
        ItemRole.USER -> Role.USER
        // The single support item always maps back to SUPPORT_ADVANCED, so Role.SUPPORT sent to
        // the view and back returns as SUPPORT_ADVANCED.
        ItemRole.SUPPORT -> Role.SUPPORT_ADVANCED
        ItemRole.CONTROL -> Role.CONTROL
        ItemRole.LOCATION -> Role.LOCATION
        ItemRole.EVENTS_LOG -> Role.EVENTS_LOG
        ItemRole.DRIVE_STYLE -> Role.DRIVE_STYLE
        ItemRole.NOTIFICATIONS -> Role.NOTIFICATIONS
        ItemRole.SETTINGS -> Role.SETTINGS
        ItemRole.FULL_ACCESS -> Role.FULL_ACCESS
        ItemRole.INSTALLER -> Role.INSTALLER
    }

    /**
     * An expiration of exactly 0 becomes Unlimited. Any other value is passed to
     * parseExpirationTime and wrapped as a Defined date string.
     */
    fun List<SharedRole>.mapToView(): List<ItemShareRole> {
        return map { sharedRole ->
            ItemShareRole(
                role = sharedRole.role.mapToView(),
                expiration = if (sharedRole.expiration == ZERO) SharedDeviceLifetime.Unlimited
                else SharedDeviceLifetime.Defined(sharedRole.expiration.parseExpirationTime()),
            )
        }
    }

    fun SharedDevice.mapToViewWithSupport(): List<ItemUserWithSharedDevice> {
        // An entry is kept if it holds either support role.
        return mapToView(this) { roles -> roles.contains(Role.SUPPORT_ADVANCED) || roles.contains(Role.SUPPORT) }
    }

    fun SharedDevice.mapToViewWithoutSupportOrInstaller(): List<ItemUserWithSharedDevice> {
        // Keeps entries that hold neither support role nor INSTALLER.
        return mapToView(this) { roles ->
            !roles.contains(Role.SUPPORT_ADVANCED) && !roles.contains(Role.SUPPORT) && !roles.contains(Role.INSTALLER)
        }
    }

    fun SharedDevice.mapToViewWithoutSupportAndUser(): List<ItemUserWithSharedDevice> {
        // Keeps entries that hold neither support role nor USER.
        return mapToView(this) { roles ->
            !roles.contains(Role.SUPPORT_ADVANCED) && !roles.contains(Role.SUPPORT) && !roles.contains(Role.USER)
        }
    }

    private fun mapToView(
        device: SharedDevice,
        filter: (List<Role>) -> Boolean,
    ): List<ItemUserWithSharedDevice> {
        // Entries with no roles are dropped before the predicate runs, so even the negated filters
        // never return role-less users. The predicate sees only the plain Role values, not their
        // expirations.
        return device.sharedInfo.filter {
            it.roles.isNotEmpty() && filter(it.roles.map(SharedRole::role))
        }.map { info ->
            ItemUserWithSharedDevice(
                roles = info.roles.mapToView(),
                user = info.user,
                name = info.userDescription,
            )
        }
    }
}
