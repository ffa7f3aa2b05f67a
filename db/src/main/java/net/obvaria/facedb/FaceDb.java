package net.obvaria.facedb;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.gitee.l0km.com4j.base.exception.NotFoundBeanException;
import com.gitee.l0km.ximage.ImageErrorException;
import com.gitee.l0km.ximage.MatType;

import net.obvaria.facedb.db.FaceBean;
import net.obvaria.facedb.db.FeatureBean;
import net.obvaria.facedb.db.ImageBean;
import net.obvaria.sdk.CodeInfo;
import net.obvaria.sdk.CompareResult;
import net.obvaria.sdk.NotFaceDetectedException;

/**
 * <strong>人脸数据库接口</strong><br>
 * 保存图像、图像中检测到的人脸和人脸特征,并按特征相似度搜索人脸。<br>
 * 图像以其MD5为主键,特征以特征码的MD5(特征ID)为主键,人脸以自增ID为主键。<br>
 * {@code similarty}为相似度阈值(0.0~1.0),{@code where}为SQL WHERE子句(可为{@code null})。
 */
public interface FaceDb {

	/**
	 * @return 本地实现(直接访问数据库)返回{@code true},远程服务的客户端返回{@code false}
	 */
	boolean isLocal();

	/**
	 * 添加一个人脸特征及其所属的人脸
	 * @param feature 特征码
	 * @param faces 特征所属的人脸:键为人脸所在图像的数据,值为该图像中人脸的位置信息,可为{@code null}
	 * @return 添加的特征记录
	 * @throws DuplicateRecordException 特征已经存在
	 */
	FeatureBean addFeature(byte[] feature, Map<ByteBuffer, CodeInfo> faces) throws DuplicateRecordException;

	/**
	 * 添加一张图像及其中的人脸和人脸特征
	 * @param imgData 图像数据
	 * @param features 图像中的人脸(位置及特征码),可为{@code null}
	 * @return 添加的图像记录
	 * @throws DuplicateRecordException 图像已经存在
	 */
	ImageBean addImage(byte[] imgData, List<CodeInfo> features) throws DuplicateRecordException;

	/**
	 * 库中没有与图像中人脸特征相似度达到{@code similarty}的特征时,添加图像、人脸和特征,
	 * 否则返回最相似特征所属的图像
	 * @param imgData 图像数据
	 * @param code 人脸位置信息,为{@code null}时检测图像中的人脸
	 * @param similarty 相似度阈值
	 * @return 添加的或已有的图像记录
	 * @throws ImageErrorException 图像数据无法解码
	 * @throws NotFaceDetectedException 没有检测到人脸
	 */
	ImageBean addImageIfAbsent(byte[] imgData, CodeInfo code, double similarty)
			throws ImageErrorException, NotFaceDetectedException;

	/**
	 * 将图像中指定位置的人脸与指定特征比较
	 * @param featureId 特征ID
	 * @param imgData 图像数据
	 * @param facePos 人脸位置信息
	 * @return 每个人脸与特征的相似度,与{@code facePos}顺序相同
	 * @throws NotFoundBeanException 特征不存在
	 * @throws NotFaceDetectedException 指定位置没有人脸
	 */
	double[] compareFaces(String featureId, byte[] imgData, CodeInfo[] facePos)
			throws NotFoundBeanException, NotFaceDetectedException;

	/**
	 * 将特征码与库中指定特征比较
	 * @param featureId 特征ID
	 * @param feature 特征码
	 * @return 相似度
	 * @throws NotFoundBeanException 特征不存在
	 */
	double compareFeature(String featureId, byte[] feature) throws NotFoundBeanException;

	/**
	 * 比较库中两个特征
	 * @param featureId1 特征ID
	 * @param featureId2 特征ID
	 * @return 相似度
	 * @throws NotFoundBeanException 特征不存在
	 */
	double compareFeatureId(String featureId1, String featureId2) throws NotFoundBeanException;

	/**
	 * 将多个特征码与库中指定特征比较
	 * @param featureId 特征ID
	 * @param features 特征码({@link CodeInfo#getCode()})
	 * @return 每个特征码与特征的相似度,与{@code features}顺序相同
	 * @throws NotFoundBeanException 特征不存在
	 */
	double[] compareFeatures(String featureId, CodeInfo[] features) throws NotFoundBeanException;

