/*
 * Round-trip tests of the beans through Jackson and Fastjson. Both libraries must write the same
 * JSON tree, and reading either output back must restore the initialized mask and every
 * initialized column's value. A second test pins the JSON keys and encodings.
 */
package net.obvaria.facedb.db;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.Date;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.databind.ObjectMapper;

import gu.sql2java.BaseRow;

/**
 * The JSON job: each bean of {@link JsonCodec} to JSON and back through its Jackson and its Fastjson codec.
 */
public class JsonCodecTest implements Constant {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private static <B extends BaseRow> void assertRoundTrip(B bean) throws Exception {
		@SuppressWarnings("unchecked")
		Class<B> type = (Class<B>) bean.getClass();
		String jackson = MAPPER.writeValueAsString(bean);
		String fastjson = JSON.toJSONString(bean);
		// Parsed trees are compared rather than strings, so key order and spacing may differ.
		assertEquals(MAPPER.readTree(jackson), MAPPER.readTree(fastjson));
		for (B back : java.util.Arrays.asList(MAPPER.readValue(jackson, type), JSON.parseObject(fastjson, type))) {
			assertEquals(bean.getInitialized(), back.getInitialized());
			// 32 covers every bit of the int mask, and isInitialized returns false for ids past
			// the column count.
			for (int i = 0; i < 32; ++i) {
				if (bean.isInitialized(i)) {
					// Values are compared as text so that ByteBuffer, Date and numbers compare
					// uniformly, with the Jackson JSON as the failure message.
					assertEquals(jackson, String.valueOf(bean.<Object>getValue(i)), String.valueOf(back.<Object>getValue(i)));
				}
			}
		}
	}

	@Test
	public void testRoundTrip() throws Exception {
		// featureMd5(null) leaves that column initialized but null, and the 0xff byte exercises a
		// high byte in the binary encoding.
		assertRoundTrip(FaceBean.builder().id(3).imageMd5("i1").featureMd5(null).angleConfidence(0.5f)
				.extInfo(ByteBuffer.wrap(new byte[] { 1, 2, (byte) 0xff })).createTime(new Date(1234)).build());
		assertRoundTrip(FeatureBean.builder().md5("f1").feature(ByteBuffer.wrap(new byte[] { 9 })).build());
		assertRoundTrip(ImageBean.builder().md5("i1").width(4).location("file:/x").updateTime(new Date(99)).build());
		StoreBean store = new StoreBean("s1");
		store.setEncoding("png");
		store.setData(ByteBuffer.wrap(new byte[] { 0, 1 }));
		assertRoundTrip(store);
	}

	@Test
	public void testColumnsByJavaFieldNames() throws Exception {
		FaceBean face = FaceBean.builder().imageMd5("i1").createTime(new Date(1234))
				.extInfo(ByteBuffer.wrap(new byte[] { 1, 2, 3 })).build();
		String json = MAPPER.writeValueAsString(face);
		// Only the set columns appear, keyed by Java field name: bytes 1,2,3 become Base64 "AQID"
		// and the Date becomes epoch milliseconds 1234.
		assertEquals(MAPPER.readTree("{\"imageMd5\":\"i1\",\"extInfo\":\"AQID\",\"createTime\":1234}"), MAPPER.readTree(json));
		assertEquals(json, JSON.toJSONString(face), json);
	}
}
