/*
 * Supplies sql2java with a fixed description of the fd_image table. It hands ImageBean,
 * IImageManager and Constant's FD_IMAGE_* column lists to the RowMetaData constructor. Nine
 * properties are mapped by name, and no foreign key, index or lock column is declared. fd_face
 * refers to this table through fd_face_ibfk_1.
 */
package net.obvaria.facedb.db;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import gu.sql2java.RowMetaData;
import gu.sql2java.annotations.RowMeta;

import java.util.Arrays;
import java.util.List;

/**
 * A RowMetaData class represents a table <tt>fd_image</tt>.
 */
@RowMeta(tablename = "fd_image")
public class ImageMetaData extends RowMetaData implements Constant {
	private static final ImmutableMap<String, String> JUNCTION_TABLE_PK_MAP = ImmutableMap.of();
	private static final ImmutableList<String> FOREIGN_KEYS = ImmutableList.<String> builder().build();
	/**
	 * Matches fd_face_ibfk_1 in FaceMetaData, whose CASCADE delete rule means removing an image
	 * row also removes the face rows that point at it.
	 */
	private static final ImmutableList<String> IMPORTED_FKNAMES = ImmutableList.<String> builder()
			.add("fd_face_ibfk_1(fd_face)").build();
	private static final ImmutableList<String> INDEXS = ImmutableList.<String> builder().build();
	/**
	 * The nine getter names are matched by position to the nine setter names below, for example
	 * getFaceNum with setFaceNum.
	 */
	private static final List<String> GETTERS = Arrays.asList("getMd5","getFormat","getWidth","getHeight","getDepth","getFaceNum","getLocation","getUpdateTime","getCreateTime");
	private static final List<String> SETTERS = Arrays.asList("setMd5","setFormat","setWidth","setHeight","setDepth","setFaceNum","setLocation","setUpdateTime","setCreateTime");
	private static final String AUTO_INCREMENT_COLUMN = "";
	private static final Class<?> LOCK_COLUMN_TYPE=null;
	private static final String LOCK_COLUMN_NAME=null;
	public ImageMetaData() {
	    super("fd_image"
	    		, "TABLE"
	    		, ImageBean.class
				, "Image"
	    		, IImageManager.class
	    		, "facedb"
	    		, FD_IMAGE_FIELDS_LIST
    			, FD_IMAGE_COLUMN_TYPE_NAME_LIST
    			, FD_IMAGE_JAVA_FIELDS_LIST
    			, GETTERS
	    		, SETTERS
	    		, FD_IMAGE_FIELD_TYPES
	    		, FD_IMAGE_FIELD_SIZES
	    		, FD_IMAGE_FIELD_SQL_TYPES
	    		, FD_IMAGE_PK_FIELDS_LIST
	    		, JUNCTION_TABLE_PK_MAP
	    		, LOCK_COLUMN_TYPE
	    		, LOCK_COLUMN_NAME
	    		, FOREIGN_KEYS
	    		, IMPORTED_FKNAMES
	    		, INDEXS
	    		, AUTO_INCREMENT_COLUMN
	    		);
	}
}
