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
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * 图像信息存储表,用于存储系统中所有用到的图像数据,表中只包含图像基本信息
 */
@ThriftStruct
@ApiModel(description="图像信息存储表,用于存储系统中所有用到的图像数据,表中只包含图像基本信息")
@JSONType(deserializer=JsonCodec.ImageBeanFastjsonDeserializer.class,serializer=JsonCodec.ImageBeanFastjsonSerializer.class)
@JsonDeserialize(using = JsonCodec.ImageBeanJacksonDeserializer.class)
@JsonSerialize(using = JsonCodec.ImageBeanJacksonSerializer.class)
public final class ImageBean extends BaseRow implements Serializable,Constant
{
    /** 对象实例序列化版本编号 */
    private static final long serialVersionUID = -5562592083876692784L;

    /** 主键,图像md5检验码,同时也是从 fd_store 获取图像数据的key
      */
    @ApiModelProperty(value = "主键,图像md5检验码,同时也是从 fd_store 获取图像数据的key", required = true,dataType="String")
    private String md5;

    /** 图像格式,jpeg,png...
      */
    @ApiModelProperty(value = "图像格式,jpeg,png...", dataType="String")
    private String format;

    /** 图像宽度
      */
    @ApiModelProperty(value = "图像宽度", required = true,dataType="Integer")
    private Integer width;

    /** 图像高度
      */
    @ApiModelProperty(value = "图像高度", required = true,dataType="Integer")
    private Integer height;

    /** 通道数
      */
    @ApiModelProperty(value = "通道数", dataType="Integer")
    private Integer depth;

    /** 图像中的人脸数目
      */
    @ApiModelProperty(value = "图像中的人脸数目", dataType="Integer")
    private Integer faceNum;

    /** 图像存储位置URL
      */
    @ApiModelProperty(value = "图像存储位置URL", dataType="String")
    private String location;

    /** update_time
      */
    @ApiModelProperty(value = "update_time", dataType="Date")
    private Date updateTime;

    /** create_time
      */
    @ApiModelProperty(value = "create_time", dataType="Date")
    private Date createTime;

    /** columns modified flag */
    @ApiModelProperty(value = "columns modified flag", required = true,dataType="int")
    private int modified;
    /** columns initialized flag */
    @ApiModelProperty(value = "columns initialized flag", required = true,dataType="int")
    private int initialized;
    /** new record flag */
    @ApiModelProperty(value = "new record flag", required = true,dataType="boolean")
    private boolean isNew;
    /**
     * Thrift ids 1 to 3 carry the new flag and the two masks, and ids 4 to 12 carry the columns in
     * table order. Peers decode by id, so these numbers must not shift.
     */
    @ThriftField(value=1, name="_new", requiredness = ThriftField.Requiredness.REQUIRED)
    public  boolean isNew(){
    	return this.isNew;
    }
    @ThriftField
    public void setNew(boolean isNew){
    	this.isNew = isNew;
    }
    @ThriftField(value=2, requiredness = ThriftField.Requiredness.REQUIRED)
    public int getModified(){
    	return this.modified;
    }
    @ThriftField
    public void setModified(final int modified){
    	this.modified = modified;
    }
    @ThriftField(value=3, requiredness = ThriftField.Requiredness.REQUIRED)
    public int getInitialized(){
    	return this.initialized;
    }
    @ThriftField
    public void setInitialized(final int initialized){
    	this.initialized = initialized;
    }
    /**
     * default constructor
     */
    public ImageBean()
    {
        // After reset() depth and faceNum hold 0 and are already marked initialized; every other
        // column starts null.
        reset();
    }
    /**
     * construct with primary key
     * @param md5 primary key
     *
     */
    public ImageBean(final String      md5)
    {
        this();
        // The setter, rather than a field assignment, marks the key column (bit 0) as modified and
        // initialized.
        setMd5          (md5         );
    }

   /**
     * 主键,图像md5检验码,同时也是从 fd_store 获取图像数据的key
     * @return not null
     */
    @ThriftField(4)
    @JsonProperty("md5")
    public String getMd5() {
        return md5;
    }

