/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 */
package gu.sql2java.json;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import gu.sql2java.BaseRow;
import gu.sql2java.RowMetaData;

/**
 * The JSON form of a bean shared by the Jackson and Fastjson codecs: an object of the bean's
 * initialized columns under their Java field names, dates as epoch milliseconds, {@link ByteBuffer} as base64.
 */
final class RowJson {
	private RowJson() {
	}

	static Map<String, Object> toMap(BaseRow bean) {
		RowMetaData metaData = RowMetaData.getMetaData(bean.getClass());
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < metaData.columnCount; ++i) {
			if (bean.isInitialized(i)) {
				Object value = bean.getValue(i);
				if (value instanceof Date) {
					value = ((Date) value).getTime();
				} else if (value instanceof ByteBuffer) {
					ByteBuffer buffer = ((ByteBuffer) value).duplicate();
					byte[] bytes = new byte[buffer.remaining()];
					buffer.get(bytes);
					value = Base64.getEncoder().encodeToString(bytes);
				}
				map.put(metaData.columnJavaNames.get(i), value);
			}
		}
		return map;
	}

	static <B extends BaseRow> B fromMap(Class<B> beanType, Map<?, ?> map) {
		RowMetaData metaData = RowMetaData.getMetaData(beanType);
		B bean;
		try {
			bean = beanType.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			int id = metaData.columnJavaNames.indexOf(String.valueOf(entry.getKey()));
			if (id >= 0) {
				bean.setValue(id, cast(entry.getValue(), metaData.columnTypes[id]));
			}
		}
		return bean;
	}

	private static Object cast(Object value, Class<?> type) {
		if (null == value || type.isInstance(value)) {
			return value;
		}
		if (value instanceof Number) {
			Number number = (Number) value;
			if (Integer.class == type) {
				return number.intValue();
			} else if (Long.class == type) {
				return number.longValue();
			} else if (Float.class == type) {
				return number.floatValue();
			} else if (Double.class == type) {
				return number.doubleValue();
			} else if (Date.class == type) {
				return new Date(number.longValue());
			}
		} else if (ByteBuffer.class == type) {
			return ByteBuffer.wrap(Base64.getDecoder().decode(value.toString()));
		} else if (String.class == type) {
			return value.toString();
		}
		throw new IllegalArgumentException("can't read " + value + " as " + type.getName());
	}
}
