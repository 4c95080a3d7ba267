/*
 * Stand-in for the image preview library's screen: shows the picture with Glide; a tap closes it.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView view = new ImageView(this);
        view.setOnClickListener(v -> finish());
        setContentView(view);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(view);
    }
}
