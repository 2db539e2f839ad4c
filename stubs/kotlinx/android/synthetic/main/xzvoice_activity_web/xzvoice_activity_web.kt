// Replacement for the kotlin-android-extensions synthetic properties of layout xzvoice_activity_web
// (the plugin is not in this build): one Activity property per view id of the layout.
package kotlinx.android.synthetic.main.xzvoice_activity_web

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lansalix.ad.R
import com.lansalix.ad.ui.custom.CountDownCloseImg
import com.lansalix.ad.ui.custom.LollipopFixedWebView

val Activity.icon_back: CountDownCloseImg get() = findViewById(R.id.icon_back)
val Activity.status_bar_title: TextView get() = findViewById(R.id.status_bar_title)
val Activity.iv_refresh: ImageView get() = findViewById(R.id.iv_refresh)
val Activity.web_view: LollipopFixedWebView get() = findViewById(R.id.web_view)
val Activity.top_title_layout: RelativeLayout get() = findViewById(R.id.top_title_layout)
val Activity.loading: RelativeLayout get() = findViewById(R.id.loading)
