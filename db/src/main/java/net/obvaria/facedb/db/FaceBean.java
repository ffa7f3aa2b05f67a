package net.obvaria.facedb.db;

import com.alibaba.fastjson.annotation.JSONType;
import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import gu.sql2java.BaseRow;
import gu.sql2java.exception.RuntimeDaoException;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Row of the face table. Column i owns bit (1<<i) in both modified and initialized, from id at bit
 * 0 (0x00000001) to create_time at bit 20 (0x00100000). The setters, the checkXxx methods and the
 * column-ID methods all rely on this mapping, so adding or reordering a column means changing
 * every constant to match.
 */
@ThriftStruct
@ApiModel(description="人脸检测信息数据表,用于保存检测到的人脸的所有信息(特征数据除外)")
@JSONType(
	deserializer=JsonCodec.FaceBeanFastjsonDeserializer.class,
	serializer=JsonCodec.FaceBeanFastjsonSerializer.class)
@JsonDeserialize(using = JsonCodec.FaceBeanJacksonDeserializer.class)
@JsonSerialize(using = JsonCodec.FaceBeanJacksonSerializer.class)
public final class FaceBean extends BaseRow  implements Serializable,Constant {
	/**
	 * @return new record flag
	 */
	@ThriftField(value=1,name="_new",requiredness=ThriftField.Requiredness.REQUIRED)
	public boolean isNew(){
		return this.isNew;
	}
	/**
	 * Thrift fields 1 to 3 carry the bean state (new flag, modified and initialized masks)
	 * alongside the columns and are required on the wire. Field IDs 1 to 24 identify values
	 * between peers, so renumbering one breaks exchange with any side still using the old IDs.
	 */
	@ThriftField
	public void setNew(boolean isNew){
		this.isNew=isNew;
	}
	/**
	 * @return columns modified flag
	 */
	@ThriftField(value=2,requiredness=ThriftField.Requiredness.REQUIRED)
	public int getModified(){
		return this.modified;
	}
	@ThriftField
	public void setModified(int modified){
		this.modified=modified;
	}
	/**
	 * @return columns initalized flag
	 */
	@ThriftField(value=3,requiredness=ThriftField.Requiredness.REQUIRED)
	public int getInitialized(){
		return this.initialized;
	}
	@ThriftField
	public void setInitialized(int initialized){
		this.initialized=initialized;
	}

	/*
	 * columns definition
	 */
	@ApiModelProperty(value="主键",dataType="Integer",required=true)
	private Integer id;
	@ApiModelProperty(value="外键,所属图像id",dataType="String",required=true)
	private String imageMd5;
	@ApiModelProperty(value="外键,人脸特征数据MD5 id",dataType="String")
	private String featureMd5;
	@ApiModelProperty(value="face_left",dataType="Integer",required=true)
	private Integer faceLeft;
	@ApiModelProperty(value="face_top",dataType="Integer",required=true)
	private Integer faceTop;
	@ApiModelProperty(value="face_width",dataType="Integer",required=true)
	private Integer faceWidth;
	@ApiModelProperty(value="face_height",dataType="Integer",required=true)
	private Integer faceHeight;
	@ApiModelProperty(value="eye_leftx",dataType="Integer")
	private Integer eyeLeftx;
	@ApiModelProperty(value="eye_lefty",dataType="Integer")
	private Integer eyeLefty;
	@ApiModelProperty(value="eye_rightx",dataType="Integer")
	private Integer eyeRightx;
	@ApiModelProperty(value="eye_righty",dataType="Integer")
	private Integer eyeRighty;
	@ApiModelProperty(value="mouth_x",dataType="Integer")
	private Integer mouthX;
	@ApiModelProperty(value="mouth_y",dataType="Integer")
	private Integer mouthY;
	@ApiModelProperty(value="nose_x",dataType="Integer")
	private Integer noseX;
	@ApiModelProperty(value="nose_y",dataType="Integer")
	private Integer noseY;
	@ApiModelProperty(value="angle_yaw",dataType="Integer")
	private Integer angleYaw;
	@ApiModelProperty(value="angle_pitch",dataType="Integer")
	private Integer anglePitch;
	@ApiModelProperty(value="angle_roll",dataType="Integer")
	private Integer angleRoll;
	@ApiModelProperty(value="angle_confidence",dataType="Float")
	private Float angleConfidence;
	@ApiModelProperty(value="扩展字段,保存人脸检测基本信息之外的其他数据,内容由SDK负责解析",dataType="ByteBuffer")
	private ByteBuffer extInfo;
	@ApiModelProperty(value="create_time",dataType="Date")
	private Date createTime;

	/**
	 * columns modified flag
	 */
	@ApiModelProperty(value="columns modified flag",dataType="int",required=true)
	private int modified;
	/**
	 * columns initalized flag
	 */
	@ApiModelProperty(value="columns initialized flag",dataType="int",required=true)
	private int initialized;
	/**
	 * new record flag
	 */
	@ApiModelProperty(value="new record flag",dataType="boolean",required=true)
	private boolean isNew;	
	
	/*
	 * getter methods definition
	 */
	
	/**
	 * @return 主键
	 */
	@ThriftField(4)
	@JsonProperty(value="id")
	public Integer getId(){
		return this.id;
	}

	/**
	 * @return 外键,所属图像id
	 */
	@ThriftField(5)
	@JsonProperty(value="imageMd5")
	public String getImageMd5(){
		return this.imageMd5;
	}

