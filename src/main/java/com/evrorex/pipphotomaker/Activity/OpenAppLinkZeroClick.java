/*
 * Click handler that opens the URL of entry 0 in AppData.appLinks with an ACTION_VIEW intent; an
 * empty list makes get throw IndexOutOfBoundsException.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrorex.pipphotomaker.Utility.AppData;

class OpenAppLinkZeroClick implements View.OnClickListener {
    final MainActivity activity;

    OpenAppLinkZeroClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = AppData.appLinks.get(0).getUrl();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
