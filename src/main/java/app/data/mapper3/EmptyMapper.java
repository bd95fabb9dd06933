/*
 * Placeholder mapper with no state or methods beyond a no-argument constructor.
 */
package app.data.mapper3;

public class EmptyMapper {
    public EmptyMapper(){
    }
}
