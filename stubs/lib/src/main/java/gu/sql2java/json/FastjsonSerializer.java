/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 */
package gu.sql2java.json;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import gu.sql2java.BaseRow;

/**
 * Fastjson serializer of a bean: writes its initialized columns under their Java field names.
 */
public class FastjsonSerializer implements ObjectSerializer {
	protected final Class<? extends BaseRow> beanType;

	public FastjsonSerializer(Class<? extends BaseRow> beanType) {
		this.beanType = beanType;
	}

	@Override
	public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
			throws IOException {
		if (null == object) {
			serializer.writeNull();
		} else {
			// written by hand so that null columns are kept
			SerializeWriter out = serializer.out;
			char separator = '{';
			for (Map.Entry<String, Object> entry : RowJson.toMap((BaseRow) object).entrySet()) {
				out.write(separator);
				separator = ',';
				out.writeFieldName(entry.getKey());
				serializer.write(entry.getValue());
			}
			out.write('{' == separator ? "{}" : "}");
		}
	}
}
