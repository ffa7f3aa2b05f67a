/*
 * Stand-in for the outside face SDK net.obvaria.sdk (not served by any registry):
 * the result of comparing the faces of an image with a feature. Only what this project calls is here.
 */
package net.obvaria.sdk;

import java.util.List;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

/**
 * The faces detected in an image and, for each face at the same index, its similarity to one feature.
 * A swift service sends it as the thrift struct {@code CompareResult}.
 */
@ThriftStruct
public class CompareResult {
	/** faces detected */
	private List<CodeInfo> codes;
	/** similarity of each face, same order as {@link #codes} */
	private List<Double> similarities;

	public CompareResult() {
	}

	/**
	 * @return faces detected
	 */
	@ThriftField(1)
	public List<CodeInfo> getCodes() {
		return codes;
	}

	@ThriftField
	public void setCodes(List<CodeInfo> codes) {
		this.codes = codes;
	}

	/**
	 * @return similarity of each face, same order as {@link #getCodes()}
	 */
	@ThriftField(2)
	public List<Double> getSimilarities() {
		return similarities;
	}

	@ThriftField
	public void setSimilarities(List<Double> similarities) {
		this.similarities = similarities;
	}
}
