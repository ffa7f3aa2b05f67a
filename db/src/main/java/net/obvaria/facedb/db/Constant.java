package net.obvaria.facedb.db;

import java.sql.Types;
import java.util.Arrays;
import java.util.List;

/**
 * Constant interface.  <p>
 * 
 * Contains constants for the fields in each table.
 */
public interface Constant extends gu.sql2java.Constant
{
  /** Number of columns in fd_face */
  public static final int FD_FACE_COLUMN_COUNT = 21;
  /** Number of primary key columns in fd_face */
  public static final int FD_FACE_PK_COUNT = 1;
  /** Number of columns in fd_feature */
  public static final int FD_FEATURE_COLUMN_COUNT = 3;
  /** Number of primary key columns in fd_feature */
  public static final int FD_FEATURE_PK_COUNT = 1;
  /** Number of columns in fd_file */
  public static final int FD_FILE_COLUMN_COUNT = 13;
  /** Number of primary key columns in fd_file */
  public static final int FD_FILE_PK_COUNT = 0;
  /** Number of columns in fd_image */
  public static final int FD_IMAGE_COLUMN_COUNT = 9;
  /** Number of primary key columns in fd_image */
  public static final int FD_IMAGE_PK_COUNT = 1;
  /** Number of columns in fd_store */
  public static final int FD_STORE_COLUMN_COUNT = 3;
  /** Number of primary key columns in fd_store */
  public static final int FD_STORE_PK_COUNT = 1;

