/*
 * Describes the fd_file table to the sql2java row layer by passing its column names, Java field
 * names, accessor names, types, primary key, one unique index on id, no foreign keys and id as the
 * auto-increment column to the RowMetaData constructor.
 */
package net.obvaria.facedb.db;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import gu.sql2java.RowMetaData;

import java.util.Arrays;
import java.util.List;

/**
* 所有文件
*/
public class FileMetaData extends RowMetaData implements Constant {
	private static final ImmutableMap<String, String> JUNCTION_TABLE_PK_MAP = ImmutableMap.of();
	private static final ImmutableList<String> FOREIGN_KEYS = ImmutableList.<String>builder().build();
	private static final ImmutableList<String> INDEXS = ImmutableList.<String>builder().add("file_id_UNIQUE (id) UNIQUE").build();
	/**
	 * Listed in the same thirteen-column order as FileBean's fields, id first and md5 last, so
	 * each index names one column's getter and setter.
	 */
	private static final List<String> GETTERS = Arrays.asList(new String[]{"getId","getName","getSuffix","getLocalUrl","getVisitUrl","getSize","getCreateTime","getDescription","getTag","getUserId","getCategory","getLastModifyTime","getMd5"});
	private static final List<String> SETTERS = Arrays.asList(new String[]{"setId","setName","setSuffix","setLocalUrl","setVisitUrl","setSize","setCreateTime","setDescription","setTag","setUserId","setCategory","setLastModifyTime","setMd5"});
	private static final String  AUTO_INCREMENT_COLUMN = "id";
	/**
	 * Both lock values are null, so no lock column is declared for this table.
	 */
	private static final Class<?> LOCK_COLUMN_TYPE = null;
	private static final String LOCK_COLUMN_NAME = null;
	/**
	* creates a new instance of FileMetaData
	*/
	public FileMetaData() {
		super("fd_file","TABLE",FileBean.class, FD_FILE_FIELDS_LIST, FD_FILE_JAVA_FIELDS_LIST, GETTERS, SETTERS,FD_FILE_FIELD_TYPES,FD_FILE_FIELD_SQL_TYPES, FD_FILE_PK_FIELDS_LIST, JUNCTION_TABLE_PK_MAP, LOCK_COLUMN_TYPE,LOCK_COLUMN_NAME, FOREIGN_KEYS, INDEXS,AUTO_INCREMENT_COLUMN);
		
	}
}
