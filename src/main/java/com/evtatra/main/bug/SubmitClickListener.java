package com.evtatra.main.bug;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evtatra.main.R;

/**
 * Hands the crash log shown on the screen to an app the user picks (mail, chat, ...).
 */
public final class SubmitClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TextView textView = view.getRootView().findViewById(R.id.tv_text);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, textView.getText().toString());
        view.getContext().startActivity(Intent.createChooser(intent, null));
    }
}
