/*
 * Empty marker interface that declares no members for implementers.
 */
package ru.bravania.lib.std.lifecycle.android

interface FeatureActivity
