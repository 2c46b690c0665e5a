package ru.bravania.app.feature.xmlsettings;

//DataBinding artifacts
public class DataBindingInfo {
}
