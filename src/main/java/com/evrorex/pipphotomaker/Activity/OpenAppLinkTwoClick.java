/*
 * Click handler that opens the URL of entry 2 in AppData.appLinks with an ACTION_VIEW intent; the
 * list needs at least three entries, or get throws IndexOutOfBoundsException.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrorex.pipphotomaker.Utility.AppData;

class OpenAppLinkTwoClick implements View.OnClickListener {
    final MainActivity activity;

    OpenAppLinkTwoClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = AppData.appLinks.get(2).getUrl();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
