/*
 * Stand-in for the outside face SDK net.obvaria.sdk (not served by any registry):
 * what the SDK reports of one face. Only what this project calls is here.
 */
package net.obvaria.sdk;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

/**
 * One detected face: its rectangle, eyes, mouth and nose, its angles and its feature code.
 * The position and angles are the columns of a face row ({@code left} is {@code face_left} ...),
 * the code is the feature of a feature row.
 * A swift service sends it as the thrift struct {@code CodeInfo}, fields 1 to 17 in the order below.
 */
@ThriftStruct
public class CodeInfo {
	/** face rectangle: left */
	private int left;
	/** face rectangle: top */
	private int top;
	/** face rectangle: width */
	private int width;
	/** face rectangle: height */
	private int height;
	/** left eye x */
	private int eyeLeftx;
	/** left eye y */
	private int eyeLefty;
	/** right eye x */
	private int eyeRightx;
	/** right eye y */
	private int eyeRighty;
	/** mouth x */
	private int mouthX;
	/** mouth y */
	private int mouthY;
	/** nose x */
	private int noseX;
	/** nose y */
	private int noseY;
	/** yaw angle */
	private int angleYaw;
	/** pitch angle */
	private int anglePitch;
	/** roll angle */
	private int angleRoll;
	/** confidence of the angles */
	private double angleConfidence;
	/** feature code, {@code null} when no feature was extracted */
	private byte[] code;

	public CodeInfo() {
	}

	/**
	 * @return face rectangle: left
	 */
	@ThriftField(1)
	public int getLeft() {
		return left;
	}

	@ThriftField
	public void setLeft(int left) {
		this.left = left;
	}

	/**
	 * @return face rectangle: top
	 */
	@ThriftField(2)
	public int getTop() {
		return top;
	}

	@ThriftField
	public void setTop(int top) {
		this.top = top;
	}

	/**
	 * @return face rectangle: width
	 */
	@ThriftField(3)
	public int getWidth() {
		return width;
	}

	@ThriftField
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * @return face rectangle: height
	 */
	@ThriftField(4)
	public int getHeight() {
		return height;
	}

	@ThriftField
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * @return left eye x
	 */
	@ThriftField(5)
	public int getEyeLeftx() {
		return eyeLeftx;
	}

	@ThriftField
	public void setEyeLeftx(int eyeLeftx) {
		this.eyeLeftx = eyeLeftx;
	}

	/**
	 * @return left eye y
	 */
	@ThriftField(6)
	public int getEyeLefty() {
		return eyeLefty;
	}

	@ThriftField
	public void setEyeLefty(int eyeLefty) {
		this.eyeLefty = eyeLefty;
	}

	/**
	 * @return right eye x
	 */
	@ThriftField(7)
	public int getEyeRightx() {
		return eyeRightx;
	}

	@ThriftField
	public void setEyeRightx(int eyeRightx) {
		this.eyeRightx = eyeRightx;
	}

	/**
	 * @return right eye y
	 */
	@ThriftField(8)
	public int getEyeRighty() {
		return eyeRighty;
	}

	@ThriftField
	public void setEyeRighty(int eyeRighty) {
		this.eyeRighty = eyeRighty;
	}

	/**
	 * @return mouth x
	 */
	@ThriftField(9)
	public int getMouthX() {
		return mouthX;
	}

	@ThriftField
	public void setMouthX(int mouthX) {
		this.mouthX = mouthX;
	}

	/**
	 * @return mouth y
	 */
	@ThriftField(10)
	public int getMouthY() {
		return mouthY;
	}

	@ThriftField
	public void setMouthY(int mouthY) {
		this.mouthY = mouthY;
	}

	/**
	 * @return nose x
	 */
	@ThriftField(11)
	public int getNoseX() {
		return noseX;
	}

	@ThriftField
	public void setNoseX(int noseX) {
		this.noseX = noseX;
	}

	/**
	 * @return nose y
	 */
	@ThriftField(12)
	public int getNoseY() {
		return noseY;
	}

	@ThriftField
	public void setNoseY(int noseY) {
		this.noseY = noseY;
	}

	/**
	 * @return yaw angle
	 */
	@ThriftField(13)
	public int getAngleYaw() {
		return angleYaw;
	}

	@ThriftField
	public void setAngleYaw(int angleYaw) {
		this.angleYaw = angleYaw;
	}

	/**
	 * @return pitch angle
	 */
	@ThriftField(14)
	public int getAnglePitch() {
		return anglePitch;
	}

	@ThriftField
	public void setAnglePitch(int anglePitch) {
		this.anglePitch = anglePitch;
	}

	/**
	 * @return roll angle
	 */
	@ThriftField(15)
	public int getAngleRoll() {
		return angleRoll;
	}

	@ThriftField
	public void setAngleRoll(int angleRoll) {
		this.angleRoll = angleRoll;
	}

	/**
	 * @return confidence of the angles
	 */
	@ThriftField(16)
	public double getAngleConfidence() {
		return angleConfidence;
	}

	@ThriftField
	public void setAngleConfidence(double angleConfidence) {
		this.angleConfidence = angleConfidence;
	}

	/**
	 * @return feature code, {@code null} when no feature was extracted
	 */
	@ThriftField(17)
	public byte[] getCode() {
		return code;
	}

	@ThriftField
	public void setCode(byte[] code) {
		this.code = code;
	}
}
