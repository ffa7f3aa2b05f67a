/* Stand-in for the FaceDb service (the real server can't be had): every method of FaceDb.thrift,
 * answered through the db layer and the face SDK stand-in (FaceSdk). */
package net.obvaria.facedb.server;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.service.ThriftException;
import com.facebook.swift.service.ThriftMethod;
import com.facebook.swift.service.ThriftService;
import com.gitee.l0km.com4j.base.exception.NotFoundBeanException;
import com.gitee.l0km.ximage.ImageErrorException;
import com.gitee.l0km.ximage.MatType;
import com.google.common.io.BaseEncoding;

import gu.sql2java.RowMetaData;
import net.obvaria.facedb.DuplicateRecordException;
import net.obvaria.facedb.SearchResult;
import net.obvaria.facedb.db.FaceBean;
import net.obvaria.facedb.db.FeatureBean;
import net.obvaria.facedb.db.IFaceManager;
import net.obvaria.facedb.db.IFeatureManager;
import net.obvaria.facedb.db.IImageManager;
import net.obvaria.facedb.db.IStoreManager;
import net.obvaria.facedb.db.ImageBean;
import net.obvaria.facedb.db.StoreBean;
import net.obvaria.sdk.CodeInfo;
import net.obvaria.sdk.CompareResult;
import net.obvaria.sdk.NotFaceDetectedException;

/**
 * The FaceDb service: images in fd_image (their bytes in fd_store under the image md5), features in
 * fd_feature, faces in fd_face. An image's or feature's id is the lowercase hex MD5 of its bytes.<br>
 * A method that finds no row returns {@code null}. Any failure other than a method's declared
 * exceptions reaches the client as {@link ServiceRuntimeException}.
 */
@ThriftService("FaceDb")
public class FaceDbService {
	private static final String IMAGE_TABLE = "fd_image";
	private static final String FEATURE_TABLE = "fd_feature";
	private static final String FACE_TABLE = "fd_face";
	private static final IFaceManager FACES = (IFaceManager) RowMetaData.getMetaData(FaceBean.class).getManager();
	private static final IFeatureManager FEATURES = (IFeatureManager) RowMetaData.getMetaData(FeatureBean.class)
			.getManager();
	private static final IImageManager IMAGES = (IImageManager) RowMetaData.getMetaData(ImageBean.class).getManager();
	private static final IStoreManager STORES = (IStoreManager) RowMetaData.getMetaData(StoreBean.class).getManager();

