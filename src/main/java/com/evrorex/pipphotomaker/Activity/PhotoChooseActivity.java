/*
 * Lets the user pick any image through a content request and forwards the picked content URI, as
 * the intent's data, to the editor.
 */
package com.evrorex.pipphotomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evrorex.pipphotomaker.R;

/**
 * Picks a photo from the gallery and opens the editor with it.
 */
public class PhotoChooseActivity extends AppCompatActivity {
    static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_choose);
        findViewById(R.id.gallery).setOnClickListener(view ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result with no data or no URI is ignored,
        // and the user stays on this screen.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, PortraitActivity.class).setData(data.getData()));
        }
    }
}
