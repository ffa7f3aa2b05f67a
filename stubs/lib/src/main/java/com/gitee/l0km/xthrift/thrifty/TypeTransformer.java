/*
 * Stand-in for the outside library com.gitee.l0km.xthrift (not served by any registry):
 * conversion between the types of a swift service and those of a thrifty client.
 * Only what this project calls is here.
 */
package com.gitee.l0km.xthrift.thrifty;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;

import com.facebook.swift.codec.ThriftCodecManager;
import com.facebook.swift.codec.internal.reflection.ReflectionThriftCodecFactory;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.primitives.Primitives;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.transport.BufferTransport;

import okio.Buffer;
import okio.ByteString;

/**
 * Converts values between the types of a swift service (swift-annotated structs, exceptions and
 * enums) and the types that thrifty generates from the same IDL. A struct, an exception or an enum
 * crosses by its thrift fields: it is written with the codec of one side into bytes of the binary
 * protocol and read back with the codec of the other side, so every field with an id crosses.
 * Binary values (byte[], {@link ByteBuffer}, {@link ByteString}) convert to each other,
 * and a {@link Date} to its milliseconds ({@link Long}).
 * {@code null} converts to {@code null}.
 */
public class TypeTransformer {
	private static final TypeTransformer INSTANCE = new TypeTransformer();

	private final ThriftCodecManager codecManager = new ThriftCodecManager(new ReflectionThriftCodecFactory());

	protected TypeTransformer() {
	}

	/**
	 * @return the shared instance
	 */
	public static TypeTransformer getInstance() {
		return INSTANCE;
	}

	/**
	 * Converts one value.
	 * @param value value of type {@code left}, may be {@code null}
	 * @param left type of {@code value}
	 * @param right type to convert to
	 * @return converted value, {@code null} for {@code null}
	 * @throws IllegalArgumentException if there is no conversion from {@code left} to {@code right}
	 */
	@SuppressWarnings("unchecked")
	public <L, R> R to(L value, Class<L> left, Class<R> right) {
		Preconditions.checkNotNull(left, "left is null");
		Preconditions.checkNotNull(right, "right is null");
		if (null == value) {
			return null;
		}
		if (Primitives.wrap(right).isInstance(value)) {
			return (R) value;
		}
		if (isBinary(left) && isBinary(right)) {
			return (R) binaryAs(bytesOf(value), right);
		}
		if (value instanceof Date && Long.class == Primitives.wrap(right)) {
			return (R) Long.valueOf(((Date) value).getTime());
		}
		if (isThrifty(right) && !isThrifty(left)) {
			return readThrifty(writeSwift(value, left), right);
		}
		if (isThrifty(left) && !isThrifty(right)) {
			return readSwift(writeThrifty(value, left), right);
		}
		throw new IllegalArgumentException("no conversion from " + left.getName() + " to " + right.getName());
	}

	/**
	 * Converts each element of a list.
	 * @return a new list, {@code null} for {@code null}
	 * @see #to(Object, Class, Class)
	 */
	public <L, R> List<R> to(List<L> input, Class<L> left, Class<R> right) {
		if (null == input) {
			return null;
		}
		List<R> output = new ArrayList<R>(input.size());
		for (L element : input) {
			output.add(to(element, left, right));
		}
		return output;
	}

	/**
	 * Converts each element of an array.
	 * @return a new list, {@code null} for {@code null}
	 * @see #to(Object, Class, Class)
	 */
	public <L, R> List<R> to(L[] input, Class<L> left, Class<R> right) {
		return null == input ? null : to(Arrays.asList(input), left, right);
	}

	/**
	 * Converts each key and each value of a map.
	 * @return a new map in the same order, {@code null} for {@code null}
	 * @see #to(Object, Class, Class)
	 */
	public <K1, V1, K2, V2> Map<K2, V2> to(Map<K1, V1> input, Class<K1> leftKey, Class<V1> leftValue,
			Class<K2> rightKey, Class<V2> rightValue) {
		if (null == input) {
			return null;
		}
		Map<K2, V2> output = new LinkedHashMap<K2, V2>();
		for (Map.Entry<K1, V1> entry : input.entrySet()) {
			output.put(to(entry.getKey(), leftKey, rightKey), to(entry.getValue(), leftValue, rightValue));
		}
		return output;
	}

