package ru.bravania.app.inapppopup.rate
