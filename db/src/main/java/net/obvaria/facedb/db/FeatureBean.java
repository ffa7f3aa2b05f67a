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
import java.util.concurrent.Callable;

/**
 * 用于验证身份的人脸特征数据表
 */
@ThriftStruct
@ApiModel(description="用于验证身份的人脸特征数据表")
@JSONType(deserializer=JsonCodec.FeatureBeanFastjsonDeserializer.class,serializer=JsonCodec.FeatureBeanFastjsonSerializer.class)
@JsonDeserialize(using = JsonCodec.FeatureBeanJacksonDeserializer.class)
@JsonSerialize(using = JsonCodec.FeatureBeanJacksonSerializer.class)
public final class FeatureBean extends BaseRow implements Serializable,Constant
{
    /** 对象实例序列化版本编号 */
    private static final long serialVersionUID = 932068192335281810L;

    /** 主键,特征码md5校验码
      */
    @ApiModelProperty(value = "主键,特征码md5校验码", required = true,dataType="String")
    private String md5;

    /** 二进制特征数据
      */
    @ApiModelProperty(value = "二进制特征数据", required = true,dataType="ByteBuffer")
    private ByteBuffer feature;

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
     * Thrift ids 1 to 3 carry the new flag and the two bit masks, and ids from 4 up carry the
     * columns. Peers decode by id, so these numbers must stay fixed for both sides to agree.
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
    public FeatureBean()
    {
        // Starting from reset() gives a new bean null columns, isNew true and both masks zero.
        reset();
    }
    /**
     * construct with primary key
     * @param md5 primary key
     *
     */
    public FeatureBean(final String      md5)
    {
        this();
        // Using the setter instead of a field assignment marks the key column (bit 0) as both
        // modified and initialized.
        setMd5          (md5         );
    }

   /**
     * 主键,特征码md5校验码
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
     *    主键,特征码md5校验码
     * </pre>
     * @param newVal the md5 to set
     */
    @ThriftField(name="md5")
    @JsonProperty("md5")
    public void setMd5(final String newVal)
    {
        // Bit 0 is md5. Both flags are raised before the equality check, so assigning the value
        // already held still counts as a modification.
        modified |= FD_FEATURE_ID_MD5_MASK;
        initialized |= FD_FEATURE_ID_MD5_MASK;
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
        return (modified & FD_FEATURE_ID_MD5_MASK) != 0;
    }
    /**
     * check if property <b>md5</b> initialized
     * @return return <b>true</b> if property <b>md5</b> initialized,<b>false</b> else return.
     */
    public boolean checkMd5Initialized(){
        return (initialized & FD_FEATURE_ID_MD5_MASK) != 0;
    }

   /**
     * 二进制特征数据
     * @return not null
     */
    @ThriftField(5)
    @JsonProperty("feature")
    public ByteBuffer getFeature() {
        return feature;
    }

