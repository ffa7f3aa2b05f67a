/*
 * Stand-in for the outside library face SDK net.obvaria.sdk (not served by any registry):
 * the error of an image without a face.
 * Only what this project calls is here.
 */
package net.obvaria.sdk;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

/**
 * Thrown when no face is detected in the image.
 * A swift service sends it as the thrift exception {@code NotFaceDetectedException}: field 1 is the message.
 */
@ThriftStruct
public class NotFaceDetectedException extends Exception {
	private static final long serialVersionUID = 1L;

	private String message;

	public NotFaceDetectedException() {
	}

	/**
	 * @param message detail message
	 */
	public NotFaceDetectedException(String message) {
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
