/*
 * Parcelable record of one session, where device, app and IP may be null, but the id, creation
 * date and current flag are always set.
 */
package ru.bravania.app.feature.profile.sessions.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemActiveSessionImpl(
  val id: Int,
  val deviceName: String?,
  val appName: String?,
  val ip: String?,
  val createdDate: String,
  val current: Boolean
) : ItemActiveSession(), Parcelable