	/**
	 * @return 数据库容量信息(名称-值)
	 */
	Map<String, String> dbCapacity();

	/**
	 * 删除特征
	 * @param featureId 特征ID
	 * @param cascade 为{@code true}时同时删除特征所属的人脸
	 * @return 特征存在并被删除时返回{@code true}
	 */
	boolean deleteFeature(String featureId, boolean cascade);

	/**
	 * 删除多个特征
	 * @param featureIdList 特征ID列表
	 * @param cascade 为{@code true}时同时删除特征所属的人脸
	 * @return 删除的特征数
	 */
	int deleteFeatures(List<String> featureIdList, boolean cascade);

	/**
	 * 删除图像及其中的人脸
	 * @param imgMd5 图像MD5
	 * @param cascade 为{@code true}时同时删除人脸的特征
	 * @return 图像存在并被删除时返回{@code true}
	 */
	boolean deleteImage(String imgMd5, boolean cascade);

	/**
	 * 删除多个图像及其中的人脸
	 * @param imgMd5List 图像MD5列表
	 * @param cascade 为{@code true}时同时删除人脸的特征
	 * @return 删除的图像数
	 */
	int deleteImages(List<String> imgMd5List, boolean cascade);

	/**
	 * 检测图像中的人脸并提取特征,添加图像、人脸和特征
	 * @param imgData 图像数据
	 * @param faceNum 大于0时检测到的人脸数必须等于它
	 * @return 添加的图像记录
	 * @throws ImageErrorException 图像数据无法解码
	 * @throws DuplicateRecordException 图像已经存在
	 * @throws NotFaceDetectedException 没有检测到人脸,或人脸数不是{@code faceNum}
	 */
	ImageBean detectAndAddFeatures(byte[] imgData, int faceNum)
			throws ImageErrorException, DuplicateRecordException, NotFaceDetectedException;

	/**
	 * 检测图像中的人脸并与指定特征比较
	 * @param featureId 特征ID
	 * @param imgData 图像数据
	 * @param faceNum 大于0时检测到的人脸数必须等于它
	 * @return 检测到的人脸及其与特征的相似度
	 * @throws NotFoundBeanException 特征不存在
	 * @throws ImageErrorException 图像数据无法解码
	 * @throws NotFaceDetectedException 没有检测到人脸,或人脸数不是{@code faceNum}
	 */
	CompareResult detectAndCompareFaces(String featureId, byte[] imgData, int faceNum)
			throws NotFoundBeanException, ImageErrorException, NotFaceDetectedException;

	/**
	 * 检测图像中的人脸并提取特征
	 * @param imgData 图像数据
	 * @return 检测到的人脸(位置及特征码),没有人脸时为空数组
	 * @throws ImageErrorException 图像数据无法解码
	 */
	CodeInfo[] detectAndGetCodeInfo(byte[] imgData) throws ImageErrorException;

	/**
	 * 检测图像矩阵中的人脸并提取特征
	 * @param matType 像素格式
	 * @param matData 图像矩阵数据
	 * @param width 图像宽度
	 * @param height 图像高度
	 * @return 检测到的人脸(位置及特征码),没有人脸时为空数组
	 * @throws ImageErrorException 数据与格式、尺寸不符
	 */
	CodeInfo[] detectAndGetCodeInfo(MatType matType, byte[] matData, int width, int height)
			throws ImageErrorException;

	/**
	 * 检测图像中的人脸并搜索相似的特征
	 * @param imgData 图像数据
	 * @param similarty 相似度阈值
	 * @param rows 最多返回的结果数
	 * @param where 限定特征记录的SQL WHERE子句
	 * @return 相似度不低于{@code similarty}的特征,按相似度降序
	 * @throws ImageErrorException 图像数据无法解码
	 * @throws NotFaceDetectedException 没有检测到人脸
	 */
	SearchResult[] detectAndSearchFaces(byte[] imgData, double similarty, int rows, String where)
			throws ImageErrorException, NotFaceDetectedException;

	/**
	 * @param faceId 人脸ID
	 * @return 人脸的位置信息及特征码,人脸不存在时返回{@code null}
	 */
	CodeInfo getCodeInfo(int faceId);

