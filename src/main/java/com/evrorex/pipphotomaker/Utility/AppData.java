/*
 * Holds static state that outlives any one screen: the frame index the editor reads, the path of
 * the last saved picture and the list of other apps. loadApps fills appLinks and appList once from
 * two string arrays. The network check and gallery refresh are helpers called by the activities.
 */
package com.evrorex.pipphotomaker.Utility;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.model.AppLink;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the screens: the chosen frame, the saved picture, the maker's other apps.
 */
public class AppData {
    /**
     * Indexes frameImages and frameMasks alike, so it must stay between 0 and 29.
     */
    public static int framePosition;
    public static int frameType;
    public static String savedImagePath;
    /** The maker's other apps, read by loadApps. */
    public static List<AppLink> appLinks;
    public static List<AppLink> appList;

    /**
     * frameImages and frameMasks must keep the same length and order, because entry i of one
     * belongs to entry i of the other.
     */
    public static final int[] frameImages = {
            R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
            R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
            R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15,
            R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20,
            R.drawable.frame21, R.drawable.frame22, R.drawable.frame23, R.drawable.frame24, R.drawable.frame25,
            R.drawable.frame26, R.drawable.frame27, R.drawable.frame28, R.drawable.frame29, R.drawable.frame30
    };
    /** Opaque outside each frame's window. */
    public static final int[] frameMasks = {
            R.drawable.mask1, R.drawable.mask2, R.drawable.mask3, R.drawable.mask4, R.drawable.mask5,
            R.drawable.mask6, R.drawable.mask7, R.drawable.mask8, R.drawable.mask9, R.drawable.mask10,
            R.drawable.mask11, R.drawable.mask12, R.drawable.mask13, R.drawable.mask14, R.drawable.mask15,
            R.drawable.mask16, R.drawable.mask17, R.drawable.mask18, R.drawable.mask19, R.drawable.mask20,
            R.drawable.mask21, R.drawable.mask22, R.drawable.mask23, R.drawable.mask24, R.drawable.mask25,
            R.drawable.mask26, R.drawable.mask27, R.drawable.mask28, R.drawable.mask29, R.drawable.mask30
    };

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no active network, so the null check has
        // to come before isConnected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** Has the media scanner look at the file again. */
    public static void refreshGallery(Context context, Uri uri) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    public static void loadApps(Context context) {
        // The lists load only once per process: a second call returns at once, even from another
        // screen.
        if (appLinks != null) {
            return;
        }
        Resources resources = context.getResources();
        String[] names = resources.getStringArray(R.array.app_names);
        String[] links = resources.getStringArray(R.array.app_links);
        List<AppLink> apps = new ArrayList<>();
        // Pairs names[i] with links[i], so app_links needs at least as many entries as app_names.
        // Extra links are ignored.
        for (int i = 0; i < names.length; i++) {
            apps.add(new AppLink(names[i], links[i]));
        }
        // Both fields point at the same list, so a change made through one shows through the
        // other.
        appLinks = apps;
        appList = apps;
    }
}
