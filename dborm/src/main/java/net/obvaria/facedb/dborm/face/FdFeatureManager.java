/*
 * Maps rows of the fd_feature table (md5 key, feature bytes, create_time) to FdFeatureBean objects
 * over JDBC through one shared manager instance. SQL is built from the bean fields whose modified
 * flag is set: fillWhere or the insert/update builders write the column text, and
 * fillPreparedStatement binds values in the same md5, feature, create_time order, so the two must
 * stay in step. Query results go through loadByPreparedStatement into actionOnResultSet, which
 * skips to startRow and hands each decoded row to a TableManager.Action, such as ListAction to
 * collect rows or DeleteBeanAction to delete them. Writes notify listenerContainer before and
 * after the change and call done in finally. Methods that open a connection take it from Manager
 * and release it in finally, and fd_face rows that reference a feature's md5 are read and linked
 * through FdFaceManager.
 */
package net.obvaria.facedb.dborm.face;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import net.obvaria.facedb.dborm.BaseBean;
import net.obvaria.facedb.dborm.Manager;
import net.obvaria.facedb.dborm.TableListener;
import net.obvaria.facedb.dborm.TableManager;
import net.obvaria.facedb.dborm.exception.DaoException;
import net.obvaria.facedb.dborm.exception.DataAccessException;
import net.obvaria.facedb.dborm.exception.DataRetrievalException;
import net.obvaria.facedb.dborm.exception.ObjectRetrievalException;

/**
 * Methods called here but not defined in this class, such as save(bean), loadByWhere and
 * loadUsingTemplateAsList, come from TableManager.BaseAdapter; this subclass supplies the
 * table-specific SQL text, parameter binding and row decoding for the three columns.
 */
public class FdFeatureManager extends TableManager.BaseAdapter<FdFeatureBean> {
    /**
     * the constant of {@value #TABLE_NAME} <p>
     * mapping to the table {@code fd_feature} in database.
     */
    public static final String TABLE_NAME = "fd_feature";

    /**
     * the name of primary key column
     */
    public static final String[] PRIMARYKEY_NAMES = {"md5"};

    @Override
	public String getTableName(){
        return TABLE_NAME;
    }
    @Override
	public String getFields(){
        // Column order here is the positional order decodeRow(rs,bean) expects: index 1 md5, 2
        // feature, 3 create_time.
        return "md5,feature,create_time";
    }

    @Override
	public String getFullFields(){
        // Same three columns in the same order, qualified by the table name.
        return "fd_feature.md5,fd_feature.feature,fd_feature.create_time";
    }
      
    /**
     * Returns the primary key column names
     *@return
     */
    @Override
	public String[] getPrimarykeyNames() {
		return PRIMARYKEY_NAMES;
	}
    /**
     * singleton
     */
    private static FdFeatureManager singleton = new FdFeatureManager();

    /**
     * constructor
     */
    protected FdFeatureManager(){
    }
    /**
     * Returns a <code>FdFeatureManager</code> object.
     * @return the FdFeatureManager,
     */
    public static FdFeatureManager getInstance(){
        return singleton;
    }

    /**
     * Create a new <code>FdFeatureBean</code> object not managed by this manager.
     * @return the FdFeatureBean
     */
	public FdFeatureBean createBean(){
        // Besides building new rows, other methods use a fresh bean as a key holder by setting
        // only md5, as in deleteByPrimaryKey and getFaceBeansByFeatureMd5.
        return new FdFeatureBean();
    }
  
    /**
     * Returns the {@code FdFeatureBean} type
     */
    @Override
    protected Class<FdFeatureBean> beanType(){
        return FdFeatureBean.class;
    }
  
    /**
     * Returns the {@link FdFaceManager} instance.
     */
    protected FdFaceManager instanceOfFdFaceManager() {
            // Every fd_face operation in this class goes through this method, so a subclass can
            // redirect them by overriding it.
            return FdFaceManager.getInstance();
    }

