package ru.bravania.app.feature.parkingpay.paymenthistory.adapter
