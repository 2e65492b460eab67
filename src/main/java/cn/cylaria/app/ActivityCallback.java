package cn.cylaria.app;

/**
 * Marks the screen that AppPreferences.setListener keeps; it asks for no methods.
 */
public interface ActivityCallback {
}
