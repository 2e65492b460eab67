/*
 * Runnable that calls FragmentMe.uploadAvatar with the fragment's faceBitmap as it stands when
 * run() executes.
 */
package cn.cylaria.shop.fragment;

class MeRefreshRunnable implements Runnable {
    final FragmentMe outer;

    MeRefreshRunnable(FragmentMe fragmentme) {
        outer = fragmentme;
    }

    @Override
    public void run() {
        outer.uploadAvatar(outer.faceBitmap);
    }
}
