/*
 * Stand-in for the outside library com.gitee.l0km.xthrift (not served by any registry):
 * the factory of thrifty clients. Only what this project calls is here.
 */
package com.gitee.l0km.xthrift.thrifty;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.net.HostAndPort;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.service.AsyncClientBase;
import com.microsoft.thrifty.transport.FramedTransport;
import com.microsoft.thrifty.transport.SocketTransport;

/**
 * Makes thrifty clients of one service: each client gets its own connection, a framed transport
 * with the binary protocol over a socket to the host and port set here.
 */
public class ClientFactory {
	/** connect timeout in milliseconds */
	private static final int CONNECT_TIMEOUT = 10000;
	/** read timeout in milliseconds: a service that answers nothing for this long fails the call */
	private static final int READ_TIMEOUT = 60000;

	private HostAndPort hostAndPort;

	private ClientFactory() {
	}

	/**
	 * @return a new factory, to be given its host and port
	 */
	public static ClientFactory builder() {
		return new ClientFactory();
	}

	/**
	 * @param host service host
	 * @param port service port
	 * @return this factory
	 */
	public ClientFactory setHostAndPort(String host, int port) {
		return setHostAndPort(HostAndPort.fromParts(host, port));
	}

	/**
	 * @param hostAndPort service host and port, not {@code null}
	 * @return this factory
	 */
	public ClientFactory setHostAndPort(HostAndPort hostAndPort) {
		this.hostAndPort = Preconditions.checkNotNull(hostAndPort, "hostAndPort is null");
		return this;
	}

	private SocketTransport connect() throws IOException {
		Preconditions.checkState(null != hostAndPort, "hostAndPort is not set");
		SocketTransport transport = new SocketTransport.Builder(hostAndPort.getHost(), hostAndPort.getPort())
				.connectTimeout(CONNECT_TIMEOUT)
				.readTimeout(READ_TIMEOUT)
				.build();
		transport.connect();
		return transport;
	}

	/**
	 * Opens a connection to the service and closes it again; no call is sent.
	 * @return {@code true} if the connection could be made
	 */
	public boolean testConnect() {
		try {
			connect().close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Makes a client on a new connection.
	 * @param clientClass thrifty client class, with a constructor ({@link Protocol}, {@link AsyncClientBase.Listener})
	 * @param listener told of the connection's errors and of its closing
	 * @return the client; the caller closes it
	 * @throws RuntimeException if the connection can't be made
	 */
	public <T extends AsyncClientBase> T applyInstance(Class<T> clientClass, AsyncClientBase.Listener listener) {
		Preconditions.checkNotNull(clientClass, "clientClass is null");
		Constructor<T> constructor;
		try {
			constructor = clientClass.getConstructor(Protocol.class, AsyncClientBase.Listener.class);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(clientClass.getName() + " has no constructor (Protocol, Listener)", e);
		}
		SocketTransport transport;
		try {
			transport = connect();
		} catch (IOException e) {
			throw new RuntimeException("cannot connect to " + hostAndPort, e);
		}
		try {
			return constructor.newInstance(new BinaryProtocol(new FramedTransport(transport)), listener);
		} catch (InvocationTargetException e) {
			transport.close();
			Throwables.throwIfUnchecked(e.getCause());
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			transport.close();
			throw new RuntimeException(e);
		}
	}

	@Override
	public String toString() {
		return "ClientFactory [hostAndPort=" + hostAndPort + "]";
	}
}
