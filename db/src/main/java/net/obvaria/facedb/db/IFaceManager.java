package net.obvaria.facedb.db;

import gu.sql2java.TableManager;

/**
 * Interface to handle database calls (save, load, count, etc...) for the fd_face table.<br>
 * The runtime implements the generic calls of {@link TableManager}.
 */
public interface IFaceManager extends TableManager<FaceBean>
{
    /**
     * @return the {@link FeatureBean} that the feature_md5 of {@code bean} references, or {@code null}
     */
    default FeatureBean getReferencedByFeatureMd5(FaceBean bean){
        // The foreign-key constant selects which reference to follow. Passing the image key
        // instead would resolve the fd_image row.
        return getReferencedBean(bean, Constant.FD_FACE_FK_FEATURE_MD5);
    }
    /**
     * @return the {@link ImageBean} that the image_md5 of {@code bean} references, or {@code null}
     */
    default ImageBean getReferencedByImageMd5(FaceBean bean){
        return getReferencedBean(bean, Constant.FD_FACE_FK_IMAGE_MD5);
    }
}
