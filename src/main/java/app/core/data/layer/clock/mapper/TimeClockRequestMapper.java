/*
 * Holds nothing and converts nothing; any instance, made through the no-argument constructor, is
 * interchangeable with another.
 */
package app.core.data.layer.clock.mapper;

/**
 * Request-side mapper of the remote time clock layer. app.clock.TimeClockRepository takes one so
 * that its constructor matches TimeClockRepositoryFactory, but it builds the request itself
 * (toRequestData), so this mapper carries no members.
 */
public class TimeClockRequestMapper {

    public TimeClockRequestMapper() {
    }
}
