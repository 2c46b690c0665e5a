/*
 * Marks an in-flight request whose cached Single still awaits the response.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slid.model.user.UserResponse

data class ProfileLoading(override val profile: Single<UserResponse>) : ProfileLoadStatus()
