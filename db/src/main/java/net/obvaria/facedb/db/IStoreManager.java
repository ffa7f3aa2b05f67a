package net.obvaria.facedb.db;

import gu.sql2java.TableManager;

/**
 * Interface to handle database calls (save, load, count, etc...) for the fd_store table.<br>
 * The generic calls of {@link TableManager} are all that {@link StoreBean} makes.
 */
public interface IStoreManager extends TableManager<StoreBean>
{
}
