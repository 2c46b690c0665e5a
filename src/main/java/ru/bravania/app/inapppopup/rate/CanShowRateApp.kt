/*
 * Registers the rate-app prompt as a high-priority in-app popup. Whether it may show is left to
 * the given RateAppAvailabilityManager. When the popup system asks the view provider to show, it
 * opens RateAppDialog with a fragment manager taken from the supplied credentials.
 */
package ru.bravania.app.inapppopup.rate

import androidx.fragment.app.DialogFragment
import ru.bravania.app.inapppopup.InAppPopup
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.FragmentProvided
import ru.bravania.app.inapppopup.model.InAppPopupDescriptor
import ru.bravania.app.inapppopup.model.Priority
import ru.bravania.app.inapppopup.model.RateAppAdditionalCredentials
import ru.bravania.lib.log.SLog

private const val TAG = "CanShowRateApp"

class CanShowRateApp(
        rateAppAvailabilityManager: RateAppAvailabilityManager
) : InAppPopup {

    /**
     * Keeps the last opened dialog so that a repeated show can dismiss it first, leaving at most
     * one copy from this popup.
     */
    private var dialog: DialogFragment? = null

    override val descriptor: InAppPopupDescriptor = InAppPopupDescriptor(
        availabilityManager = rateAppAvailabilityManager,
        viewProvider = object : FragmentProvided {

            override fun showIfNecessary(credentials: Array<AdditionalCredentials>) {
                SLog.v(TAG, "[showIfNecessary] show rate app")
                dialog?.dismiss()
                // The fragment manager comes from the first RateAppAdditionalCredentials entry.
                // With no such entry, or a null launch source, open receives null.
                dialog = RateAppDialog.open(credentials
                        .filterIsInstance<RateAppAdditionalCredentials>()
                        .firstOrNull()
                        ?.fragmentLaunchSource
                        ?.fm
                )
            }
        },
        priority = Priority.HIGH
    )

}
