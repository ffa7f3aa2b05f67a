package net.obvaria.facedb.dborm.face;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.obvaria.facedb.dborm.BaseBean;
import net.obvaria.facedb.dborm.CompareToBuilder;
import net.obvaria.facedb.dborm.Constant;
import net.obvaria.facedb.dborm.EqualsBuilder;
import net.obvaria.facedb.dborm.HashCodeBuilder;
import net.obvaria.facedb.dborm.image.FdImageBean;

/**
 * Holds 21 column values with column IDs 0 to 20 in declaration order. Two long bitmaps track
 * which columns have been set (initialized) and which have changed since the last reset
 * (modified), and bit n belongs to column n. After asImmutable, every setter and reset() throws
 * IllegalStateException.
 */
public class FdFaceBean implements Serializable,BaseBean<FdFaceBean>,Comparable<FdFaceBean>,Constant,Cloneable{
	private static final long serialVersionUID = -671762068015058085L;
	
	
	/** NULL Object  for FdFaceBean */
	public static final FdFaceBean NULL = new FdFaceBean().asNULL().asImmutable();
	
	private Integer id ;
	private String imageMd5 ;
	private String featureMd5 ;
	private Integer faceLeft ;
	private Integer faceTop ;
	private Integer faceWidth ;
	private Integer faceHeight ;
	private Integer eyeLeftx ;
	private Integer eyeLefty ;
	private Integer eyeRightx ;
	private Integer eyeRighty ;
	private Integer mouthX ;
	private Integer mouthY ;
	private Integer noseX ;
	private Integer noseY ;
	private Integer angleYaw ;
	private Integer anglePitch ;
	private Integer angleRoll ;
	private Float angleConfidence ;
	private ByteBuffer extInfo ;
	private Date createTime ;
	
	/** immutable flag */
	private Boolean  immutable;
	
	private FdFaceBean immutable(Boolean immutable) {
		this.immutable = immutable;
		return this;
	}
	/** set this bean to immutable */
	public FdFaceBean asImmutable(){
		// Within this class only cloneMutable clears the flag, and it does so on a copy, so this
		// instance stays locked.
		return immutable(Boolean.TRUE);
	}
	/** return true,if bean is mutable */
	public boolean mutable(){
		// Only Boolean.TRUE locks the bean. A null flag, as in a new bean or after cloneMutable,
		// means mutable.
		return !Boolean.TRUE.equals(immutable);
	}
	/** throws IllegalStateException if bean is immutable */
	private FdFaceBean checkMutable(){
		if(!mutable()){
			throw new IllegalStateException("this is a immutable object");
		}
		return this;
	}
	
	/**
	 * clone this object and return the replica object is a mutable bean
	 * @return
	 */
	public FdFaceBean cloneMutable(){
		// clone copies the immutable flag along with every other field, so the flag must be
		// cleared here. The replica still shares its ByteBuffer, Date and referenced beans with
		// this bean.
		return this.clone().immutable(null);
	}
	
	/** flag indicates if the bean is newly persisted */
	private boolean isNew;
	@Override
	public boolean isNew(){
		return isNew;
	}
	@Override
	public void isNew(boolean isNew) {
		// Not tied to the bitmaps. reset and asNULL set it back to true.
		this.isNew=isNew;
	}

	/** @see #isNew(boolean) */
	public void setNew(boolean isNew) {
		this.isNew=isNew;
	}
	/** the bitmap of the modified field in this bean <br/>
	 *  LSB is the first field of the bean
	 */
	private long modified;
	
	public long getModified() {
		return modified;
	}
	
	public void setModified(long modified) {
		// Replaces the whole bitmap without a mutability check. Bit n must match column ID n for
		// the check methods to stay meaningful.
		this.modified = modified;
	}
	
	/** the bitmap of the initialized field in this bean <br/>
	 * if set true by {@link #setValue(String, Object)} or {@link #setValue(int, Object)} <br/>
	 * LSB is the first field of the bean <br/>
	 * <b>NOTE: it only represents field has been initialized, not means field value has been modified</b>
	 */
	private long initialized;
	
	public long getInitialized() {
		return initialized;
	}
	
	public void setInitialized(long initialized){
		this.initialized = initialized;
	}
	
	protected final static <T extends Comparable<T>> boolean equals(T a,T b) {
		// Uses compareTo instead of equals, so values that compare as equal count as equal even
		// where equals disagrees, for example BigDecimal 1.0 and 1.00. Two null arguments are
		// equal.
		return a==b || null!=a && 0==a.compareTo(b);
	}
	
	public FdFaceBean() {
		// reset() calls checkMutable, which passes here because the immutable flag starts out
		// null. It also marks the bean as new.
		reset();
	}
	/**
	 * constructor with primary key
	 * @param id
	 */
	public FdFaceBean(Integer id){
		this();
		// A null id equals the freshly reset field and leaves bit 0 clear. Any other id marks id
		// as both modified and initialized.
		setId(id);
	}
	
	
	public Integer getId(){
		return id;
	}
	
