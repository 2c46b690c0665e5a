/*
 * Declares SlnetStateMapper as an empty internal class with no members.
 */
package ru.bravania.sdk.device.data.mapper

internal class SlnetStateMapper