	/**
	 * @return 外键,人脸特征数据MD5 id
	 */
	@ThriftField(6)
	@JsonProperty(value="featureMd5")
	public String getFeatureMd5(){
		return this.featureMd5;
	}

	/**
	 * @return face_left
	 */
	@ThriftField(7)
	@JsonProperty(value="faceLeft")
	public Integer getFaceLeft(){
		return this.faceLeft;
	}

	/**
	 * @return face_top
	 */
	@ThriftField(8)
	@JsonProperty(value="faceTop")
	public Integer getFaceTop(){
		return this.faceTop;
	}

	/**
	 * @return face_width
	 */
	@ThriftField(9)
	@JsonProperty(value="faceWidth")
	public Integer getFaceWidth(){
		return this.faceWidth;
	}

	/**
	 * @return face_height
	 */
	@ThriftField(10)
	@JsonProperty(value="faceHeight")
	public Integer getFaceHeight(){
		return this.faceHeight;
	}

	/**
	 * @return eye_leftx
	 */
	@ThriftField(11)
	@JsonProperty(value="eyeLeftx")
	public Integer getEyeLeftx(){
		return this.eyeLeftx;
	}

	/**
	 * @return eye_lefty
	 */
	@ThriftField(12)
	@JsonProperty(value="eyeLefty")
	public Integer getEyeLefty(){
		return this.eyeLefty;
	}

	/**
	 * @return eye_rightx
	 */
	@ThriftField(13)
	@JsonProperty(value="eyeRightx")
	public Integer getEyeRightx(){
		return this.eyeRightx;
	}

	/**
	 * @return eye_righty
	 */
	@ThriftField(14)
	@JsonProperty(value="eyeRighty")
	public Integer getEyeRighty(){
		return this.eyeRighty;
	}

	/**
	 * @return mouth_x
	 */
	@ThriftField(15)
	@JsonProperty(value="mouthX")
	public Integer getMouthX(){
		return this.mouthX;
	}

	/**
	 * @return mouth_y
	 */
	@ThriftField(16)
	@JsonProperty(value="mouthY")
	public Integer getMouthY(){
		return this.mouthY;
	}

	/**
	 * @return nose_x
	 */
	@ThriftField(17)
	@JsonProperty(value="noseX")
	public Integer getNoseX(){
		return this.noseX;
	}

	/**
	 * @return nose_y
	 */
	@ThriftField(18)
	@JsonProperty(value="noseY")
	public Integer getNoseY(){
		return this.noseY;
	}

	/**
	 * @return angle_yaw
	 */
	@ThriftField(19)
	@JsonProperty(value="angleYaw")
	public Integer getAngleYaw(){
		return this.angleYaw;
	}

	/**
	 * @return angle_pitch
	 */
	@ThriftField(20)
	@JsonProperty(value="anglePitch")
	public Integer getAnglePitch(){
		return this.anglePitch;
	}

	/**
	 * @return angle_roll
	 */
	@ThriftField(21)
	@JsonProperty(value="angleRoll")
	public Integer getAngleRoll(){
		return this.angleRoll;
	}

	/**
	 * @return angle_confidence
	 */
	@JsonIgnore
	public Float getAngleConfidence(){
		return this.angleConfidence;
	}

	/**
	 * @return angle_confidence
	 */
	@ThriftField(value=22,name="angleConfidence")
	@JsonProperty(value="angleConfidence")
	public Double readAngleConfidence(){
		// Widens to Double for Thrift field 22 and JSON. getAngleConfidence is JSON-ignored, so
		// this accessor alone owns the "angleConfidence" name.
		return null==this.angleConfidence?null:this.angleConfidence.doubleValue();
	}

	/**
	 * @return 扩展字段,保存人脸检测基本信息之外的其他数据,内容由SDK负责解析
	 */
	@ThriftField(23)
	@JsonProperty(value="extInfo")
	public ByteBuffer getExtInfo(){
		return this.extInfo;
	}

	/**
	 * @return create_time
	 */
	@JsonIgnore
	public Date getCreateTime(){
		return this.createTime;
	}

	/**
	 * @return create_time
	 */
	@ThriftField(value=24,name="createTime")
	@JsonProperty(value="createTime")
	public Long readCreateTime(){
		// Sends create_time as epoch milliseconds, the value Date.getTime returns; a null date
		// stays null.
		return null==this.createTime?null:this.createTime.getTime();
	}

	/*
	 * setter methods definition
	 */

	/**
	 * set 主键
	 * @param newVal
	 */
	@ThriftField(name="id")
	@JsonProperty(value="id")
	public void setId(Integer newVal){
		// Both flag bits are set before the equality check, so assigning the value already held
		// still marks the column as modified and initialized; only the field write is skipped.
		// Every column setter below follows this order.
		modified|=FD_FACE_ID_ID_MASK;
		initialized|=FD_FACE_ID_ID_MASK;
		if(Objects.equals(newVal,this.id)){
			return;
		}
		this.id=newVal;
	}
	/**
	 * Boxes the primitive and goes through the Integer setter, so the flag bits are set in one
	 * place. The other primitive overloads below do the same.
	 */
	@JsonIgnore
	public void setId(int newVal){
		setId(new Integer(newVal));
	}

