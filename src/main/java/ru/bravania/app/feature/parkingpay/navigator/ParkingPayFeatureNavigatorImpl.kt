/*
 * Moves between the parking-pay screens by reading the nav controller's current destination and
 * choosing the generated direction that starts from that screen, so each target opens only from
 * the origins listed in its when. Arguments such as the payment item, the session data or the
 * session id are passed into those directions. A request made from any other destination,
 * including a null current destination, causes no navigation and is only reported through SLog as
 * a ParkingPayFeatureNavException. Device info and the main screen go through the running
 * feature's featureNavigator instead of the nav graph, and navigateUp finishes the running feature
 * when the back stack cannot be popped.
 */
package ru.bravania.app.feature.parkingpay.navigator

import android.content.Context
import ru.bravania.app.feature.BaseFeatureNavigator
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.activesessiondetails.ActiveSessionDetailsFragmentDirections
import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO
import ru.bravania.app.feature.parkingpay.debt.ParkingPayHasDebtFragmentDirections
import ru.bravania.app.feature.parkingpay.info.ParkingPayInfoFragmentDirections
import ru.bravania.app.feature.parkingpay.map.ParkingPayMapFragmentDirections
import ru.bravania.app.feature.parkingpay.paymenthistory.ParkingPayPaymentHistoryFragmentDirections
import ru.bravania.app.feature.parkingpay.paymentstatus.PaymentStatusFragmentDirections
import ru.bravania.app.feature.parkingpay.settings.ParkingPaySettingsFragmentDirections
import ru.bravania.lib.log.SLog

/**
 * Takes a Context and a tag string that are handed to BaseFeatureNavigator; the helpers
 * withNavController, withRunningFeature and navigateIfExists called below come from that base
 * class.
 */
