/*
 * Empty generic base type, which DownloadMapper extends with DownloadTask as T.
 */
package cn.cylaria.dg.database;

public abstract class AbstractMapper<T>
{
}
