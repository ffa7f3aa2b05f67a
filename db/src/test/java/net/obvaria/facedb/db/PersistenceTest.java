/*
 * Integration tests that run the beans against a live database. They cover save and load,
 * foreign-key lookups in both directions, delete cascading and nulling, a load that misses,
 * partial updates and addIfAbsent. Every test uses one fixed image key and one fixed feature key,
 * and cleanUp deletes both after each test, which also removes faces through the image delete
 * cascade shown in testForeignKeyRules.
 */
package net.obvaria.facedb.db;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The persistence job, against the MariaDB database facedb that .ci/run prepares.
 */
public class PersistenceTest implements Constant {
	private static final String IMAGE = "00000000000000000000000000test01";
	private static final String FEATURE = "00000000000000000000000000test02";

	private static FaceBean face(String featureMd5) {
		// Saves and returns a face in IMAGE with a fixed box; callers save the IMAGE row first,
		// and a null featureMd5 gives a face without a feature.
		return FaceBean.builder().imageMd5(IMAGE).featureMd5(featureMd5).faceLeft(1).faceTop(2).faceWidth(30)
				.faceHeight(40).build().save();
	}

	@After
	public void cleanUp() {
		new ImageBean(IMAGE).delete();
		new FeatureBean(FEATURE).delete();
	}

	@Test
	public void testSaveLoadReferencesDelete() {
		ImageBean image = ImageBean.builder().md5(IMAGE).format("jpg").width(100).height(80).build().save();
		// After save the bean is no longer new and its modified flags are cleared.
		assertFalse(image.isNew());
		assertFalse(image.beModified());
		FeatureBean.builder().md5(FEATURE).feature(ByteBuffer.wrap(new byte[] { 1, 2 })).build().save();
		FaceBean face1 = face(FEATURE);
		FaceBean face2 = face(null);
		// The database generates id, and save writes it back into the returned bean.
		assertNotNull("generated id written back", face1.getId());

		ImageBean loaded = new ImageBean(IMAGE).load();
		assertFalse(loaded.isNew());
		assertEquals(Integer.valueOf(80), loaded.getHeight());
		// createTime was never set, yet it loads non-null, so the database fills it.
		assertNotNull(loaded.getCreateTime());
		assertTrue(new FeatureBean(FEATURE).exists());
		assertEquals(ByteBuffer.wrap(new byte[] { 1, 2 }), new FeatureBean(FEATURE).load().getFeature());
		assertEquals(2, FaceBean.builder().imageMd5(IMAGE).build().loadUsingTemplate().size());
		// A template with featureMd5 initialized as null matches only face2, so null initialized
		// columns take part in the match: 2 faces without it, 1 with it.
		assertEquals(1, FaceBean.builder().imageMd5(IMAGE).featureMd5(null).build().loadUsingTemplate().size());

		FaceBean read = new FaceBean(face1.getId()).load();
		assertEquals(FEATURE, read.readReferencedByFeatureMd5().getMd5());
		assertEquals(IMAGE, read.readReferencedByImageMd5().getMd5());
		// face2 has no feature, so the reference lookup returns null.
		assertNull(new FaceBean(face2.getId()).load().readReferencedByFeatureMd5());
		List<FaceBean> byFeature = new FeatureBean(FEATURE).readFaceBeansByFeatureMd5();
		assertEquals(1, byFeature.size());
		assertEquals(face1.getId(), byFeature.get(0).getId());
		assertEquals(2, new ImageBean(IMAGE).readFaceBeansByImageMd5().size());

		// Each delete counts one row: face1 through its feature, then face2 as the only face left
		// in the image.
		assertEquals(1, new FeatureBean(FEATURE).deleteFaceBeansByFeatureMd5());
		assertEquals(1, new ImageBean(IMAGE).deleteFaceBeansByImageMd5());
		assertFalse(new FaceBean(face2.getId()).exists());
	}

	@Test
	public void testForeignKeyRules() {
		ImageBean.builder().md5(IMAGE).width(1).height(1).build().save();
		FeatureBean.builder().md5(FEATURE).feature(ByteBuffer.wrap(new byte[] { 3 })).build().save();
		FaceBean face = face(FEATURE);
		// deleting a feature nulls feature_md5
		assertEquals(1, new FeatureBean(FEATURE).delete());
		FaceBean read = new FaceBean(face.getId()).load();
		// After the feature delete the column still loads as initialized but holds null.
		assertTrue(read.checkFeatureMd5Initialized());
		assertNull(read.getFeatureMd5());
		// deleting an image deletes its faces
		assertEquals(1, new ImageBean(IMAGE).delete());
		assertFalse(new FaceBean(face.getId()).exists());
	}

	@Test
	public void testLoadMissUpdateAddIfAbsent() {
		// a load of a key that is not there leaves the bean as it was
		ImageBean missing = new ImageBean(IMAGE);
		missing.setWidth(5);
		// load returns this even on a miss, keeping isNew true, width 5 and its modified bit.
		assertSame(missing, missing.load());
		assertTrue(missing.isNew());
		assertEquals(Integer.valueOf(5), missing.getWidth());
		assertTrue(missing.checkWidthModified());

		ImageBean.builder().md5(IMAGE).format("png").width(1).height(1).build().save();
		// an update writes only the modified columns
		ImageBean stale = new ImageBean(IMAGE).load();
		ImageBean other = new ImageBean(IMAGE).load();
		other.setFormat("gif");
		other.save();
		stale.setWidth(7);
		// stale still holds format png, but only width is modified, so this save writes width
		// alone and the gif written by other survives.
		stale.save();
		ImageBean now = new ImageBean(IMAGE).load();
		assertEquals("gif", now.getFormat());
		assertEquals(Integer.valueOf(7), now.getWidth());

		// addIfAbsent on an existing row adds nothing
		ImageBean again = ImageBean.builder().md5(IMAGE).format("bmp").width(2).height(2).build();
		// addIfAbsent returns the stored row with gif instead of inserting the builder's bmp
		// values, and one row remains.
		assertEquals("gif", again.addIfAbsent().getFormat());
		assertEquals("gif", new ImageBean(IMAGE).load().getFormat());
		assertEquals(1, ImageBean.builder().md5(IMAGE).build().loadUsingTemplate().size());
	}
}