	/**
	 * set 外键,所属图像id
	 * @param newVal
	 */
	@ThriftField(name="imageMd5")
	@JsonProperty(value="imageMd5")
	public void setImageMd5(String newVal){
		modified|=FD_FACE_ID_IMAGE_MD5_MASK;
		initialized|=FD_FACE_ID_IMAGE_MD5_MASK;
		if(Objects.equals(newVal,this.imageMd5)){
			return;
		}
		this.imageMd5=newVal;
	}

	/**
	 * set 外键,人脸特征数据MD5 id
	 * @param newVal
	 */
	@ThriftField(name="featureMd5")
	@JsonProperty(value="featureMd5")
	public void setFeatureMd5(String newVal){
		modified|=FD_FACE_ID_FEATURE_MD5_MASK;
		initialized|=FD_FACE_ID_FEATURE_MD5_MASK;
		if(Objects.equals(newVal,this.featureMd5)){
			return;
		}
		this.featureMd5=newVal;
	}

	/**
	 * set face_left
	 * @param newVal
	 */
	@ThriftField(name="faceLeft")
	@JsonProperty(value="faceLeft")
	public void setFaceLeft(Integer newVal){
		modified|=FD_FACE_ID_FACE_LEFT_MASK;
		initialized|=FD_FACE_ID_FACE_LEFT_MASK;
		if(Objects.equals(newVal,this.faceLeft)){
			return;
		}
		this.faceLeft=newVal;
	}
	@JsonIgnore
	public void setFaceLeft(int newVal){
		setFaceLeft(new Integer(newVal));
	}

	/**
	 * set face_top
	 * @param newVal
	 */
	@ThriftField(name="faceTop")
	@JsonProperty(value="faceTop")
	public void setFaceTop(Integer newVal){
		modified|=FD_FACE_ID_FACE_TOP_MASK;
		initialized|=FD_FACE_ID_FACE_TOP_MASK;
		if(Objects.equals(newVal,this.faceTop)){
			return;
		}
		this.faceTop=newVal;
	}
	@JsonIgnore
	public void setFaceTop(int newVal){
		setFaceTop(new Integer(newVal));
	}

	/**
	 * set face_width
	 * @param newVal
	 */
	@ThriftField(name="faceWidth")
	@JsonProperty(value="faceWidth")
	public void setFaceWidth(Integer newVal){
		modified|=FD_FACE_ID_FACE_WIDTH_MASK;
		initialized|=FD_FACE_ID_FACE_WIDTH_MASK;
		if(Objects.equals(newVal,this.faceWidth)){
			return;
		}
		this.faceWidth=newVal;
	}
	@JsonIgnore
	public void setFaceWidth(int newVal){
		setFaceWidth(new Integer(newVal));
	}

	/**
	 * set face_height
	 * @param newVal
	 */
	@ThriftField(name="faceHeight")
	@JsonProperty(value="faceHeight")
	public void setFaceHeight(Integer newVal){
		modified|=FD_FACE_ID_FACE_HEIGHT_MASK;
		initialized|=FD_FACE_ID_FACE_HEIGHT_MASK;
		if(Objects.equals(newVal,this.faceHeight)){
			return;
		}
		this.faceHeight=newVal;
	}
	@JsonIgnore
	public void setFaceHeight(int newVal){
		setFaceHeight(new Integer(newVal));
	}

	/**
	 * set eye_leftx
	 * @param newVal
	 */
	@ThriftField(name="eyeLeftx")
	@JsonProperty(value="eyeLeftx")
	public void setEyeLeftx(Integer newVal){
		modified|=FD_FACE_ID_EYE_LEFTX_MASK;
		initialized|=FD_FACE_ID_EYE_LEFTX_MASK;
		if(Objects.equals(newVal,this.eyeLeftx)){
			return;
		}
		this.eyeLeftx=newVal;
	}
	@JsonIgnore
	public void setEyeLeftx(int newVal){
		setEyeLeftx(new Integer(newVal));
	}

	/**
	 * set eye_lefty
	 * @param newVal
	 */
	@ThriftField(name="eyeLefty")
	@JsonProperty(value="eyeLefty")
	public void setEyeLefty(Integer newVal){
		modified|=FD_FACE_ID_EYE_LEFTY_MASK;
		initialized|=FD_FACE_ID_EYE_LEFTY_MASK;
		if(Objects.equals(newVal,this.eyeLefty)){
			return;
		}
		this.eyeLefty=newVal;
	}
	@JsonIgnore
	public void setEyeLefty(int newVal){
		setEyeLefty(new Integer(newVal));
	}

	/**
	 * set eye_rightx
	 * @param newVal
	 */
	@ThriftField(name="eyeRightx")
	@JsonProperty(value="eyeRightx")
	public void setEyeRightx(Integer newVal){
		modified|=FD_FACE_ID_EYE_RIGHTX_MASK;
		initialized|=FD_FACE_ID_EYE_RIGHTX_MASK;
		if(Objects.equals(newVal,this.eyeRightx)){
			return;
		}
		this.eyeRightx=newVal;
	}
	@JsonIgnore
	public void setEyeRightx(int newVal){
		setEyeRightx(new Integer(newVal));
	}

	/**
	 * set eye_righty
	 * @param newVal
	 */
	@ThriftField(name="eyeRighty")
	@JsonProperty(value="eyeRighty")
	public void setEyeRighty(Integer newVal){
		modified|=FD_FACE_ID_EYE_RIGHTY_MASK;
		initialized|=FD_FACE_ID_EYE_RIGHTY_MASK;
		if(Objects.equals(newVal,this.eyeRighty)){
			return;
		}
		this.eyeRighty=newVal;
	}
	@JsonIgnore
	public void setEyeRighty(int newVal){
		setEyeRighty(new Integer(newVal));
	}

