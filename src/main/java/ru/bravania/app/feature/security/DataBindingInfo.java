package ru.bravania.app.feature.security;

//DataBinding artifacts
public class DataBindingInfo {
}
