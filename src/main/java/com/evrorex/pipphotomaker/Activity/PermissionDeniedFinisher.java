/*
 * Permission callback for MainActivity: a grant needs no action, while any denial finishes the
 * activity, so the screen does not go on without the requested permissions.
 */
package com.evrorex.pipphotomaker.Activity;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

class PermissionDeniedFinisher implements PermissionListener {
    final MainActivity activity;

    PermissionDeniedFinisher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        activity.finish();
    }
}
