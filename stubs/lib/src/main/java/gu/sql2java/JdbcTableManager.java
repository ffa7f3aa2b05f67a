/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 * Only what this project calls is here.
 */
package gu.sql2java;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import gu.sql2java.exception.RuntimeDaoException;

/**
 * The one generic JDBC table manager, driven by a table's {@link RowMetaData}.<br>
 * Connection settings come from the classpath resource {@code database.properties}
 * (keys {@code jdbc.url}, {@code jdbc.user}, {@code jdbc.password}), each key overridable by a system
 * property of the same name.
 */
class JdbcTableManager<B extends BaseRow> implements TableManager<B> {
	/** name (local columns) REFERENCES table(referenced columns) ... */
	private static final Pattern FOREIGN_KEY = Pattern.compile("(\\S+)\\s*\\(([^)]*)\\)\\s*REFERENCES\\s*(\\w+)\\s*\\(([^)]*)\\).*");
	/** constraint(table) */
	private static final Pattern IMPORTED_KEY = Pattern.compile("(\\S+)\\s*\\((\\w+)\\)");
	private static Properties settings;
	private final RowMetaData metaData;

	JdbcTableManager(RowMetaData metaData) {
		this.metaData = metaData;
	}

	private static synchronized Properties settings() {
		if (null == settings) {
			Properties properties = new Properties();
			InputStream in = JdbcTableManager.class.getClassLoader().getResourceAsStream("database.properties");
			if (null != in) {
				try {
					properties.load(in);
					in.close();
				} catch (IOException e) {
					throw new RuntimeDaoException(e);
				}
			}
			for (String key : properties.stringPropertyNames()) {
				properties.setProperty(key, System.getProperty(key, properties.getProperty(key)));
			}
			settings = properties;
		}
		return settings;
	}

	static Connection connect() throws SQLException {
		Properties p = settings();
		return DriverManager.getConnection(System.getProperty("jdbc.url", p.getProperty("jdbc.url")),
				System.getProperty("jdbc.user", p.getProperty("jdbc.user")),
				System.getProperty("jdbc.password", p.getProperty("jdbc.password", "")));
	}

	private static void setParameter(PreparedStatement ps, int index, Object value, int sqlType) throws SQLException {
		if (null == value) {
			ps.setNull(index, sqlType);
		} else if (value instanceof Date) {
			ps.setTimestamp(index, new Timestamp(((Date) value).getTime()));
		} else if (value instanceof ByteBuffer) {
			ByteBuffer buffer = ((ByteBuffer) value).duplicate();
			byte[] bytes = new byte[buffer.remaining()];
			buffer.get(bytes);
			ps.setBytes(index, bytes);
		} else {
			ps.setObject(index, value);
		}
	}

	private static Object readColumn(ResultSet rs, int index, Class<?> type) throws SQLException {
		Object value;
		if (Date.class == type) {
			Timestamp ts = rs.getTimestamp(index);
			value = null == ts ? null : new Date(ts.getTime());
		} else if (ByteBuffer.class == type) {
			byte[] bytes = rs.getBytes(index);
			value = null == bytes ? null : ByteBuffer.wrap(bytes);
		} else if (Integer.class == type) {
			value = rs.getInt(index);
		} else if (Long.class == type) {
			value = rs.getLong(index);
		} else if (Float.class == type) {
			value = rs.getFloat(index);
		} else if (Double.class == type) {
			value = rs.getDouble(index);
		} else {
			value = rs.getString(index);
		}
		return rs.wasNull() ? null : value;
	}

