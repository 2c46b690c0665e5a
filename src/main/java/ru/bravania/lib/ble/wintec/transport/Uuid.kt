package ru.bravania.lib.ble.wintec.transport
