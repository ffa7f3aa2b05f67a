package net.obvaria.facedb;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

/**
 * 人脸搜索结果:一个相似的特征及其相似度<br>
 * 特征所属的人脸和图像由{@link FaceDb#getFacesByFeatureId(String)}和{@link FaceDb#getImagesByFeatureId(String)}得到。<br>
 * Thrift struct {@code SearchResult}: field 1 is the feature id, field 2 the similarity.
 */
@ThriftStruct
public class SearchResult {
	/** 特征ID(特征码MD5) */
	private String featureId;
	/** 相似度 */
	private double similarity;

	/**
	 * The no-argument constructor and setters let the Thrift codec build an instance field by
	 * field.
	 */
	public SearchResult() {
	}

	/**
	 * @param featureId 特征ID
	 * @param similarity 相似度
	 */
	public SearchResult(String featureId, double similarity) {
		this.featureId = featureId;
		this.similarity = similarity;
	}

	/**
	 * @return 特征ID(特征码MD5)
	 */
	@ThriftField(1)
	public String getFeatureId() {
		return featureId;
	}

	/**
	 * Setters with a bare ThriftField are matched to the numbered getters by property name, so
	 * keep the names in step.
	 */
	@ThriftField
	public void setFeatureId(String featureId) {
		this.featureId = featureId;
	}

	/**
	 * @return 相似度
	 */
	@ThriftField(2)
	public double getSimilarity() {
		return similarity;
	}

	@ThriftField
	public void setSimilarity(double similarity) {
		this.similarity = similarity;
	}

	@Override
	public String toString() {
		return "SearchResult [featureId=" + featureId + ", similarity=" + similarity + "]";
	}
}