    /**
     * common setter <br>
     *     <pre>
     * 通用 setter <br>记录修改位
     *    二进制特征数据
     * </pre>
     * @param newVal the feature to set
     */
    @ThriftField(name="feature")
    @JsonProperty("feature")
    public void setFeature(final ByteBuffer newVal)
    {
        // Bit 1 is feature. As with md5, the flags are raised even when the buffer is unchanged.
        modified |= FD_FEATURE_ID_FEATURE_MASK;
        initialized |= FD_FEATURE_ID_FEATURE_MASK;
    	// ByteBuffer equality compares remaining bytes. A different buffer with the same remaining
    	// content therefore leaves the old buffer in place, with its position and limit.
    	if(Objects.equals(newVal,this.feature)){
    		return;
    	}
        this.feature = newVal;
    }
    /**
     * check if property <b>feature</b> modified
     * @return return <b>true</b> if property <b>feature</b> modified,<b>false</b> else return.
     */
    public boolean checkFeatureModified(){
        return (modified & FD_FEATURE_ID_FEATURE_MASK) != 0;
    }
    /**
     * check if property <b>feature</b> initialized
     * @return return <b>true</b> if property <b>feature</b> initialized,<b>false</b> else return.
     */
    public boolean checkFeatureInitialized(){
        return (initialized & FD_FEATURE_ID_FEATURE_MASK) != 0;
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
    @ThriftField(value=6,name="createTime")
    @JsonProperty("createTime")
    public Long readCreateTime() {
        // On the wire createTime is epoch milliseconds as a Long. A Date whose getTime() is 1500
        // goes out as 1500, and null stays null rather than becoming 0.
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
        modified |= FD_FEATURE_ID_CREATE_TIME_MASK;
        initialized |= FD_FEATURE_ID_CREATE_TIME_MASK;
    	// Date equality compares milliseconds, so an equal instant keeps the existing Date object.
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
        // Inverse of readCreateTime. A null clears the column, but bit 2 is marked modified either
        // way.
        setCreateTime(null==newVal?null:new Date(newVal));
    }

    /**
     * equivalent to <br>
     *      {@link #setCreateTime(Date) }<br>
     * @param newVal the createTime to set
     */
    @JsonIgnore
    public void setCreateTime(final long newVal) {
        // The primitive overload can never clear the column; use the Long or Date overload to set
        // null.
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
        return (modified & FD_FEATURE_ID_CREATE_TIME_MASK) != 0;
    }
    /**
     * check if property <b>createTime</b> initialized
     * @return return <b>true</b> if property <b>createTime</b> initialized,<b>false</b> else return.
     */
    public boolean checkCreateTimeInitialized(){
        return (initialized & FD_FEATURE_ID_CREATE_TIME_MASK) != 0;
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
        // Ids outside 0 to columnCount-1 are silently ignored. Java masks int shift distances to
        // five bits, so 1 << 33 equals 1 << 1 and an unchecked id 33 would flag column 1.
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
        // An out-of-range id reports false rather than aliasing another column's bit.
        return (columnID >= 0 && columnID < metaData.columnCount) && (modified & (1 << columnID)) != 0 ;
    }
    /**
     * check if the property identified by <code>columnID</code> initialized
     * @param columnID
     * @return return <b>true</b> if initialized,<b>false</b> else return.
     */
	public boolean isInitialized(int columnID){
		return (columnID >= 0 && columnID < metaData.columnCount) && (initialized & (1 << columnID)) != 0;
	}
    /**
     * set "modified" flags to <b>false</b>
     */
    public void resetIsModified()
    {
        // Only modified is cleared. Initialized bits stay, so the bean still knows which columns
        // hold values.
        modified = 0;
    }

    /**
     * reset flags identified by <code>mask</code><br>
     * @param mask
     */
    public void resetModified(int mask)
    {
        // Clears every bit set in mask. For example, 0x5 clears md5 and createTime and leaves
        // feature; initialized is untouched.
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
    public void reset()
    {
        md5         = null;
        feature     = null;
        createTime  = null;
        isNew = true;
        modified = 0;
        initialized = 0;
    }

	private IFeatureManager getManager(){
        return (IFeatureManager)metaData.getManager();
    }
    /**  get record in database with this primary keys values
     * and copy it into <b>this</b> when found
     * @return <b>this</b>
     * @throws RuntimeDaoException */
    public FeatureBean load()throws RuntimeDaoException
    {
        FeatureBean ret = getManager().loadByPrimaryKey(this);
        if(null!=ret)
        {
            // On a miss this bean comes back unchanged, isNew included.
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
    public FeatureBean save()throws RuntimeDaoException
    {
        return getManager().save(this);
    }
    /** add <b>this</b> to database if absent */
    public FeatureBean addIfAbsent()throws RuntimeDaoException
    {
        return getManager().addIfAbsent(this);
    }
    /** @return a list of the records in database matching <b>this</b> as template
     * @see {@link IFeatureManager#loadUsingTemplate(FeatureBean)} */
    public List<FeatureBean> loadUsingTemplate()throws RuntimeDaoException
    {
        return getManager().loadUsingTemplateAsList(this);
    }

    /**
     * @return list of all {@link net.obvaria.facedb.db.FaceBean}
     * which references this {@link net.obvaria.facedb.db.FeatureBean} by feature md5
     */
	public List<FaceBean> readFaceBeansByFeatureMd5()throws RuntimeDaoException{
        // The query runs as a callable inside runWithNoPage, which returns the callable's list.
        return getManager().runWithNoPage(new Callable<List<FaceBean>>(){
				@Override
				public List<FaceBean> call() throws Exception {
					return getManager().getFaceBeansByFeatureMd5AsList(FeatureBean.this);
				}});
    }
    /**
     * delete all {@link net.obvaria.facedb.db.FaceBean} which
     * references this {@link net.obvaria.facedb.db.FeatureBean} by feature md5
     * @return effected rows
     */
    public int deleteFaceBeansByFeatureMd5()throws RuntimeDaoException{
        // Deletion is keyed on the current md5 value, so md5 must be set first.
        return getManager().deleteFaceBeansByFeatureMd5(getMd5());
    }
    @Override
    public FeatureBean clone(){
         return (FeatureBean) super.clone();
    }
    /** constructor of {@link FeatureBean.Builder}  */
    public static final Builder builder(){
        // builder() resets this thread's template, so values from an earlier build on the same
        // thread do not carry over.
        return new Builder().reset();
    }
    /** builder for {@link FeatureBean} */
    public static final class Builder{
        private Builder(){}
        static final ThreadLocal<FeatureBean> TEMPLATE = new ThreadLocal<FeatureBean>(){
            @Override
            protected FeatureBean initialValue() {
                return new FeatureBean();
            }
        };
        /** reset {@code TEMPLATE} to default values
         * @see {@link FeatureBean#reset()}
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
        public Builder template(FeatureBean bean){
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
        public FeatureBean build(){
            // Returning a clone lets the template keep being reused after build.
            return TEMPLATE.get().clone();
        }
        /** @param md5 value of new instance */
        public Builder md5(String md5){
             TEMPLATE.get().setMd5(md5);
             return this;
        }
        /** @param feature value of new instance */
        public Builder feature(ByteBuffer feature){
             TEMPLATE.get().setFeature(feature);
             return this;
        }
        /** @param createTime value of new instance */
        public Builder createTime(Date createTime){
             TEMPLATE.get().setCreateTime(createTime);
             return this;
        }
    }
}