  /** constant identifying the fd_face's index fd_face_ibfk_2, at position 0 in the TableMetaData array. */
  public static final int FD_FACE_FK_FEATURE_MD5 = 0;
  /** constant identifying the fd_face's index fd_face_ibfk_1, at position 1 in the TableMetaData array. */
  public static final int FD_FACE_FK_IMAGE_MD5 = 1;
  /** constant identifying the fd_feature's imported key fd_face_ibfk_2, at position 0 in the TableMetaData array. */
  public static final int FD_FEATURE_IK_FD_FACE_FEATURE_MD5 = 0;
  /** constant identifying the fd_image's imported key fd_face_ibfk_1, at position 0 in the TableMetaData array. */
  public static final int FD_IMAGE_IK_FD_FACE_IMAGE_MD5 = 0;
  /** constant identifying the fd_face's index feature_md5, at position 0 in the TableMetaData array. */
  public static final int FD_FACE_INDEX_FEATURE_MD5 = 0;
  /** constant identifying the fd_face's index image_md5, at position 1 in the TableMetaData array. */
  public static final int FD_FACE_INDEX_IMAGE_MD5 = 1;
  /** constant identifying the fd_file's index id, at position 0 in the TableMetaData array. */
  public static final int FD_FILE_INDEX_ID = 0;
  /** constant identifying the id field at position 0 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_ID = 0;
    /** constant identifying the id field's bit mask  */
    public final static int FD_FACE_ID_ID_MASK = 1 << FD_FACE_ID_ID;
  /** constant identifying the image_md5 field at position 1 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_IMAGE_MD5 = 1;
    /** constant identifying the image_md5 field's bit mask  */
    public final static int FD_FACE_ID_IMAGE_MD5_MASK = 1 << FD_FACE_ID_IMAGE_MD5;
  /** constant identifying the feature_md5 field at position 2 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_FEATURE_MD5 = 2;
    /** constant identifying the feature_md5 field's bit mask  */
    public final static int FD_FACE_ID_FEATURE_MD5_MASK = 1 << FD_FACE_ID_FEATURE_MD5;
  /** constant identifying the face_left field at position 3 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_FACE_LEFT = 3;
    /** constant identifying the face_left field's bit mask  */
    public final static int FD_FACE_ID_FACE_LEFT_MASK = 1 << FD_FACE_ID_FACE_LEFT;
  /** constant identifying the face_top field at position 4 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_FACE_TOP = 4;
    /** constant identifying the face_top field's bit mask  */
    public final static int FD_FACE_ID_FACE_TOP_MASK = 1 << FD_FACE_ID_FACE_TOP;
  /** constant identifying the face_width field at position 5 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_FACE_WIDTH = 5;
    /** constant identifying the face_width field's bit mask  */
    public final static int FD_FACE_ID_FACE_WIDTH_MASK = 1 << FD_FACE_ID_FACE_WIDTH;
  /** constant identifying the face_height field at position 6 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_FACE_HEIGHT = 6;
    /** constant identifying the face_height field's bit mask  */
    public final static int FD_FACE_ID_FACE_HEIGHT_MASK = 1 << FD_FACE_ID_FACE_HEIGHT;
  /** constant identifying the eye_leftx field at position 7 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_EYE_LEFTX = 7;
    /** constant identifying the eye_leftx field's bit mask  */
    public final static int FD_FACE_ID_EYE_LEFTX_MASK = 1 << FD_FACE_ID_EYE_LEFTX;
  /** constant identifying the eye_lefty field at position 8 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_EYE_LEFTY = 8;
    /** constant identifying the eye_lefty field's bit mask  */
    public final static int FD_FACE_ID_EYE_LEFTY_MASK = 1 << FD_FACE_ID_EYE_LEFTY;
  /** constant identifying the eye_rightx field at position 9 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_EYE_RIGHTX = 9;
    /** constant identifying the eye_rightx field's bit mask  */
    public final static int FD_FACE_ID_EYE_RIGHTX_MASK = 1 << FD_FACE_ID_EYE_RIGHTX;
  /** constant identifying the eye_righty field at position 10 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_EYE_RIGHTY = 10;
    /** constant identifying the eye_righty field's bit mask  */
    public final static int FD_FACE_ID_EYE_RIGHTY_MASK = 1 << FD_FACE_ID_EYE_RIGHTY;
  /** constant identifying the mouth_x field at position 11 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_MOUTH_X = 11;
    /** constant identifying the mouth_x field's bit mask  */
    public final static int FD_FACE_ID_MOUTH_X_MASK = 1 << FD_FACE_ID_MOUTH_X;
  /** constant identifying the mouth_y field at position 12 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_MOUTH_Y = 12;
    /** constant identifying the mouth_y field's bit mask  */
    public final static int FD_FACE_ID_MOUTH_Y_MASK = 1 << FD_FACE_ID_MOUTH_Y;
  /** constant identifying the nose_x field at position 13 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_NOSE_X = 13;
    /** constant identifying the nose_x field's bit mask  */
    public final static int FD_FACE_ID_NOSE_X_MASK = 1 << FD_FACE_ID_NOSE_X;
  /** constant identifying the nose_y field at position 14 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_NOSE_Y = 14;
    /** constant identifying the nose_y field's bit mask  */
    public final static int FD_FACE_ID_NOSE_Y_MASK = 1 << FD_FACE_ID_NOSE_Y;
  /** constant identifying the angle_yaw field at position 15 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_ANGLE_YAW = 15;
    /** constant identifying the angle_yaw field's bit mask  */
    public final static int FD_FACE_ID_ANGLE_YAW_MASK = 1 << FD_FACE_ID_ANGLE_YAW;
  /** constant identifying the angle_pitch field at position 16 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_ANGLE_PITCH = 16;
    /** constant identifying the angle_pitch field's bit mask  */
    public final static int FD_FACE_ID_ANGLE_PITCH_MASK = 1 << FD_FACE_ID_ANGLE_PITCH;
  /** constant identifying the angle_roll field at position 17 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_ANGLE_ROLL = 17;
    /** constant identifying the angle_roll field's bit mask  */
    public final static int FD_FACE_ID_ANGLE_ROLL_MASK = 1 << FD_FACE_ID_ANGLE_ROLL;
  /** constant identifying the angle_confidence field at position 18 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_ANGLE_CONFIDENCE = 18;
    /** constant identifying the angle_confidence field's bit mask  */
    public final static int FD_FACE_ID_ANGLE_CONFIDENCE_MASK = 1 << FD_FACE_ID_ANGLE_CONFIDENCE;
  /** constant identifying the ext_info field at position 19 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_EXT_INFO = 19;
    /** constant identifying the ext_info field's bit mask  */
    public final static int FD_FACE_ID_EXT_INFO_MASK = 1 << FD_FACE_ID_EXT_INFO;
  /** constant identifying the create_time field at position 20 in the FD_FACE_META_DATA array. */
  public static final int FD_FACE_ID_CREATE_TIME = 20;
    /** constant identifying the create_time field's bit mask  */
    public final static int FD_FACE_ID_CREATE_TIME_MASK = 1 << FD_FACE_ID_CREATE_TIME;
  /** constant identifying the md5 field at position 0 in the FD_FEATURE_META_DATA array. */
  public static final int FD_FEATURE_ID_MD5 = 0;
    /** constant identifying the md5 field's bit mask  */
    public final static int FD_FEATURE_ID_MD5_MASK = 1 << FD_FEATURE_ID_MD5;
  /** constant identifying the feature field at position 1 in the FD_FEATURE_META_DATA array. */
  public static final int FD_FEATURE_ID_FEATURE = 1;
    /** constant identifying the feature field's bit mask  */
    public final static int FD_FEATURE_ID_FEATURE_MASK = 1 << FD_FEATURE_ID_FEATURE;
  /** constant identifying the create_time field at position 2 in the FD_FEATURE_META_DATA array. */
  public static final int FD_FEATURE_ID_CREATE_TIME = 2;
    /** constant identifying the create_time field's bit mask  */
    public final static int FD_FEATURE_ID_CREATE_TIME_MASK = 1 << FD_FEATURE_ID_CREATE_TIME;
  /** constant identifying the id field at position 0 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_ID = 0;
    /** constant identifying the id field's bit mask  */
    public final static int FD_FILE_ID_ID_MASK = 1 << FD_FILE_ID_ID;
  /** constant identifying the name field at position 1 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_NAME = 1;
    /** constant identifying the name field's bit mask  */
    public final static int FD_FILE_ID_NAME_MASK = 1 << FD_FILE_ID_NAME;
  /** constant identifying the suffix field at position 2 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_SUFFIX = 2;
    /** constant identifying the suffix field's bit mask  */
    public final static int FD_FILE_ID_SUFFIX_MASK = 1 << FD_FILE_ID_SUFFIX;
  /** constant identifying the local_url field at position 3 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_LOCAL_URL = 3;
    /** constant identifying the local_url field's bit mask  */
    public final static int FD_FILE_ID_LOCAL_URL_MASK = 1 << FD_FILE_ID_LOCAL_URL;
  /** constant identifying the visit_url field at position 4 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_VISIT_URL = 4;
    /** constant identifying the visit_url field's bit mask  */
    public final static int FD_FILE_ID_VISIT_URL_MASK = 1 << FD_FILE_ID_VISIT_URL;
  /** constant identifying the size field at position 5 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_SIZE = 5;
    /** constant identifying the size field's bit mask  */
    public final static int FD_FILE_ID_SIZE_MASK = 1 << FD_FILE_ID_SIZE;
  /** constant identifying the create_time field at position 6 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_CREATE_TIME = 6;
    /** constant identifying the create_time field's bit mask  */
    public final static int FD_FILE_ID_CREATE_TIME_MASK = 1 << FD_FILE_ID_CREATE_TIME;
  /** constant identifying the description field at position 7 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_DESCRIPTION = 7;
    /** constant identifying the description field's bit mask  */
    public final static int FD_FILE_ID_DESCRIPTION_MASK = 1 << FD_FILE_ID_DESCRIPTION;
  /** constant identifying the tag field at position 8 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_TAG = 8;
    /** constant identifying the tag field's bit mask  */
    public final static int FD_FILE_ID_TAG_MASK = 1 << FD_FILE_ID_TAG;
  /** constant identifying the user_id field at position 9 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_USER_ID = 9;
    /** constant identifying the user_id field's bit mask  */
    public final static int FD_FILE_ID_USER_ID_MASK = 1 << FD_FILE_ID_USER_ID;
  /** constant identifying the category field at position 10 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_CATEGORY = 10;
    /** constant identifying the category field's bit mask  */
    public final static int FD_FILE_ID_CATEGORY_MASK = 1 << FD_FILE_ID_CATEGORY;
  /** constant identifying the last_modify_time field at position 11 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_LAST_MODIFY_TIME = 11;
    /** constant identifying the last_modify_time field's bit mask  */
    public final static int FD_FILE_ID_LAST_MODIFY_TIME_MASK = 1 << FD_FILE_ID_LAST_MODIFY_TIME;
  /** constant identifying the md5 field at position 12 in the FD_FILE_META_DATA array. */
  public static final int FD_FILE_ID_MD5 = 12;
    /** constant identifying the md5 field's bit mask  */
    public final static int FD_FILE_ID_MD5_MASK = 1 << FD_FILE_ID_MD5;
  /** constant identifying the md5 field at position 0 in the FD_IMAGE_META_DATA array. */
  public static final int FD_IMAGE_ID_MD5 = 0;
    /** constant identifying the md5 field's bit mask  */
    public final static int FD_IMAGE_ID_MD5_MASK = 1 << FD_IMAGE_ID_MD5;
  /** constant identifying the format field at position 1 in the FD_IMAGE_META_DATA array. */
  public static final int FD_IMAGE_ID_FORMAT = 1;
    /** constant identifying the format field's bit mask  */
    public final static int FD_IMAGE_ID_FORMAT_MASK = 1 << FD_IMAGE_ID_FORMAT;
  /** constant identifying the width field at position 2 in the FD_IMAGE_META_DATA array. */
  public static final int FD_IMAGE_ID_WIDTH = 2;
    /** constant identifying the width field's bit mask  */
    public final static int FD_IMAGE_ID_WIDTH_MASK = 1 << FD_IMAGE_ID_WIDTH;
  /** constant identifying the height field at position 3 in the FD_IMAGE_META_DATA array. */
  public static final int FD_IMAGE_ID_HEIGHT = 3;
    /** constant identifying the height field's bit mask  */
    public final static int FD_IMAGE_ID_HEIGHT_MASK = 1 << FD_IMAGE_ID_HEIGHT;
  /** constant identifying the depth field at position 4 in the FD_IMAGE_META_DATA array. */
  public static final int FD_IMAGE_ID_DEPTH = 4;
    /** constant identifying the depth field's bit mask  */
    public final static int FD_IMAGE_ID_DEPTH_MASK = 1 << FD_IMAGE_ID_DEPTH;
  /** constant identifying the face_num field at position 5 in the FD_IMAGE_META_DATA array. */
  public static final int FD_IMAGE_ID_FACE_NUM = 5;
    /** constant identifying the face_num field's bit mask  */
    public final static int FD_IMAGE_ID_FACE_NUM_MASK = 1 << FD_IMAGE_ID_FACE_NUM;
  /** constant identifying the location field at position 6 in the FD_IMAGE_META_DATA array. */
  public static final int FD_IMAGE_ID_LOCATION = 6;
    /** constant identifying the location field's bit mask  */
    public final static int FD_IMAGE_ID_LOCATION_MASK = 1 << FD_IMAGE_ID_LOCATION;
  /** constant identifying the update_time field at position 7 in the FD_IMAGE_META_DATA array. */
  public static final int FD_IMAGE_ID_UPDATE_TIME = 7;
    /** constant identifying the update_time field's bit mask  */
    public final static int FD_IMAGE_ID_UPDATE_TIME_MASK = 1 << FD_IMAGE_ID_UPDATE_TIME;
  /** constant identifying the create_time field at position 8 in the FD_IMAGE_META_DATA array. */
  public static final int FD_IMAGE_ID_CREATE_TIME = 8;
    /** constant identifying the create_time field's bit mask  */
    public final static int FD_IMAGE_ID_CREATE_TIME_MASK = 1 << FD_IMAGE_ID_CREATE_TIME;
  /** constant identifying the md5 field at position 0 in the FD_STORE_META_DATA array. */
  public static final int FD_STORE_ID_MD5 = 0;
    /** constant identifying the md5 field's bit mask  */
    public final static int FD_STORE_ID_MD5_MASK = 1 << FD_STORE_ID_MD5;
  /** constant identifying the encoding field at position 1 in the FD_STORE_META_DATA array. */
  public static final int FD_STORE_ID_ENCODING = 1;
    /** constant identifying the encoding field's bit mask  */
    public final static int FD_STORE_ID_ENCODING_MASK = 1 << FD_STORE_ID_ENCODING;
  /** constant identifying the data field at position 2 in the FD_STORE_META_DATA array. */
  public static final int FD_STORE_ID_DATA = 2;
    /** constant identifying the data field's bit mask  */
    public final static int FD_STORE_ID_DATA_MASK = 1 << FD_STORE_ID_DATA;

