package ru.bravania.app.feature.appsettings
