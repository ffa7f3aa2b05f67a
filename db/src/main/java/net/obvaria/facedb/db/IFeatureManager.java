package net.obvaria.facedb.db;

import java.util.List;

import gu.sql2java.TableManager;

/**
 * Interface to handle database calls (save, load, count, etc...) for the fd_feature table.<br>
 * The runtime implements the generic calls of {@link TableManager}.
 */
public interface IFeatureManager extends TableManager<FeatureBean>
{
    /**
     * @return the {@link FaceBean}s whose feature_md5 references {@code bean}
     */
    default List<FaceBean> getFaceBeansByFeatureMd5AsList(FeatureBean bean){
        // The constant names the fd_face column to match, and bean supplies the key value that
        // faces must reference.
        return getImportedBeansAsList(bean, Constant.FD_FEATURE_IK_FD_FACE_FEATURE_MD5);
    }
    /**
     * deletes the {@link FaceBean}s whose feature_md5 is {@code md5}
     * @return rows deleted
     */
    default int deleteFaceBeansByFeatureMd5(String md5){
        // The bean carries only md5, which is the value matched against fd_face's feature_md5 as
        // the javadoc states.
        return deleteImportedBeans(new FeatureBean(md5), Constant.FD_FEATURE_IK_FD_FACE_FEATURE_MD5);
    }
}
