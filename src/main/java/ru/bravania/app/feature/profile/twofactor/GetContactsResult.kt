/*
 * Holds a list of contact phones, a phone number string, and flags saying whether a confirmed
 * phone and a secure phone exist.
 */
package ru.bravania.app.feature.profile.twofactor

import ru.bravania.sdk.profile.domain.model.ContactPhone

internal data class GetContactsResult(val hasConfirmedPhone: Boolean,
                                      val hasSecurePhone: Boolean,
                                      val phones: List<ContactPhone>,
                                      val phoneNumber: String)
