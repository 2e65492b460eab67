package cn.cylaria.dg.api.javabeans;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;

import cn.cylaria.app.AppConfig;

/**
 * A request to the shop server: its method name is the query's module and action ("m=...&a=...&"),
 * and each field of the subclass that is set is sent as a parameter of the same name.
 */
public class ApiRequest extends ApiPacket {
	private static final long serialVersionUID = 1L;

	private transient String methodName;
	private String access_token;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String toUrl() {
		StringBuilder url = new StringBuilder(AppConfig.BASE_URL).append(methodName == null ? "" : methodName);
		for (Class<?> c = getClass(); c != ApiPacket.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
					continue;
				}
				try {
					field.setAccessible(true);
					Object value = field.get(this);
					if (value != null) {
						url.append(field.getName()).append('=')
								.append(URLEncoder.encode(String.valueOf(value), "UTF-8")).append('&');
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				} catch (UnsupportedEncodingException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return url.toString();
	}
}
