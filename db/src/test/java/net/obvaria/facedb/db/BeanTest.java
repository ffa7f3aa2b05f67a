/*
 * Unit tests of the row beans that need no database. They cover the modified and initialized bits
 * a builder sets, that a clone is independent, that copy takes only initialized columns,
 * per-column flag checks and resets, defaults a fresh bean starts with, and that each builder
 * build starts from a reset bean.
 */
package net.obvaria.facedb.db;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.Date;

import org.junit.Test;

/**
 * The beans job: a row built with its Builder, its modified/initialized flags, clone and copy.
 */
public class BeanTest implements Constant {

	@Test
	public void testBuildCloneCopy() {
		FaceBean face = FaceBean.builder().imageMd5("i1").faceLeft(1).faceWidth(20).build();
		assertTrue(face.isNew());
		// The builder set exactly three columns, so modified is the OR of their three masks, and
		// initialized equals it.
		assertEquals(FD_FACE_ID_IMAGE_MD5_MASK | FD_FACE_ID_FACE_LEFT_MASK | FD_FACE_ID_FACE_WIDTH_MASK,
				face.getModified());
		assertEquals(face.getModified(), face.getInitialized());
		assertTrue(face.isModified(FD_FACE_ID_FACE_WIDTH));
		// The builder never set id, so its initialized bit stays clear.
		assertFalse(face.isInitialized(FD_FACE_ID_ID));

		FaceBean clone = face.clone();
		assertNotSame(face, clone);
		// The faceLeft bit was already set, so the modified masks still match, while the source
		// keeps faceLeft 1.
		clone.setFaceLeft(2);
		assertEquals(Integer.valueOf(1), face.getFaceLeft());
		assertEquals(face.getModified(), clone.getModified());

		FaceBean copy = new FaceBean(7);
		// Clone's id was never initialized, so copy keeps id 7, and faceTop stays uninitialized in
		// the target.
		copy.copy(clone);
		assertEquals(Integer.valueOf(7), copy.getId());
		assertEquals("i1", copy.getImageMd5());
		assertEquals(Integer.valueOf(2), copy.getFaceLeft());
		assertFalse(copy.isInitialized(FD_FACE_ID_FACE_TOP));
	}

	@Test
	public void testFlags() {
		FeatureBean feature = new FeatureBean();
		feature.setCreateTime(new Date(1500));
		assertTrue(feature.checkCreateTimeModified());
		assertEquals(Long.valueOf(1500), feature.readCreateTime());
		feature.resetIsModified();
		assertFalse(feature.beModified());
		assertTrue(feature.checkCreateTimeInitialized());
		feature.setFeature(ByteBuffer.wrap(new byte[] { 1 }));
		// resetIsModified cleared the createTime bit, so only the feature bit is left.
		assertEquals(FD_FEATURE_ID_FEATURE_MASK, feature.getModified());
		// an id out of range aliases no column
		assertFalse(feature.isModified(FD_FEATURE_ID_FEATURE + 32));
		// Clearing that one bit by column id leaves no column modified.
		feature.resetModifiedById(FD_FEATURE_ID_FEATURE);
		assertFalse(feature.beModified());

		// depth and faceNum have defaults, location sits at bit 6
		ImageBean image = new ImageBean();
		assertEquals(FD_IMAGE_ID_DEPTH_MASK | FD_IMAGE_ID_FACE_NUM_MASK, image.getInitialized());
		image.setLocation("file:/a.jpg");
		assertTrue(image.isModified(FD_IMAGE_ID_LOCATION));
		image.setCreateTime(new Date(0));
		assertTrue(image.isModified(FD_IMAGE_ID_CREATE_TIME));
		assertEquals(new Date(0), image.getValue(FD_IMAGE_ID_CREATE_TIME));

		FileBean file = new FileBean();
		assertEquals("", file.getValue(FD_FILE_ID_NAME));
	}

	@Test
	public void testBuilderStartsFromReset() {
		// This md5 must not carry into the next build, which initializes createTime alone.
		FeatureBean.builder().md5("a").build();
		FeatureBean second = FeatureBean.builder().createTime(new Date(5)).build();
		assertNull(second.getMd5());
		assertEquals(FD_FEATURE_ID_CREATE_TIME_MASK, second.getInitialized());
	}
}
