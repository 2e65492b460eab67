package cn.cylaria.app;

/**
 * The type of AppPreferences' dataHolder field, which nothing fills or reads.
 */
class DataHolder {
}