	/** @return lowercase hex MD5 of {@code data} */
	static String md5(byte[] data) {
		try {
			return BaseEncoding.base16().lowerCase().encode(MessageDigest.getInstance("MD5").digest(data));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] bytes(ByteBuffer buffer) {
		if (null == buffer) {
			return null;
		}
		ByteBuffer copy = buffer.duplicate();
		byte[] bytes = new byte[copy.remaining()];
		copy.get(bytes);
		return bytes;
	}

	private static int value(Integer value) {
		return null == value ? 0 : value;
	}

	private static <T> T first(List<T> list) {
		return list.isEmpty() ? null : list.get(0);
	}

	private static List<FaceBean> facesOfImage(String imageMd5) {
		return new ImageBean(imageMd5).readFaceBeansByImageMd5();
	}

	private static List<FaceBean> facesOfFeature(String featureMd5) {
		return new FeatureBean(featureMd5).readFaceBeansByFeatureMd5();
	}

	private static ImageBean imageOf(FaceBean face) {
		return null == face ? null : face.readReferencedByImageMd5();
	}

	/** @return the features of the image's faces, each once */
	private static List<FeatureBean> featuresOfImage(String imageMd5) {
		List<FeatureBean> features = new ArrayList<FeatureBean>();
		Set<String> seen = new HashSet<String>();
		for (FaceBean face : facesOfImage(imageMd5)) {
			if (null != face.getFeatureMd5() && seen.add(face.getFeatureMd5())) {
				features.add(face.readReferencedByFeatureMd5());
			}
		}
		return features;
	}

	/** @return the images of the feature's faces, each once */
	private static List<ImageBean> imagesOfFeature(String featureMd5) {
		List<ImageBean> images = new ArrayList<ImageBean>();
		Set<String> seen = new HashSet<String>();
		for (FaceBean face : facesOfFeature(featureMd5)) {
			if (seen.add(face.getImageMd5())) {
				images.add(imageOf(face));
			}
		}
		return images;
	}

	/** @return the face's position and angles, with its feature as code */
	private static CodeInfo codeInfoOf(FaceBean face) {
		if (null == face) {
			return null;
		}
		CodeInfo code = new CodeInfo();
		code.setLeft(value(face.getFaceLeft()));
		code.setTop(value(face.getFaceTop()));
		code.setWidth(value(face.getFaceWidth()));
		code.setHeight(value(face.getFaceHeight()));
		code.setEyeLeftx(value(face.getEyeLeftx()));
		code.setEyeLefty(value(face.getEyeLefty()));
		code.setEyeRightx(value(face.getEyeRightx()));
		code.setEyeRighty(value(face.getEyeRighty()));
		code.setMouthX(value(face.getMouthX()));
		code.setMouthY(value(face.getMouthY()));
		code.setNoseX(value(face.getNoseX()));
		code.setNoseY(value(face.getNoseY()));
		code.setAngleYaw(value(face.getAngleYaw()));
		code.setAnglePitch(value(face.getAnglePitch()));
		code.setAngleRoll(value(face.getAngleRoll()));
		code.setAngleConfidence(null == face.getAngleConfidence() ? 0 : face.getAngleConfidence());
		FeatureBean feature = face.readReferencedByFeatureMd5();
		code.setCode(null == feature ? null : bytes(feature.getFeature()));
		return code;
	}

	private static List<CodeInfo> codeInfosOf(List<FaceBean> faces) {
		List<CodeInfo> codes = new ArrayList<CodeInfo>();
		for (FaceBean face : faces) {
			codes.add(codeInfoOf(face));
		}
		return codes;
	}

	/** @throws NotFoundBeanException if there is no such feature */
	private static byte[] featureOf(String featureId) throws NotFoundBeanException {
		FeatureBean feature = FEATURES.loadByPrimaryKey(new FeatureBean(featureId));
		if (null == feature) {
			throw new NotFoundBeanException("no feature " + featureId);
		}
		return bytes(feature.getFeature());
	}

	/** @return the face's code, or the feature of its rectangle in the image when it has none */
	private static byte[] codeOf(BufferedImage image, CodeInfo face) {
		return null != face.getCode() ? face.getCode() : FaceSdk.feature(image, face);
	}

	/** @throws NotFaceDetectedException if fewer than {@code max(faceNum, 1)} faces are found */
	private static List<CodeInfo> detect(BufferedImage image, int faceNum) throws NotFaceDetectedException {
		List<CodeInfo> faces = FaceSdk.detect(image);
		if (faces.size() < Math.max(faceNum, 1)) {
			throw new NotFaceDetectedException(faces.size() + " faces detected, " + faceNum + " wanted");
		}
		return faces;
	}

	/** saves the image row (with {@code faceNum}) and its bytes in the store */
	private static void saveImageRow(byte[] imgData, String md5, int faceNum) throws ImageErrorException {
		BufferedImage image = FaceSdk.decode(imgData);
		String format = FaceSdk.formatOf(imgData);
		ImageBean.builder().md5(md5).format(format).width(image.getWidth()).height(image.getHeight())
				.depth(image.getColorModel().getNumComponents()).faceNum(faceNum).build().save();
		StoreBean store = new StoreBean(md5);
		store.setEncoding(format);
		store.setData(ByteBuffer.wrap(imgData));
		STORES.addIfAbsent(store);
	}

	/** @return md5 of the feature, saved if absent */
	private static String saveFeature(byte[] feature) {
		return FeatureBean.builder().md5(md5(feature)).feature(ByteBuffer.wrap(feature)).build().addIfAbsent().getMd5();
	}

	private static void saveFace(String imageMd5, String featureMd5, CodeInfo face) {
		FaceBean.builder().imageMd5(imageMd5).featureMd5(featureMd5).faceLeft(face.getLeft()).faceTop(face.getTop())
				.faceWidth(face.getWidth()).faceHeight(face.getHeight()).eyeLeftx(face.getEyeLeftx())
				.eyeLefty(face.getEyeLefty()).eyeRightx(face.getEyeRightx()).eyeRighty(face.getEyeRighty())
				.mouthX(face.getMouthX()).mouthY(face.getMouthY()).noseX(face.getNoseX()).noseY(face.getNoseY())
				.angleYaw(face.getAngleYaw()).anglePitch(face.getAnglePitch()).angleRoll(face.getAngleRoll())
				.angleConfidence((float) face.getAngleConfidence()).build().save();
	}

	/** saves the image, then each face with its feature (a face without code gets none) */
	private static ImageBean saveImage(byte[] imgData, List<CodeInfo> faces)
			throws DuplicateRecordException, ImageErrorException {
		String md5 = md5(imgData);
		if (new ImageBean(md5).exists()) {
			throw new DuplicateRecordException("image exists: " + md5);
		}
		List<CodeInfo> list = null == faces ? Collections.<CodeInfo>emptyList() : faces;
		saveImageRow(imgData, md5, list.size());
		for (CodeInfo face : list) {
			saveFace(md5, null == face.getCode() ? null : saveFeature(face.getCode()), face);
		}
		return new ImageBean(md5).load();
	}

	/**
	 * @return the features among the rows {@code where} selects whose similarity to {@code feature} is at
	 *         least {@code similarty}, best first, at most {@code rows} of them (all when rows <= 0)
	 */
	private static List<SearchResult> search(byte[] feature, double similarty, int rows, String where) {
		List<SearchResult> results = new ArrayList<SearchResult>();
		for (FeatureBean bean : FEATURES.loadByWhereAsList(where, 1, -1)) {
			double similarity = FaceSdk.similarity(feature, bytes(bean.getFeature()));
			if (similarity >= similarty) {
				results.add(new SearchResult(bean.getMd5(), similarity));
			}
		}
		results.sort(Comparator.comparingDouble(SearchResult::getSimilarity).reversed());
		return rows > 0 && results.size() > rows ? results.subList(0, rows) : results;
	}

	private static boolean removeFeature(String featureMd5, boolean cascade) {
		if (cascade) {
			new FeatureBean(featureMd5).deleteFaceBeansByFeatureMd5();
		}
		// without cascade the schema sets feature_md5 of its faces to null
		return 1 == new FeatureBean(featureMd5).delete();
	}

	private static boolean removeImage(String imageMd5, boolean cascade) {
		if (cascade) {
			for (FeatureBean feature : featuresOfImage(imageMd5)) {
				feature.delete();
			}
		}
		STORES.delete(new StoreBean(imageMd5));
		// the schema deletes the image's faces
		return 1 == new ImageBean(imageMd5).delete();
	}

	/** @return md5 of the image that {@code primaryKey}, a key of the table {@code refType}, leads to */
	private static String imageMd5Of(String primaryKey, String refType) {
		switch (String.valueOf(refType)) {
		case IMAGE_TABLE:
			return primaryKey;
		case FEATURE_TABLE:
			FaceBean face = first(facesOfFeature(primaryKey));
			return null == face ? null : face.getImageMd5();
		case FACE_TABLE:
			ImageBean image = imageOf(FACES.loadByPrimaryKey(new FaceBean(Integer.valueOf(primaryKey))));
			return null == image ? null : image.getMd5();
		default:
			throw new ServiceRuntimeException("unknown refType: " + refType);
		}
	}

	private static byte[] imageBytes(String imageMd5) {
		StoreBean store = STORES.loadByPrimaryKey(new StoreBean(imageMd5));
		return null == store ? null : bytes(store.getData());
	}

	/** @return md5s of the features that {@code where} selects, created at {@code since} or later (any time when null) */
	private static List<String> featureMd5s(String where, Date since) {
		List<String> md5s = new ArrayList<String>();
		for (FeatureBean feature : FEATURES.loadByWhereAsList(where, 1, -1)) {
			if (null == since || !feature.getCreateTime().before(since)) {
				md5s.add(feature.getMd5());
			}
		}
		return md5s;
	}

	/** @return md5s of the images that {@code where} selects, created at {@code since} or later (any time when null) */
	private static List<String> imageMd5s(String where, Date since) {
		List<String> md5s = new ArrayList<String>();
		for (ImageBean image : IMAGES.loadByWhereAsList(where, 1, -1)) {
			if (null == since || !image.getCreateTime().before(since)) {
				md5s.add(image.getMd5());
			}
		}
		return md5s;
	}

	/** @param timestamp yyyy-MM-dd HH:mm:ss or yyyy-MM-dd */
	private static Date parse(String timestamp) throws ParseException {
		return new SimpleDateFormat(timestamp.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(timestamp);
	}

	@ThriftMethod(value = "addFeature", exception = { @ThriftException(type = DuplicateRecordException.class, id = 1),
			@ThriftException(type = ServiceRuntimeException.class, id = 2) })
	public FeatureBean addFeature(@ThriftField(value = 1, name = "feature") byte[] feature,
			@ThriftField(value = 2, name = "faces") Map<ByteBuffer, CodeInfo> faces) throws DuplicateRecordException {
		try {
			String md5 = md5(feature);
			if (new FeatureBean(md5).exists()) {
				throw new DuplicateRecordException("feature exists: " + md5);
			}
			saveFeature(feature);
			if (null != faces) {
				for (Map.Entry<ByteBuffer, CodeInfo> entry : faces.entrySet()) {
					byte[] imgData = bytes(entry.getKey());
					String imageMd5 = md5(imgData);
					if (!new ImageBean(imageMd5).exists()) {
						saveImageRow(imgData, imageMd5, 1);
					}
					saveFace(imageMd5, md5, entry.getValue());
				}
			}
			return new FeatureBean(md5).load();
		} catch (RuntimeException | ImageErrorException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "addImage", exception = { @ThriftException(type = DuplicateRecordException.class, id = 1),
			@ThriftException(type = ServiceRuntimeException.class, id = 2) })
	public ImageBean addImage(@ThriftField(value = 1, name = "imgData") byte[] imgData,
			@ThriftField(value = 2, name = "features") List<CodeInfo> features) throws DuplicateRecordException {
		try {
			return saveImage(imgData, features);
		} catch (RuntimeException | ImageErrorException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "addImageIfAbsent", exception = { @ThriftException(type = ImageErrorException.class, id = 1),
			@ThriftException(type = NotFaceDetectedException.class, id = 2),
			@ThriftException(type = ServiceRuntimeException.class, id = 3) })
	public ImageBean addImageIfAbsent(@ThriftField(value = 1, name = "imgData") byte[] imgData,
			@ThriftField(value = 2, name = "code") CodeInfo code,
			@ThriftField(value = 3, name = "similarty") double similarty)
			throws ImageErrorException, NotFaceDetectedException {
		try {
			ImageBean image = IMAGES.loadByPrimaryKey(new ImageBean(md5(imgData)));
			if (null != image) {
				return image;
			}
			BufferedImage decoded = FaceSdk.decode(imgData);
			CodeInfo face = null == code ? detect(decoded, 1).get(0) : code;
			face.setCode(codeOf(decoded, face));
			for (SearchResult hit : search(face.getCode(), similarty, 0, null)) {
				image = imageOf(first(facesOfFeature(hit.getFeatureId())));
				if (null != image) {
					return image;
				}
			}
			return saveImage(imgData, Collections.singletonList(face));
		} catch (RuntimeException | DuplicateRecordException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "compareFaces", exception = { @ThriftException(type = NotFoundBeanException.class, id = 1),
			@ThriftException(type = NotFaceDetectedException.class, id = 2),
			@ThriftException(type = ServiceRuntimeException.class, id = 3) })
	public List<Double> compareFaces(@ThriftField(value = 1, name = "featureId") String featureId,
			@ThriftField(value = 2, name = "imgData") byte[] imgData,
			@ThriftField(value = 3, name = "facePos") List<CodeInfo> facePos)
			throws NotFoundBeanException, NotFaceDetectedException {
		try {
			byte[] feature = featureOf(featureId);
			BufferedImage image = FaceSdk.decode(imgData);
			List<Double> similarities = new ArrayList<Double>();
			for (CodeInfo face : null == facePos || facePos.isEmpty() ? detect(image, 1) : facePos) {
				similarities.add(FaceSdk.similarity(feature, codeOf(image, face)));
			}
			return similarities;
		} catch (RuntimeException | ImageErrorException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "compareFeature", exception = { @ThriftException(type = NotFoundBeanException.class, id = 1),
			@ThriftException(type = ServiceRuntimeException.class, id = 2) })
	public double compareFeature(@ThriftField(value = 1, name = "featureId") String featureId,
			@ThriftField(value = 2, name = "feature") byte[] feature) throws NotFoundBeanException {
		try {
			return FaceSdk.similarity(featureOf(featureId), feature);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "compareFeatureId", exception = { @ThriftException(type = NotFoundBeanException.class, id = 1),
			@ThriftException(type = ServiceRuntimeException.class, id = 2) })
	public double compareFeatureId(@ThriftField(value = 1, name = "featureId1") String featureId1,
			@ThriftField(value = 2, name = "featureId2") String featureId2) throws NotFoundBeanException {
		try {
			return FaceSdk.similarity(featureOf(featureId1), featureOf(featureId2));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "compareFeatures", exception = { @ThriftException(type = NotFoundBeanException.class, id = 1),
			@ThriftException(type = ServiceRuntimeException.class, id = 2) })
	public List<Double> compareFeatures(@ThriftField(value = 1, name = "featureId") String featureId,
			@ThriftField(value = 2, name = "features") List<CodeInfo> features) throws NotFoundBeanException {
		try {
			byte[] feature = featureOf(featureId);
			List<Double> similarities = new ArrayList<Double>();
			for (CodeInfo code : features) {
				similarities.add(FaceSdk.similarity(feature, code.getCode()));
			}
			return similarities;
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "dbCapacity", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public Map<String, String> dbCapacity() {
		try {
			Map<String, String> capacity = new LinkedHashMap<String, String>();
			capacity.put(IMAGE_TABLE, String.valueOf(IMAGES.countWhere(null)));
			capacity.put(FEATURE_TABLE, String.valueOf(FEATURES.countWhere(null)));
			capacity.put(FACE_TABLE, String.valueOf(FACES.countWhere(null)));
			return capacity;
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "deleteFeature", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public boolean deleteFeature(@ThriftField(value = 1, name = "featureId") String featureId,
			@ThriftField(value = 2, name = "cascade") boolean cascade) {
		try {
			return removeFeature(featureId, cascade);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "deleteFeatures", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public int deleteFeatures(@ThriftField(value = 1, name = "featureIdList") List<String> featureIdList,
			@ThriftField(value = 2, name = "cascade") boolean cascade) {
		try {
			int count = 0;
			for (String featureId : featureIdList) {
				count += removeFeature(featureId, cascade) ? 1 : 0;
			}
			return count;
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "deleteImage", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public boolean deleteImage(@ThriftField(value = 1, name = "imgMd5") String imgMd5,
			@ThriftField(value = 2, name = "cascade") boolean cascade) {
		try {
			return removeImage(imgMd5, cascade);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "deleteImages", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public int deleteImages(@ThriftField(value = 1, name = "imgMd5List") List<String> imgMd5List,
			@ThriftField(value = 2, name = "cascade") boolean cascade) {
		try {
			int count = 0;
			for (String imgMd5 : imgMd5List) {
				count += removeImage(imgMd5, cascade) ? 1 : 0;
			}
			return count;
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "detectAndAddFeatures", exception = { @ThriftException(type = ImageErrorException.class, id = 1),
			@ThriftException(type = DuplicateRecordException.class, id = 2),
			@ThriftException(type = NotFaceDetectedException.class, id = 3),
			@ThriftException(type = ServiceRuntimeException.class, id = 4) })
	public ImageBean detectAndAddFeatures(@ThriftField(value = 1, name = "imgData") byte[] imgData,
			@ThriftField(value = 2, name = "faceNum") int faceNum)
			throws ImageErrorException, DuplicateRecordException, NotFaceDetectedException {
		try {
			return saveImage(imgData, detect(FaceSdk.decode(imgData), faceNum));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "detectAndCompareFaces", exception = {
			@ThriftException(type = NotFoundBeanException.class, id = 1),
			@ThriftException(type = ImageErrorException.class, id = 2),
			@ThriftException(type = NotFaceDetectedException.class, id = 3),
			@ThriftException(type = ServiceRuntimeException.class, id = 4) })
	public CompareResult detectAndCompareFaces(@ThriftField(value = 1, name = "featureId") String featureId,
			@ThriftField(value = 2, name = "imgData") byte[] imgData,
			@ThriftField(value = 3, name = "faceNum") int faceNum)
			throws NotFoundBeanException, ImageErrorException, NotFaceDetectedException {
		try {
			byte[] feature = featureOf(featureId);
			CompareResult result = new CompareResult();
			result.setCodes(detect(FaceSdk.decode(imgData), faceNum));
			result.setSimilarities(new ArrayList<Double>());
			for (CodeInfo face : result.getCodes()) {
				result.getSimilarities().add(FaceSdk.similarity(feature, face.getCode()));
			}
			return result;
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "detectAndGetCodeInfo", exception = { @ThriftException(type = ImageErrorException.class, id = 1),
			@ThriftException(type = ServiceRuntimeException.class, id = 2) })
	public List<CodeInfo> detectAndGetCodeInfo(@ThriftField(value = 1, name = "imgData") byte[] imgData)
			throws ImageErrorException {
		try {
			return FaceSdk.detect(FaceSdk.decode(imgData));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "detectAndGetCodeInfoMat", exception = {
			@ThriftException(type = ImageErrorException.class, id = 1),
			@ThriftException(type = ServiceRuntimeException.class, id = 2) })
	public List<CodeInfo> detectAndGetCodeInfoMat(@ThriftField(value = 1, name = "matType") MatType matType,
			@ThriftField(value = 2, name = "matData") byte[] matData, @ThriftField(value = 3, name = "width") int width,
			@ThriftField(value = 4, name = "height") int height) throws ImageErrorException {
		try {
			return FaceSdk.detect(FaceSdk.fromMat(matType, matData, width, height));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "detectAndSearchFaces", exception = { @ThriftException(type = ImageErrorException.class, id = 1),
			@ThriftException(type = NotFaceDetectedException.class, id = 2),
			@ThriftException(type = ServiceRuntimeException.class, id = 3) })
	public List<SearchResult> detectAndSearchFaces(@ThriftField(value = 1, name = "imgData") byte[] imgData,
			@ThriftField(value = 2, name = "similarty") double similarty, @ThriftField(value = 3, name = "rows") int rows,
			@ThriftField(value = 4, name = "where") String where) throws ImageErrorException, NotFaceDetectedException {
		try {
			return search(detect(FaceSdk.decode(imgData), 1).get(0).getCode(), similarty, rows, where);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getCodeInfo", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public CodeInfo getCodeInfo(@ThriftField(value = 1, name = "faceId") int faceId) {
		try {
			return codeInfoOf(FACES.loadByPrimaryKey(new FaceBean(faceId)));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getCodeInfoByFeatureId", exception = {
			@ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public CodeInfo getCodeInfoByFeatureId(@ThriftField(value = 1, name = "featureId") String featureId) {
		try {
			return codeInfoOf(first(facesOfFeature(featureId)));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getCodeInfoByImageMd5", exception = {
			@ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public CodeInfo getCodeInfoByImageMd5(@ThriftField(value = 1, name = "imageMd5") String imageMd5) {
		try {
			return codeInfoOf(first(facesOfImage(imageMd5)));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getCodeInfosByFeatureId", exception = {
			@ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<CodeInfo> getCodeInfosByFeatureId(@ThriftField(value = 1, name = "featureId") String featureId) {
		try {
			return codeInfosOf(facesOfFeature(featureId));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getCodeInfosByImageMd5", exception = {
			@ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<CodeInfo> getCodeInfosByImageMd5(@ThriftField(value = 1, name = "imageMd5") String imageMd5) {
		try {
			return codeInfosOf(facesOfImage(imageMd5));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFace", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public FaceBean getFace(@ThriftField(value = 1, name = "faceId") int faceId) {
		try {
			return FACES.loadByPrimaryKey(new FaceBean(faceId));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFaceByFeatureId", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public FaceBean getFaceByFeatureId(@ThriftField(value = 1, name = "featureId") String featureId) {
		try {
			return first(facesOfFeature(featureId));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFaceByImageMd5", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public FaceBean getFaceByImageMd5(@ThriftField(value = 1, name = "imageMd5") String imageMd5) {
		try {
			return first(facesOfImage(imageMd5));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFaceCount", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public int getFaceCount(@ThriftField(value = 1, name = "where") String where) {
		try {
			return FACES.countWhere(where);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFacesByFeatureId", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<FaceBean> getFacesByFeatureId(@ThriftField(value = 1, name = "featureId") String featureId) {
		try {
			return facesOfFeature(featureId);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFacesByImageMd5", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<FaceBean> getFacesByImageMd5(@ThriftField(value = 1, name = "imageMd5") String imageMd5) {
		try {
			return facesOfImage(imageMd5);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFeature", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public FeatureBean getFeature(@ThriftField(value = 1, name = "featureId") String featureId) {
		try {
			return FEATURES.loadByPrimaryKey(new FeatureBean(featureId));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFeatureByFaceId", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public FeatureBean getFeatureByFaceId(@ThriftField(value = 1, name = "faceId") int faceId) {
		try {
			FaceBean face = FACES.loadByPrimaryKey(new FaceBean(faceId));
			return null == face ? null : face.readReferencedByFeatureMd5();
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFeatureByImageMd5", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public FeatureBean getFeatureByImageMd5(@ThriftField(value = 1, name = "imageMd5") String imageMd5) {
		try {
			return first(featuresOfImage(imageMd5));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFeatureCount", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public int getFeatureCount() {
		try {
			return FEATURES.countWhere(null);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getFeaturesByImageMd5", exception = {
			@ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<FeatureBean> getFeaturesByImageMd5(@ThriftField(value = 1, name = "imageMd5") String imageMd5) {
		try {
			return featuresOfImage(imageMd5);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getImage", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public ImageBean getImage(@ThriftField(value = 1, name = "imageMd5") String imageMd5) {
		try {
			return IMAGES.loadByPrimaryKey(new ImageBean(imageMd5));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getImageByFaceId", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public ImageBean getImageByFaceId(@ThriftField(value = 1, name = "faceId") int faceId) {
		try {
			return imageOf(FACES.loadByPrimaryKey(new FaceBean(faceId)));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getImageByFeatureId", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public ImageBean getImageByFeatureId(@ThriftField(value = 1, name = "featureId") String featureId) {
		try {
			return imageOf(first(facesOfFeature(featureId)));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getImageBytes", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public byte[] getImageBytes(@ThriftField(value = 1, name = "imageMd5") String imageMd5) {
		try {
			return imageBytes(imageMd5);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getImageBytesRef", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public byte[] getImageBytesRef(@ThriftField(value = 1, name = "primaryKey") String primaryKey,
			@ThriftField(value = 2, name = "refType") String refType) {
		try {
			return imageBytes(imageMd5Of(primaryKey, refType));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getImageCount", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public int getImageCount(@ThriftField(value = 1, name = "where") String where) {
		try {
			return IMAGES.countWhere(where);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getImageRef", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public ImageBean getImageRef(@ThriftField(value = 1, name = "primaryKey") String primaryKey,
			@ThriftField(value = 2, name = "refType") String refType) {
		try {
			return IMAGES.loadByPrimaryKey(new ImageBean(imageMd5Of(primaryKey, refType)));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "getImagesByFeatureId", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<ImageBean> getImagesByFeatureId(@ThriftField(value = 1, name = "featureId") String featureId) {
		try {
			return imagesOfFeature(featureId);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "hasFeature", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public boolean hasFeature(@ThriftField(value = 1, name = "feature") byte[] feature) {
		try {
			return new FeatureBean(md5(feature)).exists();
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "hasFeatureByMD5", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public boolean hasFeatureByMD5(@ThriftField(value = 1, name = "featureId") String featureId) {
		try {
			return new FeatureBean(featureId).exists();
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "hasImage", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public boolean hasImage(@ThriftField(value = 1, name = "imageMd5") String imageMd5) {
		try {
			return new ImageBean(imageMd5).exists();
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	/** @return {@code true}: the service runs beside its database */
	@ThriftMethod(value = "isLocal", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public boolean isLocal() {
		return true;
	}

	@ThriftMethod(value = "loadFeaturesMd5ByCreateTime", exception = {
			@ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<String> loadFeaturesMd5ByCreateTime(@ThriftField(value = 1, name = "timestamp") Long timestamp) {
		try {
			return featureMd5s(null, new Date(timestamp));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "loadFeaturesMd5ByCreateTimeTimeStr", exception = {
			@ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<String> loadFeaturesMd5ByCreateTimeTimeStr(@ThriftField(value = 1, name = "timestamp") String timestamp) {
		try {
			return featureMd5s(null, parse(timestamp));
		} catch (RuntimeException | ParseException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "loadFeaturesMd5ByWhere", exception = {
			@ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<String> loadFeaturesMd5ByWhere(@ThriftField(value = 1, name = "where") String where) {
		try {
			return featureMd5s(where, null);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "loadImagesByWhere", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<ImageBean> loadImagesByWhere(@ThriftField(value = 1, name = "where") String where,
			@ThriftField(value = 2, name = "startRow") int startRow, @ThriftField(value = 3, name = "numRows") int numRows) {
		try {
			return IMAGES.loadByWhereAsList(where, startRow, numRows);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "loadImagesMd5ByCreateTime", exception = {
			@ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<String> loadImagesMd5ByCreateTime(@ThriftField(value = 1, name = "timestamp") Long timestamp) {
		try {
			return imageMd5s(null, new Date(timestamp));
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "loadImagesMd5ByCreateTimeTimeStr", exception = {
			@ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<String> loadImagesMd5ByCreateTimeTimeStr(@ThriftField(value = 1, name = "timestamp") String timestamp) {
		try {
			return imageMd5s(null, parse(timestamp));
		} catch (RuntimeException | ParseException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "loadImagesMd5ByWhere", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<String> loadImagesMd5ByWhere(@ThriftField(value = 1, name = "where") String where) {
		try {
			return imageMd5s(where, null);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "searchFaces", exception = { @ThriftException(type = ImageErrorException.class, id = 1),
			@ThriftException(type = NotFaceDetectedException.class, id = 2),
			@ThriftException(type = ServiceRuntimeException.class, id = 3) })
	public List<SearchResult> searchFaces(@ThriftField(value = 1, name = "imgData") byte[] imgData,
			@ThriftField(value = 2, name = "facePos") CodeInfo facePos,
			@ThriftField(value = 3, name = "similarty") double similarty, @ThriftField(value = 4, name = "rows") int rows,
			@ThriftField(value = 5, name = "where") String where) throws ImageErrorException, NotFaceDetectedException {
		try {
			BufferedImage image = FaceSdk.decode(imgData);
			return search(codeOf(image, null == facePos ? detect(image, 1).get(0) : facePos), similarty, rows, where);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "searchFacesMat", exception = { @ThriftException(type = NotFaceDetectedException.class, id = 1),
			@ThriftException(type = ServiceRuntimeException.class, id = 2) })
	public List<SearchResult> searchFacesMat(@ThriftField(value = 1, name = "matType") MatType matType,
			@ThriftField(value = 2, name = "matData") byte[] matData, @ThriftField(value = 3, name = "width") int width,
			@ThriftField(value = 4, name = "height") int height, @ThriftField(value = 5, name = "facePos") CodeInfo facePos,
			@ThriftField(value = 6, name = "similarty") double similarty, @ThriftField(value = 7, name = "rows") int rows,
			@ThriftField(value = 8, name = "where") String where) throws NotFaceDetectedException {
		try {
			BufferedImage image = FaceSdk.fromMat(matType, matData, width, height);
			return search(codeOf(image, null == facePos ? detect(image, 1).get(0) : facePos), similarty, rows, where);
		} catch (RuntimeException | ImageErrorException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}

	@ThriftMethod(value = "searchFeatures", exception = { @ThriftException(type = ServiceRuntimeException.class, id = 1) })
	public List<SearchResult> searchFeatures(@ThriftField(value = 1, name = "feature") byte[] feature,
			@ThriftField(value = 2, name = "similarty") double similarty, @ThriftField(value = 3, name = "rows") int rows,
			@ThriftField(value = 4, name = "where") String where) {
		try {
			return search(feature, similarty, rows, where);
		} catch (RuntimeException e) {
			throw ServiceRuntimeException.wrap(e);
		}
	}
}
