/*
 * Fills the PortraitActivity views: it shows the photo, scales and shows the blurred copy, masks
 * it with the current frame's shape, and attaches a MaskTouchListener to the matrix layout.
 */
package com.evrorex.pipphotomaker.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.evrorex.pipphotomaker.Utility.AppData;
import com.evrorex.pipphotomaker.Utility.MaskTouchListener;

class PortraitSetupRunnable implements Runnable {
    final PortraitActivity activity;

    PortraitSetupRunnable(PortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("mask Position", "mask Position:" + AppData.framePosition);
        activity.middleImage.setImageBitmap(activity.photoBitmap);
        // The result is a square five sixths of the screen width, using integer division: for
        // example, 1080 px gives 1080 - 180 = 900, so the bitmap is 900 x 900.
        activity.blurredBitmap = Bitmap.createScaledBitmap(activity.blurredBitmap, PortraitActivity.screenWidth - (PortraitActivity.screenWidth / 6), PortraitActivity.screenWidth - (PortraitActivity.screenWidth / 6), true);
        activity.blurredImage.setImageBitmap(activity.blurredBitmap);
        activity.cachedBitmap = BitmapFactory.decodeResource(activity.getResources(), AppData.frameMasks[AppData.framePosition]);
        // decodeResource returns null when the mask cannot be decoded; in that case only a short
        // toast appears and the top image stays unchanged.
        if (activity.cachedBitmap != null) {
            activity.topImage.setImageBitmap(activity.applyMask(activity.cachedBitmap, activity.blurredBitmap));
        } else {
            Toast.makeText(activity.getApplicationContext(), "Null", Toast.LENGTH_SHORT).show();
        }
        activity.matrixLayout.setOnTouchListener(new MaskTouchListener(activity.matrixLayout, activity.middleImage, 1));
    }
}
