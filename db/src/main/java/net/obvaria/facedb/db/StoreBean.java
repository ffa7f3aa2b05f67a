package net.obvaria.facedb.db;

import com.alibaba.fastjson.annotation.JSONType;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import gu.sql2java.BaseRow;
import gu.sql2java.exception.RuntimeDaoException;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * 二进制数据存储表
 */
@ApiModel(description="二进制数据存储表")
@JSONType(deserializer=JsonCodec.StoreBeanFastjsonDeserializer.class,serializer=JsonCodec.StoreBeanFastjsonSerializer.class)
@JsonDeserialize(using = JsonCodec.StoreBeanJacksonDeserializer.class)
@JsonSerialize(using = JsonCodec.StoreBeanJacksonSerializer.class)
public final class StoreBean extends BaseRow implements Serializable,Constant
{
    /** 对象实例序列化版本编号 */
    private static final long serialVersionUID = -2571367014613297816L;

    /** 主键,md5检验码
      */
    @ApiModelProperty(value = "主键,md5检验码", required = true,dataType="String")
    private String md5;

    /** 编码类型,图像数据为图像格式
      */
    @ApiModelProperty(value = "编码类型,图像数据为图像格式", dataType="String")
    private String encoding;

    /** 二进制数据
      */
    @ApiModelProperty(value = "二进制数据", dataType="ByteBuffer")
    private ByteBuffer data;

    /** columns modified flag */
    private int modified;
    /** columns initialized flag */
    private int initialized;
    /** new record flag */
    private boolean isNew;

    public  boolean isNew(){
    	return this.isNew;
    }
    public void setNew(boolean isNew){
    	this.isNew = isNew;
    }
    public int getModified(){
    	return this.modified;
    }
    public void setModified(final int modified){
    	this.modified = modified;
    }
    public int getInitialized(){
    	return this.initialized;
    }
    public void setInitialized(final int initialized){
    	this.initialized = initialized;
    }
    /**
     * default constructor
     */
    public StoreBean()
    {
        reset();
    }
    /**
     * construct with primary key
     * @param md5 primary key
     */
    public StoreBean(final String      md5)
    {
        // reset runs first, so only md5 ends up marked modified and initialized.
        this();
        setMd5          (md5         );
    }

    /**
     * 主键,md5检验码
     * @return not null
     */
    public String getMd5() {
        return md5;
    }
    /**
     * 通用 setter,记录修改位
     * @param newVal the md5 to set
     */
    public void setMd5(final String newVal)
    {
        // The modified and initialized bits are set before the equality check, so setting a column
        // to the value it already holds still marks that column modified.
        modified |= FD_STORE_ID_MD5_MASK;
        initialized |= FD_STORE_ID_MD5_MASK;
    	if(Objects.equals(newVal,this.md5)){
    		return;
    	}
        this.md5 = newVal;
    }

    /**
     * 编码类型
     * @return may null
     */
    public String getEncoding() {
        return encoding;
    }
    /**
     * 通用 setter,记录修改位
     * @param newVal the encoding to set
     */
    public void setEncoding(final String newVal)
    {
        modified |= FD_STORE_ID_ENCODING_MASK;
        initialized |= FD_STORE_ID_ENCODING_MASK;
    	if(Objects.equals(newVal,this.encoding)){
    		return;
    	}
        this.encoding = newVal;
    }

    /**
     * 二进制数据
     * @return may null
     */
    public ByteBuffer getData() {
        return data;
    }
    /**
     * 通用 setter,记录修改位
     * @param newVal the data to set
     */
    public void setData(final ByteBuffer newVal)
    {
        modified |= FD_STORE_ID_DATA_MASK;
        initialized |= FD_STORE_ID_DATA_MASK;
    	// ByteBuffer.equals compares the remaining bytes, so a different buffer with equal
    	// remaining content keeps the old buffer object.
    	if(Objects.equals(newVal,this.data)){
    		return;
    	}
        this.data = newVal;
    }

    /**
     * check if the property identified by <code>columnID</code> modified
     * @param columnID
     * @return return <b>true</b> if modified,<b>false</b> else return.
     */
    public boolean isModified(int columnID) {
        // The range check keeps an out-of-range columnID at false. Without it, Java would reduce
        // the shift count mod 32 and test some other column's bit.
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
        modified = 0;
    }
    /**
     *  reset all properties to default
     */
    public void reset()
    {
        md5         = null;
        encoding    = null;
        data        = null;
        // A freshly reset bean counts as new until load finds its row or setNew(false) is called.
        isNew = true;
        modified = 0;
        initialized = 0;
    }

	private IStoreManager getManager(){
        return (IStoreManager)metaData.getManager();
    }
    /**  get record in database with this primary keys values
     * and copy it into <b>this</b> when found
     * @return <b>this</b>
     * @throws RuntimeDaoException */
    public StoreBean load()throws RuntimeDaoException
    {
        StoreBean ret = getManager().loadByPrimaryKey(this);
        if(null!=ret)
        {
            // The bean stays as it was when no row is found, with isNew left unchanged.
            // resetIsModified runs last, so whatever copy leaves in the modified flags is cleared.
            copy(ret);
            setNew(false);
            resetIsModified();
        }
        return this;
    }
    /**
     * add if not exists in database,or update if exist in database
     * @return return saved new instance
     * @throws RuntimeDaoException always throws this Exception if database operation failed
     */
    public StoreBean save()throws RuntimeDaoException
    {
        // The manager's result is returned, which need not be this instance; callers should keep
        // the returned bean.
        return getManager().save(this);
    }
    @Override
    public StoreBean clone(){
         return (StoreBean) super.clone();
    }
}
