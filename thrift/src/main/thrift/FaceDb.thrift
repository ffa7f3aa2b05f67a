/*
 * FaceDb service IDL. The thrifty client (net.obvaria.facedb.thrift.client) is generated from it
 * at build time. Field ids and types must match the swift annotations of the types a service
 * sends: FaceBean, FeatureBean and ImageBean (net.obvaria.facedb.db), CodeInfo and CompareResult
 * (net.obvaria.sdk), SearchResult (net.obvaria.facedb) and the exceptions. Changing an id or a
 * type here breaks the exchange with a service that still uses the old one.
 */
namespace java net.obvaria.facedb.thrift.client

/* image matrix pixel format; each value is the ordinal of com.gitee.l0km.ximage.MatType */
enum MatType {
  NV21 = 0,
  RGB = 1,
  BGR = 2,
  RGBA = 3,
  GRAY = 4
}

/* one detected face: rectangle, eyes, mouth, nose, angles and feature code */
struct CodeInfo {
  1: optional i32 left;
  2: optional i32 top;
  3: optional i32 width;
  4: optional i32 height;
  5: optional i32 eyeLeftx;
  6: optional i32 eyeLefty;
  7: optional i32 eyeRightx;
  8: optional i32 eyeRighty;
  9: optional i32 mouthX;
  10: optional i32 mouthY;
  11: optional i32 noseX;
  12: optional i32 noseY;
  13: optional i32 angleYaw;
  14: optional i32 anglePitch;
  15: optional i32 angleRoll;
  16: optional double angleConfidence;
  17: optional binary code;
}

/* faces detected in an image and the similarity of each to one feature */
struct CompareResult {
  1: optional list<CodeInfo> codes;
  2: optional list<double> similarities;
}

/* one search hit: a feature and its similarity */
struct SearchResult {
  1: optional string featureId;
  2: optional double similarity;
}

/* row of fd_face; ids 1..3 carry the bean state */
struct FaceBean {
  1: required bool _new;
  2: required i32 modified;
  3: required i32 initialized;
  4: optional i32 id;
  5: optional string imageMd5;
  6: optional string featureMd5;
  7: optional i32 faceLeft;
  8: optional i32 faceTop;
  9: optional i32 faceWidth;
  10: optional i32 faceHeight;
  11: optional i32 eyeLeftx;
  12: optional i32 eyeLefty;
  13: optional i32 eyeRightx;
  14: optional i32 eyeRighty;
  15: optional i32 mouthX;
  16: optional i32 mouthY;
  17: optional i32 noseX;
  18: optional i32 noseY;
  19: optional i32 angleYaw;
  20: optional i32 anglePitch;
  21: optional i32 angleRoll;
  22: optional double angleConfidence;
  23: optional binary extInfo;
  24: optional i64 createTime;
}

/* row of fd_feature */
struct FeatureBean {
  1: required bool _new;
  2: required i32 modified;
  3: required i32 initialized;
  4: optional string md5;
  5: optional binary feature;
  6: optional i64 createTime;
}

/* row of fd_image */
struct ImageBean {
  1: required bool _new;
  2: required i32 modified;
  3: required i32 initialized;
  4: optional string md5;
  5: optional string format;
  6: optional i32 width;
  7: optional i32 height;
  8: optional i32 depth;
  9: optional i32 faceNum;
  10: optional string location;
  11: optional i64 updateTime;
  12: optional i64 createTime;
}

exception DuplicateRecordException {
  1: optional string message;
}

exception ImageErrorException {
  1: optional string message;
}

exception NotFaceDetectedException {
  1: optional string message;
}

exception NotFoundBeanException {
  1: optional string message;
}

/* any other failure in the service: its message, the class of its cause and the cause's stack trace */
exception ServiceRuntimeException {
  1: optional string message;
  2: optional string causeClass;
  3: optional string serviceStackTraceMessage;
}

/*
 * Argument requiredness follows the Java parameters of the FaceDb interface: a primitive is
 * required, an object is optional and left out of the request when null. Each method declares
 * ServiceRuntimeException last, after its checked exceptions in the order of its throws clause.
 */
