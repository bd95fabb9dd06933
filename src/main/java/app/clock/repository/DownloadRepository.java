package app.clock.repository;

import h.a.j_2;
import l.d0;
import o.r;

public interface DownloadRepository {

    /**
     * Takes a full file URL rather than a guid.
     */
    j_2<r<d0>> downloadFile(String fileUrl);
}
