/*
 * Runs the FaceDb thrift client end to end against a server started once for the class on a free
 * port, with one client shared by both tests. Test pictures are drawn from a seed and encoded as
 * PNG, so each seed gives different bytes. Each test records the md5 of every picture it uses in
 * the per-instance list, and the @After hook deletes those images with cascade after each test,
 * even a failing one. testRemoteJob runs add, read, count, compare, search and delete in that
 * order, and each step relies on rows left by the steps before it. testErrors checks which
 * exceptions reach the client.
 */
package net.obvaria.facedb.thrift;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.facebook.swift.service.ThriftServer;
import com.gitee.l0km.com4j.base.exception.NotFoundBeanException;
import com.gitee.l0km.ximage.ImageErrorException;
import com.gitee.l0km.ximage.MatType;
import com.google.common.io.BaseEncoding;

import net.obvaria.facedb.DuplicateRecordException;
import net.obvaria.facedb.FaceDb;
import net.obvaria.facedb.SearchResult;
import net.obvaria.facedb.db.FaceBean;
import net.obvaria.facedb.db.ImageBean;
import net.obvaria.facedb.server.FaceDbServer;
import net.obvaria.sdk.CodeInfo;

/**
 * The remote job: {@link FaceDbThriftClient} against the FaceDb stand-in server, started here on a
 * free port, over the MariaDB database facedb that .ci/run prepares.
 */
public class FaceDbThriftClientTest {
	/**
	 * Sizes of every synthesized picture; the assertions expect the detected face to be as wide as
	 * the picture and the image row to carry these sizes.
	 */
	private static final int WIDTH = 40, HEIGHT = 30;
	/**
	 * Static so that the server and client outlive the per-test instances JUnit creates and are
	 * shared by both tests.
	 */
	private static ThriftServer server;
	private static FaceDb db;
	/** md5 of every image a test may have added */
	private final List<String> images = new ArrayList<String>();

	@BeforeClass
	public static void startServer() throws IOException {
		// Binding port 0 lets the system pick a free port; the socket is closed before the server
		// starts so that the server can bind that port.
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		server = FaceDbServer.start(port);
		db = new FaceDbThriftClient("127.0.0.1", port);
	}

	@AfterClass
	public static void stopServer() {
		server.close();
	}

	@After
	public void cleanUp() {
		// the images, their stored bytes, faces and the features of their faces
		db.deleteImages(images, true);
	}

