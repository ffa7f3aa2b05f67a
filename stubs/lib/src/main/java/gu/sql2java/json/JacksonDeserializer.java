/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 */
package gu.sql2java.json;

import java.io.IOException;
import java.util.Map;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import gu.sql2java.BaseRow;

/**
 * Jackson deserializer of a bean: sets each column found under its Java field name through its setter.
 */
public class JacksonDeserializer extends StdDeserializer<BaseRow> {
	private static final long serialVersionUID = 1L;
	private final Class<? extends BaseRow> beanType;

	public JacksonDeserializer(Class<? extends BaseRow> beanType) {
		super(beanType);
		this.beanType = beanType;
	}

	@Override
	public BaseRow deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
		return RowJson.fromMap(beanType, p.readValueAs(Map.class));
	}
}
