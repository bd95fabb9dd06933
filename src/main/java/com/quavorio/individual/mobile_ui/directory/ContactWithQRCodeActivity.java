/*
 * Loads one contact through ContactViewModel and shows it as a card. onCreate wires the views,
 * hides the card and starts the load with the intent's extras. handleContactResult turns each
 * Resource into a progress state, the filled card or an error, and sends a 401 back to sign-in.
 * showContact fills the text fields, loads the photo and draws the QR bitmap that toQrCode builds
 * from the text ActivityUtils.toVCard returns.
 */
package com.quavorio.individual.mobile_ui.directory;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import app.viewmodel.ContactViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * A contact's business card: photo, name, designation, department, work phone and e-mail, and a QR
 * code holding the same card as a vCard, so another phone can scan it into its contacts. The
 * contact is the one of the extra "userguid" (loaded through ContactViewModel).
 */
public class ContactWithQRCodeActivity extends BaseActivity {
    /**
     * Requested width and height in pixels; toQrCode uses the matrix's own size, which ZXing makes
     * larger than this when the code needs more room.
     */
    private static final int QR_SIZE = 600;

    /**
     * Read in onCreate to build the view model, so it must be assigned before then.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    private ContactViewModel viewModel;

    private ProgressBar progressBar;
    private LinearLayout cardLayout;
    private CircularImageView profileImage;
    private TextView nameText, designationText, departmentText, phoneText, emailText, errorText;
    private ImageView qrCodeImage;

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The text as a black-on-white QR code of size by size pixels.
     */
    static Bitmap toQrCode(String text, int size) throws WriterException {
        // UTF-8 keeps non-ASCII letters in names intact; MARGIN 1 gives a quiet zone of one module
        // instead of ZXing's default of four.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major: for width 600, the module at x 5, y 2 is at index 2 * 600 + 5 = 1205.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // ARGB_8888 takes four bytes per pixel, so a 600 by 600 code is about 1.44 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private void setText(TextView view, String value) {
        view.setText(value);
        // A null or empty value hides the field rather than leaving a blank line.
        view.setVisibility(isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    private void showContact(Contact contact) {
        progressBar.setVisibility(View.GONE);
        cardLayout.setVisibility(View.VISIBLE);
        // The name is shown even when empty; only the optional fields collapse.
        nameText.setText(contact.fullName);
        setText(designationText, contact.designation);
        setText(departmentText, contact.department);
        setText(phoneText, contact.workPhone);
        setText(emailText, contact.workEmail);
        Glide.with(this)
                .load(contact.image_url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_person).error(R.drawable.ic_person))
                .into(profileImage);
        try {
            qrCodeImage.setImageBitmap(toQrCode(ActivityUtils.toVCard(contact), QR_SIZE));
        } catch (WriterException e) {
            Log.e("ContactQRCode", "Cannot make the QR code", e);
            qrCodeImage.setVisibility(View.GONE);
        }
    }

    private void handleContactResult(Resource<Contact> resource) {
        if (resource.status == ResourceStatus.LOADING) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (resource.status == ResourceStatus.SUCCESS) {
            // A success with no data changes nothing on screen.
            if (resource.data != null) {
                showContact(resource.data);
            }
        } else if (resource.status == ResourceStatus.ERROR) {
            progressBar.setVisibility(View.GONE);
            // errorCode is a string, so the check is for the text "401"; the sign-in screen starts
            // in a new task, and then the view model's signOut() is called.
            if (resource.errorCode != null && resource.errorCode.equals("401")) {
                NetworkUtils.redirectToSignIn(this);
                viewModel.signOut();
            } else {
                // The server's message is preferred; without one, a generic string is shown.
                errorText.setText(resource.message != null ? resource.message : getString(R.string.something_went_wrong));
                errorText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_qrcode);

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBar = findViewById(R.id.app_bar);
        TextView titleText = findViewById(R.id.txt_toolbar_title);
        progressBar = findViewById(R.id.progressBar);
        cardLayout = findViewById(R.id.contact_card_layout);
        profileImage = findViewById(R.id.profile_image);
        nameText = findViewById(R.id.profile_name_txtv);
        designationText = findViewById(R.id.designation_txtv);
        departmentText = findViewById(R.id.department_txtv);
        phoneText = findViewById(R.id.workphone_txtv);
        emailText = findViewById(R.id.workemail_txtv);
        qrCodeImage = findViewById(R.id.img_qr_code);
        errorText = findViewById(R.id.txt_error);

        titleText.setText(getString(R.string.business_card));
        // INVISIBLE rather than GONE keeps the card's space, so the layout does not jump when the
        // card appears.
        cardLayout.setVisibility(View.INVISIBLE);
        errorText.setVisibility(View.GONE);
        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setLinearLayoutHeight(appBar, this);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactViewModel.class);
        viewModel.getContactLiveData().observe(this, this::handleContactResult);
        // A missing "userguid" extra reaches loadContact as null, and a missing "isFavourite" as
        // false.
        viewModel.loadContact(getIntent().getStringExtra("userguid"), getIntent().getBooleanExtra("isFavourite", false));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen through ActivityUtils instead of the
            // default up navigation.
            ActivityUtils.finishWithTransition(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