    /**
     * common setter <br>
     *     <pre>
     * 通用 setter <br>记录修改位
     *    主键,图像md5检验码,同时也是从 fd_store 获取图像数据的key
     * </pre>
     * @param newVal the md5 to set
     */
    @ThriftField(name="md5")
    @JsonProperty("md5")
    public void setMd5(final String newVal)
    {
        // Bit layout: md5 0, format 1, width 2, height 3, depth 4, faceNum 5, location 6,
        // updateTime 7, createTime 8. Each setter and check method must use its column's constant.
        // The flags are raised before the equality check, so re-assigning the current value still
        // counts as a change.
        modified |= FD_IMAGE_ID_MD5_MASK;
        initialized |= FD_IMAGE_ID_MD5_MASK;
    	// On equal values the stored reference is kept and only the flags change.
    	if(Objects.equals(newVal,this.md5)){
    		return;
    	}
        this.md5 = newVal;
    }
    /**
     * check if property <b>md5</b> modified
     * @return return <b>true</b> if property <b>md5</b> modified,<b>false</b> else return.
     */
    public boolean checkMd5Modified(){
        return (modified & FD_IMAGE_ID_MD5_MASK) != 0;
    }
    /**
     * check if property <b>md5</b> initialized
     * @return return <b>true</b> if property <b>md5</b> initialized,<b>false</b> else return.
     */
    public boolean checkMd5Initialized(){
        return (initialized & FD_IMAGE_ID_MD5_MASK) != 0;
    }

   /**
     * 图像格式,jpeg,png...
     * @return may null
     */
    @ThriftField(5)
    @JsonProperty("format")
    public String getFormat() {
        return format;
    }

    /**
     * common setter <br>
     *     <pre>
     * 通用 setter <br>记录修改位
     *    图像格式,jpeg,png...
     * </pre>
     * @param newVal the format to set
     */
    @ThriftField(name="format")
    @JsonProperty("format")
    public void setFormat(final String newVal)
    {
        // Bit 1 (0x2) is format. It is flagged even when the value is unchanged.
        modified |= FD_IMAGE_ID_FORMAT_MASK;
        initialized |= FD_IMAGE_ID_FORMAT_MASK;
    	if(Objects.equals(newVal,this.format)){
    		return;
    	}
        this.format = newVal;
    }
    /**
     * check if property <b>format</b> modified
     * @return return <b>true</b> if property <b>format</b> modified,<b>false</b> else return.
     */
    public boolean checkFormatModified(){
        return (modified & FD_IMAGE_ID_FORMAT_MASK) != 0;
    }
    /**
     * check if property <b>format</b> initialized
     * @return return <b>true</b> if property <b>format</b> initialized,<b>false</b> else return.
     */
    public boolean checkFormatInitialized(){
        return (initialized & FD_IMAGE_ID_FORMAT_MASK) != 0;
    }

   /**
     * 图像宽度
     * @return not null
     */
    @ThriftField(6)
    @JsonProperty("width")
    public Integer getWidth() {
        return width;
    }

    /**
     * common setter <br>
     *     <pre>
     * 通用 setter <br>记录修改位
     *    图像宽度
     * </pre>
     * @param newVal the width to set
     */
    @ThriftField(name="width")
    @JsonProperty("width")
    public void setWidth(final Integer newVal)
    {
        // Bit 2 (0x4) is width.
        modified |= FD_IMAGE_ID_WIDTH_MASK;
        initialized |= FD_IMAGE_ID_WIDTH_MASK;
    	if(Objects.equals(newVal,this.width)){
    		return;
    	}
        this.width = newVal;
    }
    /**
     * alias to {@link #setWidth(Integer)}
     * @param newVal
     */
    @JsonIgnore
    public void setWidth(final int newVal)
    {
        // The int overload boxes its argument, so it can never clear width; use the Integer
        // overload to set null. Being @JsonIgnore, it leaves JSON binding to the Integer setter.
        setWidth(new Integer(newVal));
    }
    /**
     * check if property <b>width</b> modified
     * @return return <b>true</b> if property <b>width</b> modified,<b>false</b> else return.
     */
    public boolean checkWidthModified(){
        return (modified & FD_IMAGE_ID_WIDTH_MASK) != 0;
    }
    /**
     * check if property <b>width</b> initialized
     * @return return <b>true</b> if property <b>width</b> initialized,<b>false</b> else return.
     */
    public boolean checkWidthInitialized(){
        return (initialized & FD_IMAGE_ID_WIDTH_MASK) != 0;
    }

