/*
 * Handles the choice made in ShareActivity's delete dialog: choice 0 deletes the saved image and
 * leaves the screen, choice 1 only closes the dialog, and any other value does nothing.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.DialogInterface;
import android.net.Uri;

import com.evrorex.pipphotomaker.Utility.AppData;

import java.io.File;

class DeleteImageDialogListener implements DialogInterface.OnClickListener {
    final ShareActivity activity;

    DeleteImageDialogListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            File file = new File(AppData.savedImagePath);
            // The gallery is refreshed only when the file was really removed.
            if (file.delete()) {
                AppData.refreshGallery(activity, Uri.parse("file://" + file.toString()));
            }
            dialogInterface.dismiss();
            activity.onBackPressed();
        } else if (which == 1) {
            dialogInterface.dismiss();
        }
    }
}
