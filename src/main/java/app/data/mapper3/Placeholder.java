/*
 * Declares an empty class with no fields or methods.
 */
package app.data.mapper3;

public class Placeholder {
}
