/*
 * Wraps the single success flag of a sign-out result.
 */
package com.quavorio.individual.data.model;

public class SignOutEntity {
	public boolean success;

	public SignOutEntity(boolean success) {
		this.success = success;
	}
}
