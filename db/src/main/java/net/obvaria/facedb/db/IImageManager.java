package net.obvaria.facedb.db;

import java.util.List;

import gu.sql2java.TableManager;

/**
 * Interface to handle database calls (save, load, count, etc...) for the fd_image table.<br>
 * The runtime implements the generic calls of {@link TableManager}.
 */
public interface IImageManager extends TableManager<ImageBean>
{
    /**
     * @return the {@link FaceBean}s whose image_md5 references {@code bean}
     */
    default List<FaceBean> getFaceBeansByImageMd5AsList(ImageBean bean){
        return getImportedBeansAsList(bean, Constant.FD_IMAGE_IK_FD_FACE_IMAGE_MD5);
    }
    /**
     * deletes the {@link FaceBean}s whose image_md5 is {@code md5}
     * @return rows deleted
     */
    default int deleteFaceBeansByImageMd5(String md5){
        // ImageBean(md5) runs reset() and then setMd5, so this bean holds md5 plus the depth and
        // faceNum defaults of 0.
        return deleteImportedBeans(new ImageBean(md5), Constant.FD_IMAGE_IK_FD_FACE_IMAGE_MD5);
    }
}
