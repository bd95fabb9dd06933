package app.api;

import l.d0;

/**
 * The body is streamed instead of buffered, so large files are not loaded into memory.
 */
public interface FileApi {

    @o.x.w
    @o.x.f_2
    h.a.j_2<o.r<d0>> downloadFile(@o.x.x String url);
}
