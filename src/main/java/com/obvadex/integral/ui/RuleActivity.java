/*
 * A static page that shows the withdrawal rules: start opens it from any Context, and onCreate
 * sets the title and fills the text view from a string resource formatted with the app name.
 */
package com.obvadex.integral.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.integral.R;
import com.obvadex.utilslibrary.utils.DeviceUtils;

public class RuleActivity extends FragmentActivity {

    public static void start(Context context){
        context.startActivity(new Intent(context,RuleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_activity_rule);
        BaseTitleBar title = findViewById(R.id.rule_title);
        title.setTitle("提现规则");
        TextView tv = findViewById(R.id.tv);
        // The app name from DeviceUtils is the format argument to the mine_rule string.
        String content = getResources().getString(R.string.mine_rule, DeviceUtils.getAppName());
        tv.setText(content);
    }
}
