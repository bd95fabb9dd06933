/*
 * Decides whether to insert a ReportDto or to update an existing one, using a row count and an id
 * lookup that subclasses supply.
 */
package app.clockinout.dao;

import app.data.model.dto.ClockInOutRecord;
import app.data.model.dto.ReportDto;
import io.reactivex.Single;

public abstract class ClockInOutUpsertBase {

    /**
     * Counts existing rows by companyGuid and userGuid and inserts when the count is zero or
     * below. Otherwise it updates only when findId returns a positive id: count 2 and findId 7 set
     * code to 7 and update, while findId 0 writes nothing.
     */
    public void upsertEntry(ClockInOutRecord clockinout) {
        ReportDto report = new ReportDto(clockinout.companyGuid, clockinout.userGuid, clockinout.timestamp,
                "", clockinout.operationType, "");
        long total = countExisting(clockinout.companyGuid, clockinout.userGuid);
        if (total <= 0) {
            insertNew(report);
        } else {
            Integer code = findId(report.title, report.description, report.startDate);
            if (code > 0) {
                report.code = code;
                updateExisting(report);
            }
        }
    }

    public void upsertSummary(ReportDto report) {
        long total = countExisting(report.title, report.description);
        if (total <= 0) {
            insertNew(report);
        } else {
            Integer code = findId(report.title, report.description, report.startDate);
            if (code > 0) {
                report.code = code;
                updateExisting(report);
            }
        }
    }

    public abstract Single<ReportDto> findLatestByGuids(String companyGuid, String userGuid);

    abstract long insertNew(ReportDto report);

    abstract long countExisting(String title, String dateOfTimestamp);

    abstract int findId(String title, String description, String date);

    abstract int updateExisting(ReportDto report);
}
