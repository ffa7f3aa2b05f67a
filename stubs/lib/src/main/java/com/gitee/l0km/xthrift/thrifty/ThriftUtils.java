/*
 * Stand-in for the outside library com.gitee.l0km.xthrift (not served by any registry):
 * helpers for thrifty calls. Only what this project calls is here.
 */
package com.gitee.l0km.xthrift.thrifty;

import com.microsoft.thrifty.ThriftException;

/**
 * Helpers for thrifty calls.
 */
public class ThriftUtils {
	private ThriftUtils() {
	}

	/**
	 * A service method that returned {@code null} sends a reply without a result, which the thrifty
	 * client reports as a {@link ThriftException} of kind {@link ThriftException.Kind#MISSING_RESULT}.
	 * Such an error returns normally, so that the caller takes the result as {@code null}.
	 * @param error error of a call
	 * @throws Throwable {@code error} itself, when it is anything else
	 */
	public static void returnNull(Throwable error) throws Throwable {
		if (error instanceof ThriftException
				&& ((ThriftException) error).kind == ThriftException.Kind.MISSING_RESULT) {
			return;
		}
		throw error;
	}
}
