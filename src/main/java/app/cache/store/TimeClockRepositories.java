/*
 * Groups a TimeClockRepository with a TimeClockRemote passed in together and returns each from its
 * own getter; the remote is stored under the name timeClockLastAction.
 */
package app.cache.store;

public class TimeClockRepositories {

    private TimeClockRepository timeClockRepository;
    private TimeClockRemote timeClockLastAction;

    public TimeClockRepositories(TimeClockRepository timeClockRepository, TimeClockRemote timeClockLastAction){
        this.timeClockRepository = timeClockRepository;
        this.timeClockLastAction = timeClockLastAction;
    }

    public TimeClockRepository getTimeClockRepository() {
        return timeClockRepository;
    }

    public TimeClockRemote getTimeClockLastAction() {
        return timeClockLastAction;
    }
}
