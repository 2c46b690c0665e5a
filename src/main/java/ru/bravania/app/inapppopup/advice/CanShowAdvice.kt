/*
 * Registers the advice popup with the in-app popup system. The given manager decides whether it is
 * available, its priority is VERY_LOW, and showing it is passed to AdviceFragment together with
 * the launch source found in the credentials.
 */
package ru.bravania.app.inapppopup.advice

import ru.bravania.app.inapppopup.InAppPopup
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.AdviceAdditionalCredentials
import ru.bravania.app.inapppopup.model.FragmentProvided
import ru.bravania.app.inapppopup.model.InAppPopupDescriptor
import ru.bravania.app.inapppopup.model.Priority
import ru.bravania.lib.log.SLog

private const val TAG = "CanShowAdvice"
internal class CanShowAdvice(
    adviceAvailabilityManager: AdviceAvailabilityManager
) : InAppPopup {
    override val descriptor = InAppPopupDescriptor(
        availabilityManager = adviceAvailabilityManager,
        viewProvider = object : FragmentProvided {
            override fun showIfNecessary(credentials: Array<AdditionalCredentials>) {
                SLog.v(TAG, "[showIfNecessary] show advice")
                // Only the first AdviceAdditionalCredentials counts. If none is passed, or its
                // launch source is null, nothing is shown.
                credentials.filterIsInstance<AdviceAdditionalCredentials>().firstOrNull()?.fragmentLaunchSource?.let {
                    AdviceFragment.showIfNecessary(launchSource = it)
                }
            }
        },
        priority = Priority.VERY_LOW
    )
}
