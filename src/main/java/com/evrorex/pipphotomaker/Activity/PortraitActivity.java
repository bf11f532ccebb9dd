/*
 * Decodes the picked photo, scales it to the width of the square work area and keeps a blurred
 * copy. MaskTask cuts that copy with the current frame's mask and puts the result in topImage,
 * while topPic shows the frame picture itself. AppData.framePosition picks both frame and mask.
 * Frames and stickers sit in two horizontal panels, and showPanel shows at most one of them. Text
 * comes back from TextActivity as a bitmap sticker, and save draws the whole work area to a PNG
 * before opening ShareActivity.
 */
package com.evrorex.pipphotomaker.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.AppData;
import com.evrorex.pipphotomaker.Utility.DrawableItem;
import com.evrorex.pipphotomaker.Utility.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The editor: the photo sharp in the frame's window over a blurred copy, stickers and text.
 */
public class PortraitActivity extends AppCompatActivity {
    static final int TEXT_REQUEST = 1;
    static final String EXTRA_TEXT_BITMAP = "text_bitmap";
    /**
     * These are package-visible statics, as are the three views below, so hidePanels and other
     * classes in the package can reach them without an instance. Each onCreate overwrites them
     * with the newest editor's values.
     */
    static int screenWidth;
    static StickerView stickerView;
    static RecyclerView stickersLayout;
    static RecyclerView framesLayout;

