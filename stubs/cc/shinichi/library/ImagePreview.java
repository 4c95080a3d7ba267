/*
 * Stand-in for the image preview library, which no registry serves: start() opens
 * ImagePreviewActivity on the picture. M and N switch display options of the real library that
 * this stand-in does not have.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview M(boolean enabled) {
        return this;
    }

    public ImagePreview N(boolean enabled) {
        return this;
    }

    public void start() {
        context.startActivity(new Intent(context, ImagePreviewActivity.class).putExtra("image", image));
    }
}
