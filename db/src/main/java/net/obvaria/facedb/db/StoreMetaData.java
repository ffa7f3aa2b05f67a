/*
 * Supplies sql2java with a fixed description of the fd_store table, passing StoreBean,
 * IStoreManager and Constant's FD_STORE_* lists to the RowMetaData constructor. Unlike the image
 * and feature tables, fd_store declares no relation at all: its foreign key, imported key and
 * index lists are all empty.
 */
package net.obvaria.facedb.db;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import gu.sql2java.RowMetaData;
import gu.sql2java.annotations.RowMeta;

import java.util.Arrays;
import java.util.List;

/**
 * A RowMetaData class represents a table <tt>fd_store</tt>.
 */
@RowMeta(tablename = "fd_store")
public class StoreMetaData extends RowMetaData implements Constant {
	private static final ImmutableMap<String, String> JUNCTION_TABLE_PK_MAP = ImmutableMap.of();
	private static final ImmutableList<String> FOREIGN_KEYS = ImmutableList.<String> builder().build();
	private static final ImmutableList<String> IMPORTED_FKNAMES = ImmutableList.<String> builder().build();
	private static final ImmutableList<String> INDEXS = ImmutableList.<String> builder().build();
	/**
	 * Three properties, each getter paired by position with the setter of the same name below.
	 */
	private static final List<String> GETTERS = Arrays.asList("getMd5","getEncoding","getData");
	private static final List<String> SETTERS = Arrays.asList("setMd5","setEncoding","setData");
	private static final String AUTO_INCREMENT_COLUMN = "";
	/**
	 * Both the lock type and the lock name are null, so no lock column is declared for this table.
	 */
	private static final Class<?> LOCK_COLUMN_TYPE=null;
	private static final String LOCK_COLUMN_NAME=null;
	public StoreMetaData() {
	    super("fd_store", "TABLE", StoreBean.class, "Store", IStoreManager.class, "facedb"
				, FD_STORE_FIELDS_LIST
				, FD_STORE_COLUMN_TYPE_NAME_LIST
    			, FD_STORE_JAVA_FIELDS_LIST
    			, GETTERS
				, SETTERS, FD_STORE_FIELD_TYPES, FD_STORE_FIELD_SIZES, FD_STORE_FIELD_SQL_TYPES
				, FD_STORE_PK_FIELDS_LIST, JUNCTION_TABLE_PK_MAP, LOCK_COLUMN_TYPE, LOCK_COLUMN_NAME, FOREIGN_KEYS,
				IMPORTED_FKNAMES, INDEXS, AUTO_INCREMENT_COLUMN);
	}
}