  /** SQL String for fd_face's primary key */
  public static final String FD_FACE_PK_FIELDS = "id";
  /** List for fd_face's primary key */
  public final static List<String> FD_FACE_PK_FIELDS_LIST = Arrays.asList(FD_FACE_PK_FIELDS.split(","));

  /** SQL string for all columns in fd_face, including fully qualified names */
  public static final String FD_FACE_FULL_FIELDS = "fd_face.id,fd_face.image_md5,fd_face.feature_md5,fd_face.face_left,fd_face.face_top,fd_face.face_width,fd_face.face_height,fd_face.eye_leftx,fd_face.eye_lefty,fd_face.eye_rightx,fd_face.eye_righty,fd_face.mouth_x,fd_face.mouth_y,fd_face.nose_x,fd_face.nose_y,fd_face.angle_yaw,fd_face.angle_pitch,fd_face.angle_roll,fd_face.angle_confidence,fd_face.ext_info,fd_face.create_time";

  /** SQL string for all columns in fd_face, not including fully qualified names */
  public static final String FD_FACE_FIELDS = "id,image_md5,feature_md5,face_left,face_top,face_width,face_height,eye_leftx,eye_lefty,eye_rightx,eye_righty,mouth_x,mouth_y,nose_x,nose_y,angle_yaw,angle_pitch,angle_roll,angle_confidence,ext_info,create_time";

