package net.obvaria.facedb.db;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import gu.sql2java.RowMetaData;
import gu.sql2java.annotations.RowMeta;

import java.util.Arrays;
import java.util.List;

/**
 * A RowMetaData class represents a table <tt>fd_face</tt>.
 */
@RowMeta(tablename = "fd_face")
public class FaceMetaData extends RowMetaData implements Constant {
	/**
	 * Empty because fd_face is not a junction table; only junction tables map their primary key
	 * columns.
	 */
	private static final ImmutableMap<String, String> JUNCTION_TABLE_PK_MAP = ImmutableMap.of();
	/**
	 * Each entry names the constraint, the local column, the referenced table and column, then the
	 * update and delete rules: deleting an image cascades to its faces, deleting a feature sets
	 * feature_md5 to null. Entry i is the foreign key that Constant's FD_FACE_FK_* constant i names.
	 */
	private static final ImmutableList<String> FOREIGN_KEYS = ImmutableList.<String> builder()
			.add("fd_face_ibfk_2 (feature_md5) REFERENCES fd_feature(md5) RESTRICT SET_NULL")
			.add("fd_face_ibfk_1 (image_md5) REFERENCES fd_image(md5) RESTRICT CASCADE").build();
	private static final ImmutableList<String> IMPORTED_FKNAMES = ImmutableList.<String> builder().build();
	/**
	 * The trailing space inside each index string is part of the value as written, so new entries
	 * should keep the same layout.
	 */
	private static final ImmutableList<String> INDEXS = ImmutableList.<String> builder().add("feature_md5 (feature_md5) ")
			.add("image_md5 (image_md5) ").build();
	/**
	 * Listed in column order; GETTERS and SETTERS must stay index-aligned with
	 * FD_FACE_JAVA_FIELDS_LIST, so a column added to the table needs an entry in all three at the
	 * same position.
	 */
	private static final List<String> GETTERS = Arrays.asList("getId","getImageMd5","getFeatureMd5","getFaceLeft","getFaceTop","getFaceWidth","getFaceHeight","getEyeLeftx","getEyeLefty","getEyeRightx","getEyeRighty","getMouthX","getMouthY","getNoseX","getNoseY","getAngleYaw","getAnglePitch","getAngleRoll","getAngleConfidence","getExtInfo","getCreateTime");
	private static final List<String> SETTERS = Arrays.asList("setId","setImageMd5","setFeatureMd5","setFaceLeft","setFaceTop","setFaceWidth","setFaceHeight","setEyeLeftx","setEyeLefty","setEyeRightx","setEyeRighty","setMouthX","setMouthY","setNoseX","setNoseY","setAngleYaw","setAnglePitch","setAngleRoll","setAngleConfidence","setExtInfo","setCreateTime");
	/**
	 * fd_face and fd_file have a generated key; the other tables pass an empty string here.
	 */
	private static final String AUTO_INCREMENT_COLUMN = "id";
	/**
	 * Null type and name together mean the table has no lock column.
	 */
	private static final Class<?> LOCK_COLUMN_TYPE=null;
	private static final String LOCK_COLUMN_NAME=null;
	public FaceMetaData() {
	    // The argument order follows the RowMetaData constructor; swapping two lists of the same
	    // type compiles but pairs the wrong metadata.
	    super("fd_face"
	    		, "TABLE"
	    		, FaceBean.class
				, "Face"
	    		, IFaceManager.class
	    		, "facedb"
	    		, FD_FACE_FIELDS_LIST
    			, FD_FACE_COLUMN_TYPE_NAME_LIST
    			, FD_FACE_JAVA_FIELDS_LIST
    			, GETTERS
	    		, SETTERS
	    		, FD_FACE_FIELD_TYPES
	    		, FD_FACE_FIELD_SIZES
	    		, FD_FACE_FIELD_SQL_TYPES
	    		, FD_FACE_PK_FIELDS_LIST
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
