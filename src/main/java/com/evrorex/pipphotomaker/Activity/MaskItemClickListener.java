/*
 * Click handler for one frame-list item: it stores the chosen index globally, shows that frame's
 * image on top, starts a MaskTask with "mask_path", then closes the frames panel and refreshes the
 * list.
 */
package com.evrorex.pipphotomaker.Activity;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;

import com.evrorex.pipphotomaker.Utility.AppData;

class MaskItemClickListener implements View.OnClickListener {
    final int position;
    final PortraitActivity.FrameAdapter adapter;

    MaskItemClickListener(PortraitActivity.FrameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        PortraitActivity.hidePanels();
        // Set first because the frame bitmap below and the mask picked in PortraitSetupRunnable
        // are both looked up by framePosition.
        AppData.framePosition = position;
        Log.e("fill Position", "fill Position:" + AppData.framePosition);
        adapter.context.topPic.setImageBitmap(BitmapFactory.decodeResource(adapter.context.getResources(), AppData.frameImages[AppData.framePosition]));
        adapter.context.new MaskTask().execute("mask_path");
        adapter.context.framesVisible = false;
        PortraitActivity.framesLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }
}
