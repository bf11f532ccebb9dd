/*
 * Immutable name and package pair. Neither field is checked, so a null package is stored and
 * returned as given.
 */
package com.evrorex.pipphotomaker.model;

/**
 * An app that takes shared images; the system chooser's entry has no package.
 */
public class ShareApp {
    private final String name;
    private final String packageName;

    public ShareApp(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