	/**
	 * set mouth_x
	 * @param newVal
	 */
	@ThriftField(name="mouthX")
	@JsonProperty(value="mouthX")
	public void setMouthX(Integer newVal){
		modified|=FD_FACE_ID_MOUTH_X_MASK;
		initialized|=FD_FACE_ID_MOUTH_X_MASK;
		if(Objects.equals(newVal,this.mouthX)){
			return;
		}
		this.mouthX=newVal;
	}
	@JsonIgnore
	public void setMouthX(int newVal){
		setMouthX(new Integer(newVal));
	}

	/**
	 * set mouth_y
	 * @param newVal
	 */
	@ThriftField(name="mouthY")
	@JsonProperty(value="mouthY")
	public void setMouthY(Integer newVal){
		modified|=FD_FACE_ID_MOUTH_Y_MASK;
		initialized|=FD_FACE_ID_MOUTH_Y_MASK;
		if(Objects.equals(newVal,this.mouthY)){
			return;
		}
		this.mouthY=newVal;
	}
	@JsonIgnore
	public void setMouthY(int newVal){
		setMouthY(new Integer(newVal));
	}

	/**
	 * set nose_x
	 * @param newVal
	 */
	@ThriftField(name="noseX")
	@JsonProperty(value="noseX")
	public void setNoseX(Integer newVal){
		modified|=FD_FACE_ID_NOSE_X_MASK;
		initialized|=FD_FACE_ID_NOSE_X_MASK;
		if(Objects.equals(newVal,this.noseX)){
			return;
		}
		this.noseX=newVal;
	}
	@JsonIgnore
	public void setNoseX(int newVal){
		setNoseX(new Integer(newVal));
	}

	/**
	 * set nose_y
	 * @param newVal
	 */
	@ThriftField(name="noseY")
	@JsonProperty(value="noseY")
	public void setNoseY(Integer newVal){
		modified|=FD_FACE_ID_NOSE_Y_MASK;
		initialized|=FD_FACE_ID_NOSE_Y_MASK;
		if(Objects.equals(newVal,this.noseY)){
			return;
		}
		this.noseY=newVal;
	}
	@JsonIgnore
	public void setNoseY(int newVal){
		setNoseY(new Integer(newVal));
	}

	/**
	 * set angle_yaw
	 * @param newVal
	 */
	@ThriftField(name="angleYaw")
	@JsonProperty(value="angleYaw")
	public void setAngleYaw(Integer newVal){
		modified|=FD_FACE_ID_ANGLE_YAW_MASK;
		initialized|=FD_FACE_ID_ANGLE_YAW_MASK;
		if(Objects.equals(newVal,this.angleYaw)){
			return;
		}
		this.angleYaw=newVal;
	}
	@JsonIgnore
	public void setAngleYaw(int newVal){
		setAngleYaw(new Integer(newVal));
	}

	/**
	 * set angle_pitch
	 * @param newVal
	 */
	@ThriftField(name="anglePitch")
	@JsonProperty(value="anglePitch")
	public void setAnglePitch(Integer newVal){
		modified|=FD_FACE_ID_ANGLE_PITCH_MASK;
		initialized|=FD_FACE_ID_ANGLE_PITCH_MASK;
		if(Objects.equals(newVal,this.anglePitch)){
			return;
		}
		this.anglePitch=newVal;
	}
	@JsonIgnore
	public void setAnglePitch(int newVal){
		setAnglePitch(new Integer(newVal));
	}

	/**
	 * set angle_roll
	 * @param newVal
	 */
	@ThriftField(name="angleRoll")
	@JsonProperty(value="angleRoll")
	public void setAngleRoll(Integer newVal){
		modified|=FD_FACE_ID_ANGLE_ROLL_MASK;
		initialized|=FD_FACE_ID_ANGLE_ROLL_MASK;
		if(Objects.equals(newVal,this.angleRoll)){
			return;
		}
		this.angleRoll=newVal;
	}
	@JsonIgnore
	public void setAngleRoll(int newVal){
		setAngleRoll(new Integer(newVal));
	}

	/**
	 * set angle_confidence
	 * @param newVal
	 */
	@JsonIgnore
	public void setAngleConfidence(Float newVal){
		modified|=FD_FACE_ID_ANGLE_CONFIDENCE_MASK;
		initialized|=FD_FACE_ID_ANGLE_CONFIDENCE_MASK;
		if(Objects.equals(newVal,this.angleConfidence)){
			return;
		}
		this.angleConfidence=newVal;
	}
	/**
	 * set angle_confidence from a Double value
	 * @param newVal
	 */
	@ThriftField(name="angleConfidence")
	@JsonProperty(value="angleConfidence")
	public void writeAngleConfidence(Double newVal){
		// Thrift field 22 and JSON carry this column as a Double while the bean stores a Float, so
		// the value is narrowed. 0.1 as a double becomes 0.1f and reads back as
		// 0.10000000149011612. A null Double clears the column and still sets its flag bits.
		setAngleConfidence(null==newVal?null:Float.valueOf(newVal.floatValue()));
	}
	@JsonIgnore
	public void setAngleConfidence(float newVal){
		setAngleConfidence(new Float(newVal));
	}

