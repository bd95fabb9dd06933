package androidx.room;

/**
 * Stand-in for androidx.room:room-rxjava2's EmptyResultSetException, which no registry here serves: the error
 * that the generated DAO code raises when a query for one row finds none.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
