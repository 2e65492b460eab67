package cn.cylaria.app;

/**
 * Where the shop server is. The address is a setting: the system property "cylaria.server"
 * points the app at another server, such as the stand-in on this machine.
 */
public class AppConfig {

	public static String BASE_URL = System.getProperty("cylaria.server", "http://m.shop.example/index.php?");
}
