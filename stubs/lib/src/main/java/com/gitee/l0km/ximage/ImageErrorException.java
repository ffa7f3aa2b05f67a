/*
 * Stand-in for the outside library com.gitee.l0km.ximage (not served by any registry):
 * the error of an image that can't be read.
 * Only what this project calls is here.
 */
package com.gitee.l0km.ximage;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

/**
 * Thrown when the image data can't be read or decoded.
 * A swift service sends it as the thrift exception {@code ImageErrorException}: field 1 is the message.
 */
@ThriftStruct
public class ImageErrorException extends Exception {
	private static final long serialVersionUID = 1L;

	private String message;

	public ImageErrorException() {
	}

	/**
	 * @param message detail message
	 */
	public ImageErrorException(String message) {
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
