/*
 * Binds a list of Contact objects to contact_row views and turns taps into listener calls. The
 * adapter keeps its own list of rows: setContacts rebuilds it, a star tap in the favourites list
 * shrinks it, and the bind and click handlers read it by adapter position. The allContacts flag,
 * set at construction, decides how the star is drawn and what a star tap does.
 */
package com.quavorio.individual.mobile_ui.directory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists contacts with photo, name, designation and a favourite star. In the list of all staff
 * (allContacts true) the signed-in user, when the caller names them, comes first and has no star,
 * and the star adds or removes a favourite. In the favourites list every row is a favourite and the
 * star removes it from the list.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    private final Context context;
    private final FavouriteListener favouriteListener;
    private final ContactClickListener clickListener;
    private final boolean allContacts;
    private final List<Contact> contacts = new ArrayList<>();
    /**
     * Kept from the last setContacts, so isCurrentUser matches the same user whenever rows are
     * rebound.
     */
    private String currentUserGuid;

    public ContactAdapter(Context context, FavouriteListener favouriteListener, ContactClickListener clickListener, boolean allContacts) {
        this.context = context;
        this.favouriteListener = favouriteListener;
        this.clickListener = clickListener;
        this.allContacts = allContacts;
    }

    /**
     * Shows a new list; with a current user GUID, that user's own row is moved to the top.
     */
    public void setContacts(List<Contact> contacts, String currentUserGuid) {
        this.currentUserGuid = currentUserGuid;
        // The caller's list is only read, so later changes to it reach the adapter only through
        // another call.
        this.contacts.clear();
        Contact self = null;
        for (Contact contact : contacts) {
            // One pass keeps the other rows in their given order; e.g. [A, Me, B] with Me's GUID
            // becomes [Me, A, B]. If two rows share the GUID, only the later one is kept.
            if (currentUserGuid != null && currentUserGuid.equals(contact.userGUID)) {
                self = contact;
            } else {
                this.contacts.add(contact);
            }
        }
        if (self != null) {
            this.contacts.add(0, self);
        }
        // A full refresh, since clearing and reordering can move every position.
        notifyDataSetChanged();
    }

    /**
     * Shows a filtered part of the list, as setContacts does.
     */
    public void updateContacts(List<Contact> contacts, String currentUserGuid) {
        setContacts(contacts, currentUserGuid);
    }

    private boolean isCurrentUser(Contact contact) {
        return currentUserGuid != null && currentUserGuid.equals(contact.userGUID);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_row, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Contact contact = contacts.get(position);
        holder.nameText.setText(contact.fullName);
        holder.designationText.setText(contact.designation);
        // A null or empty designation collapses its line instead of leaving a blank gap.
        holder.designationText.setVisibility(contact.designation == null || contact.designation.isEmpty() ? View.GONE : View.VISIBLE);

        // A missing or failing image falls back to ic_person, and a recycled row's old image
        // request is replaced by the new one.
        Glide.with(context)
                .load(contact.image_url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_person)
                        .error(R.drawable.ic_person))
                .into(holder.profileImage);

        // Only the all-staff list hides the star on the user's own row; the favourites tab passes
        // a null GUID, so no row matches there.
        if (allContacts && isCurrentUser(contact)) {
            holder.favouriteIcon.setVisibility(View.GONE);
        } else {
            holder.favouriteIcon.setVisibility(View.VISIBLE);
            // In the favourites list the star is always filled, whatever isFavourite holds.
            holder.favouriteIcon.setImageResource(contact.isFavourite || !allContacts ? R.drawable.ic_star : R.drawable.ic_star_border);
        }
    }

    private void onFavouriteClicked(int position) {
        // NO_POSITION comes from a tap on a row whose position is not yet known or that is being
        // removed.
        if (position == RecyclerView.NO_POSITION) return;
        Contact contact = contacts.get(position);
        // The row is removed and notified before the listener runs, so a listener that reads
        // getItemCount() already sees the smaller count; ContactDirectoryFragment does this for
        // its empty state.
        if (!allContacts) {
            contact.isFavourite = false;
            contacts.remove(position);
            notifyItemRemoved(position);
            favouriteListener.onFavouriteRemoved(contact);
        } else if (contact.isFavourite) {
            contact.isFavourite = false;
            notifyItemChanged(position);
            favouriteListener.onFavouriteRemoved(contact);
        } else {
            contact.isFavourite = true;
            notifyItemChanged(position);
            favouriteListener.onFavouriteAdded(contact);
        }
    }

    private void onContactClicked(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        Contact contact = contacts.get(position);
        // Rows of the favourites list always report true, even if their flag was never set.
        clickListener.onClick(contact.userGUID, contact.isFavourite || !allContacts);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        CircularImageView profileImage;
        TextView nameText;
        TextView designationText;
        ImageView favouriteIcon;

        ContactViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.contact_profile_image);
            nameText = itemView.findViewById(R.id.contact_name_tv);
            designationText = itemView.findViewById(R.id.contact_designation_tv);
            favouriteIcon = itemView.findViewById(R.id.contact_favourite_iv);

            // The position is read at tap time, not at bind time, because removals shift rows
            // without rebinding them.
            itemView.setOnClickListener(v -> onContactClicked(getAdapterPosition()));
            favouriteIcon.setOnClickListener(v -> onFavouriteClicked(getAdapterPosition()));
        }
    }
}