	/**
	 * Converts each element of a list into an array.
	 * @return a new array, {@code null} for {@code null}
	 * @see #to(Object, Class, Class)
	 */
	@SuppressWarnings("unchecked")
	public <L, R> R[] toArray(List<L> input, Class<L> left, Class<R> right) {
		if (null == input) {
			return null;
		}
		return to(input, left, right).toArray((R[]) Array.newInstance(right, input.size()));
	}

	/**
	 * Converts each element of a list into a {@code double}.
	 * @return a new array, {@code null} for {@code null}
	 * @throws NullPointerException if an element is {@code null}
	 * @see #to(Object, Class, Class)
	 */
	public <L> double[] todoubleArray(List<L> input, Class<L> left, Class<Double> right) {
		if (null == input) {
			return null;
		}
		double[] output = new double[input.size()];
		int index = 0;
		for (L element : input) {
			output[index++] = to(element, left, right);
		}
		return output;
	}

	private static boolean isBinary(Class<?> type) {
		return byte[].class == type || ByteBuffer.class.isAssignableFrom(type) || ByteString.class == type;
	}

	private static byte[] bytesOf(Object value) {
		if (value instanceof ByteBuffer) {
			ByteBuffer buffer = ((ByteBuffer) value).duplicate();
			byte[] bytes = new byte[buffer.remaining()];
			buffer.get(bytes);
			return bytes;
		}
		if (value instanceof ByteString) {
			return ((ByteString) value).toByteArray();
		}
		return (byte[]) value;
	}

	private static Object binaryAs(byte[] bytes, Class<?> type) {
		if (ByteString.class == type) {
			return ByteString.of(bytes);
		}
		if (byte[].class == type) {
			return bytes;
		}
		return ByteBuffer.wrap(bytes);
	}

	/**
	 * @return {@code true} for a type that thrifty generates: a struct or exception (implements
	 *         {@link Struct}) or an enum with {@code findByValue(int)}
	 */
	private static boolean isThrifty(Class<?> type) {
		return Struct.class.isAssignableFrom(type) || null != findByValue(type);
	}

	private static Method findByValue(Class<?> type) {
		if (!type.isEnum()) {
			return null;
		}
		try {
			Method method = type.getMethod("findByValue", int.class);
			return Modifier.isStatic(method.getModifiers()) ? method : null;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	/** writes {@code value} with the swift codec of {@code type} */
	private <T> byte[] writeSwift(T value, Class<T> type) {
		try {
			TMemoryBuffer buffer = new TMemoryBuffer(256);
			codecManager.getCodec(type).write(value, new TBinaryProtocol(buffer));
			return Arrays.copyOf(buffer.getArray(), buffer.length());
		} catch (Exception e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/** reads a value of {@code type} with its swift codec */
	private <T> T readSwift(byte[] bytes, Class<T> type) {
		try {
			return codecManager.getCodec(type).read(new TBinaryProtocol(new TMemoryInputTransport(bytes)));
		} catch (Exception e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/** writes a thrifty struct or enum */
	private static byte[] writeThrifty(Object value, Class<?> type) {
		try {
			Buffer buffer = new Buffer();
			Protocol protocol = new BinaryProtocol(new BufferTransport(buffer));
			if (value instanceof Struct) {
				((Struct) value).write(protocol);
			} else {
				protocol.writeI32(type.getField("value").getInt(value));
			}
			protocol.flush();
			return buffer.readByteArray();
		} catch (Exception e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}

	/** reads a thrifty struct (by its static {@code ADAPTER}) or enum (by its {@code findByValue}) */
	private static <T> T readThrifty(byte[] bytes, Class<T> type) {
		try {
			Protocol protocol = new BinaryProtocol(new BufferTransport(new Buffer().write(bytes)));
			if (type.isEnum()) {
				return type.cast(findByValue(type).invoke(null, protocol.readI32()));
			}
			Adapter<?, ?> adapter = (Adapter<?, ?>) type.getField("ADAPTER").get(null);
			return type.cast(adapter.read(protocol));
		} catch (Exception e) {
			Throwables.throwIfUnchecked(e);
			throw new RuntimeException(e);
		}
	}
}
