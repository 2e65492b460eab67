/*
 * Runnable that uploads a local image file to the URL built from a HeadIconRequest, through the
 * owning FragmentMe's postMultipartFile.
 */
package cn.cylaria.shop.fragment;

import cn.cylaria.dg.api.javabeans.HeadIconRequest;

import java.io.File;

class AvatarUploadRunnable implements Runnable {
    final FragmentMe outer;
    private final File file;
    private final HeadIconRequest request;

    AvatarUploadRunnable(FragmentMe fragmentme, File file1, HeadIconRequest headiconrequest) {
        outer = fragmentme;
        file = file1;
        request = headiconrequest;
    }

    @Override
    public void run() {
        try {
            // A missing file is skipped with no upload. Any exception from the upload is printed
            // and swallowed, so run never throws.
            if (file.exists()) {
                outer.postMultipartFile(request.toUrl(), file);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
