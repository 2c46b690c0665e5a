package ru.bravania.sdk.wizard.domain

private const val TAG = "WizardInteractor"
private const val BEACON_TYPE_M13 = "M13"
private const val BEACON_TYPE_M15_M17 = "beacon"
/**
 * Ids 1 to 10 must stay distinct; a reused value would make two operations indistinguishable.
 */
private const val ID_ADD_SIGMOD = 1
private const val ID_ADD_TRACKER = 2
private const val ID_ADD_BEACON = 3
private const val ID_PIN = 4
private const val ID_IMEI = 5
private const val ID_TRANSFER_DEVICE = 6
private const val ID_MOVE_DEVICE_WITHOUT_GSM = 7
private const val ID_ADD_DEVICE_BY_CODE = 8
private const val ID_ADD_HERE = 9
private const val ID_ADD_VISION = 10
