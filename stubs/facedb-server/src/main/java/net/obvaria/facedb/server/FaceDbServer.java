/* Stand-in for the FaceDb service (the real server can't be had): starts FaceDbService as a
 * Thrift server on this machine only. */
package net.obvaria.facedb.server;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Collections;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ServerChannel;
import org.jboss.netty.channel.ServerChannelFactory;
import org.jboss.netty.channel.SimpleChannelDownstreamHandler;

import com.facebook.swift.codec.ThriftCodecManager;
import com.facebook.swift.codec.internal.reflection.ReflectionThriftCodecFactory;
import com.facebook.swift.service.ThriftEventHandler;
import com.facebook.swift.service.ThriftServer;
import com.facebook.swift.service.ThriftServerConfig;
import com.facebook.swift.service.ThriftServiceProcessor;

/**
 * Runs {@link FaceDbService} on 127.0.0.1: framed transport, binary protocol.<br>
 * {@code main} takes the port from the system property {@value #PORT_PROPERTY} (default {@value #DEFAULT_PORT}).
 */
public class FaceDbServer {
	/** system property with the port of {@link #main(String[])} */
	public static final String PORT_PROPERTY = "facedb.port";
	public static final int DEFAULT_PORT = 26411;
	private static final String BIND_ADDRESS = "127.0.0.1";

	private FaceDbServer() {
	}

	/**
	 * @param port port to listen on, on 127.0.0.1
	 * @return the started server; {@link ThriftServer#close()} stops it
	 */
	public static ThriftServer start(int port) {
		ThriftServiceProcessor processor = new ThriftServiceProcessor(
				new ThriftCodecManager(new ReflectionThriftCodecFactory()),
				Collections.<ThriftEventHandler>emptyList(), new FaceDbService());
		ThriftServer server = new ThriftServer(processor,
				new ThriftServerConfig().setBindAddress(BIND_ADDRESS).setPort(port));
		bindTo(server, BIND_ADDRESS);
		return server.start();
	}

	/**
	 * The swift-service version in use leaves the bind address of {@link ThriftServerConfig} unused:
	 * its transport binds the port on every address. This wraps the server's (private) channel
	 * factory so that the bind of the listening channel goes to {@code host} instead.
	 */
	private static void bindTo(ThriftServer server, final String host) {
		try {
			Field field = ThriftServer.class.getDeclaredField("serverChannelFactory");
			field.setAccessible(true);
			final ServerChannelFactory factory = (ServerChannelFactory) field.get(server);
			field.set(server, new ServerChannelFactory() {
				@Override
				public ServerChannel newChannel(ChannelPipeline pipeline) {
					pipeline.addFirst("bindAddress", new SimpleChannelDownstreamHandler() {
						@Override
						public void bindRequested(ChannelHandlerContext ctx, ChannelStateEvent e) {
							int port = ((InetSocketAddress) e.getValue()).getPort();
							Channels.bind(ctx, e.getFuture(), new InetSocketAddress(host, port));
						}
					});
					return factory.newChannel(pipeline);
				}

				@Override
				public void shutdown() {
					factory.shutdown();
				}

				@Override
				public void releaseExternalResources() {
					factory.releaseExternalResources();
				}
			});
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("can't set the bind address", e);
		}
	}

	/**
	 * Starts the server and serves until the process is stopped.
	 */
	public static void main(String[] args) throws InterruptedException {
		int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
		ThriftServer server = start(port);
		Runtime.getRuntime().addShutdownHook(new Thread(server::close));
		System.out.println("FaceDb stand-in listening on " + BIND_ADDRESS + ":" + port);
		// the server runs on its own threads: wait here until the process is stopped
		Thread.currentThread().join();
	}
}
