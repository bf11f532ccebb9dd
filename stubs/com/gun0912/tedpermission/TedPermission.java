// Stand-in for the permission helper's builder: permissions already granted are reported at once,
// the others are asked of the system from TedPermissionActivity.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {
    private final Context context;
    private PermissionListener listener;
    private String[] permissions;

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * A missing listener or permission list fails here with a NullPointerException; the real
     * helper rejects both before asking.
     */
    public void check() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        TedPermissionActivity.listener = listener;
        context.startActivity(new Intent(context, TedPermissionActivity.class)
                .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0])));
    }
}
