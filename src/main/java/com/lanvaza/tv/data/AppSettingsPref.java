/*
 * Holds one shared settings object with two boolean preferences: askOnStartup, default true, and
 * the launch-on-boot flag, default false. The static block builds the property references and
 * creates INSTANCE. It then gives each delegate its property and registers the delegate in
 * propertyMap under the property name. Callers read and write through the public delegate fields,
 * passing INSTANCE and the matching properties entry.
 */
package com.lanvaza.tv.data;

import delegates.BooleanPref;

import prefs.PreferenceModel;

import reflect.Property;

import refs.CallableRef;
import refs.MutablePropertyRef;

import support.Util;

public final class AppSettingsPref extends PreferenceModel {

    public static final AppSettingsPref INSTANCE;

    /**
     * Index 0 belongs to askOnStartup and index 1 to isLaunchOnBoot$delegate; callers pick the
     * entry by index.
     */
    public static final Property[] properties;
    public static final BooleanPref askOnStartup$delegate;
    public static final BooleanPref isLaunchOnBoot$delegate;

    // Initialize properties in a static block
    static {
        // Define the property array
        properties = new Property[] {
                new MutablePropertyRef("askOnStartup", "getAskOnStartup()Z"),
                new MutablePropertyRef("isLaunchOnBootEnabled", "isLaunchOnBootEnabled()Z")
        };

        INSTANCE = new AppSettingsPref();

        // Initialize the askOnStartup delegate
        BooleanPref askOnStartupDelegate = PreferenceModel.booleanPref(INSTANCE, true);
        Property prop0 = properties[0];
        Util.checkNotNullParameter(prop0, "property");
        askOnStartupDelegate.property = prop0;
        INSTANCE.propertyMap.put(((CallableRef) prop0).name, askOnStartupDelegate);
        askOnStartup$delegate = askOnStartupDelegate;

        // Initialize the isLaunchOnBoot delegate
        BooleanPref isLaunchOnBootDelegate = PreferenceModel.booleanPref(INSTANCE, false);
        Property prop1 = properties[1];
        Util.checkNotNullParameter(prop1, "property");
        // Without an explicit key, the delegate uses this property's name, isLaunchOnBootEnabled,
        // as its key; reading it before this assignment throws UninitializedPropertyException.
        isLaunchOnBootDelegate.property = prop1;
        INSTANCE.propertyMap.put(((CallableRef) prop1).name, isLaunchOnBootDelegate);
        isLaunchOnBoot$delegate = isLaunchOnBootDelegate;
    }

    // Singleton pattern
    private AppSettingsPref() {
        // Private constructor to prevent instantiation from outside
    }
}
