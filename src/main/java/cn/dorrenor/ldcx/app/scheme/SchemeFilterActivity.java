/*
 * Receives an Intent opened from a link, logs the URI's scheme, host, port, path and query, and
 * passes the URI to ARouter for navigation; the activity then closes whether or not a URI was
 * present.
 */
package cn.dorrenor.ldcx.app.scheme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Scheme过滤Activity
 */
public final class SchemeFilterActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Uri data = intent.getData();
		if (data != null) {
			StringBuilder routeResult = new StringBuilder();
			routeResult.append("scheme: " + data.getScheme()).append("\n")
					.append("host: " + data.getHost()).append("\n")
					.append("port: " + data.getPort()).append("\n")
					.append("path: " + data.getPath()).append("\n")
					.append("queryString: " + data.getQuery());
			Log.e("===", "router : " + routeResult);

			// ARouter picks the destination from the URI itself, so this activity never shows
			// anything of its own.
			ARouter.getInstance().build(data).navigation();
		}
		// Finishing in every case keeps this pass-through screen off the back stack.
		finish();
	}
}
