/*
 * The sealed root of the icon and vehicle resource branches, which allows exhaustive when-matching
 * across them.
 */
package ru.bravania.app.device

sealed class ItemResources
