/*
 * Sends FaceDb requests as asynchronous remote calls over a Thrifty Protocol and delivers each
 * reply, or the error it carries, to a per-request callback. Each public method builds one private
 * MethodCall subclass that holds that request's arguments, and passes it to
 * AsyncClientBase.enqueue, which queues it and later runs the call's send to write an "args"
 * struct and its receive to parse the reply struct. In every send, reference arguments are written
 * only when non-null. Boxed numeric and boolean arguments are rejected in the constructor with
 * NullPointerException, so that failure reaches the caller before anything is queued. Every
 * receive treats reply field 0 as the success value and fields 1 and up as declared exceptions: a
 * success value wins, then the lowest-numbered exception, and otherwise the call fails with a
 * MISSING_RESULT ThriftException.
 */
package net.obvaria.facedb.thrift.client;

import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.service.AsyncClientBase;
import com.microsoft.thrifty.service.MethodCall;
import com.microsoft.thrifty.service.ServiceMethodCallback;
import com.microsoft.thrifty.service.TMessageType;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

/**
 * Holds no per-request state of its own: the protocol and listener live in the base class, and
 * each request's arguments live only in the MethodCall object built for it, so a call's data
 * cannot leak into another call.
 */
public class FaceDbClient extends AsyncClientBase implements FaceDb {
  /**
   * Passes both objects straight to AsyncClientBase; every call enqueued afterwards writes its
   * args to, and reads its reply from, this same protocol object.
   */
  public FaceDbClient(Protocol protocol, AsyncClientBase.Listener listener) {
    super(protocol, listener);
  }

  /**
   * Queues addFeature with no null checks; a null feature or faces is left out of the request, and
   * the callback later gets a FeatureBean, a DuplicateRecordException or a
   * ServiceRuntimeException.
   */
  @Override
  public void addFeature(ByteString feature, Map<ByteString, CodeInfo> faces,
                         ServiceMethodCallback<FeatureBean> callback) {
    enqueue(new AddFeatureCall(feature, faces, callback));
  }

  /**
   * Queues addImage; imgData and features are optional on the wire, and the outcome is an
   * ImageBean or one of the two exceptions AddImageCall decodes from reply fields 1 and 2.
   */
  @Override
  public void addImage(ByteString imgData, List<CodeInfo> features,
                       ServiceMethodCallback<ImageBean> callback) {
    enqueue(new AddImageCall(imgData, features, callback));
  }

  /**
   * A null similarty makes the AddImageIfAbsentCall constructor throw NullPointerException here,
   * inside this method, so nothing is queued and the callback is never invoked; imgData and code
   * may be null.
   */
  @Override
  public void addImageIfAbsent(ByteString imgData, CodeInfo code, Double similarty,
                               ServiceMethodCallback<ImageBean> callback) {
    enqueue(new AddImageIfAbsentCall(imgData, code, similarty, callback));
  }

  /**
   * Queues compareFaces; all three arguments are optional, and the callback receives a list of
   * doubles whose length is whatever count the server declares in its reply.
   */
  @Override
  public void compareFaces(String featureId, ByteString imgData, List<CodeInfo> facePos,
                           ServiceMethodCallback<List<Double>> callback) {
    enqueue(new CompareFacesCall(featureId, imgData, facePos, callback));
  }

  /**
   * Queues compareFeature with a feature id string and raw feature bytes, both optional; the
   * single score comes back boxed as a Double.
   */
  @Override
  public void compareFeature(String featureId, ByteString feature,
                             ServiceMethodCallback<Double> callback) {
    enqueue(new CompareFeatureCall(featureId, feature, callback));
  }

  /**
   * Queues compareFeatureId with two id strings; either may be null and is then omitted from the
   * request instead of being sent as an empty string.
   */
  @Override
  public void compareFeatureId(String featureId1, String featureId2,
                               ServiceMethodCallback<Double> callback) {
    enqueue(new CompareFeatureIdCall(featureId1, featureId2, callback));
  }

  /**
   * Queues compareFeatures; a null features list omits field 2 entirely, which is different from
   * an empty list, since an empty list writes a header with size 0.
   */
  @Override
  public void compareFeatures(String featureId, List<CodeInfo> features,
                              ServiceMethodCallback<List<Double>> callback) {
    enqueue(new CompareFeaturesCall(featureId, features, callback));
  }

  /**
   * Queues dbCapacity, which takes no arguments, so its args struct holds only the stop marker;
   * the reply is a string-to-string map.
   */
  @Override
  public void dbCapacity(ServiceMethodCallback<Map<String, String>> callback) {
    enqueue(new DbCapacityCall(callback));
  }

  /**
   * A null cascade throws NullPointerException from the DeleteFeatureCall constructor before
   * enqueue runs; featureId alone may be null.
   */
  @Override
  public void deleteFeature(String featureId, Boolean cascade,
                            ServiceMethodCallback<Boolean> callback) {
    enqueue(new DeleteFeatureCall(featureId, cascade, callback));
  }

  /**
   * A null cascade fails here on the calling thread; the callback later gets the Integer that the
   * server returns in reply field 0.
   */
  @Override
  public void deleteFeatures(List<String> featureIdList, Boolean cascade,
                             ServiceMethodCallback<Integer> callback) {
    enqueue(new DeleteFeaturesCall(featureIdList, cascade, callback));
  }

  /**
   * Same null rule as deleteFeature: cascade must be non-null or this method throws before
   * anything is queued.
   */
  @Override
  public void deleteImage(String imgMd5, Boolean cascade, ServiceMethodCallback<Boolean> callback) {
    enqueue(new DeleteImageCall(imgMd5, cascade, callback));
  }

  /**
   * Queues deleteImages; the imgMd5List may be null and is then omitted, but cascade is checked
   * for null in the call's constructor.
   */
  @Override
  public void deleteImages(List<String> imgMd5List, Boolean cascade,
                           ServiceMethodCallback<Integer> callback) {
    enqueue(new DeleteImagesCall(imgMd5List, cascade, callback));
  }

  /**
   * faceNum must be non-null, or this method throws before enqueue; the reply can carry any of
   * four declared exception types besides the ImageBean.
   */
  @Override
  public void detectAndAddFeatures(ByteString imgData, Integer faceNum,
                                   ServiceMethodCallback<ImageBean> callback) {
    enqueue(new DetectAndAddFeaturesCall(imgData, faceNum, callback));
  }

  /**
   * faceNum is required and checked before queuing; the reply decodes to a CompareResult or one of
   * four exceptions, in the priority order fixed in DetectAndCompareFacesCall.receive.
   */
  @Override
  public void detectAndCompareFaces(String featureId, ByteString imgData, Integer faceNum,
                                    ServiceMethodCallback<CompareResult> callback) {
    enqueue(new DetectAndCompareFacesCall(featureId, imgData, faceNum, callback));
  }

  /**
   * Queues detectAndGetCodeInfo with only the image bytes; the result is a list of CodeInfo
   * structs in the order the server sent them.
   */
  @Override
  public void detectAndGetCodeInfo(ByteString imgData,
                                   ServiceMethodCallback<List<CodeInfo>> callback) {
    enqueue(new DetectAndGetCodeInfoCall(imgData, callback));
  }

  /**
   * width and height are required and are checked before queuing in the order width then height,
   * so if both are null the NullPointerException names width.
   */
  @Override
  public void detectAndGetCodeInfoMat(MatType matType, ByteString matData, Integer width,
                                      Integer height, ServiceMethodCallback<List<CodeInfo>> callback) {
    enqueue(new DetectAndGetCodeInfoMatCall(matType, matData, width, height, callback));
  }

  /**
   * similarty and rows are required, checked in that order; where may be null, which leaves field
   * 4 out of the request.
   */
  @Override
  public void detectAndSearchFaces(ByteString imgData, Double similarty, Integer rows, String where,
                                   ServiceMethodCallback<List<SearchResult>> callback) {
    enqueue(new DetectAndSearchFacesCall(imgData, similarty, rows, where, callback));
  }

  /**
   * faceId is a boxed Integer that must be non-null, because GetCodeInfoCall always writes it as
   * an I32.
   */
  @Override
  public void getCodeInfo(Integer faceId, ServiceMethodCallback<CodeInfo> callback) {
    enqueue(new GetCodeInfoCall(faceId, callback));
  }

  /**
   * Queues getCodeInfoByFeatureId; a null featureId produces an args struct with no fields, just
   * the stop marker.
   */
  @Override
  public void getCodeInfoByFeatureId(String featureId, ServiceMethodCallback<CodeInfo> callback) {
    enqueue(new GetCodeInfoByFeatureIdCall(featureId, callback));
  }

  /**
   * Queues getCodeInfoByImageMd5; the imageMd5 string is sent as field 1 when non-null.
   */
  @Override
  public void getCodeInfoByImageMd5(String imageMd5, ServiceMethodCallback<CodeInfo> callback) {
    enqueue(new GetCodeInfoByImageMd5Call(imageMd5, callback));
  }

  /**
   * Like getCodeInfoByFeatureId but expects a list; an empty list in the reply reaches the
   * callback as an empty list, not as an error.
   */
  @Override
  public void getCodeInfosByFeatureId(String featureId,
                                      ServiceMethodCallback<List<CodeInfo>> callback) {
    enqueue(new GetCodeInfosByFeatureIdCall(featureId, callback));
  }

  /**
   * Queues getCodeInfosByImageMd5; the reply list is presized to its declared count and filled in
   * wire order.
   */
  @Override
  public void getCodeInfosByImageMd5(String imageMd5,
                                     ServiceMethodCallback<List<CodeInfo>> callback) {
    enqueue(new GetCodeInfosByImageMd5Call(imageMd5, callback));
  }

  /**
   * faceId must be non-null or GetFaceCall's constructor throws here before anything is queued.
   */
  @Override
  public void getFace(Integer faceId, ServiceMethodCallback<FaceBean> callback) {
    enqueue(new GetFaceCall(faceId, callback));
  }

  /**
   * Queues getFaceByFeatureId; the only declared failure in the reply is ServiceRuntimeException
   * in field 1.
   */
  @Override
  public void getFaceByFeatureId(String featureId, ServiceMethodCallback<FaceBean> callback) {
    enqueue(new GetFaceByFeatureIdCall(featureId, callback));
  }

  /**
   * Queues getFaceByImageMd5 with one optional string argument.
   */
  @Override
  public void getFaceByImageMd5(String imageMd5, ServiceMethodCallback<FaceBean> callback) {
    enqueue(new GetFaceByImageMd5Call(imageMd5, callback));
  }

  /**
   * Queues getFaceCount; where is optional and the count comes back as an Integer decoded from an
   * I32.
   */
  @Override
  public void getFaceCount(String where, ServiceMethodCallback<Integer> callback) {
    enqueue(new GetFaceCountCall(where, callback));
  }

  /**
   * Queues getFacesByFeatureId, which yields a list of FaceBean structs.
   */
  @Override
  public void getFacesByFeatureId(String featureId,
                                  ServiceMethodCallback<List<FaceBean>> callback) {
    enqueue(new GetFacesByFeatureIdCall(featureId, callback));
  }

  /**
   * Queues getFacesByImageMd5, which yields a list of FaceBean structs.
   */
  @Override
  public void getFacesByImageMd5(String imageMd5, ServiceMethodCallback<List<FaceBean>> callback) {
    enqueue(new GetFacesByImageMd5Call(imageMd5, callback));
  }

