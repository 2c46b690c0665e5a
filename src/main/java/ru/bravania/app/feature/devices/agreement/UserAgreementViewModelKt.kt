package ru.bravania.app.feature.devices.agreement
