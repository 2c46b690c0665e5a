/*
 * Marks a finished request whose Single replays a response already received.
 */
package ru.bravania.lib.slid.internal.impl

import io.reactivex.Single
import ru.bravania.lib.slid.model.user.UserResponse

data class ProfileLoaded(override val profile: Single<UserResponse>) : ProfileLoadStatus()
