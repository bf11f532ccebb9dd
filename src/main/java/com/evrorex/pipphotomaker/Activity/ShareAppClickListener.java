/*
 * Click handler for one share-list entry: it builds an ACTION_SEND intent that carries the saved
 * image as a FileProvider content URI along with promotional text and a store link, then starts a
 * chooser titled with the entry's name.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.View;

import com.evrorex.pipphotomaker.Utility.AppData;

import java.io.File;

class ShareAppClickListener implements View.OnClickListener {
    final int position;
    final ShareActivity.ShareAdapter adapter;

    ShareAppClickListener(ShareActivity.ShareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The last entry opens the system chooser without a target package
        if (position == adapter.shareApps.size() - 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // The authority is the package name plus ".provider" and must match the provider
            // declared in the manifest, or getUriForFile fails.
            Uri uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", new File(AppData.savedImagePath));
            intent.putExtra(Intent.EXTRA_TEXT, "Lets try : PIP Photo Maker \n" + Html.fromHtml("https://play.google.com/store/apps/details?id=com.evrorex.pipphotomaker"));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            adapter.activity.startActivity(Intent.createChooser(intent, "share image using " + adapter.shareApps.get(position).getName()));
            return;
        }
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        Uri uri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", new File(AppData.savedImagePath));
        intent.putExtra(Intent.EXTRA_TEXT, "Lets try : PIP Photo Maker \n" + Html.fromHtml("https://play.google.com/store/apps/details?id=com.evrorex.pipphotomaker"));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Pinning the intent to the entry's package limits the chooser to that app; for example,
        // with five entries, positions 0 to 3 take this path and position 4 takes the branch
        // above.
        intent.setPackage(adapter.shareApps.get(position).getPackageName());
        adapter.activity.startActivity(Intent.createChooser(intent, "share image using " + adapter.shareApps.get(position).getName()));
    }
}
