/*
 * Adapts a lower-level feature-table manager to the IFeatureManager interface. Each call converts
 * FeatureBean values to the native FdFeatureBean through beanConverter, delegates to the shared
 * native manager, converts results back, and rethrows the checked DaoException as the unchecked
 * RuntimeDaoException. The primary key is a single md5 string: the Object, array and Collection
 * overloads validate their input and then reuse the single-key methods. Faces linked to a feature
 * are handled through FaceManager, which sets each face's reference to the feature and saves the
 * faces after the feature itself. Listeners and actions are wrapped in adapters that convert the
 * bean on every callback.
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
import net.obvaria.facedb.db.FeatureBean;
import net.obvaria.facedb.db.IBeanConverter;
import net.obvaria.facedb.db.IDbConverter;
import net.obvaria.facedb.db.IFeatureManager;
import net.obvaria.facedb.db.TableListener;
import net.obvaria.facedb.db.TableManager;
import net.obvaria.facedb.db.exception.ObjectRetrievalException;
import net.obvaria.facedb.db.exception.RuntimeDaoException;
import net.obvaria.facedb.dborm.exception.DaoException;
import net.obvaria.facedb.dborm.face.FdFaceBean;
import net.obvaria.facedb.dborm.face.FdFeatureBean;
import net.obvaria.facedb.dborm.face.FdFeatureManager;
import net.obvaria.facedb.dborm.image.FdImageBean;
import net.obvaria.facedb.dborm.image.FdStoreBean;

public class FeatureManager
	extends TableManager.BaseAdapter<FeatureBean> 
	implements IFeatureManager {
	/**
	 * Shared native manager that does all database work for this class; the methods here only
	 * convert beans and translate exceptions around it.
	 */
	private FdFeatureManager nativeManager
		= FdFeatureManager.getInstance();
	private IDbConverter<FdFaceBean, FdFeatureBean, FdImageBean, FdStoreBean> dbConverter = DbConverter.INSTANCE;
	/**
	 * Field initializers run in textual order, so dbConverter must be declared above this line;
	 * otherwise getFeatureBeanConverter would be called on null during construction.
	 */
	private IBeanConverter<FeatureBean, FdFeatureBean> beanConverter = dbConverter.getFeatureBeanConverter();

	/**
	 * Protected, so instances come from getInstance or from subclasses.
	 */
	protected FeatureManager(){}
	/**
	 * Single hook through which every face lookup, link, save and delete reaches FaceManager; a
	 * subclass can override it to supply a different face manager.
	 */
	protected FaceManager instanceOfFaceManager(){
		return FaceManager.getInstance();
	}
	public String getTableName(){
		return nativeManager.getTableName();
	}		
	public String getFields(){
		return nativeManager.getFields();
	}		
	public String getFullFields(){
		return nativeManager.getFullFields();
	}
	public String[] getPrimarykeyNames(){
		return nativeManager.getPrimarykeyNames();
	}		
	/**
	 * Created eagerly when the class is initialized, so getInstance needs no locking.
	 */
	private static FeatureManager singleton = new FeatureManager();
	public static FeatureManager getInstance(){
		return singleton;
	}
	@Override
	protected Class<FeatureBean> beanType(){
		return FeatureBean.class;
	}
	@Override
	public FeatureBean loadByPrimaryKey(String md5){
		// Lenient variant: a not-found result becomes null, but a RuntimeDaoException from the
		// checked variant still propagates.
		try {
			return loadByPrimaryKeyChecked(md5);
		} catch (ObjectRetrievalException e) {
			return null;
		}
	}
	@Override
	public FeatureBean loadByPrimaryKeyChecked(String md5)
			throws ObjectRetrievalException {		
		try {
			return beanConverter.fromRight(nativeManager.loadByPrimaryKeyChecked(md5));
		} catch (net.obvaria.facedb.dborm.exception.ObjectRetrievalException e) {
			throw new ObjectRetrievalException();
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
	@Override
	public FeatureBean loadByPrimaryKey(FeatureBean bean){
		// A null bean yields null here, while the checked variant throws NullPointerException for
		// it.
		return bean==null?null:loadByPrimaryKey(bean.getMd5());
	}
	@Override
	public FeatureBean loadByPrimaryKeyChecked(FeatureBean bean)
			throws ObjectRetrievalException {
		if(null == bean)
			throw new NullPointerException();
		return loadByPrimaryKeyChecked(bean.getMd5());
	}
	@Override
	public FeatureBean loadByPrimaryKey(Object... keys){
		try {
			return loadByPrimaryKeyChecked(keys);
		} catch (ObjectRetrievalException e) {
			return null;
		}
	}
	@Override
	public FeatureBean loadByPrimaryKeyChecked(Object... keys)
			throws ObjectRetrievalException {
		if(null == keys)
			throw new NullPointerException();
		// Only the first element is type-checked and used. For example, new Object[]{"abc"}
		// forwards to the String overload, while new Object[]{42} is rejected here.
		if(keys.length !=Constant.FD_FEATURE_PK_COUNT)
			throw new IllegalArgumentException("argument number mismatch with primary key number");
		if(!(keys[0] instanceof String))
			throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:String");
		return loadByPrimaryKeyChecked((String)keys[0]);
	}
	@Override
	public boolean existsPrimaryKey(String md5){
		try {
			return nativeManager.existsPrimaryKey(md5);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
	@Override
	public boolean existsByPrimaryKey(FeatureBean bean){
		// A null bean short-circuits to false without querying the native manager.
		return null==bean?false:existsPrimaryKey(bean.getMd5());
	}
	@Override
	public FeatureBean checkDuplicate(FeatureBean bean) throws ObjectRetrievalException{
		if(null != bean){
			// The md5 string returned by the String overload is discarded; a duplicate surfaces
			// only as the ObjectRetrievalException it throws. The bean passes through unchanged,
			// including null.
			checkDuplicate(bean.getMd5());
		}
		return bean;
	}
	@Override
	public String checkDuplicate(String md5) throws ObjectRetrievalException{
		try {
			return nativeManager.checkDuplicate(md5);
		} catch (net.obvaria.facedb.dborm.exception.ObjectRetrievalException e) {
			// Unlike the load methods, this translation keeps the native exception as its cause.
			throw new ObjectRetrievalException(e);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
	@Override
	public List<FeatureBean> loadByPrimaryKey(String... keys) {
		// A null array gives an empty list. Otherwise the result has one entry per key in the same
		// order, with null where a key is not found.
		if(null == keys)
			return new ArrayList<FeatureBean>();
		ArrayList<FeatureBean> list = new ArrayList<FeatureBean>(keys.length);
		for(int i = 0;i<keys.length;++i){
			list.add(loadByPrimaryKey(keys[i]));
		}
		return list;
	}
	@Override
	public List<FeatureBean> loadByPrimaryKey(Collection<String> keys) {
		if(null == keys)
			return new ArrayList<FeatureBean>();
		ArrayList<FeatureBean> list = new ArrayList<FeatureBean>(keys.size());
		// List input keeps nulls so each result lines up with its key by position. Any other
		// collection drops missing keys, so the result can be shorter: a Set {"a","b"} where only
		// "a" exists gives a one-element list.
		if(keys instanceof List){
			for(String key : keys){
				list.add(loadByPrimaryKey(key));
			}
		}else{
			FeatureBean bean;
			for(String key : keys){
				if(null != (bean=loadByPrimaryKey(key))){
					list.add(bean);
				}
			}
        }
		return list;
	}
	@Override
    public int deleteByPrimaryKey(String md5){
		try {
		// Returns the native manager's count unchanged.
		return nativeManager.deleteByPrimaryKey(md5);
	} catch (DaoException e) {
		throw new RuntimeDaoException(e);
	}
    }
	@Override
    public int delete(FeatureBean bean) {
		try {
		// The whole bean is converted, and the native manager decides which row it refers to.
		return nativeManager.delete(beanConverter.toRight(bean));
	} catch (DaoException e) {
		throw new RuntimeDaoException(e);
	}
	}
	@Override
    public int deleteByPrimaryKey(Object... keys){
		// Same validation as loadByPrimaryKeyChecked(Object...): exactly FD_FEATURE_PK_COUNT keys,
		// and the first must be a String.
		if(null == keys)
			throw new NullPointerException();
		if(keys.length !=Constant.FD_FEATURE_PK_COUNT)
			throw new IllegalArgumentException("argument number mismatch with primary key number");
		if(!(keys[0] instanceof String))
			throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:String");
		return deleteByPrimaryKey((String)keys[0]);
	}
	@Override
	public int deleteByPrimaryKey(String... keys){
		// Sums the per-key counts. Each key is deleted by its own native call, and a null array
		// returns 0.
		int count = 0;
		if(null != keys){
			for(String key : keys){
				count += deleteByPrimaryKey(key);
			}
		}
		return count;
	}
	@Override
	public int deleteByPrimaryKey(Collection<String> keys){
		int count = 0;
		if(null != keys){
			for(String key : keys){
				count += deleteByPrimaryKey(key);
			}
		}
		return count;
	}
	@Override
	public int delete(FeatureBean... beans) {
		// Sums the single-bean delete counts in iteration order; null input returns 0.
		int count = 0;
		if(null != beans){
			for(FeatureBean bean : beans){
				count += delete(bean);
			}
		}
		return count;
	}
	@Override
	public int delete(Collection<FeatureBean> beans){
		int count = 0;
		if(null != beans){
			for(FeatureBean bean : beans){
				count += delete(bean);
			}
		}
		return count;
	}

	/**
	 * Indexed by ikIndex. getImportedBeans uses the entry to build an empty typed array, so
	 * toArray returns a FaceBean[] rather than an Object[].
	 */
	private static final Class<?>[] IMPORTED_BEAN_TYPES = new Class<?>[]{
		FaceBean.class,
		};
	/**
	 * Maximum number of dynamic inputs accepted by save and saveCollection; SYNC_SAVE_ARG_0 is the
	 * slot holding the faces.
	 */
	private static final int SYNC_SAVE_ARG_LEN = 1;
	private static final int SYNC_SAVE_ARG_0 = 0;
	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseBean<T>> T [] getImportedBeans(FeatureBean bean, int ikIndex){
		// The list call is evaluated before Array.newInstance, so an unsupported ikIndex fails
		// with IllegalArgumentException from the switch before the type table is indexed.
		return (T[])this.<T>getImportedBeansAsList(bean,ikIndex).toArray(
				(BaseBean<?>[])Array.newInstance(IMPORTED_BEAN_TYPES[ikIndex]
						,0));
	}
	@SuppressWarnings("unchecked")		
	@Override
	public <T extends BaseBean<T>> List<T> getImportedBeansAsList(
			FeatureBean bean, int ikIndex) {
		switch (ikIndex) {
		// The faces that reference this feature through their feature md5 are the only supported
		// imported link.
		case Constant.FD_FEATURE_IK_FD_FACE_FEATURE_MD5:
			return (List<T>) getFaceBeansByFeatureMd5AsList(bean);
        default:
        	throw new IllegalArgumentException(String.format("invalid ikIndex %d",ikIndex));
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseBean<T>> T[] setImportedBeans(FeatureBean bean,
			T[] importedBeans, int ikIndex) {
		switch (ikIndex) {
		case Constant.FD_FEATURE_IK_FD_FACE_FEATURE_MD5:
			// The cast throws ClassCastException if the runtime type of the caller's array is not
			// FaceBean[].
			return (T[])setFaceBeansByFeatureMd5(bean,(FaceBean[])importedBeans);
        default:
        	throw new IllegalArgumentException(String.format("invalid ikIndex %d",ikIndex));
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseBean<T>,C extends Collection<T>> C setImportedBeans(FeatureBean bean, C importedBeans, int ikIndex){
		switch (ikIndex) {
		case Constant.FD_FEATURE_IK_FD_FACE_FEATURE_MD5:
			return (C)setFaceBeansByFeatureMd5(bean,(Collection<FaceBean>)importedBeans);
        default:
        	throw new IllegalArgumentException(String.format("invalid ikIndex %d",ikIndex));
		}
	}
	@Override
	public FaceBean[] getFaceBeansByFeatureMd5(FeatureBean bean){
		return getFaceBeansByFeatureMd5AsList(bean).toArray(new FaceBean[0]);
	}
	@Override
	public FaceBean [] getFaceBeansByFeatureMd5(String md5OfFeature){
		// Builds a transient bean that carries only the md5 so the bean-based lookup can be
		// reused; nothing is saved.
		FeatureBean bean = new FeatureBean();
		bean.setMd5(md5OfFeature);
		return getFaceBeansByFeatureMd5(bean);
	}
	@Override
	public List<FaceBean> getFaceBeansByFeatureMd5AsList(FeatureBean bean){
	    // Reuses the paged form with the fixed bounds startRow 1 and numRows -1, which the native
	    // manager interprets.
	    return getFaceBeansByFeatureMd5AsList(bean,1,-1);
	}
	@Override
	public List<FaceBean> getFaceBeansByFeatureMd5AsList(String md5OfFeature) {
	    FeatureBean bean = new FeatureBean();
	    bean.setMd5(md5OfFeature);
	    return getFaceBeansByFeatureMd5AsList(bean);
	}
	@Override
	public int deleteFaceBeansByFeatureMd5(String md5OfFeature) {
		// Loads the linked faces first and then deletes that list through FaceManager, returning
		// FaceManager's count.
		List<FaceBean> list = this.getFaceBeansByFeatureMd5AsList(md5OfFeature);
		return this.instanceOfFaceManager().delete(list);
	}
	@Override
	 public List<FaceBean> getFaceBeansByFeatureMd5AsList(FeatureBean bean,int startRow,int numRows){
			try {
				// The feature is converted to its native form for the query, and the returned
				// native faces are converted back with the face converter, not the feature
				// converter.
				return dbConverter.getFaceBeanConverter().fromRight(
					nativeManager.getFaceBeansByFeatureMd5AsList(
					beanConverter.toRight(bean),startRow,numRows));
			} catch (DaoException e) {
				throw new RuntimeDaoException(e);
			}
	}
	@Override
	public FaceBean[] setFaceBeansByFeatureMd5(FeatureBean bean,FaceBean [] importedBeans){
	    // A null array is returned as is with no calls. Otherwise each face has its feature
	    // reference set through FaceManager, and the same array is returned.
	    if(null != importedBeans){
	        for(FaceBean importBean : importedBeans){
	            instanceOfFaceManager().setReferencedByFeatureMd5(importBean, bean);
	        }
	    }
	    return importedBeans;
	}
	@Override
	public <C extends Collection<FaceBean>> C setFaceBeansByFeatureMd5(FeatureBean bean, C importedBeans) {
	    // Collection counterpart of the array version, returning the caller's own collection so
	    // its concrete type C is preserved.
	    if(null != importedBeans){
	        for(FaceBean importBean : importedBeans){
	            instanceOfFaceManager().setReferencedByFeatureMd5(importBean, bean);
	        }
	    }
	    return importedBeans;
	}
	@Override
	public FeatureBean save(FeatureBean bean,FaceBean [] impFaceByFeatureMd5) {
	        // A null feature returns null, and the faces are neither linked nor saved.
	        if(null == bean)
	            return null;
	    // The feature is saved first, and the bean returned by save is the one the faces are
	    // linked to. The faces are then saved through FaceManager.
	    bean = save(bean);
	    setFaceBeansByFeatureMd5(bean,impFaceByFeatureMd5);
	    instanceOfFaceManager().save(impFaceByFeatureMd5);
	    return bean;
	}
	@Override
	public FeatureBean saveAsTransaction(final FeatureBean bean, 
			final FaceBean [] impFaceByFeatureMd5) {
	    // Runs the same save through runAsTransaction, so the feature and its faces go through a
	    // single native transaction call; a DaoException from it surfaces as RuntimeDaoException.
	    return runAsTransaction(new Callable<FeatureBean>(){
	        @Override
	        public FeatureBean call() throws Exception {
	            return save(bean,impFaceByFeatureMd5);
	        }});
	}
	@Override
	public FeatureBean save(FeatureBean bean, Collection<FaceBean> impFaceByFeatureMd5){
	    if(null == bean)
	        return null;
	    // Same order as the array form: save the feature, link the faces to the returned bean,
	    // then save the faces.
	    bean = save(bean);
	    setFaceBeansByFeatureMd5(bean, impFaceByFeatureMd5);
	    instanceOfFaceManager().save(impFaceByFeatureMd5);
	    return bean;
	}
	@Override
	public FeatureBean saveAsTransaction(final FeatureBean bean, 
			final Collection<FaceBean> impFaceByFeatureMd5){
	    return runAsTransaction(new Callable<FeatureBean>(){
	        @Override
	        public FeatureBean call() throws Exception {
	            return save(bean,impFaceByFeatureMd5);
	        }});
    }
	@Override
	public FeatureBean save(FeatureBean bean,Object...inputs){
		// A null inputs array falls back to the plain save with no linked faces.
		if(null == inputs){
			return save(bean);
		}
		else if(inputs.length > SYNC_SAVE_ARG_LEN)
		{
			throw new IllegalArgumentException("too many dynamic arguments,max dynamic arguments number: 1");
		}else{
			// Copying into a fixed one-slot array leaves the slot null when inputs is empty, so
			// save(bean, new Object[0]) reaches save(bean, (FaceBean[]) null).
			Object [] args = new Object[SYNC_SAVE_ARG_LEN];
			System.arraycopy(inputs, 0, args, 0, inputs.length);
			// Null passes the check; any non-null value must be a FaceBean[].
			if(null !=args[SYNC_SAVE_ARG_0] &&!(args[SYNC_SAVE_ARG_0] instanceof FaceBean[] )){
				throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:FaceBean[]");
			}
			return save(bean,(FaceBean[] )args[SYNC_SAVE_ARG_0]);
		}
	}
	@SuppressWarnings("unchecked")
	@Override
	public FeatureBean saveCollection(FeatureBean bean,Object...inputs){
		if(null == inputs){
			return save(bean);
		}
		else if(inputs.length > SYNC_SAVE_ARG_LEN)
		{
			throw new IllegalArgumentException("too many dynamic arguments,max dynamic arguments number: 1");
		}else{
			Object [] args = new Object[SYNC_SAVE_ARG_LEN];
			System.arraycopy(inputs, 0, args, 0, inputs.length);
			// Only Collection itself can be checked because of erasure. The cast below is
			// unchecked, so an element of the wrong type fails later, when the collection is
			// iterated.
			if(null !=args[SYNC_SAVE_ARG_0] &&!(args[SYNC_SAVE_ARG_0] instanceof Collection<?> )){
				throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:java.util.Collection<FaceBean>");
			}
			return save(bean,(Collection<FaceBean>)args[SYNC_SAVE_ARG_0]);
		}
	}
	@Override
	public int deleteByWhere(String where) {
		try {
			return nativeManager.deleteByWhere(where);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
	@Override
	protected FeatureBean insert(FeatureBean bean){
		try {
			// The two-argument fromRight receives the caller's bean together with the bean
			// returned by the native insert, and its result is returned.
			return beanConverter.fromRight(bean,nativeManager.insert(beanConverter.toRight(bean)));
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
	@Override
	protected FeatureBean update(FeatureBean bean){
		try {
			// Same conversion as insert, applied to the native update result.
			return beanConverter.fromRight(bean,nativeManager.update(beanConverter.toRight(bean)));
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
	@Override
	public FeatureBean loadUniqueUsingTemplate(FeatureBean bean) {
		try {
			return beanConverter.fromRight(nativeManager.loadUniqueUsingTemplate(beanConverter.toRight(bean)));
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
   @Override
   public FeatureBean loadUniqueUsingTemplateChecked(FeatureBean bean) throws ObjectRetrievalException{
       try {
           // A native not-found is translated to this package's ObjectRetrievalException without
           // the native cause.
           return beanConverter.fromRight(nativeManager.loadUniqueUsingTemplateChecked(beanConverter.toRight(bean)));
       } catch (net.obvaria.facedb.dborm.exception.ObjectRetrievalException e) {
           throw new ObjectRetrievalException();
       } catch (DaoException e) {
           throw new RuntimeDaoException(e);
       }
   }
   @Override
   public int loadUsingTemplate(FeatureBean bean, int[] fieldList, int startRow,
           int numRows, int searchType, TableManager.Action<FeatureBean> action) {
       try {
           // Arguments are evaluated before the call, so a null action throws NullPointerException
           // from toNative before any query runs.
           return nativeManager.loadUsingTemplate(beanConverter.toRight(bean), 
           		fieldList, startRow, numRows, searchType, this.toNative(action));
       } catch (DaoException e) {
           throw new RuntimeDaoException(e);
       }
   }

   @Override
   public int deleteUsingTemplate(FeatureBean bean) {
       try {
           return nativeManager.deleteUsingTemplate(beanConverter.toRight(bean));
       } catch (DaoException e) {
           throw new RuntimeDaoException(e);
       }
   }

   @Override
   public int countWhere(String where) {
       try {
           return nativeManager.countWhere(where);
       } catch (DaoException e) {
           throw new RuntimeDaoException(e);
       }
   }

   @Override
   public int countUsingTemplate(FeatureBean bean, int searchType) {
       try {
           return nativeManager.countUsingTemplate(beanConverter.toRight(bean), searchType);
       } catch (DaoException e) {
           throw new RuntimeDaoException(e);
       }
   }
   /**
    * Pairs a caller's listener with a native listener that converts each FdFeatureBean back to
    * FeatureBean before forwarding it. The constructor is private, so only FeatureManager code
    * creates wrappers, mainly through registerListener.
    */
   public class WrapListener implements  TableListener<FeatureBean>{
	   private final TableListener<FeatureBean> listener;
	   private final net.obvaria.facedb.dborm.TableListener<FdFeatureBean> nativeListener;
	   private WrapListener(final TableListener<FeatureBean> listener) {
		   if(null == listener)
			   throw new NullPointerException();
		   this.listener =listener;
		   // The anonymous native listener forwards every callback, including done, to the
		   // captured listener.
		   this.nativeListener = new net.obvaria.facedb.dborm.TableListener<FdFeatureBean>() {

			@Override
			public void beforeInsert(FdFeatureBean bean) throws DaoException {
				listener.beforeInsert(beanConverter.fromRight(bean));
			}

			@Override
			public void afterInsert(FdFeatureBean bean) throws DaoException {
				listener.afterInsert(beanConverter.fromRight(bean));
			}

			@Override
			public void beforeUpdate(FdFeatureBean bean) throws DaoException {
				listener.beforeUpdate(beanConverter.fromRight(bean));
			}

			@Override
			public void afterUpdate(FdFeatureBean bean) throws DaoException {
				listener.afterUpdate(beanConverter.fromRight(bean));
			}

			@Override
			public void beforeDelete(FdFeatureBean bean) throws DaoException {
				listener.beforeDelete(beanConverter.fromRight(bean));
			}

			@Override
			public void afterDelete(FdFeatureBean bean) throws DaoException {
				listener.afterDelete(beanConverter.fromRight(bean));
			}

			@Override
			public void done() throws DaoException {
				listener.done();
			}

		};
	}

	/**
	 * Direct calls on the wrapper already carry FeatureBean values, so they are forwarded without
	 * conversion.
	 */
	@Override
	   public void beforeInsert(FeatureBean bean) {
		   listener.beforeInsert(bean);
	   }
	   @Override
	   public void afterInsert(FeatureBean bean) {
		   listener.afterInsert(bean);
	   }
	   @Override
	   public void beforeUpdate(FeatureBean bean){
		   listener.beforeUpdate(bean);
	   }
	   @Override
	   public void afterUpdate(FeatureBean bean){
		   listener.afterUpdate(bean);
	   }
	   @Override
	   public void beforeDelete(FeatureBean bean){
		   listener.beforeDelete(bean);
	   }
	   @Override
	   public void afterDelete(FeatureBean bean){
		   listener.afterDelete(bean);
	   }
	   @Override
	   public void done(){
		   listener.done();
	   }

   }
   @Override
   public TableListener<FeatureBean> registerListener(TableListener<FeatureBean> listener) {
	   WrapListener wrapListener;
	   // Passing an existing wrapper registers its same native listener again instead of wrapping
	   // it twice.
	   if(listener instanceof WrapListener){
		   wrapListener = (WrapListener)listener;
		   nativeManager.registerListener(wrapListener.nativeListener);
	   }else{
		   wrapListener = new WrapListener(listener);
		   this.nativeManager.registerListener(wrapListener.nativeListener);
	   }
	   // The returned wrapper is the handle that unregisterListener requires.
	   return wrapListener;
   }	
   @Override
   public void unregisterListener(TableListener<FeatureBean> listener) {
	   // Only wrappers returned by registerListener can be removed; passing the original listener
	   // throws.
	   if(!(listener instanceof WrapListener))
		   throw new IllegalArgumentException("invalid listener type: "+WrapListener.class.getName()+" required");
	   nativeManager.unregisterListener(((WrapListener)listener).nativeListener);

   }	   
   @Override
   public void fire(TableListener.Event event, FeatureBean bean) {
       // The enum is reduced to its ordinal, so the int codes follow the declaration order of
       // TableListener.Event.
       fire(event.ordinal(),bean);
   }	
   @Override
   public void fire(int event, FeatureBean bean) {
       try {
           nativeManager.fire(event, beanConverter.toRight(bean));
       } catch (DaoException e) {
           throw new RuntimeDaoException(e);
       }
   }
   /**
    * Package-private pass-throughs to the native foreign-key delete-rule listener binding.
    */
   void bindForeignKeyListenerForDeleteRule() {
       nativeManager.bindForeignKeyListenerForDeleteRule();
   }
   void unbindForeignKeyListenerForDeleteRule() {
	   nativeManager.unbindForeignKeyListenerForDeleteRule();
   }
   @Override
   public boolean isPrimaryKey(String column) {
	   return nativeManager.isPrimaryKey(column);
   }
   @Override
   public int loadBySqlForAction(String sql, Object[] argList, int[] fieldList,
			int startRow, int numRows, TableManager.Action<FeatureBean> action) {
	   	try {
	   		// The action is wrapped by toNative so the native manager can feed it native beans.
	   		return nativeManager.loadBySqlForAction(sql, argList, fieldList, startRow, numRows, 
	   				this.toNative(action));
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
   }

   @Override
   public <T> T runAsTransaction(Callable<T> fun) {
   	try {
   		return nativeManager.runAsTransaction(fun);
	} catch (DaoException e) {
		throw new RuntimeDaoException(e);
	}
   }
	private net.obvaria.facedb.dborm.TableManager.Action<FdFeatureBean> toNative(final TableManager.Action<FeatureBean> action){
	   	// Rejects a null action at wrap time instead of on the first callback.
	   	if(null == action)
	   		throw new NullPointerException();
		// call converts each native row to a FeatureBean for the action, and getBean converts the
		// action's bean to its native form.
		return new net.obvaria.facedb.dborm.TableManager.Action<FdFeatureBean>() {
			
			@Override
			public void call(FdFeatureBean bean) {
				action.call(beanConverter.fromRight(bean));
			}

			@Override
			public FdFeatureBean getBean() {
				return beanConverter.toRight(action.getBean());
			}
		};
   }
   @Override
   public List<String> toPrimaryKeyList(FeatureBean... beans){
   	    // A null array gives an empty list. Null elements give null entries, so the order and size
   	    // match the input: [b1, null] gives [b1's md5, null].
   	    if(null == beans)
   	        return new ArrayList<String>();
   	    ArrayList<String> list = new ArrayList<String>(beans.length);
   	    for(FeatureBean bean : beans){
   	        list.add(null == bean?null:bean.getMd5());
   	    }
   	    return list;
   }
   @Override
   public List<String> toPrimaryKeyList(Collection<FeatureBean> beans){
       // Same mapping for a collection, in its iteration order.
       if(null == beans)
           return new ArrayList<String>();
       ArrayList<String> list = new ArrayList<String>(beans.size());
       for(FeatureBean bean : beans){
           list.add(null == bean?null:bean.getMd5());
       }
       return list;
   }

}
