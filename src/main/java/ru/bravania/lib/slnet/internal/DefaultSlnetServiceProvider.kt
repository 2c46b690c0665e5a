/*
 * Provider that keeps both interface defaults, so every service is returned unchanged.
 */
package ru.bravania.lib.slnet.internal

internal class DefaultSlnetServiceProvider : SlnetServiceProvider
