/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 * Only what this project calls is here.
 */
package gu.sql2java;

import java.lang.reflect.InvocationTargetException;

/**
 * Base of every table bean: gives the bean its {@link RowMetaData} and
 * column access by index through the getters and setters that the metadata names.
 */
public abstract class BaseRow implements Cloneable {
	/** metadata of the bean's table, found by bean class */
	protected final RowMetaData metaData;

	protected BaseRow() {
		this.metaData = RowMetaData.getMetaData(getClass());
	}

	public abstract boolean isNew();

	public abstract void setNew(boolean isNew);

	public abstract int getModified();

	public abstract void setModified(int modified);

	public abstract int getInitialized();

	public abstract void setInitialized(int initialized);

	public abstract boolean isModified(int columnID);

	public abstract boolean isInitialized(int columnID);

	public abstract void resetIsModified();

	public abstract void reset();

	/**
	 * @return value of the column at {@code columnID}, read through its getter
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue(int columnID) {
		try {
			return (T) metaData.getterOf(columnID).invoke(this);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		}
	}

	/**
	 * sets the column at {@code columnID} through its setter, which flags the column
	 */
	public void setValue(int columnID, Object value) {
		try {
			metaData.setterOf(columnID).invoke(this, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		}
	}

	/**
	 * copies every initialized column of {@code bean} into this bean
	 * @return this bean
	 */
	public BaseRow copy(BaseRow bean) {
		if (null != bean && bean != this) {
			for (int i = 0; i < metaData.columnCount; ++i) {
				if (bean.isInitialized(i)) {
					setValue(i, bean.getValue(i));
				}
			}
		}
		return this;
	}

	@Override
	public BaseRow clone() {
		try {
			return (BaseRow) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