  /** List for FD_FACE_FIELDS */
  public final static List<String> FD_FACE_FIELDS_LIST = Arrays.asList(FD_FACE_FIELDS.split(","));
  /** Java fields for FD_FACE_FIELDS */
  public static final String FD_FACE_JAVA_FIELDS = "id,imageMd5,featureMd5,faceLeft,faceTop,faceWidth,faceHeight,eyeLeftx,eyeLefty,eyeRightx,eyeRighty,mouthX,mouthY,noseX,noseY,angleYaw,anglePitch,angleRoll,angleConfidence,extInfo,createTime";
  /** List for FD_FACE_JAVA_FIELDS */
  public final static List<String> FD_FACE_JAVA_FIELDS_LIST = Arrays.asList(FD_FACE_JAVA_FIELDS.split(","));
  /** DB field types for FD_FACE_FIELDS */
  @SuppressWarnings("unchecked")
  public final static Class<?>[] FD_FACE_FIELD_TYPES =
   new Class<?>[] {Integer.class,String.class,String.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Integer.class,Float.class,java.nio.ByteBuffer.class,java.util.Date.class};
  /** DB field sql types for FD_FACE_FIELDS */
  public final static int[] FD_FACE_FIELD_SQL_TYPES =
  new int[] {Types.INTEGER,Types.CHAR,Types.CHAR,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.REAL,Types.LONGVARBINARY,Types.TIMESTAMP};
  /** DB field type names for FD_FACE_FIELDS */
  public final static List<String> FD_FACE_COLUMN_TYPE_NAME_LIST = Arrays.asList("INT","CHAR","CHAR","INT","INT","INT","INT","INT","INT","INT","INT","INT","INT","INT","INT","INT","INT","INT","FLOAT","BLOB","TIMESTAMP");
  /** DB field sizes for FD_FACE_FIELDS */
  public final static int[] FD_FACE_FIELD_SIZES =
  new int[] {10,32,32,10,10,10,10,10,10,10,10,10,10,10,10,10,10,10,12,65535,19};

