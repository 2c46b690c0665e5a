/*
 * Parcelable link result holding the link, its expiration date text and a description, all as
 * strings.
 */
package ru.bravania.app.feature.sharing.trunk.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrunkLinkCommon(
    val link: String,
    val expirationLinkDate: String,
    val description: String
) : TrunkLink(), Parcelable
