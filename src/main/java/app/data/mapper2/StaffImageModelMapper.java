/*
 * Maps a staff image entity to a StaffImageModel, passing the full name, image and user GUID in
 * that constructor order.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.StaffImageURLsEntity;
import com.quavorio.individual.domain.model.StaffImageModel;

public class StaffImageModelMapper {
    public StaffImageModelMapper() {
    }
    public StaffImageModel toDomain(StaffImageURLsEntity entity){
        return new StaffImageModel(
                entity.fullName,
                entity.Image,
                entity.userGuid
        );
    }
}
