package com.cyvolio.common.util;

/**
 * Stand-in for the maker's com.cyvolio.common library: an unchecked exception with a message.
 */
public class XLRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public XLRuntimeException(String message) {
		super(message);
	}
}
