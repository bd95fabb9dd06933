/*
 * Builds a contact entity from a user detail response, flattening its nested contact, personal and
 * work detail sections into one constructor call.
 */
package app.data.mapper3;

import app.data.response.UserDetail;
import app.data.response.UserDetailResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.ContactEntity;

public class ContactMapper {
    public ContactEntity map(UserDetailResponse data){
        // The Gson round trip turns the response's data field into a typed UserDetail;
        // contactDetail, personalDetail and workDetail must all be present, as each is
        // dereferenced below.
        UserDetail userDetail = new Gson().fromJson(new Gson().toJson(data.data), UserDetail.class);
        // The final argument is always false for entities built here; the other sixteen values are
        // passed by position.
        ContactEntity contactDetailEntity = new ContactEntity(userDetail.fullName,
                userDetail.designation,
                userDetail.userGuid,
                userDetail.image,
                userDetail.contactDetail.workEmail,
                userDetail.contactDetail.workPhone,
                userDetail.contactDetail.personalEmail,
                userDetail.contactDetail.personalPhone,
                userDetail.personalDetail.nric,
                userDetail.personalDetail.fin,
                userDetail.personalDetail.nationality,
                userDetail.personalDetail.residentStatus,
                userDetail.personalDetail.dateOfBirth,
                userDetail.workDetail.department,
                userDetail.workDetail.jobGrade,
                userDetail.workDetail.reportsTo,
                false);
        return contactDetailEntity;
    }
}
