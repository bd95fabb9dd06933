/*
 * Exercises the app's Room database directly through its DAOs: each test writes rows and reads
 * them back. A fresh database comes from DatabaseModule before every test. Afterwards the worker
 * thread is shut down and AppTest.closeDatabase is called. Every DAO call goes through io, which
 * runs it on the worker and blocks the test thread for the result. RxJava results are turned into
 * plain values with blockingGet or blockingFirst inside that same call, so the query itself also
 * runs on the worker.
 */
package com.quavorio.individual.data.cache.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.data.model.dto.ClockInOutRecord;
import app.data.model.dto.Contact2;
import app.data.model.dto.Item;
import app.data.model.dto.SessionDto;
import com.quavorio.individual.mobile_ui.di.DatabaseModule;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's database through the DAOs that the local sources use; Room refuses the main thread, so each call runs on a worker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {
    /**
     * There is one thread, so calls run strictly in the order they are submitted and each test's
     * writes are done before its reads.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private QuavoRioIndividualDatabase db;

    @Before
    public void open() {
        db = new DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        worker.shutdown();
        com.quavorio.individual.AppTest.closeDatabase();
    }

    /**
     * get() blocks until the call ends and rethrows any failure wrapped in ExecutionException,
     * which fails the test.
     */
    private <T> T io(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /**
     * Builds a record of company C1 in which only the transaction id, the user and the upload flag
     * vary. The other values are fixed so assertions can read them back, for example remarks "on
     * site".
     */
    private static ClockInOutRecord clock(String transactionId, String user, boolean uploadRequired) {
        return new ClockInOutRecord("C1", user, "Alex", "P1", "Project", "Harbour", transactionId,
                "2026-12-14T08:00:00", "1.3", "103.8", 0, "on site", "", "dev", uploadRequired);
    }

    @Test
    public void clockRecordsAreKeptPerUserAndMarkedSent() throws Exception {
        io(() -> db.getCompanyGuidDao().insertEntry(clock("t-1", "U1", true)));
        io(() -> db.getCompanyGuidDao().insertEntry(clock("t-2", "U2", true)));

        // Both records share company C1 but differ in user, so filtering by C1 and U1 must return
        // exactly t-1 with its remarks intact.
        List<ClockInOutRecord> mine = io(() -> db.getCompanyGuidDao().observeCompanyEntries("C1", "U1").blockingGet());
        assertEquals(1, mine.size());
        assertEquals("t-1", mine.get(0).transactionId);
        assertEquals("on site", mine.get(0).remarks);

        // Deleting by transaction id t-1 leaves only t-2, so the company-wide query, which ignores
        // the user, returns one row.
        io(() -> db.getCompanyGuidDao().deleteByGuids(Collections.singletonList("t-1")));
        List<ClockInOutRecord> pending = io(() -> db.getCompanyGuidDao().observeEntries("C1").blockingGet());
        assertEquals(1, pending.size());
        assertEquals("t-2", pending.get(0).transactionId);
    }

    @Test
    public void sessionIsReplacedAndCleared() throws Exception {
        io(() -> db.getSessionDao().insertSession(new SessionDto("U1", "key-1", "C1", false)));
        // blockingFirst returns the first emission and does not wait for the stream to end.
        SessionDto stored = io(() -> db.getSessionDao().observeSession().blockingFirst());
        assertEquals("U1", stored.userGuid);

        // deleteAll gives no value, so the block returns null to fit Callable.
        io(() -> { db.getSessionDao().deleteAll(); return null; });
        // With no row stored, the session query ends in EmptyResultSetException instead of
        // emitting. materialize turns that error into a notification, so it can be read back
        // rather than thrown on the worker.
        Throwable error = io(() -> db.getSessionDao().observeSession().materialize().blockingFirst().getError());
        assertTrue(error instanceof androidx.room.EmptyResultSetException);
    }

    @Test
    public void contactIsFoundByGuidAndMadeFavourite() throws Exception {
        Contact2 contact = new Contact2("G1", "Alex Lee", "Engineer", "", "alex@example.com", "6000", "", "", "",
                "", "", "", "", "Ops", "G3", "mtan", false);
        // The insert and the update run in order on the one worker, so the favourite flag is set
        // on the stored row before the lookup by GUID.
        io(() -> { db.getContactDao().insertContacts(Arrays.asList(contact)); return null; });
        io(() -> { db.getContactDao().updateFavourite("G1", true); return null; });

        Contact2 found = io(() -> db.getContactDao().getContactByGuid("G1").blockingGet());
        assertEquals("Alex Lee", found.fullName);
        assertTrue(found.isFavourite);
    }

    @Test
    public void notificationStatusIsUpdated() throws Exception {
        Item item = new Item(7, "Announcement", "", "Holiday", "Office closed", "1", "", "", "", 0,
                "2026-12-14", "S1", "HR", "C1");
        io(() -> { db.getNotificationDao().insertItems(Collections.singletonList(item)); return null; });
        // The freshly inserted item counts as pending. Setting status 1 for id 7 keeps it in
        // getItems but takes it out of getPendingItems.
        assertEquals(1, io(() -> db.getNotificationDao().getPendingItems().blockingFirst()).size());

        io(() -> { db.getNotificationDao().updateItemStatus(7, 1); return null; });
        assertFalse(io(() -> db.getNotificationDao().getItems().blockingFirst()).isEmpty());
        assertTrue(io(() -> db.getNotificationDao().getPendingItems().blockingFirst()).isEmpty());
    }
}