	/**
	 * @param featureId 特征ID
	 * @return 特征所属的第一个人脸的位置信息及特征码,不存在时返回{@code null}
	 */
	CodeInfo getCodeInfoByFeatureId(String featureId);

	/**
	 * @param imageMd5 图像MD5
	 * @return 图像中第一个人脸的位置信息及特征码,不存在时返回{@code null}
	 */
	CodeInfo getCodeInfoByImageMd5(String imageMd5);

	/**
	 * @param featureId 特征ID
	 * @return 特征所属的所有人脸的位置信息及特征码
	 */
	List<CodeInfo> getCodeInfosByFeatureId(String featureId);

	/**
	 * @param imageMd5 图像MD5
	 * @return 图像中所有人脸的位置信息及特征码
	 */
	List<CodeInfo> getCodeInfosByImageMd5(String imageMd5);

	/**
	 * @param faceId 人脸ID
	 * @return 人脸记录,不存在时返回{@code null}
	 */
	FaceBean getFace(int faceId);

	/**
	 * @param featureId 特征ID
	 * @return 特征所属的第一个人脸记录,不存在时返回{@code null}
	 */
	FaceBean getFaceByFeatureId(String featureId);

	/**
	 * @param imageMd5 图像MD5
	 * @return 图像中第一个人脸记录,不存在时返回{@code null}
	 */
	FaceBean getFaceByImageMd5(String imageMd5);

	/**
	 * @param where 限定人脸记录的SQL WHERE子句
	 * @return 人脸记录数
	 */
	int getFaceCount(String where);

	/**
	 * @param featureId 特征ID
	 * @return 特征所属的所有人脸记录
	 */
	List<FaceBean> getFacesByFeatureId(String featureId);

	/**
	 * @param imageMd5 图像MD5
	 * @return 图像中所有人脸记录
	 */
	List<FaceBean> getFacesByImageMd5(String imageMd5);

	/**
	 * @param featureId 特征ID
	 * @return 特征记录,不存在时返回{@code null}
	 */
	FeatureBean getFeature(String featureId);

	/**
	 * @param faceId 人脸ID
	 * @return 人脸的特征记录,不存在时返回{@code null}
	 */
	FeatureBean getFeatureByFaceId(int faceId);

	/**
	 * @param imageMd5 图像MD5
	 * @return 图像中第一个人脸的特征记录,不存在时返回{@code null}
	 */
	FeatureBean getFeatureByImageMd5(String imageMd5);

	/**
	 * @return 特征记录数
	 */
	int getFeatureCount();

	/**
	 * @param imageMd5 图像MD5
	 * @return 图像中所有人脸的特征记录
	 */
	List<FeatureBean> getFeaturesByImageMd5(String imageMd5);

	/**
	 * @param imageMd5 图像MD5
	 * @return 图像记录,不存在时返回{@code null}
	 */
	ImageBean getImage(String imageMd5);

	/**
	 * 按唯一约束方式从数据库加载{@link ImageBean}及关联的{@link FaceBean}和{@link FeatureBean}对象
	 * @param primaryKey 由{@code refType}唯一约束或唯一索引确定的记录主键
	 * @param refType 指定{@code primaryKey}的唯一约束或唯一索引名称
	 * @return 返回对象,如果记录不存在则返回<strong>{@code null}</strong>
	 */
	ImageBean getImage(String primaryKey, String refType);

	/**
	 * @param faceId 人脸ID
	 * @return 人脸所在的图像记录,不存在时返回{@code null}
	 */
	ImageBean getImageByFaceId(int faceId);

	/**
	 * @param featureId 特征ID
	 * @return 特征所属的第一个人脸所在的图像记录,不存在时返回{@code null}
	 */
	ImageBean getImageByFeatureId(String featureId);

	/**
	 * @param imageMd5 图像MD5
	 * @return 图像数据,不存在时返回{@code null}
	 */
	byte[] getImageBytes(String imageMd5);

	/**
	 * @param primaryKey 由{@code refType}唯一约束或唯一索引确定的记录主键
	 * @param refType 指定{@code primaryKey}的唯一约束或唯一索引名称
	 * @return 图像数据,不存在时返回{@code null}
	 * @see #getImage(String, String)
	 */
	byte[] getImageBytes(String primaryKey, String refType);

