/*
 * Copies the four session values (user id, key id, company id and super-user flag) between
 * SessionDto and SessionEntity, one constructor call per direction.
 */
package app.data.mapper;

import com.quavorio.individual.data.model.SessionEntity;

import app.data.model.dto.SessionDto;

/**
 * Converts sessions between DTO and entity.
 */
public class SessionEntityMapper {

    public SessionEntity toSessionEntity(SessionDto sessionDto){
        return new SessionEntity(sessionDto.userGuid, sessionDto.keyId, sessionDto.companyGuid, sessionDto.isSuperUser);
    }

    /**
     * Passes values in the same order as toSessionEntity: user, key, company, then the super-user
     * flag.
     */
    public SessionDto toSessionDto(SessionEntity sessionEntity){
        return new SessionDto(sessionEntity.userGUID, sessionEntity.keyID, sessionEntity.companyGUID, sessionEntity.isSuperUser);
    }
}
