/*
 * Supplies sql2java with a fixed description of the fd_feature table. It passes the table name,
 * FeatureBean, IFeatureManager and Constant's FD_FEATURE_* column lists to the RowMetaData
 * constructor. No outgoing foreign key or index is declared; the one link is the fd_face key that
 * points at this table.
 */
package net.obvaria.facedb.db;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import gu.sql2java.RowMetaData;
import gu.sql2java.annotations.RowMeta;

import java.util.Arrays;
import java.util.List;

/**
 * A RowMetaData class represents a table <tt>fd_feature</tt>.
 */
@RowMeta(tablename = "fd_feature")
public class FeatureMetaData extends RowMetaData implements Constant {
	private static final ImmutableMap<String, String> JUNCTION_TABLE_PK_MAP = ImmutableMap.of();
	private static final ImmutableList<String> FOREIGN_KEYS = ImmutableList.<String> builder().build();
	/**
	 * This is the same constraint name as in FaceMetaData's FOREIGN_KEYS, written here with the
	 * owning table in parentheses. The two spellings must stay identical to name one key.
	 */
	private static final ImmutableList<String> IMPORTED_FKNAMES = ImmutableList.<String> builder()
			.add("fd_face_ibfk_2(fd_face)").build();
	private static final ImmutableList<String> INDEXS = ImmutableList.<String> builder().build();
	/**
	 * Kept in the same order as SETTERS, so entry i of each is the accessor pair for one property.
	 */
	private static final List<String> GETTERS = Arrays.asList("getMd5","getFeature","getCreateTime");
	private static final List<String> SETTERS = Arrays.asList("setMd5","setFeature","setCreateTime");
	private static final String AUTO_INCREMENT_COLUMN = "";
	private static final Class<?> LOCK_COLUMN_TYPE=null;
	private static final String LOCK_COLUMN_NAME=null;
	public FeatureMetaData() {
	    super("fd_feature", "TABLE", FeatureBean.class, "Feature", IFeatureManager.class, "facedb"
				, FD_FEATURE_FIELDS_LIST
				, FD_FEATURE_COLUMN_TYPE_NAME_LIST
    			, FD_FEATURE_JAVA_FIELDS_LIST
    			, GETTERS
				, SETTERS, FD_FEATURE_FIELD_TYPES, FD_FEATURE_FIELD_SIZES, FD_FEATURE_FIELD_SQL_TYPES
				, FD_FEATURE_PK_FIELDS_LIST, JUNCTION_TABLE_PK_MAP, LOCK_COLUMN_TYPE, LOCK_COLUMN_NAME, FOREIGN_KEYS,
				IMPORTED_FKNAMES, INDEXS, AUTO_INCREMENT_COLUMN);
	}
}
