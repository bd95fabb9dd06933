package app.data.mapper2;

/**
 * Pass-through mapper for String data.
 */
public class StringMapper {

    public StringMapper() {
    }

    /**
     * Returns the same reference unchanged, including null.
     */
    public String passThrough(String value) {
        return value;
    }
}
