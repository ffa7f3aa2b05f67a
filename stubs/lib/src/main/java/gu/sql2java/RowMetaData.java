/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 * Only what this project calls is here.
 */
package gu.sql2java;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Metadata of one table: its columns, their Java names, types and accessors, its keys.<br>
 * The metadata classes of an application are listed in
 * {@code META-INF/services/gu.sql2java.RowMetaData}; {@link #getMetaData(Class)} finds them by bean class.
 */
public class RowMetaData {
	public final String tablename;
	public final String tableType;
	public final Class<? extends BaseRow> beanType;
	public final String coreClassName;
	public final Class<?> managerInterfaceClass;
	public final String catalog;
	public final List<String> columnNames;
	public final List<String> columnTypeNames;
	public final List<String> columnJavaNames;
	public final List<String> getterNames;
	public final List<String> setterNames;
	public final Class<?>[] columnTypes;
	public final int[] columnSizes;
	public final int[] sqlTypes;
	public final List<String> primaryKeyNames;
	public final Map<String, String> junctionTablePkMap;
	public final Class<?> lockColumnType;
	public final String lockColumnName;
	public final List<String> foreignKeys;
	public final List<String> importedFkNames;
	public final List<String> indexs;
	public final String autoincrementColumn;
	public final int columnCount;
	private final Method[] getters;
	private final Method[] setters;

	public RowMetaData(String tablename, String tableType, Class<? extends BaseRow> beanType, String coreClassName,
			Class<?> managerInterfaceClass, String catalog, List<String> columnNames, List<String> columnTypeNames,
			List<String> columnJavaNames, List<String> getterNames, List<String> setterNames, Class<?>[] columnTypes,
			int[] columnSizes, int[] sqlTypes, List<String> primaryKeyNames, Map<String, String> junctionTablePkMap,
			Class<?> lockColumnType, String lockColumnName, List<String> foreignKeys, List<String> importedFkNames,
			List<String> indexs, String autoincrementColumn) {
		this.tablename = tablename;
		this.tableType = tableType;
		this.beanType = beanType;
		this.coreClassName = coreClassName;
		this.managerInterfaceClass = managerInterfaceClass;
		this.catalog = catalog;
		this.columnNames = columnNames;
		this.columnTypeNames = columnTypeNames;
		this.columnJavaNames = columnJavaNames;
		this.getterNames = getterNames;
		this.setterNames = setterNames;
		this.columnTypes = columnTypes;
		this.columnSizes = columnSizes;
		this.sqlTypes = sqlTypes;
		this.primaryKeyNames = primaryKeyNames;
		this.junctionTablePkMap = junctionTablePkMap;
		this.lockColumnType = lockColumnType;
		this.lockColumnName = lockColumnName;
		this.foreignKeys = foreignKeys;
		this.importedFkNames = importedFkNames;
		this.indexs = indexs;
		this.autoincrementColumn = autoincrementColumn;
		this.columnCount = columnNames.size();
		this.getters = new Method[columnCount];
		this.setters = new Method[columnCount];
		try {
			for (int i = 0; i < columnCount; ++i) {
				getters[i] = beanType.getMethod(getterNames.get(i));
				setters[i] = beanType.getMethod(setterNames.get(i), columnTypes[i]);
			}
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(tablename + ": " + e.getMessage(), e);
		}
	}

	/**
	 * short form for a table without manager: no column type names, no sizes, no imported keys
	 */
	public RowMetaData(String tablename, String tableType, Class<? extends BaseRow> beanType,
			List<String> columnNames, List<String> columnJavaNames, List<String> getterNames, List<String> setterNames,
			Class<?>[] columnTypes, int[] sqlTypes, List<String> primaryKeyNames, Map<String, String> junctionTablePkMap,
			Class<?> lockColumnType, String lockColumnName, List<String> foreignKeys, List<String> indexs,
			String autoincrementColumn) {
		this(tablename, tableType, beanType, beanType.getSimpleName(), null, null, columnNames,
				Collections.<String>emptyList(), columnJavaNames, getterNames, setterNames, columnTypes,
				new int[columnNames.size()], sqlTypes, primaryKeyNames, junctionTablePkMap, lockColumnType,
				lockColumnName, foreignKeys, Collections.<String>emptyList(), indexs, autoincrementColumn);
	}

	private TableManager<?> manager;

	/**
	 * @return the table's manager, implementing {@link #managerInterfaceClass} over the generic JDBC
	 *         table manager; one per table
	 */
	public synchronized TableManager<?> getManager() {
		if (null == manager) {
			if (null == managerInterfaceClass) {
				throw new UnsupportedOperationException(tablename + " has no manager");
			}
			final JdbcTableManager<BaseRow> jdbc = new JdbcTableManager<BaseRow>(this);
			manager = (TableManager<?>) Proxy.newProxyInstance(managerInterfaceClass.getClassLoader(),
					new Class<?>[] { managerInterfaceClass }, new InvocationHandler() {
						@Override
						public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
							if (method.isDefault()) {
								return InvocationHandler.invokeDefault(proxy, method, args);
							}
							try {
								return method.invoke(jdbc, args);
							} catch (java.lang.reflect.InvocationTargetException e) {
								throw e.getCause();
							}
						}
					});
		}
		return manager;
	}

	Method getterOf(int columnID) {
		return getters[columnID];
	}

	Method setterOf(int columnID) {
		return setters[columnID];
	}

	/** @return index of the column named {@code column} (SQL or Java name), -1 if none */
	public int columnIDOf(String column) {
		int id = columnNames.indexOf(column);
		return id >= 0 ? id : columnJavaNames.indexOf(column);
	}

	private static Map<Class<?>, RowMetaData> byBean;
	private static Map<String, RowMetaData> byTable;

	private static synchronized void load() {
		if (null == byBean) {
			Map<Class<?>, RowMetaData> beans = new HashMap<Class<?>, RowMetaData>();
			Map<String, RowMetaData> tables = new HashMap<String, RowMetaData>();
			for (RowMetaData m : ServiceLoader.load(RowMetaData.class, RowMetaData.class.getClassLoader())) {
				beans.put(m.beanType, m);
				tables.put(m.tablename, m);
			}
			byTable = tables;
			byBean = beans;
		}
	}

	/**
	 * @return metadata of the bean class
	 * @throws IllegalArgumentException when no listed metadata class describes it
	 */
	public static RowMetaData getMetaData(Class<?> beanType) {
		load();
		RowMetaData metaData = byBean.get(beanType);
		if (null == metaData) {
			throw new IllegalArgumentException("no RowMetaData listed for " + beanType);
		}
		return metaData;
	}

	/**
	 * @return metadata of the table
	 * @throws IllegalArgumentException when no listed metadata class describes it
	 */
	public static RowMetaData getMetaData(String tablename) {
		load();
		RowMetaData metaData = byTable.get(tablename);
		if (null == metaData) {
			throw new IllegalArgumentException("no RowMetaData listed for table " + tablename);
		}
		return metaData;
	}

	@Override
	public String toString() {
		return "RowMetaData [" + tablename + "]";
	}
}