  /** SQL String for fd_feature's primary key */
  public static final String FD_FEATURE_PK_FIELDS = "md5";
  /** List for fd_feature's primary key */
  public final static List<String> FD_FEATURE_PK_FIELDS_LIST = Arrays.asList(FD_FEATURE_PK_FIELDS.split(","));

  /** SQL string for all columns in fd_feature, including fully qualified names */
  public static final String FD_FEATURE_FULL_FIELDS = "fd_feature.md5,fd_feature.feature,fd_feature.create_time";

  /** SQL string for all columns in fd_feature, not including fully qualified names */
  public static final String FD_FEATURE_FIELDS = "md5,feature,create_time";

  /** List for FD_FEATURE_FIELDS */
  public final static List<String> FD_FEATURE_FIELDS_LIST = Arrays.asList(FD_FEATURE_FIELDS.split(","));
  /** Java fields for FD_FEATURE_FIELDS */
  public static final String FD_FEATURE_JAVA_FIELDS = "md5,feature,createTime";
  /** List for FD_FEATURE_JAVA_FIELDS */
  public final static List<String> FD_FEATURE_JAVA_FIELDS_LIST = Arrays.asList(FD_FEATURE_JAVA_FIELDS.split(","));
  /** DB field types for FD_FEATURE_FIELDS */
  @SuppressWarnings("unchecked")
  public final static Class<?>[] FD_FEATURE_FIELD_TYPES =
   new Class<?>[] {String.class,java.nio.ByteBuffer.class,java.util.Date.class};
  /** DB field sql types for FD_FEATURE_FIELDS */
  public final static int[] FD_FEATURE_FIELD_SQL_TYPES =
  new int[] {Types.CHAR,Types.LONGVARBINARY,Types.TIMESTAMP};
  /** DB field type names for FD_FEATURE_FIELDS */
  public final static List<String> FD_FEATURE_COLUMN_TYPE_NAME_LIST = Arrays.asList("CHAR","BLOB","TIMESTAMP");
  /** DB field sizes for FD_FEATURE_FIELDS */
  public final static int[] FD_FEATURE_FIELD_SIZES =
  new int[] {32,65535,19};