   /**
     * 图像高度
     * @return not null
     */
    @ThriftField(7)
    @JsonProperty("height")
    public Integer getHeight() {
        return height;
    }

    /**
     * common setter <br>
     *     <pre>
     * 通用 setter <br>记录修改位
     *    图像高度
     * </pre>
     * @param newVal the height to set
     */
    @ThriftField(name="height")
    @JsonProperty("height")
    public void setHeight(final Integer newVal)
    {
        // Bit 3 (0x8) is height.
        modified |= FD_IMAGE_ID_HEIGHT_MASK;
        initialized |= FD_IMAGE_ID_HEIGHT_MASK;
    	if(Objects.equals(newVal,this.height)){
    		return;
    	}
        this.height = newVal;
    }
    /**
     * alias to {@link #setHeight(Integer)}
     * @param newVal
     */
    @JsonIgnore
    public void setHeight(final int newVal)
    {
        // Boxed, so height can never become null through this overload.
        setHeight(new Integer(newVal));
    }
    /**
     * check if property <b>height</b> modified
     * @return return <b>true</b> if property <b>height</b> modified,<b>false</b> else return.
     */
    public boolean checkHeightModified(){
        return (modified & FD_IMAGE_ID_HEIGHT_MASK) != 0;
    }
    /**
     * check if property <b>height</b> initialized
     * @return return <b>true</b> if property <b>height</b> initialized,<b>false</b> else return.
     */
    public boolean checkHeightInitialized(){
        return (initialized & FD_IMAGE_ID_HEIGHT_MASK) != 0;
    }

   /**
     * 通道数
     * @return may null
     */
    @ThriftField(8)
    @JsonProperty("depth")
    public Integer getDepth() {
        return depth;
    }

    /**
     * common setter <br>
     *     <pre>
     * 通用 setter <br>记录修改位
     *    通道数
     * </pre>
     * @param newVal the depth to set
     */
    @ThriftField(name="depth")
    @JsonProperty("depth")
    public void setDepth(final Integer newVal)
    {
        // Bit 4 (0x10) is depth. It is one of the two bits reset() pre-marks as initialized.
        modified |= FD_IMAGE_ID_DEPTH_MASK;
        initialized |= FD_IMAGE_ID_DEPTH_MASK;
    	if(Objects.equals(newVal,this.depth)){
    		return;
    	}
        this.depth = newVal;
    }
    /**
     * alias to {@link #setDepth(Integer)}
     * @param newVal
     */
    @JsonIgnore
    public void setDepth(final int newVal)
    {
        // Boxed, so depth can never become null through this overload.
        setDepth(new Integer(newVal));
    }
    /**
     * check if property <b>depth</b> modified
     * @return return <b>true</b> if property <b>depth</b> modified,<b>false</b> else return.
     */
    public boolean checkDepthModified(){
        return (modified & FD_IMAGE_ID_DEPTH_MASK) != 0;
    }
    /**
     * check if property <b>depth</b> initialized
     * @return return <b>true</b> if property <b>depth</b> initialized,<b>false</b> else return.
     */
    public boolean checkDepthInitialized(){
        return (initialized & FD_IMAGE_ID_DEPTH_MASK) != 0;
    }

   /**
     * 图像中的人脸数目
     * @return may null
     */
    @ThriftField(9)
    @JsonProperty("faceNum")
    public Integer getFaceNum() {
        return faceNum;
    }

