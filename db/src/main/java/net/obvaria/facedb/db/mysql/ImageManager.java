/*
 * Wraps the image table's native DAO so callers work with ImageBean and unchecked exceptions. Each
 * call converts ImageBean to FdImageBean through beanConverter, delegates to nativeManager, and
 * converts any result back. A native not-found is rethrown as the db package's
 * ObjectRetrievalException, and every other DaoException becomes a RuntimeDaoException. The md5
 * string is the whole primary key, so the template, varargs, array and collection overloads all
 * reduce to single-String calls. Faces that reference an image by md5 are read through
 * nativeManager and linked or saved through FaceManager. Listeners and row actions are wrapped so
 * their callbacks receive converted beans.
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
 * Callers reach the shared instance through getInstance; the protected constructor still allows
 * subclasses, for example to override instanceOfFaceManager.
 */
public class ImageManager extends TableManager.BaseAdapter<ImageBean>  implements IImageManager  {

	protected ImageManager(){}
	/**
	 * Field initializers run in textual order, and beanConverter is read from dbConverter, so the
	 * line declaring dbConverter must stay above it or that lookup would dereference null.
	 */
	private FdImageManager nativeManager = FdImageManager.getInstance();
	private IDbConverter<FdFaceBean, FdFeatureBean, FdImageBean, FdStoreBean>dbConverter = DbConverter.INSTANCE;
	private IBeanConverter<ImageBean, FdImageBean> beanConverter = dbConverter.getImageBeanConverter();
	@Override
	public String getTableName() { return nativeManager.getTableName(); }

	@Override
	public String getFields(){ return nativeManager.getFields();	}

	@Override
	public String getFullFields(){ return nativeManager.getFullFields(); }

	@Override
	public String[] getPrimarykeyNames(){	return nativeManager.getPrimarykeyNames(); }
	
	/**
	 * Built eagerly when the class is initialized; every getInstance call returns this same
	 * object.
	 */
	private static ImageManager singleton = new ImageManager();
	public static ImageManager getInstance(){	return singleton;	}
	
	@Override
	protected Class<ImageBean> beanType() {
		
		return ImageBean.class;
	}
	
 	/**
	 * 按主键查找
	 * @param pk md5
	 * @return 返回ImageBean，没找到返回null
	 */
	@Override
	public ImageBean loadByPrimaryKey(String pk) {
		// Only not-found becomes null; a RuntimeDaoException from the checked call still
		// propagates.
		try {
			return loadByPrimaryKeyChecked( pk);
		} catch (ObjectRetrievalException e) {
			return null;
		}
	}

	@Override
 	public ImageBean loadByPrimaryKeyChecked(String pk) throws ObjectRetrievalException {
		// The native not-found exception is replaced by a new db-level one without its cause, and
		// any other DaoException is wrapped unchecked.
		try {
			return beanConverter.fromRight(nativeManager.loadByPrimaryKeyChecked(pk));
		} catch (net.obvaria.facedb.dborm.exception.ObjectRetrievalException e) {
			throw new ObjectRetrievalException();
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}	
	}

	/**
	 * 按主键查找，只用参数template的MD5域，忽略其它域
	 * @param template
	 * @return 返回ImageBean，没找到返回null
	 */
	@Override
	public ImageBean loadByPrimaryKey(ImageBean template) {
		// A null template returns null without touching the database.
		return null == template ? null : loadByPrimaryKey( template.getMd5() );
	}
	@Override
	public ImageBean loadByPrimaryKeyChecked(ImageBean template) throws ObjectRetrievalException {
		// Unlike the unchecked overload, the checked form rejects a null template instead of
		// returning null.
		if(null == template ){		throw new NullPointerException();}
		return loadByPrimaryKeyChecked(template.getMd5());
	}
	/**
	 *  按主键查找，将Object[]依次转为主键参数
	 *  @return 返回ImageBean，没找到返回null
	 */
	@Override
	public ImageBean loadByPrimaryKey(Object... keys) {
		// The not-found case becomes null, but the NullPointerException and
		// IllegalArgumentException from argument validation still reach the caller.
		try {
			return loadByPrimaryKeyChecked( keys);
		} catch (ObjectRetrievalException e) {
			return null;
		}
	}

