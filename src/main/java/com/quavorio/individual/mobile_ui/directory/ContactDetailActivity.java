/*
 * Displays one directory contact and lets the user call, text, email, favourite or share it.
 * onCreate injects dependencies and inflates the layout. initViews then binds the views, starts
 * loading the contact named by the intent extras and subscribes to the view model's contact and
 * session streams, and hideContentViews hides the content. A successful contact result stores the
 * contact, reveals the views and fills them. The session result supplies the signed-in user's
 * guid, which decides between the favourite star and the business card. Call, SMS and email
 * buttons build a list of rows for a shared bottom sheet, and picking a row launches a system
 * intent.
 */
package com.quavorio.individual.mobile_ui.directory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.bottomsheet.BottomSheetListView;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.viewmodel.ContactViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.ArrayList;

import javax.inject.Inject;

public class ContactDetailActivity extends BaseActivity {

    /**
     * Filled by AndroidInjection in onCreate, which must run before initViews asks the factory for
     * the view model.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    /**
     * Chooses which contact fields fill the bottom sheet and which intent a picked row launches.
     */
    private enum ActionType {
        PHONECALL,
        EMAIL,
        SMS
    }

    ProgressBar progressBar;
    NestedScrollView nestedScrollView;
    AppBarLayout appBarLayout;
    CircularImageView profileImage;

    TextView profileName;
    TextView designation;
    TextView department;
    TextView workEmail;
    TextView personalEmail;
    TextView workPhone;
    TextView personalPhone;

    ImageView callButton;
    ImageView smsButton;
    ImageView emailButton;
    ImageView favouriteIcon;
    ImageView workEmailButton;
    ImageView personalEmailButton;
    ImageView workPhoneButton;
    ImageView mobilePhoneButton;
    ImageView businessCardButton;

    ContactViewModel viewModel;
    /**
     * Null until the first successful contact result. The click handlers, updateViewVisibility and
     * the favourite toggle all read this shared reference.
     */
    Contact contact;

    BottomSheetDialog bottomSheetDialog;
    BottomSheetListView bottomSheetList;

    Toolbar toolbar;

    /**
     * Null until a successful session result arrives. Compared with contact.userGUID to detect the
     * user's own profile.
     */
    private String currentUserGuid;