    /**
     * common setter <br>
     *     <pre>
     * 通用 setter <br>记录修改位
     *    图像中的人脸数目
     * </pre>
     * @param newVal the faceNum to set
     */
    @ThriftField(name="faceNum")
    @JsonProperty("faceNum")
    public void setFaceNum(final Integer newVal)
    {
        // Bit 5 (0x20) is faceNum, the other bit pre-marked by reset().
        modified |= FD_IMAGE_ID_FACE_NUM_MASK;
        initialized |= FD_IMAGE_ID_FACE_NUM_MASK;
    	if(Objects.equals(newVal,this.faceNum)){
    		return;
    	}
        this.faceNum = newVal;
    }
    /**
     * alias to {@link #setFaceNum(Integer)}
     * @param newVal
     */
    @JsonIgnore
    public void setFaceNum(final int newVal)
    {
        // Boxed, so faceNum can never become null through this overload.
        setFaceNum(new Integer(newVal));
    }
    /**
     * check if property <b>faceNum</b> modified
     * @return return <b>true</b> if property <b>faceNum</b> modified,<b>false</b> else return.
     */
    public boolean checkFaceNumModified(){
        return (modified & FD_IMAGE_ID_FACE_NUM_MASK) != 0;
    }
    /**
     * check if property <b>faceNum</b> initialized
     * @return return <b>true</b> if property <b>faceNum</b> initialized,<b>false</b> else return.
     */
    public boolean checkFaceNumInitialized(){
        return (initialized & FD_IMAGE_ID_FACE_NUM_MASK) != 0;
    }

   /**
     * 图像存储位置URL
     * @return may null
     */
    @ThriftField(10)
    @JsonProperty("location")
    public String getLocation() {
        return location;
    }

    /**
     * common setter <br>
     *     <pre>
     * 通用 setter <br>记录修改位
     *    图像存储位置URL
     * </pre>
     * @param newVal the location to set
     */
    @ThriftField(name="location")
    @JsonProperty("location")
    public void setLocation(final String newVal)
    {
        // Bit 6 (0x40) is location.
        modified |= FD_IMAGE_ID_LOCATION_MASK;
        initialized |= FD_IMAGE_ID_LOCATION_MASK;
    	if(Objects.equals(newVal,this.location)){
    		return;
    	}
        this.location = newVal;
    }
    /**
     * check if property <b>location</b> modified
     * @return return <b>true</b> if property <b>location</b> modified,<b>false</b> else return.
     */
    public boolean checkLocationModified(){
        return (modified & FD_IMAGE_ID_LOCATION_MASK) != 0;
    }
    /**
     * check if property <b>location</b> initialized
     * @return return <b>true</b> if property <b>location</b> initialized,<b>false</b> else return.
     */
    public boolean checkLocationInitialized(){
        return (initialized & FD_IMAGE_ID_LOCATION_MASK) != 0;
    }

    /**
     * update_time
     * @return may null
     */
    @JsonIgnore    
    public Date getUpdateTime() {
        return updateTime;
    }

   /**
     * reader for thrift serialization
     * @return may null
     */
    @ThriftField(value=11,name="updateTime")
    @JsonProperty("updateTime")
    public Long readUpdateTime() {
        // On the wire updateTime is epoch milliseconds. A Date whose getTime() is 1500 goes out as
        // 1500, and null stays null rather than 0.
        return null==updateTime?null:updateTime.getTime();
    }

    /**
     * common setter <br>
     *     <pre>
     * 通用 setter <br>记录修改位
     *    update_time
     * </pre>
     * @param newVal the updateTime to set
     */
    @JsonIgnore
    public void setUpdateTime(final Date newVal)
    {
        // Bit 7 (0x80) is updateTime. Date equality compares milliseconds, so an equal instant
        // keeps the existing object.
        modified |= FD_IMAGE_ID_UPDATE_TIME_MASK;
        initialized |= FD_IMAGE_ID_UPDATE_TIME_MASK;
    	if(Objects.equals(newVal,this.updateTime)){
    		return;
    	}
        this.updateTime = newVal;
    }

   /**
     * writer for thrift serialization
     * @param newVal the updateTime to set
     */
    @ThriftField(name="updateTime")
    @JsonProperty("updateTime")
    public void writeUpdateTime(Long newVal) {
        // Inverse of readUpdateTime. Null clears the column, but bit 7 is marked modified either
        // way.
        setUpdateTime(null==newVal?null:new Date(newVal));
    }

