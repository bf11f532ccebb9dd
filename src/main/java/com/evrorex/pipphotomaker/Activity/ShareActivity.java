/*
 * Shows the picture saved at AppData.savedImagePath and lists every activity that takes an image
 * through ACTION_SEND, followed by a final More entry. Deletion is confirmed through a two-item
 * dialog. A main-thread handler runs pollRunnable, and onDestroy removes it so no posted run
 * outlives the screen. An interstitial object is built and set up on create, and the back key goes
 * through it while its b() returns true.
 */
package com.evrorex.pipphotomaker.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.AppData;
import com.evrorex.pipphotomaker.model.ShareApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows, shares and deletes the saved picture, and lists the maker's other apps.
 */
public class ShareActivity extends AppCompatActivity {
    /**
     * The handler belongs to the main thread, since the activity is created there, so pollRunnable
     * runs on that thread.
     */
    final Handler handler = new Handler();
    final Runnable pollRunnable = new ShareImagePollRunnable(this);
    int pollCount;
    RecyclerView appsListView;
    AppsAdapter appsAdapter;
    com.google.android.gms.ads.f interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.savedImage)).setImageBitmap(BitmapFactory.decodeFile(AppData.savedImagePath));
        RecyclerView shareList = findViewById(R.id.shareApps);
        shareList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shareList.setAdapter(new ShareAdapter(this));
        appsListView = findViewById(R.id.appsListView);
        appsListView.setLayoutManager(new LinearLayoutManager(this));
        handler.post(pollRunnable);
        findViewById(R.id.delete).setOnClickListener(view -> new AlertDialog.Builder(this)
                .setTitle("Delete the picture?")
                .setItems(new String[]{"Delete", "Cancel"}, new DeleteImageDialogListener(this))
                .show());
        interstitialAd = new com.google.android.gms.ads.f(this);
        interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.a(new ShareAdListener(this));
        interstitialAd.a(new com.google.android.gms.ads.c_2.a_2().a());
    }

    @Override
    public void onBackPressed() {
        // While b() returns true, back goes to c() and the screen stays. Otherwise back behaves as
        // usual.
        if (interstitialAd.b()) {
            interstitialAd.c();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // This removes only pending runs of pollRunnable. Without it, a posted run could touch the
        // views after the screen is gone.
        handler.removeCallbacks(pollRunnable);
        super.onDestroy();
    }

    /**
     * This is the row view shared by both lists: a plain TextView with 24 raw pixels of padding on
     * each side.
     */
    static RecyclerView.ViewHolder entry(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /** The apps that take images, then the system chooser. */
    class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ShareActivity activity;
        final List<ShareApp> shareApps = new ArrayList<>();

        ShareAdapter(ShareActivity activity) {
            this.activity = activity;
            PackageManager manager = activity.getPackageManager();
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
            for (ResolveInfo info : manager.queryIntentActivities(send, 0)) {
                shareApps.add(new ShareApp(String.valueOf(info.loadLabel(manager)), info.activityInfo.packageName));
            }
            // The More entry, which has no package, always comes last: with three matching apps it
            // sits at position 3 of 4.
            shareApps.add(new ShareApp("More", null));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return entry(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(shareApps.get(position).getName());
            // The listener gets the adapter and the position, not the ShareApp, so it must look up
            // shareApps at that index itself.
            holder.itemView.setOnClickListener(new ShareAppClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return shareApps.size();
        }
    }

    /**
     * Lists AppData.appList, which loadApps fills. Because getItemCount reads that list directly,
     * loadApps must have run before the adapter is used.
     */
    class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ShareActivity activity;

        AppsAdapter(ShareActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return entry(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(AppData.appList.get(position).getName());
            // The link is parsed once per bind and captured by the click lambda, which opens it
            // with ACTION_VIEW.
            Uri link = Uri.parse(AppData.appList.get(position).getUrl());
            holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, link)));
        }

        @Override
        public int getItemCount() {
            return AppData.appList.size();
        }
    }
}