  /**
   * Queues getFeature by id; the outcome is a FeatureBean, a ServiceRuntimeException, or
   * MISSING_RESULT when neither is present.
   */
  @Override
  public void getFeature(String featureId, ServiceMethodCallback<FeatureBean> callback) {
    enqueue(new GetFeatureCall(featureId, callback));
  }

  /**
   * faceId must be non-null; it is the only required argument of this request.
   */
  @Override
  public void getFeatureByFaceId(Integer faceId, ServiceMethodCallback<FeatureBean> callback) {
    enqueue(new GetFeatureByFaceIdCall(faceId, callback));
  }

  /**
   * Queues getFeatureByImageMd5 with one optional string argument.
   */
  @Override
  public void getFeatureByImageMd5(String imageMd5, ServiceMethodCallback<FeatureBean> callback) {
    enqueue(new GetFeatureByImageMd5Call(imageMd5, callback));
  }

  /**
   * Queues getFeatureCount with no arguments; the Integer result may legitimately be 0 and is
   * still delivered as success.
   */
  @Override
  public void getFeatureCount(ServiceMethodCallback<Integer> callback) {
    enqueue(new GetFeatureCountCall(callback));
  }

  /**
   * Queues getFeaturesByImageMd5, which yields a list of FeatureBean structs.
   */
  @Override
  public void getFeaturesByImageMd5(String imageMd5,
                                    ServiceMethodCallback<List<FeatureBean>> callback) {
    enqueue(new GetFeaturesByImageMd5Call(imageMd5, callback));
  }

  /**
   * Queues getImage by its imageMd5 string and expects an ImageBean.
   */
  @Override
  public void getImage(String imageMd5, ServiceMethodCallback<ImageBean> callback) {
    enqueue(new GetImageCall(imageMd5, callback));
  }

  /**
   * faceId must be non-null or GetImageByFaceIdCall throws before queuing.
   */
  @Override
  public void getImageByFaceId(Integer faceId, ServiceMethodCallback<ImageBean> callback) {
    enqueue(new GetImageByFaceIdCall(faceId, callback));
  }

  /**
   * Queues getImageByFeatureId with one optional string argument.
   */
  @Override
  public void getImageByFeatureId(String featureId, ServiceMethodCallback<ImageBean> callback) {
    enqueue(new GetImageByFeatureIdCall(featureId, callback));
  }

  /**
   * Queues getImageBytes; the callback receives the raw bytes of reply field 0 as a ByteString.
   */
  @Override
  public void getImageBytes(String imageMd5, ServiceMethodCallback<ByteString> callback) {
    enqueue(new GetImageBytesCall(imageMd5, callback));
  }

  /**
   * Queues getImageBytesRef; primaryKey and refType are each optional and are written as fields 1
   * and 2.
   */
  @Override
  public void getImageBytesRef(String primaryKey, String refType,
                               ServiceMethodCallback<ByteString> callback) {
    enqueue(new GetImageBytesRefCall(primaryKey, refType, callback));
  }

  /**
   * Queues getImageCount with an optional where string.
   */
  @Override
  public void getImageCount(String where, ServiceMethodCallback<Integer> callback) {
    enqueue(new GetImageCountCall(where, callback));
  }

  /**
   * Queues getImageRef with the same two optional strings as getImageBytesRef, but expects an
   * ImageBean struct instead of raw bytes.
   */
  @Override
  public void getImageRef(String primaryKey, String refType,
                          ServiceMethodCallback<ImageBean> callback) {
    enqueue(new GetImageRefCall(primaryKey, refType, callback));
  }

  /**
   * Queues getImagesByFeatureId, which yields a list of ImageBean structs.
   */
  @Override
  public void getImagesByFeatureId(String featureId,
                                   ServiceMethodCallback<List<ImageBean>> callback) {
    enqueue(new GetImagesByFeatureIdCall(featureId, callback));
  }

  /**
   * Queues hasFeature with raw feature bytes; a false answer is delivered as success, not as a
   * missing result.
   */
  @Override
  public void hasFeature(ByteString feature, ServiceMethodCallback<Boolean> callback) {
    enqueue(new HasFeatureCall(feature, callback));
  }

  /**
   * Queues hasFeatureByMD5 with a featureId string, kept under that name here as it is on the
   * wire.
   */
  @Override
  public void hasFeatureByMD5(String featureId, ServiceMethodCallback<Boolean> callback) {
    enqueue(new HasFeatureByMD5Call(featureId, callback));
  }

  /**
   * Queues hasImage with an imageMd5 string and expects a Boolean.
   */
  @Override
  public void hasImage(String imageMd5, ServiceMethodCallback<Boolean> callback) {
    enqueue(new HasImageCall(imageMd5, callback));
  }

  /**
   * Queues isLocal, which takes no arguments and returns a Boolean.
   */
  @Override
  public void isLocal(ServiceMethodCallback<Boolean> callback) {
    enqueue(new IsLocalCall(callback));
  }

  /**
   * Queues loadFeaturesMd5ByCreateTime; the Long timestamp is optional here, unlike boxed numbers
   * in most other calls, and is left out when null.
   */
  @Override
  public void loadFeaturesMd5ByCreateTime(Long timestamp,
                                          ServiceMethodCallback<List<String>> callback) {
    enqueue(new LoadFeaturesMd5ByCreateTimeCall(timestamp, callback));
  }

  /**
   * Same query as loadFeaturesMd5ByCreateTime but with the timestamp sent as a string; both
   * variants share field id 1.
   */
  @Override
  public void loadFeaturesMd5ByCreateTimeTimeStr(String timestamp,
                                                 ServiceMethodCallback<List<String>> callback) {
    enqueue(new LoadFeaturesMd5ByCreateTimeTimeStrCall(timestamp, callback));
  }

  /**
   * Queues loadFeaturesMd5ByWhere with an optional where string and expects a list of strings.
   */
  @Override
  public void loadFeaturesMd5ByWhere(String where,
                                     ServiceMethodCallback<List<String>> callback) {
    enqueue(new LoadFeaturesMd5ByWhereCall(where, callback));
  }

  /**
   * startRow and numRows are both required and checked in that order before queuing; where may be
   * null.
   */
  @Override
  public void loadImagesByWhere(String where, Integer startRow, Integer numRows,
                                ServiceMethodCallback<List<ImageBean>> callback) {
    enqueue(new LoadImagesByWhereCall(where, startRow, numRows, callback));
  }

  /**
   * Queues loadImagesMd5ByCreateTime; a null timestamp is simply omitted from the request.
   */
  @Override
  public void loadImagesMd5ByCreateTime(Long timestamp,
                                        ServiceMethodCallback<List<String>> callback) {
    enqueue(new LoadImagesMd5ByCreateTimeCall(timestamp, callback));
  }

  /**
   * String form of loadImagesMd5ByCreateTime; the timestamp text is passed through unchanged.
   */
  @Override
  public void loadImagesMd5ByCreateTimeTimeStr(String timestamp,
                                               ServiceMethodCallback<List<String>> callback) {
    enqueue(new LoadImagesMd5ByCreateTimeTimeStrCall(timestamp, callback));
  }

  /**
   * Queues loadImagesMd5ByWhere with an optional where string.
   */
  @Override
  public void loadImagesMd5ByWhere(String where,
                                   ServiceMethodCallback<List<String>> callback) {
    enqueue(new LoadImagesMd5ByWhereCall(where, callback));
  }

  /**
   * similarty and rows are required; imgData, facePos and where are optional and omitted when
   * null.
   */
  @Override
  public void searchFaces(ByteString imgData, CodeInfo facePos, Double similarty, Integer rows,
                          String where, ServiceMethodCallback<List<SearchResult>> callback) {
    enqueue(new SearchFacesCall(imgData, facePos, similarty, rows, where, callback));
  }

  /**
   * Takes the most arguments in this client; width, height, similarty and rows must be non-null
   * and are checked in that order before queuing.
   */
  @Override
  public void searchFacesMat(MatType matType, ByteString matData, Integer width, Integer height,
                             CodeInfo facePos, Double similarty, Integer rows, String where,
                             ServiceMethodCallback<List<SearchResult>> callback) {
    enqueue(new SearchFacesMatCall(matType, matData, width, height, facePos, similarty, rows, where, callback));
  }

  /**
   * Queues searchFeatures; similarty and rows are required, feature and where are optional, and
   * only ServiceRuntimeException is declared as a failure.
   */
  @Override
  public void searchFeatures(ByteString feature, Double similarty, Integer rows, String where,
                             ServiceMethodCallback<List<SearchResult>> callback) {
    enqueue(new SearchFeaturesCall(feature, similarty, rows, where, callback));
  }

  /**
   * Carries one addFeature request: its two arguments become fields 1 and 2 of the args struct,
   * and the reply decodes into a FeatureBean or one of two exception types.
   */
  private static final class AddFeatureCall extends MethodCall<FeatureBean> {
    /**
     * Raw bytes sent as a binary value under the STRING type id; null means field 1 is not written
     * at all.
     */
    private final ByteString feature;

    /**
     * Stored as given with no copy, so whatever the map holds when send runs is what gets written;
     * null omits field 2.
     */
    private final Map<ByteString, CodeInfo> faces;

    /**
     * Stores both arguments without null checks, because send treats a null reference as an absent
     * field.
     */
    AddFeatureCall(ByteString feature, Map<ByteString, CodeInfo> faces,
                   ServiceMethodCallback<FeatureBean> callback) {
      // TMessageType.CALL is the message type passed to MethodCall for every call in this class, and it
      // is the same for all the call classes below.
      super("addFeature", TMessageType.CALL, callback);
      this.feature = feature;
      this.faces = faces;
    }

