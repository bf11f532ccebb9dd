/*
 * Shows a two-column staggered grid of 30 frame images; a tap records the chosen frame in AppData,
 * then either calls c() on the interstitial object or starts PhotoChooseActivity. onCreate checks
 * the network. When online, it starts a native ad load whose result populateNativeAd draws,
 * prepares the interstitial, and posts adLoadingRunnable one second later without attaching an
 * adapter itself. When offline, it hides the ad area and attaches FrameAdapter at once. The
 * adapter sizes each cell from screen metrics captured in onCreate and loads images through the
 * shared App_Application.imageLoader.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrorex.pipphotomaker.App_Application;
import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.AppData;
import com.evrorex.pipphotomaker.model.FrameItem;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class FramesActivity extends AppCompatActivity {
    private StaggeredGridLayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Built once by createFrameList; the null checks in onCreate only build it while it is still
     * unset.
     */
    List<FrameItem> frames;
    int screenWidth;
    int screenHeight;
    Handler handler = new Handler();
    /**
     * Assigned only in the online branch of onCreate, so it stays null if the device was offline
     * at creation; FrameViewHolder.onClick handles that through its NullPointerException catch.
     */
    com.google.android.gms.ads.f interstitialAd;
    TextView adLoadingTitle;
    /**
     * Sized in onCreate to the full screen width and half its height: a 1080x1920 screen gives
     * 1080x960. It is hidden when offline.
     */
    RelativeLayout adLoadingLayout;

    /**
     * Returns 30 entries in fill1..fill30 order, each with type 0. The list index becomes
     * AppData.framePosition when a cell is tapped, so reordering changes which frame a position
     * selects.
     */
    private List<FrameItem> createFrameList() {
        List<FrameItem> list = new ArrayList<>();

        list.add(new FrameItem(R.drawable.fill1, 0));
        list.add(new FrameItem(R.drawable.fill2, 0));
        list.add(new FrameItem(R.drawable.fill3, 0));
        list.add(new FrameItem(R.drawable.fill4, 0));
        list.add(new FrameItem(R.drawable.fill5, 0));
        list.add(new FrameItem(R.drawable.fill6, 0));
        list.add(new FrameItem(R.drawable.fill7, 0));
        list.add(new FrameItem(R.drawable.fill8, 0));
        list.add(new FrameItem(R.drawable.fill9, 0));
        list.add(new FrameItem(R.drawable.fill10, 0));
        list.add(new FrameItem(R.drawable.fill11, 0));
        list.add(new FrameItem(R.drawable.fill12, 0));
        list.add(new FrameItem(R.drawable.fill13, 0));
        list.add(new FrameItem(R.drawable.fill14, 0));
        list.add(new FrameItem(R.drawable.fill15, 0));
        list.add(new FrameItem(R.drawable.fill16, 0));
        list.add(new FrameItem(R.drawable.fill17, 0));
        list.add(new FrameItem(R.drawable.fill18, 0));
        list.add(new FrameItem(R.drawable.fill19, 0));
        list.add(new FrameItem(R.drawable.fill20, 0));

        list.add(new FrameItem(R.drawable.fill21, 0));
        list.add(new FrameItem(R.drawable.fill22, 0));
        list.add(new FrameItem(R.drawable.fill23, 0));
        list.add(new FrameItem(R.drawable.fill24, 0));
        list.add(new FrameItem(R.drawable.fill25, 0));
        list.add(new FrameItem(R.drawable.fill26, 0));
        list.add(new FrameItem(R.drawable.fill27, 0));
        list.add(new FrameItem(R.drawable.fill28, 0));
        list.add(new FrameItem(R.drawable.fill29, 0));
        list.add(new FrameItem(R.drawable.fill30, 0));
        return list;
    }

    /**
     * Builds the native ad loader for the given unit and attaches FramesNativeAdLoadedListener and
     * FramesAdListener bound to this activity. It also passes an options object that
     * videoOptionsBuilder makes after a(false) and adOptionsBuilder wraps. The last line builds
     * the loader and hands it a freshly built request, so each call starts a new load.
     */
    private void loadAds() {
        com.google.android.gms.ads.b_2.a_2 builder = new com.google.android.gms.ads.b_2.a_2(this,
                "YOUR_NATIVE_AD_UNIT_ID");

        builder.a(new FramesNativeAdLoadedListener(this));
        com.google.android.gms.ads.k.a_2 videoOptionsBuilder = new com.google.android.gms.ads.k.a_2();
        videoOptionsBuilder.a(false);
        com.google.android.gms.ads.k videoOptions = videoOptionsBuilder.a();
        com.google.android.gms.ads.formats.b_2.a_2 adOptionsBuilder = new com.google.android.gms.ads.formats.b_2.a_2();
        adOptionsBuilder.a(videoOptions);
        builder.a(adOptionsBuilder.a());
        builder.a(new FramesAdListener(this));
        builder.a().a(new com.google.android.gms.ads.c_2.a_2().a());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);

        getSupportActionBar().setTitle("Frames");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;

        this.adLoadingLayout = findViewById(R.id.Ad_loading_title);
        this.adLoadingLayout.getLayoutParams().width = this.screenWidth;
        this.adLoadingLayout.getLayoutParams().height = this.screenHeight / 2;
        this.adLoadingTitle = findViewById(R.id.adLoading_title);
        if (AppData.isNetworkAvailable(this)) {
            loadAds();
        } else {
            this.adLoadingLayout.setVisibility(View.GONE);
        }
        // Online branch: the interstitial gets its unit id, a new request and
        // FramesInterstitialListener, then the grid is set up. The early return skips the offline
        // setup below. No adapter is attached here; adLoadingRunnable runs after 1000 ms on this
        // activity's handler.
        if (AppData.isNetworkAvailable(this)) {

            this.interstitialAd = new com.google.android.gms.ads.f(this);
            this.interstitialAd.a("YOUR_INTERSTITIAL_AD_UNIT_ID");
            this.interstitialAd.a(new com.google.android.gms.ads.c_2.a_2().a());
            this.interstitialAd.a(new FramesInterstitialListener(this));
            this.recyclerView = findViewById(R.id.recycler_view);
            this.recyclerView.setHasFixedSize(true);
            // Two vertical columns; onBindViewHolder sets each cell's width to screenWidth / 2 to
            // match.
            this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            this.recyclerView.setLayoutManager(this.layoutManager);
            if (this.frames == null) {
                this.frames = createFrameList();
            }
            this.handler.postDelayed(this.adLoadingRunnable, 1000);
            return;
        }
        this.recyclerView = findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The adapter is attached inside the null check, so it is set only on the pass that builds
        // the list. On a new instance frames is still null here, so the adapter is attached.
        if (this.frames == null) {
            this.frames = createFrameList();

            this.recyclerView.setAdapter(new FrameAdapter(this, this.frames, this.screenWidth, this.screenHeight));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the menu show; no items are inflated here.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up button, enabled in onCreate, just closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Instance field initializers run at construction, before onCreate, so this runnable exists
     * when onCreate posts it even though it is declared further down.
     */
    private final Runnable adLoadingRunnable = new FramesAdLoadingRunnable(this);

    /**
     * Binds the frame list to grid cells; getItemViewType returns each item's type, which picks
     * the cell size in onBindViewHolder.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        private List<FrameItem> items;
        private Context context;
        /**
         * The full screen width; cells use half of it.
         */
        private int screenWidth;
        /**
         * The full screen height; type 1 cells use half of it.
         */
        private int screenHeight;

        public FrameAdapter(Context context, List<FrameItem> items, int screenWidth, int screenHeight) {
            this.items = items;
            this.context = context;
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;
        }

        /**
         * Registers itself as click listener on the whole cell view, so a tap anywhere in the cell
         * reaches onClick.
         */
        public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public RelativeLayout innerLayout;
            public ImageView photoView;

            public FrameViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                this.innerLayout = view.findViewById(R.id.inner_lay);
                this.photoView = view.findViewById(R.id.country_photo);
            }

            @Override
            public void onClick(View view) {
                // Position and type go into AppData before any navigation, so they are set
                // whichever branch below runs.
                AppData.framePosition = getPosition();
                AppData.frameType = FrameAdapter.this.items.get(getPosition()).getType();
                Intent intent;
                // The network is rechecked at tap time. If the device was offline during onCreate,
                // interstitialAd is null and the call to b() throws; the catch turns that into a
                // plain start of PhotoChooseActivity.
                if (AppData.isNetworkAvailable(FramesActivity.this)) {
                    try {
                        // When b() returns true, c() is called and this method returns without
                        // starting PhotoChooseActivity itself.
                        if (FramesActivity.this.interstitialAd.b()) {
                            FramesActivity.this.interstitialAd.c();
                            return;
                        }
                        intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                        FramesActivity.this.startActivity(intent);
                        return;
                    } catch (NullPointerException e) {
                        intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                        FramesActivity.this.startActivity(intent);
                        return;
                    }
                }
                intent = new Intent(FramesActivity.this, PhotoChooseActivity.class);
                FramesActivity.this.startActivity(intent);
            }
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return this.items.get(position).getType();
        }

        @Override
        public void onBindViewHolder(FrameViewHolder holder, int position) {
            // Type 0 cells are square; type 1 cells take half the screen height
            switch (holder.getItemViewType()) {
                case 0:
                    // Integer division: on a 1080x1920 screen a type 0 cell is 540x540 and a type
                    // 1 cell 540x960; an odd width such as 1081 also gives 540.
                    holder.innerLayout.getLayoutParams().width = this.screenWidth / 2;
                    holder.innerLayout.getLayoutParams().height = this.screenWidth / 2;
                    App_Application.imageLoader.displayImage("drawable://" + this.items.get(position).getImageRes(), holder.photoView);

                    return;
                case 1:
                    holder.innerLayout.getLayoutParams().width = this.screenWidth / 2;
                    holder.innerLayout.getLayoutParams().height = this.screenHeight / 2;
                    App_Application.imageLoader.displayImage("drawable://" + this.items.get(position).getImageRes(), holder.photoView);
                    return;
                // Any other type keeps its inflated size and gets no image.
                default:
                    return;
            }
        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Every view type inflates the same layout, so the type only matters in
            // onBindViewHolder.
            switch (viewType) {
                case 0:

                    return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment1item_view, null));

                case 1:

                    return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment1item_view, null));
                case 2:
                    return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment1item_view, null));
                default:
                    return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment1item_view, null));
            }

        }
    }

    /**
     * Fills adView from nativeAd. videoController.a() decides between the media view and the image
     * view. Each asset view is then registered by id, the headline, body and button text are set,
     * and null checks show or hide the optional fields. setNativeAd is called last, once all views
     * are set.
     */
    void populateNativeAd(com.google.android.gms.ads.formats.g nativeAd, UnifiedNativeAdView adView) {
        com.google.android.gms.ads.j videoController = nativeAd.j();
        videoController.a(new FramesCloseCallback(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (videoController.a()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // This branch reads the first element of f(), so it needs that list to be non-empty.
            mainImageView.setImageDrawable(nativeAd.f().get(0).a());
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        // A missing icon uses GONE and frees its space, while a missing price, store, rating or
        // advertiser below uses INVISIBLE and keeps its space.
        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.e().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }
        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }
        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Comes after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
