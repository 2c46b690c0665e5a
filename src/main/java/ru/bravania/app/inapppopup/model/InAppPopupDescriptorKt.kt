/*
 * Maps each known availability manager subtype to the popup type it needs, so a screen listing its
 * allowed popup types can filter managers.
 */
@file:JvmName("InAppPopupDescriptorKt")

package ru.bravania.app.inapppopup.model

import ru.bravania.app.inapppopup.advice.AdviceAvailabilityManager
import ru.bravania.app.inapppopup.appupdate.AppUpdateAvailabilityManager
import ru.bravania.app.inapppopup.appupdate.UpdateReadyToInstallAvailabilityManager
import ru.bravania.app.inapppopup.rate.RateAppAvailabilityManager
import ru.bravania.app.inapppopup.spotlight.SpotlightAvailabilityManager

/**
 * True only when the popup type tied to this manager's class is in popupTypes, so an empty array
 * yields false for every known manager.
 */
fun AvailabilityManager.isAllowedToShowOnScreen(popupTypes: Array<PopupType>): Boolean {
    return when(this) {
        is AppUpdateAvailabilityManager, is UpdateReadyToInstallAvailabilityManager -> {
            popupTypes.contains(PopupType.APP_UPDATE)
        }

        is RateAppAvailabilityManager -> {
            popupTypes.contains(PopupType.RATE_APP)
        }

        is SpotlightAvailabilityManager -> {
            popupTypes.contains(PopupType.SPOTLIGHT)
        }

        is AdviceAvailabilityManager -> {
            popupTypes.contains(PopupType.ADVICE)
        }

        else -> {
            // Any other manager subtype throws IllegalStateException rather than returning false,
            // so each new manager class needs a branch here.
            error("[AvailabilityManager.isAllowedToShowOnScreen] invalid AvailabilityManager: $this")
        }
    }
}
