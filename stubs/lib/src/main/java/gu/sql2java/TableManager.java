/*
 * Stand-in for the sql2java row runtime (gu.sql2java), which no registry serves.
 * Only what this project calls is here.
 */
package gu.sql2java;

import java.util.List;
import java.util.concurrent.Callable;

import gu.sql2java.exception.RuntimeDaoException;

/**
 * Generic database calls of one table, over its {@link RowMetaData}.
 * {@link RowMetaData#getManager()} hands out the table's manager.
 * @param <B> bean type of the table
 */
public interface TableManager<B extends BaseRow> {
	/** @return the row whose primary key is the bean's, or {@code null} when there is none */
	B loadByPrimaryKey(B bean) throws RuntimeDaoException;

	boolean existsByPrimaryKey(B bean) throws RuntimeDaoException;

	/** deletes the row whose primary key is the bean's; @return rows deleted */
	int delete(B bean) throws RuntimeDaoException;

	/**
	 * inserts a new bean (writing a generated key back into it) or updates the modified columns
	 * of an old one
	 * @return the bean, no more new nor modified
	 */
	B save(B bean) throws RuntimeDaoException;

	/** saves the bean when its primary key is absent; @return the bean in the database */
	B addIfAbsent(B bean) throws RuntimeDaoException;

	/** @return the rows that match the modified columns of the template */
	List<B> loadUsingTemplateAsList(B bean) throws RuntimeDaoException;

	/**
	 * @param where SQL condition, with or without a leading {@code WHERE}; empty or {@code null} for all rows
	 * @param startRow first row to return, from 1
	 * @param numRows number of rows to return, negative for all
	 * @return the rows that match the condition
	 */
	List<B> loadByWhereAsList(String where, int startRow, int numRows) throws RuntimeDaoException;

	/** @return number of rows that match the condition, see {@link #loadByWhereAsList(String, int, int)} */
	int countWhere(String where) throws RuntimeDaoException;

	/** runs the call, whose queries are not paged */
	<T> T runWithNoPage(Callable<T> fun) throws RuntimeDaoException;

	/**
	 * @param fkIndex index of the foreign key in {@link RowMetaData#foreignKeys}
	 * @return the bean that the foreign key of {@code bean} references, or {@code null}
	 */
	<T extends BaseRow> T getReferencedBean(B bean, int fkIndex) throws RuntimeDaoException;

	/**
	 * @param ikIndex index of the imported key in {@link RowMetaData#importedFkNames}
	 * @return the beans that reference {@code bean} by the imported key
	 */
	<T extends BaseRow> List<T> getImportedBeansAsList(B bean, int ikIndex) throws RuntimeDaoException;

	/**
	 * deletes the beans that reference {@code bean} by the imported key
	 * @return rows deleted
	 */
	int deleteImportedBeans(B bean, int ikIndex) throws RuntimeDaoException;
}
