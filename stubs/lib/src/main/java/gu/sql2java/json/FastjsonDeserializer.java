/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 */
package gu.sql2java.json;

import java.lang.reflect.Type;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import gu.sql2java.BaseRow;

/**
 * Fastjson deserializer of a bean: sets each column found under its Java field name through its setter.
 */
public class FastjsonDeserializer implements ObjectDeserializer {
	protected final Class<? extends BaseRow> beanType;

	public FastjsonDeserializer(Class<? extends BaseRow> beanType) {
		this.beanType = beanType;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
		JSONObject json = parser.parseObject();
		return null == json ? null : (T) RowJson.fromMap(beanType, json);
	}

	@Override
	public int getFastMatchToken() {
		return JSONToken.LBRACE;
	}
}
