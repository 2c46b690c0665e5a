package ru.bravania.app.access
