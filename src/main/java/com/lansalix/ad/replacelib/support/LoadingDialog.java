/*
 * Builds a non-dismissable-by-touch loading dialog from a layout, with an animated GIF and an
 * optional message. Callers show and hide it through the public dialog field.
 */
package com.lansalix.ad.replacelib.support;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansalix.ad.R;

public class LoadingDialog {
    
    public Dialog dialog;
    
    public TextView messageView;
    
    
    public LoadingDialog(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.xzvoice_fragment_loading_dialog, null);
        LinearLayout dialogView = layout.findViewById(R.id.dialog_view);
        ImageView imgView = layout.findViewById(R.id.loading_dialog_img);
        messageView = layout.findViewById(R.id.loading_dialog_text);
        // A null or empty message keeps whatever text the layout defines.
        if (!"".equals(message) && message != null)
            messageView.setText(message);
        Glide.with(context).asGif().load(R.drawable.xz_voice_refresh_animation).into(imgView);
        dialog = new Dialog(context, R.style.Speech_voice_loading_dialog);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Only taps outside are blocked; the back key can still cancel it, because a Dialog is
        // cancelable by default.
        dialog.setCanceledOnTouchOutside(false);
    }
}