  /** SQL String for fd_file's primary key */
  public static final String FD_FILE_PK_FIELDS = "";
  /** List for fd_file's primary key */
  public final static List<String> FD_FILE_PK_FIELDS_LIST = Arrays.asList(FD_FILE_PK_FIELDS.split(","));

  /** SQL string for all columns in fd_file, including fully qualified names */
  public static final String FD_FILE_FULL_FIELDS = "fd_file.id,fd_file.name,fd_file.suffix,fd_file.local_url,fd_file.visit_url,fd_file.size,fd_file.create_time,fd_file.description,fd_file.tag,fd_file.user_id,fd_file.category,fd_file.last_modify_time,fd_file.md5";

  /** SQL string for all columns in fd_file, not including fully qualified names */
  public static final String FD_FILE_FIELDS = "id,name,suffix,local_url,visit_url,size,create_time,description,tag,user_id,category,last_modify_time,md5";

  /** List for FD_FILE_FIELDS */
  public final static List<String> FD_FILE_FIELDS_LIST = Arrays.asList(FD_FILE_FIELDS.split(","));
  /** Java fields for FD_FILE_FIELDS */
  public static final String FD_FILE_JAVA_FIELDS = "id,name,suffix,localUrl,visitUrl,size,createTime,description,tag,userId,category,lastModifyTime,md5";
  /** List for FD_FILE_JAVA_FIELDS */
  public final static List<String> FD_FILE_JAVA_FIELDS_LIST = Arrays.asList(FD_FILE_JAVA_FIELDS.split(","));
  /** DB field types for FD_FILE_FIELDS */
  @SuppressWarnings("unchecked")
  public final static Class<?>[] FD_FILE_FIELD_TYPES =
   new Class<?>[] {Integer.class,String.class,String.class,String.class,String.class,Long.class,java.util.Date.class,String.class,String.class,Integer.class,String.class,java.util.Date.class,String.class};
  /** DB field sql types for FD_FILE_FIELDS */
  public final static int[] FD_FILE_FIELD_SQL_TYPES =
  new int[] {Types.INTEGER,Types.VARCHAR,Types.VARCHAR,Types.VARCHAR,Types.VARCHAR,Types.BIGINT,Types.TIMESTAMP,Types.VARCHAR,Types.VARCHAR,Types.INTEGER,Types.VARCHAR,Types.TIMESTAMP,Types.VARCHAR};

  /** SQL String for fd_image's primary key */
  public static final String FD_IMAGE_PK_FIELDS = "md5";
  /** List for fd_image's primary key */
  public final static List<String> FD_IMAGE_PK_FIELDS_LIST = Arrays.asList(FD_IMAGE_PK_FIELDS.split(","));

