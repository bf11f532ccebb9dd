/*
 * Immutable pair of a display name and a link URL, set once in the constructor and only read
 * afterwards.
 */
package com.evrorex.pipphotomaker.model;

/**
 * One of the maker's other apps: its name and its store link.
 */
public class AppLink {
    private final String name;
    private final String url;

    public AppLink(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