	/**
	 * set 扩展字段,保存人脸检测基本信息之外的其他数据,内容由SDK负责解析
	 * @param newVal
	 */
	@ThriftField(name="extInfo")
	@JsonProperty(value="extInfo")
	public void setExtInfo(ByteBuffer newVal){
		modified|=FD_FACE_ID_EXT_INFO_MASK;
		initialized|=FD_FACE_ID_EXT_INFO_MASK;
		// Objects.equals uses ByteBuffer.equals, which compares only the remaining bytes; if they
		// match, the old buffer is kept. Otherwise the caller's buffer itself is stored, so later
		// writes to it or moves of its position show through this bean.
		if(Objects.equals(newVal,this.extInfo)){
			return;
		}
		this.extInfo=newVal;
	}

	/**
	 * set create_time
	 * @param newVal
	 */
	@JsonIgnore
	public void setCreateTime(Date newVal){
		modified|=FD_FACE_ID_CREATE_TIME_MASK;
		initialized|=FD_FACE_ID_CREATE_TIME_MASK;
		// The Date passed in is stored by reference, so later changes to it change this bean.
		if(Objects.equals(newVal,this.createTime)){
			return;
		}
		this.createTime=newVal;
	}
	/**
	 * set create_time from milliseconds
	 * @param newVal
	 */
	@ThriftField(name="createTime")
	@JsonProperty(value="createTime")
	public void writeCreateTime(Long newVal){
		// Inverse of readCreateTime: the milliseconds become a new Date, and null clears the
		// column.
		setCreateTime(null==newVal?null:new Date(newVal.longValue()));
	}
	@JsonIgnore
	public void setCreateTime(long newVal){
		setCreateTime(new Date(newVal));
	}
	@JsonIgnore
	public void setCreateTime(Long newVal){
		// Boxed overload. A null here clears the column instead of failing on unboxing.
		setCreateTime(null==newVal?null:new Date(newVal.longValue()));
	}

	/** return true if column 'id' is modified */

	public boolean checkIdModified(){
		return 0!=(modified&FD_FACE_ID_ID_MASK);
	}
	/** return true if column 'id' is initialized */

	public boolean checkIdInitialized(){
		return 0!=(initialized&FD_FACE_ID_ID_MASK);
	}
	/** return true if column 'image_md5' is modified */

	public boolean checkImageMd5Modified(){
		return 0!=(modified&FD_FACE_ID_IMAGE_MD5_MASK);
	}
	/** return true if column 'image_md5' is initialized */

	public boolean checkImageMd5Initialized(){
		return 0!=(initialized&FD_FACE_ID_IMAGE_MD5_MASK);
	}
	/** return true if column 'feature_md5' is modified */

	public boolean checkFeatureMd5Modified(){
		return 0!=(modified&FD_FACE_ID_FEATURE_MD5_MASK);
	}
	/** return true if column 'feature_md5' is initialized */

	public boolean checkFeatureMd5Initialized(){
		return 0!=(initialized&FD_FACE_ID_FEATURE_MD5_MASK);
	}
	/** return true if column 'face_left' is modified */

	public boolean checkFaceLeftModified(){
		return 0!=(modified&FD_FACE_ID_FACE_LEFT_MASK);
	}
	/** return true if column 'face_left' is initialized */

	public boolean checkFaceLeftInitialized(){
		return 0!=(initialized&FD_FACE_ID_FACE_LEFT_MASK);
	}
	/** return true if column 'face_top' is modified */

	public boolean checkFaceTopModified(){
		return 0!=(modified&FD_FACE_ID_FACE_TOP_MASK);
	}
	/** return true if column 'face_top' is initialized */

	public boolean checkFaceTopInitialized(){
		return 0!=(initialized&FD_FACE_ID_FACE_TOP_MASK);
	}
	/** return true if column 'face_width' is modified */

	public boolean checkFaceWidthModified(){
		return 0!=(modified&FD_FACE_ID_FACE_WIDTH_MASK);
	}
	/** return true if column 'face_width' is initialized */

	public boolean checkFaceWidthInitialized(){
		return 0!=(initialized&FD_FACE_ID_FACE_WIDTH_MASK);
	}
	/** return true if column 'face_height' is modified */

	public boolean checkFaceHeightModified(){
		return 0!=(modified&FD_FACE_ID_FACE_HEIGHT_MASK);
	}
	/** return true if column 'face_height' is initialized */

	public boolean checkFaceHeightInitialized(){
		return 0!=(initialized&FD_FACE_ID_FACE_HEIGHT_MASK);
	}
	/** return true if column 'eye_leftx' is modified */

	public boolean checkEyeLeftxModified(){
		return 0!=(modified&FD_FACE_ID_EYE_LEFTX_MASK);
	}
	/** return true if column 'eye_leftx' is initialized */

	public boolean checkEyeLeftxInitialized(){
		return 0!=(initialized&FD_FACE_ID_EYE_LEFTX_MASK);
	}
	/** return true if column 'eye_lefty' is modified */

	public boolean checkEyeLeftyModified(){
		return 0!=(modified&FD_FACE_ID_EYE_LEFTY_MASK);
	}
	/** return true if column 'eye_lefty' is initialized */

	public boolean checkEyeLeftyInitialized(){
		return 0!=(initialized&FD_FACE_ID_EYE_LEFTY_MASK);
	}
	/** return true if column 'eye_rightx' is modified */

	public boolean checkEyeRightxModified(){
		return 0!=(modified&FD_FACE_ID_EYE_RIGHTX_MASK);
	}
	/** return true if column 'eye_rightx' is initialized */

