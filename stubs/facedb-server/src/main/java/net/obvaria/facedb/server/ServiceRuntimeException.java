/* Stand-in for the FaceDb service (the real server can't be had): the service's runtime error. */
package net.obvaria.facedb.server;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.google.common.base.Throwables;

/**
 * Any failure of a service method other than its declared exceptions.<br>
 * Sent as the thrift exception {@code ServiceRuntimeException}: field 1 is the message, field 2 the
 * class of the error that failed the call, field 3 that error's stack trace.
 */
@ThriftStruct
public class ServiceRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private String message;
	private String causeClass;
	private String serviceStackTraceMessage;

	public ServiceRuntimeException() {
	}

	/**
	 * @param message detail message
	 */
	public ServiceRuntimeException(String message) {
		super(message);
		this.message = message;
	}

	/**
	 * @param cause the error that failed the call
	 */
	public ServiceRuntimeException(Throwable cause) {
		super(cause.toString(), cause);
		this.message = cause.toString();
		this.causeClass = cause.getClass().getName();
		this.serviceStackTraceMessage = Throwables.getStackTraceAsString(cause);
	}

	/**
	 * @return {@code error} itself when it is a {@link ServiceRuntimeException}, else a new one that wraps it
	 */
	static ServiceRuntimeException wrap(Throwable error) {
		return error instanceof ServiceRuntimeException ? (ServiceRuntimeException) error
				: new ServiceRuntimeException(error);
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

	/**
	 * @return class name of the error that failed the call, {@code null} if none
	 */
	@ThriftField(2)
	public String getCauseClass() {
		return causeClass;
	}

	@ThriftField
	public void setCauseClass(String causeClass) {
		this.causeClass = causeClass;
	}

	/**
	 * @return stack trace of the error that failed the call, {@code null} if none
	 */
	@ThriftField(3)
	public String getServiceStackTraceMessage() {
		return serviceStackTraceMessage;
	}

	@ThriftField
	public void setServiceStackTraceMessage(String serviceStackTraceMessage) {
		this.serviceStackTraceMessage = serviceStackTraceMessage;
	}
}
