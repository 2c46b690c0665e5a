package ru.bravania.app.feature.alarmsettings
