/*
 * Converts between AuthDto rows and the filter list of a NotificationListEntity, carrying each
 * filter's ids as bracketed text. toEntity parses that text into integers and returns an entity
 * whose notification list is empty. toRecords writes one AuthDto per filter, turning the ids back
 * into text.
 */
package app.data.mapper;

import app.data.model.dto.AuthDto;
import com.quavorio.individual.data.model.NotificationListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Transformer for notification filter list
 */
public class NotificationFilterMapper {

     /**
      * Each userId must be non-null, at least two characters long after whitespace is removed, and
      * hold comma-separated integers between brackets; otherwise the field read, substring or
      * parseInt throws. Example: "[1, 2, 3]" becomes "[1,2,3]", then "1,2,3", then the ids 1, 2
      * and 3.
      */
     public NotificationListEntity toEntity(List<AuthDto> authList){
        ArrayList<NotificationListEntity.Notification> notificationArrayList = new ArrayList<>();
        List<NotificationListEntity.Filter> filterArrayList = new ArrayList<>();

        for(AuthDto authDto : authList){
            List<Integer> idList = new ArrayList<>();

            //Removing space from string & filter args

            String idsString = authDto.userId;
            //remove space from string
            idsString = idsString.replaceAll("\\s+","");
            //remove leading [
            idsString = idsString.substring(1);
            //remove trailing ]
            idsString = idsString.substring(0, idsString.length() - 1);
            //split by comma
            List<String> idsStringList = Arrays.asList(idsString.split(","));
            // The same empty check also skips a middle gap, so "[1,,2]" yields the ids 1 and 2.
            for(String idArg : idsStringList){
                // an empty id list is stored as "[]" and leaves one empty token
                if (idArg.isEmpty()) {
                    continue;
                }
                // Throws NumberFormatException for any token that is not a decimal int, such as
                // "a" or 2147483648.
                idList.add(Integer.parseInt(idArg));
            }

            // token, isActive and isAdmin are copied unchanged next to the parsed ids.
            filterArrayList.add(new NotificationListEntity.Filter(authDto.token,authDto.isActive,authDto.isAdmin,idList));
        }
        return new NotificationListEntity(filterArrayList,notificationArrayList);
    }

     public List<AuthDto> toRecords(NotificationListEntity entity){
        List<AuthDto> authDtoArrayList = new ArrayList<>();
        for(NotificationListEntity.Filter filter : entity.filterList){
            // Stores the ids through toString. For a standard java.util list holding 1, 2 and 3,
            // that gives "[1, 2, 3]", which toEntity parses back into the same ids.
            authDtoArrayList.add(new AuthDto(filter.name,filter.ids.toString(),filter.adefault,filter.show));
        }
        return authDtoArrayList;
    }
}