    /**
     * Retrieve a Bean according specified <code>md5</code>.
     * <p>~zh_CN 根据指定的<code>md5</code>检索一个FdFeatureBean对象</p>
     * <p>~zh_CN <br>返回主键(<code>{@value PRIMARYKEY_NAMES}</code>)匹配的 <code>{@link FdFeatureBean }</code>对象</p>
     * @return 
     *      <code>fd_feature</code> table record corresponding to the primary key,
     *      null if non eligible records.
     * @throws DaoException
     */
    public FdFeatureBean loadByPrimaryKey(String md5)
    throws DaoException
    {
        // Any ObjectRetrievalException, which the checked variant throws for a null key or a row
        // count other than one, becomes a null return here.
        try {
            return loadByPrimaryKeyChecked(md5);
        } catch (ObjectRetrievalException e) {
            return null;			
        }
    }
    /**
     * Retrieve a Bean according specified <code>md5</code>.
     * <p>~zh_CN 根据指定的<code>md5</code>检索一个FdFeatureBean对象</p>
     * <p>~zh_CN <br>返回主键(<code>{@value PRIMARYKEY_NAMES}</code>)匹配的 <code>{@link FdFeatureBean }</code>对象</p>
     * @return 
     *      <code>fd_feature</code> table record corresponding to the primary key
     * @throws ObjectRetrievalException : If <code>md5</code> is null, if there are no records matching the query,or Multiple records matching the query.
     * @throws DaoException
     */
    public FdFeatureBean loadByPrimaryKeyChecked(String md5)
    throws DaoException
    {
        // A null key is rejected before any connection is taken, and it is wrapped in
        // ObjectRetrievalException so the unchecked variant turns it into null.
        if(null==md5){
            throw new ObjectRetrievalException(new NullPointerException());
        }
        Connection c = null;
        PreparedStatement ps = null;
        try{
            c = getConnection();
		    // The column list matches getFields, which is what positional decoding needs because
		    // loadByPreparedStatementAsList passes a null fieldList.
		    StringBuilder sql = new StringBuilder("SELECT ");
		    sql.append("md5,feature,create_time").append(" FROM ").append(TABLE_NAME)
		       .append(" WHERE ")
		        .append("md5").append("=?");

            ps = c.prepareStatement(sql.toString()
            		,ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            if(md5==null)
                    ps.setNull(1, java.sql.Types.CHAR);
            else
                    ps.setString(1,md5);
            // All matching rows are loaded (startRow 1, numRows -1) and exactly one is required:
            // zero rows and two or more rows both raise ObjectRetrievalException.
            List<FdFeatureBean> pReturn = loadByPreparedStatementAsList(ps);
            if (1!=pReturn.size())
            	throw new ObjectRetrievalException();
            else
                return pReturn.get(0);
        }catch (ObjectRetrievalException e) {
        	throw e;
        }
        catch(SQLException e){
            throw new DataRetrievalException(e);
        }
        finally{
            // Runs on success and on every exception: the statement is closed first, then the
            // connection goes back to Manager.
            getManager().close(ps);
            freeConnection(c);
        }    
    }
    /**
     * Retrieve a FdFeatureBean using this object's primary keys value
     * <p>~zh_CN 根据本对象主键检索一个FdFeatureBean对象</p>
     * <p>~zh_CN <br>返回以<code>bean</code>主键值匹配的 <code>{@link FdFeatureBean }</code>对象</p>
     * @param bean : FdFeatureBean instance to load
     * @return null if <code>bean</code> is null or non eligible records. 
     */
    @Override
    public FdFeatureBean loadByPrimaryKey(FdFeatureBean bean) throws DaoException {
    	// A null bean returns null without a query; a bean with a null md5 also gives null,
    	// through the string overload.
    	return bean == null ? null : loadByPrimaryKey(bean.getMd5());
    }
    /**
     * Retrieve a FdFeatureBean using this object's primary keys value
     * <p>~zh_CN 根据本对象主键检索一个FdFeatureBean对象</p>
     *  <p>~zh_CN <br>返回主键匹配的 <code>{@link FdFeatureBean }</code>对象</p>
     * @return the FdFeatureBean.
     * @throws DaoException
     * @throws ObjectRetrievalException if non eligible records or more than one eligible record.
     * @throws NullPointerException if <code>bean</code> is null
     */
    @Override
    public FdFeatureBean loadByPrimaryKeyChecked(FdFeatureBean bean) throws DaoException {
    	// Unlike the unchecked variant, a null bean is a NullPointerException here, while a bean
    	// whose md5 is null still yields ObjectRetrievalException from the string overload.
    	if(null==bean){
    		throw new NullPointerException();
    	}
    	return loadByPrimaryKeyChecked(bean.getMd5());
    }
    /**
     * Retrieve a FdFeatureBean using this object's primary keys value
     * <p>~zh_CN 根据本对象主键检索一个FdFeatureBean对象</p>
     * @param keys plain Java value for each primary keys.
     *  <p>~zh_CN <br>返回主键匹配的 <code>{@link FdFeatureBean }</code>对象</p>
     * @return the FdFeatureBean, if keys is {null,...} or non eligible records return null .
     * @throws NullPointerException if <code>keys</code> is null
     * @throws IllegalArgumentException If invalid array length
     */
    @Override
    public FdFeatureBean loadByPrimaryKey(Object... keys) throws DaoException {
    	// The keys array must hold exactly one value; zero or two values raise
    	// IllegalArgumentException before any query.
    	if(null==keys){
    		throw new NullPointerException();
    	}
    	if(keys.length!=PRIMARYKEY_NAMES.length){
    		throw new IllegalArgumentException("argument number mismatch with primary key number");
    	}
        // A null key gives null without a query; a non-String key, e.g. an Integer, fails the cast
        // with ClassCastException.
        return null==keys[0] ? null : loadByPrimaryKey((String)keys[0]);
    }
    /**
     * Retrieve a FdFeatureBean using this object's primary keys value
     * <p>~zh_CN 根据本对象主键检索一个FdFeatureBean对象</p>
     * @param keys plain Java value for each primary keys.
     *  <p>~zh_CN <br>返回主键匹配的 <code>{@link FdFeatureBean }</code>对象</p>
     * @return the FdFeatureBean.
     * @throws ObjectRetrievalException if non eligible records or more than one eligible record.
     * @throws NullPointerException
     * @throws IllegalArgumentException If invalid array length or invalid array element type 
     */
    @Override
    public FdFeatureBean loadByPrimaryKeyChecked(Object... keys) throws DaoException {
    	if(null==keys){
    		throw new NullPointerException();
    	}
    	if(keys.length!=PRIMARYKEY_NAMES.length){
    		throw new IllegalArgumentException("argument number mismatch with primary key number");
    	}
        // A null key also fails this instanceof test, so here it raises IllegalArgumentException
        // rather than ObjectRetrievalException.
        if(!(keys[0] instanceof String)){
            throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:String");
        }
        return loadByPrimaryKeyChecked((String)keys[0]);
    }
    /**
     * Return true if a row in the {@code fd_feature} table corresponding to the primary
     * key exists.
     * @return true if primary key exists
     */
    public boolean existsPrimaryKey(String md5)
    throws DaoException
    {
        // A null key cannot be matched by md5=?, so false is returned without opening a
        // connection.
        if (null==md5) return false;
        Connection c = null;
        PreparedStatement ps = null;
        try{
            c = getConnection();
		    // The count column is labelled MCOUNT because countByPreparedStatement reads it by
		    // that name.
		    StringBuilder sql = new StringBuilder("SELECT")
		    		.append(" COUNT(*) AS MCOUNT FROM ")
		    		.append(TABLE_NAME);
		    sql.append(" WHERE ");
		    sql.append("md5").append("=?");
            ps = c.prepareStatement(sql.toString()
            		,ResultSet.TYPE_SCROLL_INSENSITIVE
            		, ResultSet.CONCUR_READ_ONLY);
            if(md5==null)
                    ps.setNull(1, java.sql.Types.CHAR);
            else
                    ps.setString(1,md5);
            // True only for a count of exactly one; zero gives false.
            return 1 == countByPreparedStatement(ps);
        }catch(SQLException e){
            // SQL failures here are reported as ObjectRetrievalException, not DataAccessException.
            throw new ObjectRetrievalException(e);
        }
        finally{
            getManager().close(ps);
            freeConnection(c);
        }    
    }
    /**
     * Return true if a row in the {@code fd_feature} table corresponding to the primary
     * key exists.<p>
     * if <code>bean</code> has not initialized the primary key , return false directly.
     * @param bean
     * @return true if bean exists
     * @throws DaoException
     */
    @Override
	public boolean existsByPrimaryKey(FdFeatureBean bean)
	throws DaoException
	{
    	if(null==bean){
    		return false;
    	}
    	if(null==bean.getMd5()){
    			return false;
    	}
    	// The bean's modified state is saved, reduced by resetModifiedExceptPrimaryKeys so
    	// countUsingTemplate builds its WHERE only from the fields still flagged, and restored in
    	// finally so the caller's bean keeps its dirty flags even when the count throws. Example:
    	// with md5 and feature both modified, the count would otherwise also require an equal
    	// feature value.
    	long modified = bean.getModified();
    	try {
    		bean.resetModifiedExceptPrimaryKeys();
    		return 1 == countUsingTemplate(bean); 
    	}finally{
    		bean.setModified(modified);
    	}
	}
    @Override
	public FdFeatureBean checkDuplicate(FdFeatureBean bean) throws DaoException {
		// Returns the same bean when no row with its key exists, so the call can be chained into a
		// save; a null bean or null md5 never counts as a duplicate, because existsByPrimaryKey
		// returns false for them.
		if(existsByPrimaryKey(bean))
			throw new ObjectRetrievalException("Duplicate entry ("+bean.getMd5()+") for key 'PRIMARY'");
		return bean;
	}
    public String checkDuplicate(String md5) throws DaoException {
		// A null key never counts as a duplicate, since existsPrimaryKey returns false for it
		// without querying.
		if(existsPrimaryKey(md5))
			throw new ObjectRetrievalException("Duplicate entry '"+md5+"' for key 'PRIMARY'");
		return md5;
    }
    /**
     * Delete a row in the {@code fd_feature} table corresponding to this primary
     * key.  
     * @param md5
     * @return the number of rows deleted (one if successful)
     */
    public int deleteByPrimaryKey(final String md5)
    throws DaoException
    {
        // The key is wrapped in a bean so the delete goes through delete(bean) and fires listener
        // events; a null md5 makes delete return 0.
        FdFeatureBean bean = createBean();
        bean.setMd5(md5);
        return delete(bean);
    }
    /**
     * Delete a row in the {@code fd_feature} table corresponding to this primary
     * key.  
     * <p>
     * if <code>bean</code> has not initialized the primary key , nothing is done and return 0 directly.
     * </p>
     * @param bean
     * @return the number of rows deleted (one if successful)
     * @throws DaoException
     */
    @Override
         public int delete(FdFeatureBean bean)
    throws DaoException
    {
	// A null bean or a null key returns 0 with no database access and no listener events.
	if (null==bean||null==bean.getMd5()) return 0; // no bean pass
	
        Connection c = null;
        PreparedStatement ps = null;
        try{
            // beforeDelete fires before a connection is taken; whatever happens afterwards, done
            // is called in finally.
            listenerContainer.beforeDelete(bean);
            c = getConnection();
            StringBuilder sql = new StringBuilder("DELETE FROM")
            	.append(" ").append(TABLE_NAME)
            	.append(" WHERE ")
                .append("md5").append("=?");
            ps = c.prepareStatement(sql.toString()
            		,ResultSet.TYPE_SCROLL_INSENSITIVE
            		, ResultSet.CONCUR_READ_ONLY);
            if(bean.getMd5() == null)
                ps.setNull(1, java.sql.Types.CHAR);
            else
                ps.setString(1, bean.getMd5());
            // afterDelete fires only when a row was actually removed; deleting a key that does not
            // exist returns 0 with no after event.
            int rows = ps.executeUpdate();
            if(rows>0)
              listenerContainer.afterDelete(bean);
            return rows;
        }catch(SQLException e){
            throw new DataAccessException(e);
        }
        finally{
            listenerContainer.done();
            getManager().close(ps);
            freeConnection(c);
        }    
    }
    /**
     * Delete a row in the {@code fd_feature} table corresponding to this primary
     * key.  
     * @param keys primary key values.
     * @return the number of rows deleted (one if successful)
     * @throws NullPointerException
     * @throws IllegalArgumentException If invalid array length or invalid array element type
     */
    @Override
         public int deleteByPrimaryKey(Object ...keys)
    throws DaoException
    {
        if(null==keys){
        	throw new NullPointerException();
        }
        if(keys.length != PRIMARYKEY_NAMES.length){
        	throw new IllegalArgumentException("argument number mismatch with primary key number");
        }
        FdFeatureBean bean = createBean();
        // A null key passes this check and reaches delete, which then returns 0 without touching
        // the database.
        if(null!=keys[0] && !(keys[0] instanceof String)){
            throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:String");
        }
        bean.setMd5((String)keys[0]);
        return delete(bean);
    }
    
    /**
     * Indexed by ikIndex; entry 0 is FdFaceBean, whose class is used to build a correctly typed
     * empty array for toArray in getImportedBeans.
     */
    private static final Class<?>[] IMPORTED_BEAN_TYPES = {FdFaceBean.class
    };
    /**
     * One dynamic argument is accepted by save and saveCollection: the fd_face beans. Index 0
     * doubles as the ikIndex of the fd_face link in the imported-bean switches.
     */
    private static final int SYNC_SAVE_ARG_LEN = 1;
    private static final int SYNC_SAVE_ARG_0 = 0;
    /**
     * {@inheritDoc}<p>
     */
    @Override
	@SuppressWarnings("unchecked")
	public <T extends BaseBean<T>> T[] getImportedBeans(FdFeatureBean bean,final int ikIndex)
    throws DaoException
    {
        // getImportedBeansAsList is evaluated before the array argument, so an invalid ikIndex
        // raises its IllegalArgumentException before IMPORTED_BEAN_TYPES is indexed.
        return getImportedBeansAsList(bean,ikIndex).toArray((T[])Array.newInstance(IMPORTED_BEAN_TYPES[ikIndex], 0));
    }
    /**
     * {@inheritDoc}<p>
     */
    @Override
	@SuppressWarnings("unchecked")
	public <T extends BaseBean<T>> List<T> getImportedBeansAsList(FdFeatureBean bean,final int ikIndex)
    throws DaoException
    {
		// Only index 0, the fd_face link, is supported; any other value is rejected.
		switch(ikIndex){
    	case SYNC_SAVE_ARG_0:
    		return (List<T>) getFaceBeansByFeatureMd5AsList(bean);

		default:
			throw new IllegalArgumentException(String.format("invalid ikIndex %d", ikIndex));
    	}
    }
    /**
     * {@inheritDoc}<p>
     */
    @Override
	@SuppressWarnings("unchecked")
	public <T extends BaseBean<T>> T[] setImportedBeans(FdFeatureBean bean,T[] importedBeans,final int ikIndex)
    throws DaoException
    {
		switch(ikIndex){
	    	case SYNC_SAVE_ARG_0:
	    		// The array is cast to FdFaceBean[], so an array of another runtime component type
	    		// raises ClassCastException.
	    		return (T[]) setFaceBeansByFeatureMd5(bean,(FdFaceBean[])importedBeans);
	
			default:
				throw new IllegalArgumentException(String.format("invalid ikIndex %d", ikIndex));
    	}
    }
    /**
     * {@inheritDoc}<p>
     */
    @Override
	@SuppressWarnings("unchecked")
	public <T extends BaseBean<T>,C extends Collection<T>> C setImportedBeans(FdFeatureBean bean,C importedBeans,final int ikIndex)
    throws DaoException
    {
		switch(ikIndex){
	    	case SYNC_SAVE_ARG_0:
	    		// The cast is unchecked; a collection holding other element types fails with
	    		// ClassCastException only when the loop assigns an element to FdFaceBean.
	    		return (C) setFaceBeansByFeatureMd5(bean,(Collection<FdFaceBean>)importedBeans);
	
			default:
				throw new IllegalArgumentException(String.format("invalid ikIndex %d", ikIndex));
    	}
    }

	public FdFaceBean[] getFaceBeansByFeatureMd5(FdFeatureBean bean)
            throws DaoException {
    	// Array form of the related-row lookup; the list is copied into a FdFaceBean[].
    	return getFaceBeansByFeatureMd5AsList(bean).toArray(new FdFaceBean[0]);
    }
	public FdFaceBean[] getFaceBeansByFeatureMd5(String md5OfFeature)
            throws DaoException {
		// Builds a key-only bean so the lookup works from the md5 string alone.
		FdFeatureBean bean = createBean();
		bean.setMd5(md5OfFeature);
    	return getFaceBeansByFeatureMd5(bean);
    }
	public List<FdFaceBean> getFaceBeansByFeatureMd5AsList(FdFeatureBean bean)
            throws DaoException {
    	// Loads every related row: startRow 1 with numRows -1 means no limit.
    	return getFaceBeansByFeatureMd5AsList(bean,1,-1);
    } 
	public List<FdFaceBean> getFaceBeansByFeatureMd5AsList(String md5OfFeature)
            throws DaoException {
		FdFeatureBean bean = createBean();
		bean.setMd5(md5OfFeature);
    	return getFaceBeansByFeatureMd5AsList(bean);
    }
	public List<FdFaceBean> getFaceBeansByFeatureMd5AsList(FdFeatureBean bean,
			int startRow, int numRows) throws DaoException {
    	// A null bean gives a new empty list without any query.
    	if(null == bean)
    		return new ArrayList<FdFaceBean>();
    	// The template FdFaceBean has only featureMd5 set, so FdFaceManager's template query
    	// selects fd_face rows whose featureMd5 equals this feature's md5.
    	FdFaceBean other = new FdFaceBean();
    	other.setFeatureMd5(bean.getMd5());
    	return instanceOfFdFaceManager().loadUsingTemplateAsList(other,startRow,numRows);
    }
	/**
	 * A null array is returned as is; otherwise each face bean is linked to mainBean through
	 * setReferencedByFeatureMd5 and the same array is returned. This method itself issues no SQL.
	 */
	public FdFaceBean[] setFaceBeansByFeatureMd5(FdFeatureBean mainBean,FdFaceBean[] importedBeans)throws DaoException{
    	if (null == importedBeans)
    		return importedBeans;
    	for(FdFaceBean importBean : importedBeans){
    		instanceOfFdFaceManager().setReferencedByFeatureMd5(importBean,mainBean);
    	}
    	return importedBeans;
    }
	/**
	 * Collection form of the same linking loop; the caller's collection object is returned.
	 */
	public <C extends Collection<FdFaceBean>> C setFaceBeansByFeatureMd5(FdFeatureBean mainBean,C importedBeans)throws DaoException{
    	if (null == importedBeans)
    		return importedBeans;
    	for(FdFaceBean importBean : importedBeans){
    		instanceOfFdFaceManager().setReferencedByFeatureMd5(importBean,mainBean);
    	}
    	return importedBeans;
    }
    /**
     * The order matters: mainBean is saved first and the returned bean replaces it, then the face
     * beans are linked to that saved bean, and only then are they saved through FdFaceManager. A
     * null mainBean returns null and nothing is saved.
     */
    public FdFeatureBean save(FdFeatureBean mainBean,FdFaceBean[] impFaceByFeatureMd5)
    throws DaoException
    {
		if (null == mainBean)
    		return null;
		mainBean = save(mainBean);
		setFaceBeansByFeatureMd5(mainBean,impFaceByFeatureMd5);
		instanceOfFdFaceManager().save(impFaceByFeatureMd5);
		return mainBean;
    }
    public FdFeatureBean saveAsTransaction(final FdFeatureBean bean,final FdFaceBean[] impFaceByFeatureMd5)
    				throws DaoException{
    	// Runs the same two-step save as a Callable through runAsTransaction, which hands it to
    	// Manager.
    	return runAsTransaction(new Callable<FdFeatureBean>(){
			@Override
			public FdFeatureBean call() throws Exception {
				return save(bean,impFaceByFeatureMd5);
			}});
    }
    /**
     * Collection version of the save with linked face beans; same order of steps.
     */
    public FdFeatureBean save(FdFeatureBean mainBean,Collection<FdFaceBean> impFaceByFeatureMd5)
    throws DaoException
    {
		if (null == mainBean)
    		return null;
		mainBean = save(mainBean);
		setFaceBeansByFeatureMd5(mainBean,impFaceByFeatureMd5);
		instanceOfFdFaceManager().save(impFaceByFeatureMd5);
		return mainBean;
    }
    public FdFeatureBean saveAsTransaction(final FdFeatureBean bean, final Collection<FdFaceBean> impFaceByFeatureMd5)
    				throws DaoException{
    	// Transactional wrapper of the collection save, through runAsTransaction.
    	return runAsTransaction(new Callable<FdFeatureBean>(){
			@Override
			public FdFeatureBean call() throws Exception {
				return save(bean,impFaceByFeatureMd5);
			}});
    }
    /**
     * {@inheritDoc}<p>
     */
	@Override
	public FdFeatureBean save(final FdFeatureBean bean,final Object... inputs)
	throws DaoException{
		// A null inputs array means a plain save of the bean alone.
		if (null == inputs)
    		return save(bean);
        if(inputs.length > SYNC_SAVE_ARG_LEN){
            throw new IllegalArgumentException("too many dynamic arguments,max dynamic arguments number: "+SYNC_SAVE_ARG_LEN);
        }
        // Inputs are copied into a one-slot array, so an empty inputs array leaves slot 0 null,
        // and the face save then receives null.
        final Object[] args = new Object[SYNC_SAVE_ARG_LEN];
        System.arraycopy(inputs, 0, args, 0, inputs.length);
        if(null!=args[SYNC_SAVE_ARG_0] && !(args[SYNC_SAVE_ARG_0] instanceof FdFaceBean[])){
            throw new IllegalArgumentException("invalid type for the No.1 dynamic argument,expected type:FdFaceBean[]");
        }
        // The cast to FdFaceBean[] makes overload resolution pick save(FdFeatureBean,
        // FdFaceBean[]) instead of calling this varargs method again.
        return save(bean,(FdFaceBean[])args[SYNC_SAVE_ARG_0]);
	}
    /**
     * {@inheritDoc}<p>
     */
	@Override
	@SuppressWarnings("unchecked")
	public FdFeatureBean saveCollection(final FdFeatureBean bean,final Object... inputs)
	throws DaoException{
		if (null == inputs)
    		return save(bean);
        if(inputs.length > SYNC_SAVE_ARG_LEN){
            throw new IllegalArgumentException("too many dynamic arguments,max dynamic arguments number: "+SYNC_SAVE_ARG_LEN);
        }
        final Object[] args = new Object[SYNC_SAVE_ARG_LEN];
        System.arraycopy(inputs, 0, args, 0, inputs.length);
        if(null!=args[SYNC_SAVE_ARG_0] && !(args[SYNC_SAVE_ARG_0] instanceof Collection<?>)){
            throw new IllegalArgumentException("invalid type for the No.1 argument,expected type:java.util.Collection<FdFaceBean>");
        }
        // The cast to Collection selects save(FdFeatureBean, Collection) rather than the array or
        // varargs overloads.
        return save(bean,(Collection<FdFaceBean>)args[SYNC_SAVE_ARG_0]);
	}

	
    /**
     * 	根据<code>where</code> 删除相关带来的记录
     *  <p style="color:red">Warning : 检测到表<code>fd_feature</code>被表<code>fd_face</code>中以下属性所引用:{@link FdFaceBean#getFeatureMd5}
     */
    @Override
	public int deleteByWhere(String where) throws DaoException{
    	// With listeners registered, deletion goes row by row: loadByWhere hands each matching row
    	// to DeleteBeanAction, which calls delete so before and after events fire per row. The
    	// returned count is the number of delete calls made, whatever each returned.
    	if(!listenerContainer.isEmpty() ){
    		DeleteBeanAction action = new DeleteBeanAction();
    		loadByWhere(where,action );
    		return action.getCount();
    	}
        Connection c = null;
        PreparedStatement ps = null;
        try{
            c = getConnection();
            // where is appended verbatim and must carry the WHERE keyword itself; no parameters
            // are bound. An empty string gives DELETE FROM fd_feature with no condition, removing
            // every row, and a null where is appended as the text null.
            StringBuilder sql = new StringBuilder("DELETE FROM ").append(TABLE_NAME).append(" ").append(where);
            ps = c.prepareStatement(sql.toString());
            return ps.executeUpdate();
        }
        catch(SQLException e){
            throw new DataAccessException(e);
        }
        finally{
            getManager().close(ps);
            freeConnection(c);
        }
    }
    /**
     * Insert record corresponding to {@code bean} in the {@code fd_feature} table
     * in the database.
     * @param bean
     * @return the <tt>FdFeatureBean</tt> object.
     */
    @Override
	public FdFeatureBean insert(FdFeatureBean bean) throws DaoException {
        // Unmodified beans come back untouched. A bean that is not new goes to update, and update
        // sends new beans back here, so each call takes one of the two branches.
        if (null == bean || !bean.isModified())
            return bean;
        if (!bean.isNew())
            return update(bean);
        Connection c = null;
        PreparedStatement ps = null;
        StringBuilder sql = null;
        try {
            c = getConnection();
            listenerContainer.beforeInsert(bean);
            // dirtyCount counts the modified columns listed, e.g. md5 and create_time modified
            // gives INSERT into fd_feature (md5,create_time) values (?,?). The order must match
            // fillPreparedStatement's binding order.
            int dirtyCount=0;
            sql = new StringBuilder("INSERT into ")
                    .append(TABLE_NAME).append(" (");
            if (bean.checkMd5Modified()) {
                if(dirtyCount>0)
                    sql.append(",");
                sql.append("md5");
                ++dirtyCount;
            }
            if (bean.checkFeatureModified()) {
                if(dirtyCount>0)
                    sql.append(",");
                sql.append("feature");
                ++dirtyCount;
            }
            if (bean.checkCreateTimeModified()) {
                if(dirtyCount>0)
                    sql.append(",");
                sql.append("create_time");
                ++dirtyCount;
            }
            sql.append(") values (");
            if (dirtyCount > 0) {
                sql.append("?");
                for (int i = 1; i < dirtyCount; i++)
                    sql.append(",?");
            }
            sql.append(")");
            ps = c.prepareStatement(sql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE
                            ,ResultSet.CONCUR_READ_ONLY);
            // fillNull true makes a modified column whose value is null bind SQL NULL, so every
            // listed column gets a value; with false, a null would leave its placeholder unbound.
            fillPreparedStatement(ps, bean, 0,true);
            ps.executeUpdate();
            // Reached only after a successful executeUpdate: the bean is marked as stored and its
            // flags are cleared before afterInsert fires. On failure it stays new and modified.
            bean.isNew(false);
            bean.resetIsModified();
            listenerContainer.afterInsert(bean);
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            listenerContainer.done();
            sql = null;
            getManager().close(ps);
            freeConnection(c);
        }
        return bean;
    }
    /**
     * update record corresponding to {@code bean} in the {@code fd_feature} table
     * in the database.
     * @param bean
     * @return the <tt>FdFeatureBean</tt> object.
     */
    @Override
	public FdFeatureBean update(FdFeatureBean bean) throws DaoException {
        if (null == bean || !bean.isModified())
            return bean;
        // Mirror of insert: a new bean is sent to insert, so callers can use either method.
        if (bean.isNew())
            return insert(bean);
        Connection c = null;
        PreparedStatement ps = null;
        StringBuilder sql = null;
        try {
            c = getConnection();
            listenerContainer.beforeUpdate(bean);           
            sql = new StringBuilder("UPDATE ")
                    .append(TABLE_NAME).append(" SET ");
            // useComma stays false until the first SET item, so items after the first are preceded
            // by a comma.
            boolean useComma = false;
            if (bean.checkMd5Modified()) {
                if (useComma)
                    sql.append(", ");
                else
                    useComma = true;
                sql.append("md5=?");
            }
            if (bean.checkFeatureModified()) {
                if (useComma)
                    sql.append(", ");
                else
                    useComma = true;
                sql.append("feature=?");
            }
            if (bean.checkCreateTimeModified()) {
                if (useComma)
                    sql.append(", ");
                else
                    useComma = true;
                sql.append("create_time=?");
            }
            // The key placeholder follows the SET placeholders. Example: feature and create_time
            // modified gives SET feature=?, create_time=? WHERE md5=?; fillPreparedStatement binds
            // indexes 1 and 2 and md5 is bound at 3.
            sql.append(" WHERE ").append("md5").append("=?");
            ps = c.prepareStatement(sql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE
                            ,ResultSet.CONCUR_READ_ONLY);
            int dirtyCount = fillPreparedStatement(ps, bean, 0,true);
            // When nothing was bound the statement is not executed, no afterUpdate fires and the
            // flags are kept; finally still calls done.
            if(dirtyCount == 0)
                return bean;
            if(bean.getMd5() == null)
                ps.setNull(++dirtyCount, java.sql.Types.CHAR);
            else
                ps.setString(++dirtyCount, bean.getMd5());
            ps.executeUpdate();
            // afterUpdate fires before resetIsModified, so listeners here still see the modified
            // flags, whereas insert clears them before afterInsert.
            listenerContainer.afterUpdate(bean);
            bean.resetIsModified();
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            listenerContainer.done();
            sql = null;
            getManager().close(ps);
            freeConnection(c);
        }
        return bean;
    }
    /**
     * Normally, you should not call this method directly.
     * Retrieve a FdFeatureBean according to {@code bean} properties 
     * and return null if non eligible records.
     * @param bean
     * @return <tt>FdFeatureBean</tt> retrieved
     */    
    @Override
	public FdFeatureBean loadUniqueUsingTemplate(FdFeatureBean bean)
	throws DaoException {
		// Zero matches give null, one gives that bean, and two or more raise
		// ObjectRetrievalException.
		List<FdFeatureBean> beans = loadUsingTemplateAsList(bean);
		switch(beans.size()){
		case 0:
			return null;
		case 1:
			return beans.get(0);
		default:
			throw new ObjectRetrievalException("More than one element !!");
		}

	}  

    @Override
	public FdFeatureBean loadUniqueUsingTemplateChecked(FdFeatureBean bean)
	throws DaoException {
		// Same as loadUniqueUsingTemplate, except that zero matches also raise
		// ObjectRetrievalException.
		List<FdFeatureBean> beans = loadUsingTemplateAsList(bean);
		switch(beans.size()){
		case 0:
			throw new ObjectRetrievalException("Not found element !!");
		case 1:
			return beans.get(0);
		default:
			throw new ObjectRetrievalException("More than one element !!");
		}
	}
    /**
     * Normally, you should not call this method directly.
     * Retrieve a set of FdFeatureBean according to {@code bean} properties 
     * possibly specifying {@code startRow} and/or {@code numRows} and the fields (columns).
     * @param bean
     * @param fieldList
     * @param startRow the first row to retrieve.  First row is 1.
     * @param numRows the maximum number of rows to retrieve.
     *  if numRows is negative, all possible rows are loaded.
     * @param searchType
     * @param action
     * @return the number of rows loaded
     */
    @Override
	public int loadUsingTemplate(
            FdFeatureBean bean,
            int[] fieldList,
            int startRow,
            int numRows,
            int searchType,
            TableManager.Action<FdFeatureBean> action)
            throws DaoException {
        // fillWhere writes one condition per modified field and returns their count; only a
        // positive count adds a WHERE clause. Example: md5 "ab" modified with searchType 1 gives
        // WHERE md5  like ? with "%ab%" bound.
        StringBuilder sqlWhere = new StringBuilder("");      
        String sql = createSelectSql(fieldList,
          (fillWhere(sqlWhere, bean, searchType) > 0)?(" WHERE " + sqlWhere.toString()):null);
        PreparedStatement ps = null;
        Connection connection = null;
        try{
            connection = getConnection();
            // Forward-only is enough here, because actionOnResultSet only moves forward with next.
            ps = connection.prepareStatement(sql,ResultSet.TYPE_FORWARD_ONLY,
                            ResultSet.CONCUR_READ_ONLY);
            // fillNull false matches fillWhere, which writes IS NULL without a placeholder for a
            // null value, so nothing may be bound for it.
            fillPreparedStatement(ps, bean, searchType,false);
            return loadByPreparedStatement(ps,fieldList,startRow,numRows,action);
        }catch (DaoException e){
            throw e;
        }catch (SQLException e){
            throw new DataAccessException(e);
        }
        finally{
            getManager().close(ps);
            freeConnection(connection);
        }   
    }

    /**
     * Deletes records from the database according to the specified bean
     * properties which are used as criteria.
     * @param bean
     * @throws DaoException
     * @return the number of records deleted
     */
    @Override
		public int deleteUsingTemplate(FdFeatureBean bean)
    throws DaoException
    {
        // A bean with an initialized non-null md5 is deleted by key alone; any other fields set on
        // it are ignored. The first line dereferences bean, so a null bean throws
        // NullPointerException.
        if(bean.checkMd5Initialized()&& null != bean.getMd5()){
            return deleteByPrimaryKey(bean.getMd5());
        }
        // With listeners registered, matching rows are loaded and deleted one by one so each fires
        // its events; the count is the number of delete calls made.
        if(!listenerContainer.isEmpty()){
          DeleteBeanAction action = new DeleteBeanAction();
          loadUsingTemplate(bean,action);
          return action.getCount();
        }
        Connection c = null;
        PreparedStatement ps = null;
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(TABLE_NAME).append(" ");
        StringBuilder sqlWhere = new StringBuilder("");
        try {
            // searchType 0 makes every condition an equality. A bean with no modified fields
            // produces no WHERE, so the statement removes every row.
            if (fillWhere(sqlWhere, bean, 0) > 0)
                sql.append(" WHERE ").append(sqlWhere);
            c = getConnection();
            ps = c.prepareStatement(sql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE
                            ,ResultSet.CONCUR_READ_ONLY);
            fillPreparedStatement(ps, bean, 0,false);
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(ps);
            freeConnection(c);
            sql = null;
            sqlWhere = null;
        }
    }    
    /**
     * Return number of rows in the {@code fd_feature} table matching {@code where}.
     * @return number of rows in the fd_feature table
     */
    @Override
	public int countWhere(String where) throws DaoException {
        // A null where counts the whole table; any other text is appended verbatim and must
        // include the WHERE keyword.
        String sql = new StringBuffer("SELECT COUNT(*) AS MCOUNT FROM ")
        		.append(TABLE_NAME).append(" ")
        		.append(null==where?"":where).toString();
        Connection c = null;
        Statement st = null;
        ResultSet rs = null;
        try {
            // -1 marks that no row came back; in that case control leaves the try, finally runs,
            // and the error below is thrown.
            int iReturn = -1;
            c = getConnection();
            st = c.createStatement();
            rs = st.executeQuery(sql);
            if (rs.next()) {
                iReturn = rs.getInt("MCOUNT");
            }
            if (iReturn != -1)
                return iReturn;
        } catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(st, rs);
            freeConnection(c);
            sql = null;
        }
        throw new DataAccessException("Error in countWhere where=["+where+"]");
    }
    /**
     * Executes the caller's statement and reads the MCOUNT column. Only the result set is closed
     * here; the statement belongs to the caller. If no row returns, a DataAccessException is
     * thrown.
     */
    private int countByPreparedStatement(PreparedStatement ps)
    throws DaoException
    {
        ResultSet rs = null;
        try {
            int iReturn = -1;
            rs = ps.executeQuery();
            if (rs.next()) {
                iReturn = rs.getInt("MCOUNT");
            }
            if (iReturn != -1) return iReturn;
        }
        catch (SQLException e) {
            throw new DataAccessException(e);
        } finally {
            getManager().close(rs);
        }
        throw new DataAccessException("Error in countByPreparedStatement");
    }
    /**
     * @param bean
     * @param searchType
     * @return
     * @throws DaoException
     */
    @Override
	public int countUsingTemplate(FdFeatureBean bean,int searchType)
	throws DaoException
	{
        // Builds the same WHERE and binding pair as loadUsingTemplate, but selects a count; no
        // modified fields means the whole table is counted.
        Connection c = null;
        PreparedStatement ps = null;
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) AS MCOUNT FROM ").append(TABLE_NAME);
        StringBuilder sqlWhere = new StringBuilder("");
        try {
            if (fillWhere(sqlWhere, bean, searchType) > 0)
                sql.append(" WHERE ").append(sqlWhere);
            c = getConnection();
            ps = c.prepareStatement(sql.toString() ,ResultSet.TYPE_SCROLL_INSENSITIVE
                            ,ResultSet.CONCUR_READ_ONLY);
        fillPreparedStatement(ps, bean, searchType,false);
        return countByPreparedStatement(ps);
    } catch (SQLException e) {
            throw new DataAccessException(e);
    } finally {
            getManager().close(ps);
            freeConnection(c);
            sql = null;
            sqlWhere = null;
    }
    }
    /**
     * Appends one AND-joined condition per modified field and returns the number of modified
     * fields, not the number of placeholders: a field whose value is null becomes IS NULL with no
     * placeholder. Example: md5 modified to null and create_time set gives md5 IS NULL AND
     * create_time = ? and returns 2.
     */
    protected int fillWhere(StringBuilder sqlWhere, FdFeatureBean bean,int searchType) {
        if (bean == null)
            return 0;
        int dirtyCount = 0;
        // Only md5 uses the like operator for a nonzero searchType; feature and create_time always
        // compare with =. fillPreparedStatement accepts searchType 0 to 3 only when md5 is
        // modified.
        String sqlEqualsOperation = (searchType == 0) ? "=" : " like ";
        try {
            if (bean.checkMd5Modified()) {
                ++dirtyCount;
                if (bean.getMd5() == null)
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("md5 IS NULL");
                else
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("md5 ").append(sqlEqualsOperation).append("?");
            }
            if (bean.checkFeatureModified()) {
                ++dirtyCount;
                if (bean.getFeature() == null)
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("feature IS NULL");
                else
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("feature = ?");
            }
            if (bean.checkCreateTimeModified()) {
                ++dirtyCount;
                if (bean.getCreateTime() == null)
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("create_time IS NULL");
                else
                    sqlWhere.append(sqlWhere.length() == 0 ? " " : " AND ").append("create_time = ?");
            }
        } finally {
           sqlEqualsOperation = null;
        }
        return dirtyCount;
    }
    /**
     * @param ps
     * @param bean
     * @param searchType
     * @return
     * @throws DaoException
     */
    protected int fillPreparedStatement(PreparedStatement ps, FdFeatureBean bean, int searchType,boolean fillNull)
            throws DaoException {
        // Binds values in md5, feature, create_time order, increasing the index only when a value
        // is bound, so the returned count equals the last index used. update relies on this to
        // place its key parameter right after.
        if (bean == null)
            return 0;
        int dirtyCount = 0;
        try {
            if (bean.checkMd5Modified()) {
                // searchType decides the md5 pattern. Example with md5 "ab": 0 binds "ab", 1 binds
                // "%ab%", 2 binds "%ab", 3 binds "ab%"; any other value raises DaoException when
                // md5 is modified.
                switch (searchType) {
                    case 0:
                        if (bean.getMd5() == null){
                            if(fillNull){
                                ++dirtyCount;
                                ps.setNull(dirtyCount, java.sql.Types.CHAR);
                            }
                        }
                        else{
                            ++dirtyCount;
                            ps.setString(dirtyCount,bean.getMd5());
                        }
                        break;
                    case 1:
                        if (bean.getMd5() == null){
                            if(fillNull){
                                ++dirtyCount;
                                ps.setNull(dirtyCount, java.sql.Types.CHAR);
                            }
                        }
                        else{
                            ++dirtyCount;
                            ps.setString(dirtyCount,"%" + bean.getMd5() + "%");
                        }
                        break;
                    case 2:
                        if (bean.getMd5() == null){
                            if(fillNull){
                                ++dirtyCount;
                                ps.setNull(dirtyCount, java.sql.Types.CHAR);
                            }
                        }
                        else{
                            ++dirtyCount;
                            ps.setString(dirtyCount,"%" + bean.getMd5());
                        }
                        break;
                    case 3:
                        if (bean.getMd5() == null){
                            if(fillNull){
                                ++dirtyCount;
                                ps.setNull(dirtyCount, java.sql.Types.CHAR);
                            }
                        }
                        else{
                            ++dirtyCount;
                            ps.setString(dirtyCount, bean.getMd5() + "%");
                        }
                        break;
                    default:
                    throw new DaoException("Unknown search type " + searchType);
                }
            }
            if (bean.checkFeatureModified()) {
                if (bean.getFeature() == null){
                    if(fillNull){
                        ++dirtyCount;
                        ps.setNull(dirtyCount,java.sql.Types.LONGVARBINARY );
                    }
                }
                else{
                    ++dirtyCount;
                    // The feature bytes are bound through Manager.setBytes with the LONGVARBINARY
                    // type.
                    Manager.setBytes(java.sql.Types.LONGVARBINARY ,ps,dirtyCount,bean.getFeature());
                }
            }
            if (bean.checkCreateTimeModified()) {
                if (bean.getCreateTime() == null){
                    if(fillNull){
                        ++dirtyCount;
                        ps.setNull(dirtyCount, java.sql.Types.TIMESTAMP);
                    }
                }
                else{
                    ++dirtyCount;
                    // The creation time is rebuilt as a Timestamp from its millisecond value.
                    ps.setTimestamp(dirtyCount,new Timestamp(bean.getCreateTime().getTime()));
                }
            }
        } catch (SQLException e) {
            throw new DataAccessException(e);
        }
        return dirtyCount;
    }

    /**
     * Decode resultset, and return the {@code FdFeatureBean}s.
     */
	public FdFeatureBean[] decodeResultSet(ResultSet rs,int[] fieldList,int startRow,int numRows)
            throws DaoException{
    	// Array form of decodeResultSetAsList, with the same startRow and numRows rules.
    	return decodeResultSetAsList(rs,fieldList,startRow,numRows).toArray(new FdFeatureBean[0]);
    }
    /**
     * Decode resultset, and return the {@code FdFeatureBean}s.
     */
	public List<FdFeatureBean> decodeResultSetAsList(ResultSet rs,int[] fieldList,int startRow,int numRows)
            throws DaoException{
    	// Rows are gathered by a ListAction and returned from its getList.
    	ListAction action = new ListAction();
    	actionOnResultSet(rs,fieldList,startRow,numRows,action);
      return action.getList();
    }
    /**
     * Handle result set with {@code action}
     * @param rs
     * @param fieldList
     * @param startRow the first row to retrieve.  First row is 1.
     * @param numRows the maximum number of rows to retrieve.
     *  if numRows is negative, all possible rows are loaded; if 0, nothing is loaded.
     * @param action
     * @return the number of rows loaded
     * @throws DaoException
     */
	public int actionOnResultSet(ResultSet rs,int[] fieldList,int startRow,int numRows,TableManager.Action<FdFeatureBean> action)
            throws DaoException{
        try {
        	int count = 0;
		  // numRows 0 returns 0 at once, without checking the other arguments or reading rs.
		  if(0 != numRows){
              // startRow is 1-based; the loop below skips startRow-1 rows. Example: startRow 3
              // skips two rows. If the result set ends during the skip, no rows are loaded.
              if (startRow < 1)
                  throw new IllegalArgumentException("invalid argument:startRow (must >=1)");
              if(null == action || null == rs)
                  throw new IllegalArgumentException("invalid argument:action OR rs (must not be null)");
              while (startRow > 1 && rs.next())
                  --startRow;
              // A null fieldList decodes the three columns by position; otherwise the listed field
              // ids decide which setter reads each column.
              if (fieldList == null) {// select all fields
            	if(numRows<0){// load all rows
            		while(rs.next()){
                        // decodeRow fills the bean that action.getBean supplies, or creates a new
                        // one when that is null.
                        action.call(decodeRow(rs,action.getBean()));
                        ++count;
                      } 
            	}else{
                  // A positive numRows caps the rows handed to the action. Example: numRows 2 over
                  // five remaining rows loads two.
                  while (rs.next() && count<numRows) {
                          action.call(decodeRow(rs,action.getBean()));
                          ++count;
                  }
            	}
              }
              else {
            	  if(numRows<0){// load all rows
            		  while(rs.next()){
                          action.call(decodeRow(rs,fieldList,action.getBean()));
                          ++count;
                       }
            	  }else{
                      while (rs.next() && count<numRows) {
                        action.call(decodeRow(rs,fieldList,action.getBean()));
                        ++count;
                      }
            	  }
              }
		  }
              return count;
        } catch (DaoException e) {
            throw e;
        } catch (SQLException e) {
            throw new DataAccessException(e);
        }
    }
    /**
     * Decode a row from the resultset, and
     * return a FdFeatureBean.
     */
    public FdFeatureBean decodeRow(ResultSet rs,FdFeatureBean bean)
        throws DaoException {
        if(null==bean){
                bean = createBean();
        }
        try {
            // Column positions 1 to 3 must follow the getFields order.
            bean.setMd5(rs.getString(1));
            bean.setFeature(Manager.getBytes(rs,2));
            bean.setCreateTime(rs.getTimestamp(3));
        }
        catch(SQLException e){
            throw new DataAccessException(e);
        }
        // Decoded beans are marked as existing and clean, so a later save routes them to update
        // and writes only fields changed afterwards.
        bean.isNew(false);
        bean.resetIsModified();
        return bean;
    }
    /**
     * Decode a row from the resultset, and
     * return a FdFeatureBean.
     */
    public FdFeatureBean decodeRow(ResultSet rs,int fieldList[],FdFeatureBean bean)
        throws DaoException {
        if(null==bean){
                bean = createBean();
        }
        int pos = 0;
        try {
            // Field ids are 0 md5, 1 feature and 2 create_time, and pos follows the list order, so
            // the SELECT must list its columns in fieldList order. Example: {2,0} reads
            // create_time from column 1 and md5 from column 2. An unknown id raises DaoException.
            for (int i = 0; i<fieldList.length; i++) {
                switch (fieldList[i]) {
                    case 0:
                        bean.setMd5(rs.getString(++pos));
                        break;
                    case 1:
                        bean.setFeature(Manager.getBytes(rs,++pos));
                        break;
                    case 2:
                        bean.setCreateTime(rs.getTimestamp(++pos));
                        break;
                    default:
                        throw new DaoException("Unknown field id " + fieldList[i]);
                }
            }
        }
        catch(SQLException e){
            throw new DataAccessException(e);
        }
        bean.isNew(false);
        bean.resetIsModified();
        return bean;
    }
    /**
     * Decode a row from the resultset (with metadata), and
     * return a FdFeatureBean.
     */
     public FdFeatureBean metaDataDecodeRow(ResultSet rs)
     throws DaoException
     {
        // Reads columns by label, so column order does not matter, but the result set must contain
        // md5, feature and create_time.
        FdFeatureBean bean = createBean();
        try {
            bean.setMd5(rs.getString("md5"));
            bean.setFeature(Manager.getBytes(rs,"feature"));
            bean.setCreateTime(rs.getTimestamp("create_time"));
         }
        catch(SQLException e){
            throw new DataAccessException(e);
        }
        bean.isNew(false);
        bean.resetIsModified();
        return bean;
    }
     /**
      * Load records the PreparedStatement, and
      * return FdFeatureBeans.
      */
     public FdFeatureBean[] loadByPreparedStatement(PreparedStatement ps)
     throws DaoException
     {
         // All the loadByPreparedStatement variants end in the five-argument form. The defaults
         // are a null fieldList, startRow 1 and numRows -1, meaning all rows.
         return loadByPreparedStatement(ps,null);
     }
     /**
      * Load records the PreparedStatement, and
      * return FdFeatureBeans.
      */
     public List<FdFeatureBean> loadByPreparedStatementAsList(PreparedStatement ps)
     throws DaoException
     {
         return loadByPreparedStatementAsList(ps,null);
     }
     /**
      * Load records the PreparedStatement, and
      * return FdFeatureBeans.
      */
     public FdFeatureBean[] loadByPreparedStatement(PreparedStatement ps,int[] fieldList)
     throws DaoException
     {
    	 // Array form of the list loader.
    	 return loadByPreparedStatementAsList(ps,fieldList).toArray(new FdFeatureBean[0]);
     }
     /**
      * Load all records the PreparedStatement, and
      * return FdFeatureBeans.
      */
     public List<FdFeatureBean> loadByPreparedStatementAsList(PreparedStatement ps,int[] fieldList)
     throws DaoException
     {
        // Loads every row, from the first one.
        return loadByPreparedStatementAsList(ps, fieldList,1,-1);
     }
     /**
      * Load records the PreparedStatement, and
      * return FdFeatureBeans.
      */
	public FdFeatureBean[] loadByPreparedStatement(PreparedStatement ps,
     		int[] fieldList,int startRow,int numRows)
     throws DaoException
     {
     	// Array form of the paged list loader.
     	return loadByPreparedStatementAsList(ps,fieldList,startRow,numRows).toArray(new FdFeatureBean[0]);
     }
     /**
      * Load records the PreparedStatement, and
      * return FdFeatureBeans.
      */
     public List<FdFeatureBean> loadByPreparedStatementAsList(PreparedStatement ps,
     		int[] fieldList,int startRow,int numRows)
     throws DaoException
     {
     	// Collects decoded rows with a ListAction and returns its list.
     	ListAction action = new ListAction();
     	loadByPreparedStatement( ps,fieldList, startRow, numRows,  action);
    	return action.getList();
     }
     
     public int loadByPreparedStatement(PreparedStatement ps,int[] fieldList,int startRow,
     		int numRows,TableManager.Action<FdFeatureBean> action)
     		throws DaoException
     		{
     	
     	ResultSet rs = null;
     	try{
     		// Sets the JDBC fetch-size hint to 100 rows. The result set is closed here; the
     		// statement stays with the caller.
     		ps.setFetchSize(100);
     		rs = ps.executeQuery();
     		return actionOnResultSet(rs,fieldList,startRow,numRows,action);
     	} catch (DaoException e) {
     		throw e;
     	}
     	catch(SQLException e){
     		throw new DataAccessException(e);
     	}
     	finally{
     		getManager().close(rs);
     	}
     }
     /**
      * One container per manager; since the manager is a singleton, a registered listener sees
      * changes from every caller. A non-empty container switches deleteByWhere and
      * deleteUsingTemplate to row-by-row deletion.
      */
     private final TableListener.ListenerContainer<FdFeatureBean> listenerContainer = new TableListener.ListenerContainer<FdFeatureBean>();
     @Override
     public TableListener<FdFeatureBean> registerListener(TableListener<FdFeatureBean> listener) {
     	listenerContainer.add(listener);
     	return listener;
     }
     
     @Override
     public void unregisterListener(TableListener<FdFeatureBean> listener) {
     	listenerContainer.remove(listener);
     }
     
     @Override
     public void fire(TableListener.Event event,FdFeatureBean bean)
     throws DaoException
     {
     	// A null event is rejected before the listeners are reached.
     	if(null==event){
     		throw new NullPointerException();
     	}
     	event.fire(listenerContainer,bean);
     }
     @Override
     public void fire(int event,FdFeatureBean bean)
     throws DaoException
     {
     	try {
     		// The int is used as an ordinal into TableListener.Event.values(), e.g. 0 is the first
     		// constant; an out-of-range or negative value becomes IllegalArgumentException.
     		fire(TableListener.Event.values()[event],bean);
     	}catch(ArrayIndexOutOfBoundsException e){
             throw new IllegalArgumentException("invalid event id "+event);
         }
     }

	public void bindForeignKeyListenerForDeleteRule(){
	}

	public void unbindForeignKeyListenerForDeleteRule(){
	}

     private Manager getManager() {
          // Every connection and statement helper goes through the Manager singleton.
          return Manager.getInstance();
      }
      private void freeConnection(Connection c) {
  // Hands the connection back to Manager; the methods above call this in finally.
  getManager().releaseConnection(c);
      }
      private Connection getConnection() throws DaoException{
          try {
              // A SQLException from Manager surfaces as DataAccessException, so callers deal only
              // with DaoException types.
              return getManager().getConnection();
          } catch (SQLException e) {
              throw new DataAccessException(e);
          }
      }

        @Override
        public boolean isPrimaryKey(String column) {
                // The comparison ignores case, e.g. "MD5" matches the md5 key.
                for(String c:PRIMARYKEY_NAMES){
                        if(c.equalsIgnoreCase(column))
                                return true ;
                }
                return false;
        }
        /**
         * Binds arguments at 1-based positions in array order: byte[] values go through setBytes,
         * anything else through setObject. A null argList or ps binds nothing.
         */
        private void fillPrepareStatement(PreparedStatement ps, Object[] argList) throws DaoException {
            try {
                    if (argList != null && ps != null)
                      for(int i=0;i<argList.length;i++){
                            if(argList[i].getClass().equals(byte[].class))
                                    ps.setBytes(i+1, (byte[])argList[i]);
                            else
                              ps.setObject(i+1, argList[i]);
                      }
            }
            catch (SQLException e) {
                    throw new DaoException(e);
            }
    }
        /**
         * Runs caller-supplied SQL with positional arguments and decodes the rows with fieldList,
         * paging and action as in loadByPreparedStatement.
         */
        @Override
        public int loadBySqlForAction(String sql, Object[] argList, int[] fieldList,
                        int startRow, int numRows, TableManager.Action<FdFeatureBean> action)
                        throws DaoException {
                PreparedStatement ps = null;
                Connection connection = null;
                try{
                    connection = getConnection();
                    ps = connection.prepareStatement(sql,ResultSet.TYPE_FORWARD_ONLY,
                                    ResultSet.CONCUR_READ_ONLY);
                    fillPrepareStatement(ps, argList);
                    return loadByPreparedStatement(ps,fieldList,startRow,numRows,action);
                }catch (DaoException e){
                    throw e;
                }catch (SQLException e){
                    throw new DataAccessException(e);
                }
                finally{
                    getManager().close(ps);
                    freeConnection(connection);
                }   
     }
     
        @Override
        public <T> T runAsTransaction(Callable<T> fun) throws DaoException {
                // Delegates to Manager's runAsTransaction with the caller's Callable.
                return Manager.getInstance().runAsTransaction(fun);
        }
        
           /**
            * Inner, non-static class, so call uses this manager's delete and each deleted row
            * fires its listener events.
            */
           class DeleteBeanAction extends TableManager.Action.BaseAdapter<FdFeatureBean>{
              private final AtomicInteger count = new AtomicInteger(0);
              DeleteBeanAction(){}
              /** 
               * @param bean
               * @throws DaoException 
               */
            @Override
                public void call(FdFeatureBean bean ) throws DaoException {
                delete(bean);
                // Incremented for each bean handed to delete, whatever delete returned.
                count.incrementAndGet();
            }
            int getCount(){return count.get();}
          }
          
		/**
		 * One entry per array element in the same order, with null for a null element. Example: a
		 * bean with md5 "a" followed by null gives ["a", null]. A null array gives an empty list.
		 */
		public List<String> toPrimaryKeyList(FdFeatureBean ... array) {
			if(null == array)
				return new ArrayList<String>();
			ArrayList<String> list = new ArrayList<String>(array.length);
			for(FdFeatureBean bean : array )
				list.add(null  == bean?null:bean.getMd5());
			return list;
		
		}
		public List<String> toPrimaryKeyList(
				Collection<FdFeatureBean> collection) {
			if(null == collection)
				return new ArrayList<String>();
			// Collection form with the same rules; the list follows the collection's iteration
			// order.
			ArrayList<String> list = new ArrayList<String>(collection.size());
			for(FdFeatureBean bean : collection )
				list.add(null  == bean?null:bean.getMd5());
			return list;
		}
		
	
}
