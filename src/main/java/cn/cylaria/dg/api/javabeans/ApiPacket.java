package cn.cylaria.dg.api.javabeans;

import java.io.Serializable;

/**
 * Base of every bean the server's JSON is read into.
 */
public class ApiPacket implements Serializable {
	private static final long serialVersionUID = 1L;
}