	public boolean checkEyeRightxInitialized(){
		return 0!=(initialized&FD_FACE_ID_EYE_RIGHTX_MASK);
	}
	/** return true if column 'eye_righty' is modified */

	public boolean checkEyeRightyModified(){
		return 0!=(modified&FD_FACE_ID_EYE_RIGHTY_MASK);
	}
	/** return true if column 'eye_righty' is initialized */

	public boolean checkEyeRightyInitialized(){
		return 0!=(initialized&FD_FACE_ID_EYE_RIGHTY_MASK);
	}
	/** return true if column 'mouth_x' is modified */

	public boolean checkMouthXModified(){
		return 0!=(modified&FD_FACE_ID_MOUTH_X_MASK);
	}
	/** return true if column 'mouth_x' is initialized */

	public boolean checkMouthXInitialized(){
		return 0!=(initialized&FD_FACE_ID_MOUTH_X_MASK);
	}
	/** return true if column 'mouth_y' is modified */

	public boolean checkMouthYModified(){
		return 0!=(modified&FD_FACE_ID_MOUTH_Y_MASK);
	}
	/** return true if column 'mouth_y' is initialized */

	public boolean checkMouthYInitialized(){
		return 0!=(initialized&FD_FACE_ID_MOUTH_Y_MASK);
	}
	/** return true if column 'nose_x' is modified */

	public boolean checkNoseXModified(){
		return 0!=(modified&FD_FACE_ID_NOSE_X_MASK);
	}
	/** return true if column 'nose_x' is initialized */

	public boolean checkNoseXInitialized(){
		return 0!=(initialized&FD_FACE_ID_NOSE_X_MASK);
	}
	/** return true if column 'nose_y' is modified */

	public boolean checkNoseYModified(){
		return 0!=(modified&FD_FACE_ID_NOSE_Y_MASK);
	}
	/** return true if column 'nose_y' is initialized */

	public boolean checkNoseYInitialized(){
		return 0!=(initialized&FD_FACE_ID_NOSE_Y_MASK);
	}
	/** return true if column 'angle_yaw' is modified */

	public boolean checkAngleYawModified(){
		return 0!=(modified&FD_FACE_ID_ANGLE_YAW_MASK);
	}
	/** return true if column 'angle_yaw' is initialized */

	public boolean checkAngleYawInitialized(){
		return 0!=(initialized&FD_FACE_ID_ANGLE_YAW_MASK);
	}
	/** return true if column 'angle_pitch' is modified */

	public boolean checkAnglePitchModified(){
		return 0!=(modified&FD_FACE_ID_ANGLE_PITCH_MASK);
	}
	/** return true if column 'angle_pitch' is initialized */

	public boolean checkAnglePitchInitialized(){
		return 0!=(initialized&FD_FACE_ID_ANGLE_PITCH_MASK);
	}
	/** return true if column 'angle_roll' is modified */

	public boolean checkAngleRollModified(){
		return 0!=(modified&FD_FACE_ID_ANGLE_ROLL_MASK);
	}
	/** return true if column 'angle_roll' is initialized */

	public boolean checkAngleRollInitialized(){
		return 0!=(initialized&FD_FACE_ID_ANGLE_ROLL_MASK);
	}
	/** return true if column 'angle_confidence' is modified */

	public boolean checkAngleConfidenceModified(){
		return 0!=(modified&FD_FACE_ID_ANGLE_CONFIDENCE_MASK);
	}
	/** return true if column 'angle_confidence' is initialized */

	public boolean checkAngleConfidenceInitialized(){
		return 0!=(initialized&FD_FACE_ID_ANGLE_CONFIDENCE_MASK);
	}
	/** return true if column 'ext_info' is modified */

	public boolean checkExtInfoModified(){
		return 0!=(modified&FD_FACE_ID_EXT_INFO_MASK);
	}
	/** return true if column 'ext_info' is initialized */

	public boolean checkExtInfoInitialized(){
		return 0!=(initialized&FD_FACE_ID_EXT_INFO_MASK);
	}
	/** return true if column 'create_time' is modified */

	public boolean checkCreateTimeModified(){
		return 0!=(modified&FD_FACE_ID_CREATE_TIME_MASK);
	}
	/** return true if column 'create_time' is initialized */

	public boolean checkCreateTimeInitialized(){
		return 0!=(initialized&FD_FACE_ID_CREATE_TIME_MASK);
	}
	
	/** @see gu.sql2java.BaseRow#beModified() */

	public boolean beModified(){
		// True when any column bit is set in modified, whatever its position.
		return 0!=modified;
	}
	/** @see gu.sql2java.BaseRow#modified(int) */

	public void modified(int columnID){
		// IDs outside 0..columnCount-1 are ignored without error. Inside that range the shift
		// matches the setter constants: columnID 5 gives 0x20, the face_width bit.
		if(columnID>=0&&columnID<metaData.columnCount){
			modified|=(1<<columnID);	
			initialized|=(1<<columnID);		
		}
	}
	/** @see gu.sql2java.BaseRow#isModified(int) */

	public boolean isModified(int columnID){
		// An out-of-range ID reports false rather than throwing.
		return columnID>=0&&columnID<metaData.columnCount&&0!=(modified&(1<<columnID));	
	}
	/** @see gu.sql2java.BaseRow#isInitialized(int) */

	public boolean isInitialized(int columnID){
		return columnID>=0&&columnID<metaData.columnCount&&0!=(initialized&(1<<columnID));	
	}
	/** @see gu.sql2java.BaseRow#resetIsModified() */

