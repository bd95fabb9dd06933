/*
 * Declares door access: listing doors for a user guid and a record ID, and sending an open-door
 * command built from a connector, a door name and type, an employee ID and a list of site guids.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.OpenDoorCommand;
import com.quavorio.individual.domain.model.OpenDoorList;

import java.util.List;

import io.reactivex.Observable;

public interface OpenDoorRepository {

    Observable<OpenDoorList> getOpenDoorList(String guid, String recordId);

    Observable<OpenDoorCommand> sendOpenDoorCommand(String guid, String sConnector, String dName, String dType,
                                                    String employeeId, List<String> siteGuidList);
}
