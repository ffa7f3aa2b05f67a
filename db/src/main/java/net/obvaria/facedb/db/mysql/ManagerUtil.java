package net.obvaria.facedb.db.mysql;

import java.util.Map;
import java.util.concurrent.Callable;

import net.obvaria.facedb.db.exception.RuntimeDaoException;
import net.obvaria.facedb.dborm.Manager;
import net.obvaria.facedb.dborm.exception.DaoException;

/**
 * 辅助方法
 */
public class ManagerUtil {


	/**
	 * 注入配置
	 * @param configs 配置参数 
	 */
	public static final void injectProperties(Map<String,String> configs){
		// Delegates straight to Manager, so the configs take effect there.
		Manager.injectProperties(configs);
	}
	
	/**
	 * 事务运行
	 * <p>传入一个运算函数,这个函数将在数据库事务内执行<br>
	 * 参照#{@link Runnable}和用法,使用lambada实现
	 * <pre>
	 * ManagerUtil.runAsTransaction(()-> {
	 * 	// 调用的业务函数内部不需要定义事务操作
	 * 	... 
	 * 	});
	 * </pre>
	 * </p>
	 * @param fun 传入的运算函数
	 * @throws RuntimeDaoException
	 */
	public static void runAsTransaction(Runnable fun) throws RuntimeDaoException{
		try {
			// The variant for work with no result. The Callable variant below returns fun's value.
			Manager.getInstance().runAsTransaction(fun);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}
	/**
	 * 事务内查询
	 * <p>传入一个查询操作(通常包含多个查询操作)回调函数接口，这个函数将在数据库事务内执行<br>
	 * 参照#{@link Callable}和用法,使用lambada实现
	 * <pre>
	 * ManagerUtil.runAsTransaction(()->{
	 * 	// 调用的业务函数内部不需要定义事务操作
	 * 	... 
	 * 	});
	 * </pre>
	 * </p>
	 * @param fun 传入的运算函数
	 * @return 返回运算函数的结果
	 * @throws RuntimeDaoException
	 */
	public static<T> T runAsTransaction( Callable<T> fun) throws RuntimeDaoException{
		try {
			return Manager.getInstance().runAsTransaction( fun);
		} catch (DaoException e) {
			throw new RuntimeDaoException(e);
		}
	}

}
