/*
 * Converts between SafeEntryEntity and the SafeEntry domain object in both directions. Entity to
 * domain passes ten values and sets the eighth to null; domain to entity passes ten values,
 * including the action type, through a ten-argument SafeEntryEntity constructor in a different
 * argument order.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.SafeEntryEntity;
import com.quavorio.individual.domain.model.SafeEntry;

public class SafeEntryMapper {

    /**
     * Package-private, so outside code gets instances through SafeEntryMapper_Factory.
     */
    SafeEntryMapper(){};

    public SafeEntry toSafeEntry(SafeEntryEntity entity) {
        // The eighth argument is null instead of an entity field, so every SafeEntry built here
        // starts with that slot empty.
        return new SafeEntry(
                entity.deviceId,
                entity.companyGUID,
                entity.safeEntryGUID,
                entity.userGuid,
                entity.fullName,
                entity.nricfin,
                entity.mobileNo,
                null,
                entity.safeEntryFlag,
                entity.isResident);
    }

    public SafeEntryEntity toSafeEntryEntity(SafeEntry safeEntry){
        return new SafeEntryEntity(
                safeEntry.userGuid,
                safeEntry.fullName,
                        safeEntry.nricfin,
                        safeEntry.mobileNo,
                        safeEntry.safeEntryFlag,
                        safeEntry.isResident,
                safeEntry.actionType,
                safeEntry.deviceId,
                safeEntry.safeEntryGuid,
                safeEntry.companyGuid
                );
    }
}
