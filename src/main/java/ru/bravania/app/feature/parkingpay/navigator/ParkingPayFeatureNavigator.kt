/*
 * Declares the navigation calls that the parking-pay screens use to move between each other and to
 * leave the feature.
 */
package ru.bravania.app.feature.parkingpay.navigator

import ru.bravania.app.feature.parkingpay.activesessiondetails.model.ActiveSessionDetailsData
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemPaymentDTO

interface ParkingPayFeatureNavigator {
    fun navigateToParkingPayInfo(item: ItemPaymentDTO)
    fun navigateToParkingPayHasDebt(item: ItemPaymentDTO)
    fun navigateToPaymentHistory()
    fun navigateToPaymentConfirmation(item: ItemPaymentDTO)
    fun navigateToSettings()
    fun navigateToPaymentMethods()
    fun navigateToPaymentStatus()
    fun navigateToActiveSessionDetails(data: ActiveSessionDetailsData)
    /**
     * The session id and the sessionJustFinished flag are both passed on to the session info
     * screen.
     */
    fun navigateToSessionInfo(sessionId: Long, sessionJustFinished: Boolean)
    fun navigateToDeviceInfo(deviceId: Long)
    fun navigateToMainScreen()
    /**
     * The implementation pops the back stack and finishes the running feature when nothing could
     * be popped.
     */
    fun navigateUp(): Unit
}
