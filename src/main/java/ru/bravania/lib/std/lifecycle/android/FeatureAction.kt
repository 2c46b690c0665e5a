/*
 * Sealed base type shared by the activity and NavController action wrappers.
 */
package ru.bravania.lib.std.lifecycle.android

internal sealed class FeatureAction
