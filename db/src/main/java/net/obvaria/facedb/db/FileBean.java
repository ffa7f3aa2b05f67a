package net.obvaria.facedb.db;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;

import gu.sql2java.BaseRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
* 文件列表
*/
@ThriftStruct
@ApiModel(description="文件列表")
public final class FileBean extends BaseRow implements
		Serializable,Constant {
	private static final long serialVersionUID = -1384863991547379054L;
	@ApiModelProperty(value="编号",required=true,dataType="Integer")
	private Integer id;
	@ApiModelProperty(value="文件名",dataType="String")
	private String name;
	@ApiModelProperty(value="文件后缀",dataType="String")
	private String suffix;
	@ApiModelProperty(value="本地路径",dataType="String")
	private String localUrl;
	@ApiModelProperty(value="客户端访问路径",dataType="String")
	private String visitUrl;
	@ApiModelProperty(value="文件大小，单位bit",dataType="Long")
	private Long size;
	@ApiModelProperty(value="创建时间",dataType="Date")
	private Date createTime;
	@ApiModelProperty(value="文件描述",dataType="String")
	private String description;
	@ApiModelProperty(value="文件标签",dataType="String")
	private String tag;
	@ApiModelProperty(value="user_id",required=true,dataType="Integer")
	private Integer userId;
	@ApiModelProperty(value="文件类型",required=true,dataType="String")
	private String category;
	@ApiModelProperty(value="最近一次修改时间",dataType="Date")
	private Date lastModifyTime;
	@ApiModelProperty(value="文件的md5",required=true,dataType="String")
	private String md5;
	
	@ApiModelProperty(value="columns modified flag",dataType="int",required=true)
	private int modified;
	@ApiModelProperty(value="columns initialized flag",dataType="int",required=true)
	private int initialized;
	
	@ApiModelProperty(value="new record flag",dataType="boolean",required=true)
	private boolean isNew;
	
	/**
	 * Thrift ids 1 to 3 carry the row state (new flag and both masks). Columns follow from 4 in
	 * column order, so renumbering breaks peers that use the old ids.
	 */
	@ThriftField(value = 1, name = "_new", requiredness = ThriftField.Requiredness.REQUIRED)
	public boolean isNew(){
		return isNew;
	}
	@ThriftField
	public void setNew(boolean isNew){
		this.isNew=isNew;
	}
	
	
	@ThriftField(value = 2, requiredness = ThriftField.Requiredness.REQUIRED)
	public int getModified(){
		return modified;
	}
	@ThriftField
	public void setModified(int modified){
		this.modified=modified;
	}
	
	
	@ThriftField(value = 3, requiredness = ThriftField.Requiredness.REQUIRED)
	public int getInitialized(){
		return initialized;
	}
	@ThriftField
	public void setInitialized(int initialized){
		this.initialized=initialized;
	}
	
	/**
	* creates a new instance of FileBean
	*/
	public FileBean() {
		reset();
	}
	
	
	/**
	* 返回当前行文件的编号属性。
	* - 编号 id Integer
	*
	* @return 当前行文件的id属性值。
	*/
	@ThriftField(4)
	public Integer getId() {
		return id;
	}
	
	/**
	* 设置当前行文件的编号属性。
	* - 编号 id Integer
	*
	* @param newVal 设置新的id属性值 to be assigned 到当前行文件
	*/
	public void setId(Integer newVal) {
		// Both flags are raised before the equality check, so assigning the value already held
		// still marks the column modified and initialized. Bit i must match entry i of the column
		// lists in FileMetaData: id is bit 0 and md5 is bit 12.
		modified |=  FD_FILE_ID_ID_MASK;
		initialized |=  FD_FILE_ID_ID_MASK;
		// Equal values, null to null included, only skip the assignment; the flags above stay set.
		if (Objects.equals(newVal, id)) {
			return;
		}
		id = newVal;
	}
	
	/**
	 * Thrift deserialization writes through here, so a received value changes the field without
	 * touching the modified or initialized bits. Those masks travel as their own fields 2 and 3.
	 */
	@ThriftField(name="id")
	public void writeId(Integer newVal) {
		id = newVal;
	}
	
	/**
	* 设置当前行的文件的编号属性。如果新值<code>newVal</code>是非<code>null</code>的，
	* 那么属性值将被设置为新值<code>newVal</code>，否则属性值将被设置为<code>null</code>。
	* - 编号 id Integer
	*
	* @param newVal 设置新的id属性值 to be assigned 到当前行文件
	*/
	public void setId(int newVal) {
		
		// Boxes the primitive and goes through the flagging setter, so this overload never stores
		// null.
		setId(new Integer(newVal));
		
	}
	
	
	
	/**
	* 检查当前行文件的id属性是否修改过。
	* - 编号 id Integer
	*/
	public boolean checkIdModified() {
		return 0 != (modified & FD_FILE_ID_ID_MASK);
	}
	
	/**
	* 检查当前行的文件id属性是否更新过。
	* - 编号 id Integer
	*/
	public boolean checkIdInitialized() {
		return 0 != (initialized & FD_FILE_ID_ID_MASK);
	}
	
	/**
	* 返回当前行文件的文件名属性。
	* - 文件名 name String
	*
	* @return 当前行文件的name属性值。
	*/
	@ThriftField(5)
	public String getName() {
		return name;
	}
	
	/**
	* 设置当前行文件的文件名属性。
	* - 文件名 name String
	*
	* @param newVal 设置新的name属性值 to be assigned 到当前行文件
	*/
	public void setName(String newVal) {
		modified |=  FD_FILE_ID_NAME_MASK;
		initialized |=  FD_FILE_ID_NAME_MASK;
		if (Objects.equals(newVal, name)) {
			return;
		}
		name = newVal;
	}
	
	@ThriftField(name="name")
	public void writeName(String newVal) {
		name = newVal;
	}
	
	/**
	* 检查当前行文件的name属性是否修改过。
	* - 文件名 name String
	*/
	public boolean checkNameModified() {
		return 0 != (modified & FD_FILE_ID_NAME_MASK);
	}
	
	/**
	* 检查当前行的文件name属性是否更新过。
	* - 文件名 name String
	*/
	public boolean checkNameInitialized() {
		return 0 != (initialized & FD_FILE_ID_NAME_MASK);
	}
	
	/**
	* 返回当前行文件的文件后缀属性。
	* - 文件后缀 suffix String
	*
	* @return 当前行文件的suffix属性值。
	*/
	@ThriftField(6)
	public String getSuffix() {
		return suffix;
	}
	
	/**
	* 设置当前行文件的文件后缀属性。
	* - 文件后缀 suffix String
	*
	* @param newVal 设置新的suffix属性值 to be assigned 到当前行文件
	*/
	public void setSuffix(String newVal) {
		modified |=  FD_FILE_ID_SUFFIX_MASK;
		initialized |=  FD_FILE_ID_SUFFIX_MASK;
		if (Objects.equals(newVal, suffix)) {
			return;
		}
		suffix = newVal;
	}
	
	@ThriftField(name="suffix")
	public void writeSuffix(String newVal) {
		suffix = newVal;
	}
	
	/**
	* 检查当前行文件的suffix属性是否修改过。
	* - 文件后缀 suffix String
	*/
	public boolean checkSuffixModified() {
		return 0 != (modified & FD_FILE_ID_SUFFIX_MASK);
	}
	
	/**
	* 检查当前行的文件suffix属性是否更新过。
	* - 文件后缀 suffix String
	*/
	public boolean checkSuffixInitialized() {
		return 0 != (initialized & FD_FILE_ID_SUFFIX_MASK);
	}
	
	/**
	* 返回当前行文件的本地路径属性。
	* - 本地路径 local_url String
	*
	* @return 当前行文件的local_url属性值。
	*/
	@ThriftField(7)
	public String getLocalUrl() {
		return localUrl;
	}
	
	/**
	* 设置当前行文件的本地路径属性。
	* - 本地路径 local_url String
	*
	* @param newVal 设置新的local_url属性值 to be assigned 到当前行文件
	*/
	public void setLocalUrl(String newVal) {
		modified |=  FD_FILE_ID_LOCAL_URL_MASK;
		initialized |=  FD_FILE_ID_LOCAL_URL_MASK;
		if (Objects.equals(newVal, localUrl)) {
			return;
		}
		localUrl = newVal;
	}
	
	@ThriftField(name="localUrl")
	public void writeLocalUrl(String newVal) {
		localUrl = newVal;
	}
	
	/**
	* 检查当前行文件的local_url属性是否修改过。
	* - 本地路径 local_url String
	*/
	public boolean checkLocalUrlModified() {
		return 0 != (modified & FD_FILE_ID_LOCAL_URL_MASK);
	}
	
	/**
	* 检查当前行的文件local_url属性是否更新过。
	* - 本地路径 local_url String
	*/
	public boolean checkLocalUrlInitialized() {
		return 0 != (initialized & FD_FILE_ID_LOCAL_URL_MASK);
	}
	
	/**
	* 返回当前行文件的客户端访问路径属性。
	* - 客户端访问路径 visit_url String
	*
	* @return 当前行文件的visit_url属性值。
	*/
	@ThriftField(8)
	public String getVisitUrl() {
		return visitUrl;
	}
	
	/**
	* 设置当前行文件的客户端访问路径属性。
	* - 客户端访问路径 visit_url String
	*
	* @param newVal 设置新的visit_url属性值 to be assigned 到当前行文件
	*/
	public void setVisitUrl(String newVal) {
		modified |=  FD_FILE_ID_VISIT_URL_MASK;
		initialized |=  FD_FILE_ID_VISIT_URL_MASK;
		if (Objects.equals(newVal, visitUrl)) {
			return;
		}
		visitUrl = newVal;
	}
	
	@ThriftField(name="visitUrl")
	public void writeVisitUrl(String newVal) {
		visitUrl = newVal;
	}
	
	/**
	* 检查当前行文件的visit_url属性是否修改过。
	* - 客户端访问路径 visit_url String
	*/
	public boolean checkVisitUrlModified() {
		return 0 != (modified & FD_FILE_ID_VISIT_URL_MASK);
	}
	
	/**
	* 检查当前行的文件visit_url属性是否更新过。
	* - 客户端访问路径 visit_url String
	*/
	public boolean checkVisitUrlInitialized() {
		return 0 != (initialized & FD_FILE_ID_VISIT_URL_MASK);
	}
	
	/**
	* 返回当前行文件的文件大小属性。
	* - 文件大小 size Long
	*
	* @return 当前行文件的size属性值。
	*/
	@ThriftField(9)
	public Long getSize() {
		return size;
	}
	
	/**
	* 设置当前行文件的文件大小属性。
	* - 文件大小 size Long
	*
	* @param newVal 设置新的size属性值 to be assigned 到当前行文件
	*/
	public void setSize(Long newVal) {
		modified |=  FD_FILE_ID_SIZE_MASK;
		initialized |=  FD_FILE_ID_SIZE_MASK;
		if (Objects.equals(newVal, size)) {
			return;
		}
		size = newVal;
	}
	
	@ThriftField(name="size")
	public void writeSize(Long newVal) {
		size = newVal;
	}
	
	/**
	* 设置当前行的文件的文件大小属性。如果新值<code>newVal</code>是非<code>null</code>的，
	* 那么属性值将被设置为新值<code>newVal</code>，否则属性值将被设置为<code>null</code>。
	* - 文件大小 size Long
	*
	* @param newVal 设置新的size属性值 to be assigned 到当前行文件
	*/
	public void setSize(long newVal) {
		
			setSize(new Long(newVal));
		
	}
	
	
	
	/**
	* 检查当前行文件的size属性是否修改过。
	* - 文件大小 size Long
	*/
	public boolean checkSizeModified() {
		return 0 != (modified & FD_FILE_ID_SIZE_MASK);
	}
	
	/**
	* 检查当前行的文件size属性是否更新过。
	* - 文件大小 size Long
	*/
	public boolean checkSizeInitialized() {
		return 0 != (initialized & FD_FILE_ID_SIZE_MASK);
	}
	
	/**
	* 返回当前行文件的创建时间属性。
	* - 创建时间 create_time Date
	*
	* @return 当前行文件的create_time属性值。
	*/
	public Date getCreateTime() {
		return createTime;
	}
	
	/**
	 * Thrift carries the date as epoch milliseconds: new Date(1000) is sent as 1000L, and null
	 * stays null.
	 */
	@ThriftField(value = 10, name="createTime")
	public Long readCreateTime() {
		return null==createTime?null:Long.valueOf(createTime.getTime());
	}
	/**
	* 设置当前行文件的创建时间属性。
	* - 创建时间 create_time Date
	*
	* @param newVal 设置新的create_time属性值 to be assigned 到当前行文件
	*/
	public void setCreateTime(Date newVal) {
		modified |=  FD_FILE_ID_CREATE_TIME_MASK;
		initialized |=  FD_FILE_ID_CREATE_TIME_MASK;
		if (Objects.equals(newVal, createTime)) {
			return;
		}
		createTime = newVal;
	}
	
	/**
	 * Inverse of readCreateTime: 1000L becomes new Date(1000). Unlike setCreateTime, it leaves the
	 * flags untouched.
	 */
	@ThriftField(name="createTime")
	public void writeCreateTime(Long newVal) {
		createTime = null==newVal?null:new Date(newVal.longValue());
	}
	
	/**
	* 设置当前行的文件的创建时间属性。如果新值<code>newVal</code>是非<code>null</code>的，
	* 那么属性值将被设置为新值<code>newVal</code>，否则属性值将被设置为<code>null</code>。
	* - 创建时间 create_time Date
	*
	* @param newVal 设置新的create_time属性值 to be assigned 到当前行文件
	*/
	public void setCreateTime(long newVal) {
		setCreateTime(new Date(newVal));
	}
	
	/**
	 * A null Long clears the column but still flags it modified and initialized. The primitive
	 * overload always supplies a Date.
	 */
	public void setCreateTime(Long newVal) {
		setCreateTime(null==newVal?null:new Date(newVal.longValue()));
	}
	
	
	/**
	* 检查当前行文件的create_time属性是否修改过。
	* - 创建时间 create_time Date
	*/
	public boolean checkCreateTimeModified() {
		return 0 != (modified & FD_FILE_ID_CREATE_TIME_MASK);
	}
	
	/**
	* 检查当前行的文件create_time属性是否更新过。
	* - 创建时间 create_time Date
	*/
	public boolean checkCreateTimeInitialized() {
		return 0 != (initialized & FD_FILE_ID_CREATE_TIME_MASK);
	}
	
	/**
	* 返回当前行文件的文件描述属性。
	* - 文件描述 description String
	*
	* @return 当前行文件的description属性值。
	*/
	@ThriftField(11)
	public String getDescription() {
		return description;
	}
	
	/**
	* 设置当前行文件的文件描述属性。
	* - 文件描述 description String
	*
	* @param newVal 设置新的description属性值 to be assigned 到当前行文件
	*/
	public void setDescription(String newVal) {
		modified |=  FD_FILE_ID_DESCRIPTION_MASK;
		initialized |=  FD_FILE_ID_DESCRIPTION_MASK;
		if (Objects.equals(newVal, description)) {
			return;
		}
		description = newVal;
	}
	
	@ThriftField(name="description")
	public void writeDescription(String newVal) {
		description = newVal;
	}
	
	/**
	* 检查当前行文件的description属性是否修改过。
	* - 文件描述 description String
	*/
	public boolean checkDescriptionModified() {
		return 0 != (modified & FD_FILE_ID_DESCRIPTION_MASK);
	}
	
	/**
	* 检查当前行的文件description属性是否更新过。
	* - 文件描述 description String
	*/
	public boolean checkDescriptionInitialized() {
		return 0 != (initialized & FD_FILE_ID_DESCRIPTION_MASK);
	}
	
	/**
	* 返回当前行文件的文件标签属性。
	* - 文件标签 tag String
	*
	* @return 当前行文件的tag属性值。
	*/
	@ThriftField(12)
	public String getTag() {
		return tag;
	}
	
	/**
	* 设置当前行文件的文件标签属性。
	* - 文件标签 tag String
	*
	* @param newVal 设置新的tag属性值 to be assigned 到当前行文件
	*/
	public void setTag(String newVal) {
		modified |=  FD_FILE_ID_TAG_MASK;
		initialized |=  FD_FILE_ID_TAG_MASK;
		if (Objects.equals(newVal, tag)) {
			return;
		}
		tag = newVal;
	}
	
	@ThriftField(name="tag")
	public void writeTag(String newVal) {
		tag = newVal;
	}
	
	/**
	* 检查当前行文件的tag属性是否修改过。
	* - 文件标签 tag String
	*/
	public boolean checkTagModified() {
		return 0 != (modified & FD_FILE_ID_TAG_MASK);
	}
	
	/**
	* 检查当前行的文件tag属性是否更新过。
	* - 文件标签 tag String
	*/
	public boolean checkTagInitialized() {
		return 0 != (initialized & FD_FILE_ID_TAG_MASK);
	}
	
	/**
	* 返回当前行文件的user_id属性。
	* - user_id user_id Integer
	*
	* @return 当前行文件的user_id属性值。
	*/
	@ThriftField(13)
	public Integer getUserId() {
		return userId;
	}
	
	/**
	* 设置当前行文件的user_id属性。
	* - user_id user_id Integer
	*
	* @param newVal 设置新的user_id属性值 to be assigned 到当前行文件
	*/
	public void setUserId(Integer newVal) {
		modified |=  FD_FILE_ID_USER_ID_MASK;
		initialized |=  FD_FILE_ID_USER_ID_MASK;
		if (Objects.equals(newVal, userId)) {
			return;
		}
		userId = newVal;
	}
	
	@ThriftField(name="userId")
	public void writeUserId(Integer newVal) {
		userId = newVal;
	}
	
	/**
	* 设置当前行的文件的user_id属性。如果新值<code>newVal</code>是非<code>null</code>的，
	* 那么属性值将被设置为新值<code>newVal</code>，否则属性值将被设置为<code>null</code>。
	* - user_id user_id Integer
	*
	* @param newVal 设置新的user_id属性值 to be assigned 到当前行文件
	*/
	public void setUserId(int newVal) {
		
		setUserId(new Integer(newVal));
		
	}
	
	
	
	/**
	* 检查当前行文件的user_id属性是否修改过。
	* - user_id user_id Integer
	*/
	public boolean checkUserIdModified() {
		return 0 != (modified & FD_FILE_ID_USER_ID_MASK);
	}
	
	/**
	* 检查当前行的文件user_id属性是否更新过。
	* - user_id user_id Integer
	*/
	public boolean checkUserIdInitialized() {
		return 0 != (initialized & FD_FILE_ID_USER_ID_MASK);
	}
	
	/**
	* 返回当前行文件的文件类型属性。
	* - 文件类型 category String
	*
	* @return 当前行文件的category属性值。
	*/
	@ThriftField(14)
	public String getCategory() {
		return category;
	}
	
	/**
	* 设置当前行文件的文件类型属性。
	* - 文件类型 category String
	*
	* @param newVal 设置新的category属性值 to be assigned 到当前行文件
	*/
	public void setCategory(String newVal) {
		modified |=  FD_FILE_ID_CATEGORY_MASK;
		initialized |=  FD_FILE_ID_CATEGORY_MASK;
		if (Objects.equals(newVal, category)) {
			return;
		}
		category = newVal;
	}
	
	@ThriftField(name="category")
	public void writeCategory(String newVal) {
		category = newVal;
	}
	
	/**
	* 检查当前行文件的category属性是否修改过。
	* - 文件类型 category String
	*/
	public boolean checkCategoryModified() {
		return 0 != (modified & FD_FILE_ID_CATEGORY_MASK);
	}
	
	/**
	* 检查当前行的文件category属性是否更新过。
	* - 文件类型 category String
	*/
	public boolean checkCategoryInitialized() {
		return 0 != (initialized & FD_FILE_ID_CATEGORY_MASK);
	}
	
	/**
	* 返回当前行文件的最近一次修改时间属性。
	* - 最近一次修改时间 last_modify_time Date
	*
	* @return 当前行文件的last_modify_time属性值。
	*/
	public Date getLastModifyTime() {
		return lastModifyTime;
	}
	
	/**
	 * Same millisecond encoding as createTime: a null date is sent as null.
	 */
	@ThriftField(value = 15, name="lastModifyTime")
	public Long readLastModifyTime() {
		return null==lastModifyTime?null:Long.valueOf(lastModifyTime.getTime());
	}
	/**
	* 设置当前行文件的最近一次修改时间属性。
	* - 最近一次修改时间 last_modify_time Date
	*
	* @param newVal 设置新的last_modify_time属性值 to be assigned 到当前行文件
	*/
	public void setLastModifyTime(Date newVal) {
		modified |=  FD_FILE_ID_LAST_MODIFY_TIME_MASK;
		initialized |=  FD_FILE_ID_LAST_MODIFY_TIME_MASK;
		if (Objects.equals(newVal, lastModifyTime)) {
			return;
		}
		lastModifyTime = newVal;
	}
	
	@ThriftField(name="lastModifyTime")
	public void writeLastModifyTime(Long newVal) {
		lastModifyTime = null==newVal?null:new Date(newVal.longValue());
	}
	
	/**
	* 设置当前行的文件的最近一次修改时间属性。如果新值<code>newVal</code>是非<code>null</code>的，
	* 那么属性值将被设置为新值<code>newVal</code>，否则属性值将被设置为<code>null</code>。
	* - 最近一次修改时间 last_modify_time Date
	*
	* @param newVal 设置新的last_modify_time属性值 to be assigned 到当前行文件
	*/
	public void setLastModifyTime(long newVal) {
		setLastModifyTime(new Date(newVal));
	}
	
	public void setLastModifyTime(Long newVal) {
		setLastModifyTime(null==newVal?null:new Date(newVal.longValue()));
	}
	
	
	/**
	* 检查当前行文件的last_modify_time属性是否修改过。
	* - 最近一次修改时间 last_modify_time Date
	*/
	public boolean checkLastModifyTimeModified() {
		return 0 != (modified & FD_FILE_ID_LAST_MODIFY_TIME_MASK);
	}
	
	/**
	* 检查当前行的文件last_modify_time属性是否更新过。
	* - 最近一次修改时间 last_modify_time Date
	*/
	public boolean checkLastModifyTimeInitialized() {
		return 0 != (initialized & FD_FILE_ID_LAST_MODIFY_TIME_MASK);
	}
	
	/**
	* 返回当前行文件的文件的md5属性。
	* - 文件的md5 md5 String
	*
	* @return 当前行文件的md5属性值。
	*/
	@ThriftField(16)
	public String getMd5() {
		return md5;
	}
	
	/**
	* 设置当前行文件的文件的md5属性。
	* - 文件的md5 md5 String
	*
	* @param newVal 设置新的md5属性值 to be assigned 到当前行文件
	*/
	public void setMd5(String newVal) {
		modified |=  FD_FILE_ID_MD5_MASK;
		initialized |=  FD_FILE_ID_MD5_MASK;
		if (Objects.equals(newVal, md5)) {
			return;
		}
		md5 = newVal;
	}
	
	@ThriftField(name="md5")
	public void writeMd5(String newVal) {
		md5 = newVal;
	}
	
	/**
	* 检查当前行文件的md5属性是否修改过。
	* - 文件的md5 md5 String
	*/
	public boolean checkMd5Modified() {
		return 0 != (modified & FD_FILE_ID_MD5_MASK);
	}
	
	/**
	* 检查当前行的文件md5属性是否更新过。
	* - 文件的md5 md5 String
	*/
	public boolean checkMd5Initialized() {
		return 0 != (initialized & FD_FILE_ID_MD5_MASK);
	}
	
	public boolean isModified() {
		return 0 != modified;
	}
	
	/**
	 * The range check matters because Java masks an int shift count to its low five bits. Without
	 * it, 1 << 33 equals 1 << 1, and an out-of-range id would report the name column.
	 */
	public boolean isModified(int columnID) {
		return columnID >= 0 && columnID < metaData.columnCount
			&& 0 != (modified & 1 << columnID);
	}
	
	/**
	 * Same bounds rule as isModified(int): ids outside 0..columnCount-1 report false.
	 */
	public boolean isInitialized(int columnID) {
		return columnID >= 0 && columnID < metaData.columnCount
			&& 0 != (initialized & 1 << columnID);
	}
	
	/**
	 * Clears only the change mask; the initialized bits and isNew are kept.
	 */
	public void resetIsModified() {
		modified = 0;
	}
	
	public void resetPrimaryKeysModified(){
		
	}
	
	public void resetModifiedExceptPrimaryKeys(){
		
		modified &= ~0x1FFF;
		
	}
	
	
	public void reset() {
		
	        // 编号
		id = null;
		
	        // 文件名
		name = "" ;
		
	        // 文件后缀
		suffix = "" ;
		
	        // 本地路径
		localUrl = "" ;
		
	        // 客户端访问路径
		visitUrl = "" ;
		
	        // 文件大小，单位bit
		size = new Long(0) ;
		
	        // 创建时间
		createTime = null ;
		
	        // 文件描述
		description = "" ;
		
	        // 文件标签
		tag = "" ;
		
	        // user_id
		userId = null;
		
	        // 文件类型
		category = null ;
		
	        // 最近一次修改时间
		lastModifyTime = null ;
		
	        // 文件的md5
		md5 = null;
		// A reset bean counts as a new row again.
		isNew = true;
		// modified starts at 0, so a fresh bean reports no changed column. The initialized mask
		// set below is 446, binary 110111110. That is bits 1 to 5, 7 and 8: name, suffix,
		// localUrl, visitUrl, size, description and tag.
		modified = 0;
		// columns with a non-null default value are flagged as initialized
		initialized = 446;
	}
	
		@Override
	public FileBean clone() {
		return (FileBean) super.clone();
	}
	/**
	 * Resets this thread's template first, so fields set through an earlier builder on the same
	 * thread do not carry into the next one.
	 */
	public static final Builder builder(){
		return new Builder().reset();
	}
	public static final class Builder {
		/**
		 * Each thread gets its own template, so builders on different threads do not share state
		 * without locking. The state belongs to the thread, not to the Builder instance.
		 */
		static final ThreadLocal<FileBean> TEMPLATE = new ThreadLocal<FileBean>(){
			protected FileBean initialValue() {
				return new FileBean();
			}
		};
		private Builder(){
			
		}
		public Builder reset(){
			TEMPLATE.get().reset();
			return this;
		}
		/**
		 * Installs the caller's bean as this thread's template. Later setter and reset calls,
		 * including the one in builder(), act on that very object.
		 */
		public Builder template(FileBean bean){
			// A null template is refused here, so TEMPLATE.get() never yields null in the other
			// methods.
			if(null==bean)
				throw new NullPointerException();
			TEMPLATE.set(bean);
			return this;
		}
		/**
		 * Returns a clone, so later builder calls on this thread do not alter beans already built.
		 */
		public FileBean build(){
			return TEMPLATE.get().clone();
		}
		
		public Builder id(Integer id){
			
			TEMPLATE.get().setId(id);
			return this;
		}
		
		public Builder name(String name){
			
			TEMPLATE.get().setName(name);
			return this;
		}
		
		public Builder suffix(String suffix){
			
			TEMPLATE.get().setSuffix(suffix);
			return this;
		}
		
		public Builder localUrl(String localUrl){
			
			TEMPLATE.get().setLocalUrl(localUrl);
			return this;
		}
		
		public Builder visitUrl(String visitUrl){
			
			TEMPLATE.get().setVisitUrl(visitUrl);
			return this;
		}
		
		public Builder size(Long size){
			
			TEMPLATE.get().setSize(size);
			return this;
		}
		
		public Builder createTime(Date createTime){
			
			TEMPLATE.get().setCreateTime(createTime);
			return this;
		}
		
		public Builder description(String description){
			
			TEMPLATE.get().setDescription(description);
			return this;
		}
		
		public Builder tag(String tag){
			
			TEMPLATE.get().setTag(tag);
			return this;
		}
		
		public Builder userId(Integer userId){
			
			TEMPLATE.get().setUserId(userId);
			return this;
		}
		
		public Builder category(String category){
			
			TEMPLATE.get().setCategory(category);
			return this;
		}
		
		public Builder lastModifyTime(Date lastModifyTime){
			
			TEMPLATE.get().setLastModifyTime(lastModifyTime);
			return this;
		}
		
		public Builder md5(String md5){
			
			TEMPLATE.get().setMd5(md5);
			return this;
		}
		
	}
}
