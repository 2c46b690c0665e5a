/*
 * Empty marker type that declares no members for implementers to supply.
 */
package ru.bravania.lib.wearengine.receiver

interface WearProxy