	public void resetIsModified(){
		// Only the modified flags are cleared. Initialized keeps its bits, so a column stays
		// initialized after this call.
		modified=0;
	}
	/** @see gu.sql2java.BaseRow#resetModified(int) */

	public void resetModified(int mask){
		// Clears every bit that is set in mask and leaves the initialized flags alone. A mask of
		// 0x00000003 clears id and image_md5.
		modified&=(~mask);
	}
	/** @see gu.sql2java.BaseRow#resetModifiedById(int) */

	public void resetModifiedById(int columnID){
		if(columnID>=0&&columnID<metaData.columnCount){
			// Out-of-range IDs leave modified untouched; initialized is never cleared here.
			modified&=(~(1<<columnID));	
		}
	}

	public FaceBean(){
		// A new bean starts with all columns null, isNew true and no flag bits set.
		reset();
	}
	/** 
	* constructor with primary key(s) 
	* @param id 
	*/

	public FaceBean(Integer id){
		this();
		// Marks id as modified and initialized even when id is null.
		setId(id);
	}
	/** @see gu.sql2java.BaseRow#reset() */

	public void reset(){
		this.id = null;
		this.imageMd5 = null;
		this.featureMd5 = null;
		this.faceLeft = null;
		this.faceTop = null;
		this.faceWidth = null;
		this.faceHeight = null;
		this.eyeLeftx = null;
		this.eyeLefty = null;
		this.eyeRightx = null;
		this.eyeRighty = null;
		this.mouthX = null;
		this.mouthY = null;
		this.noseX = null;
		this.noseY = null;
		this.angleYaw = null;
		this.anglePitch = null;
		this.angleRoll = null;
		this.angleConfidence = null;
		this.extInfo = null;
		this.createTime = null;
		// Marks the bean as not yet stored and drops all modified and initialized bits, so nothing
		// from an earlier load or set survives.
		this.isNew=true;
		this.modified=0;
		this.initialized=0;
	}
	/** @return IFaceManager using for database operation */
	@SuppressWarnings("unchecked")
	private IFaceManager getManager(){
		// The manager comes from metaData, and the cast assumes it is an IFaceManager.
		return ((IFaceManager)this.metaData.getManager());
	}

	/**
	* load data from table & column mapped
	* @return loaded entry
	*/
	public FaceBean load()throws RuntimeDaoException{
		// If no row matches, this bean is returned as it was, with its flags and isNew unchanged,
		// so a miss cannot be told from a hit by the return value alone.
		FaceBean result=getManager().loadByPrimaryKey(this);
		if(null!=result){
			copy(result);
			// These run after copy so the loaded bean reads as an existing, unchanged row;
			// clearing modified is the last step.
			setNew(false);
			resetIsModified();
		}
		return this;
	}

	/**
	 * @return if this bean existed in database
	 * @throws RuntimeDaoException
	 */
	public boolean exists()throws RuntimeDaoException{
		return getManager().existsByPrimaryKey(this);
	}
	/**
	* delete this row & column mapped from table
	*/

	public int delete()throws RuntimeDaoException{
		return getManager().delete(this);
	}
	/**
	* store this row & column mapped
	*/
	public FaceBean save()throws RuntimeDaoException{
		return getManager().save(this);
	}
	/**
	* add this row & column mapped if absent in database
	* @see {@link #exists()}
	*/
	public FaceBean addIfAbsent()throws RuntimeDaoException{
		return getManager().addIfAbsent(this);
	}
	/**
	* @return list of entry
	* @throws RuntimeDaoException
	*/
	public List<FaceBean> loadUsingTemplate()throws RuntimeDaoException{
		return getManager().loadUsingTemplateAsList(this);
	}


	/**
	* Bean Manager function
	* select from table face by Fk: feature_md5 
	*/
	public net.obvaria.facedb.db.FeatureBean readReferencedByFeatureMd5(){
		return getManager().getReferencedByFeatureMd5(this);
	}

	/**
	* Bean Manager function
	* select from table face by Fk: image_md5 
	*/
	public net.obvaria.facedb.db.ImageBean readReferencedByImageMd5(){
		return getManager().getReferencedByImageMd5(this);
	}


	/* (non-Javadoc)
	 * @see gu.sql2java.BaseRow#clone()
	 */
	@Override
	public FaceBean clone() {
		return (FaceBean)super.clone();
	}
	/**
	* @return Builder of this class
	*/
	public static final Builder builder() {
		// Resets the calling thread's template so that values left by an earlier build on this
		// thread do not carry into the next bean.
		return new Builder().reset();
	}
	/**
	* Data Builder Class of {@link FaceBean}
	*/
	public static final class Builder {
		/**
		 * Each thread has its own template bean, so builders on different threads never share
		 * state. Every Builder on the same thread does share it, so interleaving two builders
		 * there mixes their values.
		 */
		static final ThreadLocal<FaceBean> TEMPLATE = new ThreadLocal<FaceBean>(){
			@Override
			protected FaceBean initialValue() {
				return new FaceBean();
			}
			};

		private Builder() {
		}

		/**
		resets to default state
		@return current builder
		*/
		public Builder reset(){
			// On a thread where template(bean) was called, this resets the caller's bean, not a
			// private copy.
			TEMPLATE.get().reset();
			return this;
		}