	/**
	 *  按主键查找，将Object[]依次转为主键参数
 	 *  @return 返回ImageBean
	 *  @throws ObjectRetrievalException 如果没找到抛出异常
	 */
	@Override
	public ImageBean loadByPrimaryKeyChecked(Object... keys) throws ObjectRetrievalException{
		// The array length must equal Constant.FD_IMAGE_PK_COUNT and only element 0 is read, so it
		// must be a String; for example an Integer in that slot fails with
		// IllegalArgumentException before any query.
		if(null == keys ){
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

	/**
	 * 按主键查找
	 * @return 返回true，有记录，返回false,没有记录
	 */
	@Override
	public boolean existsPrimaryKey(String pk) {
		try {
			return nativeManager.existsPrimaryKey(pk);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
	/**
	 * 按主键查找，只用参数template的MD5域，忽略其它域
	 * @param template
	 * @return 返回true，有记录，返回false,没有记录
	 */
	@Override
	public boolean existsByPrimaryKey(ImageBean template) {
		// A null template counts as absent and no query is issued.
		return null == template ? false : existsPrimaryKey(template.getMd5());
	}

	/**
 	 * 排除重复数据,如果表中存在与输入参数的MD5值相同的记录，就抛出ObjectRetrievalException
 	 * 如果表中不存在与输入参数的MD5值相同的记录,就返回输入参数本身
	 * @param img
	 * @throws ObjectRetrievalException
	 * @return 返回img 
	 */
	@Override
	public ImageBean checkDuplicate(ImageBean img) throws ObjectRetrievalException {
		// A null img skips the check and is returned as null.
		if(null != img){
			checkDuplicate(img.getMd5());
		}
		return img;
	}
	
	/**
 	 * 排除重复数据,如果表中存在与输入参数相同的MD5值，就抛出ObjectRetrievalException
	 * @param md5
	 * @throws ObjectRetrievalException 如果找到了ImageBean 抛出ObjectRetrievalException
	 * @return 返回输入参数本身
 	 */
	@Override
	public String checkDuplicate(String md5) throws ObjectRetrievalException {
		// The native call hands back the md5 when no row matches; a match surfaces as
		// ObjectRetrievalException that keeps the native exception as its cause, unlike the load
		// path.
		try {
			return nativeManager.checkDuplicate(md5);
		} catch (net.obvaria.facedb.dborm.exception.ObjectRetrievalException e) {
			throw new ObjectRetrievalException(e);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}	
	}
	
	/**
	 * 按MD5值集合查找ImageBean
	 * @param pks
	 * @return 返回List<ImageBean>,没找到不抛出异常
	 */
 	@Override
 	public List<ImageBean> loadByPrimaryKey(String...pks){
		// A null array yields a new empty list rather than null.
		if(null == pks){
			return new ArrayList<ImageBean>();
		}
		// The result has one entry per key in input order, and a missing row becomes a null entry.
		ArrayList<ImageBean> resultList = new ArrayList<ImageBean>(pks.length);
		for (int i = 0; i < pks.length; i++) {
			resultList.add(loadByPrimaryKey(pks[i]));
		}
 		return resultList;
 	}

	/**
	 * 按MD5值集合查找ImageBean
	 * @param pks
	 * @return 返回List<ImageBean>,没找到不抛出异常
	 */
	@Override
	public List<ImageBean> loadByPrimaryKey (Collection<String> pks){
		if(null == pks){
			return new ArrayList<ImageBean>();
		}
 		ArrayList<ImageBean> resultList = new ArrayList<ImageBean>(pks.size());
		// A List input keeps positions, with null for missing keys, while any other collection
		// returns only the beans found; for example a Set of three md5 values with one absent
		// gives a list of two.
		if(pks instanceof List<?> ){
 			for (String pk : pks) {
				resultList.add(loadByPrimaryKey(pk));
			}
 		}else {
 			for (String pk : pks) {
 				ImageBean  result = loadByPrimaryKey(pk);
 				if(null != result){
 					resultList.add(result);
 				}
 			}
		}
		return resultList;
	}
	
	/**
	 * 依据主键删除数据
	 * @return  影响的行数
	 */
 	@Override
	public int deleteByPrimaryKey(String pk) {
		try {
			return nativeManager.deleteByPrimaryKey(pk);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
	/**
	 *  使用template的MD5域依据主键删除数据，忽略其它域
 	 * @return  影响的行数
	 */
    @Override
	public int delete(ImageBean template)
	{
		// The whole bean is converted before the native delete; the return value is the affected
		// row count.
		try {
			return nativeManager.delete(beanConverter.toRight(template));
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}

	/**
	 *  依据主键删除数据，将Object[]依次转为主键参数
	 * @return  影响的行数
	 */
    @Override
	public int deleteByPrimaryKey(Object... keys) {
		// Applies the same length and type checks as loadByPrimaryKeyChecked(Object...) before
		// deleting by the single md5.
		if(null == keys ){
			throw new NullPointerException();
		}		
		if(keys.length != Constant.FD_IMAGE_PK_COUNT){
			throw new IllegalArgumentException("argument number mismatch with primary key number");
		}
		if(!(keys[0] instanceof String) ){
			throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:String");
		}
		return deleteByPrimaryKey((String)keys[0]);
	}

	/**
	 * 根据MD5值集合删除
 	 * @return 返回影响的行数
	 */
    @Override
    public int deleteByPrimaryKey(String ...pks)
    {
		// Each key issues its own delete and the counts add up; a null array gives 0. For example,
		// keys a and b with only a present return 1.
		int count = 0;
		if(null != pks){
 			for (String pk:pks) {
				count += deleteByPrimaryKey(pk);
 			}
		}
 		return count;
    }

	/**
	 * 根据MD5值集合删除
	 * @return 返回影响的行数
	 */
    @Override
    public int deleteByPrimaryKey(Collection<String> pks)
    {
		int count = 0;
		if(null != pks){
 			for (String pk:pks) {
				count += deleteByPrimaryKey(pk);
 			}
		}	
 		return count;
    }

   /**
	*  删除数据
 	* @return  影响的行数
	*/
    @Override
    public int delete(ImageBean ... beans)
    {
		// Each element, including a null one, is passed to delete(ImageBean) unchanged.
		int count =0;
		if(null != beans){
	    	for (ImageBean bean:beans) {
				count += delete(bean);

			}
		}
		return count;
    }
    
    /**
     * 删除数据
  	 * @return  影响的行数
     */
    @Override
    public int delete(Collection<ImageBean> beans)
    {
		int count = 0;
		if(null != beans){
	    	for (ImageBean bean:beans) {
				count += delete(bean);
			}
		}
		return count;
    }

    
    /**
     * Indexed by ikIndex; its single entry is FaceBean, which becomes the component type of the
     * array returned by getImportedBeans.
     */
    private static final  Class<?>[] IMPORTED_BEAN_TYPES = { 
	 	FaceBean.class,
    };
    @Override
    public <T extends BaseBean<T>> T[] getImportedBeans(ImageBean bean,int ikIndex) {
		// Array.newInstance supplies a zero-length array of the right runtime type so toArray
		// returns a real FaceBean[]. The list call runs first, so a bad ikIndex fails with
		// IllegalArgumentException before the array lookup.
		return (T[])getImportedBeansAsList(bean,ikIndex)
			.toArray((T[])Array.newInstance(IMPORTED_BEAN_TYPES[ikIndex], 0));
	}
	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseBean<T>> List<T> getImportedBeansAsList(ImageBean bean,int ikIndex) {
	
		// Only the face-by-image-md5 import is handled; any other index falls through to the
		// IllegalArgumentException.
		switch(ikIndex){
		case Constant.FD_IMAGE_IK_FD_FACE_IMAGE_MD5:
			// The cast goes through List<?> because List<FaceBean> cannot be cast straight to
			// List<T>.
			return (List<T>)(List<?>)getFaceBeansByImageMd5AsList(bean);
		}
		
		throw new IllegalArgumentException(String.format("invalid ikIndex %d", ikIndex));
	}

	@Override
	public <T extends BaseBean<T>> T[] setImportedBeans(ImageBean bean, T[] importedBeans,int ikIndex) {
		
		switch(ikIndex){
		case Constant.FD_IMAGE_IK_FD_FACE_IMAGE_MD5:
			// The cast succeeds only if the array is a FaceBean[] at runtime.
			return (T[]) setFaceBeansByImageMd5(bean,(FaceBean[]) importedBeans);
		}
		
		throw new IllegalArgumentException(String.format("invalid ikIndex %d", ikIndex));

	}
	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseBean<T>, C extends Collection<T>> C setImportedBeans(ImageBean bean,  C importedBeans,int ikIndex) {
		
		switch(ikIndex){
		case Constant.FD_IMAGE_IK_FD_FACE_IMAGE_MD5:
			// This double cast is unchecked, so element types are not verified here.
			return (C)setFaceBeansByImageMd5(bean, (Collection<FaceBean>)(Collection<?>)importedBeans);
		}
		
		throw new IllegalArgumentException(String.format("invalid ikIndex %d", ikIndex));

	}
	
	
	/**  
	 * 通过当前实例设置关联外键属性时获取{@link FaceManager}实例<br>
	 * 该类的子类允许覆盖此方法返回特定的{@link FaceManager}实例
	 * @return {@link FaceManager} instance 
	 */
	protected FaceManager instanceOfFaceManager(){
		return FaceManager.getInstance();
	}
	

	
	
	@Override
	public FaceBean[] getFaceBeansByImageMd5(ImageBean bean) {
		// Passing a zero-length FaceBean[] lets toArray allocate an array of the exact size.
		return getFaceBeansByImageMd5AsList(bean).toArray(new FaceBean[0]);
	}

	@Override
	public FaceBean[] getFaceBeansByImageMd5(String imageBeanMd5) {
		// A fresh bean carrying only the md5 serves as the key for the lookup.
		ImageBean bean = new ImageBean();
		bean.setMd5(imageBeanMd5);
		return getFaceBeansByImageMd5(bean);
	}

	@Override
	public List<FaceBean> getFaceBeansByImageMd5AsList(ImageBean bean) {
		// Start row 1 with numRows -1 asks the native layer for every matching face from the first
		// row on.
		return getFaceBeansByImageMd5AsList(bean, 1,-1);
	}

	@Override
	public List<FaceBean> getFaceBeansByImageMd5AsList(String imageBeanMd5) {
		ImageBean bean = new ImageBean();
		bean.setMd5(imageBeanMd5);
		return getFaceBeansByImageMd5AsList(bean);
	}

	@Override
	public int deleteFaceBeansByImageMd5(String imageBeanMd5) {
		// Loads the faces first and then deletes them through FaceManager, returning that delete's
		// row count.
		List<FaceBean> faceBeansByImageMd5AsList = getFaceBeansByImageMd5AsList(imageBeanMd5);
		FaceManager manager = instanceOfFaceManager();
		return manager.delete(faceBeansByImageMd5AsList );
	}

	@Override
	public List<FaceBean> getFaceBeansByImageMd5AsList(ImageBean bean,
				int startRow, int numRows) {
		
		try {
			// The image bean is converted to native form, the query runs, and the native face list
			// is converted back with the face converter.
			return dbConverter.getFaceBeanConverter().fromRight(
					nativeManager.getFaceBeansByImageMd5AsList(
												beanConverter.toRight(bean), startRow, numRows)
					);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
		
	}

	@Override
	public FaceBean[] setFaceBeansByImageMd5(ImageBean bean,
			FaceBean[] importedBeans) {
		// A null array is skipped and returned as null; otherwise each face is linked to bean
		// through FaceManager and the same array comes back.
		if(null != importedBeans){
			for(FaceBean importBean:importedBeans){
				instanceOfFaceManager().setReferencedByImageMd5(importBean, bean);
			}
		}
		return importedBeans;
	}
	@Override
	public <C extends Collection<FaceBean>> C setFaceBeansByImageMd5(ImageBean bean,
			C importedBeans) {
		if(null != importedBeans){
			for(FaceBean importBean:importedBeans){
				instanceOfFaceManager().setReferencedByImageMd5(importBean, bean);
			}
		}
		return importedBeans;
	}
	@Override
	public  ImageBean save(ImageBean bean, FaceBean[] impFaceByImageMd5){
		// A null bean returns null and leaves the faces untouched.
		if(null == bean){
			return null;
		}
		// The image is saved first so the faces get linked to the saved bean, then the faces are
		// saved; linking before the save would point them at the unsaved bean.
		bean = save(bean);
		setFaceBeansByImageMd5(bean,impFaceByImageMd5);
		instanceOfFaceManager().save(impFaceByImageMd5);
		return bean;
	}
	

	@Override
	public ImageBean saveAsTransaction(final ImageBean bean,final FaceBean[] impFaceByImageMd5) {
		// Runs the same three steps inside one native transaction; the parameters are final so the
		// anonymous Callable can capture them.
		return runAsTransaction(new Callable<ImageBean>(){
			@Override
			public ImageBean call() throws Exception {
				return save(bean, impFaceByImageMd5);
			}});
	}
	
	@Override
	public  ImageBean save(ImageBean bean,Collection<FaceBean> impFaceByImageMd5){
		if(null == bean){
			return null;
		}
		bean = save(bean);
		setFaceBeansByImageMd5(bean,impFaceByImageMd5);
		instanceOfFaceManager().save(impFaceByImageMd5);
		return bean;
	}
 
	@Override
	public ImageBean saveAsTransaction(final ImageBean bean,final Collection<FaceBean> impFaceByImageMd5) {
		return runAsTransaction(new Callable<ImageBean>(){
			@Override
			public ImageBean call() throws Exception {
				return save(bean, impFaceByImageMd5);
			}});
	}
	@Override
	public ImageBean save(ImageBean bean, Object...inputs){
		// A null inputs array means a plain save with no faces.
		if (null == inputs) {
			return save(bean);
		}
		// At most one dynamic argument is allowed. Copying into a one-slot array leaves slot 0
		// null for an empty inputs array, so save(bean, new Object[0]) saves only the image.
		if (inputs.length > 1){
			throw new IllegalArgumentException("too many dynamic arguments,max dynamic arguments number: " + 1);
		}
		Object[] argList = new Object[1];
		System.arraycopy(inputs, 0, argList, 0, inputs.length);
		// A null first argument is allowed and is passed on as a null FaceBean[].
		if(null != argList[0] && !(argList[0] instanceof FaceBean[] )){
			throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:FaceBean[]");
		}
		return save(bean,(FaceBean[]) argList[0]);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ImageBean saveCollection(ImageBean bean, Object... inputs) {
		if (null == inputs) {
			return save(bean);
		}
		if (inputs.length > 1){
			throw new IllegalArgumentException("too many dynamic arguments,max dynamic arguments number: " + 1);
		}
		Object[] argList = new Object[1];
		System.arraycopy(inputs, 0, argList, 0, inputs.length);
		// Only the Collection type is checked here; its elements are cast to FaceBean unchecked.
		if(null != argList[0] && !(argList[0] instanceof Collection<?> )){
			throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:java.util.Collection<FaceBean>");
		}
		return save(bean,(Collection<FaceBean>) argList[0]);
	}
	
	  /**
	   *  按条件删除数据
	   * @param where 'where'表达式
	   * @return 影响的行数
	   */
    @Override
	public int deleteByWhere(String where){
		try {
			// The where expression is passed to the native manager as given.
			return nativeManager.deleteByWhere(where);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
 	}

		/**
		 * 插入
		 * @param bean
		 */
		@Override
		protected ImageBean insert(ImageBean bean) {
			try {
				// The bean is converted, inserted natively, and the native result is converted
				// back with the two-argument fromRight together with the caller's bean.
				return beanConverter.fromRight(bean, nativeManager.insert(beanConverter.toRight(bean)));
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}
		}
		/**
		 * 更新
		 * @param bean
		 */
		@Override
		protected ImageBean update(ImageBean bean) {
			try {
				return beanConverter.fromRight(bean, nativeManager.update(beanConverter.toRight(bean)));
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}
		}
	
		@Override
		public ImageBean loadUniqueUsingTemplate(  ImageBean template){
			try {
				// This unchecked variant translates no not-found case; it returns whatever the
				// converter yields for the native result.
				return beanConverter.fromRight(nativeManager.loadUniqueUsingTemplate(beanConverter.toRight(template)));
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}
		}
		@Override
		public ImageBean loadUniqueUsingTemplateChecked( ImageBean template) throws ObjectRetrievalException{
			try {
				// A native not-found becomes the db-level ObjectRetrievalException, as in
				// loadByPrimaryKeyChecked.
				return beanConverter.fromRight(nativeManager.loadUniqueUsingTemplateChecked(beanConverter.toRight(template)));
			} catch (net.obvaria.facedb.dborm.exception.ObjectRetrievalException e) {
				throw new ObjectRetrievalException();
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}			
		}
	   /**
	    * 根据模板数据获取数据列表
	    * @param template
	    * @param fieldList 返回的域号
	    * @param startRow 初始行号(1<=startRow) ,如果 startRow=-1，表示忽略此参数
	    * @param numRows 获取的最大行数, 如果numRows=-1，表示忽略此参数
	    * @param searchType 1:与查询-- 2：或查询
	    * @param action 对象和绑定参数处理,不可为<code>null</code>
	    * @return 被处理的记录个数
		*/
	   @Override
	public int loadUsingTemplate(ImageBean template,int[] fieldList,int startRow,int numRows,int searchType,final TableManager.Action<ImageBean> action){
		   // The action is wrapped by toNative, which throws NullPointerException for a null
		   // action before any query runs.
		   try {
				return nativeManager.loadUsingTemplate(beanConverter.toRight(template), 
						fieldList, startRow, numRows, searchType, 
						toNative(action));
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}		
	   }
	   /**
	    *  删除满足模板的行
	    * @param template
	    * @return 影响的行数
	    */
	   @Override
	public int deleteUsingTemplate(ImageBean template){
		   try {
				return nativeManager.deleteUsingTemplate(beanConverter.toRight(template));
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}
	   	}

		@Override
		public int countWhere(String where){
			try {
				return nativeManager.countWhere(where);
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}
	 	}
		@Override
		public int countUsingTemplate(ImageBean template,int searchType){
			try {
				// The template is converted and searchType is passed through unchanged.
				return nativeManager.countUsingTemplate(beanConverter.toRight(template),searchType);
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}
		}
		
                /**
		 * 注册监听器，在{@link #fire(TableListener.Event, ImageBean)}方法被调用时会通知监听器
	 	 * @param listener 需要注册的监听器
		 */
		@Override
		public TableListener<ImageBean> registerListener(TableListener<ImageBean> listener){
			// A WrapListener passed in is reused and its native listener registered again rather
			// than wrapping a wrapper. Callers must keep the returned wrapper, because
			// unregisterListener accepts only that.
			WrapListener wrapListener;
			if(listener instanceof WrapListener){
				wrapListener =(WrapListener) listener;
				nativeManager.registerListener(wrapListener.nativeListener);
			}else{
				nativeManager.registerListener((wrapListener =new WrapListener(listener)).nativeListener);
			}
			return wrapListener;
		}
		/**
		 * 注销监听器
		 * @param listener 需要注销的监听器
		 */
		@Override
		public void unregisterListener(TableListener<ImageBean> listener){
			// The native side knows only the wrapper's nativeListener, so passing the original
			// listener is rejected.
			if(!(listener instanceof WrapListener)){
				throw new IllegalArgumentException("invalid listener type: " + WrapListener.class.getName() + " required");
			}
			nativeManager.unregisterListener(((WrapListener)listener).nativeListener);
		}

		/**
	 	 * 表数据发生改变时，外部代码调用此方法通知监听器
		 * @param event 发生的事件
		 * @param bean 发生改变的数据
 		 */
		@Override
		public void fire(TableListener.Event event,ImageBean bean)  {
			// Forwards the enum ordinal, so the int overload's event numbers follow the
			// declaration order of TableListener.Event.
			fire(event.ordinal(),bean);
		}
        /**
	 	 * 表数据发生改变时，外部代码调用此方法通知监听器
		 * @param event 发生的事件(对应Event枚举的ordinal索引）
		 * @param bean 发生改变的数据
 		 */
		@Override
		public void fire(int event,ImageBean bean)  {
			try {
				// The bean is converted to native form before the native manager notifies its
				// listeners.
				nativeManager.fire(event,beanConverter.toRight(bean));
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}
		}
		
		/**
		 * 绑定外键删除规则监听器
		 */
		void bindForeignKeyListenerForDeleteRule(){
			nativeManager.bindForeignKeyListenerForDeleteRule();
		}
		
		/**
		 * 解除外键删除规则监听器
		 */
		void unbindForeignKeyListenerForDeleteRule(){
			nativeManager.unbindForeignKeyListenerForDeleteRule();
		}

		/**
		 * An inner class, so the native callbacks can use the outer beanConverter.
		 */
		public class WrapListener implements TableListener<ImageBean>{
			private final TableListener<ImageBean> listener;
			private final net.obvaria.facedb.dborm.TableListener<FdImageBean> nativeListener;
			/**
			 * Private, so wrappers come only from registerListener; a null listener is rejected at
			 * once.
			 */
			private WrapListener(final TableListener<ImageBean> listener){
				if(null == listener ){
					throw new NullPointerException();
				}
				this.listener = listener;
				// Each native callback converts the FdImageBean to ImageBean before forwarding,
				// and done forwards with nothing to convert.
				nativeListener = new net.obvaria.facedb.dborm.TableListener<FdImageBean>(){
					public void beforeInsert(FdImageBean nativeBean) throws DaoException
					{
						listener.beforeInsert(beanConverter.fromRight(nativeBean));
					}
					public void afterInsert(FdImageBean nativeBean) throws DaoException
					{
						listener.afterInsert(beanConverter.fromRight(nativeBean));
					}
					public void beforeUpdate(FdImageBean nativeBean) throws DaoException
					{
						listener.beforeUpdate (beanConverter.fromRight(nativeBean));
					}
					public void afterUpdate(FdImageBean nativeBean) throws DaoException
					{
						listener.afterUpdate(beanConverter.fromRight(nativeBean));
					}
					public void beforeDelete(FdImageBean nativeBean)throws DaoException
					{
						listener.beforeDelete(beanConverter.fromRight(nativeBean));
					}
					public void afterDelete(FdImageBean nativeBean)throws DaoException
					{
						listener.afterDelete(beanConverter.fromRight(nativeBean));
					}
					public void done() throws DaoException {
						listener.done();
					}				
				};
			}
			/**
			 * Calls made directly on the wrapper already carry ImageBean, so they forward without
			 * conversion.
			 */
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
		
		@Override
		public boolean isPrimaryKey(String member_){
			return nativeManager.isPrimaryKey(member_);
		} 
				
		@Override
		public int loadBySqlForAction(String sqlQuery,Object[] argList_,int[] fieldList_,int startRow_,int numRows_, final TableManager.Action<ImageBean> action) {
			try{
		   		// The action is adapted by toNative so each row reaches it as an ImageBean.
		   		return nativeManager.loadBySqlForAction(sqlQuery, argList_,fieldList_, startRow_, numRows_, toNative(action));	
		   	}catch(DaoException e){
		   		throw new RuntimeDaoException(e);
		    }
		}
		
		/**
		 * 查询在事务内执行
		 * <p>传入一个回调函数接口，这个函数将在数据库事务内执行<br>
		 * 参照#{@link Callable}和#{@link ManagerUtil}的用法,使用lambada实现
		 * <pre>
		 * ManagerUtil.runAsTransaction(()->{
		 * 	// 调用的业务函数内部不需要定义事务操作
		 * 	... 
		 * 	});
		 * </pre>
		 * </p>
		 * @param fun 传入的运算函数
		 * @return 返回运算函数的结果
		 */
		@Override
		public <T> T runAsTransaction(Callable<T> fun) {
			try {
				// The callable runs inside the native manager's transaction; a DaoException from
				// it is wrapped unchecked.
				return nativeManager.runAsTransaction(fun);
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}
		}
		
		/**
		 * In the adapter, call converts each native row to ImageBean, and getBean converts the
		 * action's bean to native form. A null action fails eagerly here.
		 */
		private net.obvaria.facedb.dborm.TableManager.Action<FdImageBean> toNative(final TableManager.Action<ImageBean> action){
			if(null == action ){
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
		 * 抽取主键字段值转为List
		 * @param beans
		 * @return
		 */
		@Override
		public List<String> toPrimaryKeyList(ImageBean ... beans) {
			// A null array yields an empty list; a null bean adds a null key so positions match
			// the input.
			if(null == beans){
				return new ArrayList<String>();}
			ArrayList<String> resultList = new ArrayList<String>(beans.length);
			for (ImageBean bean:beans) {
				resultList.add(null == bean ? null : bean.getMd5());
			}
			return resultList;
		}
		
		/**
		 * 抽取主键字段值转为List
		 * @param beans
		 * @return
		 */
		@Override
		public List<String> toPrimaryKeyList(Collection<ImageBean> beans) {
			// Same rules as the array form, in the collection's iteration order.
			if(null == beans){
				return new ArrayList<String>();
			}
			ArrayList<String> resultList = new ArrayList<String>(beans.size());
			for (ImageBean bean:beans){
				resultList.add(null == bean ? null : bean.getMd5());
			}
			return resultList;
		}
}