    /**
     * equivalent to <br>
     *      {@link #setUpdateTime(Date) }<br>
     * @param newVal the updateTime to set
     */
    @JsonIgnore
    public void setUpdateTime(final long newVal) {
        // The primitive overload cannot set null; use the Long or Date overload for that.
        setUpdateTime(new java.util.Date(newVal));
    }

    /**
     * alias for {@link #setUpdateTime(long) }.<br>
     * @param newVal the newVal to set
     */
    @JsonIgnore
    public void setUpdateTime(final Long newVal) {
        setUpdateTime(null==newVal?null:new java.util.Date(newVal));
    }

    /**
     * check if property <b>updateTime</b> modified
     * @return return <b>true</b> if property <b>updateTime</b> modified,<b>false</b> else return.
     */
    public boolean checkUpdateTimeModified(){
        return (modified & FD_IMAGE_ID_UPDATE_TIME_MASK) != 0;
    }
    /**
     * check if property <b>updateTime</b> initialized
     * @return return <b>true</b> if property <b>updateTime</b> initialized,<b>false</b> else return.
     */
    public boolean checkUpdateTimeInitialized(){
        return (initialized & FD_IMAGE_ID_UPDATE_TIME_MASK) != 0;
    }

    /**
     * create_time
     * @return may null
     */
    @JsonIgnore    
    public Date getCreateTime() {
        return createTime;
    }

   /**
     * reader for thrift serialization
     * @return may null
     */
    @ThriftField(value=12,name="createTime")
    @JsonProperty("createTime")
    public Long readCreateTime() {
        // createTime uses the same epoch-millisecond Long form as updateTime, with null kept as
        // null.
        return null==createTime?null:createTime.getTime();
    }

    /**
     * common setter <br>
     *     <pre>
     * 通用 setter <br>记录修改位
     *    create_time
     * </pre>
     * @param newVal the createTime to set
     */
    @JsonIgnore
    public void setCreateTime(final Date newVal)
    {
        // Bit 8 (0x100) is createTime, the highest bit this table uses.
        modified |= FD_IMAGE_ID_CREATE_TIME_MASK;
        initialized |= FD_IMAGE_ID_CREATE_TIME_MASK;
    	if(Objects.equals(newVal,this.createTime)){
    		return;
    	}
        this.createTime = newVal;
    }

   /**
     * writer for thrift serialization
     * @param newVal the createTime to set
     */
    @ThriftField(name="createTime")
    @JsonProperty("createTime")
    public void writeCreateTime(Long newVal) {
        // Inverse of readCreateTime. Null clears the column, but bit 8 is still marked modified.
        setCreateTime(null==newVal?null:new Date(newVal));
    }

    /**
     * equivalent to <br>
     *      {@link #setCreateTime(Date) }<br>
     * @param newVal the createTime to set
     */
    @JsonIgnore
    public void setCreateTime(final long newVal) {
        // The primitive overload cannot set null; use the Long or Date overload for that.
        setCreateTime(new java.util.Date(newVal));
    }

    /**
     * alias for {@link #setCreateTime(long) }.<br>
     * @param newVal the newVal to set
     */
    @JsonIgnore
    public void setCreateTime(final Long newVal) {
        setCreateTime(null==newVal?null:new java.util.Date(newVal));
    }

    /**
     * check if property <b>createTime</b> modified
     * @return return <b>true</b> if property <b>createTime</b> modified,<b>false</b> else return.
     */
    public boolean checkCreateTimeModified(){
        return (modified & FD_IMAGE_ID_CREATE_TIME_MASK) != 0;
    }
    /**
     * check if property <b>createTime</b> initialized
     * @return return <b>true</b> if property <b>createTime</b> initialized,<b>false</b> else return.
     */
    public boolean checkCreateTimeInitialized(){
        return (initialized & FD_IMAGE_ID_CREATE_TIME_MASK) != 0;
    }
    /**
     * check if at least one property modified
     * @return return <b>true</b> if at least one property modified,<b>false</b> when none modified.
     */
    public boolean beModified()
    {
        return modified != 0 ;
    }

