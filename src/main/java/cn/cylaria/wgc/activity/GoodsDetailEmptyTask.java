/*
 * Posted by GoodsDetailChromeClient at full progress; it holds that client, and run does nothing.
 */
package cn.cylaria.wgc.activity;

class GoodsDetailEmptyTask implements Runnable {

    final GoodsDetailChromeClient chromeClient;

    GoodsDetailEmptyTask(GoodsDetailChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void run() {
    }
}
