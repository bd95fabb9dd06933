/*
 * Builds the session and leave repositories by hand from their generated factories and runs them
 * against a fresh CompanyServer and the app's Room database. wire() assembles each chain from the
 * bottom up. For sessions the order is: remote auth repository, Room-backed local source, a store
 * over cache and remote sources, then the composed repository. For leave it is: remote repository,
 * data source, holder, then the repository. Every test signs in first and takes later calls' key
 * from the returned session. The session table is wiped before each test, so no sign-in carries
 * over between tests.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.api.ServiceFactory;
import app.cache.store.AccountHolderFactory;
import app.cache.store.LeaveDataSourceFactory;
import app.cache.store.SessionCacheDataSourceFactory;
import app.cache.store.SessionRemoteDataSourceFactory;
import app.cache.store.SessionRepositoryFactory;
import app.clock.LeaveRepositoryImplFactory;
import app.clock.ScheduleRepositoryFactory;
import app.data.local.SessionLocalSourceFactory;
import app.data.mapper.SessionEntityMapper_Factory;
import app.data.mapper2.LeaveDetailMapperProvider;
import app.data.mapper2.LeaveExpiryMapper_Factory;
import app.data.mapper2.LeaveTypeDetailMapper_Factory;
import app.data.mapper2.OAuthMapperFactory;
import app.data.mapper2.SessionMapperFactory;
import app.data.mapper2.SignOutMapperFactory;
import app.data.mapper2.SubmitLeaveMapperProvider;
import app.data.mapper3.LeaveApplyMapperFactory;
import app.data.mapper3.LeaveExpiryMapperProvider;
import app.data.mapper3.LeaveTypeDetailMapperProvider;
import app.data.mapper3.OAuthMapperProvider;
import app.data.mapper3.SessionMapperProvider;
import app.data.mapper3.SignOutMapperProvider;
import app.data.mapper3.SummaryMapperProvider;
import app.data.model.dto.SessionDto;
import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.domain.model.LeaveDetail;
import com.quavorio.individual.domain.model.LeaveInfo;
import com.quavorio.individual.domain.model.LeaveTypeDetail;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.di.DatabaseModule;
import io.reactivex.Notification;
import io.reactivex.Observable;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.inject.Provider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import server.CompanyServer;

/**
 * Sign-in and leave through remote, store, local and repository layers as their Dagger factories join
 * them, against the server stand-in; Room refuses the main thread, so each call runs on a worker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {
    /**
     * Values the server returns for the demo company and its three accounts; sessions and leave
     * approvers are compared against them.
     */
    private static final String COMPANY_GUID = "3f2a9c1e-7b4d-4e8a-9c2f-1a6b5d8e0c01";
    private static final String MTAN = "5e1c0a10-0001-4c4b-9a01-000000000001";
    private static final String ALEE = "5e1c0a10-0002-4c4b-9a01-000000000002";
    private static final String JWONG = "5e1c0a10-0003-4c4b-9a01-000000000003";

    /**
     * A single thread runs every database and repository call in turn, so the wipe in wire() has
     * finished before a test's first sign-in.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private CompanyServer server;
    private QuavoRioIndividualDatabase db;
    private SessionRepositoryImpl sessions;
    private LeaveRepository leaves;

    @Before
    public void wire() throws Exception {
        // A new server per test, so sessions and leave records made by one test cannot reach
        // another.
        server = CompanyServer.start();
        // Opened through the app's own module, so the tests use the same schema and DAO as the
        // app.
        db = new DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication());
        // The refused-login test relies on this empty table to expect an empty result rather than
        // an older session.
        io(() -> { db.getSessionDao().deleteAll(); return null; });
        // One service factory serves both chains, so auth and leave calls reach the same server.
        ServiceFactory services = new ServiceFactory(server.url());

        // The lambda builds a fresh auth API whenever the provider is asked; the false argument is
        // passed as is.
        Provider<app.clock.AuthRepository> remote = ScheduleRepositoryFactory.create(() -> services.createAuthApi(false),
                SessionMapperProvider.getInstance(), SignOutMapperProvider.getInstance(), OAuthMapperProvider.getInstance());
        // Both the store's cache side and the composed repository read sessions through this
        // factory's provider.
        SessionLocalSourceFactory local = SessionLocalSourceFactory.create(() -> db, SessionEntityMapper_Factory.create());
        // The store joins a cache source over the local Room source with a remote source over the
        // auth repository.
        SessionRepositoryFactory store = SessionRepositoryFactory.create(
                SessionCacheDataSourceFactory.create(local::get), SessionRemoteDataSourceFactory.create(remote::get));
        // get() builds the repository once; every test then uses this one instance.
        sessions = ComposedRepositoryFactory.create(SessionMapperFactory.getInstance(), SignOutMapperFactory.getInstance(),
                OAuthMapperFactory.getInstance(), local::get, store).get();

        // The leave chain has no local side: balances and leave-type details come from the server
        // on every call.
        LeaveRepositoryImplFactory leaveRemote = LeaveRepositoryImplFactory.create(() -> services.createLeaveApi(false),
                LeaveApplyMapperFactory.create(), SummaryMapperProvider.getInstance(),
                LeaveTypeDetailMapperProvider.getInstance(), LeaveExpiryMapperProvider.getInstance());
        leaves = LeaveRepositoryFactory.create(SubmitLeaveMapperProvider.getInstance(),
                AccountHolderFactory.create(LeaveDataSourceFactory.create(leaveRemote::get)),
                LeaveDetailMapperProvider.getInstance(), LeaveTypeDetailMapper_Factory.create(),
                LeaveExpiryMapper_Factory.create()).get();
    }

    /**
     * Runs after each test, even a failed one.
     */
    @After
    public void stop() {
        worker.shutdown();
        server.stop();
        // Closes the database the app keeps in its static field, so the next test opens a new one.
        com.quavorio.individual.AppTest.closeDatabase();
    }

    /**
     * Blocks until the worker has run the call. An exception inside it comes back wrapped in an
     * ExecutionException and fails the test.
     */
    private <T> T io(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /**
     * The company and device arguments are fixed; only the user and password change between tests.
     */
    private Observable<Session> login(String userId, String password) {
        return sessions.login("DEMO", userId, password, "device-1", "1.2.2", 49, "Google", "Pixel", "35");
    }

    @Test
    public void signInStoresTheSessionInRoomAndReadsItBack() throws Exception {
        // alee signs in first, so the mtan sign-in below must replace a row that is already
        // stored.
        assertEquals(ALEE, io(() -> login("alee", "Alex#1234").blockingFirst()).userGUID);
        Session session = io(() -> login("mtan", "Harbour#1").blockingFirst());
        assertEquals(MTAN, session.userGUID);
        assertEquals(COMPANY_GUID, session.companyGUID);
        assertTrue(session.isSuperUser);
        assertFalse(session.keyID.isEmpty());

        // Reads the DAO directly, past the repository, to see what is actually stored.
        SessionDto row = io(() -> db.getSessionDao().observeSession().blockingFirst());
        assertEquals(MTAN, row.userGuid);          // the second sign-in replaced the first
        // The repository's read path must turn the stored row back into the same session the
        // sign-in returned.
        Session stored = io(() -> sessions.getSession().blockingFirst());
        assertEquals(session.keyID, stored.keyID);
        assertEquals(MTAN, stored.userGUID);
        assertEquals(COMPANY_GUID, stored.companyGUID);
        assertTrue(stored.isSuperUser);
    }

    @Test
    public void leaveTypesAndBalanceComeBackAsDomainModels() throws Exception {
        // jwong's key authorises every leave call below.
        String key = io(() -> login("jwong", "Jamie#1234").blockingFirst()).keyID;

        // Asks for the current year's balances; the flag is passed through as is.
        LeaveDetail detail = io(() -> leaves.getLeaveDetail(key, LocalDate.now().getYear(), true).blockingFirst());
        assertEquals(2, detail.leaveInfoList.size());          // jwong has no Marriage Leave entitlement
        LeaveInfo annual = detail.leaveInfoList.get(0);
        assertEquals("Annual Leave", annual.leaveType);
        assertEquals(1, annual.leaveCode);
        assertEquals(14, annual.entitlement, 0);
        assertEquals(1, annual.adjustment, 0);
        // 14 entitled plus an adjustment of 1 gives the balance of 15.
        assertEquals(15, annual.balance, 0);
        assertEquals(15, annual.balanceAsAt, 0);
        assertEquals("Medical Leave", detail.leaveInfoList.get(1).leaveType);
        assertEquals(14, detail.leaveInfoList.get(1).balance, 0);
        assertFalse(detail.isRoRequired);
        assertEquals("Morgan Tan", detail.aoGroupList.get(0).AO);
        assertEquals(MTAN, detail.aoGroupList.get(0).AOguid);
        assertEquals(MTAN, detail.aoLists.get(0).aoguid);

        // Mon 8 to Fri 12 March 2027, ending at noon: jwong is off on Mondays, so Tue-Thu and half of Friday
        LeaveTypeDetail type = io(() -> leaves.getLeaveTypeDetail(key, "2027-03-08", "AM", "1", "2027-03-12", "AM").blockingFirst());
        // 3 whole days (Tuesday to Thursday) plus 0.5 for Friday morning makes 3.5; 0.5 is the
        // smallest unit the server reports.
        assertEquals(3.5, type.calNoOfDay.leaveDay, 0);
        assertEquals(0.5, type.calNoOfDay.leaveDayMin, 0);
        assertEquals("Annual Leave", type.leaveInfo.leaveType);
        assertEquals(15, type.leaveInfo.balance, 0);
        // Nothing has been taken yet, so the balance stays at 15.
        assertEquals(0, type.leaveInfo.taken, 0);
        // This equals the entitlement of 14 and leaves out the adjustment of 1 seen above.
        assertEquals(14, type.leaveInfo.earnedOnExpiryDay, 0);
    }

    @Test
    public void refusedLoginIsAnErrorWithTheServersMessage() throws Exception {
        // materialize() turns the error into a notification, so toList() finishes with it instead
        // of throwing.
        List<Notification<Session>> events = io(() -> login("alee", "wrong").materialize().toList().blockingGet());
        assertEquals(1, events.size());                     // no session emitted, only the error
        assertTrue(events.get(0).isOnError());
        // The server's own wording reaches the caller unchanged.
        assertEquals("The user ID or password is incorrect.", events.get(0).getError().getMessage());

        // With no row, Room signals an error on the first read. getError() is null for a value,
        // and then the instanceof check below fails.
        Throwable nothingStored = io(() -> db.getSessionDao().observeSession().materialize().blockingFirst().getError());
        assertTrue(nothingStored instanceof androidx.room.EmptyResultSetException);
    }
}
