package ru.bravania.app.feature.profile.twofactor

import ru.bravania.sdk.profile.domain.model.Contact
import ru.bravania.sdk.profile.domain.model.ContactPhone

private const val EMPTY = ""
private const val ID_CONFIRM_SMS = 4
private const val ID_DISABLE_AUTH = 2
private const val ID_ENABLE_TWO_FACTOR_AUTH = 3
private const val ID_GET_DEVICES = 5
private const val ID_OBSERVE_CONTACTS = 1
private const val INDEX_FIRST = 0
private const val PHONE_PATTERN = "+%s"
private const val TAG = "TwoFactorViewModel"

/**
 * Returns the first confirmed phone, or null when there is none; other contact types are skipped.
 */
private fun List<Contact>.findPhoneConfirmed(): Contact? =
	firstOrNull { it is ContactPhone && it.confirmed }

/**
 * Checks only secure, so the phone returned need not be confirmed.
 */
private fun List<Contact>.findPhoneSecure(): Contact? =
	firstOrNull { it is ContactPhone && it.secure }

/**
 * Keeps every confirmed phone in list order; may be empty.
 */
private fun List<Contact>.filterPhonesConfirmed(): List<ContactPhone> =
	this.filterIsInstance<ContactPhone>().filter { it.confirmed }
