package com.quavorio.individual.mobile_ui.leaveapproval;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

import dagger.android.AndroidInjection;

/**
 * Full-screen viewer for one image, either a Base64 attachment held in PreferenceStore or a URL
 * passed in the intent.
 */
public class FullImageViewActivity extends AppCompatActivity {
    ImageButton closeButton;
    PhotoView photoView;
    PreferenceStore imageStore;

    private View.OnClickListener closeListener = view -> onCloseClicked(view);

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        // Injection runs before imageStore is first read in the Base64 branch and in onDestroy.
        AndroidInjection.inject(this);
        photoView = findViewById(R.id.img_full_image);
        closeButton = findViewById(R.id.img_close_btn);
        closeButton.setOnClickListener(closeListener);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // When the "load" extra is absent or false, the image is fetched from the "image_url"
        // extra with Glide instead of the preference store.
        boolean loadingImageFromBase64 = getIntent().getBooleanExtra("load", false);
        if (loadingImageFromBase64) {
            // The image comes from a stored Base64 attachment instead of a URL
            byte[] decodedString = Base64.decode(imageStore.getString("key_attachement"), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            photoView.setImageBitmap(decodedByte);
        } else {
            String imageUrl = getIntent().getStringExtra("image_url");
            Glide.with(this)
                    .load(imageUrl)
                    .into(photoView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored Base64 attachment is dropped once this screen closes, so the next viewer must
        // store a fresh one before launching with "load" set.
        // A screen that is only recreated, as on rotation, reads it again.
        if (isFinishing()) imageStore.remove("key_attachement");
    }
}
