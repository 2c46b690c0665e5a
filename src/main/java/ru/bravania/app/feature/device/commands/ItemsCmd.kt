package ru.bravania.app.feature.device.commands

/**
 * State-holder przetrzymujący dane do zaprezentowania w liście komend
 */
sealed class ItemsCmd
