/*
 * Maps network-layer sharing responses and errors into the sharing domain model. A
 * ShareDeviceResponse becomes a SharedDevice: a null share info or a null roles list fails with
 * IllegalStateException, and roles whose names match no Role are dropped. An installer list
 * response becomes InstallerListDefined, or InstallerListUndefined when no entry carries a user
 * id. Network exceptions are translated into sharing exceptions; unexpected HTTP codes are
 * reported and logged, then passed on unchanged.
 */
package ru.bravania.sdk.sharing.data

import java.util.concurrent.TimeUnit

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.exception.SlnetCodeException
import ru.bravania.lib.slnet.exception.SlnetNoConfirmedEmailException
import ru.bravania.lib.slnet.model.share.ShareDeviceResponse
import ru.bravania.lib.slnet.model.user.GetInstallerListResponse
import ru.bravania.lib.slnet.model.user.InstallerResponse
import ru.bravania.sdk.sharing.domain.model.InstallerInfo
import ru.bravania.sdk.sharing.domain.model.InstallerList
import ru.bravania.sdk.sharing.domain.model.InstallerListDefined
import ru.bravania.sdk.sharing.domain.model.InstallerListUndefined
import ru.bravania.sdk.sharing.domain.model.Role
import ru.bravania.sdk.sharing.domain.model.SharedDevice
import ru.bravania.sdk.sharing.domain.model.SharedInfo
import ru.bravania.sdk.sharing.domain.model.SharedRole
import ru.bravania.sdk.sharing.exception.DeviceAlreadySharedException
import ru.bravania.sdk.sharing.exception.NoConfirmedEmailException
import ru.bravania.sdk.user.data.UnexpectedErrorType

private const val TAG = "SharingRepository"
private const val EMPTY = ""
private const val CODE_400 = 400

/**
 * Conversion truncates toward zero, so 90_500 ms gives 90 seconds.
 */
internal fun Long.millisToSeconds() = TimeUnit.MILLISECONDS.toSeconds(this)

private fun ShareDeviceResponse.mapToDomain(): SharedDevice = SharedDevice(
    sharedInfo = shareInfo?.map { sharingInfo ->
        SharedInfo(
            // Roles unknown to the domain model are skipped
            roles = sharingInfo.roles?.map {
                SharedRole(
                    role = mapRoleToDomain(it.role) ?: return@map null,
                    expiration = it.expiration ?: 0L
                )
            }?.filterNotNull()
                ?: error("Roles are null"),
            user = sharingInfo.userId ?: EMPTY,
            userDescription = sharingInfo.userDescription ?: EMPTY,
        )
    } ?: error("ShareInfo is null")
)

/**
 * Matching is by exact roleName, so "manage" gives CONTROL, while null or any unlisted name gives
 * null.
 */
private fun mapRoleToDomain(role: String?): Role? =
    Role.values().find { it.roleName == role }

internal fun Throwable.mapSharingError(): Throwable = when (this) {
    is SlnetNoConfirmedEmailException -> NoConfirmedEmailException(message)
    is SlnetCodeException -> when (code) {
        // Every 400 response is read as the device already being shared, whatever the message
        // says.
        CODE_400 -> DeviceAlreadySharedException(message)
        else -> {
            // Only non-400 codes reach here; other exception types fall through to the outer else
            // without being reported.
            val errorToReport = UnexpectedErrorType("[mapSharingError] unexpected error: $this", this)
            SLog.report(errorToReport)
            SLog.e(TAG, "[mapSharingError] unexpected error: %s", this)
            this
        }
    }
    else -> this
}

/**
 * orEmpty turns null data into an empty list, so null data, an empty list, or entries that all
 * lack a userId yield InstallerListUndefined.
 */
private fun GetInstallerListResponse.mapToDomain(): InstallerList = data
    .orEmpty()
    .mapNotNull { it.mapToDomain() }
    .let { if (it.isEmpty()) InstallerListUndefined else InstallerListDefined(it) }

/**
 * A missing userId makes this return null, and the caller's mapNotNull then drops the entry;
 * missing name fields become empty strings.
 */
private fun InstallerResponse.mapToDomain(): InstallerInfo? = InstallerInfo(
    userId = userId ?: return null,
    companyName = companyName.orEmpty(),
    firstName = firstName.orEmpty(),
    middleName = middleName.orEmpty(),
    secondName = secondName.orEmpty()
)