service FaceDb {
  FeatureBean addFeature(1: optional binary feature, 2: optional map<binary, CodeInfo> faces)
      throws (1: DuplicateRecordException ex1, 2: ServiceRuntimeException ex2);
  ImageBean addImage(1: optional binary imgData, 2: optional list<CodeInfo> features)
      throws (1: DuplicateRecordException ex1, 2: ServiceRuntimeException ex2);
  ImageBean addImageIfAbsent(1: optional binary imgData, 2: optional CodeInfo code, 3: required double similarty)
      throws (1: ImageErrorException ex1, 2: NotFaceDetectedException ex2, 3: ServiceRuntimeException ex3);
  list<double> compareFaces(1: optional string featureId, 2: optional binary imgData, 3: optional list<CodeInfo> facePos)
      throws (1: NotFoundBeanException ex1, 2: NotFaceDetectedException ex2, 3: ServiceRuntimeException ex3);
  double compareFeature(1: optional string featureId, 2: optional binary feature)
      throws (1: NotFoundBeanException ex1, 2: ServiceRuntimeException ex2);
  double compareFeatureId(1: optional string featureId1, 2: optional string featureId2)
      throws (1: NotFoundBeanException ex1, 2: ServiceRuntimeException ex2);
  list<double> compareFeatures(1: optional string featureId, 2: optional list<CodeInfo> features)
      throws (1: NotFoundBeanException ex1, 2: ServiceRuntimeException ex2);
  map<string, string> dbCapacity()
      throws (1: ServiceRuntimeException ex1);
  bool deleteFeature(1: optional string featureId, 2: required bool cascade)
      throws (1: ServiceRuntimeException ex1);
  i32 deleteFeatures(1: optional list<string> featureIdList, 2: required bool cascade)
      throws (1: ServiceRuntimeException ex1);
  bool deleteImage(1: optional string imgMd5, 2: required bool cascade)
      throws (1: ServiceRuntimeException ex1);
  i32 deleteImages(1: optional list<string> imgMd5List, 2: required bool cascade)
      throws (1: ServiceRuntimeException ex1);
  ImageBean detectAndAddFeatures(1: optional binary imgData, 2: required i32 faceNum)
      throws (1: ImageErrorException ex1, 2: DuplicateRecordException ex2, 3: NotFaceDetectedException ex3, 4: ServiceRuntimeException ex4);
  CompareResult detectAndCompareFaces(1: optional string featureId, 2: optional binary imgData, 3: required i32 faceNum)
      throws (1: NotFoundBeanException ex1, 2: ImageErrorException ex2, 3: NotFaceDetectedException ex3, 4: ServiceRuntimeException ex4);
  list<CodeInfo> detectAndGetCodeInfo(1: optional binary imgData)
      throws (1: ImageErrorException ex1, 2: ServiceRuntimeException ex2);
  list<CodeInfo> detectAndGetCodeInfoMat(1: optional MatType matType, 2: optional binary matData, 3: required i32 width, 4: required i32 height)
      throws (1: ImageErrorException ex1, 2: ServiceRuntimeException ex2);
  list<SearchResult> detectAndSearchFaces(1: optional binary imgData, 2: required double similarty, 3: required i32 rows, 4: optional string where)
      throws (1: ImageErrorException ex1, 2: NotFaceDetectedException ex2, 3: ServiceRuntimeException ex3);
  CodeInfo getCodeInfo(1: required i32 faceId)
      throws (1: ServiceRuntimeException ex1);
  CodeInfo getCodeInfoByFeatureId(1: optional string featureId)
      throws (1: ServiceRuntimeException ex1);
  CodeInfo getCodeInfoByImageMd5(1: optional string imageMd5)
      throws (1: ServiceRuntimeException ex1);
  list<CodeInfo> getCodeInfosByFeatureId(1: optional string featureId)
      throws (1: ServiceRuntimeException ex1);
  list<CodeInfo> getCodeInfosByImageMd5(1: optional string imageMd5)
      throws (1: ServiceRuntimeException ex1);
  FaceBean getFace(1: required i32 faceId)
      throws (1: ServiceRuntimeException ex1);
  FaceBean getFaceByFeatureId(1: optional string featureId)
      throws (1: ServiceRuntimeException ex1);
  FaceBean getFaceByImageMd5(1: optional string imageMd5)
      throws (1: ServiceRuntimeException ex1);
  i32 getFaceCount(1: optional string where)
      throws (1: ServiceRuntimeException ex1);
  list<FaceBean> getFacesByFeatureId(1: optional string featureId)
      throws (1: ServiceRuntimeException ex1);
  list<FaceBean> getFacesByImageMd5(1: optional string imageMd5)
      throws (1: ServiceRuntimeException ex1);
  FeatureBean getFeature(1: optional string featureId)
      throws (1: ServiceRuntimeException ex1);
  FeatureBean getFeatureByFaceId(1: required i32 faceId)
      throws (1: ServiceRuntimeException ex1);
  FeatureBean getFeatureByImageMd5(1: optional string imageMd5)
      throws (1: ServiceRuntimeException ex1);
  i32 getFeatureCount()
      throws (1: ServiceRuntimeException ex1);
  list<FeatureBean> getFeaturesByImageMd5(1: optional string imageMd5)
      throws (1: ServiceRuntimeException ex1);
  ImageBean getImage(1: optional string imageMd5)
      throws (1: ServiceRuntimeException ex1);
  ImageBean getImageByFaceId(1: required i32 faceId)
      throws (1: ServiceRuntimeException ex1);
  ImageBean getImageByFeatureId(1: optional string featureId)
      throws (1: ServiceRuntimeException ex1);
  binary getImageBytes(1: optional string imageMd5)
      throws (1: ServiceRuntimeException ex1);
  binary getImageBytesRef(1: optional string primaryKey, 2: optional string refType)
      throws (1: ServiceRuntimeException ex1);
  i32 getImageCount(1: optional string where)
      throws (1: ServiceRuntimeException ex1);
  ImageBean getImageRef(1: optional string primaryKey, 2: optional string refType)
      throws (1: ServiceRuntimeException ex1);
  list<ImageBean> getImagesByFeatureId(1: optional string featureId)
      throws (1: ServiceRuntimeException ex1);
  bool hasFeature(1: optional binary feature)
      throws (1: ServiceRuntimeException ex1);
  bool hasFeatureByMD5(1: optional string featureId)
      throws (1: ServiceRuntimeException ex1);
  bool hasImage(1: optional string imageMd5)
      throws (1: ServiceRuntimeException ex1);
  bool isLocal()
      throws (1: ServiceRuntimeException ex1);
  list<string> loadFeaturesMd5ByCreateTime(1: optional i64 timestamp)
      throws (1: ServiceRuntimeException ex1);
  list<string> loadFeaturesMd5ByCreateTimeTimeStr(1: optional string timestamp)
      throws (1: ServiceRuntimeException ex1);
  list<string> loadFeaturesMd5ByWhere(1: optional string where)
      throws (1: ServiceRuntimeException ex1);
  list<ImageBean> loadImagesByWhere(1: optional string where, 2: required i32 startRow, 3: required i32 numRows)
      throws (1: ServiceRuntimeException ex1);
  list<string> loadImagesMd5ByCreateTime(1: optional i64 timestamp)
      throws (1: ServiceRuntimeException ex1);
  list<string> loadImagesMd5ByCreateTimeTimeStr(1: optional string timestamp)
      throws (1: ServiceRuntimeException ex1);
  list<string> loadImagesMd5ByWhere(1: optional string where)
      throws (1: ServiceRuntimeException ex1);
  list<SearchResult> searchFaces(1: optional binary imgData, 2: optional CodeInfo facePos, 3: required double similarty, 4: required i32 rows, 5: optional string where)
      throws (1: ImageErrorException ex1, 2: NotFaceDetectedException ex2, 3: ServiceRuntimeException ex3);
  list<SearchResult> searchFacesMat(1: optional MatType matType, 2: optional binary matData, 3: required i32 width, 4: required i32 height, 5: optional CodeInfo facePos, 6: required double similarty, 7: required i32 rows, 8: optional string where)
      throws (1: NotFaceDetectedException ex1, 2: ServiceRuntimeException ex2);
  list<SearchResult> searchFeatures(1: optional binary feature, 2: required double similarty, 3: required i32 rows, 4: optional string where)
      throws (1: ServiceRuntimeException ex1);
}
