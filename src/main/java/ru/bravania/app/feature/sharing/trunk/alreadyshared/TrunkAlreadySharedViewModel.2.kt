package ru.bravania.app.feature.sharing.trunk.alreadyshared

/**
 * File-private: code outside this file cannot refer to these constants.
 */
private const val ID_INVALIDATE: Int = 1

private const val TAG: String = "TrunkAlreadySharedViewModel"
