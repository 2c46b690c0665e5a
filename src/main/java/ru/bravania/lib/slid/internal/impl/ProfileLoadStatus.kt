/*
 * Sealed state of a per-user profile request, each variant holding a Single.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slid.model.user.UserResponse

sealed class ProfileLoadStatus {

    abstract val profile: Single<UserResponse>
}