	/**
	 * the field ID of this bean,assciated with the column 'id' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setId(Integer newVal) {
		// The check runs before the equality test, so an immutable bean throws even when the value
		// would not change.
		checkMutable();
		// An equal value, including null over null, returns here without touching any bit.
		// Assigning the current value therefore never marks the field as modified or initialized.
		if(Objects.equals(newVal, id)){
			return;
		}
		id = newVal;
		modified |= 0x1L;
		initialized |= 0x1L;
	}
	/** @see #setId(Integer) */
	public void setId(int newVal) {
		// new Integer makes a fresh object, but the equality test compares values, so passing the
		// same number again is still a no-op.
		setId(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkIdModified(){
		return 0L!=(modified & 0x1L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkIdInitialized(){
		return 0L!=(initialized & 0x1L);
	}
	
	public String getImageMd5(){
		return imageMd5;
	}
	
	/**
	 * the field ImageMd5 of this bean,assciated with the column 'image_md5' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setImageMd5(String newVal) {
		checkMutable();
		if(Objects.equals(newVal, imageMd5)){
			return;
		}
		imageMd5 = newVal;
		modified |= 0x2L;
		initialized |= 0x2L;
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkImageMd5Modified(){
		return 0L!=(modified & 0x2L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkImageMd5Initialized(){
		return 0L!=(initialized & 0x2L);
	}
	
	public String getFeatureMd5(){
		return featureMd5;
	}
	
	/**
	 * the field FeatureMd5 of this bean,assciated with the column 'feature_md5' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setFeatureMd5(String newVal) {
		checkMutable();
		if(Objects.equals(newVal, featureMd5)){
			return;
		}
		featureMd5 = newVal;
		modified |= 0x4L;
		initialized |= 0x4L;
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkFeatureMd5Modified(){
		return 0L!=(modified & 0x4L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkFeatureMd5Initialized(){
		return 0L!=(initialized & 0x4L);
	}
	
	public Integer getFaceLeft(){
		return faceLeft;
	}
	
	/**
	 * the field FaceLeft of this bean,assciated with the column 'face_left' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setFaceLeft(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, faceLeft)){
			return;
		}
		faceLeft = newVal;
		// faceLeft is column 3, so its bit is 1<<3 = 0x8. The last column, createTime, is 20, with
		// bit 0x100000.
		modified |= 0x8L;
		initialized |= 0x8L;
	}
	/** @see #setFaceLeft(Integer) */
	public void setFaceLeft(int newVal) {
		setFaceLeft(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkFaceLeftModified(){
		return 0L!=(modified & 0x8L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkFaceLeftInitialized(){
		return 0L!=(initialized & 0x8L);
	}
	
	public Integer getFaceTop(){
		return faceTop;
	}
	
	/**
	 * the field FaceTop of this bean,assciated with the column 'face_top' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setFaceTop(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, faceTop)){
			return;
		}
		faceTop = newVal;
		modified |= 0x10L;
		initialized |= 0x10L;
	}
	/** @see #setFaceTop(Integer) */
	public void setFaceTop(int newVal) {
		setFaceTop(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkFaceTopModified(){
		return 0L!=(modified & 0x10L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkFaceTopInitialized(){
		return 0L!=(initialized & 0x10L);
	}
	
	public Integer getFaceWidth(){
		return faceWidth;
	}
	
	/**
	 * the field FaceWidth of this bean,assciated with the column 'face_width' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setFaceWidth(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, faceWidth)){
			return;
		}
		faceWidth = newVal;
		modified |= 0x20L;
		initialized |= 0x20L;
	}
	/** @see #setFaceWidth(Integer) */
	public void setFaceWidth(int newVal) {
		setFaceWidth(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkFaceWidthModified(){
		return 0L!=(modified & 0x20L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkFaceWidthInitialized(){
		return 0L!=(initialized & 0x20L);
	}
	
	public Integer getFaceHeight(){
		return faceHeight;
	}
	
	/**
	 * the field FaceHeight of this bean,assciated with the column 'face_height' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setFaceHeight(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, faceHeight)){
			return;
		}
		faceHeight = newVal;
		modified |= 0x40L;
		initialized |= 0x40L;
	}
	/** @see #setFaceHeight(Integer) */
	public void setFaceHeight(int newVal) {
		setFaceHeight(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkFaceHeightModified(){
		return 0L!=(modified & 0x40L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkFaceHeightInitialized(){
		return 0L!=(initialized & 0x40L);
	}
	
	public Integer getEyeLeftx(){
		return eyeLeftx;
	}
	
	/**
	 * the field EyeLeftx of this bean,assciated with the column 'eye_leftx' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setEyeLeftx(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, eyeLeftx)){
			return;
		}
		eyeLeftx = newVal;
		modified |= 0x80L;
		initialized |= 0x80L;
	}
	/** @see #setEyeLeftx(Integer) */
	public void setEyeLeftx(int newVal) {
		setEyeLeftx(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkEyeLeftxModified(){
		return 0L!=(modified & 0x80L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkEyeLeftxInitialized(){
		return 0L!=(initialized & 0x80L);
	}
	
	public Integer getEyeLefty(){
		return eyeLefty;
	}
	
	/**
	 * the field EyeLefty of this bean,assciated with the column 'eye_lefty' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setEyeLefty(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, eyeLefty)){
			return;
		}
		eyeLefty = newVal;
		modified |= 0x100L;
		initialized |= 0x100L;
	}
	/** @see #setEyeLefty(Integer) */
	public void setEyeLefty(int newVal) {
		setEyeLefty(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkEyeLeftyModified(){
		return 0L!=(modified & 0x100L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkEyeLeftyInitialized(){
		return 0L!=(initialized & 0x100L);
	}
	
	public Integer getEyeRightx(){
		return eyeRightx;
	}
	
	/**
	 * the field EyeRightx of this bean,assciated with the column 'eye_rightx' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setEyeRightx(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, eyeRightx)){
			return;
		}
		eyeRightx = newVal;
		modified |= 0x200L;
		initialized |= 0x200L;
	}
	/** @see #setEyeRightx(Integer) */
	public void setEyeRightx(int newVal) {
		setEyeRightx(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkEyeRightxModified(){
		return 0L!=(modified & 0x200L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkEyeRightxInitialized(){
		return 0L!=(initialized & 0x200L);
	}
	
	public Integer getEyeRighty(){
		return eyeRighty;
	}
	
	/**
	 * the field EyeRighty of this bean,assciated with the column 'eye_righty' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setEyeRighty(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, eyeRighty)){
			return;
		}
		eyeRighty = newVal;
		modified |= 0x400L;
		initialized |= 0x400L;
	}
	/** @see #setEyeRighty(Integer) */
	public void setEyeRighty(int newVal) {
		setEyeRighty(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkEyeRightyModified(){
		return 0L!=(modified & 0x400L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkEyeRightyInitialized(){
		return 0L!=(initialized & 0x400L);
	}
	
	public Integer getMouthX(){
		return mouthX;
	}
	
	/**
	 * the field MouthX of this bean,assciated with the column 'mouth_x' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setMouthX(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, mouthX)){
			return;
		}
		mouthX = newVal;
		modified |= 0x800L;
		initialized |= 0x800L;
	}
	/** @see #setMouthX(Integer) */
	public void setMouthX(int newVal) {
		setMouthX(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkMouthXModified(){
		return 0L!=(modified & 0x800L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkMouthXInitialized(){
		return 0L!=(initialized & 0x800L);
	}
	
	public Integer getMouthY(){
		return mouthY;
	}
	
	/**
	 * the field MouthY of this bean,assciated with the column 'mouth_y' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setMouthY(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, mouthY)){
			return;
		}
		mouthY = newVal;
		modified |= 0x1000L;
		initialized |= 0x1000L;
	}
	/** @see #setMouthY(Integer) */
	public void setMouthY(int newVal) {
		setMouthY(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkMouthYModified(){
		return 0L!=(modified & 0x1000L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkMouthYInitialized(){
		return 0L!=(initialized & 0x1000L);
	}
	
	public Integer getNoseX(){
		return noseX;
	}
	
	/**
	 * the field NoseX of this bean,assciated with the column 'nose_x' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setNoseX(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, noseX)){
			return;
		}
		noseX = newVal;
		modified |= 0x2000L;
		initialized |= 0x2000L;
	}
	/** @see #setNoseX(Integer) */
	public void setNoseX(int newVal) {
		setNoseX(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkNoseXModified(){
		return 0L!=(modified & 0x2000L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkNoseXInitialized(){
		return 0L!=(initialized & 0x2000L);
	}
	
	public Integer getNoseY(){
		return noseY;
	}
	
	/**
	 * the field NoseY of this bean,assciated with the column 'nose_y' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setNoseY(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, noseY)){
			return;
		}
		noseY = newVal;
		modified |= 0x4000L;
		initialized |= 0x4000L;
	}
	/** @see #setNoseY(Integer) */
	public void setNoseY(int newVal) {
		setNoseY(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkNoseYModified(){
		return 0L!=(modified & 0x4000L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkNoseYInitialized(){
		return 0L!=(initialized & 0x4000L);
	}
	
	public Integer getAngleYaw(){
		return angleYaw;
	}
	
	/**
	 * the field AngleYaw of this bean,assciated with the column 'angle_yaw' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setAngleYaw(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, angleYaw)){
			return;
		}
		angleYaw = newVal;
		modified |= 0x8000L;
		initialized |= 0x8000L;
	}
	/** @see #setAngleYaw(Integer) */
	public void setAngleYaw(int newVal) {
		setAngleYaw(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkAngleYawModified(){
		return 0L!=(modified & 0x8000L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkAngleYawInitialized(){
		return 0L!=(initialized & 0x8000L);
	}
	
	public Integer getAnglePitch(){
		return anglePitch;
	}
	
	/**
	 * the field AnglePitch of this bean,assciated with the column 'angle_pitch' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setAnglePitch(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, anglePitch)){
			return;
		}
		anglePitch = newVal;
		modified |= 0x10000L;
		initialized |= 0x10000L;
	}
	/** @see #setAnglePitch(Integer) */
	public void setAnglePitch(int newVal) {
		setAnglePitch(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkAnglePitchModified(){
		return 0L!=(modified & 0x10000L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkAnglePitchInitialized(){
		return 0L!=(initialized & 0x10000L);
	}
	
	public Integer getAngleRoll(){
		return angleRoll;
	}
	
	/**
	 * the field AngleRoll of this bean,assciated with the column 'angle_roll' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setAngleRoll(Integer newVal) {
		checkMutable();
		if(Objects.equals(newVal, angleRoll)){
			return;
		}
		angleRoll = newVal;
		modified |= 0x20000L;
		initialized |= 0x20000L;
	}
	/** @see #setAngleRoll(Integer) */
	public void setAngleRoll(int newVal) {
		setAngleRoll(new Integer(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkAngleRollModified(){
		return 0L!=(modified & 0x20000L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkAngleRollInitialized(){
		return 0L!=(initialized & 0x20000L);
	}
	
	public Float getAngleConfidence(){
		return angleConfidence;
	}
	
	/**
	 * the field AngleConfidence of this bean,assciated with the column 'angle_confidence' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setAngleConfidence(Float newVal) {
		checkMutable();
		if(Objects.equals(newVal, angleConfidence)){
			return;
		}
		angleConfidence = newVal;
		modified |= 0x40000L;
		initialized |= 0x40000L;
	}
	/** @see #setAngleConfidence(Float) */
	public void setAngleConfidence(float newVal) {
		setAngleConfidence(new Float(newVal));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkAngleConfidenceModified(){
		return 0L!=(modified & 0x40000L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkAngleConfidenceInitialized(){
		return 0L!=(initialized & 0x40000L);
	}
	
	public ByteBuffer getExtInfo(){
		return extInfo;
	}
	
	/**
	 * the field ExtInfo of this bean,assciated with the column 'ext_info' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setExtInfo(ByteBuffer newVal) {
		checkMutable();
		// ByteBuffer.equals compares the remaining bytes, not identity. A different buffer with
		// the same remaining content counts as unchanged and is not stored.
		if(Objects.equals(newVal, extInfo)){
			return;
		}
		// The buffer is kept by reference, so later changes made through the caller's handle show
		// up in this bean.
		extInfo = newVal;
		modified |= 0x80000L;
		initialized |= 0x80000L;
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkExtInfoModified(){
		return 0L!=(modified & 0x80000L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkExtInfoInitialized(){
		return 0L!=(initialized & 0x80000L);
	}
	
	public Date getCreateTime(){
		return createTime;
	}
	
	/**
	 * the field CreateTime of this bean,assciated with the column 'create_time' on the table 'fd_face' 
	 * @param newVal
	 */
	public void setCreateTime(Date newVal) {
		checkMutable();
		if(Objects.equals(newVal, createTime)){
			return;
		}
		createTime = newVal;
		modified |= 0x100000L;
		initialized |= 0x100000L;
	}
	
	public void setCreateTime(long newVal) {
		// A new Date is built on each call, but Objects.equals compares millisecond values, so
		// passing the current time again is still a no-op.
		setCreateTime(new Date(newVal));
	}
	
	/** @see #setCreateTime(long) */
	public void setCreateTime(Long newVal) {
		// A null Long clears the field instead of failing on unboxing.
		setCreateTime(null==newVal?null:new Date(newVal.longValue()));
	}
	
	/**
	 * check if this field has been modified
	 */
	public boolean checkCreateTimeModified(){
		return 0L!=(modified & 0x100000L);
	}
	
	/**
	 * check if this field has been initialized
	 */
	public boolean checkCreateTimeInitialized(){
		return 0L!=(initialized & 0x100000L);
	}


	/**
	 * return the reference of FdFeatureBean instance refered by {@link #getFeatureMd5()}<br>
	 * @see #setReferencedByFeatureMd5
	 * @return the referencedByFeatureMd5 may be null
	 */
	private FdFeatureBean referencedByFeatureMd5;
	public FdFeatureBean getReferencedByFeatureMd5() {
		return referencedByFeatureMd5;
	}
	
	/**
	 * set the reference of FdFeatureBean instance refered by {@link #getFeatureMd5()}
	 * @see #getReferencedByFeatureMd5
	 * @param reference FdFeatureBean may be null
	 */
	public void setReferencedByFeatureMd5(FdFeatureBean reference){
		 // Stored by reference and independent of featureMd5. Setting it changes neither
		 // featureMd5 nor any bit, and reset, asNULL, equals, hashCode and toString all ignore it.
		 referencedByFeatureMd5 = reference;
	}
	
	/**
	 * return the reference of FdImageBean instance refered by {@link #getImageMd5()}<br>
	 * @see #setReferencedByImageMd5
	 * @return the referencedByImageMd5 may be null
	 */
	private FdImageBean referencedByImageMd5;
	public FdImageBean getReferencedByImageMd5() {
		return referencedByImageMd5;
	}
	
	/**
	 * set the reference of FdImageBean instance refered by {@link #getImageMd5()}
	 * @see #getReferencedByImageMd5
	 * @param reference FdImageBean may be null
	 */
	public void setReferencedByImageMd5(FdImageBean reference){
		 // Like the featureMd5 reference, this is independent of imageMd5 and is not cleared by
		 // reset or asNULL.
		 referencedByImageMd5 = reference;
	}
	
	
	/**
	 * @return true if  any field has been modified
	 */
	public boolean isModified() {		
		// The setters only set bits 0 to 20, but setModified can store any value, and every
		// nonzero value counts here.
		return 0L!=modified;
	}
	
	
	 /**
	  * check if the field <code>@param field</code> has been modified
	  * @param columnID
	  * @return
	  */
	public boolean isModified(int columnID){
		 // Case n tests bit 1<<n. Any ID outside 0 to 20, including -1 from an unknown name, gives
		 // false.
		 switch(columnID){
		 case 0:return checkIdModified();
		 case 1:return checkImageMd5Modified();
		 case 2:return checkFeatureMd5Modified();
		 case 3:return checkFaceLeftModified();
		 case 4:return checkFaceTopModified();
		 case 5:return checkFaceWidthModified();
		 case 6:return checkFaceHeightModified();
		 case 7:return checkEyeLeftxModified();
		 case 8:return checkEyeLeftyModified();
		 case 9:return checkEyeRightxModified();
		 case 10:return checkEyeRightyModified();
		 case 11:return checkMouthXModified();
		 case 12:return checkMouthYModified();
		 case 13:return checkNoseXModified();
		 case 14:return checkNoseYModified();
		 case 15:return checkAngleYawModified();
		 case 16:return checkAnglePitchModified();
		 case 17:return checkAngleRollModified();
		 case 18:return checkAngleConfidenceModified();
		 case 19:return checkExtInfoModified();
		 case 20:return checkCreateTimeModified();
		 default: return false;
		 }
	}
	
	/**
	 * check if the field <code>@param field</code> has been initialized
	 * @param columnID
	 * @return
	 */
	public boolean isInitialized(int columnID){
		 switch(columnID){
		 case 0:return checkIdInitialized();
		 case 1:return checkImageMd5Initialized();
		 case 2:return checkFeatureMd5Initialized();
		 case 3:return checkFaceLeftInitialized();
		 case 4:return checkFaceTopInitialized();
		 case 5:return checkFaceWidthInitialized();
		 case 6:return checkFaceHeightInitialized();
		 case 7:return checkEyeLeftxInitialized();
		 case 8:return checkEyeLeftyInitialized();
		 case 9:return checkEyeRightxInitialized();
		 case 10:return checkEyeRightyInitialized();
		 case 11:return checkMouthXInitialized();
		 case 12:return checkMouthYInitialized();
		 case 13:return checkNoseXInitialized();
		 case 14:return checkNoseYInitialized();
		 case 15:return checkAngleYawInitialized();
		 case 16:return checkAnglePitchInitialized();
		 case 17:return checkAngleRollInitialized();
		 case 18:return checkAngleConfidenceInitialized();
		 case 19:return checkExtInfoInitialized();
		 case 20:return checkCreateTimeInitialized();
		 default: return false;
		 }
	}
	
	/**
	 * check if field names list from {@link FdFaceBean #FD_FACE_FIELDS_LIST} 
	 * has been modified
	 */
	@Override
	public boolean isModified(String column){	
		 // An unknown name maps to -1, so this reports false instead of throwing.
		 return this.isModified(columnIDOf(column));
	}
	
	/**
	 * check if field names list from {@link FdFaceBean #FD_FACE_FIELDS_LIST} 
	 * has been initialized
	 */
	@Override
	public boolean isInitialized(String column){
		return this.isInitialized(columnIDOf(column));
	}
	
	public void resetIsModified(){
		// Unlike the two partial resets below, this throws on an immutable bean.
		checkMutable();
		this.modified = 0L;
		
	}
	
	/** bit 0 is the primary key id */
	public void resetPrimaryKeysModified() {
		// Unlike resetIsModified, this and resetModifiedExceptPrimaryKeys do not call
		// checkMutable, so they also work on an immutable bean.
		this.modified &= ~1L;
	}
	
	/** clear the modified bits of all fields except id (bits 1..20) */
	public void resetModifiedExceptPrimaryKeys(){
		this.modified &= ~0x1ffffeL;
	}
	
	private void resetInitialized(){
		this.initialized = 0L;
	}
	
	/**
	 * reset all state of this instance,set all field to null
	 */
	public void reset() {
		checkMutable();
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
		// After reset the bean counts as new, and also as NULL because no field is initialized.
		this.isNew=true;
		this.modified = 0L;
		this.initialized = 0L;
	}
	
	
	@Override
	public boolean equals(Object object){
		if(!(object instanceof FdFaceBean)){
			return false;
		}
		FdFaceBean obj = (FdFaceBean)object;
		// The bitmaps, isNew, the immutable flag and the two referenced beans are not compared.
		// Two beans with the same values are equal even when their modified or initialized bits
		// differ.
		return new EqualsBuilder()
				.append(getId(),obj.getId())
				.append(getImageMd5(),obj.getImageMd5())
				.append(getFeatureMd5(),obj.getFeatureMd5())
				.append(getFaceLeft(),obj.getFaceLeft())
				.append(getFaceTop(),obj.getFaceTop())
				.append(getFaceWidth(),obj.getFaceWidth())
				.append(getFaceHeight(),obj.getFaceHeight())
				.append(getEyeLeftx(),obj.getEyeLeftx())
				.append(getEyeLefty(),obj.getEyeLefty())
				.append(getEyeRightx(),obj.getEyeRightx())
				.append(getEyeRighty(),obj.getEyeRighty())
				.append(getMouthX(),obj.getMouthX())
				.append(getMouthY(),obj.getMouthY())
				.append(getNoseX(),obj.getNoseX())
				.append(getNoseY(),obj.getNoseY())
				.append(getAngleYaw(),obj.getAngleYaw())
				.append(getAnglePitch(),obj.getAnglePitch())
				.append(getAngleRoll(),obj.getAngleRoll())
				.append(getAngleConfidence(),obj.getAngleConfidence())
				.append(getExtInfo(),obj.getExtInfo())
				.append(getCreateTime(),obj.getCreateTime())
				.isEquals();
	}

	@Override
	public int hashCode(){
		// Only id feeds the hash, while equals compares all 21 fields. Equal beans always have
		// equal ids, so the contract holds, but beans that share an id and differ elsewhere also
		// share a hash.
		return new HashCodeBuilder(-82280557,-700257973)
				.append(getId())
				.toHashCode();
	}
	
	@Override
	public String toString(){ 
		// By default only initialized, non-null fields are printed, and long strings are
		// shortened.
		return toString(true,false);
	}
	
	
	private final static String toHex(byte[] input){
		// Null in gives null out, which append then prints as "null".
		if(null==input){
			return null;
		}
		StringBuffer sb=new StringBuffer(input.length*2);
		for(int i=0;i<input.length;i++){
			// Masking with 0xf0 before the shift drops the sign bits, so byte -1 (0xff) prints as
			// "ff", high nibble first.
			sb.append(Character.forDigit((input[i]&0xf0)>>4 , 16));
			sb.append(Character.forDigit(input[i]&0x0f, 16));
		}
		return sb.toString();
	}
	
	protected final static StringBuilder append(StringBuilder buffer,boolean full,byte[] value){
		
		// Null goes through toHex and prints "null". Otherwise, unless full is true, only the
		// length is shown, for example "16 bytes".
		if(full||null==value){
			buffer.append(toHex(value));
		}else{
			buffer.append(value.length).append(" bytes");
		}
		return buffer;
	}
	private static int stringLimit=64;
	private static final int MINIMUM_LIMIT=16;
	protected final static StringBuilder append(StringBuilder buffer,boolean full,String value){
		// Null values, short strings, and every string when full is true are printed as they are.
		if(full||null==value||value.length()<=stringLimit){
			buffer.append(value);
		}
		else{
			// With the default limit of 64, a longer string prints characters 0 to 55, then "
			// ...", then characters 60 to 63, for 64 characters in all.
			buffer.append(value.substring(0,stringLimit-8))
			.append(" ...")
			.append(value.substring(stringLimit-4,stringLimit));
		}
		return buffer;
	}
	protected final static <T> StringBuilder append(StringBuilder buffer,boolean full,T value){
		// Used for every value that is neither a String nor a byte[], including ext_info. For
		// ext_info, ByteBuffer.toString shows position, limit and capacity, not the bytes.
		return buffer.append(value);
	}
	/**
	 * set maximum length of string field (include blob) of method {@code toString()}
	 * default is 64
	 * @param limit
	 */
	public final static void setStringLimit(int limit){
		// The minimum of 16 keeps the cut points stringLimit-8 and stringLimit-4 positive. The
		// limit is static, so it applies to every bean.
		if(limit<MINIMUM_LIMIT){
			throw new IllegalArgumentException(String.format("INVALID limit %d,minimum value %d", limit,MINIMUM_LIMIT));
		}
		stringLimit = limit;
	}
	/**
	 * @param notNull exclude null field when inititialized if true
	 * @param fullIfStringOrBytes dispose all accii string or bytes data if true
	 * @return
	 */
	public String toString(boolean notNull,boolean fullIfStringOrBytes){ 
		StringBuilder builder = new StringBuilder(getClass().getName())
		.append("@")
		.append(Integer.toHexString(hashCode()))
		.append("[");
		int count=0;
		// insert "," between each pair 
		if(checkIdInitialized() && (!notNull||null!=getId()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("id=");
			append(builder,fullIfStringOrBytes,getId());
		}
		if(checkImageMd5Initialized() && (!notNull||null!=getImageMd5()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("image_md5=");
			append(builder,fullIfStringOrBytes,getImageMd5());
		}
		if(checkFeatureMd5Initialized() && (!notNull||null!=getFeatureMd5()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("feature_md5=");
			append(builder,fullIfStringOrBytes,getFeatureMd5());
		}
		if(checkFaceLeftInitialized() && (!notNull||null!=getFaceLeft()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("face_left=");
			append(builder,fullIfStringOrBytes,getFaceLeft());
		}
		if(checkFaceTopInitialized() && (!notNull||null!=getFaceTop()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("face_top=");
			append(builder,fullIfStringOrBytes,getFaceTop());
		}
		if(checkFaceWidthInitialized() && (!notNull||null!=getFaceWidth()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("face_width=");
			append(builder,fullIfStringOrBytes,getFaceWidth());
		}
		if(checkFaceHeightInitialized() && (!notNull||null!=getFaceHeight()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("face_height=");
			append(builder,fullIfStringOrBytes,getFaceHeight());
		}
		if(checkEyeLeftxInitialized() && (!notNull||null!=getEyeLeftx()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("eye_leftx=");
			append(builder,fullIfStringOrBytes,getEyeLeftx());
		}
		if(checkEyeLeftyInitialized() && (!notNull||null!=getEyeLefty()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("eye_lefty=");
			append(builder,fullIfStringOrBytes,getEyeLefty());
		}
		if(checkEyeRightxInitialized() && (!notNull||null!=getEyeRightx()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("eye_rightx=");
			append(builder,fullIfStringOrBytes,getEyeRightx());
		}
		if(checkEyeRightyInitialized() && (!notNull||null!=getEyeRighty()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("eye_righty=");
			append(builder,fullIfStringOrBytes,getEyeRighty());
		}
		if(checkMouthXInitialized() && (!notNull||null!=getMouthX()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("mouth_x=");
			append(builder,fullIfStringOrBytes,getMouthX());
		}
		if(checkMouthYInitialized() && (!notNull||null!=getMouthY()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("mouth_y=");
			append(builder,fullIfStringOrBytes,getMouthY());
		}
		if(checkNoseXInitialized() && (!notNull||null!=getNoseX()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("nose_x=");
			append(builder,fullIfStringOrBytes,getNoseX());
		}
		if(checkNoseYInitialized() && (!notNull||null!=getNoseY()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("nose_y=");
			append(builder,fullIfStringOrBytes,getNoseY());
		}
		if(checkAngleYawInitialized() && (!notNull||null!=getAngleYaw()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("angle_yaw=");
			append(builder,fullIfStringOrBytes,getAngleYaw());
		}
		if(checkAnglePitchInitialized() && (!notNull||null!=getAnglePitch()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("angle_pitch=");
			append(builder,fullIfStringOrBytes,getAnglePitch());
		}
		if(checkAngleRollInitialized() && (!notNull||null!=getAngleRoll()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("angle_roll=");
			append(builder,fullIfStringOrBytes,getAngleRoll());
		}
		if(checkAngleConfidenceInitialized() && (!notNull||null!=getAngleConfidence()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("angle_confidence=");
			append(builder,fullIfStringOrBytes,getAngleConfidence());
		}
		if(checkExtInfoInitialized() && (!notNull||null!=getExtInfo()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("ext_info=");
			append(builder,fullIfStringOrBytes,getExtInfo());
		}
		if(checkCreateTimeInitialized() && (!notNull||null!=getCreateTime()) ){
			if(count++>0){
				builder.append(",");
			}
			builder.append("create_time=");
			append(builder,fullIfStringOrBytes,getCreateTime());
		}
		builder.append("]");
		return builder.toString();
	}
	
	public int compareTo(FdFaceBean object){
		// Orders by id first, then by each field in column order, and the first unequal pair
		// decides.
		return new CompareToBuilder()
				.append(getId(),object.getId())
				.append(getImageMd5(),object.getImageMd5())
				.append(getFeatureMd5(),object.getFeatureMd5())
				.append(getFaceLeft(),object.getFaceLeft())
				.append(getFaceTop(),object.getFaceTop())
				.append(getFaceWidth(),object.getFaceWidth())
				.append(getFaceHeight(),object.getFaceHeight())
				.append(getEyeLeftx(),object.getEyeLeftx())
				.append(getEyeLefty(),object.getEyeLefty())
				.append(getEyeRightx(),object.getEyeRightx())
				.append(getEyeRighty(),object.getEyeRighty())
				.append(getMouthX(),object.getMouthX())
				.append(getMouthY(),object.getMouthY())
				.append(getNoseX(),object.getNoseX())
				.append(getNoseY(),object.getNoseY())
				.append(getAngleYaw(),object.getAngleYaw())
				.append(getAnglePitch(),object.getAnglePitch())
				.append(getAngleRoll(),object.getAngleRoll())
				.append(getAngleConfidence(),object.getAngleConfidence())
				.append(getExtInfo(),object.getExtInfo())
				.append(getCreateTime(),object.getCreateTime())
				.toComparison();
	}
	
	@Override
	public FdFaceBean clone(){
		try{
			// Cannot throw, because this class implements Cloneable. The copy is shallow.
			return (FdFaceBean)super.clone();
		}catch(CloneNotSupportedException e){
		//  allway support clone
			throw new RuntimeException(e);
		}
	}
	/** set Object as NULL,all fields are set to null and the initialized and modified states are cleared */
	public FdFaceBean asNULL(){
		// The setter calls below return early when a field already holds null, so they do not
		// reliably set every bit. The two resets at the end clear whatever bits they did set.
		// Because resetIsModified checks mutability, this method must run before asImmutable,
		// which is the order the NULL constant uses.
		checkMutable();
		this.setId((Integer)null);
		this.setImageMd5((String)null);
		this.setFeatureMd5((String)null);
		this.setFaceLeft((Integer)null);
		this.setFaceTop((Integer)null);
		this.setFaceWidth((Integer)null);
		this.setFaceHeight((Integer)null);
		this.setEyeLeftx((Integer)null);
		this.setEyeLefty((Integer)null);
		this.setEyeRightx((Integer)null);
		this.setEyeRighty((Integer)null);
		this.setMouthX((Integer)null);
		this.setMouthY((Integer)null);
		this.setNoseX((Integer)null);
		this.setNoseY((Integer)null);
		this.setAngleYaw((Integer)null);
		this.setAnglePitch((Integer)null);
		this.setAngleRoll((Integer)null);
		this.setAngleConfidence((Float)null);
		this.setExtInfo((ByteBuffer)null);
		this.setCreateTime((Date)null);
		this.isNew(true);
		this.resetInitialized();
		this.resetIsModified();
		return this;
	}
	public boolean checkNULL(){
		// True whenever no initialized bit is set. A freshly constructed or reset bean therefore
		// also counts as NULL, not only the shared NULL constant.
		return 0L==getInitialized();
	}
	
	public static final List<FdFaceBean> replaceNull(List<FdFaceBean> source){
		// The list is changed in place and returned, and a null list is returned as null.
		if(null!=source){
			for(int i=0,endIndex=source.size();i<endIndex;i++){
				if(null==source.get(i)){
					// Every null slot gets the same shared, immutable NULL instance, so calling a
					// setter on any of them throws IllegalStateException. The list must support
					// set().
					source.set(i, NULL);
				}
			}
		}
		return source;
	}
	
	public static final List<FdFaceBean> replaceNullInstance(List<FdFaceBean> source){
		if(null!=source){
			for(int i=0,endIndex=source.size();i<endIndex;i++){
				// Each element must be non-null, because checkNULL is called on it directly.
				if(source.get(i).checkNULL()){
					source.set(i, null);
				}
			}
		}
		return source;
	}
	/**
	 * copy all initialized field of <code>@param bean</code> to <code>this</code><br/>
	 * @param bean
	 * @return
	 */
	public FdFaceBean copy(FdFaceBean bean){
		return copy(bean,new int[0]);
	}
	
	/**
	 * copy some initialized fields of <code>@param bean</code> to <code>this</code><br/>
	 * <code>@param fieldList</code> indicate java field list
	 * @param bean
	 * @param fieldList field name list from {@link FdFaceBean #FD_FACE_FIELDS_LIST} 
	 * @return copy of object
	 */
	public FdFaceBean copy(FdFaceBean bean,int... fieldList){
		// A null or empty list means all columns. Only fields initialized in the source are
		// copied, and they go through the setters, so this bean must be mutable and equal values
		// leave its bits unchanged. A null source throws NullPointerException.
		if(null!=fieldList && 0 != fieldList.length){
			for(int i=0; i<fieldList.length;i++){
				if(bean.isInitialized(fieldList[i])){
					setValue(fieldList[i],bean.getValue(fieldList[i]));
				}
			}
		}else{
			// 21 is the column count, covering IDs 0 to 20, and it must change together with the
			// switch statements.
			for(int i=0; i<21;i++){
				if(bean.isInitialized(i)){
					setValue(i,bean.getValue(i));
				}
			}
		}
		return this;
	}
	/** @see #copy(FdFaceBean, int[])  */
	public FdFaceBean copy(FdFaceBean bean,String ...fieldList){
		if(null!=fieldList && 0 != fieldList.length){
			for(int i=0; i<fieldList.length;i++){
				// An unknown name gives -1, which isInitialized reports as false, so that name is
				// skipped. A null entry throws on trim().
				int field = columnIDOf(fieldList[i].trim());
				if(bean.isInitialized(field)){
					setValue(field,bean.getValue(field));
				}
			}
		}else{
			// The cast selects the int... overload, because a bare null would be ambiguous between
			// the two varargs forms.
			this.copy(bean, (int[])null);
		}
		return this;
	}
	
	/**
	 * return the field value specified by <code>@param columnID</code><br>
	 * @see #getValue(String)
	 * @param columnID field id number to be accessed
	 * @return field value
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getValue(int columnID){
		// Because the cast is unchecked, a wrong target type fails with ClassCastException at the
		// caller's assignment, not here. Unknown IDs return null, the same as an unset field.
		switch(columnID){
		case 0:return (T)getId();
		case 1:return (T)getImageMd5();
		case 2:return (T)getFeatureMd5();
		case 3:return (T)getFaceLeft();
		case 4:return (T)getFaceTop();
		case 5:return (T)getFaceWidth();
		case 6:return (T)getFaceHeight();
		case 7:return (T)getEyeLeftx();
		case 8:return (T)getEyeLefty();
		case 9:return (T)getEyeRightx();
		case 10:return (T)getEyeRighty();
		case 11:return (T)getMouthX();
		case 12:return (T)getMouthY();
		case 13:return (T)getNoseX();
		case 14:return (T)getNoseY();
		case 15:return (T)getAngleYaw();
		case 16:return (T)getAnglePitch();
		case 17:return (T)getAngleRoll();
		case 18:return (T)getAngleConfidence();
		case 19:return (T)getExtInfo();
		case 20:return (T)getCreateTime();
		default:return null;
		}
	}
	
	/**
	 * set <code>@param value</code> to field specified by <code>@param columnID</code><br>
	 * @see #setValue(String, Object)
	 * @param columnID field id number to be set
	 * @param value new value of field
	 */
	@Override
	public  <T> void setValue(int columnID, T value){
		// The value must already be the field's exact boxed type. For example, a Long for column
		// 20 throws ClassCastException even though setCreateTime(Long) exists. Unknown IDs are
		// ignored without error.
		switch(columnID){
		case 0:setId((Integer)value);break;
		case 1:setImageMd5((String)value);break;
		case 2:setFeatureMd5((String)value);break;
		case 3:setFaceLeft((Integer)value);break;
		case 4:setFaceTop((Integer)value);break;
		case 5:setFaceWidth((Integer)value);break;
		case 6:setFaceHeight((Integer)value);break;
		case 7:setEyeLeftx((Integer)value);break;
		case 8:setEyeLefty((Integer)value);break;
		case 9:setEyeRightx((Integer)value);break;
		case 10:setEyeRighty((Integer)value);break;
		case 11:setMouthX((Integer)value);break;
		case 12:setMouthY((Integer)value);break;
		case 13:setNoseX((Integer)value);break;
		case 14:setNoseY((Integer)value);break;
		case 15:setAngleYaw((Integer)value);break;
		case 16:setAnglePitch((Integer)value);break;
		case 17:setAngleRoll((Integer)value);break;
		case 18:setAngleConfidence((Float)value);break;
		case 19:setExtInfo((ByteBuffer)value);break;
		case 20:setCreateTime((Date)value);break;
		default:break;
		}
	}
	
	/**
	 * return the field value specified by <code>@param field</code><br>
	 * call {@link #getValue(int) getValue(columnIDOf(field))}
	 * @see #getValue(int)
	 * @param field field name to be accessed (table column name or java field name)
	 * @return field value
	 */
	public <T> T getValue(String field){
		 return getValue(columnIDOf(field));
	}
	
	/**
	 * set <code>value</code> to field specified by <code>@param field</code><br>
	 * call {@link #setValue(int,Object) setValue(columnIDOf(field),value)}
	 * @see #setValue(int,Object)
	 * @param field field name to be accessed (table column name or java field name)
	 * @param value new value of field
	 */
	public <T> void setValue(String field,T value){
		setValue(columnIDOf(field),value);
	}
	
	/**
	 * return field ID number from table column name or java field name
	 * @param column 
	 * @return the field ID number
	 */
	public static int columnIDOf(String column){
		// Looks in FD_FACE_FIELDS_LIST first and falls back to FD_FACE_JAVA_FIELDS_LIST only on a
		// miss. A name in neither list gives -1, which the ID-based getters and setters treat as
		// no field.
		int index = FD_FACE_FIELDS_LIST.indexOf(column);
		return index<0? FD_FACE_JAVA_FIELDS_LIST.indexOf(column):index;
	}
	
	/**
	 * return instance of {@link Builder}
	 * @return 
	 */
	public final static Builder builder(){
		return new Builder();
	}
	/**
	 * instance builder for {@link FdFaceBean}
	 */
	public final static  class Builder {
		/**
		 * The template belongs to the thread, not to one Builder, so every Builder on a thread
		 * edits the same bean. Its values stay after build(), and the next build starts from them
		 * unless reset() is called first.
		 */
		final static ThreadLocal<FdFaceBean> TEMPLATE = new ThreadLocal<FdFaceBean>(){
			@Override
			protected FdFaceBean initialValue() {
				  return new FdFaceBean();
			}};
		private Builder() { }
		/**
		 * Throws IllegalStateException when the template is an immutable bean installed through
		 * template().
		 */
		public Builder reset (){
			TEMPLATE.get().reset();
			return this;
		}
		/** 
		 * set instance of {@link FdFaceBean} as template bean
		 */
		public Builder template (FdFaceBean bean){
			if(null==bean)
				throw new NullPointerException();
			// The caller's bean itself becomes the template, not a copy, so later builder calls
			// change that bean. If that bean is immutable, they throw IllegalStateException.
			TEMPLATE.set(bean);
			return this;
		}
		/**
		 * build instance of {@link FdFaceBean}
		 * @return clone of FdFaceBean instance
		 */
		public FdFaceBean build(){
			// Returns a shallow clone. The built bean shares the template's ByteBuffer and Date
			// objects and also copies its immutable flag, bitmaps and isNew flag.
			return TEMPLATE.get().clone();
		}
		
		public Builder id(Integer id) {
			TEMPLATE.get().setId(id);
			return this;
		}
		
		public Builder imageMd5(String imageMd5) {
			TEMPLATE.get().setImageMd5(imageMd5);
			return this;
		}
		
		public Builder featureMd5(String featureMd5) {
			TEMPLATE.get().setFeatureMd5(featureMd5);
			return this;
		}
		
		public Builder faceLeft(Integer faceLeft) {
			TEMPLATE.get().setFaceLeft(faceLeft);
			return this;
		}
		
		public Builder faceTop(Integer faceTop) {
			TEMPLATE.get().setFaceTop(faceTop);
			return this;
		}
		
		public Builder faceWidth(Integer faceWidth) {
			TEMPLATE.get().setFaceWidth(faceWidth);
			return this;
		}
		
		public Builder faceHeight(Integer faceHeight) {
			TEMPLATE.get().setFaceHeight(faceHeight);
			return this;
		}
		
		public Builder eyeLeftx(Integer eyeLeftx) {
			TEMPLATE.get().setEyeLeftx(eyeLeftx);
			return this;
		}
		
		public Builder eyeLefty(Integer eyeLefty) {
			TEMPLATE.get().setEyeLefty(eyeLefty);
			return this;
		}
		
		public Builder eyeRightx(Integer eyeRightx) {
			TEMPLATE.get().setEyeRightx(eyeRightx);
			return this;
		}
		
		public Builder eyeRighty(Integer eyeRighty) {
			TEMPLATE.get().setEyeRighty(eyeRighty);
			return this;
		}
		
		public Builder mouthX(Integer mouthX) {
			TEMPLATE.get().setMouthX(mouthX);
			return this;
		}
		
		public Builder mouthY(Integer mouthY) {
			TEMPLATE.get().setMouthY(mouthY);
			return this;
		}
		
		public Builder noseX(Integer noseX) {
			TEMPLATE.get().setNoseX(noseX);
			return this;
		}
		
		public Builder noseY(Integer noseY) {
			TEMPLATE.get().setNoseY(noseY);
			return this;
		}
		
		public Builder angleYaw(Integer angleYaw) {
			TEMPLATE.get().setAngleYaw(angleYaw);
			return this;
		}
		
		public Builder anglePitch(Integer anglePitch) {
			TEMPLATE.get().setAnglePitch(anglePitch);
			return this;
		}
		
		public Builder angleRoll(Integer angleRoll) {
			TEMPLATE.get().setAngleRoll(angleRoll);
			return this;
		}
		
		public Builder angleConfidence(Float angleConfidence) {
			TEMPLATE.get().setAngleConfidence(angleConfidence);
			return this;
		}
		
		public Builder extInfo(ByteBuffer extInfo) {
			TEMPLATE.get().setExtInfo(extInfo);
			return this;
		}
		
		public Builder createTime(Date createTime) {
			TEMPLATE.get().setCreateTime(createTime);
			return this;
		}
		
	}
}