internal class ParkingPayFeatureNavigatorImpl(
    context: Context,
): BaseFeatureNavigator(context, "ParkingPayFeatureNavigator"),
    ParkingPayFeatureNavigator {

    /**
     * The info screen opens only from the map screen, and the payment item travels as the
     * direction's argument.
     */
    override fun navigateToParkingPayInfo(item: ItemPaymentDTO) {
        withNavController { navController ->
            when (navController.currentDestination?.id) {
                R.id.parkingPayMapFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayMapFragmentDirections.actionParkingPayMapFragmentToParkingPayInfoFragment(
                            item
                        )
                    )
                }
                else -> {
                    // Nothing is thrown here: the mismatch is wrapped in an exception object and
                    // reported, and no navigation call is made.
                    report(SLog, "[ParkingPayFeatureNavigator.navigateToParkingPayInfo] unexpected currentDestination: ${navController.currentDestination}")
                }
            }
        }
    }

    /**
     * This screen opens from the map screen or the info screen; each origin needs its own call,
     * because a generated Directions class only holds the actions that leave its own fragment.
     */
    override fun navigateToParkingPayHasDebt(item: ItemPaymentDTO) {
        withNavController { navController ->
            when (navController.currentDestination?.id) {
                R.id.parkingPayMapFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayMapFragmentDirections.actionParkingPayMapFragmentToParkingPayHasDebtFragment(
                            item
                        )
                    )
                }
                R.id.parkingPayInfoFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayInfoFragmentDirections.actionParkingPayInfoFragmentToParkingPayHasDebtFragment(
                            item
                        )
                    )
                }
                else -> {
                    report(SLog, "[ParkingPayFeatureNavigator.navigateToParkingPayHasDebt] unexpected currentDestination: ${navController.currentDestination}")
                }
            }
        }
    }

    /**
     * Payment history opens from the map screen or the has-debt screen and takes no arguments.
     */
    override fun navigateToPaymentHistory() {
        withNavController { navController ->
            when (navController.currentDestination?.id) {
                R.id.parkingPayMapFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayMapFragmentDirections.actionParkingPayMapFragmentToParkingPayPaymentHistoryFragment()
                    )
                }
                R.id.parkingPayHasDebtFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayHasDebtFragmentDirections.actionParkingPayHasDebtFragmentToParkingPayPaymentHistoryFragment()
                    )
                }
                else -> {
                    report(SLog, "[ParkingPayFeatureNavigator.navigateToPaymentHistory] unexpected currentDestination: ${navController.currentDestination}")
                }
            }
        }
    }

    /**
     * Confirmation has three origins: info, has-debt and map. The order of the branches does not
     * matter, because each branch matches a different destination id.
     */
    override fun navigateToPaymentConfirmation(item: ItemPaymentDTO) {
        withNavController { navController ->
            when (navController.currentDestination?.id) {
                R.id.parkingPayInfoFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayInfoFragmentDirections.actionParkingPayInfoFragmentToParkingPayConfirmationFragment(
                            item
                        )
                    )
                }
                R.id.parkingPayHasDebtFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayHasDebtFragmentDirections.actionParkingPayHasDebtFragmentToParkingPayConfirmationFragment(
                            item
                        )
                    )
                }
                R.id.parkingPayMapFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayMapFragmentDirections.actionParkingPayMapFragmentToParkingPayConfirmationFragment(
                            item
                        )
                    )
                }
                else -> {
                    report(SLog, "[ParkingPayFeatureNavigator.navigateToPaymentConfirmation] unexpected currentDestination: ${navController.currentDestination}")
                }
            }
        }
    }

    /**
     * Settings open from the map screen or the has-debt screen and take no arguments.
     */
    override fun navigateToSettings() {
        withNavController { navController ->
            when (navController.currentDestination?.id) {
                R.id.parkingPayMapFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayMapFragmentDirections.actionParkingPayMapFragmentToParkingPaySettingsFragment()
                    )
                }
                R.id.parkingPayHasDebtFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayHasDebtFragmentDirections.actionParkingPayHasDebtFragmentToParkingPaySettingsFragment()
                    )
                }
                else -> {
                    report(SLog, "[ParkingPayFeatureNavigator.navigateToSettings] unexpected currentDestination: ${navController.currentDestination}")
                }
            }
        }
    }

    /**
     * Payment methods have the most origins: settings, has-debt, payment status and active session
     * details. A new origin screen needs both an action in the nav graph and a branch here;
     * otherwise the call only reports.
     */
    override fun navigateToPaymentMethods() {
        withNavController { navController ->
            when (navController.currentDestination?.id) {
                R.id.parkingPaySettingsFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPaySettingsFragmentDirections.actionParkingPaySettingsFragmentToParkingPayPaymentMethodsFragment()
                    )
                }
                R.id.parkingPayHasDebtFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayHasDebtFragmentDirections.actionParkingPayHasDebtFragmentToParkingPayPaymentMethodsFragment()
                    )
                }
                R.id.paymentStatusFragment -> {
                    navigateIfExists(
                        navController,
                        PaymentStatusFragmentDirections.actionPaymentStatusFragmentToParkingPayPaymentMethodsFragment()
                    )
                }
                R.id.activeSessionDetailsFragment -> {
                    navigateIfExists(
                        navController,
                        ActiveSessionDetailsFragmentDirections.actionActiveSessionDetailsFragmentToParkingPayPaymentMethodsFragment()
                    )
                }
                else -> {
                    report(SLog, "[ParkingPayFeatureNavigator.navigateToPaymentMethods] unexpected currentDestination: ${navController.currentDestination}")
                }
            }
        }
    }

    /**
     * Payment status opens only from the map screen and takes no arguments.
     */
    override fun navigateToPaymentStatus() {
        withNavController { navController ->
            when (navController.currentDestination?.id) {
                R.id.parkingPayMapFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayMapFragmentDirections.actionParkingPayMapFragmentToPaymentStatusFragment()
                    )
                }
                else -> {
                    report(SLog, "[ParkingPayFeatureNavigator.navigateToPaymentStatus] unexpected currentDestination: ${navController.currentDestination}")
                }
            }
        }
    }

    /**
     * Active session details open only from the map screen, and the data object is passed
     * unchanged as the direction's argument.
     */
    override fun navigateToActiveSessionDetails(data: ActiveSessionDetailsData) {
        withNavController { navController ->
            when (navController.currentDestination?.id) {
                R.id.parkingPayMapFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayMapFragmentDirections.actionParkingPayMapFragmentToActiveSessionDetailsFragment(
                            data
                        )
                    )
                }
                else -> {
                    report(SLog, "[ParkingPayFeatureNavigator.navigateToActiveSessionDetails] unexpected currentDestination: ${navController.currentDestination}")
                }
            }
        }
    }

    /**
     * Both values are forwarded unchanged, from the map screen or from payment history. For
     * example, navigateToSessionInfo(42, true) called on the history screen uses the history
     * fragment's action with 42 and true.
     */
    override fun navigateToSessionInfo(sessionId: Long, sessionJustFinished: Boolean) {
        withNavController { navController ->
            when (navController.currentDestination?.id) {
                R.id.parkingPayMapFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayMapFragmentDirections.actionParkingPayMapFragmentToParkingPaySessionInfoFragment(
                            sessionId,
                            sessionJustFinished
                        )
                    )
                }
                R.id.parkingPayPaymentHistoryFragment -> {
                    navigateIfExists(
                        navController,
                        ParkingPayPaymentHistoryFragmentDirections.actionParkingPayPaymentHistoryFragmentToParkingPaySessionInfoFragment(
                            sessionId,
                            sessionJustFinished
                        )
                    )
                }
                else -> {
                    report(SLog, "[ParkingPayFeatureNavigator.navigateToSessionInfo] unexpected currentDestination: ${navController.currentDestination}")
                }
            }
        }
    }

    /**
     * Leaves the nav graph: the request goes to the running feature's featureNavigator, and the
     * receiver of withRunningFeature is passed as the context.
     */
    override fun navigateToDeviceInfo(deviceId: Long) {
        withRunningFeature {
            featureNavigator.navigateToDeviceInfo(
                context = this,
                deviceId = deviceId,
            )
        }
    }

    /**
     * Hands off to featureNavigator.navigateToDevice with clearTop and popBackStackToMain both set
     * to true; no current-destination check is made here.
     */
    override fun navigateToMainScreen() {
        withRunningFeature {
            featureNavigator.navigateToDevice(
                context = this,
                clearTop = true,
                popBackStackToMain = true
            )
        }
    }

    /**
     * popBackStack returns false when nothing was popped. Only in that case is the running feature
     * finished, so going back past the feature's screens closes the feature instead of doing
     * nothing.
     */
    override fun navigateUp() {
        withNavController { navController ->
            if (navController.popBackStack().not()) {
                withRunningFeature {
                    finish()
                }
            }
        }
    }

}

// Logs a navigation request made from an unexpected destination.
private fun report(log: SLog, message: String) {
    // The message is wrapped in ParkingPayFeatureNavException so the report carries a throwable
    // whose stack trace is captured here; the exception is only passed to log.report and is never
    // thrown.
    log.report(ParkingPayFeatureNavException(message))
}