	/**
	 * @param where 限定图像记录的SQL WHERE子句
	 * @return 图像记录数
	 */
	int getImageCount(String where);

	/**
	 * @param featureId 特征ID
	 * @return 特征所属的所有人脸所在的图像记录
	 */
	List<ImageBean> getImagesByFeatureId(String featureId);

	/**
	 * @param feature 特征码
	 * @return 特征存在时返回{@code true}
	 */
	boolean hasFeature(byte[] feature);

	/**
	 * @param featureId 特征ID
	 * @return 特征存在时返回{@code true}
	 */
	boolean hasFeatureByMD5(String featureId);

	/**
	 * @param imageMd5 图像MD5
	 * @return 图像存在时返回{@code true}
	 */
	boolean hasImage(String imageMd5);

	/**
	 * @param timestamp 时间,格式为{@code yyyy-MM-dd HH:mm:ss}或{@code yyyy-MM-dd}
	 * @return 在此时间及之后创建的特征的ID
	 */
	List<String> loadFeaturesMd5ByCreateTime(String timestamp);

	/**
	 * @param timestamp 时间
	 * @return 在此时间及之后创建的特征的ID
	 */
	List<String> loadFeaturesMd5ByCreateTime(Date timestamp);

	/**
	 * @param where 限定特征记录的SQL WHERE子句
	 * @return 特征ID
	 */
	List<String> loadFeaturesMd5ByWhere(String where);

	/**
	 * @param where 限定图像记录的SQL WHERE子句
	 * @param startRow 起始行号,从1开始
	 * @param numRows 最多返回的记录数,小于0时不限
	 * @return 图像记录
	 */
	List<ImageBean> loadImagesByWhere(String where, int startRow, int numRows);

	/**
	 * @param timestamp 时间,格式为{@code yyyy-MM-dd HH:mm:ss}或{@code yyyy-MM-dd}
	 * @return 在此时间及之后创建的图像的MD5
	 */
	List<String> loadImagesMd5ByCreateTime(String timestamp);

	/**
	 * @param timestamp 时间
	 * @return 在此时间及之后创建的图像的MD5
	 */
	List<String> loadImagesMd5ByCreateTime(Date timestamp);

	/**
	 * @param where 限定图像记录的SQL WHERE子句
	 * @return 图像MD5
	 */
	List<String> loadImagesMd5ByWhere(String where);

	/**
	 * 搜索与图像中指定人脸相似的特征
	 * @param imgData 图像数据
	 * @param facePos 人脸位置信息,为{@code null}时检测图像中的人脸
	 * @param similarty 相似度阈值
	 * @param rows 最多返回的结果数
	 * @param where 限定特征记录的SQL WHERE子句
	 * @return 相似度不低于{@code similarty}的特征,按相似度降序
	 * @throws ImageErrorException 图像数据无法解码
	 * @throws NotFaceDetectedException 没有检测到人脸
	 */
	SearchResult[] searchFaces(byte[] imgData, CodeInfo facePos, double similarty, int rows, String where)
			throws ImageErrorException, NotFaceDetectedException;

	/**
	 * 搜索与图像矩阵中指定人脸相似的特征
	 * @param matType 像素格式
	 * @param matData 图像矩阵数据
	 * @param width 图像宽度
	 * @param height 图像高度
	 * @param facePos 人脸位置信息,为{@code null}时检测图像中的人脸
	 * @param similarty 相似度阈值
	 * @param rows 最多返回的结果数
	 * @param where 限定特征记录的SQL WHERE子句
	 * @return 相似度不低于{@code similarty}的特征,按相似度降序
	 * @throws NotFaceDetectedException 没有检测到人脸
	 */
	SearchResult[] searchFaces(MatType matType, byte[] matData, int width, int height, CodeInfo facePos,
			double similarty, int rows, String where) throws NotFaceDetectedException;

	/**
	 * 搜索与特征码相似的特征
	 * @param feature 特征码
	 * @param similarty 相似度阈值
	 * @param rows 最多返回的结果数
	 * @param where 限定特征记录的SQL WHERE子句
	 * @return 相似度不低于{@code similarty}的特征,按相似度降序
	 */
	SearchResult[] searchFeatures(byte[] feature, double similarty, int rows, String where);
}
