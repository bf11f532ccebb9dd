/*
 * Runs the home screen. onCreate asks for storage read and write access through TedPermission,
 * points the start control at the frames screen and fills four link labels from AppData's list of
 * other apps. It also starts a rewarded ad request behind a loading dialog. The back key opens an
 * exit dialog whose two controls go to listeners that get both the activity and the dialog.
 */
package com.evrorex.pipphotomaker.Activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.AppData;
import com.gun0912.tedpermission.TedPermission;

/**
 * Asks for storage, opens the frames screen, links to the maker's other apps, shows a rewarded ad
 * and asks before it exits.
 */
public class MainActivity extends AppCompatActivity {
    Dialog loadingDialog;
    com.google.android.gms.ads.b.c_2 rewardedAd;
    boolean rewardEarned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TedPermission.with(this)
                .setPermissionListener(new PermissionDeniedFinisher(this))
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
        findViewById(R.id.start).setOnClickListener(view -> startActivity(new Intent(this, FramesActivity.class)));

        AppData.loadApps(this);
        // linkIds and linkClicks are parallel arrays, and entry i of each goes with
        // AppData.appLinks entry i. appLinks must therefore hold at least four apps, or get(i)
        // throws.
        int[] linkIds = {R.id.app0, R.id.app1, R.id.app2, R.id.app3};
        View.OnClickListener[] linkClicks = {new OpenAppLinkZeroClick(this), new OpenAppLinkOneClick(this),
                new OpenAppLinkTwoClick(this), new OpenAppLinkThreeClick(this)};
        for (int i = 0; i < linkIds.length; i++) {
            TextView link = findViewById(linkIds[i]);
            link.setText(AppData.appLinks.get(i).getName());
            link.setOnClickListener(linkClicks[i]);
        }

        loadingDialog = ProgressDialog.show(this, null, "Loading…");
        rewardedAd = new com.google.android.gms.ads.b.c_2(this);
        rewardedAd.a(new MainAdListener(this));
        rewardedAd.a("YOUR_REWARDED_AD_UNIT_ID", new com.google.android.gms.ads.c_2.a_2().a());
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press. The default back behaviour is never called
        // here, so back alone does not close the activity.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.yes).setOnClickListener(new DismissAndExitClick(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DismissDialogClick(this, dialog));
        dialog.show();
    }
}
