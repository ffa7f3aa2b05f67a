/*
 * Adapts the facedb image-table API, which works on ImageBean, onto the dborm-level FdImageManager
 * singleton. Most calls convert beans with the image converter taken from DbConverter.INSTANCE
 * (toRight to the native type, fromRight back), delegate the call, and rethrow checked
 * DaoException as unchecked RuntimeDaoException. Varargs and collection key overloads check their
 * input and then funnel into the single-md5 methods. Face beans linked to an image by its md5 are
 * read through the native manager but written through the FaceManager that instanceOfFaceManager
 * returns. Caller listeners are wrapped in WrapListener so that native events arrive already
 * converted to ImageBean.
 */
package net.obvaria.facedb.db.mysql;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import net.obvaria.facedb.db.BaseBean;
import net.obvaria.facedb.db.Constant;
import net.obvaria.facedb.db.FaceBean;
import net.obvaria.facedb.db.IBeanConverter;
import net.obvaria.facedb.db.IDbConverter;
import net.obvaria.facedb.db.IImageManager;
import net.obvaria.facedb.db.ImageBean;
import net.obvaria.facedb.db.TableListener;
import net.obvaria.facedb.db.TableManager;
import net.obvaria.facedb.db.exception.ObjectRetrievalException;
import net.obvaria.facedb.db.exception.RuntimeDaoException;
import net.obvaria.facedb.dborm.exception.DaoException;
import net.obvaria.facedb.dborm.face.FdFaceBean;
import net.obvaria.facedb.dborm.face.FdFeatureBean;
import net.obvaria.facedb.dborm.image.FdImageBean;
import net.obvaria.facedb.dborm.image.FdImageManager;
import net.obvaria.facedb.dborm.image.FdStoreBean;

/**
 * {@link FdImageManager}的简单封装，将方法调用代理给{@link FdImageManager}实例
 * @see {@link FdImageManager}
 */
public class ImageManager extends TableManager.BaseAdapter<ImageBean> implements IImageManager {

    /**
     * Every table operation in this class ends in a call on this native manager; the only work
     * done here is conversion and exception mapping.
     */
    private  FdImageManager nativeManager = FdImageManager.getInstance();
    /**
     * Supplies the face and image converters; the face converter is used when turning native face
     * query results back into FaceBean lists.
     */
    private  IDbConverter<FdFaceBean,FdFeatureBean,FdImageBean,FdStoreBean> 
        dbConverter = DbConverter.INSTANCE;
    /**
     * Derived from dbConverter during field initialisation, which runs in declaration order, so
     * this field must stay below dbConverter or it would read null and fail with
     * NullPointerException.
     */
    private IBeanConverter<ImageBean,FdImageBean>
        beanConverter = dbConverter.getImageBeanConverter();
    /**
     * 获取{@link FaceManager}实例，
     * 子类可以修改它实现定制{@link FaceManager}
     * @return {@link FaceManager}实例
     */
    protected FaceManager instanceOfFaceManager(){
        // Called by deleteFaceBeansByImageMd5, both setFaceBeansByImageMd5 overloads and both save
        // overloads, so an override here redirects every face write this class makes.
        return FaceManager.getInstance();
    }
    @Override
    public String getTableName() {
        return nativeManager.getTableName();
    }
    @Override
    public String getFields() {
        return nativeManager.getFields();
    }
    @Override
    public String getFullFields() {
        return nativeManager.getFullFields();
    }
    @Override
    public String[] getPrimarykeyNames() {
        return nativeManager.getPrimarykeyNames();
    }
    /**
     * singleton instance
     */
    private static ImageManager singleton = new ImageManager();
    /**
     * Constructor.
     * create a new instance
     */
    protected ImageManager(){}
    /**
     * get a singleton instance
     * @return instance
     */
    public static ImageManager getInstance(){
        return singleton;
    }

