/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 */
package gu.sql2java.exception;

/**
 * Unchecked wrapper of a database failure.
 */
public class RuntimeDaoException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public RuntimeDaoException(String message) {
		super(message);
	}

	public RuntimeDaoException(Throwable cause) {
		super(cause);
	}
}
