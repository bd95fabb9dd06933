/*
 * Converts a notification-setting DTO into a safe-entry entity and back, copying seven values in
 * each direction by calling a constructor on the other type.
 */
package app.data.mapper;

import com.quavorio.individual.data.model.SafeEntryEntity;

import app.data.model.dto.NotificationSetting;

public class SafeEntryEntityMapper {

    /**
     * Arguments bind by position, not by name, so reordering a parameter in either constructor
     * would silently move values between the String fields without a compile error.
     */
    public SafeEntryEntity toSafeEntryEntity(NotificationSetting notificationSetting){
        return new SafeEntryEntity(notificationSetting.userGuid,
                notificationSetting.companyGuid,
                notificationSetting.fullName,
                notificationSetting.nricFin,
                notificationSetting.mobileNumber,
                notificationSetting.safeEntryFlag,
                notificationSetting.isResident);
    }
    public NotificationSetting toSafeEntryDto(SafeEntryEntity safeEntryEntity){
        return new NotificationSetting(safeEntryEntity.userGuid,
                safeEntryEntity.companyGUID,
                safeEntryEntity.fullName,
                safeEntryEntity.mobileNo,
                safeEntryEntity.nricfin,
                safeEntryEntity.safeEntryFlag,
                safeEntryEntity.isResident);
    }
}