    View matrixLayout;
    ImageView blurredImage;
    ImageView middleImage;
    ImageView topImage;
    ImageView topPic;
    Bitmap photoBitmap;
    Bitmap blurredBitmap;
    /** The current frame's mask. */
    Bitmap cachedBitmap;
    /**
     * These hold what showPanel last asked for. hidePanels hides the panels without changing them.
     */
    boolean framesVisible;
    boolean stickersVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The work area is five sixths of the screen width: on a 1080-pixel-wide screen that is
        // 1080 - 180 = 900 pixels.
        int side = screenWidth - screenWidth / 6;
        Bitmap photo;
        // Exceptions from opening or reading the stream, I/O and runtime alike, are caught and
        // treated like an undecodable photo.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            photo = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            photo = null;
        }
        // decodeStream gives null for data it can't decode. The return keeps the rest of onCreate
        // from running on a screen that is finishing.
        if (photo == null) {
            Toast.makeText(this, "The photo can't be opened", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The width is fixed to side and the height follows the aspect ratio, so a 4000x3000 photo
        // becomes 900x675. Math.max keeps the height at least 1 for very wide photos: for 10000x5,
        // 5 * 900 / 10000 is 0.
        photoBitmap = Bitmap.createScaledBitmap(photo, side, Math.max(1, photo.getHeight() * side / photo.getWidth()), true);
        blurredBitmap = blur(photoBitmap);

        matrixLayout = findViewById(R.id.matrixLayout);
        matrixLayout.getLayoutParams().width = side;
        matrixLayout.getLayoutParams().height = side;
        blurredImage = findViewById(R.id.blurredImage);
        middleImage = findViewById(R.id.middleImage);
        topImage = findViewById(R.id.topImage);
        topPic = findViewById(R.id.topPic);
        topPic.setImageResource(AppData.frameImages[AppData.framePosition]);
        stickerView = findViewById(R.id.stickerView);
        matrixLayout.setOnClickListener(new ClearMaskClick(this));

        framesLayout = findViewById(R.id.framesLayout);
        framesLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        framesLayout.setAdapter(new FrameAdapter(this));
        stickersLayout = findViewById(R.id.stickersLayout);
        stickersLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickersLayout.setAdapter(new StickerAdapter(this));
        // Each control toggles its panel as it shows, whichever way it was hidden.
        findViewById(R.id.frames).setOnClickListener(view -> showPanel(framesLayout.getVisibility() != View.VISIBLE, false));
        findViewById(R.id.stickers).setOnClickListener(view -> showPanel(false, stickersLayout.getVisibility() != View.VISIBLE));
        findViewById(R.id.text).setOnClickListener(view ->
                startActivityForResult(new Intent(this, TextActivity.class), TEXT_REQUEST));
        findViewById(R.id.save).setOnClickListener(view -> save());
        // Posted, so the setup runs on the main thread after onCreate has returned rather than
        // during it.
        matrixLayout.post(new PortraitSetupRunnable(this));
    }

    /**
     * Callers pass at most one true, so at most one panel shows. Tapping the control of the open
     * panel passes two falses and closes both.
     */
    private void showPanel(boolean frames, boolean stickers) {
        framesVisible = frames;
        stickersVisible = stickers;
        framesLayout.setVisibility(frames ? View.VISIBLE : View.GONE);
        stickersLayout.setVisibility(stickers ? View.VISIBLE : View.GONE);
    }

    static void hidePanels() {
        framesLayout.setVisibility(View.GONE);
        stickersLayout.setVisibility(View.GONE);
    }

    /** A blur in its plainest form: the picture shrunk to a sixteenth and smoothly scaled back. */
    static Bitmap blur(Bitmap source) {
        // Filtered shrinking averages roughly 16x16 blocks, and scaling back smears them: 900x675
        // goes to 56x42 and back. Math.max keeps each side at least 1 pixel for sources narrower
        // or shorter than 16.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 16), Math.max(1, source.getHeight() / 16), true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    /** The source kept only where the mask, scaled to the source's size, is opaque. */
    Bitmap applyMask(Bitmap mask, Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, 0, 0, null);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // DST_IN keeps the source already drawn, weighted by the mask's alpha. A half-transparent
        // mask pixel leaves the source half visible, and a clear one removes it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(Bitmap.createScaledBitmap(mask, source.getWidth(), source.getHeight(), true), 0, 0, paint);
        return result;
    }

    /**
     * The mask is decoded and applied off the main thread in doInBackground. Only onPostExecute,
     * which runs on the main thread, touches topImage.
     */
    class MaskTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(String... names) {
            // AppData.framePosition is read when the task runs, so the task uses the frame chosen
            // at that moment. The decoded mask is kept in cachedBitmap.
            cachedBitmap = BitmapFactory.decodeResource(getResources(), AppData.frameMasks[AppData.framePosition]);
            return applyMask(cachedBitmap, blurredBitmap);
        }

        @Override
        protected void onPostExecute(Bitmap masked) {
            topImage.setImageBitmap(masked);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only TextActivity's OK result is used. Its intent carries the rendered text bitmap,
        // which becomes a new sticker at its own size.
        if (requestCode == TEXT_REQUEST && resultCode == RESULT_OK) {
            Bitmap text = data.getParcelableExtra(EXTRA_TEXT_BITMAP);
            stickerView.addSticker(new DrawableItem(new BitmapDrawable(getResources(), text)));
        }
    }

    @Override
    public void onBackPressed() {
        // ExitConfirmListener gets the chosen item by index: 0 for Yes, 1 for No.
        new AlertDialog.Builder(this)
                .setTitle("Leave the editor?")
                .setItems(new String[]{"Yes", "No"}, new ExitConfirmListener(this))
                .show();
    }

    void save() {
        // The work area must already be laid out, because a zero width or height makes
        // createBitmap throw. draw captures the layout and its children as they are shown now.
        Bitmap picture = Bitmap.createBitmap(matrixLayout.getWidth(), matrixLayout.getHeight(), Bitmap.Config.ARGB_8888);
        matrixLayout.draw(new Canvas(picture));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PIP Photo Maker");
        File file = new File(folder, "PIP_" + System.currentTimeMillis() + ".png");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On failure the method returns before savedImagePath is set, so the share screen is
            // not opened.
            Toast.makeText(this, "The picture can't be saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // ShareActivity reads the picture back from this path, so it must be set before that
        // activity starts.
        AppData.savedImagePath = file.getAbsolutePath();
        AppData.refreshGallery(this, Uri.fromFile(file));
        startActivity(new Intent(this, ShareActivity.class));
    }

    /** A row of pictures, each with its click listener. */
    abstract static class PanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final PortraitActivity context;
        final int[] images;

        PanelAdapter(PortraitActivity context, int[] images) {
            this.context = context;
            this.images = images;
        }

        /**
         * Each subclass supplies the listener for a position, and it is asked for anew on every
         * bind.
         */
        abstract View.OnClickListener onItemClick(int position);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(context);
            // Converts 72 density-independent pixels to device pixels, for example 72 * 2.75 = 198
            // on a 2.75-density screen. The padding is 4 raw pixels.
            int size = Math.round(72 * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            view.setPadding(4, 4, 4, 4);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(images[position]);
            // The listener is set on each bind because a recycled view may now show a different
            // position.
            holder.itemView.setOnClickListener(onItemClick(position));
        }

        @Override
        public int getItemCount() {
            return images.length;
        }
    }

    static class FrameAdapter extends PanelAdapter {
        FrameAdapter(PortraitActivity context) {
            // Positions follow AppData.frameImages, whose entries line up with frameMasks, so a
            // position names one frame and its mask.
            super(context, AppData.frameImages);
        }

        @Override
        View.OnClickListener onItemClick(int position) {
            return new MaskItemClickListener(this, position);
        }
    }

    static class StickerAdapter extends PanelAdapter {
        /**
         * Field initialisers run after the super constructor, so images is already set and this
         * refers to the same array.
         */
        final int[] stickerImages = images;

        StickerAdapter(PortraitActivity context) {
            super(context, new int[]{R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3,
                    R.drawable.sticker4, R.drawable.sticker5});
        }

        @Override
        View.OnClickListener onItemClick(int position) {
            return new BackgroundItemClickListener(this, position);
        }
    }
}
