/*
 * Click handler for one sticker-list item: it decodes the item's drawable, adds it to the shared
 * sticker canvas as a new sticker, then closes the sticker panel and refreshes the list.
 */
package com.evrorex.pipphotomaker.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.evrorex.pipphotomaker.Utility.DrawableItem;

class BackgroundItemClickListener implements View.OnClickListener {
    final PortraitActivity.StickerAdapter adapter;
    final int position;

    BackgroundItemClickListener(PortraitActivity.StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The resource id is read from stickerImages at this item's index, so position must lie
        // inside that array.
        Bitmap bitmap = BitmapFactory.decodeResource(adapter.context.getResources(), adapter.stickerImages[position]);
        PortraitActivity.hidePanels();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(adapter.context.getResources(), bitmap);
        PortraitActivity.stickerView.addSticker(new DrawableItem(bitmapDrawable));
        adapter.context.stickersVisible = false;
        PortraitActivity.stickersLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }
}
