/*
 * Forwards door requests to the shift source behind ShiftRemoteHolder and maps the responses to
 * domain objects. It has two calls: fetching a company's open-door list for a date, and sending an
 * open-door command. Each uses its own mapper.
 */
package app.repository;

import app.cache.store.ShiftRemoteHolder;
import app.clock.repository.OpenDoorRepository;
import app.data.mapper2.OpenDoorCommandMapper;
import app.data.mapper2.OpenDoorListMapper;

import com.quavorio.individual.data.model.OpenDoorCommandEntity;
import com.quavorio.individual.data.model.OpenDoorListEntity;
import com.quavorio.individual.domain.model.OpenDoorCommand;
import com.quavorio.individual.domain.model.OpenDoorList;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class OpenDoorRepositoryImpl implements OpenDoorRepository {
    private OpenDoorListMapper openDoorListMapper;
    private OpenDoorCommandMapper openDoorCommandMapper;
    private ShiftRemoteHolder remoteSource;

    @Inject
    public OpenDoorRepositoryImpl(OpenDoorListMapper openDoorListMapper, OpenDoorCommandMapper openDoorCommandMapper, ShiftRemoteHolder remoteSource) {
        this.openDoorListMapper = openDoorListMapper;
        this.openDoorCommandMapper = openDoorCommandMapper;
        this.remoteSource = remoteSource;
    }
    @Override
    public Observable<OpenDoorList> getOpenDoorList(String companyId, String date) {
        // companyId and date are passed positionally to the shift source. Both are Strings, so
        // swapping them compiles but sends the wrong values. Each OpenDoorListEntity emitted
        // becomes an OpenDoorList through openDoorListMapper.
        return remoteSource.getShiftSource().getOpenDoorList(companyId,date).map(new Function<OpenDoorListEntity, OpenDoorList>() {
            @Override
            public OpenDoorList apply(OpenDoorListEntity openDoorListEntity) {
                return openDoorListMapper.toDomain(openDoorListEntity);
            }
        });
    }

    @Override
    public Observable<OpenDoorCommand> sendOpenDoorCommand(String gateName, String routerId, String dateTime, String siteNumID, String siteFloor, List<String> msisdnList) {
        // All five String arguments and the list are forwarded in this exact order. The compiler
        // cannot catch a reordering among the Strings, so keep the order aligned with the shift
        // source's parameters. The response entity is mapped by openDoorCommandMapper.
        return remoteSource.getShiftSource().sendOpenDoorCommand(gateName,routerId,dateTime,siteNumID,siteFloor,msisdnList).map(new Function<OpenDoorCommandEntity, OpenDoorCommand>() {
            @Override
            public OpenDoorCommand apply(OpenDoorCommandEntity openDoorCommandEntity) {
                return openDoorCommandMapper.toDomain(openDoorCommandEntity);
            }
        });
    }
}
