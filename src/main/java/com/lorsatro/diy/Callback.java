package com.lorsatro.diy;

/**
 * Told by an order row (ExpressOrderView) after it has asked for the order's upload.
 */
public interface Callback {
	void execute();
}
