/*
 * Converts between Contact2 and UserInfoEntity, copying seventeen contact fields in each direction
 * with userGuid first in both constructors.
 */
package app.data.mapper;

import app.data.model.dto.Contact2;
import com.quavorio.individual.data.model.UserInfoEntity;

/**
 * Transformer for UserInFo
 */
public class UserInfoMapper {

    /**
     * Reads the record's fields directly in the entity constructor's order; a null field passes
     * through as null.
     */
    public UserInfoEntity toEntity(Contact2 record){
        return new UserInfoEntity(
                record.userGuid,
                record.fullName,
                record.designation,
                record.imageUrl,
                record.workEmail,
                record.workPhone,
                record.personalEmail,
                record.personalPhone,
                record.nric,
                record.fin,
                record.nationality,
                record.residentStatus,
                record.dateOfBirth,
                record.department,
                record.jobGrade,
                record.reportTo,
                record.isFavourite
                );
    }

    /**
     * Reads userGUID and fullName as fields and the other fifteen values through getters, in the
     * order Contact2's constructor takes them; a null entity throws NullPointerException.
     */
    public Contact2 toRecord(UserInfoEntity entity){
        return new Contact2(
                entity.userGUID,
                entity.fullName,
                entity.getDesignation(),
                entity.getImage_url(),
                entity.getWorkEmail(),
                entity.getWorkPhone(),
                entity.getPersonalEmail(),
                entity.getPersonalPhone(),
                entity.getNric(),
                entity.getFin(),
                entity.getNationality(),
                entity.getResidentStatus(),
                entity.getDateofBirth(),
                entity.getDepartment(),
                entity.getJobGrade(),
                entity.getReportTo(),
                entity.isFavourite()
                );
    }
}
