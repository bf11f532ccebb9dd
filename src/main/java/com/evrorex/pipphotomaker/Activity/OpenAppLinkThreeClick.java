/*
 * Click handler that opens the URL of entry 3 in AppData.appLinks with an ACTION_VIEW intent; the
 * list needs at least four entries, or get throws IndexOutOfBoundsException.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrorex.pipphotomaker.Utility.AppData;

class OpenAppLinkThreeClick implements View.OnClickListener {
    final MainActivity activity;

    OpenAppLinkThreeClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = AppData.appLinks.get(3).getUrl();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
