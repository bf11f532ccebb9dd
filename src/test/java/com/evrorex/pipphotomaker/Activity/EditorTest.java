/*
 * Runs the editing flow on a native-graphics Robolectric host. openEditor writes a two-colour PNG,
 * sends it through PhotoChooseActivity's gallery result and opens PortraitActivity with the intent
 * that follows. The tests then read pixels from rendered views and from the editor's bitmaps to
 * check the mask, the blur, the frame and sticker panels, saving and exit. They also cover the
 * text screen's round trip, applyMask and MaskTouchListener on their own. Screens share static
 * fields in AppData and PortraitActivity, so the first test sets AppData.framePosition itself.
 */
package com.evrorex.pipphotomaker.Activity;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.*;
import android.view.*;
import android.view.MotionEvent.*;
import android.widget.*;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.AppData;
import com.evrorex.pipphotomaker.Utility.MaskTouchListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The photo chooser, the editor and the text screen, with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Picks a photo made for the run, green above and blue below, and opens the editor with it. */
    private PortraitActivity openEditor() throws Exception {
        // Top half green, bottom half blue: the clip limits the second fill to rows 100 to 199, so
        // the colour boundary falls at the middle row.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GREEN);
        canvas.clipRect(0, 100, 200, 200);
        canvas.drawColor(Color.BLUE);
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact colours the pixel checks rely on survive the file
            // round trip. The quality argument has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoChooseActivity chooser = Robolectric.buildActivity(PhotoChooseActivity.class).setup().get();
        chooser.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(chooser).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        // A cancelled pick must start nothing. Only the OK result with a file Uri goes on to the
        // editor.
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(chooser).getNextStartedActivity());
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        PortraitActivity editor = Robolectric.buildActivity(PortraitActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        // Runs whatever the editor queued on the main looper during setup before the caller reads
        // its views.
        Host.idle();
        return editor;
    }

    private static Bitmap render(View view) {
        // Draws the view at its laid-out size. A view that was never laid out has width or height
        // 0, and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int topAlpha(PortraitActivity editor, int x, int y) {
        // Reads alpha in the top image bitmap's own pixel coordinates. The cast requires that
        // drawable to be a BitmapDrawable.
        return Color.alpha(((BitmapDrawable) editor.topImage.getDrawable()).getBitmap().getPixel(x, y));
    }

    /** One finger at (x, 10), or two: the first at (10, 10), the second at (x, 10). */
    private static MotionEvent touch(int action, int fingers, float x) {
        // Both arrays are always two long. MotionEvent.obtain reads only the first pointerCount
        // entries, so a one-finger event ignores the second.
        PointerProperties[] properties = {new PointerProperties(), new PointerProperties()};
        PointerCoords[] coords = {new PointerCoords(), new PointerCoords()};
        // Ids 0 and 1 keep the two fingers apart across DOWN, POINTER_DOWN and POINTER_UP.
        properties[1].id = 1;
        coords[0].x = fingers == 1 ? x : 10;
        coords[1].x = x;
        coords[0].y = coords[1].y = 10;
        return MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void editorShowsThePhotoInTheFrameAndSavesThePicture() throws Exception {
        AppData.framePosition = 0;
        PortraitActivity editor = openEditor();
        // The checks below use this as the side of the square picture area. Example: a 720 px
        // screen gives 720 - 120 = 600, so the centre is at (300, 300).
        int side = PortraitActivity.screenWidth - PortraitActivity.screenWidth / 6;
        // The window shows the sharp photo; outside it the mask keeps the blurred copy.
        Bitmap picture = render(editor.matrixLayout);
        // Ten pixels above the centre is green and thirty below is blue, so the photo's boundary
        // shows near the middle, as in the source file.
        assertEquals(Color.GREEN, picture.getPixel(side / 2, side / 2 - 10));
        assertEquals(Color.BLUE, picture.getPixel(side / 2, side / 2 + 30));
        // Alpha 0 at the centre means the mask's window lets the sharp photo through. Alpha 255 in
        // a corner means the blurred layer covers that spot.
        assertEquals(0, topAlpha(editor, side / 2, side / 2));
        assertEquals(255, topAlpha(editor, 2, 2));
        // Near the boundary the blurred copy mixes green and blue, while the unblurred photo at
        // the same point is still pure blue.
        int blurred = editor.blurredBitmap.getPixel(2, side / 2 + 4);
        assertTrue(Color.green(blurred) > 0 && Color.blue(blurred) > 0);
        assertEquals(Color.BLUE, editor.photoBitmap.getPixel(2, side / 2 + 4));

        float[] before = new float[9];
        editor.middleImage.getImageMatrix().getValues(before);
        // A one-finger drag from x 50 to x 70 must add exactly 20 to the photo matrix's x
        // translation. CANCEL ends the gesture without moving it further.
        editor.matrixLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 50));
        editor.matrixLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, 70));
        editor.matrixLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 1, 70));
        float[] after = new float[9];
        editor.middleImage.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 20, after[Matrix.MTRANS_X], 0.01);

        // Frame 2 from the panel: its picture, and its wider window once the mask task is done.
        editor.findViewById(R.id.frames).performClick();
        Host.idle();
        // Position 2 is the third cell, so the picture it shows comes from frame3.
        PortraitActivity.framesLayout.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, AppData.framePosition);
        assertEquals(View.GONE, PortraitActivity.framesLayout.getVisibility());
        int frame3 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame3).getPixel(60, 16);
        assertEquals(frame3, ((BitmapDrawable) editor.topPic.getDrawable()).getBitmap().getPixel(60, 16));
        // The new mask is ready only after the host runs the mask task, so the test polls until a
        // point 36/120 of the side right of centre turns clear. For a 600 px side, that point is
        // 180 px right of centre.
        Host.waitUntil(() -> topAlpha(editor, side / 2 + side * 36 / 120, side / 2) == 0);

        editor.findViewById(R.id.stickers).performClick();
        Host.idle();
        PortraitActivity.stickersLayout.findViewHolderForAdapterPosition(0).itemView.performClick();
        // New stickers are centred, so the first sticker's colour shows at the middle of the
        // sticker view.
        assertEquals(Color.rgb(230, 40, 40), render(PortraitActivity.stickerView).getPixel(side / 2, side / 2));
        // A finger drags it to the right.
        PortraitActivity.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, side / 2, side / 2, 0));
        PortraitActivity.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, side / 2 + 60, side / 2, 0));
        assertEquals(Color.rgb(230, 40, 40), render(PortraitActivity.stickerView).getPixel(side / 2 + 60, side / 2));

        // With the frames panel open, a tap on the picture closes it again.
        editor.findViewById(R.id.frames).performClick();
        editor.matrixLayout.performClick();
        assertEquals(View.GONE, PortraitActivity.framesLayout.getVisibility());

        // Save writes the picture to AppData.savedImagePath, sends that file's Uri as the first
        // broadcast and starts ShareActivity. The saved centre pixel must equal the on-screen one.
        editor.findViewById(R.id.save).performClick();
        File saved = new File(AppData.savedImagePath);
        assertEquals(render(editor.matrixLayout).getPixel(side / 2, side / 2),
                BitmapFactory.decodeFile(saved.getPath()).getPixel(side / 2, side / 2));
        assertEquals(Uri.fromFile(saved), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getData());
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // Back opens a list dialog: item 1 keeps the editor open and item 0 finishes it.
        editor.onBackPressed();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void textScreenStylesTheTextAndHandsItToThePicture() throws Exception {
        PortraitActivity editor = openEditor();
        editor.findViewById(R.id.text).performClick();
        // TextActivity is started with this intent, and its result is handed back to the editor
        // further down.
        Intent open = shadowOf(editor).getNextStartedActivity();
        TextActivity text = Robolectric.buildActivity(TextActivity.class, open).setup().get();
        ViewGroup fonts = text.findViewById(R.id.fonts);
        // With no text entered, tapping font 1 keeps Typeface.DEFAULT. The same tap after text is
        // typed changes it.
        fonts.getChildAt(1).performClick();
        assertSame(Typeface.DEFAULT, text.typeface);
        EditText input = text.findViewById(R.id.input);
        input.setText("Ho");
        // Clearing the input must also clear the preview, not leave the previous text.
        input.setText("");
        assertEquals("", text.previewText.getText().toString());
        input.setText("Hi");
        assertEquals("Hi", text.previewText.getText().toString());
        ((ViewGroup) text.findViewById(R.id.colors)).getChildAt(2).performClick();
        assertEquals(Color.parseColor("#F44336"), text.previewText.getCurrentTextColor());
        fonts.getChildAt(1).performClick();
        assertNotSame(Typeface.DEFAULT, text.typeface);
        assertSame(text.typeface, text.previewText.getTypeface());

        text.findViewById(R.id.picker).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) bar.getChildAt(0)).setProgress(120);
        // Seek bar progress 120 must give pure green in the preview.
        assertEquals(Color.GREEN, text.previewText.getCurrentTextColor());
        // The bar's second child dismisses the picker.
        bar.getChildAt(1).performClick();
        assertFalse(picker.isShowing());

        text.findViewById(R.id.apply).performClick();
        assertTrue(text.isFinishing());
        // The editor gets the text screen's result intent and must then draw the text as a sticker
        // with green pixels.
        shadowOf(editor).receiveResult(open, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        Bitmap stickers = render(PortraitActivity.stickerView);
        int[] pixels = new int[stickers.getWidth() * stickers.getHeight()];
        stickers.getPixels(pixels, 0, stickers.getWidth(), 0, 0, stickers.getWidth(), stickers.getHeight());
        // Scans every pixel because the test does not fix where the text sticker lands.
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel == Color.GREEN));
    }

    @Test
    public void applyMaskKeepsTheSourceOnlyWhereTheScaledMaskIsOpaque() {
        // The 2x2 mask is opaque only in its left column. Scaled to 40x40, each mask pixel covers
        // 20x20, so x 2 stays red and x 37 becomes transparent.
        Bitmap mask = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        mask.setPixel(0, 0, Color.WHITE);
        mask.setPixel(0, 1, Color.WHITE);
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // Called on an activity made with new, outside any lifecycle, so applyMask must not depend
        // on activity state.
        Bitmap masked = new PortraitActivity().applyMask(mask, source);
        assertEquals(Color.RED, masked.getPixel(2, 20));
        assertEquals(0, Color.alpha(masked.getPixel(37, 20)));
    }

    @Test
    public void twoFingersZoomAroundTheirMiddleAndTheOneLeftMovesOn() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        image.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        image.layout(0, 0, 100, 100);
        MaskTouchListener listener = new MaskTouchListener(image, image, 1);
        // The fingers start at x 10 and 30, 20 apart. Moving the second finger to 50 makes them 40
        // apart, so the scale is 2, applied about the current middle x 30: the translation is 30 -
        // 2 × 30 = -30.
        listener.onTouch(image, touch(MotionEvent.ACTION_DOWN, 1, 10));
        listener.onTouch(image, touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, 30));
        listener.onTouch(image, touch(MotionEvent.ACTION_MOVE, 2, 50));
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001);
        assertEquals(-30f, values[Matrix.MTRANS_X], 0.001);
        // The first finger lifts; the second, at x 50, moves the image from there.
        listener.onTouch(image, touch(MotionEvent.ACTION_POINTER_UP, 2, 50));
        listener.onTouch(image, touch(MotionEvent.ACTION_MOVE, 1, 55));
        image.getImageMatrix().getValues(values);
        assertEquals(-25f, values[Matrix.MTRANS_X], 0.001);
    }
}
