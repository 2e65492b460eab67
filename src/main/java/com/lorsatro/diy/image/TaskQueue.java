package com.lorsatro.diy.image;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Work queue of the loader's pool, served newest first: the views bound last are the ones on
 * screen, so their images load before those of views already scrolled away.
 */
class TaskQueue<E> extends LinkedBlockingDeque<E> {

	@Override
	public boolean offer(E e) {
		return offerFirst(e);
	}
}
