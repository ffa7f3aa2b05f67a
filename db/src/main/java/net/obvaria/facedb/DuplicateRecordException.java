/*
 * Checked exception that Thrift serializes as a struct whose field 1 is the message.
 */
package net.obvaria.facedb;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

/**
 * 添加的记录已经存在<br>
 * Thrift exception {@code DuplicateRecordException}: field 1 is the message.
 */
@ThriftStruct
public class DuplicateRecordException extends Exception {
	private static final long serialVersionUID = 1L;

	private String message;

	public DuplicateRecordException() {
	}

	/**
	 * @param message 详细信息
	 */
	public DuplicateRecordException(String message) {
		super(message);
		// getMessage returns this field rather than the superclass one, so after the no-arg
		// constructor the message stays null until setMessage.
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
