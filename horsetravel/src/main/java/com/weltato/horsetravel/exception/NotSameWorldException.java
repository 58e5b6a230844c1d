package com.weltato.horsetravel.exception;

/**
 * Unchecked exception that carries only a caller-supplied message, so throwers need no throws
 * clause.
 */
public class NotSameWorldException extends RuntimeException {

	public NotSameWorldException(String errorMessage) {
		super(errorMessage);
	}

}