	/**
	 * runs the query {@code SELECT * FROM table WHERE where} with its parameters
	 * @return the beans read
	 */
	static <T extends BaseRow> List<T> query(RowMetaData table, String where, Object... values) {
		String sql = "SELECT " + join(table.columnNames, ",") + " FROM " + table.tablename
				+ (where.isEmpty() ? "" : " WHERE " + where);
		try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; ++i) {
				setParameter(ps, i + 1, values[i], java.sql.Types.OTHER);
			}
			List<T> list = new ArrayList<T>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					@SuppressWarnings("unchecked")
					T bean = (T) table.beanType.newInstance();
					for (int i = 0; i < table.columnCount; ++i) {
						bean.setValue(i, readColumn(rs, i + 1, table.columnTypes[i]));
					}
					bean.setNew(false);
					bean.resetIsModified();
					list.add(bean);
				}
			}
			return list;
		} catch (SQLException | ReflectiveOperationException e) {
			throw new RuntimeDaoException(e);
		}
	}

	/** runs an INSERT, UPDATE or DELETE with its parameters; @return rows changed */
	static int update(String sql, Object... values) {
		try (Connection c = connect(); PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; ++i) {
				setParameter(ps, i + 1, values[i], java.sql.Types.OTHER);
			}
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new RuntimeDaoException(e);
		}
	}

	private static String join(List<String> columns, String separator) {
		StringBuilder builder = new StringBuilder();
		for (String column : columns) {
			builder.append(builder.length() == 0 ? "" : separator).append(column);
		}
		return builder.toString();
	}

	/** @return "c1=? AND c2=?" */
	private static String condition(List<String> columns) {
		return join(columns, "=? AND ") + "=?";
	}

	/** @return values of the columns of the bean, null when one of them is null */
	private static Object[] valuesOf(BaseRow bean, RowMetaData table, List<String> columns) {
		Object[] values = new Object[columns.size()];
		for (int i = 0; i < values.length; ++i) {
			values[i] = bean.getValue(table.columnIDOf(columns.get(i)));
			if (null == values[i]) {
				return null;
			}
		}
		return values;
	}

	private static List<String> split(String columns) {
		List<String> list = new ArrayList<String>();
		for (String column : columns.split(",")) {
			list.add(column.trim());
		}
		return list;
	}

	@Override
	public B loadByPrimaryKey(B bean) {
		Object[] keys = valuesOf(bean, metaData, metaData.primaryKeyNames);
		if (null == keys) {
			return null;
		}
		List<B> list = query(metaData, condition(metaData.primaryKeyNames), keys);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public boolean existsByPrimaryKey(B bean) {
		return null != loadByPrimaryKey(bean);
	}

	@Override
	public int delete(B bean) {
		Object[] keys = valuesOf(bean, metaData, metaData.primaryKeyNames);
		return null == keys ? 0
				: update("DELETE FROM " + metaData.tablename + " WHERE " + condition(metaData.primaryKeyNames), keys);
	}

	@Override
	public B save(B bean) {
		List<String> columns = new ArrayList<String>();
		List<Object> values = new ArrayList<Object>();
		for (int i = 0; i < metaData.columnCount; ++i) {
			if (bean.isModified(i)) {
				columns.add(metaData.columnNames.get(i));
				values.add(bean.getValue(i));
			}
		}
		if (bean.isNew()) {
			String sql = "INSERT INTO " + metaData.tablename + " (" + join(columns, ",") + ") VALUES ("
					+ join(java.util.Collections.nCopies(columns.size(), "?"), ",") + ")";
			try (Connection c = connect();
					PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
				for (int i = 0; i < values.size(); ++i) {
					setParameter(ps, i + 1, values.get(i), java.sql.Types.OTHER);
				}
				ps.executeUpdate();
				int auto = metaData.columnIDOf(metaData.autoincrementColumn);
				if (auto >= 0 && !bean.isModified(auto)) {
					try (ResultSet rs = ps.getGeneratedKeys()) {
						if (rs.next()) {
							bean.setValue(auto, readColumn(rs, 1, metaData.columnTypes[auto]));
						}
					}
				}
			} catch (SQLException e) {
				throw new RuntimeDaoException(e);
			}
			bean.setNew(false);
		} else if (!columns.isEmpty()) {
			Object[] keys = valuesOf(bean, metaData, metaData.primaryKeyNames);
			if (null == keys) {
				throw new RuntimeDaoException("primary key of " + metaData.tablename + " is null");
			}
			values.addAll(Arrays.asList(keys));
			update("UPDATE " + metaData.tablename + " SET " + join(columns, "=?,") + "=? WHERE "
					+ condition(metaData.primaryKeyNames), values.toArray());
		}
		bean.resetIsModified();
		return bean;
	}

	@Override
	public B addIfAbsent(B bean) {
		B old = loadByPrimaryKey(bean);
		return null == old ? save(bean) : old;
	}

	@Override
	public List<B> loadUsingTemplateAsList(B bean) {
		StringBuilder where = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		for (int i = 0; i < metaData.columnCount; ++i) {
			if (bean.isModified(i)) {
				Object value = bean.getValue(i);
				where.append(where.length() == 0 ? "" : " AND ").append(metaData.columnNames.get(i))
						.append(null == value ? " IS NULL" : "=?");
				if (null != value) {
					values.add(value);
				}
			}
		}
		return query(metaData, where.toString(), values.toArray());
	}

	private static String where(String where) {
		String condition = null == where ? "" : where.trim();
		return condition.regionMatches(true, 0, "WHERE ", 0, 6) ? condition.substring(6) : condition;
	}

	@Override
	public List<B> loadByWhereAsList(String where, int startRow, int numRows) {
		String condition = where(where);
		return query(metaData, (condition.isEmpty() ? "TRUE" : condition)
				+ " LIMIT " + Math.max(startRow - 1, 0) + "," + (numRows < 0 ? Long.MAX_VALUE : numRows));
	}

	@Override
	public int countWhere(String where) {
		String condition = where(where);
		try (Connection c = connect(); Statement st = c.createStatement();
				ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + metaData.tablename
						+ (condition.isEmpty() ? "" : " WHERE " + condition))) {
			rs.next();
			return rs.getInt(1);
		} catch (SQLException e) {
			throw new RuntimeDaoException(e);
		}
	}

	@Override
	public <T> T runWithNoPage(Callable<T> fun) {
		try {
			return fun.call();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeDaoException(e);
		}
	}

	@Override
	public <T extends BaseRow> T getReferencedBean(B bean, int fkIndex) {
		Matcher m = FOREIGN_KEY.matcher(metaData.foreignKeys.get(fkIndex));
		if (!m.matches()) {
			throw new IllegalArgumentException("bad foreign key: " + metaData.foreignKeys.get(fkIndex));
		}
		Object[] values = valuesOf(bean, metaData, split(m.group(2)));
		if (null == values) {
			return null;
		}
		List<T> list = query(RowMetaData.getMetaData(m.group(3)), condition(split(m.group(4))), values);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * @return the table that imports the key, and the foreign key in it
	 */
	private Object[] importedKey(int ikIndex) {
		Matcher ik = IMPORTED_KEY.matcher(metaData.importedFkNames.get(ikIndex));
		if (ik.matches()) {
			RowMetaData table = RowMetaData.getMetaData(ik.group(2));
			for (String foreignKey : table.foreignKeys) {
				Matcher fk = FOREIGN_KEY.matcher(foreignKey);
				if (fk.matches() && fk.group(1).equals(ik.group(1))) {
					return new Object[] { table, fk };
				}
			}
		}
		throw new IllegalArgumentException("bad imported key: " + metaData.importedFkNames.get(ikIndex));
	}

	@Override
	public <T extends BaseRow> List<T> getImportedBeansAsList(B bean, int ikIndex) {
		Object[] key = importedKey(ikIndex);
		Matcher fk = (Matcher) key[1];
		Object[] values = valuesOf(bean, metaData, split(fk.group(4)));
		return null == values ? new ArrayList<T>()
				: JdbcTableManager.<T>query((RowMetaData) key[0], condition(split(fk.group(2))), values);
	}

	@Override
	public int deleteImportedBeans(B bean, int ikIndex) {
		Object[] key = importedKey(ikIndex);
		Matcher fk = (Matcher) key[1];
		Object[] values = valuesOf(bean, metaData, split(fk.group(4)));
		return null == values ? 0
				: update("DELETE FROM " + ((RowMetaData) key[0]).tablename + " WHERE " + condition(split(fk.group(2))),
						values);
	}
}
