/*
 * Shows one image full screen from the URL passed in the "image" intent extra and offers close and
 * download actions in the toolbar menu. A download saves the image under a name built from the app
 * name plus the current time in milliseconds. Write permission is checked first. On API 28 and
 * below, a missing permission is requested and nothing is downloaded on that tap. On later
 * versions the download goes ahead without the permission.
 */
package com.app.imranseries.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.app.imranseries.R;
import com.app.imranseries.helper.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ActivityImageDetail extends AppCompatActivity
{

    public String imageUrl;
    public ImageView imageView;
    public final int permissionRequestCode = 102;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_ImageDetail);
        Tools.transparentStatusBarNavigation(this);
        setContentView(R.layout.activity_image_detail);
        imageUrl = getIntent().getStringExtra("image");
        imageView = findViewById(R.id.image);
        // Spaces in the URL are encoded as %20 before loading. DiskCacheStrategy.ALL keeps both
        // the fetched and the resized image on disk.
        Glide.with(this).load(imageUrl.replace(" ", "%20")).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            // The title is cleared, so the toolbar carries only the menu actions over the image.
            getSupportActionBar().setTitle("");
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_image_detail, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {

        int i = item.getItemId();
        if (i == R.id.action_close)
        {
            // Closing is not done directly: a DeferredActionRunnable is posted on the main looper
            // to run 300 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionRunnable(this, 3), 300);
            return true;
        }

        else if (item.getItemId() == R.id.action_download)
        {
            // For example, an app name of "My App" becomes "my_app", so the saved file is named
            // like "my_app_1700000000000".
            String filename = getString(R.string.app_name).toLowerCase().replace(" ", "_");
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                // Only API 28 and below request the permission, and that tap ends without a
                // download.
                if (Build.VERSION.SDK_INT <= 28)
                {
                    requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, permissionRequestCode);
                }
                else
                {
                    Tools.downloadImage(this, filename + "_" + System.currentTimeMillis(), imageUrl, "image/jpeg");
                }
            }
            else
            {
                Tools.downloadImage(this, filename + "_" + System.currentTimeMillis(), imageUrl, "image/jpeg");
            }
        }

        // The download branch does not return true, so it falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