    /**
     * set the property identified by <code>columnID</code> modified flag
     * @param columnID
     */
    public void modified(int columnID){
        // Ids outside 0 to columnCount-1 are silently ignored. Java masks shift distances to five
        // bits, so 1 << 33 equals 1 << 1 and an unchecked id 33 would flag column 1 (format).
        if (columnID >= 0 && columnID < metaData.columnCount) {
            modified |= (1 << columnID);
            initialized |= (1 << columnID);
        }
    }

    /**
     * check if the property identified by <code>columnID</code> modified
     * @param columnID
     * @return return <b>true</b> if modified,<b>false</b> else return.
     */
    public boolean isModified(int columnID) {
        // An out-of-range id reports false instead of reading an aliased bit.
        return (columnID >= 0 && columnID < metaData.columnCount) && (modified & (1 << columnID)) != 0 ;
    }
    /**
     * check if the property identified by <code>columnID</code> initialized
     * @param columnID
     * @return return <b>true</b> if initialized,<b>false</b> else return.
     */
	public boolean isInitialized(int columnID){
		// Also true for depth and faceNum right after reset(), because their bits start set.
		return (columnID >= 0 && columnID < metaData.columnCount) && (initialized & (1 << columnID)) != 0;
	}
    /**
     * set "modified" flags to <b>false</b>
     */
    public void resetIsModified()
    {
        // Only modified is cleared. Initialized bits, including the defaults for depth and
        // faceNum, remain.
        modified = 0;
    }

    /**
     * reset flags identified by <code>mask</code><br>
     * @param mask
     */
    public void resetModified(int mask)
    {
        // Clears every bit set in mask. For example, 0x30 clears the depth and faceNum modified
        // bits and leaves the rest; initialized is untouched.
        modified &= ~mask;
    }
    /**
     * reset flag identified by <code>columnID</code><br>
     * do nothing if <code>columnID</code> <b>out of range</b> <br>
     * @param columnID
     */
    public void resetModifiedById(int columnID)
    {
        if (columnID >= 0 && columnID < metaData.columnCount) {
            modified &= (~(1 << columnID));
        }
    }

    /**
     *  reset all properties to default
     */
    @SuppressWarnings({ "boxing" })
    public void reset()
    {
        md5         = null;
        format      = null;
        width       = null;
        height      = null;
        // depth and faceNum start at 0 rather than null. The mask set below, 0x30 = 0x10 | 0x20,
        // is exactly their two bits, while modified stays 0.
        depth       = new Integer(0);
        faceNum     = new Integer(0);
        location    = null;
        updateTime  = null;
        createTime  = null;
        isNew = true;
        modified = 0;
        // depth and faceNum have default values, so they are marked initialized
        initialized = 0x00000030;
    }

	private IImageManager getManager(){
        return (IImageManager)metaData.getManager();
    }
    /**  get record in database with this primary keys values
     * and copy it into <b>this</b> when found
     * @return <b>this</b>
     * @throws RuntimeDaoException */
    public ImageBean load()throws RuntimeDaoException
    {
        // The lookup is keyed on this bean's md5.
        ImageBean ret = getManager().loadByPrimaryKey(this);
        if(null!=ret)
        {
            // On a miss this bean comes back unchanged, isNew and any defaults included.
            copy(ret);
            setNew(false);
            // Clearing modified last means a freshly loaded bean reports no pending changes,
            // whatever the copy left behind.
            resetIsModified();
        }
        return this;
    }
    /**
     * @return return <b>true</b> if exists this primary key in database,<b>false</b> else return.
     * @throws RuntimeDaoException
     */
    public boolean exists()throws RuntimeDaoException
    {
        return getManager().existsByPrimaryKey(this);
    }
    /**
     * delete this primary key in database
     * @return effected rows
     * @throws RuntimeDaoException
     */
    public int delete()throws RuntimeDaoException
    {
        return getManager().delete(this);
    }
    /**
     * add if not exists in database,or update if exist in database
     * @return return saved new instance
     * @throws RuntimeDaoException always throws this Exception if database operation failed
     */
    public ImageBean save()throws RuntimeDaoException
    {
        return getManager().save(this);
    }
    /** add <b>this</b> to database if absent */
    public ImageBean addIfAbsent()throws RuntimeDaoException
    {
        return getManager().addIfAbsent(this);
    }
    /** @return a list of the records in database matching <b>this</b> as template
     * @see {@link IImageManager#loadUsingTemplate(ImageBean)} */
    public List<ImageBean> loadUsingTemplate()throws RuntimeDaoException
    {
        return getManager().loadUsingTemplateAsList(this);
    }

