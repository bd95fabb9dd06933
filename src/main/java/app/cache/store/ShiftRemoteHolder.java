/*
 * Holds one OpenDoorRemote given at construction and returns it from getShiftSource as the
 * concrete type.
 */
package app.cache.store;

public class ShiftRemoteHolder {
    private OpenDoorRemote shiftSource;

    public ShiftRemoteHolder(OpenDoorRemote shiftSource) {
        this.shiftSource = shiftSource;
    }

    public OpenDoorRemote getShiftSource() {
        return shiftSource;
    }
}
