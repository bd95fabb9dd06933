/*
 * Reports whether sign-out succeeded.
 */
package com.quavorio.individual.domain.model;

public class SignOut {
    public boolean success;

    public SignOut(boolean success) {
        this.success = success;
    }
}
