/*
 * Stand-in for the outside library com.gitee.l0km.com4j (not served by any registry):
 * the error of a record that is not there.
 * Only what this project calls is here.
 */
package com.gitee.l0km.com4j.base.exception;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

/**
 * Thrown when a record asked for is not there.
 * A swift service sends it as the thrift exception {@code NotFoundBeanException}: field 1 is the message.
 */
@ThriftStruct
public class NotFoundBeanException extends Exception {
	private static final long serialVersionUID = 1L;

	private String message;

	public NotFoundBeanException() {
	}

	/**
	 * @param message detail message
	 */
	public NotFoundBeanException(String message) {
		super(message);
		this.message = message;
	}

	@ThriftField(1)
	@Override
	public String getMessage() {
		return message;
	}

	@ThriftField
	public void setMessage(String message) {
		this.message = message;
	}
}
