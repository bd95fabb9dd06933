/*
 * Converts lists between ProfileDto and GeoFenceEntity, building a new list in input order in each
 * direction.
 */
package app.data.mapper;

import app.data.model.dto.ProfileDto;
import com.quavorio.individual.data.model.GeoFenceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformer for a list of GeoFence
 */
public class GeoFenceListMapper {

     /**
      * Passes the profile's firstName, lastName, department, position and photoUrl, in that order,
      * as the entity's five constructor arguments.
      */
     public List<GeoFenceEntity> toEntities(List<ProfileDto> profiles){
        List<GeoFenceEntity> geoFenceList = new ArrayList<>();
        for(ProfileDto profile : profiles){
            geoFenceList.add(new GeoFenceEntity(profile.firstName,profile.lastName,
                    profile.department, profile.position, profile.photoUrl));
        }
        return geoFenceList;
    }

     /**
      * Passes the entity's latitude, longitude, geoID, name and address, in that order, as the
      * five ProfileDto constructor arguments; an empty list gives an empty list.
      */
     public List<ProfileDto> toRecords(List<GeoFenceEntity> profiles){
        List<ProfileDto> profileList = new ArrayList<>();
        for(GeoFenceEntity profile : profiles){
            profileList.add(new ProfileDto(profile.latitude,profile.longitude,profile.geoID,
                    profile.name,profile.address));
        }
        return profileList;
    }
}