    /**
     * Writes the args struct in field-id order and closes it with a field stop; the message header
     * around it is not written in this method.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      // Skipped when null, so the server sees field 1 as unset instead of as an empty binary.
      if (feature != null) {
        protocol.writeFieldBegin("feature", 1, TType.STRING);
        protocol.writeBinary(feature);
        protocol.writeFieldEnd();
      }

      if (faces != null) {
        // The map header gives key type STRING, value type STRUCT and the entry count before any
        // entry, so the count must equal the pairs written below. Taking it from faces.size() and
        // iterating the same map keeps them equal: a map of 2 entries writes size 2, then key,
        // struct, key, struct.
        protocol.writeFieldBegin("faces", 2, TType.MAP);
        protocol.writeMapBegin(TType.STRING, TType.STRUCT, faces.size());
        // Each entry goes out as its key bytes immediately followed by its CodeInfo struct, in the
        // map's own iteration order.
        for (Map.Entry<ByteString, CodeInfo> _iter0 : faces.entrySet()) {
          ByteString key0 = _iter0.getKey();
          CodeInfo value0 = _iter0.getValue();
          protocol.writeBinary(key0);
          CodeInfo.ADAPTER.write(protocol, value0);
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }

      // The stop marker must come before writeStructEnd; a reader loops over fields until it meets
      // STOP, as receive below does.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Reads the whole reply struct first, keeping the last value seen for each known field id, and
     * only then picks the outcome, so the protocol is always left past the struct before a value
     * is returned or an exception thrown.
     */
    @Override
    protected FeatureBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      // Each slot starts null and stays null if its field is absent or arrives with an unexpected
      // type; the checks after the loop rely on that to tell which outcome the server sent.
      FeatureBean result = null;
      DuplicateRecordException ex1 = null;
      ServiceRuntimeException ex2 = null;
      protocol.readStructBegin();
      while (true) {
        // readFieldBegin yields the next field's id and type; a STOP field carries no payload, so
        // the loop breaks before readFieldEnd is called for it.
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        // Id 0 is the success value and ids 1 and 2 are the declared exceptions, the same order in
        // which they are checked after the loop.
        switch (field.fieldId) {
          case 0:
            // The type is checked before decoding: a field 0 with any type other than STRUCT is
            // skipped and result stays null.
            if (field.typeId == TType.STRUCT) {
              FeatureBean value = FeatureBean.ADAPTER.read(protocol);
              result = value;
            } else {
              // Skipping consumes exactly that field's bytes, so the next readFieldBegin starts on
              // the following field instead of mid-value.
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          // If field 1 appeared twice, the second DuplicateRecordException read would replace the
          // first, since each read simply overwrites ex1.
          case 1:
            if (field.typeId == TType.STRUCT) {
              DuplicateRecordException value = DuplicateRecordException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          // Unknown ids, for example a field 3, are skipped so the remaining fields can still be
          // read.
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        // Called for every non-STOP field, including skipped ones, to keep field begin and end
        // calls paired.
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A success value wins even if an exception field was also present: for a reply holding both
      // field 0 and field 1, the FeatureBean is returned and the exception is dropped.
      if (result != null) {
        return result;
      }

      // Exceptions are thrown in id order, so with fields 1 and 2 both set, the
      // DuplicateRecordException is the one thrown.
      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      // Reached when the reply held none of fields 0, 1 or 2 with the expected type, for example
      // an empty struct that is only a STOP.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries one addImage request: image bytes in field 1 and a list of CodeInfo structs in field
   * 2, answered by an ImageBean or one of two exceptions.
   */
  private static final class AddImageCall extends MethodCall<ImageBean> {
    private final ByteString imgData;

    /**
     * Held by reference; the list's size when send runs is the count written in the list header.
     */
    private final List<CodeInfo> features;

    /**
     * No argument is checked for null, since both are optional fields of the request.
     */
    AddImageCall(ByteString imgData, List<CodeInfo> features,
                 ServiceMethodCallback<ImageBean> callback) {
      super("addImage", TMessageType.CALL, callback);
      this.imgData = imgData;
      this.features = features;
    }

    /**
     * Writes imgData then features, each only when non-null, and always ends with the stop marker.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imgData != null) {
        protocol.writeFieldBegin("imgData", 1, TType.STRING);
        protocol.writeBinary(imgData);
        protocol.writeFieldEnd();
      }

      if (features != null) {
        // The list header gives element type STRUCT and the count, so a list of 3 CodeInfo entries
        // writes a header saying 3 followed by exactly 3 structs; an empty list still writes the
        // header with size 0.
        protocol.writeFieldBegin("features", 2, TType.LIST);
        protocol.writeListBegin(TType.STRUCT, features.size());
        for (CodeInfo item0 : features) {
          CodeInfo.ADAPTER.write(protocol, item0);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Same decode-then-decide pattern as addFeature, with an ImageBean in field 0 and the same two
     * exception types in fields 1 and 2.
     */
    @Override
    protected ImageBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      ImageBean result = null;
      DuplicateRecordException ex1 = null;
      ServiceRuntimeException ex2 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        // Field ids map to types that differ between calls, so each receive has its own switch;
        // this one matches addFeature's ids but not its success type.
        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              ImageBean value = ImageBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              DuplicateRecordException value = DuplicateRecordException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A null ImageBean cannot come from a present field 0, because a read STRUCT always assigns
      // a value, so null here means field 0 was absent or mistyped.
      if (result != null) {
        return result;
      }

      // DuplicateRecordException takes priority over ServiceRuntimeException if both arrive.
      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      // No fields 0 to 2 were decoded, so the call fails with a MISSING_RESULT ThriftException.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries an addImageIfAbsent request whose third argument is a required double; the reply may
   * name any of three exception types.
   */
  private static final class AddImageIfAbsentCall extends MethodCall<ImageBean> {
    private final ByteString imgData;

    private final CodeInfo code;

    /**
     * Kept boxed to match the public signature, but the constructor ensures it is never null, so
     * send can unbox it without a check.
     */
    private final Double similarty;

    /**
     * Stores imgData and code as given, and validates similarty because it is always written.
     */
    AddImageIfAbsentCall(ByteString imgData, CodeInfo code, Double similarty,
                         ServiceMethodCallback<ImageBean> callback) {
      super("addImageIfAbsent", TMessageType.CALL, callback);
      this.imgData = imgData;
      this.code = code;
      // Runs inside the constructor, which FaceDbClient.addImageIfAbsent calls before enqueue, so
      // the NullPointerException reaches that method's caller directly and the callback never sees
      // it.
      if (similarty == null) {
        throw new NullPointerException("similarty");
      }

      this.similarty = similarty;
    }

    /**
     * Writes up to three fields: 1 and 2 only when non-null, field 3 always.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imgData != null) {
        protocol.writeFieldBegin("imgData", 1, TType.STRING);
        protocol.writeBinary(imgData);
        protocol.writeFieldEnd();
      }

      if (code != null) {
        // The code argument is one nested struct, written in place through CodeInfo's adapter
        // between the field begin and end markers.
        protocol.writeFieldBegin("code", 2, TType.STRUCT);
        CodeInfo.ADAPTER.write(protocol, code);
        protocol.writeFieldEnd();
      }

      // Written unconditionally, unlike fields 1 and 2, because the constructor guarantees a
      // value; writeDouble unboxes it.
      protocol.writeFieldBegin("similarty", 3, TType.DOUBLE);
      protocol.writeDouble(similarty);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an ImageBean or one of three exceptions; note that here field 1 is
     * ImageErrorException, not the DuplicateRecordException used by addImage.
     */
    @Override
    protected ImageBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      ImageBean result = null;
      ImageErrorException ex1 = null;
      NotFaceDetectedException ex2 = null;
      ServiceRuntimeException ex3 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        // Ids 1 to 3 map to ImageErrorException, NotFaceDetectedException and
        // ServiceRuntimeException, in that priority.
        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              ImageBean value = ImageBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ImageErrorException value = ImageErrorException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              NotFaceDetectedException value = NotFaceDetectedException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 3:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex3 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A present ImageBean is returned regardless of any exception fields in the same reply.
      if (result != null) {
        return result;
      }

      // The first set exception in id order is thrown: if fields 2 and 3 were set but not 1, the
      // NotFaceDetectedException is thrown.
      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      if (ex3 != null) {
        throw ex3;
      }

      // None of the four known fields was decoded, so there is neither a value nor an exception to
      // report.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a compareFaces request of a feature id, image bytes and face positions, answered by a
   * list of double scores.
   */
  private static final class CompareFacesCall extends MethodCall<List<Double>> {
    private final String featureId;

    private final ByteString imgData;

    private final List<CodeInfo> facePos;

    /**
     * All three arguments are optional references and are stored without checks.
     */
    CompareFacesCall(String featureId, ByteString imgData, List<CodeInfo> facePos,
                     ServiceMethodCallback<List<Double>> callback) {
      super("compareFaces", TMessageType.CALL, callback);
      this.featureId = featureId;
      this.imgData = imgData;
      this.facePos = facePos;
    }

    /**
     * Writes up to three fields in id order; a null argument simply leaves its field out.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        // Text and binary share the STRING type id on the wire; featureId goes through writeString
        // while imgData below goes through writeBinary.
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      if (imgData != null) {
        protocol.writeFieldBegin("imgData", 2, TType.STRING);
        protocol.writeBinary(imgData);
        protocol.writeFieldEnd();
      }

      if (facePos != null) {
        // For two face positions the list header declares STRUCT and size 2, then the two CodeInfo
        // structs follow in list order.
        protocol.writeFieldBegin("facePos", 3, TType.LIST);
        protocol.writeListBegin(TType.STRUCT, facePos.size());
        for (CodeInfo item0 : facePos) {
          CodeInfo.ADAPTER.write(protocol, item0);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Builds the score list from field 0 or picks one of three declared exceptions from fields 1
     * to 3.
     */
    @Override
    protected List<Double> receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      List<Double> result = null;
      NotFoundBeanException ex1 = null;
      NotFaceDetectedException ex2 = null;
      ServiceRuntimeException ex3 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            // Only a LIST-typed field 0 is decoded; any other type is skipped and leaves result
            // null.
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Presized to the declared count; with a header of size 2 the loop below reads two
              // doubles, say 0.91 and 0.42, and the list holds them in wire order.
              List<Double> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                // The element type byte in the list header is not checked; each element is read as
                // a double regardless.
                double item0 = protocol.readDouble();
                value.add(item0);
              }
              // Closes the list before the field is closed, keeping list and field markers nested
              // as they were written.
              protocol.readListEnd();

              // An empty list is a non-null value, so a reply with a size-0 list is returned as
              // success rather than as a missing result.
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              NotFoundBeanException value = NotFoundBeanException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              NotFaceDetectedException value = NotFaceDetectedException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 3:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex3 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      // NotFoundBeanException has the highest priority among this call's exceptions, then
      // NotFaceDetectedException, then ServiceRuntimeException.
      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      if (ex3 != null) {
        throw ex3;
      }

      // Reached only when fields 0 to 3 were all absent or mistyped.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a compareFeature request of a stored feature id and raw feature bytes, answered by a
   * single double.
   */
  private static final class CompareFeatureCall extends MethodCall<Double> {
    private final String featureId;

    private final ByteString feature;

    /**
     * Both arguments are optional and stored as given.
     */
    CompareFeatureCall(String featureId, ByteString feature,
                       ServiceMethodCallback<Double> callback) {
      super("compareFeature", TMessageType.CALL, callback);
      this.featureId = featureId;
      this.feature = feature;
    }

    /**
     * Writes featureId as field 1 and feature as field 2 when each is non-null.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      if (feature != null) {
        protocol.writeFieldBegin("feature", 2, TType.STRING);
        protocol.writeBinary(feature);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a DOUBLE in field 0 or one of two exceptions in fields 1 and 2.
     */
    @Override
    protected Double receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Double result = null;
      NotFoundBeanException ex1 = null;
      ServiceRuntimeException ex2 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            // A field 0 of any other type, such as an I32, is skipped instead of converted, so
            // such a reply ends in MISSING_RESULT.
            if (field.typeId == TType.DOUBLE) {
              double value = protocol.readDouble();
              // Boxing happens here; a score of 0.0 is still a non-null Double, so it is returned
              // rather than treated as missing.
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              NotFoundBeanException value = NotFoundBeanException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      // NotFoundBeanException is thrown before ServiceRuntimeException when both are present.
      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      // No score and no exception were decoded from the reply.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a compareFeatureId request: two feature id strings compared by the server, answered by
   * a double.
   */
  private static final class CompareFeatureIdCall extends MethodCall<Double> {
    private final String featureId1;

    private final String featureId2;

    /**
     * Neither id is checked; a null id is omitted from the request.
     */
    CompareFeatureIdCall(String featureId1, String featureId2,
                         ServiceMethodCallback<Double> callback) {
      super("compareFeatureId", TMessageType.CALL, callback);
      this.featureId1 = featureId1;
      this.featureId2 = featureId2;
    }

    /**
     * Writes featureId1 as field 1 and featureId2 as field 2, each only when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId1 != null) {
        protocol.writeFieldBegin("featureId1", 1, TType.STRING);
        protocol.writeString(featureId1);
        protocol.writeFieldEnd();
      }

      if (featureId2 != null) {
        protocol.writeFieldBegin("featureId2", 2, TType.STRING);
        protocol.writeString(featureId2);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Same decode as compareFeature: a DOUBLE in field 0, NotFoundBeanException in 1,
     * ServiceRuntimeException in 2.
     */
    @Override
    protected Double receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Double result = null;
      NotFoundBeanException ex1 = null;
      ServiceRuntimeException ex2 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            // The type check guards the read: calling readDouble on a field that holds another
            // type would misread the bytes that follow.
            if (field.typeId == TType.DOUBLE) {
              double value = protocol.readDouble();
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              NotFoundBeanException value = NotFoundBeanException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A decoded score wins over any exception fields.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      // Neither a score nor a known exception arrived.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a compareFeatures request of one feature id against a list of CodeInfo structs,
   * answered by a list of doubles.
   */
  private static final class CompareFeaturesCall extends MethodCall<List<Double>> {
    private final String featureId;

    private final List<CodeInfo> features;

    /**
     * Both arguments are optional references stored without copying.
     */
    CompareFeaturesCall(String featureId, List<CodeInfo> features,
                        ServiceMethodCallback<List<Double>> callback) {
      super("compareFeatures", TMessageType.CALL, callback);
      this.featureId = featureId;
      this.features = features;
    }

    /**
     * Writes featureId then the features list, each only when non-null.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      if (features != null) {
        protocol.writeFieldBegin("features", 2, TType.LIST);
        // For an empty features list the header declares size 0 and the loop writes nothing, which
        // differs from a null list, where field 2 is absent.
        protocol.writeListBegin(TType.STRUCT, features.size());
        for (CodeInfo item0 : features) {
          CodeInfo.ADAPTER.write(protocol, item0);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of doubles or one of two exceptions; unlike compareFaces, there is no
     * NotFaceDetectedException here.
     */
    @Override
    protected List<Double> receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      List<Double> result = null;
      NotFoundBeanException ex1 = null;
      ServiceRuntimeException ex2 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // The capacity comes from the declared size; the loop then reads exactly that many
              // doubles.
              List<Double> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                double item0 = protocol.readDouble();
                value.add(item0);
              }
              protocol.readListEnd();

              // Assigned only after the whole list is read, so an exception thrown mid-list leaves
              // result null.
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              NotFoundBeanException value = NotFoundBeanException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A non-null list, even an empty one, is returned as the success value.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      // No list and no exception were decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a dbCapacity request, which has no arguments, and decodes a string-to-string map.
   */
  private static final class DbCapacityCall extends MethodCall<Map<String, String>> {
    /**
     * There are no fields to store; the callback alone is passed to MethodCall.
     */
    DbCapacityCall(ServiceMethodCallback<Map<String, String>> callback) {
      super("dbCapacity", TMessageType.CALL, callback);
    }

    /**
     * Writes an args struct containing only the stop marker, since dbCapacity has no parameters.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a MAP in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Map<String, String> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      Map<String, String> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            // Only a MAP-typed field 0 is decoded; the key and value type bytes in the map header
            // are not checked, and each entry is read as two strings.
            if (field.typeId == TType.MAP) {
              MapMetadata mapMetadata0 = protocol.readMapBegin();
              // The declared size is only a capacity hint: if the wire map repeats a key, the
              // later put replaces the earlier one, so 3 declared entries with one duplicate key
              // yield a map of 2.
              Map<String, String> value = new HashMap<>(mapMetadata0.size);
              for (int i0 = 0; i0 < mapMetadata0.size; i0++) {
                // Key then value are read for each entry, matching the order in which map entries
                // are written.
                String key0 = protocol.readString();
                String value0 = protocol.readString();
                value.put(key0, value0);
              }
              protocol.readMapEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // An empty map is non-null and is returned as success.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a map nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a deleteFeature request of an optional featureId and a required cascade flag, answered
   * by a Boolean.
   */
  private static final class DeleteFeatureCall extends MethodCall<Boolean> {
    private final String featureId;

    /**
     * Boxed to match the public signature; the constructor ensures it is never null.
     */
    private final Boolean cascade;

    /**
     * featureId is stored as given; cascade is validated because send always writes it.
     */
    DeleteFeatureCall(String featureId, Boolean cascade, ServiceMethodCallback<Boolean> callback) {
      super("deleteFeature", TMessageType.CALL, callback);
      this.featureId = featureId;
      // Throws inside FaceDbClient.deleteFeature before enqueue, so a null cascade never reaches
      // the queue or the callback.
      if (cascade == null) {
        throw new NullPointerException("cascade");
      }

      this.cascade = cascade;
    }

    /**
     * Writes featureId only when present, but always writes cascade as field 2.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("cascade", 2, TType.BOOL);
      // writeBool unboxes cascade, which the constructor's null check makes possible.
      protocol.writeBool(cascade);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a BOOL in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Boolean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Boolean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.BOOL) {
              // A false answer is boxed to Boolean.FALSE, which is non-null, so it is returned as
              // success instead of falling through to MISSING_RESULT.
              boolean value = protocol.readBool();
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // Reached with either TRUE or FALSE when field 0 was present.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a boolean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a deleteFeatures request of a list of feature id strings and a required cascade flag,
   * answered by an Integer.
   */
  private static final class DeleteFeaturesCall extends MethodCall<Integer> {
    private final List<String> featureIdList;

    private final Boolean cascade;

    /**
     * Stores the list without copying; cascade is validated because it is always written.
     */
    DeleteFeaturesCall(List<String> featureIdList, Boolean cascade,
                       ServiceMethodCallback<Integer> callback) {
      super("deleteFeatures", TMessageType.CALL, callback);
      this.featureIdList = featureIdList;
      // The check comes after the list is stored, but a throw here discards the whole object, so
      // the order has no visible effect.
      if (cascade == null) {
        throw new NullPointerException("cascade");
      }

      this.cascade = cascade;
    }

    /**
     * Writes the id list when present, then cascade, then the stop marker.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureIdList != null) {
        protocol.writeFieldBegin("featureIdList", 1, TType.LIST);
        // The list header declares element type STRING and the count; a list of 4 ids writes size
        // 4 followed by 4 strings.
        protocol.writeListBegin(TType.STRING, featureIdList.size());
        for (String item0 : featureIdList) {
          protocol.writeString(item0);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("cascade", 2, TType.BOOL);
      protocol.writeBool(cascade);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an I32 in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Integer receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Integer result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.I32) {
              // A count of 0 is boxed into a non-null Integer and returned, so a reply of 0 is
              // success, not a missing result.
              int value = protocol.readI32();
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // Any decoded Integer, including 0 or a negative value, is returned unchanged.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither an integer nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a deleteImage request of an optional imgMd5 string and a required cascade flag,
   * answered by a Boolean.
   */
  private static final class DeleteImageCall extends MethodCall<Boolean> {
    private final String imgMd5;

    private final Boolean cascade;

    /**
     * Same validation as DeleteFeatureCall: only cascade is checked.
     */
    DeleteImageCall(String imgMd5, Boolean cascade, ServiceMethodCallback<Boolean> callback) {
      super("deleteImage", TMessageType.CALL, callback);
      this.imgMd5 = imgMd5;
      // Throws on the calling thread inside FaceDbClient.deleteImage, before enqueue.
      if (cascade == null) {
        throw new NullPointerException("cascade");
      }

      this.cascade = cascade;
    }

    /**
     * Writes imgMd5 as field 1 when present and always writes cascade as field 2.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imgMd5 != null) {
        protocol.writeFieldBegin("imgMd5", 1, TType.STRING);
        protocol.writeString(imgMd5);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("cascade", 2, TType.BOOL);
      protocol.writeBool(cascade);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a BOOL in field 0 or a ServiceRuntimeException in field 1, exactly as
     * DeleteFeatureCall does.
     */
    @Override
    protected Boolean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Boolean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              // Boxing false yields a non-null value, so the check after the loop returns it.
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a boolean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a deleteImages request of a list of imgMd5 strings and a required cascade flag,
   * answered by an Integer.
   */
  private static final class DeleteImagesCall extends MethodCall<Integer> {
    private final List<String> imgMd5List;

    private final Boolean cascade;

    /**
     * Stores the list as given and rejects a null cascade.
     */
    DeleteImagesCall(List<String> imgMd5List, Boolean cascade,
                     ServiceMethodCallback<Integer> callback) {
      super("deleteImages", TMessageType.CALL, callback);
      this.imgMd5List = imgMd5List;
      if (cascade == null) {
        throw new NullPointerException("cascade");
      }

      this.cascade = cascade;
    }

    /**
     * Writes the string list when present, then the required cascade field.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imgMd5List != null) {
        protocol.writeFieldBegin("imgMd5List", 1, TType.LIST);
        // The header count comes from imgMd5List.size() and the loop writes that same list, so
        // header and elements always agree.
        protocol.writeListBegin(TType.STRING, imgMd5List.size());
        for (String item0 : imgMd5List) {
          protocol.writeString(item0);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("cascade", 2, TType.BOOL);
      protocol.writeBool(cascade);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an I32 count in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Integer receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Integer result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.I32) {
              // The count is boxed here; 0 remains a valid success value.
              int value = protocol.readI32();
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither an integer nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a detectAndAddFeatures request of image bytes and a required faceNum, answered by an
   * ImageBean or one of four exceptions.
   */
  private static final class DetectAndAddFeaturesCall extends MethodCall<ImageBean> {
    private final ByteString imgData;

    private final Integer faceNum;

    /**
     * imgData is optional; faceNum is validated because it is always written as an I32.
     */
    DetectAndAddFeaturesCall(ByteString imgData, Integer faceNum,
                             ServiceMethodCallback<ImageBean> callback) {
      super("detectAndAddFeatures", TMessageType.CALL, callback);
      this.imgData = imgData;
      // Throws inside FaceDbClient.detectAndAddFeatures before the call is queued.
      if (faceNum == null) {
        throw new NullPointerException("faceNum");
      }

      this.faceNum = faceNum;
    }

    /**
     * Writes imgData as field 1 when present and faceNum as field 2 in every case.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imgData != null) {
        protocol.writeFieldBegin("imgData", 1, TType.STRING);
        protocol.writeBinary(imgData);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("faceNum", 2, TType.I32);
      // writeI32 unboxes faceNum; any int value, including 0 or negative, is written unchanged.
      protocol.writeI32(faceNum);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an ImageBean in field 0 or one of four exceptions in fields 1 to 4.
     */
    @Override
    protected ImageBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      ImageBean result = null;
      ImageErrorException ex1 = null;
      DuplicateRecordException ex2 = null;
      NotFaceDetectedException ex3 = null;
      ServiceRuntimeException ex4 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        // Ids 1 to 4 map to ImageErrorException, DuplicateRecordException,
        // NotFaceDetectedException and ServiceRuntimeException.
        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              ImageBean value = ImageBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ImageErrorException value = ImageErrorException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              DuplicateRecordException value = DuplicateRecordException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 3:
            if (field.typeId == TType.STRUCT) {
              NotFaceDetectedException value = NotFaceDetectedException.ADAPTER.read(protocol);
              ex3 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 4:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex4 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A decoded ImageBean wins over every exception field.
      if (result != null) {
        return result;
      }

      // Exceptions are thrown by ascending id: with fields 2 and 4 set, the
      // DuplicateRecordException from field 2 is thrown.
      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      if (ex3 != null) {
        throw ex3;
      }

      if (ex4 != null) {
        throw ex4;
      }

      // None of fields 0 to 4 was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a detectAndCompareFaces request of a feature id, image bytes and a required faceNum,
   * answered by a CompareResult.
   */
  private static final class DetectAndCompareFacesCall extends MethodCall<CompareResult> {
    private final String featureId;

    private final ByteString imgData;

    private final Integer faceNum;

    /**
     * featureId and imgData are optional; only faceNum is checked.
     */
    DetectAndCompareFacesCall(String featureId, ByteString imgData, Integer faceNum,
                              ServiceMethodCallback<CompareResult> callback) {
      super("detectAndCompareFaces", TMessageType.CALL, callback);
      this.featureId = featureId;
      this.imgData = imgData;
      // Throws inside FaceDbClient.detectAndCompareFaces, so the request is never queued with a
      // null faceNum.
      if (faceNum == null) {
        throw new NullPointerException("faceNum");
      }

      this.faceNum = faceNum;
    }

    /**
     * Writes up to three fields; field 3 is always present because faceNum cannot be null.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      if (imgData != null) {
        protocol.writeFieldBegin("imgData", 2, TType.STRING);
        protocol.writeBinary(imgData);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("faceNum", 3, TType.I32);
      protocol.writeI32(faceNum);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a CompareResult struct in field 0 or one of four exceptions in fields 1 to 4.
     */
    @Override
    protected CompareResult receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      CompareResult result = null;
      NotFoundBeanException ex1 = null;
      ImageErrorException ex2 = null;
      NotFaceDetectedException ex3 = null;
      ServiceRuntimeException ex4 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        // Ids 1 to 4 map to NotFoundBeanException, ImageErrorException, NotFaceDetectedException
        // and ServiceRuntimeException, in that priority.
        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              CompareResult value = CompareResult.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              NotFoundBeanException value = NotFoundBeanException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              ImageErrorException value = ImageErrorException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 3:
            if (field.typeId == TType.STRUCT) {
              NotFaceDetectedException value = NotFaceDetectedException.ADAPTER.read(protocol);
              ex3 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 4:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex4 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A decoded CompareResult is returned even if exception fields were also read.
      if (result != null) {
        return result;
      }

      // NotFoundBeanException is preferred over the other three when several are set.
      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      if (ex3 != null) {
        throw ex3;
      }

      if (ex4 != null) {
        throw ex4;
      }

      // None of fields 0 to 4 was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a detectAndGetCodeInfo request holding only image bytes, answered by a list of
   * CodeInfo structs.
   */
  private static final class DetectAndGetCodeInfoCall extends MethodCall<List<CodeInfo>> {
    private final ByteString imgData;

    /**
     * imgData is optional and stored as given.
     */
    DetectAndGetCodeInfoCall(ByteString imgData,
                             ServiceMethodCallback<List<CodeInfo>> callback) {
      super("detectAndGetCodeInfo", TMessageType.CALL, callback);
      this.imgData = imgData;
    }

    /**
     * The args struct has field 1 when imgData is non-null and otherwise only the stop marker.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imgData != null) {
        protocol.writeFieldBegin("imgData", 1, TType.STRING);
        protocol.writeBinary(imgData);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of CodeInfo structs in field 0, ImageErrorException in 1 or
     * ServiceRuntimeException in 2.
     */
    @Override
    protected List<CodeInfo> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<CodeInfo> result = null;
      ImageErrorException ex1 = null;
      ServiceRuntimeException ex2 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Presized to the declared count; for a header of size 3 the loop decodes three
              // structs through CodeInfo's adapter.
              List<CodeInfo> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                // Each element is decoded as a whole struct before the next one starts, so
                // elements are consumed strictly in sequence.
                CodeInfo item0 = CodeInfo.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ImageErrorException value = ImageErrorException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // An empty list, meaning no entries were reported, is still a successful result.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a detectAndGetCodeInfoMat request: a MatType, raw matrix bytes and required width and
   * height, answered by a list of CodeInfo.
   */
  private static final class DetectAndGetCodeInfoMatCall extends MethodCall<List<CodeInfo>> {
    /**
     * Sent as its integer value field, not by name, so the server sees only the number.
     */
    private final MatType matType;

    private final ByteString matData;

    private final Integer width;

    private final Integer height;

    /**
     * matType and matData are optional; width and height are validated because they are always
     * written.
     */
    DetectAndGetCodeInfoMatCall(MatType matType, ByteString matData, Integer width, Integer height,
                                ServiceMethodCallback<List<CodeInfo>> callback) {
      super("detectAndGetCodeInfoMat", TMessageType.CALL, callback);
      this.matType = matType;
      this.matData = matData;
      // width is checked before height, so when both are null the exception message names width.
      if (width == null) {
        throw new NullPointerException("width");
      }

      this.width = width;
      if (height == null) {
        throw new NullPointerException("height");
      }

      this.height = height;
    }

    /**
     * Writes up to four fields in id order; fields 3 and 4 are always present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (matType != null) {
        protocol.writeFieldBegin("matType", 1, TType.I32);
        // The enum goes on the wire as an I32 taken from its value field.
        protocol.writeI32(matType.value);
        protocol.writeFieldEnd();
      }

      if (matData != null) {
        protocol.writeFieldBegin("matData", 2, TType.STRING);
        protocol.writeBinary(matData);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("width", 3, TType.I32);
      // writeI32 unboxes width; the value is sent as given, with no range check here.
      protocol.writeI32(width);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("height", 4, TType.I32);
      protocol.writeI32(height);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes the same field layout as detectAndGetCodeInfo: a list in 0, ImageErrorException in
     * 1, ServiceRuntimeException in 2.
     */
    @Override
    protected List<CodeInfo> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<CodeInfo> result = null;
      ImageErrorException ex1 = null;
      ServiceRuntimeException ex2 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Capacity follows the declared list size, and the loop reads exactly that many
              // CodeInfo structs.
              List<CodeInfo> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                CodeInfo item0 = CodeInfo.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ImageErrorException value = ImageErrorException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A non-null list, even an empty one, is returned.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a detectAndSearchFaces request of image bytes, a required similarty and rows, and an
   * optional where string, answered by a list of SearchResult.
   */
  private static final class DetectAndSearchFacesCall extends MethodCall<List<SearchResult>> {
    private final ByteString imgData;

    private final Double similarty;

    private final Integer rows;

    private final String where;

    /**
     * imgData and where are optional; similarty and rows are validated in that order.
     */
    DetectAndSearchFacesCall(ByteString imgData, Double similarty, Integer rows, String where,
                             ServiceMethodCallback<List<SearchResult>> callback) {
      super("detectAndSearchFaces", TMessageType.CALL, callback);
      this.imgData = imgData;
      // Throws inside FaceDbClient.detectAndSearchFaces before queuing; a null rows is only
      // reported when similarty is non-null.
      if (similarty == null) {
        throw new NullPointerException("similarty");
      }

      this.similarty = similarty;
      if (rows == null) {
        throw new NullPointerException("rows");
      }

      this.rows = rows;
      this.where = where;
    }

    /**
     * Writes fields 1 to 4 in id order, with the optional where field coming after the two
     * required ones.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imgData != null) {
        protocol.writeFieldBegin("imgData", 1, TType.STRING);
        protocol.writeBinary(imgData);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("similarty", 2, TType.DOUBLE);
      // Unboxed here, which the constructor's check allows.
      protocol.writeDouble(similarty);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("rows", 3, TType.I32);
      protocol.writeI32(rows);
      protocol.writeFieldEnd();

      // A null where leaves field 4 out entirely; an empty string would still be written as field
      // 4.
      if (where != null) {
        protocol.writeFieldBegin("where", 4, TType.STRING);
        protocol.writeString(where);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of SearchResult in field 0 or one of three exceptions in fields 1 to 3.
     */
    @Override
    protected List<SearchResult> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<SearchResult> result = null;
      ImageErrorException ex1 = null;
      NotFaceDetectedException ex2 = null;
      ServiceRuntimeException ex3 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Presized to the declared count; each element is a full SearchResult struct.
              List<SearchResult> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                SearchResult item0 = SearchResult.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ImageErrorException value = ImageErrorException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              NotFaceDetectedException value = NotFaceDetectedException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 3:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex3 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A decoded list is returned even when it is empty.
      if (result != null) {
        return result;
      }

      // ImageErrorException is preferred over NotFaceDetectedException, which is preferred over
      // ServiceRuntimeException.
      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      if (ex3 != null) {
        throw ex3;
      }

      // None of fields 0 to 3 was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getCodeInfo request keyed by a required integer faceId, answered by a CodeInfo
   * struct.
   */
  private static final class GetCodeInfoCall extends MethodCall<CodeInfo> {
    private final Integer faceId;

    /**
     * faceId is validated because send always writes it as an I32.
     */
    GetCodeInfoCall(Integer faceId, ServiceMethodCallback<CodeInfo> callback) {
      super("getCodeInfo", TMessageType.CALL, callback);
      // Throws inside FaceDbClient.getCodeInfo, so a null id never reaches the queue.
      if (faceId == null) {
        throw new NullPointerException("faceId");
      }

      this.faceId = faceId;
    }

    /**
     * The args struct always holds exactly field 1 followed by the stop marker.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("faceId", 1, TType.I32);
      protocol.writeI32(faceId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a CodeInfo struct in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected CodeInfo receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      CodeInfo result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              CodeInfo value = CodeInfo.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A present CodeInfo wins over a ServiceRuntimeException in the same reply.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a CodeInfo nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getCodeInfoByFeatureId request with one optional string, answered by a CodeInfo
   * struct.
   */
  private static final class GetCodeInfoByFeatureIdCall extends MethodCall<CodeInfo> {
    private final String featureId;

    /**
     * featureId is stored without a null check, unlike the integer faceId of getCodeInfo.
     */
    GetCodeInfoByFeatureIdCall(String featureId, ServiceMethodCallback<CodeInfo> callback) {
      super("getCodeInfoByFeatureId", TMessageType.CALL, callback);
      this.featureId = featureId;
    }

    /**
     * A null featureId writes an args struct holding only the stop marker.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a CodeInfo in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected CodeInfo receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      CodeInfo result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            // A field 0 of any type other than STRUCT is skipped, leaving result null.
            if (field.typeId == TType.STRUCT) {
              CodeInfo value = CodeInfo.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a CodeInfo nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getCodeInfoByImageMd5 request with one optional string, answered by a CodeInfo
   * struct.
   */
  private static final class GetCodeInfoByImageMd5Call extends MethodCall<CodeInfo> {
    private final String imageMd5;

    GetCodeInfoByImageMd5Call(String imageMd5, ServiceMethodCallback<CodeInfo> callback) {
      super("getCodeInfoByImageMd5", TMessageType.CALL, callback);
      this.imageMd5 = imageMd5;
    }

    /**
     * Writes imageMd5 as field 1 only when non-null.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imageMd5 != null) {
        protocol.writeFieldBegin("imageMd5", 1, TType.STRING);
        protocol.writeString(imageMd5);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a CodeInfo in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected CodeInfo receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      CodeInfo result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              CodeInfo value = CodeInfo.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a CodeInfo nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getCodeInfosByFeatureId request with one optional string, answered by a list of
   * CodeInfo structs.
   */
  private static final class GetCodeInfosByFeatureIdCall extends MethodCall<List<CodeInfo>> {
    private final String featureId;

    GetCodeInfosByFeatureIdCall(String featureId,
                                ServiceMethodCallback<List<CodeInfo>> callback) {
      super("getCodeInfosByFeatureId", TMessageType.CALL, callback);
      this.featureId = featureId;
    }

    /**
     * Writes featureId as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of CodeInfo in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<CodeInfo> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<CodeInfo> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // For a header of size 0 the loop body never runs, and an empty list is still
              // assigned to result.
              List<CodeInfo> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                CodeInfo item0 = CodeInfo.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // An empty list counts as success.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getCodeInfosByImageMd5 request with one optional string, answered by a list of
   * CodeInfo.
   */
  private static final class GetCodeInfosByImageMd5Call extends MethodCall<List<CodeInfo>> {
    private final String imageMd5;

    GetCodeInfosByImageMd5Call(String imageMd5,
                               ServiceMethodCallback<List<CodeInfo>> callback) {
      super("getCodeInfosByImageMd5", TMessageType.CALL, callback);
      this.imageMd5 = imageMd5;
    }

    /**
     * Writes imageMd5 as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imageMd5 != null) {
        protocol.writeFieldBegin("imageMd5", 1, TType.STRING);
        protocol.writeString(imageMd5);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Same decode as getCodeInfosByFeatureId: a LIST in field 0, a ServiceRuntimeException in
     * field 1.
     */
    @Override
    protected List<CodeInfo> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<CodeInfo> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Capacity matches the declared count; elements keep their wire order.
              List<CodeInfo> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                CodeInfo item0 = CodeInfo.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFace request keyed by a required integer faceId, answered by a FaceBean.
   */
  private static final class GetFaceCall extends MethodCall<FaceBean> {
    private final Integer faceId;

    /**
     * faceId is validated because send always writes it.
     */
    GetFaceCall(Integer faceId, ServiceMethodCallback<FaceBean> callback) {
      super("getFace", TMessageType.CALL, callback);
      // Throws inside FaceDbClient.getFace before the call is queued.
      if (faceId == null) {
        throw new NullPointerException("faceId");
      }

      this.faceId = faceId;
    }

    /**
     * The args struct always holds field 1 and the stop marker, nothing else.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("faceId", 1, TType.I32);
      protocol.writeI32(faceId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a FaceBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected FaceBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      FaceBean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              FaceBean value = FaceBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A FaceBean, once decoded, is returned even if an exception field also arrived.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a FaceBean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFaceByFeatureId request with one optional string, answered by a FaceBean.
   */
  private static final class GetFaceByFeatureIdCall extends MethodCall<FaceBean> {
    private final String featureId;

    GetFaceByFeatureIdCall(String featureId, ServiceMethodCallback<FaceBean> callback) {
      super("getFaceByFeatureId", TMessageType.CALL, callback);
      this.featureId = featureId;
    }

    /**
     * Writes featureId as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a FaceBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected FaceBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      FaceBean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              FaceBean value = FaceBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a FaceBean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFaceByImageMd5 request with one optional string, answered by a FaceBean.
   */
  private static final class GetFaceByImageMd5Call extends MethodCall<FaceBean> {
    private final String imageMd5;

    GetFaceByImageMd5Call(String imageMd5, ServiceMethodCallback<FaceBean> callback) {
      super("getFaceByImageMd5", TMessageType.CALL, callback);
      this.imageMd5 = imageMd5;
    }

    /**
     * Writes imageMd5 as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imageMd5 != null) {
        protocol.writeFieldBegin("imageMd5", 1, TType.STRING);
        protocol.writeString(imageMd5);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a FaceBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected FaceBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      FaceBean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              FaceBean value = FaceBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a FaceBean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFaceCount request with an optional where string, answered by an Integer count.
   */
  private static final class GetFaceCountCall extends MethodCall<Integer> {
    private final String where;

    GetFaceCountCall(String where, ServiceMethodCallback<Integer> callback) {
      super("getFaceCount", TMessageType.CALL, callback);
      this.where = where;
    }

    /**
     * Writes where as field 1 when present; a null where leaves the args struct empty apart from
     * the stop marker.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (where != null) {
        protocol.writeFieldBegin("where", 1, TType.STRING);
        protocol.writeString(where);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an I32 in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Integer receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Integer result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              // A count of 0 is boxed to a non-null Integer and returned as success.
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither an integer nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFacesByFeatureId request with one optional string, answered by a list of
   * FaceBean.
   */
  private static final class GetFacesByFeatureIdCall extends MethodCall<List<FaceBean>> {
    private final String featureId;

    GetFacesByFeatureIdCall(String featureId,
                            ServiceMethodCallback<List<FaceBean>> callback) {
      super("getFacesByFeatureId", TMessageType.CALL, callback);
      this.featureId = featureId;
    }

    /**
     * Writes featureId as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of FaceBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<FaceBean> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<FaceBean> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Presized to the declared count; each element is decoded as a full FaceBean struct.
              List<FaceBean> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                FaceBean item0 = FaceBean.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFacesByImageMd5 request with one optional string, answered by a list of FaceBean.
   */
  private static final class GetFacesByImageMd5Call extends MethodCall<List<FaceBean>> {
    private final String imageMd5;

    GetFacesByImageMd5Call(String imageMd5,
                           ServiceMethodCallback<List<FaceBean>> callback) {
      super("getFacesByImageMd5", TMessageType.CALL, callback);
      this.imageMd5 = imageMd5;
    }

    /**
     * Writes imageMd5 as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imageMd5 != null) {
        protocol.writeFieldBegin("imageMd5", 1, TType.STRING);
        protocol.writeString(imageMd5);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Same decode as getFacesByFeatureId.
     */
    @Override
    protected List<FaceBean> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<FaceBean> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<FaceBean> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                FaceBean item0 = FaceBean.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFeature request with one optional id string, answered by a FeatureBean.
   */
  private static final class GetFeatureCall extends MethodCall<FeatureBean> {
    private final String featureId;

    GetFeatureCall(String featureId, ServiceMethodCallback<FeatureBean> callback) {
      super("getFeature", TMessageType.CALL, callback);
      this.featureId = featureId;
    }

    /**
     * Writes featureId as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a FeatureBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected FeatureBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      FeatureBean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              FeatureBean value = FeatureBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a FeatureBean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFeatureByFaceId request keyed by a required integer faceId, answered by a
   * FeatureBean.
   */
  private static final class GetFeatureByFaceIdCall extends MethodCall<FeatureBean> {
    private final Integer faceId;

    /**
     * faceId is checked because send writes it unconditionally as an I32.
     */
    GetFeatureByFaceIdCall(Integer faceId, ServiceMethodCallback<FeatureBean> callback) {
      super("getFeatureByFaceId", TMessageType.CALL, callback);
      // Throws inside FaceDbClient.getFeatureByFaceId before queuing.
      if (faceId == null) {
        throw new NullPointerException("faceId");
      }

      this.faceId = faceId;
    }

    /**
     * Always writes field 1, then the stop marker.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("faceId", 1, TType.I32);
      protocol.writeI32(faceId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a FeatureBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected FeatureBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      FeatureBean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              FeatureBean value = FeatureBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a FeatureBean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFeatureByImageMd5 request with one optional string, answered by a FeatureBean.
   */
  private static final class GetFeatureByImageMd5Call extends MethodCall<FeatureBean> {
    private final String imageMd5;

    GetFeatureByImageMd5Call(String imageMd5, ServiceMethodCallback<FeatureBean> callback) {
      super("getFeatureByImageMd5", TMessageType.CALL, callback);
      this.imageMd5 = imageMd5;
    }

    /**
     * Writes imageMd5 as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imageMd5 != null) {
        protocol.writeFieldBegin("imageMd5", 1, TType.STRING);
        protocol.writeString(imageMd5);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a FeatureBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected FeatureBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      FeatureBean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              FeatureBean value = FeatureBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a FeatureBean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFeatureCount request with no arguments, answered by an Integer.
   */
  private static final class GetFeatureCountCall extends MethodCall<Integer> {
    GetFeatureCountCall(ServiceMethodCallback<Integer> callback) {
      super("getFeatureCount", TMessageType.CALL, callback);
    }

    /**
     * The args struct holds only the stop marker.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an I32 in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Integer receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Integer result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              // A zero count is non-null once boxed and is returned as success.
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither an integer nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getFeaturesByImageMd5 request with one optional string, answered by a list of
   * FeatureBean.
   */
  private static final class GetFeaturesByImageMd5Call extends MethodCall<List<FeatureBean>> {
    private final String imageMd5;

    GetFeaturesByImageMd5Call(String imageMd5,
                              ServiceMethodCallback<List<FeatureBean>> callback) {
      super("getFeaturesByImageMd5", TMessageType.CALL, callback);
      this.imageMd5 = imageMd5;
    }

    /**
     * Writes imageMd5 as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imageMd5 != null) {
        protocol.writeFieldBegin("imageMd5", 1, TType.STRING);
        protocol.writeString(imageMd5);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of FeatureBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<FeatureBean> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<FeatureBean> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Presized to the declared count; for size 2 the loop decodes two FeatureBean
              // structs in order.
              List<FeatureBean> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                FeatureBean item0 = FeatureBean.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getImage request with one optional string, answered by an ImageBean.
   */
  private static final class GetImageCall extends MethodCall<ImageBean> {
    private final String imageMd5;

    GetImageCall(String imageMd5, ServiceMethodCallback<ImageBean> callback) {
      super("getImage", TMessageType.CALL, callback);
      this.imageMd5 = imageMd5;
    }

    /**
     * Writes imageMd5 as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imageMd5 != null) {
        protocol.writeFieldBegin("imageMd5", 1, TType.STRING);
        protocol.writeString(imageMd5);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an ImageBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected ImageBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      ImageBean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              ImageBean value = ImageBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither an ImageBean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getImageByFaceId request keyed by a required integer faceId, answered by an
   * ImageBean.
   */
  private static final class GetImageByFaceIdCall extends MethodCall<ImageBean> {
    private final Integer faceId;

    /**
     * faceId is validated because it is always written.
     */
    GetImageByFaceIdCall(Integer faceId, ServiceMethodCallback<ImageBean> callback) {
      super("getImageByFaceId", TMessageType.CALL, callback);
      // Throws inside FaceDbClient.getImageByFaceId before the call is queued.
      if (faceId == null) {
        throw new NullPointerException("faceId");
      }

      this.faceId = faceId;
    }

    /**
     * Always writes field 1 as an I32, then the stop marker.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldBegin("faceId", 1, TType.I32);
      protocol.writeI32(faceId);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an ImageBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected ImageBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      ImageBean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              ImageBean value = ImageBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither an ImageBean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getImageByFeatureId request with one optional string, answered by an ImageBean.
   */
  private static final class GetImageByFeatureIdCall extends MethodCall<ImageBean> {
    private final String featureId;

    GetImageByFeatureIdCall(String featureId, ServiceMethodCallback<ImageBean> callback) {
      super("getImageByFeatureId", TMessageType.CALL, callback);
      this.featureId = featureId;
    }

    /**
     * Writes featureId as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an ImageBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected ImageBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      ImageBean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              ImageBean value = ImageBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither an ImageBean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getImageBytes request with one optional string, answered by raw bytes.
   */
  private static final class GetImageBytesCall extends MethodCall<ByteString> {
    private final String imageMd5;

    GetImageBytesCall(String imageMd5, ServiceMethodCallback<ByteString> callback) {
      super("getImageBytes", TMessageType.CALL, callback);
      this.imageMd5 = imageMd5;
    }

    /**
     * Writes imageMd5 as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imageMd5 != null) {
        protocol.writeFieldBegin("imageMd5", 1, TType.STRING);
        protocol.writeString(imageMd5);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes binary bytes in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected ByteString receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      ByteString result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            // Binary data arrives under the STRING type id, so that is the type accepted for field
            // 0 here.
            if (field.typeId == TType.STRING) {
              // readBinary returns the bytes as a ByteString; a zero-length value is still
              // non-null and is returned as success.
              ByteString value = protocol.readBinary();
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither bytes nor an exception were decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getImageBytesRef request with two optional strings, answered by raw bytes.
   */
  private static final class GetImageBytesRefCall extends MethodCall<ByteString> {
    private final String primaryKey;

    private final String refType;

    /**
     * Both strings are stored as given; either may be null.
     */
    GetImageBytesRefCall(String primaryKey, String refType,
                         ServiceMethodCallback<ByteString> callback) {
      super("getImageBytesRef", TMessageType.CALL, callback);
      this.primaryKey = primaryKey;
      this.refType = refType;
    }

    /**
     * Writes primaryKey as field 1 and refType as field 2, each only when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (primaryKey != null) {
        protocol.writeFieldBegin("primaryKey", 1, TType.STRING);
        protocol.writeString(primaryKey);
        protocol.writeFieldEnd();
      }

      if (refType != null) {
        protocol.writeFieldBegin("refType", 2, TType.STRING);
        protocol.writeString(refType);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes binary bytes in field 0 or a ServiceRuntimeException in field 1, as getImageBytes
     * does.
     */
    @Override
    protected ByteString receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      ByteString result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRING) {
              // Read as binary rather than text, so the bytes are passed on without any character
              // decoding.
              ByteString value = protocol.readBinary();
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither bytes nor an exception were decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getImageCount request with an optional where string, answered by an Integer.
   */
  private static final class GetImageCountCall extends MethodCall<Integer> {
    private final String where;

    GetImageCountCall(String where, ServiceMethodCallback<Integer> callback) {
      super("getImageCount", TMessageType.CALL, callback);
      this.where = where;
    }

    /**
     * Writes where as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (where != null) {
        protocol.writeFieldBegin("where", 1, TType.STRING);
        protocol.writeString(where);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an I32 in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Integer receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Integer result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.I32) {
              int value = protocol.readI32();
              // Boxing makes a 0 count non-null, so it is returned rather than treated as missing.
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither an integer nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getImageRef request with two optional strings, answered by an ImageBean struct.
   */
  private static final class GetImageRefCall extends MethodCall<ImageBean> {
    private final String primaryKey;

    private final String refType;

    /**
     * primaryKey and refType are stored without null checks.
     */
    GetImageRefCall(String primaryKey, String refType, ServiceMethodCallback<ImageBean> callback) {
      super("getImageRef", TMessageType.CALL, callback);
      this.primaryKey = primaryKey;
      this.refType = refType;
    }

    /**
     * Writes primaryKey as field 1 and refType as field 2 when each is present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (primaryKey != null) {
        protocol.writeFieldBegin("primaryKey", 1, TType.STRING);
        protocol.writeString(primaryKey);
        protocol.writeFieldEnd();
      }

      if (refType != null) {
        protocol.writeFieldBegin("refType", 2, TType.STRING);
        protocol.writeString(refType);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes an ImageBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected ImageBean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      ImageBean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.STRUCT) {
              ImageBean value = ImageBean.ADAPTER.read(protocol);
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither an ImageBean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a getImagesByFeatureId request with one optional string, answered by a list of
   * ImageBean.
   */
  private static final class GetImagesByFeatureIdCall extends MethodCall<List<ImageBean>> {
    private final String featureId;

    GetImagesByFeatureIdCall(String featureId,
                             ServiceMethodCallback<List<ImageBean>> callback) {
      super("getImagesByFeatureId", TMessageType.CALL, callback);
      this.featureId = featureId;
    }

    /**
     * Writes featureId as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of ImageBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<ImageBean> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<ImageBean> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Presized to the declared count; each element is a full ImageBean struct.
              List<ImageBean> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                ImageBean item0 = ImageBean.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a hasFeature request with raw feature bytes, answered by a Boolean.
   */
  private static final class HasFeatureCall extends MethodCall<Boolean> {
    private final ByteString feature;

    HasFeatureCall(ByteString feature, ServiceMethodCallback<Boolean> callback) {
      super("hasFeature", TMessageType.CALL, callback);
      this.feature = feature;
    }

    /**
     * Writes feature as a binary field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (feature != null) {
        protocol.writeFieldBegin("feature", 1, TType.STRING);
        protocol.writeBinary(feature);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a BOOL in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Boolean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Boolean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.BOOL) {
              // A false answer boxes to a non-null Boolean and is returned as success.
              boolean value = protocol.readBool();
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a boolean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a hasFeatureByMD5 request with a featureId string, answered by a Boolean.
   */
  private static final class HasFeatureByMD5Call extends MethodCall<Boolean> {
    private final String featureId;

    HasFeatureByMD5Call(String featureId, ServiceMethodCallback<Boolean> callback) {
      super("hasFeatureByMD5", TMessageType.CALL, callback);
      this.featureId = featureId;
    }

    /**
     * Writes featureId as a text field 1 when present, unlike hasFeature, which sends raw bytes.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (featureId != null) {
        protocol.writeFieldBegin("featureId", 1, TType.STRING);
        protocol.writeString(featureId);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a BOOL in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Boolean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Boolean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a boolean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a hasImage request with one optional string, answered by a Boolean.
   */
  private static final class HasImageCall extends MethodCall<Boolean> {
    private final String imageMd5;

    HasImageCall(String imageMd5, ServiceMethodCallback<Boolean> callback) {
      super("hasImage", TMessageType.CALL, callback);
      this.imageMd5 = imageMd5;
    }

    /**
     * Writes imageMd5 as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imageMd5 != null) {
        protocol.writeFieldBegin("imageMd5", 1, TType.STRING);
        protocol.writeString(imageMd5);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a BOOL in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Boolean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Boolean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a boolean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries an isLocal request with no arguments, answered by a Boolean.
   */
  private static final class IsLocalCall extends MethodCall<Boolean> {
    IsLocalCall(ServiceMethodCallback<Boolean> callback) {
      super("isLocal", TMessageType.CALL, callback);
    }

    /**
     * The args struct holds only the stop marker.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a BOOL in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected Boolean receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      Boolean result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.BOOL) {
              boolean value = protocol.readBool();
              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // Both TRUE and FALSE are returned here; only an absent or mistyped field 0 falls through.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a boolean nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a loadFeaturesMd5ByCreateTime request with an optional Long, answered by a list of
   * strings.
   */
  private static final class LoadFeaturesMd5ByCreateTimeCall extends MethodCall<List<String>> {
    /**
     * Boxed and not validated, so unlike the required numeric arguments of other calls, a null
     * simply omits field 1.
     */
    private final Long timestamp;

    LoadFeaturesMd5ByCreateTimeCall(Long timestamp,
                                    ServiceMethodCallback<List<String>> callback) {
      super("loadFeaturesMd5ByCreateTime", TMessageType.CALL, callback);
      this.timestamp = timestamp;
    }

    /**
     * Writes timestamp as an I64 field 1 only when non-null.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (timestamp != null) {
        protocol.writeFieldBegin("timestamp", 1, TType.I64);
        protocol.writeI64(timestamp);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of strings in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<String> receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      List<String> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Presized to the declared count; for size 3 the loop reads three strings in wire
              // order.
              List<String> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                String item0 = protocol.readString();
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // An empty list, meaning no entries matched, is still success.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries the string-timestamp form of loadFeaturesMd5ByCreateTime, answered by a list of
   * strings.
   */
  private static final class LoadFeaturesMd5ByCreateTimeTimeStrCall extends
      MethodCall<List<String>> {
    private final String timestamp;

    /**
     * The timestamp text is stored unparsed and sent as written by the caller.
     */
    LoadFeaturesMd5ByCreateTimeTimeStrCall(String timestamp,
                                           ServiceMethodCallback<List<String>> callback) {
      super("loadFeaturesMd5ByCreateTimeTimeStr", TMessageType.CALL, callback);
      this.timestamp = timestamp;
    }

    /**
     * Writes timestamp as a STRING field 1 when present, using the same id as the Long variant.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (timestamp != null) {
        protocol.writeFieldBegin("timestamp", 1, TType.STRING);
        protocol.writeString(timestamp);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of strings in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<String> receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      List<String> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<String> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                String item0 = protocol.readString();
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a loadFeaturesMd5ByWhere request with an optional where string, answered by a list of
   * strings.
   */
  private static final class LoadFeaturesMd5ByWhereCall extends MethodCall<List<String>> {
    private final String where;

    LoadFeaturesMd5ByWhereCall(String where,
                               ServiceMethodCallback<List<String>> callback) {
      super("loadFeaturesMd5ByWhere", TMessageType.CALL, callback);
      this.where = where;
    }

    /**
     * Writes where as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (where != null) {
        protocol.writeFieldBegin("where", 1, TType.STRING);
        protocol.writeString(where);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of strings in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<String> receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      List<String> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<String> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                String item0 = protocol.readString();
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a loadImagesByWhere request with an optional where string and required startRow and
   * numRows, answered by a list of ImageBean.
   */
  private static final class LoadImagesByWhereCall extends MethodCall<List<ImageBean>> {
    private final String where;

    private final Integer startRow;

    private final Integer numRows;

    /**
     * where is optional; startRow and numRows are validated in that order because both are always
     * written.
     */
    LoadImagesByWhereCall(String where, Integer startRow, Integer numRows,
                          ServiceMethodCallback<List<ImageBean>> callback) {
      super("loadImagesByWhere", TMessageType.CALL, callback);
      this.where = where;
      // Throws inside FaceDbClient.loadImagesByWhere; with both integers null, only startRow is
      // named.
      if (startRow == null) {
        throw new NullPointerException("startRow");
      }

      this.startRow = startRow;
      if (numRows == null) {
        throw new NullPointerException("numRows");
      }

      this.numRows = numRows;
    }

    /**
     * Writes where when present, then startRow as field 2 and numRows as field 3 in every case.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (where != null) {
        protocol.writeFieldBegin("where", 1, TType.STRING);
        protocol.writeString(where);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("startRow", 2, TType.I32);
      // Sent as given; no range check is made on either row number here.
      protocol.writeI32(startRow);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("numRows", 3, TType.I32);
      protocol.writeI32(numRows);
      protocol.writeFieldEnd();

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of ImageBean in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<ImageBean> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<ImageBean> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Presized to the declared count, which is whatever the server returned and is not
              // compared with numRows.
              List<ImageBean> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                ImageBean item0 = ImageBean.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a loadImagesMd5ByCreateTime request with an optional Long, answered by a list of
   * strings.
   */
  private static final class LoadImagesMd5ByCreateTimeCall extends MethodCall<List<String>> {
    private final Long timestamp;

    LoadImagesMd5ByCreateTimeCall(Long timestamp,
                                  ServiceMethodCallback<List<String>> callback) {
      super("loadImagesMd5ByCreateTime", TMessageType.CALL, callback);
      this.timestamp = timestamp;
    }

    /**
     * Writes timestamp as an I64 field 1 only when non-null.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (timestamp != null) {
        protocol.writeFieldBegin("timestamp", 1, TType.I64);
        protocol.writeI64(timestamp);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of strings in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<String> receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      List<String> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<String> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                String item0 = protocol.readString();
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries the string-timestamp form of loadImagesMd5ByCreateTime, answered by a list of strings.
   */
  private static final class LoadImagesMd5ByCreateTimeTimeStrCall extends
      MethodCall<List<String>> {
    private final String timestamp;

    LoadImagesMd5ByCreateTimeTimeStrCall(String timestamp,
                                         ServiceMethodCallback<List<String>> callback) {
      super("loadImagesMd5ByCreateTimeTimeStr", TMessageType.CALL, callback);
      this.timestamp = timestamp;
    }

    /**
     * Writes timestamp as a STRING field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (timestamp != null) {
        protocol.writeFieldBegin("timestamp", 1, TType.STRING);
        protocol.writeString(timestamp);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of strings in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<String> receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      List<String> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<String> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                String item0 = protocol.readString();
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a loadImagesMd5ByWhere request with an optional where string, answered by a list of
   * strings.
   */
  private static final class LoadImagesMd5ByWhereCall extends MethodCall<List<String>> {
    private final String where;

    LoadImagesMd5ByWhereCall(String where, ServiceMethodCallback<List<String>> callback) {
      super("loadImagesMd5ByWhere", TMessageType.CALL, callback);
      this.where = where;
    }

    /**
     * Writes where as field 1 when present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (where != null) {
        protocol.writeFieldBegin("where", 1, TType.STRING);
        protocol.writeString(where);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of strings in field 0 or a ServiceRuntimeException in field 1.
     */
    @Override
    protected List<String> receive(Protocol protocol, MessageMetadata metadata) throws Exception {
      List<String> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<String> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                String item0 = protocol.readString();
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a searchFaces request of image bytes, a face position, a required similarty and rows,
   * and an optional where string, answered by a list of SearchResult.
   */
  private static final class SearchFacesCall extends MethodCall<List<SearchResult>> {
    private final ByteString imgData;

    private final CodeInfo facePos;

    private final Double similarty;

    private final Integer rows;

    private final String where;

    /**
     * imgData, facePos and where are optional; similarty and rows are validated in that order.
     */
    SearchFacesCall(ByteString imgData, CodeInfo facePos, Double similarty, Integer rows,
                    String where, ServiceMethodCallback<List<SearchResult>> callback) {
      super("searchFaces", TMessageType.CALL, callback);
      this.imgData = imgData;
      this.facePos = facePos;
      // Throws inside FaceDbClient.searchFaces before queuing, so no partial request is ever
      // written.
      if (similarty == null) {
        throw new NullPointerException("similarty");
      }

      this.similarty = similarty;
      if (rows == null) {
        throw new NullPointerException("rows");
      }

      this.rows = rows;
      this.where = where;
    }

    /**
     * Writes fields 1 to 5 in id order; fields 3 and 4 are always present and the rest only when
     * non-null.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (imgData != null) {
        protocol.writeFieldBegin("imgData", 1, TType.STRING);
        protocol.writeBinary(imgData);
        protocol.writeFieldEnd();
      }

      if (facePos != null) {
        // facePos is one nested CodeInfo struct written in place between the field markers.
        protocol.writeFieldBegin("facePos", 2, TType.STRUCT);
        CodeInfo.ADAPTER.write(protocol, facePos);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("similarty", 3, TType.DOUBLE);
      protocol.writeDouble(similarty);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("rows", 4, TType.I32);
      protocol.writeI32(rows);
      protocol.writeFieldEnd();

      if (where != null) {
        protocol.writeFieldBegin("where", 5, TType.STRING);
        protocol.writeString(where);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of SearchResult in field 0 or one of three exceptions in fields 1 to 3.
     */
    @Override
    protected List<SearchResult> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<SearchResult> result = null;
      ImageErrorException ex1 = null;
      NotFaceDetectedException ex2 = null;
      ServiceRuntimeException ex3 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        // Ids 1 to 3 map to ImageErrorException, NotFaceDetectedException and
        // ServiceRuntimeException.
        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<SearchResult> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                SearchResult item0 = SearchResult.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ImageErrorException value = ImageErrorException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              NotFaceDetectedException value = NotFaceDetectedException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 3:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex3 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A decoded list is returned even if it is empty or if exception fields were also set.
      if (result != null) {
        return result;
      }

      // ImageErrorException is thrown first when several exception fields are set.
      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      if (ex3 != null) {
        throw ex3;
      }

      // None of fields 0 to 3 was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a searchFacesMat request of a MatType, matrix bytes, width, height, face position,
   * similarty, rows and where, answered by a list of SearchResult.
   */
  private static final class SearchFacesMatCall extends MethodCall<List<SearchResult>> {
    private final MatType matType;

    private final ByteString matData;

    private final Integer width;

    private final Integer height;

    private final CodeInfo facePos;

    private final Double similarty;

    private final Integer rows;

    private final String where;

    /**
     * matType, matData, facePos and where are optional; width, height, similarty and rows are
     * validated in that order.
     */
    SearchFacesMatCall(MatType matType, ByteString matData, Integer width, Integer height,
                       CodeInfo facePos, Double similarty, Integer rows, String where,
                       ServiceMethodCallback<List<SearchResult>> callback) {
      super("searchFacesMat", TMessageType.CALL, callback);
      this.matType = matType;
      this.matData = matData;
      // The checks run in argument order, so the first null among the four required values is the
      // one named in the exception.
      if (width == null) {
        throw new NullPointerException("width");
      }

      this.width = width;
      if (height == null) {
        throw new NullPointerException("height");
      }

      this.height = height;
      this.facePos = facePos;
      if (similarty == null) {
        throw new NullPointerException("similarty");
      }

      this.similarty = similarty;
      if (rows == null) {
        throw new NullPointerException("rows");
      }

      this.rows = rows;
      this.where = where;
    }

    /**
     * Writes eight fields in id order; 3, 4, 6 and 7 always, the rest only when non-null.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (matType != null) {
        protocol.writeFieldBegin("matType", 1, TType.I32);
        // The enum goes out as its integer value, as in detectAndGetCodeInfoMat.
        protocol.writeI32(matType.value);
        protocol.writeFieldEnd();
      }

      if (matData != null) {
        protocol.writeFieldBegin("matData", 2, TType.STRING);
        protocol.writeBinary(matData);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("width", 3, TType.I32);
      protocol.writeI32(width);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("height", 4, TType.I32);
      protocol.writeI32(height);
      protocol.writeFieldEnd();

      if (facePos != null) {
        protocol.writeFieldBegin("facePos", 5, TType.STRUCT);
        CodeInfo.ADAPTER.write(protocol, facePos);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("similarty", 6, TType.DOUBLE);
      protocol.writeDouble(similarty);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("rows", 7, TType.I32);
      protocol.writeI32(rows);
      protocol.writeFieldEnd();

      if (where != null) {
        protocol.writeFieldBegin("where", 8, TType.STRING);
        protocol.writeString(where);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of SearchResult in field 0, NotFaceDetectedException in field 1 or
     * ServiceRuntimeException in field 2.
     */
    @Override
    protected List<SearchResult> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<SearchResult> result = null;
      NotFaceDetectedException ex1 = null;
      ServiceRuntimeException ex2 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        // Field 1 here is NotFaceDetectedException, unlike searchFaces where field 1 is
        // ImageErrorException, so ids cannot be carried over between these two receive methods.
        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              List<SearchResult> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                SearchResult item0 = SearchResult.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              NotFaceDetectedException value = NotFaceDetectedException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 2:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex2 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A decoded list wins over either exception.
      if (result != null) {
        return result;
      }

      // NotFaceDetectedException is preferred over ServiceRuntimeException.
      if (ex1 != null) {
        throw ex1;
      }

      if (ex2 != null) {
        throw ex2;
      }

      // None of fields 0 to 2 was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }

  /**
   * Carries a searchFeatures request of raw feature bytes, a required similarty and rows, and an
   * optional where string, answered by a list of SearchResult.
   */
  private static final class SearchFeaturesCall extends MethodCall<List<SearchResult>> {
    private final ByteString feature;

    private final Double similarty;

    private final Integer rows;

    private final String where;

    /**
     * feature and where are optional; similarty and rows are validated in that order.
     */
    SearchFeaturesCall(ByteString feature, Double similarty, Integer rows, String where,
                       ServiceMethodCallback<List<SearchResult>> callback) {
      super("searchFeatures", TMessageType.CALL, callback);
      this.feature = feature;
      // Throws inside FaceDbClient.searchFeatures, so a request with a null similarty is never
      // queued.
      if (similarty == null) {
        throw new NullPointerException("similarty");
      }

      this.similarty = similarty;
      if (rows == null) {
        throw new NullPointerException("rows");
      }

      this.rows = rows;
      this.where = where;
    }

    /**
     * Writes fields 1 to 4 in id order, with 2 and 3 always present.
     */
    @Override
    protected void send(Protocol protocol) throws IOException {
      protocol.writeStructBegin("args");

      if (feature != null) {
        protocol.writeFieldBegin("feature", 1, TType.STRING);
        protocol.writeBinary(feature);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldBegin("similarty", 2, TType.DOUBLE);
      protocol.writeDouble(similarty);
      protocol.writeFieldEnd();

      protocol.writeFieldBegin("rows", 3, TType.I32);
      protocol.writeI32(rows);
      protocol.writeFieldEnd();

      if (where != null) {
        protocol.writeFieldBegin("where", 4, TType.STRING);
        protocol.writeString(where);
        protocol.writeFieldEnd();
      }

      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    /**
     * Decodes a list of SearchResult in field 0 or a ServiceRuntimeException in field 1; no other
     * exception is declared for this call.
     */
    @Override
    protected List<SearchResult> receive(Protocol protocol, MessageMetadata metadata) throws
        Exception {
      List<SearchResult> result = null;
      ServiceRuntimeException ex1 = null;
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        if (field.typeId == TType.STOP) {
          break;
        }

        switch (field.fieldId) {
          case 0:
            if (field.typeId == TType.LIST) {
              ListMetadata listMetadata0 = protocol.readListBegin();
              // Presized to the declared count; each element is decoded through SearchResult's
              // adapter in wire order.
              List<SearchResult> value = new ArrayList<>(listMetadata0.size);
              for (int i0 = 0; i0 < listMetadata0.size; i0++) {
                SearchResult item0 = SearchResult.ADAPTER.read(protocol);
                value.add(item0);
              }
              protocol.readListEnd();

              result = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          case 1:
            if (field.typeId == TType.STRUCT) {
              ServiceRuntimeException value = ServiceRuntimeException.ADAPTER.read(protocol);
              ex1 = value;
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;

          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }

      protocol.readStructEnd();

      // A decoded list is returned even when empty.
      if (result != null) {
        return result;
      }

      if (ex1 != null) {
        throw ex1;
      }

      // Neither a list nor an exception was decoded.
      throw new ThriftException(ThriftException.Kind.MISSING_RESULT, "Missing result");
    }
  }
}