    /**
     * @return list of all {@link net.obvaria.facedb.db.FaceBean}
     * which references this {@link net.obvaria.facedb.db.ImageBean} by image md5
     */
	public List<FaceBean> readFaceBeansByImageMd5()throws RuntimeDaoException{
        // The query runs as a callable inside runWithNoPage, which returns the callable's list.
        return getManager().runWithNoPage(new Callable<List<FaceBean>>(){
				@Override
				public List<FaceBean> call() throws Exception {
					return getManager().getFaceBeansByImageMd5AsList(ImageBean.this);
				}});
    }
    /**
     * delete all {@link net.obvaria.facedb.db.FaceBean} which
     * references this {@link net.obvaria.facedb.db.ImageBean} by image md5
     * @return effected rows
     */
    public int deleteFaceBeansByImageMd5()throws RuntimeDaoException{
        // Deletion is keyed on the current md5 value, so md5 must be set first.
        return getManager().deleteFaceBeansByImageMd5(getMd5());
    }
    @Override
    public ImageBean clone(){
         return (ImageBean) super.clone();
    }
    /** constructor of {@link ImageBean.Builder}  */
    public static final Builder builder(){
        // builder() resets this thread's template, so the build starts with depth and faceNum at 0
        // and everything else null.
        return new Builder().reset();
    }
    /** builder for {@link ImageBean} */
    public static final class Builder{
        private Builder(){}
        /**
         * One template per thread, kept across builds, so builders on different threads share no
         * state.
         */
        static final ThreadLocal<ImageBean> TEMPLATE = new ThreadLocal<ImageBean>(){
            @Override
            protected ImageBean initialValue() {
                return new ImageBean();
            }
        };
        /** reset {@code TEMPLATE} to default values
         * @see {@link ImageBean#reset()}
         * @see {@link #TEMPLATE}       */
        public Builder reset(){
            TEMPLATE.get().reset();
            return this;
        }
		/**
		 * @param bean will be used as a template
		 * @return 
		 * @see {@link #TEMPLATE}
		 */
        public Builder template(ImageBean bean){
            if(null==bean){
                throw new NullPointerException();
            }
            // The given bean itself becomes this thread's template, not a copy. Later builder
            // setters change the caller's bean, and a later reset() or builder() on this thread
            // clears it.
            TEMPLATE.set(bean);
            return this;
        }
		/** @return {@code TEMPLATE}.clone() */
        public ImageBean build(){
            // Returning a clone lets the same template be built from again.
            return TEMPLATE.get().clone();
        }
        /** @param md5 value of new instance */
        public Builder md5(String md5){
             TEMPLATE.get().setMd5(md5);
             return this;
        }
        /** @param format value of new instance */
        public Builder format(String format){
             TEMPLATE.get().setFormat(format);
             return this;
        }
        /** @param width value of new instance */
        public Builder width(Integer width){
             TEMPLATE.get().setWidth(width);
             return this;
        }
        /** @param height value of new instance */
        public Builder height(Integer height){
             TEMPLATE.get().setHeight(height);
             return this;
        }
        /** @param depth value of new instance */
        public Builder depth(Integer depth){
             TEMPLATE.get().setDepth(depth);
             return this;
        }
        /** @param faceNum value of new instance */
        public Builder faceNum(Integer faceNum){
             TEMPLATE.get().setFaceNum(faceNum);
             return this;
        }
        /** @param location value of new instance */
        public Builder location(String location){
             TEMPLATE.get().setLocation(location);
             return this;
        }
        /** @param updateTime value of new instance */
        public Builder updateTime(Date updateTime){
             TEMPLATE.get().setUpdateTime(updateTime);
             return this;
        }
        /** @param createTime value of new instance */
        public Builder createTime(Date createTime){
             TEMPLATE.get().setCreateTime(createTime);
             return this;
        }
    }

}
