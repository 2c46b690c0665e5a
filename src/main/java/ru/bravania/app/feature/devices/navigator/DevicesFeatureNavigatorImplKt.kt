package ru.bravania.app.feature.devices.navigator
