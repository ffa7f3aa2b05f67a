/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 */
package gu.sql2java.json;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import gu.sql2java.BaseRow;

/**
 * Jackson serializer of a bean: writes its initialized columns under their Java field names.
 */
public class JacksonSerializer extends StdSerializer<BaseRow> {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("unchecked")
	public JacksonSerializer(Class<? extends BaseRow> beanType) {
		super((Class<BaseRow>) beanType);
	}

	@Override
	public void serialize(BaseRow value, JsonGenerator gen, SerializerProvider provider) throws IOException {
		gen.writeObject(RowJson.toMap(value));
	}
}
