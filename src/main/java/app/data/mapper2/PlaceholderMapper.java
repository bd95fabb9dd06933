/*
 * Declares an empty mapper whose package-private constructor limits creation to this package.
 */
package app.data.mapper2;

public class PlaceholderMapper {

    PlaceholderMapper() {
    }
}
