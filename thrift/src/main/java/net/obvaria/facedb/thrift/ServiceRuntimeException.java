package net.obvaria.facedb.thrift;

import com.google.common.base.Preconditions;

/**
 * 服务端运行时异常<br>
 * Carries what the service sent in the thrift exception {@code ServiceRuntimeException}: its
 * message, the class of the error that failed the call on the service and that error's stack trace.
 */
public class ServiceRuntimeException extends RuntimeException {
	/**
	 * Fixed so serialized instances stay readable while the two fields keep their names and types.
	 */
	private static final long serialVersionUID = 1L;

	/** class name of the service's error */
	private final String causeClass;
	/** stack trace of the service's error */
	private final String serviceStackTraceMessage;

	/**
	 * @param cause the exception read from the service's reply, not {@code null}
	 */
	public ServiceRuntimeException(net.obvaria.facedb.thrift.client.ServiceRuntimeException cause) {
		// checkNotNull runs as the super argument, so a null cause fails first; the struct's
		// message, possibly null, becomes this message.
		super(Preconditions.checkNotNull(cause, "cause is null").message, cause);
		this.causeClass = cause.causeClass;
		this.serviceStackTraceMessage = cause.serviceStackTraceMessage;
	}

	/**
	 * @return class name of the service's error, may be {@code null}
	 */
	public String getCauseClass() {
		return causeClass;
	}

	/**
	 * @return stack trace of the service's error, may be {@code null}
	 */
	public String getServiceStackTraceMessage() {
		return serviceStackTraceMessage;
	}
}
