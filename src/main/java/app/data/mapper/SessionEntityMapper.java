package app.data.mapper;

import com.quavorio.individual.data.model.SessionEntity;

import app.data.model.dto.SessionDto;

/**
 * Converts sessions between DTO and entity. The two constructors take their arguments in different
 * orders.
 */
public class SessionEntityMapper {

    public SessionEntity toSessionEntity(SessionDto sessionDto){
        return new SessionEntity(sessionDto.userGuid, sessionDto.isSuperUser, sessionDto.keyId, sessionDto.companyGuid);
    }

    /**
     * Per its constructor, SessionDto expects keyId before companyGuid, unlike the entity order
     * used above.
     */
    public SessionDto toSessionDto(SessionEntity sessionEntity){
        return new SessionDto(sessionEntity.userGUID, sessionEntity.keyID, sessionEntity.companyGUID, sessionEntity.isSuperUser);
    }
}