    /**
     * Runtime class token for the generic base adapter, which cannot recover ImageBean from its
     * type parameter.
     */
    protected Class<ImageBean> beanType(){
        return ImageBean.class;
    }
    public ImageBean loadByPrimaryKey(String md5)  {
        // Unchecked variant: a missing row becomes null instead of an exception, while database
        // failures still escape as RuntimeDaoException.
        try {
            return loadByPrimaryKeyChecked(md5);
        } catch (net.obvaria.facedb.db.exception.ObjectRetrievalException e) {
            return null;
        }
    }
    public ImageBean loadByPrimaryKeyChecked(String md5)  throws net.obvaria.facedb.db.exception.ObjectRetrievalException {
    	try {
			// The native result is converted back to ImageBean; a dborm ObjectRetrievalException
			// (row not found) is mapped to the facedb exception, and any other DaoException
			// becomes unchecked.
			return beanConverter.fromRight(
					nativeManager.loadByPrimaryKeyChecked(md5));
		} catch (net.obvaria.facedb.dborm.exception.ObjectRetrievalException e) {
			throw new net.obvaria.facedb.db.exception.ObjectRetrievalException();
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
    }
    @Override
    public ImageBean loadByPrimaryKey(ImageBean bean) {
        // A null bean yields null without touching the database.
        return null == bean?null:loadByPrimaryKey(bean.getMd5());
    }
    @Override 
    public ImageBean loadByPrimaryKeyChecked(ImageBean bean)throws net.obvaria.facedb.db.exception.ObjectRetrievalException{
        // Unlike the unchecked overload above, the checked one rejects a null bean outright
        // instead of returning null.
        if(null == bean)
            throw new NullPointerException();
        return loadByPrimaryKeyChecked(bean.getMd5());
    }
   @Override
    public ImageBean loadByPrimaryKey(Object... keys) {
        try {
            return loadByPrimaryKeyChecked(keys);
        } catch (net.obvaria.facedb.db.exception.ObjectRetrievalException e) {
            return null;
        }
    }
    @Override
    public ImageBean loadByPrimaryKeyChecked(Object... keys) throws net.obvaria.facedb.db.exception.ObjectRetrievalException {
        // Validation order: null array, then a count that differs from FD_IMAGE_PK_COUNT, then a
        // first element that is not a String; only keys[0] is used for the lookup.
        if(null == keys){
            throw new NullPointerException();
        }
        if(keys.length != Constant.FD_IMAGE_PK_COUNT){
            throw new IllegalArgumentException("argument number mismatch with primary key number");
        }
        if(!(keys[0] instanceof String)){
            throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:String");
        }
        return loadByPrimaryKeyChecked((String)keys[0]);
    }
    public boolean existsPrimaryKey(String md5){
    	try {
			return nativeManager.existsPrimaryKey(md5);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
    }
    @Override
    public boolean existsByPrimaryKey(ImageBean bean) {
        // A null bean is reported as absent without a query.
        return null == bean?false:existsPrimaryKey(bean.getMd5());
    }
    @Override
    public ImageBean checkDuplicate(ImageBean bean) throws net.obvaria.facedb.db.exception.ObjectRetrievalException{
        // The md5 returned by the native check is discarded and the input bean is returned
        // unchanged, so callers detect a duplicate only through the thrown
        // ObjectRetrievalException.
        if(null != bean)
            checkDuplicate(bean.getMd5());
        return bean;
    }
    public String checkDuplicate(String md5)throws net.obvaria.facedb.db.exception.ObjectRetrievalException{
        try {
            return nativeManager.checkDuplicate(md5);
        } catch (net.obvaria.facedb.dborm.exception.ObjectRetrievalException e) {
            // Here the dborm exception is kept as the cause of the facedb exception.
            throw new net.obvaria.facedb.db.exception.ObjectRetrievalException(e);
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    public  List<ImageBean>  loadByPrimaryKey(String... keys) {
    	// A null array yields an empty list, not null.
    	if(null == keys) {
    		return new ArrayList<>();
    	}
    	else{
	    	// One slot per key, including null for a missing row, so result index i always
	    	// corresponds to keys[i].
	    	ArrayList<ImageBean> list = new ArrayList<>(keys.length);
	    	for(int i = 0;i < keys.length; ++i)
	    	{
	    		list.add(loadByPrimaryKey(keys[i]));
	    	}
	    	return list;
    	}
    }
    public  List<ImageBean>  loadByPrimaryKey(Collection<String> keys) {
        if(null == keys) {
            return new ArrayList<>();
        }
        else{
            ArrayList<ImageBean> list = new ArrayList<>(keys.size());
            // Lists keep a positional null for each missing row, as the array overload does; other
            // collections such as sets, which have no positions to preserve, drop missing rows, so
            // the result can be shorter than keys.size().
            if(keys instanceof List){
    	        for(String key:keys)
    	        {
    	            list.add(loadByPrimaryKey(key));
    	        }
            }else{
                ImageBean bean;
                for(String key:keys)
                {
                    if(null != (bean = loadByPrimaryKey(key))){
                        list.add(bean);
                    }
                }
            }
            return list;
        }
    }
    public  int  deleteByPrimaryKey(String md5){
        try {
            return nativeManager.deleteByPrimaryKey(md5);
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    public  int  delete(ImageBean bean){
        try {
            // The whole bean is converted and passed on; the native delete decides which of its
            // fields select rows, and its count is returned as is.
            return nativeManager.delete(beanConverter.toRight(bean));
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    public  int  deleteByPrimaryKey(Object... keys){
        if(null == keys){
            throw new NullPointerException();
        }
        if(keys.length != Constant.FD_IMAGE_PK_COUNT){
            throw new IllegalArgumentException("argument number mismatch with primary key number");
        }
        if(!(keys[0] instanceof String)){
            throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:String");
        }
        return deleteByPrimaryKey((String)keys[0]);
    }
    @Override
    public  int  deleteByPrimaryKey(String... keys){
    	// Sums the per-key counts; a null array gives 0. With keys {"a","b"} where only "a" exists
    	// and matches one row, the result is 1 + 0 = 1.
    	int count = 0;
        if(null != keys)
	        for(String key:keys)
	        {
	            count += deleteByPrimaryKey(key);
	        }
        return count;
    }
    @Override
    public  int  deleteByPrimaryKey(Collection<String> keys){
        int count = 0;
        if(null != keys)
            for(String key:keys)
            {
                count += deleteByPrimaryKey(key);
            }
        return count;
    }
    @Override
    public  int  delete(ImageBean... beans){
        // Sums per-bean delete counts; a null array gives 0.
        int count = 0;
        if(null != beans){
            for(ImageBean bean:beans){
                count += delete(bean);
            }
        }
        return count;
    }
    @Override
    public  int  delete(Collection<ImageBean> beans){
        // Same summing as the array overload; a null collection gives 0.
        int count = 0;
        if(null != beans){
            for(ImageBean bean:beans){
                count += delete(bean);
            }
        }
        return count;
    }
    /**
     * Component type per imported-key index, used to build a correctly typed array in
     * getImportedBeans; only the index handled by the switch statements below is accepted.
     */
    private static final Class<?>[] IMPORTED_BEAN_TYPES = { FaceBean.class };
    /**
     * Maximum number of dynamic arguments save and saveCollection accept.
     */
    private static final int SYNC_SAVE_ARG_LEN=1;
    /**
     * Position of the face-bean argument within those dynamic arguments.
     */
    private static final int SYNC_SAVE_ARG_0=0;
    @Override
    public  <T extends BaseBean<T>> T[] getImportedBeans(ImageBean bean,int ikIndex){
        // The list call runs before the array lookup, so an unsupported ikIndex fails in its
        // switch with IllegalArgumentException rather than an index error. Passing a zero-length
        // FaceBean[] to toArray makes the runtime array type FaceBean[], which is what lets the
        // cast to T[] hold.
        return (T[])getImportedBeansAsList(bean,ikIndex).toArray((BaseBean<?>[])Array.newInstance(IMPORTED_BEAN_TYPES[ikIndex],0));
    }
    @Override
    public  <T extends BaseBean<T>> List<T> getImportedBeansAsList(ImageBean bean,int ikIndex){
        // Only the face-by-image-md5 link is supported; any other index throws.
        switch(ikIndex){
        case Constant.FD_IMAGE_IK_FD_FACE_IMAGE_MD5:
            return (List<T>)(getFaceBeansByImageMd5AsList(bean));
        default:
            throw new IllegalArgumentException(String.format("invalid ikIndex %d",ikIndex));
        }
    }
    @Override
    public  <T extends BaseBean<T>> T[] setImportedBeans(ImageBean bean,T[] importedBeans,int ikIndex){
        switch(ikIndex){
        case Constant.FD_IMAGE_IK_FD_FACE_IMAGE_MD5:
            // The cast requires the caller's array to actually be a FaceBean[]; any other runtime
            // array type fails with ClassCastException.
            return (T[])setFaceBeansByImageMd5(bean,(FaceBean[])importedBeans);
        default:
            throw new IllegalArgumentException(String.format("invalid ikIndex %d",ikIndex));
        }
    }
    @Override
    public  <T extends BaseBean<T>, C extends Collection<T>> C setImportedBeans(ImageBean bean,C importedBeans,int ikIndex){
        switch(ikIndex){
        case Constant.FD_IMAGE_IK_FD_FACE_IMAGE_MD5:
            return (C)setFaceBeansByImageMd5(bean,(Collection<FaceBean>)importedBeans);
        default:
            throw new IllegalArgumentException(String.format("invalid ikIndex %d",ikIndex));
        }
    }
    public  FaceBean[] getFaceBeansByImageMd5(ImageBean bean){
        // Loads all linked faces as a list, then copies them into a FaceBean[].
        return getFaceBeansByImageMd5AsList(bean).toArray(new FaceBean[0]);
    }
    public FaceBean[] getFaceBeansByImageMd5(String md5OfImage){
        // A template bean carrying only the md5 is built so the string overload can reuse the
        // bean-based lookup.
        ImageBean bean = new ImageBean();

        bean.setMd5(md5OfImage);
        return getFaceBeansByImageMd5(bean);
    }
    public  List<FaceBean> getFaceBeansByImageMd5AsList(ImageBean bean){
        // Uses the fixed paging pair startRow 1 and numRows -1 for the native query.
        return getFaceBeansByImageMd5AsList(bean,1,-1);
    }
    public List<FaceBean> getFaceBeansByImageMd5AsList(String md5OfImage){
        ImageBean bean = new ImageBean();

        bean.setMd5(md5OfImage);
        return getFaceBeansByImageMd5AsList(bean);
    }
    public  int deleteFaceBeansByImageMd5(String md5OfImage){
        // Loads the linked faces first and then deletes them through FaceManager as two separate
        // calls; the count returned is FaceManager's total for that list.
        List<FaceBean> list = getFaceBeansByImageMd5AsList(md5OfImage);
        return instanceOfFaceManager().delete(list);
    }
    public  List<FaceBean> getFaceBeansByImageMd5AsList(ImageBean bean,int startRow,int numRows){
        try {
            // The image bean is converted to native form for the query, and the native face list
            // is converted back with the face converter rather than the image converter.
            return dbConverter.getFaceBeanConverter().fromRight(
            		nativeManager.getFaceBeansByImageMd5AsList(
            				beanConverter.toRight(bean),startRow,numRows));
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    public  FaceBean[] setFaceBeansByImageMd5(ImageBean bean,FaceBean[] importedBeans){
     // A null array is skipped; otherwise each face gets its image-md5 reference set from bean,
     // and the same array is returned.
     if(null != importedBeans){
             for(FaceBean importBean:importedBeans){
                instanceOfFaceManager().setReferencedByImageMd5(importBean,bean);
             }
        }
        return importedBeans;
    }

    public  <C extends Collection<FaceBean>> C setFaceBeansByImageMd5(ImageBean bean,C importedBeans){
       // Same per-face linking as the array overload, returning the caller's collection itself so
       // its concrete type C is preserved.
       if(null != importedBeans){
               for(FaceBean importBean:importedBeans){
                  instanceOfFaceManager().setReferencedByImageMd5(importBean,bean);
               }
          }
          return importedBeans;
    }
    public  ImageBean save(ImageBean bean,FaceBean[] impFaceByImageMd5){
        // A null image bean returns null before any face is linked or saved.
        if( null == bean){
            return null;
        }
        // The image is saved first and the returned bean replaces the input, so the faces are
        // linked to the saved bean rather than the argument, and only then are the faces saved.
        bean = save(bean);
        setFaceBeansByImageMd5(bean,impFaceByImageMd5);
        instanceOfFaceManager().save(impFaceByImageMd5);
        return bean;
    }
    public ImageBean saveAsTransaction(final ImageBean bean,final FaceBean[] impFaceByImageMd5){
        // Wraps the same image-then-faces save in runAsTransaction so both steps run inside one
        // database transaction.
        return runAsTransaction(new Callable<ImageBean>(){

			@Override
			public ImageBean call() throws Exception {
				return save(bean,impFaceByImageMd5);
			}});
    }
    public  ImageBean save(ImageBean bean,Collection<FaceBean> impFaceByImageMd5){
       if( null == bean){
            return null;
       }
       // Same order as the array overload: save the image, link faces to the returned bean, then
       // save the faces.
       bean = save(bean);
       setFaceBeansByImageMd5(bean,impFaceByImageMd5);
       instanceOfFaceManager().save(impFaceByImageMd5);
       return bean;
    }
    public ImageBean saveAsTransaction(final ImageBean bean,final Collection<FaceBean> impFaceByImageMd5){
        // Collection counterpart of the transactional save above.
        return runAsTransaction(new Callable<ImageBean>(){

			@Override
			public ImageBean call() throws Exception {
				return save(bean,impFaceByImageMd5);
			}});
    }
    @Override
    public  ImageBean save(ImageBean bean,Object ... inputs){
        // With a null varargs array only the image itself is saved.
        if(null == inputs){
            return save(bean);
        }
        else{
            if(inputs.length > SYNC_SAVE_ARG_LEN){
                throw new IllegalArgumentException("too many dynamic arguments,max dynamic arguments number: 1");
            }
            // Copying into a fixed-length array lets an empty inputs array leave args[0] null:
            // save(bean) with no extras has length 0, passes the length check, and reaches
            // save(bean, (FaceBean[])null).
            Object[] args = new Object[SYNC_SAVE_ARG_LEN];
            System.arraycopy(inputs, 0, args, 0, inputs.length);
            
            // A null first argument is allowed through; any other non-FaceBean[] value is
            // rejected.
            if(null != args[SYNC_SAVE_ARG_0] && !(args[SYNC_SAVE_ARG_0] instanceof FaceBean[])){
                throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:FaceBean[]");
             }
            return save(bean,(FaceBean[])args[SYNC_SAVE_ARG_0]);

        }
    }
    @Override
     public  ImageBean saveCollection(ImageBean bean,Object ... inputs){
        if(null == inputs){
             return save(bean);
        }
        else{
            if(inputs.length > SYNC_SAVE_ARG_LEN){
                throw new IllegalArgumentException("too many dynamic arguments,max dynamic arguments number: 1");
            }
             Object[] args = new Object[SYNC_SAVE_ARG_LEN];
            System.arraycopy(inputs, 0, args, 0, inputs.length);
             
            // Only the raw Collection type is checked here; element types are not checked at this
            // point.
            if(null != args[SYNC_SAVE_ARG_0] && !(args[SYNC_SAVE_ARG_0] instanceof Collection)){
                 throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:java.util.Collection<FaceBean>");
             }
            return save(bean,(Collection<FaceBean>)args[SYNC_SAVE_ARG_0]);

        }
    }
    public  int  deleteByWhere(String where){
        try {
            // The where clause is handed to the native manager unchanged.
            return nativeManager.deleteByWhere(where);
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    protected ImageBean insert(ImageBean bean){
        try {
            // The original bean is passed along with the native insert result to the two-argument
            // fromRight.
            return beanConverter.fromRight(bean,
                    nativeManager.insert(beanConverter.toRight(bean)));
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    protected ImageBean update(ImageBean bean){
        try {
            // Same pattern as insert: convert, run the native update, then pass the original bean
            // and the native result to fromRight.
            return beanConverter.fromRight(bean,
                    nativeManager.update(beanConverter.toRight(bean)));
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    public  ImageBean loadUniqueUsingTemplate(ImageBean bean){
        try {
            // Template lookup: the bean is converted to native form and the single native result
            // converted back.
            return beanConverter.fromRight(
                    nativeManager.loadUniqueUsingTemplate(beanConverter.toRight(bean)));
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    public  ImageBean loadUniqueUsingTemplateChecked(ImageBean bean)throws net.obvaria.facedb.db.exception.ObjectRetrievalException{
        try {
            // The dborm not-found exception is mapped to the facedb one, as in
            // loadByPrimaryKeyChecked.
            return beanConverter.fromRight(
                    nativeManager.loadUniqueUsingTemplateChecked(beanConverter.toRight(bean)));
        } catch (net.obvaria.facedb.dborm.exception.ObjectRetrievalException e) {
            throw new net.obvaria.facedb.db.exception.ObjectRetrievalException();
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    public  int  loadUsingTemplate(ImageBean bean,int fieldList[],int startRow,int numRows,int searchType,Action<ImageBean> action){
        try {
            // toNative rejects a null action with NullPointerException before the native query
            // runs; the other arguments are passed through unchanged.
            return nativeManager.loadUsingTemplate(beanConverter.toRight(bean),fieldList,startRow,numRows,searchType,toNative(action));
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    public  int  deleteUsingTemplate(ImageBean bean){
        try {
            return nativeManager.deleteUsingTemplate(beanConverter.toRight(bean));
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    public  int  countWhere(String where){
        try {
            return nativeManager.countWhere(where);
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    public  int  countUsingTemplate(ImageBean bean,int searchType){
        try {
            return nativeManager.countUsingTemplate(beanConverter.toRight(bean),searchType);
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    public  TableListener<ImageBean> registerListener(TableListener<ImageBean> listener){
        final WrapListener wrapListener;
        // An existing WrapListener reuses its own native listener instead of being wrapped again;
        // the returned wrapper is what the caller must keep, because unregisterListener accepts
        // only WrapListener instances.
        if(listener instanceof WrapListener){
            wrapListener = (WrapListener)listener;
            nativeManager.registerListener(wrapListener.nativeListener);
        }else{
            wrapListener = new WrapListener(listener);
            nativeManager.registerListener(wrapListener.nativeListener);
        }
        return wrapListener;
    }
    @Override
    public  void unregisterListener(TableListener<ImageBean> listener){
        // A plain listener was never registered natively itself, so only the wrapper returned by
        // registerListener can be unregistered.
        if(!(listener instanceof WrapListener)){
            throw new IllegalArgumentException("invalid listener type: "+WrapListener.class.getName()+" required");
        }
        nativeManager.unregisterListener(((WrapListener)listener).nativeListener);
    }
    @Override
    public  void fire(TableListener.Event event, ImageBean bean){
        // Passes the enum's ordinal as the event code, so the declaration order of
        // TableListener.Event decides which numeric event is fired.
        fire(event.ordinal(),bean);
    }
    @Override
    public  void fire(int event, ImageBean bean){
        try {
            // The bean is converted to native form before the native manager fires the event.
            nativeManager.fire(event,beanConverter.toRight(bean));
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    /**
     * Package-private hooks forwarding foreign-key delete-rule listener binding to the native
     * manager.
     */
    void bindForeignKeyListenerForDeleteRule(){
        nativeManager.bindForeignKeyListenerForDeleteRule();
    }
    void unbindForeignKeyListenerForDeleteRule(){
        nativeManager.unbindForeignKeyListenerForDeleteRule();
    }
    /**
     * Inner class, so its native adapter uses the enclosing manager's beanConverter: native
     * callbacks convert FdImageBean to ImageBean before reaching the caller's listener, while its
     * own TableListener methods forward ImageBean unchanged.
     */
    public  class WrapListener implements TableListener<ImageBean>{

        private final TableListener<ImageBean> listener;
        private final net.obvaria.facedb.dborm.TableListener<FdImageBean> nativeListener;
        /**
         * Private, so only registerListener can create wrappers; a null listener is rejected.
         */
        private WrapListener(TableListener<ImageBean> listener) {
            if(null == listener){
                throw new NullPointerException();
            }
            this.listener = listener;
            // This adapter is the object actually registered with and removed from the native
            // manager.
            this.nativeListener = new net.obvaria.facedb.dborm.TableListener<FdImageBean>(){
                @Override
                public void beforeInsert(FdImageBean bean)throws DaoException {
                    listener.beforeInsert(beanConverter.fromRight(bean));
                }
                @Override
                public void afterInsert(FdImageBean bean)throws DaoException {
                    listener.afterInsert(beanConverter.fromRight(bean));
                }
                @Override
                public void beforeUpdate(FdImageBean bean)throws DaoException {
                    listener.beforeUpdate(beanConverter.fromRight(bean));
                }
                @Override
                public void afterUpdate(FdImageBean bean)throws DaoException {
                   listener.afterUpdate(beanConverter.fromRight(bean));
                }
                @Override
                public void beforeDelete(FdImageBean bean)throws DaoException {
                   listener.beforeDelete(beanConverter.fromRight(bean));
                }
                @Override
                public void afterDelete(FdImageBean bean)throws DaoException {
                    listener.afterDelete(beanConverter.fromRight(bean));
                }
                // Forwarded without any bean conversion, since done carries no bean.
                public void done()throws DaoException {
                    listener.done();
                }};
        }
        @Override
        public void beforeInsert(ImageBean bean) {
            listener.beforeInsert(bean);
        }
        @Override
        public void afterInsert(ImageBean bean) {
            listener.afterInsert(bean);
        }
        @Override
        public void beforeUpdate(ImageBean bean) {
            listener.beforeUpdate(bean);
        }
        @Override
        public void afterUpdate(ImageBean bean) {
            listener.afterUpdate(bean);
        }
        @Override
        public void beforeDelete(ImageBean bean) {
            listener.beforeDelete(bean);
        }
        @Override
        public void afterDelete(ImageBean bean) {
            listener.afterDelete(bean);
        }
        @Override
        public void done() {
            listener.done();
        }    
    }
    public  boolean isPrimaryKey(String column){
        return nativeManager.isPrimaryKey(column);
    }
    @Override
    public  int loadBySqlForAction(String sql,Object[] argList,int fieldList[],int startRow,int numRows,Action<ImageBean> action){
        try {
            // The SQL text and argList reach the native manager unchanged; only the action is
            // adapted.
            return nativeManager.loadBySqlForAction(sql,argList,fieldList,startRow,numRows,toNative(action));
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    @Override
    public <T> T  runAsTransaction(Callable<T> fun) {
        try {
            // The callable runs inside the native manager's transaction; a DaoException from it
            // becomes RuntimeDaoException.
            return nativeManager.runAsTransaction(fun);
        } catch (DaoException e) {
            throw new RuntimeDaoException(e);
        }
    }
    /**
     * Converts in both directions: call turns each native row into an ImageBean for the caller,
     * and getBean turns the caller's ImageBean into native form.
     */
    private net.obvaria.facedb.dborm.TableManager.Action<FdImageBean> toNative(final Action<ImageBean> action) {
        if(null == action){
            throw new NullPointerException();
        }
        return new net.obvaria.facedb.dborm.TableManager.Action<FdImageBean>(){
            @Override
            public void call(FdImageBean bean) {
                action.call(beanConverter.fromRight(bean));
            }
            @Override
            public FdImageBean getBean() {
                return beanConverter.toRight(action.getBean());
            }};
    }
    /**
     * 获取主键列表{@code List<String>}<br>
     * 如果参数为{@code null}则返回空表对象
     */
    public List<String> toPrimaryKeyList(ImageBean ... beans) {
    	// A null array gives an empty list; null elements keep a null slot, so list index i
    	// matches beans[i].
    	if(null == beans){
    		return new ArrayList<>();
    	}
    	else{
	    	ArrayList<String> list = new ArrayList<>(beans.length);
	    	for(ImageBean bean:beans){
	    		list.add(null == bean ? null : bean.getMd5());
	    	}
	    	return list;
    	}
    }
    /**
     * 获取主键列表{@code List<String>}<br>
     * 如果参数为{@code null}则返回空表对象
     */
    public List<String> toPrimaryKeyList(Collection<ImageBean> beans) {
        // Same rules as the array overload: an empty list for null input, and a null entry for
        // each null bean.
        if(null == beans){
            return new ArrayList<>();
        }
        else{
            ArrayList<String> list = new ArrayList<>(beans.size());
            for(ImageBean bean:beans){
                list.add(null == bean ? null : bean.getMd5());
            }
            return list;
        }
    }
}