    /**
     * A single listener serves all nine image buttons registered in initViews and dispatches on
     * the clicked view's id.
     */
    View.OnClickListener clickListener =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The three toolbar-style buttons open a choice sheet, while the per-row buttons act
            // on one specific address or number directly.
            switch (v.getId()) {
                case R.id.sms_button:
                    performAction(contact, ActionType.SMS);
                    break;
                case R.id.call_button:
                    performAction(contact, ActionType.PHONECALL);
                    break;
                case R.id.email_button:
                    performAction(contact, ActionType.EMAIL);
                    break;
                case R.id.workemail_imgv_button:
                    sendEmail(contact.workEmail);
                    break;
                case R.id.personalemail_imgv_button:
                    sendEmail(contact.personalEmail);
                    break;
                case R.id.workphone_imgv_button:
                    dialPhone(contact.workPhone);
                    break;
                case R.id.mobilephone_imgv_button:
                    dialPhone(contact.personalPhone);
                    break;
                case R.id.fav_icon_imageView:
                    // The icon's tag holds the drawable currently shown, so it tells the favourite state
                    if(String.valueOf(favouriteIcon.getTag()).equals(String.valueOf(R.drawable.ic_star_border))) {
                        // The star showed the border drawable, so the contact was not a favourite.
                        // The icon switches first, then the favourite flag is saved and the
                        // contact is updated.
                        setFavouriteIcon();
                        viewModel.saveFavourite(contact.userGUID, true);
                        viewModel.updateContact(contact);
                    } else {
                        // Turning a favourite off saves false, resets the icon and removes the
                        // stored favourite for this guid.
                        viewModel.saveFavourite(contact.userGUID, false);
                        clearFavouriteIcon();
                        viewModel.removeFavourite(contact.userGUID);
                    }
                    break;
                case R.id.imgBusinessCard:
                    ActivityUtils.shareContactAsVCard(ContactDetailActivity.this, contact);
                    break;
            }
        }
    };

    /**
     * The tag is changed together with the drawable because the click listener reads the tag, not
     * the image, to decide which way to toggle.
     */
    private void setFavouriteIcon() {
        favouriteIcon.setTag(R.drawable.ic_star);
        favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
    }

    private void clearFavouriteIcon() {
        favouriteIcon.setTag(R.drawable.ic_star_border);
        favouriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_border));
    }

    /**
     * LOADING and ERROR only log, apart from the 401 sign-out. A SUCCESS whose data is null leaves
     * the screen as it was, so the progress state remains.
     */
    private void handleContactResult(Resource<Contact> resource) {
        if (resource.status == ResourceStatus.LOADING) {
            Log.i("Contact Fetch", "Loading");
        } else if (resource.status == ResourceStatus.SUCCESS) {

            if (resource.data != null) {
                contact = resource.data;

                // Visibility is applied before binding, so the favourite-or-card choice uses the
                // current session guid if one has already arrived.
                updateViewVisibility();

                bindContact(contact);
            }

        } else if (resource.status == ResourceStatus.ERROR) {
            // A "401" message means the session token is no longer valid
            if (resource.message != null && resource.message.equals("401")) {
                Log.i("Contact Fetch", "Invalidate Token");
                NetworkUtils.redirectToSignIn(this);
                viewModel.signOut();
            } else {
                Log.i("Contact Fetch", "Error");
            }
        }
    }

    /**
     * Run from onCreate after the observers are registered. LiveData only delivers to an owner
     * that is at least started, so this hide always happens before a result can reveal the views.
     * The scroll view is made INVISIBLE rather than GONE, so it keeps its place in the layout.
     */
    private void hideContentViews() {
        profileImage.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.INVISIBLE);
        profileName.setVisibility(View.GONE);
        designation.setVisibility(View.GONE);
        favouriteIcon.setVisibility(View.GONE);
    }

    private void initViews() {
        // One dialog is created here and reused by every action sheet. Its list view is looked up
        // inside the dialog's own content, not in the activity layout.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottomsheet_list);
        bottomSheetList = (BottomSheetListView) bottomSheetDialog
                .findViewById(R.id.listViewBtmSheet);

        toolbar = findViewById(R.id.toolbar_contact);
        profileImage = findViewById(R.id.profile_image);

        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);

        appBarLayout = findViewById(R.id.app_bar);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        progressBar = findViewById(R.id.progressBar);

        // The view model is scoped to this activity and built by the injected factory, so it
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactViewModel.class);

        profileName = findViewById(R.id.profile_name_txtv);
        designation = findViewById(R.id.designation_txtv);
        department = findViewById(R.id.department_txtv);
        workEmail = findViewById(R.id.workemail_txtv);
        personalEmail = findViewById(R.id.personalemail_txtv);
        workPhone = findViewById(R.id.workphone_txtv);
        personalPhone = findViewById(R.id.mobilephone_txtv);

        callButton = findViewById(R.id.call_button);
        smsButton = findViewById(R.id.sms_button);
        emailButton = findViewById(R.id.email_button);
        workEmailButton = findViewById(R.id.workemail_imgv_button);
        personalEmailButton = findViewById(R.id.personalemail_imgv_button);
        favouriteIcon = findViewById(R.id.fav_icon_imageView);
        workPhoneButton = findViewById(R.id.workphone_imgv_button);
        mobilePhoneButton = findViewById(R.id.mobilephone_imgv_button);
        businessCardButton = findViewById(R.id.imgBusinessCard);

        setSupportActionBar(toolbar);

        callButton.setOnClickListener(clickListener);
        smsButton.setOnClickListener(clickListener);
        emailButton.setOnClickListener(clickListener);
        workEmailButton.setOnClickListener(clickListener);
        personalEmailButton.setOnClickListener(clickListener);
        workPhoneButton.setOnClickListener(clickListener);
        mobilePhoneButton.setOnClickListener(clickListener);
        favouriteIcon.setOnClickListener(clickListener);
        businessCardButton.setOnClickListener(clickListener);

        // Extras supplied by the launching screen. A missing "isFavourite" defaults to false, and
        // both values are passed straight to loadContact.
        String userGuid = getIntent().getStringExtra("userguid");
        boolean isFavourite = getIntent().getBooleanExtra("isFavourite", false);

        // The load starts before observation begins. LiveData replays its latest value to the new
        // observer once the activity starts, so no result is lost.
        viewModel.loadContact(userGuid, isFavourite);
        observeViewModel();
    }

    /**
     * Both observers are bound to this activity's lifecycle, so they stop receiving updates when
     * it is destroyed.
     */
    private void observeViewModel() {
        if (viewModel != null) {
            viewModel.getContactLiveData()
                    .observe(this, resource -> handleContactResult(resource));

            viewModel.getSessionLiveData()
                    .observe(this, resource -> handleSessionResult(resource));
        }
    }

    // Builds the bottom sheet rows: a title, the available entries and a cancel row
    private ArrayList<String> buildActionList(Contact currentContact, ActionType messageType) {
        // The title row is added once when either field is present. Then each non-empty value is
        // added, with work before personal, and a cancel row follows. For example, workPhone "123"
        // with an empty personalPhone gives [title, "123", cancel], three rows. When both fields
        // are null or empty the list stays empty, which performAction treats as no data.
        ArrayList<String> actionList = new ArrayList<>();

        switch (messageType) {
            case SMS:

                if (currentContact.workPhone != null && !currentContact.workPhone.isEmpty()) {
                    actionList.add(getString(R.string.send_message));
                } else if (currentContact.personalPhone != null && !currentContact.personalPhone.isEmpty()) {
                    actionList.add(getString(R.string.send_message));
                }

                if (currentContact.workPhone != null && !currentContact.workPhone.isEmpty()) {
                    actionList.add(currentContact.workPhone);
                }
                if (currentContact.personalPhone != null && !currentContact.personalPhone.isEmpty()) {
                    actionList.add(currentContact.personalPhone);
                }

                if (currentContact.workPhone != null && !currentContact.workPhone.isEmpty()
                        || currentContact.personalPhone != null && !currentContact.personalPhone.isEmpty()) {
                    actionList.add(getString(R.string.cancel));
                }
                break;
            case PHONECALL:

                if (currentContact.workPhone != null && !currentContact.workPhone.isEmpty()) {
                    actionList.add(getString(R.string.call_number));
                } else if (currentContact.personalPhone != null && !currentContact.personalPhone.isEmpty()) {
                    actionList.add(getString(R.string.call_number));
                }

                if (currentContact.workPhone != null && !currentContact.workPhone.isEmpty()) {
                    actionList.add(currentContact.workPhone);
                }
                if (currentContact.personalPhone != null && !currentContact.personalPhone.isEmpty()) {
                    actionList.add(currentContact.personalPhone);
                }

                if (currentContact.workPhone != null && !currentContact.workPhone.isEmpty()
                        || currentContact.personalPhone != null && !currentContact.personalPhone.isEmpty()) {
                    actionList.add(getString(R.string.cancel));
                }
                break;
            case EMAIL:
                if (currentContact.workEmail != null && !currentContact.workEmail.isEmpty()) {
                    actionList.add(getString(R.string.send_mail));
                } else if (currentContact.personalEmail != null && !currentContact.personalEmail.isEmpty()) {
                    actionList.add(getString(R.string.send_mail));
                }

                if (currentContact.workEmail != null && !currentContact.workEmail.isEmpty()) {
                    actionList.add(currentContact.workEmail);
                }
                if (currentContact.personalEmail != null && !currentContact.personalEmail.isEmpty()) {
                    actionList.add(currentContact.personalEmail);
                }

                if (currentContact.workEmail != null && !currentContact.workEmail.isEmpty()
                        || currentContact.personalEmail != null && !currentContact.personalEmail.isEmpty()) {
                    actionList.add(getString(R.string.cancel));
                }
                break;
        }
        return actionList;
    }

    // Cancel closes the sheet, the title row does nothing, any other row starts the action
    private void onBottomSheetItemClick(ActionType actionType, ArrayList actionList, AdapterView adapterView,
                                        View view,
                                        int position, long id) {
        // Rows are matched by their text against the same string resources used to build the list,
        // so both methods must use the same titles.
        switch (actionType) {

            case PHONECALL:
                if (actionList.get(position).equals(getString(R.string.cancel))) {
                    bottomSheetDialog.dismiss();
                } else if (!actionList.get(position).equals(getString(R.string.call_number))) {
                    dialPhone((String) actionList.get(position));
                }
                break;
            case SMS:
                if (actionList.get(position).equals(getString(R.string.cancel))) {
                    bottomSheetDialog.dismiss();
                } else if (!actionList.get(position).equals(getString(R.string.send_message))) {
                    sendSms((String) actionList.get(position));
                }
                break;
            case EMAIL:
                if (actionList.get(position).equals(getString(R.string.cancel))) {
                    bottomSheetDialog.dismiss();
                } else if (!actionList.get(position).equals(getString(R.string.send_mail))) {
                    sendEmail((String) actionList.get(position));
                }
                break;
        }

    }

    // Scales the profile image with the collapse offset of the app bar
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The app bar offset runs from 0 when fully expanded down to minus the total scroll range
        // when collapsed, so the scale shrinks from 1.0 to 0.8. For example, with a range of 400
        // and an offset of -200, the scale is 1 + (-0.5 × 0.2) = 0.9.
        float scale = 1 + (((float) offset / appBarLayout.getTotalScrollRange()) * 0.2f);
        profileImage.setScaleX(scale);
        profileImage.setScaleY(scale);
    }

    /**
     * The list is built twice, once to test for emptiness and once for the sheet. An empty list is
     * the only case that shows the toast instead of the sheet.
     */
    private void performAction(Contact currentContact, ActionType actionType) {
        switch (actionType) {
            case SMS:

                if (buildActionList(currentContact, ActionType.SMS).size() > 0) {
                    showActionSheet(buildActionList(currentContact, ActionType.SMS), ActionType.SMS);

                } else {
                    // The word passed here is inserted into the toast text, for example "There's
                    // no SMS data to complete the action."
                    showNoDataMessage("SMS");
                }
                break;
            case PHONECALL:
                if (buildActionList(currentContact, ActionType.PHONECALL).size() > 0) {
                    showActionSheet(buildActionList(currentContact, ActionType.PHONECALL), ActionType.PHONECALL);
                } else {
                    showNoDataMessage("phone");
                }
                break;
            case EMAIL:
                if (buildActionList(currentContact, ActionType.EMAIL).size() > 0) {
                    showActionSheet(buildActionList(currentContact, ActionType.EMAIL), ActionType.EMAIL);
                } else {
                    showNoDataMessage("email");
                }
                break;
        }

    }

    private void sendEmail(String emailAddress) {
        String to = emailAddress;
        String subject = "your subject line here";
        String message = "message body here";
        // The subject and body are percent-encoded with Uri.encode so they are valid in the mailto
        // query. The address is appended as given.
        String uriText = "mailto:" + to +
                "?subject=" + Uri.encode(subject) +
                "&body=" + Uri.encode(message);
        Uri uri = Uri.parse(uriText);
        // ACTION_SENDTO with a mailto URI targets mail apps only. When no app can handle it,
        // resolveActivity returns null and nothing happens.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(uri);
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(sendIntent, "Send message"));
        }
    }

    private void showNoDataMessage(String actionType) {
        Toast.makeText(this, "There's no " + actionType + " data to complete the action.", Toast.LENGTH_SHORT).show();
    }

    private void dialPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    private void sendSms(String phoneNumber) {
        // ACTION_VIEW on an sms: URI opens a messaging app addressed to the number.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Called from onCreate after initViews, because appBarLayout is only assigned there.
     */
    void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener((layout, offset) -> onAppBarOffsetChanged(layout, offset));
    }

    private void showActionSheet(ArrayList actionList, ActionType actionType) {
        // The adapter and item listener are replaced on every show, so the lambda captures the
        // list and action type of the current sheet.
        bottomSheetList.setAdapter(new ArrayAdapter(this,
                R.layout.bottom_sheet_item, actionList));
        bottomSheetList
                .setOnItemClickListener((adapterView, view, position, id) ->
                        onBottomSheetItemClick(actionType, actionList, adapterView, view, position, id));

        bottomSheetDialog.show();
    }

    /**
     * The toolbar's up arrow acts like the back button. Returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sessions can arrive before or after the contact. If the contact is already loaded, the
     * visibility is reapplied here; otherwise handleContactResult applies it later with the stored
     * guid.
     */
    private void handleSessionResult(Resource<Session> resource) {
        if (resource.status == ResourceStatus.LOADING) {
            Log.i("Contact Fetch", "Loading");
        } else if (resource.status == ResourceStatus.SUCCESS) {

            if (resource.data != null) {
                currentUserGuid = resource.data.userGUID;
                // Without this guard updateViewVisibility would dereference a null contact.
                if (contact != null) {
                    updateViewVisibility();
                }
            }

        } else if (resource.status == ResourceStatus.ERROR) {
            Log.i("Session Error", "Error");

        }
    }

    /**
     * A null or empty name or designation leaves the text view's existing text unchanged. Each
     * optional row's container is shown or hidden, so empty fields take no space.
     */
    private void bindContact(Contact contact) {

        if (contact.fullName != null
                && !contact.fullName.isEmpty()) {
            profileName.setText(contact.fullName);
        }

        if (contact.designation != null
                && !contact.designation.isEmpty()) {
            designation.setText(contact.designation);
        }

        if (contact.department != null
                && !contact.department.isEmpty()) {
            findViewById(R.id.contact_d_deppartmentL).setVisibility(View.VISIBLE);
            department.setText(contact.department);
        } else {
            findViewById(R.id.contact_d_deppartmentL).setVisibility(View.GONE);
        }

        if (contact.workEmail != null
                && !contact.workEmail.isEmpty()) {
            findViewById(R.id.contact_d_workemail_L).setVisibility(View.VISIBLE);
            workEmail.setText(contact.workEmail);
        } else {
            findViewById(R.id.contact_d_workemail_L).setVisibility(View.GONE);
        }

        if (contact.personalEmail != null
                && !contact.personalEmail.isEmpty()) {
            findViewById(R.id.contact_d_personalemail_L).setVisibility(View.VISIBLE);
            personalEmail.setText(contact.personalEmail);
        } else {
            findViewById(R.id.contact_d_personalemail_L).setVisibility(View.GONE);
        }

        if (contact.workPhone != null
                && !contact.workPhone.isEmpty()) {
            findViewById(R.id.contact_d_workphone_L).setVisibility(View.VISIBLE);
            workPhone.setText(contact.workPhone);
        } else {
            findViewById(R.id.contact_d_workphone_L).setVisibility(View.GONE);
        }

        if (contact.personalPhone != null
                && !contact.personalPhone.isEmpty()) {
            findViewById(R.id.contact_d_mobilephone_L).setVisibility(View.VISIBLE);
            personalPhone.setText(contact.personalPhone);
        } else {
            findViewById(R.id.contact_d_mobilephone_L).setVisibility(View.GONE);
        }

        // Glide loads the image asynchronously and shows ic_person until it arrives. With no URL
        // the image view keeps whatever it already shows.
        if (contact.image_url != null && !contact.image_url.isEmpty()) {
            com.bumptech.glide.Glide.with(this)
                    .load(contact.image_url)
                    .placeholder(getResources().getDrawable(R.drawable.ic_person))
                    .into(profileImage);
        }

        // Setting the icon here also sets its tag, which initialises the state the favourite
        // toggle reads.
        if (contact.isFavourite) {
            setFavouriteIcon();
        } else {
            clearFavouriteIcon();
        }
    }

    // The signed-in user's own profile shows the business card instead of the favourite icon
    private void updateViewVisibility() {

        // Until handleSessionResult has set currentUserGuid the contact is treated as another
        // user's; the session result re-applies this once it arrives.
        if (currentUserGuid != null && currentUserGuid.equals(contact.userGUID)) {
            businessCardButton.setVisibility(View.VISIBLE);
            favouriteIcon.setVisibility(View.GONE);
        } else {
            businessCardButton.setVisibility(View.GONE);
            favouriteIcon.setVisibility(View.VISIBLE);
        }

        // Ends the loading state by hiding the progress bar and undoing hideContentViews. The
        // favourite icon is left out here because its visibility was decided above.
        progressBar.setVisibility(View.GONE);
        profileImage.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.VISIBLE);
        profileName.setVisibility(View.VISIBLE);
        designation.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: injection before initViews uses the factory, setContentView before
        // any findViewById, and setupAppBarListener after initViews has assigned appBarLayout.
        super.onCreate(savedInstanceState);
        dagger.android.AndroidInjection.inject(this);
        setContentView(R.layout.contact_detail_activity);
        initViews();
        setupAppBarListener();
        hideContentViews();
    }
}
