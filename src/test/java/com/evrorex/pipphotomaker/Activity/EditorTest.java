package com.evrorex.pipphotomaker.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evrorex.pipphotomaker.R;
import com.evrorex.pipphotomaker.Utility.AppData;
import com.evrorex.pipphotomaker.Utility.MaskTouchListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A photo made for the run: green above, blue below. */
    private Uri photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.GREEN);
        canvas.clipRect(0, 100, 200, 200);
        canvas.drawColor(Color.BLUE);
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    static PortraitActivity openEditor(Uri photo) {
        PhotoChooseActivity chooser = Robolectric.buildActivity(PhotoChooseActivity.class).setup().get();
        chooser.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(chooser).getNextStartedActivity());
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent edit = shadowOf(chooser).getNextStartedActivity();
        assertEquals(photo, edit.getData());
        PortraitActivity editor = Robolectric.buildActivity(PortraitActivity.class, edit).setup().get();
        Host.idle();
        return editor;
    }

    @Test
    public void editorShowsThePhotoInTheFrameAndSavesThePicture() throws Exception {
        AppData.framePosition = 0;
        PortraitActivity editor = openEditor(photo());
        int side = PortraitActivity.screenWidth - PortraitActivity.screenWidth / 6;
        Bitmap picture = render(editor.matrixLayout);
        assertEquals(side, picture.getWidth());
        // The window (the middle) shows the sharp photo; outside it the mask keeps the blurred copy.
        assertEquals(Color.GREEN, picture.getPixel(side / 2, side / 2 - 10));
        assertEquals(Color.BLUE, picture.getPixel(side / 2, side / 2 + 30));
        Bitmap top = ((BitmapDrawable) editor.topImage.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(top.getPixel(side / 2, side / 2)));
        assertEquals(255, Color.alpha(top.getPixel(2, 2)));
        // The copy behind is blurred: green and blue run together where the sharp photo has a line.
        int blurred = editor.blurredBitmap.getPixel(2, side / 2 + 4);
        assertTrue(Color.green(blurred) > 0 && Color.blue(blurred) > 0);
        assertEquals(Color.BLUE, editor.photoBitmap.getPixel(2, side / 2 + 4));

        // A drag moves the photo.
        float[] before = new float[9];
        editor.middleImage.getImageMatrix().getValues(before);
        editor.matrixLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        editor.matrixLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 70, 80));
        editor.matrixLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 70, 80));
        float[] after = new float[9];
        editor.middleImage.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 20, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] + 30, after[Matrix.MTRANS_Y], 0.01);

        // Frame 2 from the panel: its picture and its wider window.
        editor.findViewById(R.id.frames).performClick();
        Host.idle();
        assertEquals(View.VISIBLE, PortraitActivity.framesLayout.getVisibility());
        PortraitActivity.framesLayout.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, AppData.framePosition);
        assertEquals(View.GONE, PortraitActivity.framesLayout.getVisibility());
        int frame3 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame3).getPixel(60, 60 - 44);
        Bitmap frame = ((BitmapDrawable) editor.topPic.getDrawable()).getBitmap();
        assertEquals(frame3, frame.getPixel(60, 60 - 44));
        int ring = side / 2 + side * 36 / 120;
        Host.waitUntil(() -> Color.alpha(((BitmapDrawable) editor.topImage.getDrawable()).getBitmap().getPixel(ring, side / 2)) == 0);

        // A sticker from the panel shows in the middle of the picture.
        editor.findViewById(R.id.stickers).performClick();
        Host.idle();
        PortraitActivity.stickersLayout.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.GONE, PortraitActivity.stickersLayout.getVisibility());
        assertEquals(Color.rgb(230, 40, 40), render(PortraitActivity.stickerView).getPixel(side / 2, side / 2));

        // A tap on the picture hides the panels.
        editor.findViewById(R.id.frames).performClick();
        editor.matrixLayout.performClick();
        assertEquals(View.GONE, PortraitActivity.framesLayout.getVisibility());

        editor.findViewById(R.id.save).performClick();
        File saved = new File(AppData.savedImagePath);
        assertTrue(saved.exists());
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(render(editor.matrixLayout).getPixel(side / 2, side / 2 + 30), written.getPixel(side / 2, side / 2 + 30));
        assertEquals(Uri.fromFile(saved), shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getData());
        assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        PortraitActivity editor = openEditor(photo());
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void applyMaskKeepsTheSourceOnlyWhereTheScaledMaskIsOpaque() {
        Bitmap mask = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        mask.setPixel(0, 0, Color.WHITE);
        mask.setPixel(0, 1, Color.WHITE);
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Bitmap masked = new PortraitActivity().applyMask(mask, source);
        assertEquals(40, masked.getWidth());
        assertEquals(Color.RED, masked.getPixel(2, 20));
        assertEquals(0, Color.alpha(masked.getPixel(37, 20)));
    }

    @Test
    public void twoFingersZoomAroundTheirMiddleAndTheOneLeftMovesOn() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        image.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        image.setScaleType(ImageView.ScaleType.MATRIX);
        image.layout(0, 0, 100, 100);
        MaskTouchListener listener = new MaskTouchListener(image, image, 1);
        listener.onTouch(image, touch(MotionEvent.ACTION_DOWN, 10, 10));
        listener.onTouch(image, pair(MotionEvent.ACTION_POINTER_DOWN, 30));
        listener.onTouch(image, pair(MotionEvent.ACTION_MOVE, 50));
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001);
        assertEquals(-30f, values[Matrix.MTRANS_X], 0.001);
        // The first finger lifts; the second, still at (50, 10), moves the image from there.
        listener.onTouch(image, pair(MotionEvent.ACTION_POINTER_UP, 50));
        listener.onTouch(image, touch(MotionEvent.ACTION_MOVE, 55, 10));
        image.getImageMatrix().getValues(values);
        assertEquals(-25f, values[Matrix.MTRANS_X], 0.001);
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001);
    }

    /** Two fingers at y 10: the first at x 10, the second at x secondX. */
    private static MotionEvent pair(int action, float secondX) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 10;
        coords[0].y = 10;
        coords[1].x = secondX;
        coords[1].y = 10;
        int masked = action == MotionEvent.ACTION_MOVE ? action : action | (action == MotionEvent.ACTION_POINTER_UP ? 0 : 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        return MotionEvent.obtain(0, 0, masked, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
