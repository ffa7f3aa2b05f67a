/*
 * Static helpers over the dborm Manager: one passes database connection properties into it, and
 * the others run work inside a database transaction, rethrowing checked DaoException as unchecked
 * RuntimeDaoException.
 */
package net.obvaria.facedb.db.mysql;

import java.util.Map;
import java.util.concurrent.Callable;

import net.obvaria.facedb.db.exception.RuntimeDaoException;
import net.obvaria.facedb.dborm.Manager;
import net.obvaria.facedb.dborm.exception.DaoException;

public class ManagerUtil {
	/**
	 * 将数据库连接参数注入到{@link Manager}
	 * @param properties 配置参数
	 */
	public static final void injectProperties(Map<String, String> properties) {
		Manager.injectProperties(properties);
	}
	   /**
     * 在数据库事务中执行{@code Runnable}类型对象
     * @param fun 要执行的{@code Runnable}对象
     * @throws RuntimeDaoException
     */
    public static void runAsTransaction(Runnable fun)throws RuntimeDaoException{
        try {
			// Manager.getInstance() is looked up on each call, and the checked DaoException is
			// wrapped so callers need no checked handling.
			Manager.getInstance().runAsTransaction(fun);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
    }
    /**
     * 在数据库事务中执行{@code Callable}类型对象
     * @param fun 要执行的{@code Callable}对象
     * @throws RuntimeDaoException
     */
	public static <T> T runAsTransaction(Callable<T> fun)throws RuntimeDaoException{
        try {
			return Manager.getInstance().runAsTransaction(fun);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
    }
}
