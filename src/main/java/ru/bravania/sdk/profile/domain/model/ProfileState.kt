/*
 * Sealed root for profile states, such as the loading and loaded ones.
 */
package ru.bravania.sdk.profile.domain.model

sealed class ProfileState
