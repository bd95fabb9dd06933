/*
 * Converts a page of user details into contact entities, copying full name, user GUID and image
 * URL for each user in list order; an empty user list yields an empty result.
 */
package app.data.mapper3;

import app.data.response.UserDetail;
import app.data.response.UsersPageResponse;
import com.quavorio.individual.data.model.ContactEntity;

import java.util.ArrayList;
import java.util.List;

public class ContactMapper2 {
    public ContactMapper2() {
    }

    public List<ContactEntity> toContacts(UsersPageResponse response) {
        List<ContactEntity> contacts = new ArrayList<>();
        // response.data and its users list must be non-null, and size is read once before the
        // loop.
        int size = response.data.users.size();
        for (int i = 0; i < size; i++) {
            ContactEntity contact = new ContactEntity();
            UserDetail user = response.data.users.get(i);
            contact.fullname = user.fullName;
            contact.user_guid = user.userGuid;
            contact.image_url = user.image;
            contacts.add(contact);

        }
        return contacts;
    }
}
