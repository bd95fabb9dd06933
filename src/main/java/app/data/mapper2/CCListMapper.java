/*
 * Builds a new list of CC domain objects, one per CC list entity in input order, copying full
 * name, image, work email, individual value and user id.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.CCListEntity;
import com.quavorio.individual.domain.model.CC;

import java.util.ArrayList;
import java.util.List;

public class CCListMapper {

    /**
     * Package-private, so code outside this package obtains instances through
     * CCListMapper_Factory.
     */
    CCListMapper(){}
    /**
     * An empty input gives an empty list; a null list throws NullPointerException in the loop.
     */
    public List<CC> map(List<CCListEntity> ccListEntities){
        List<CC> ccList = new ArrayList<>();
        for(CCListEntity entity: ccListEntities){
            CC cc = new CC(entity.fullname, entity.image, entity.workemail, entity.individual, entity.userguid);
            ccList.add(cc);
        }
        return ccList;
    }
}
