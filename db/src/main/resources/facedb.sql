-- Schema of the face database (MariaDB/MySQL), as Constant and the *MetaData classes describe it.
CREATE TABLE IF NOT EXISTS fd_image (
	md5         CHAR(32) NOT NULL PRIMARY KEY COMMENT '主键,图像md5检验码',
	format      VARCHAR(32) COMMENT '图像格式',
	width       INT NOT NULL COMMENT '图像宽度',
	height      INT NOT NULL COMMENT '图像高度',
	depth       INT DEFAULT 0 COMMENT '通道数',
	face_num    INT DEFAULT 0 COMMENT '图像中的人脸数目',
	location    VARCHAR(256) COMMENT '图像存储位置URL',
	update_time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
	create_time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fd_feature (
	md5         CHAR(32) NOT NULL PRIMARY KEY COMMENT '主键,特征码md5校验码',
	feature     BLOB NOT NULL COMMENT '二进制特征数据',
	create_time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fd_face (
	id               INT NOT NULL AUTO_INCREMENT PRIMARY KEY COMMENT '主键',
	image_md5        CHAR(32) NOT NULL COMMENT '外键,所属图像id',
	feature_md5      CHAR(32) COMMENT '外键,人脸特征数据MD5 id',
	face_left        INT NOT NULL,
	face_top         INT NOT NULL,
	face_width       INT NOT NULL,
	face_height      INT NOT NULL,
	eye_leftx        INT,
	eye_lefty        INT,
	eye_rightx       INT,
	eye_righty       INT,
	mouth_x          INT,
	mouth_y          INT,
	nose_x           INT,
	nose_y           INT,
	angle_yaw        INT,
	angle_pitch      INT,
	angle_roll       INT,
	angle_confidence FLOAT,
	ext_info         BLOB COMMENT '扩展字段,保存人脸检测基本信息之外的其他数据,内容由SDK负责解析',
	create_time      TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,
	KEY feature_md5 (feature_md5),
	KEY image_md5 (image_md5),
	CONSTRAINT fd_face_ibfk_1 FOREIGN KEY (image_md5) REFERENCES fd_image (md5) ON UPDATE RESTRICT ON DELETE CASCADE,
	CONSTRAINT fd_face_ibfk_2 FOREIGN KEY (feature_md5) REFERENCES fd_feature (md5) ON UPDATE RESTRICT ON DELETE SET NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fd_store (
	md5      CHAR(32) NOT NULL PRIMARY KEY COMMENT '主键,md5检验码',
	encoding VARCHAR(32) COMMENT '编码类型',
	data     MEDIUMBLOB COMMENT '二进制数据'
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fd_file (
	id               INT NOT NULL AUTO_INCREMENT COMMENT '编号',
	name             VARCHAR(256) DEFAULT '' COMMENT '文件名',
	suffix           VARCHAR(32) DEFAULT '' COMMENT '文件后缀',
	local_url        VARCHAR(256) DEFAULT '' COMMENT '本地路径',
	visit_url        VARCHAR(256) DEFAULT '' COMMENT '客户端访问路径',
	size             BIGINT DEFAULT 0 COMMENT '文件大小，单位bit',
	create_time      TIMESTAMP NULL DEFAULT NULL COMMENT '创建时间',
	description      VARCHAR(256) DEFAULT '' COMMENT '文件描述',
	tag              VARCHAR(256) DEFAULT '' COMMENT '文件标签',
	user_id          INT NOT NULL,
	category         VARCHAR(64) NOT NULL COMMENT '文件类型',
	last_modify_time TIMESTAMP NULL DEFAULT NULL COMMENT '最近一次修改时间',
	md5              CHAR(32) NOT NULL COMMENT '文件的md5',
	UNIQUE KEY file_id_UNIQUE (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
