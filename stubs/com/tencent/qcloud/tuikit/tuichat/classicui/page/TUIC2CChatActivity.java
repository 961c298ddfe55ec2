// Stand-in for TUIKit's one-to-one chat page. The IM service is not here: the page opens for the chat id
// given in the "chatId" extra and shows it.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class TUIC2CChatActivity extends Activity {
    public static final String EXTRA_CHAT_ID = "chatId";

    private TextView chatIdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatIdView = new TextView(this);
        chatIdView.setGravity(Gravity.CENTER);
        chatIdView.setText(getChatId());
        setContentView(chatIdView);
    }

    public String getChatId() {
        String chatId = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_CHAT_ID);
        return chatId == null ? "" : chatId;
    }

    public TextView getChatIdView() {
        return chatIdView;
    }
}