	/** @return RGB pixels of a picture that depends on {@code seed}, with the first pixel set to {@code mark} */
	private static BufferedImage picture(int seed, int mark) {
		// Each channel is a seeded product masked to 8 bits; for example, seed 2 at x=3, y=4 gives
		// red 36, green 64 and blue 14, that is 0x24400E.
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < HEIGHT; ++y) {
			for (int x = 0; x < WIDTH; ++x) {
				image.setRGB(x, y, (x * seed * 6 & 0xff) << 16 | (y * seed * 8 & 0xff) << 8 | ((x + y) * seed & 0xff));
			}
		}
		// At (0,0) the formula always gives 0, so any nonzero mark makes a picture whose bytes and
		// md5 differ while its content stays almost the same.
		image.setRGB(0, 0, mark);
		return image;
	}

	private static byte[] png(BufferedImage image) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so rgb() of the same BufferedImage gives the pixels that the PNG
		// decodes to.
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static byte[] rgb(BufferedImage image) {
		// Row-major, 3 bytes per pixel in R, G, B order; pixel i sits at x=i%WIDTH and y=i/WIDTH,
		// so i=41 is (1,1); the byte casts keep the low 8 bits and drop alpha.
		byte[] pixels = new byte[WIDTH * HEIGHT * 3];
		for (int i = 0; i < WIDTH * HEIGHT; ++i) {
			int rgb = image.getRGB(i % WIDTH, i / WIDTH);
			pixels[3 * i] = (byte) (rgb >> 16);
			pixels[3 * i + 1] = (byte) (rgb >> 8);
			pixels[3 * i + 2] = (byte) rgb;
		}
		return pixels;
	}

	/** @return md5 of the image, which {@link #cleanUp()} deletes */
	private String cleaned(byte[] data) throws Exception {
		// Lowercase hex of the MD5 digest, the form the assertions compare with getMd5().
		String md5 = BaseEncoding.base16().lowerCase().encode(MessageDigest.getInstance("MD5").digest(data));
		images.add(md5);
		return md5;
	}

	private static String in(String... md5s) {
		// For example, in("a","b") gives md5 IN ('a','b'); it is used for both image and feature
		// queries, since both are matched on an md5 column.
		return "md5 IN ('" + String.join("','", md5s) + "')";
	}

	@Test
	public void testRemoteJob() throws Exception {
		// nearA differs from a only in its first pixel (mark 1).
		byte[] a = png(picture(1, 0)), b = png(picture(2, 0)), c = png(picture(3, 0)), nearA = png(picture(1, 1));
		String md5A = cleaned(a), md5B = cleaned(b), md5C = cleaned(c);
		// Registered for cleanup in case addImageIfAbsent stores it.
		cleaned(nearA);

		// add: an image with the faces detected in it, one detected and added at once, a feature with its face
		CodeInfo[] faces = db.detectAndGetCodeInfo(a);
		assertEquals(1, faces.length);
		assertEquals(WIDTH, faces[0].getWidth());
		ImageBean image = db.addImage(a, Arrays.asList(faces));
		assertEquals(md5A, image.getMd5());
		assertEquals("png", image.getFormat());
		assertEquals(Integer.valueOf(HEIGHT), image.getHeight());
		assertEquals(Integer.valueOf(1), image.getFaceNum());
		assertEquals(md5B, db.detectAndAddFeatures(b, 1).getMd5());
		CodeInfo faceC = db.detectAndGetCodeInfo(c)[0];
		// The feature is linked to image c through the map key, so the lookup by feature md5 leads
		// back to c.
		String featureC = db.addFeature(faceC.getCode(), Collections.singletonMap(ByteBuffer.wrap(c), faceC)).getMd5();
		assertEquals(md5C, db.getImageByFeatureId(featureC).getMd5());

		// read back the image, its bytes, its face, its feature and code info
		assertTrue(db.hasImage(md5A));
		assertEquals(Integer.valueOf(WIDTH), db.getImage(md5A).getWidth());
		assertArrayEquals(a, db.getImageBytes(md5A));
		FaceBean face = db.getFaceByImageMd5(md5A);
		String featureA = face.getFeatureMd5();
		String featureB = db.getFeatureByImageMd5(md5B).getMd5();
		assertEquals(face.getImageMd5(), db.getFace(face.getId()).getImageMd5());
		assertEquals(face.getId(), db.getFaceByFeatureId(featureA).getId());
		assertEquals(1, db.getFacesByImageMd5(md5A).size());
		assertEquals(1, db.getFacesByFeatureId(featureA).size());
		// ByteBuffer equality compares the remaining bytes, so the stored feature must equal the
		// detected code byte for byte.
		assertEquals(ByteBuffer.wrap(faces[0].getCode()), db.getFeature(featureA).getFeature());
		assertEquals(featureA, db.getFeatureByFaceId(face.getId()).getMd5());
		assertEquals(featureA, db.getFeaturesByImageMd5(md5A).get(0).getMd5());
		assertTrue(db.hasFeature(faces[0].getCode()));
		assertTrue(db.hasFeatureByMD5(featureA));
		CodeInfo code = db.getCodeInfo(face.getId());
		assertEquals(faces[0].getMouthY(), code.getMouthY());
		assertArrayEquals(faces[0].getCode(), code.getCode());
		assertArrayEquals(faces[0].getCode(), db.getCodeInfoByFeatureId(featureA).getCode());
		assertEquals(HEIGHT, db.getCodeInfoByImageMd5(md5A).getHeight());
		assertEquals(1, db.getCodeInfosByFeatureId(featureA).size());
		assertEquals(1, db.getCodeInfosByImageMd5(md5A).size());
		assertEquals(md5A, db.getImageByFaceId(face.getId()).getMd5());
		assertEquals(md5A, db.getImagesByFeatureId(featureA).get(0).getMd5());
		// The refType names the table the key belongs to: here a feature md5, below a face id
		// given as text.
		assertEquals(md5A, db.getImage(featureA, "fd_feature").getMd5());
		assertEquals(md5A, db.getImage(String.valueOf(face.getId()), "fd_face").getMd5());
		assertArrayEquals(a, db.getImageBytes(md5A, "fd_image"));

		// counts and loads with a where, and by create time
		assertEquals(2, db.getImageCount(in(md5A, md5B)));
		// Two rows match; starting at 2 leaves exactly one, so the start row is counted from 1.
		assertEquals(1, db.loadImagesByWhere(in(md5A, md5B), 2, 10).size());
		assertEquals(new HashSet<String>(Arrays.asList(md5A, md5B)), new HashSet<String>(db.loadImagesMd5ByWhere(in(md5A, md5B))));
		assertEquals(1, db.getFaceCount("image_md5='" + md5A + "'"));
		assertEquals(Arrays.asList(featureA), db.loadFeaturesMd5ByWhere(in(featureA)));
		// At least, since the database may hold rows from outside this test.
		assertTrue(db.getFeatureCount() >= 3);
		assertTrue(Integer.parseInt(db.dbCapacity().get("fd_face")) >= 3);
		Date hourAgo = new Date(System.currentTimeMillis() - 3600000);
		String hourAgoText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(hourAgo);
		assertTrue(db.loadImagesMd5ByCreateTime(hourAgo).containsAll(Arrays.asList(md5A, md5B, md5C)));
		assertTrue(db.loadImagesMd5ByCreateTime(hourAgoText).contains(md5A));
		// A time an hour ahead must exclude rows created now, so the filter keeps only rows
		// created at or after the given time.
		assertFalse(db.loadImagesMd5ByCreateTime(new Date(System.currentTimeMillis() + 3600000)).contains(md5A));
		assertTrue(db.loadFeaturesMd5ByCreateTime(hourAgo).contains(featureA));
		assertTrue(db.loadFeaturesMd5ByCreateTime(hourAgoText).contains(featureA));

		// compare and search features and faces; detect in raw pixels
		String three = in(featureA, featureB, featureC);
		// A feature compared with its own code gives 1.
		assertEquals(1, db.compareFeature(featureA, faces[0].getCode()), 1e-9);
		double ab = db.compareFeatureId(featureA, featureB);
		// Different seeds give different features; keeping ab below 0.99 lets the 0.99 thresholds
		// below pick out a single match.
		assertTrue(ab < 0.99);
		assertArrayEquals(new double[] { 1, ab },
				db.compareFeatures(featureA, new CodeInfo[] { faces[0], db.getCodeInfoByImageMd5(md5B) }), 1e-9);
		assertArrayEquals(new double[] { 1 }, db.compareFaces(featureA, a, null), 1e-9);
		assertEquals(ab, db.detectAndCompareFaces(featureA, b, 1).getSimilarities().get(0), 1e-9);
		// Similarity floor 0 and at most 2 rows among the three features; the identical feature A
		// must come first, with results in descending similarity.
		SearchResult[] hits = db.searchFeatures(faces[0].getCode(), 0, 2, three);
		assertEquals(2, hits.length);
		assertEquals(featureA, hits[0].getFeatureId());
		assertTrue(hits[0].getSimilarity() >= hits[1].getSimilarity());
		assertEquals(featureB, db.searchFaces(b, null, 0.99, 0, three)[0].getFeatureId());
		assertEquals(featureB, db.detectAndSearchFaces(b, 0.99, 1, three)[0].getFeatureId());
		// Raw RGB of the same picture as b, so the search by pixels must find b's feature.
		byte[] pixels = rgb(picture(2, 0));
		assertEquals(HEIGHT, db.detectAndGetCodeInfo(MatType.RGB, pixels, WIDTH, HEIGHT)[0].getHeight());
		assertEquals(featureB, db.searchFaces(MatType.RGB, pixels, WIDTH, HEIGHT, null, 0, 1, three)[0].getFeatureId());

		// an image already there, and one whose face is like a stored one, are not added
		assertEquals(md5A, db.addImageIfAbsent(a, null, 0.99).getMd5());
		// nearA's face matches a's at 0.99 or more, so the stored image md5A is returned and nearA
		// is not added.
		assertEquals(md5A, db.addImageIfAbsent(nearA, null, 0.99).getMd5());

		// delete without and with cascade
		assertTrue(db.deleteFeature(featureB, false));
		assertNull(db.getFaceByImageMd5(md5B).getFeatureMd5());
		// Cascade also removes the image's feature and its stored bytes.
		assertTrue(db.deleteImage(md5A, true));
		assertFalse(db.hasFeatureByMD5(featureA));
		assertNull(db.getImageBytes(md5A));
		assertEquals(1, db.deleteFeatures(Arrays.asList(featureC), true));
		assertEquals(0, db.getFaceCount("image_md5='" + md5C + "'"));
		// Both image rows still exist here, so both count even without cascade.
		assertEquals(2, db.deleteImages(Arrays.asList(md5B, md5C), false));
		assertEquals(0, db.getImageCount(in(md5A, md5B, md5C)));
	}

	@Test
	public void testErrors() throws Exception {
		// Missing features raise NotFoundBeanException, while a missing image gives null on the
		// next line.
		assertThrows(NotFoundBeanException.class, () -> db.compareFeatureId("nosuchfeature", "nosuchfeature"));
		assertNull(db.getImage("nosuchimage"));
		byte[] image = png(picture(4, 0));
		cleaned(image);
		db.addImage(image, null);
		// A second add of the same bytes fails, unlike addImageIfAbsent.
		assertThrows(DuplicateRecordException.class, () -> db.addImage(image, null));
		// Three bytes are not a decodable image.
		assertThrows(ImageErrorException.class, () -> db.detectAndGetCodeInfo(new byte[] { 1, 2, 3 }));
		// an unknown refType fails in the service
		assertThrows(ServiceRuntimeException.class, () -> db.getImage("key", "fd_none"));
	}
}