		/**
		sets a custom {@code template} bean
		@return current builder
		@param bean template bean
		@throws NullPointerException if {@code bean} is null
		*/
		public Builder template(FaceBean bean) {
			if(null == bean){
				throw new NullPointerException();
			}
			// The caller's bean becomes this thread's template. Later builder setters and reset()
			// act on that bean itself until another template is set.
			TEMPLATE.set(bean);
			return this;
		}
		/**
		creates a new instance cloned from the template bean
		@return a new {@link FaceBean} instance
		*/
		public FaceBean build(){
			// Each build returns a clone rather than the template, so the template can keep
			// changing without touching beans already built.
			return TEMPLATE.get().clone();
		}
		/**
		@see {@link FaceBean#setId(Integer)}
		 */
		public Builder id(Integer id){
			// Builder setters go through the bean's own setters, so the template's flag bits are
			// set exactly as on a direct call and carry into every clone.
			TEMPLATE.get().setId(id);
			return this;			
		}
		/**
		@see {@link FaceBean#setImageMd5(String)}
		 */
		public Builder imageMd5(String imageMd5){
			TEMPLATE.get().setImageMd5(imageMd5);
			return this;			
		}
		/**
		@see {@link FaceBean#setFeatureMd5(String)}
		 */
		public Builder featureMd5(String featureMd5){
			TEMPLATE.get().setFeatureMd5(featureMd5);
			return this;			
		}
		/**
		@see {@link FaceBean#setFaceLeft(Integer)}
		 */
		public Builder faceLeft(Integer faceLeft){
			TEMPLATE.get().setFaceLeft(faceLeft);
			return this;			
		}
		/**
		@see {@link FaceBean#setFaceTop(Integer)}
		 */
		public Builder faceTop(Integer faceTop){
			TEMPLATE.get().setFaceTop(faceTop);
			return this;			
		}
		/**
		@see {@link FaceBean#setFaceWidth(Integer)}
		 */
		public Builder faceWidth(Integer faceWidth){
			TEMPLATE.get().setFaceWidth(faceWidth);
			return this;			
		}
		/**
		@see {@link FaceBean#setFaceHeight(Integer)}
		 */
		public Builder faceHeight(Integer faceHeight){
			TEMPLATE.get().setFaceHeight(faceHeight);
			return this;			
		}
		/**
		@see {@link FaceBean#setEyeLeftx(Integer)}
		 */
		public Builder eyeLeftx(Integer eyeLeftx){
			TEMPLATE.get().setEyeLeftx(eyeLeftx);
			return this;			
		}
		/**
		@see {@link FaceBean#setEyeLefty(Integer)}
		 */
		public Builder eyeLefty(Integer eyeLefty){
			TEMPLATE.get().setEyeLefty(eyeLefty);
			return this;			
		}
		/**
		@see {@link FaceBean#setEyeRightx(Integer)}
		 */
		public Builder eyeRightx(Integer eyeRightx){
			TEMPLATE.get().setEyeRightx(eyeRightx);
			return this;			
		}
		/**
		@see {@link FaceBean#setEyeRighty(Integer)}
		 */
		public Builder eyeRighty(Integer eyeRighty){
			TEMPLATE.get().setEyeRighty(eyeRighty);
			return this;			
		}
		/**
		@see {@link FaceBean#setMouthX(Integer)}
		 */
		public Builder mouthX(Integer mouthX){
			TEMPLATE.get().setMouthX(mouthX);
			return this;			
		}
		/**
		@see {@link FaceBean#setMouthY(Integer)}
		 */
		public Builder mouthY(Integer mouthY){
			TEMPLATE.get().setMouthY(mouthY);
			return this;			
		}
		/**
		@see {@link FaceBean#setNoseX(Integer)}
		 */
		public Builder noseX(Integer noseX){
			TEMPLATE.get().setNoseX(noseX);
			return this;			
		}
		/**
		@see {@link FaceBean#setNoseY(Integer)}
		 */
		public Builder noseY(Integer noseY){
			TEMPLATE.get().setNoseY(noseY);
			return this;			
		}
		/**
		@see {@link FaceBean#setAngleYaw(Integer)}
		 */
		public Builder angleYaw(Integer angleYaw){
			TEMPLATE.get().setAngleYaw(angleYaw);
			return this;			
		}
		/**
		@see {@link FaceBean#setAnglePitch(Integer)}
		 */
		public Builder anglePitch(Integer anglePitch){
			TEMPLATE.get().setAnglePitch(anglePitch);
			return this;			
		}
		/**
		@see {@link FaceBean#setAngleRoll(Integer)}
		 */
		public Builder angleRoll(Integer angleRoll){
			TEMPLATE.get().setAngleRoll(angleRoll);
			return this;			
		}
		/**
		@see {@link FaceBean#setAngleConfidence(Float)}
		 */
		public Builder angleConfidence(Float angleConfidence){
			TEMPLATE.get().setAngleConfidence(angleConfidence);
			return this;			
		}
		/**
		@see {@link FaceBean#setExtInfo(ByteBuffer)}
		 */
		public Builder extInfo(ByteBuffer extInfo){
			TEMPLATE.get().setExtInfo(extInfo);
			return this;			
		}
		/**
		@see {@link FaceBean#setCreateTime(Date)}
		 */
		public Builder createTime(Date createTime){
			TEMPLATE.get().setCreateTime(createTime);
			return this;			
		}
	} // endof Builder
	/**
	 * Changing this value makes FaceBean instances serialized with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 5300396122553394837L;
}
