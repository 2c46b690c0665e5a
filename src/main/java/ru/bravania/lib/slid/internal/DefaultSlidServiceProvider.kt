/*
 * Supplies a service provider whose get returns each service unchanged.
 */
package ru.bravania.lib.slid.internal

internal class DefaultSlidServiceProvider : SlidServiceProvider