  /** SQL string for all columns in fd_image, including fully qualified names */
  public static final String FD_IMAGE_FULL_FIELDS = "fd_image.md5,fd_image.format,fd_image.width,fd_image.height,fd_image.depth,fd_image.face_num,fd_image.location,fd_image.update_time,fd_image.create_time";

  /** SQL string for all columns in fd_image, not including fully qualified names */
  public static final String FD_IMAGE_FIELDS = "md5,format,width,height,depth,face_num,location,update_time,create_time";

  /** List for FD_IMAGE_FIELDS */
  public final static List<String> FD_IMAGE_FIELDS_LIST = Arrays.asList(FD_IMAGE_FIELDS.split(","));
  /** Java fields for FD_IMAGE_FIELDS */
  public static final String FD_IMAGE_JAVA_FIELDS = "md5,format,width,height,depth,faceNum,location,updateTime,createTime";
  /** List for FD_IMAGE_JAVA_FIELDS */
  public final static List<String> FD_IMAGE_JAVA_FIELDS_LIST = Arrays.asList(FD_IMAGE_JAVA_FIELDS.split(","));
  /** DB field types for FD_IMAGE_FIELDS */
  @SuppressWarnings("unchecked")
  public final static Class<?>[] FD_IMAGE_FIELD_TYPES =
   new Class<?>[] {String.class,String.class,Integer.class,Integer.class,Integer.class,Integer.class,String.class,java.util.Date.class,java.util.Date.class};
  /** DB field sql types for FD_IMAGE_FIELDS */
  public final static int[] FD_IMAGE_FIELD_SQL_TYPES =
  new int[] {Types.CHAR,Types.VARCHAR,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.INTEGER,Types.VARCHAR,Types.TIMESTAMP,Types.TIMESTAMP};
  /** DB field type names for FD_IMAGE_FIELDS */
  public final static List<String> FD_IMAGE_COLUMN_TYPE_NAME_LIST = Arrays.asList("CHAR","VARCHAR","INT","INT","INT","INT","VARCHAR","TIMESTAMP","TIMESTAMP");
  /** DB field sizes for FD_IMAGE_FIELDS */
  public final static int[] FD_IMAGE_FIELD_SIZES =
  new int[] {32,32,10,10,10,10,256,19,19};

  /** SQL String for fd_store's primary key */
  public static final String FD_STORE_PK_FIELDS = "md5";
  /** List for fd_store's primary key */
  public final static List<String> FD_STORE_PK_FIELDS_LIST = Arrays.asList(FD_STORE_PK_FIELDS.split(","));

  /** SQL string for all columns in fd_store, including fully qualified names */
  public static final String FD_STORE_FULL_FIELDS = "fd_store.md5,fd_store.encoding,fd_store.data";

  /** SQL string for all columns in fd_store, not including fully qualified names */
  public static final String FD_STORE_FIELDS = "md5,encoding,data";

  /** List for FD_STORE_FIELDS */
  public final static List<String> FD_STORE_FIELDS_LIST = Arrays.asList(FD_STORE_FIELDS.split(","));
  /** Java fields for FD_STORE_FIELDS */
  public static final String FD_STORE_JAVA_FIELDS = "md5,encoding,data";
  /** List for FD_STORE_JAVA_FIELDS */
  public final static List<String> FD_STORE_JAVA_FIELDS_LIST = Arrays.asList(FD_STORE_JAVA_FIELDS.split(","));
  /** DB field types for FD_STORE_FIELDS */
  @SuppressWarnings("unchecked")
  public final static Class<?>[] FD_STORE_FIELD_TYPES =
   new Class<?>[] {String.class,String.class,java.nio.ByteBuffer.class};
  /** DB field sql types for FD_STORE_FIELDS */
  public final static int[] FD_STORE_FIELD_SQL_TYPES =
  new int[] {Types.CHAR,Types.VARCHAR,Types.LONGVARBINARY};
  /** DB field type names for FD_STORE_FIELDS */
  public final static List<String> FD_STORE_COLUMN_TYPE_NAME_LIST = Arrays.asList("CHAR","VARCHAR","MEDIUMBLOB");
  /** DB field sizes for FD_STORE_FIELDS */
  public final static int[] FD_STORE_FIELD_SIZES =
  new int[] {32,32,16777215};
}
