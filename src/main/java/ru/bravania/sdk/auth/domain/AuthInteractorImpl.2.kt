package ru.bravania.sdk.auth.domain

import ru.bravania.sdk.auth.domain.model.Authenticated
import ru.bravania.sdk.auth.domain.model.Authentication
import ru.bravania.sdk.auth.domain.model.SourceRemoteImpl
import ru.bravania.sdk.auth.domain.model.SourceRemoteValidated

private const val TAG = "AuthInteractor"

/**
 * Only an Authenticated whose source is SourceRemoteImpl is rewritten, keeping slidHasEmail;
 * anything else is returned unchanged.
 */
private fun Authentication.copy(weakPassword: Boolean): Authentication = when(this) {
    is Authenticated -> when(source) {
        is SourceRemoteImpl -> copy(source = SourceRemoteValidated(weakPassword, slidHasEmail))
        else -> this
    }
    else -> this
}
