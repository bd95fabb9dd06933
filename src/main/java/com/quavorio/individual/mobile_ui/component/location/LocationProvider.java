/*
 * start begins location updates; stop removes them.
 */
package com.quavorio.individual.mobile_ui.component.location;

public interface LocationProvider {
    void start();

    void stop();
}
