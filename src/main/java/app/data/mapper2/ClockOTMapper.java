/*
 * Turns an overtime entity into a ClockOT that keeps the report id and holds one OT row per entity
 * row, each with hours worked and three overtime values.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.ClockOTEntity;
import com.quavorio.individual.domain.model.ClockOT;

public class ClockOTMapper {
    public ClockOT map(ClockOTEntity clockOTEntity){
        ClockOT clockOT = new ClockOT(clockOTEntity.reportId);
        // size() is read before the loop, so a null ot list throws NullPointerException; with the
        // else branch the result always gains at least one row, e.g. two entity rows give two
        // rows.
        if(clockOTEntity.ot.size() >0 ){
            for(ClockOTEntity.OT otEntity: clockOTEntity.ot){
                ClockOT.OT ot = new ClockOT.OT(otEntity.hourWorked,
                        otEntity.OT1,
                        otEntity.OT2,
                        otEntity.OT3);
                clockOT.ot.add(ot);
            }
        }else {
            // No overtime rows: fall back to a single all-zero entry
            clockOT.ot.add(new ClockOT.OT("0.00", "0.00", "0.00", "0.00"));
        }

        return clockOT;
    }
}
