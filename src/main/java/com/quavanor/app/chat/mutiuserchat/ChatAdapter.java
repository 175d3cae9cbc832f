package com.quavanor.app.chat.mutiuserchat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavanor.app.chat.sound.SoundPlayUtils;
import com.quavanor.app.chat.vo.ImMessage;
import com.quavanor.mobile.agent.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the chat-circle screen, oldest first: the agent's own messages on the right, the
 * others' on the left. Text, image, shared project, notice and voice messages each show their
 * payload; a sending message shows a spinner and a failed one a warning mark. Tapping a voice
 * message plays or stops it.
 */
public class ChatAdapter extends BaseAdapter {

    private final ACT_MutiChat activity;
    private final List<ImMessage> messages;
    private final SoundPlayUtils<ChatAdapter> soundPlayUtils;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public ChatAdapter(ACT_MutiChat activity, List<ImMessage> messages) {
        this.activity = activity;
        this.messages = messages == null ? new ArrayList<ImMessage>() : messages;
        this.soundPlayUtils = new SoundPlayUtils<ChatAdapter>(this, activity);
    }

    /**
     * Appends a new message at the bottom, on the screen's thread (a received one comes on the IM
     * connection's). A message already listed (the same one, or one of its stanza id, as the circle's
     * room sends the agent's own message back) is not listed again: the listed one takes its status.
     */
    public void addMessage(final ImMessage message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (ImMessage listed : messages) {
                    if (listed == message || (!TextUtils.isEmpty(message.packetId) && message.packetId.equals(listed.packetId))) {
                        listed.status = message.status;
                        notifyDataSetChanged();
                        return;
                    }
                }
                messages.add(message);
                notifyDataSetChanged();
            }
        });
    }

    /** Puts older messages (oldest first) above the ones shown. */
    public void addMessages(List<ImMessage> older) {
        messages.addAll(0, older);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ImMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSent(getItem(position)) ? 1 : 0;
    }

    private boolean isSent(ImMessage m) {
        switch (m.type) {
            case ImSingleton.TYPE_TEXT_SENT:
            case ImSingleton.TYPE_IMAGE_SENT:
            case ImSingleton.TYPE_PROJECT_SENT:
            case ImSingleton.TYPE_AUDIO_SENT:
                return true;
            default:
                return false;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImMessage m = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    isSent(m) ? R.layout.item_chat_sent : R.layout.item_chat_received, parent, false);
        }
        TextView timeView = (TextView) convertView.findViewById(R.id.tv_chat_time);
        TextView contentView = (TextView) convertView.findViewById(R.id.tv_chat_content);
        final ImageView picView = (ImageView) convertView.findViewById(R.id.iv_chat_pic);
        final ImageView soundView = (ImageView) convertView.findViewById(R.id.iv_chat_sound);
        ProgressBar sendingView = (ProgressBar) convertView.findViewById(R.id.pb_chat_sending);
        View failedView = convertView.findViewById(R.id.iv_chat_failed);

        long time = m.msgTime > 0 ? m.msgTime : (m.time != null ? m.time.getTime() : 0);
        timeView.setVisibility(time > 0 ? View.VISIBLE : View.GONE);
        timeView.setText(time > 0 ? timeFormat.format(new Date(time)) : "");
        sendingView.setVisibility(isSent(m) && m.status == 0 ? View.VISIBLE : View.GONE);
        failedView.setVisibility(m.status == 2 ? View.VISIBLE : View.GONE);
        picView.setVisibility(View.GONE);
        soundView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        contentView.setOnClickListener(null);

        switch (m.type) {
            case ImSingleton.TYPE_IMAGE_SENT:
            case ImSingleton.TYPE_IMAGE_RECEIVED:
                contentView.setVisibility(m.status == 0 && m.progress < 100 ? View.VISIBLE : View.GONE);
                contentView.setText(m.progress + "%");
                picView.setVisibility(View.VISIBLE);
                picView.setTag(R.id.iv_chat_pic, m);
                String source = !TextUtils.isEmpty(m.imagePath) ? m.imagePath : m.imageUrl;
                Glide.with(activity).load(source).into(picView);
                break;
            case ImSingleton.TYPE_PROJECT_SENT:
            case ImSingleton.TYPE_PROJECT_RECEIVED:
                contentView.setText(first(m.name, m.projectName, m.proName) + "\n"
                        + first(m.city, m.proCity) + " " + first(m.area, m.proArea) + "\n佣金: "
                        + first(m.commission, m.proCommission));
                break;
            case ImSingleton.TYPE_ANNOUNCE:
                contentView.setText("[公告] " + first(m.announceBody, m.body, m.content));
                break;
            case ImSingleton.TYPE_AUDIO_SENT:
            case ImSingleton.TYPE_AUDIO_RECEIVED:
                m.direction = m.type;
                // Playback reads the remote file, the local copy and the id under these names.
                if (TextUtils.isEmpty(m.uuid)) {
                    m.uuid = first(m.packetId, m.msgId, m.messageId);
                }
                if (TextUtils.isEmpty(m.voiceUrl)) {
                    m.voiceUrl = first(m.audio, m.soundUrl);
                }
                if (TextUtils.isEmpty(m.voicePath)) {
                    m.voicePath = !TextUtils.isEmpty(m.soundPath) ? m.soundPath
                            : activity.getCacheDir() + "/" + m.uuid + "_sound";
                }
                soundView.setVisibility(View.VISIBLE);
                soundView.setImageResource(m.type == ImSingleton.TYPE_AUDIO_RECEIVED
                        ? R.drawable.icon_sound_3 : R.drawable.icon_sound2_3);
                contentView.setText(first(m.seconds, m.soundSecond, m.soundDuration) + "''");
                View.OnClickListener play = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundPlayUtils.bindViews(soundView, v, m);
                        soundPlayUtils.togglePlayback();
                    }
                };
                contentView.setOnClickListener(play);
                soundView.setOnClickListener(play);
                break;
            default:
                contentView.setText(first(m.body, m.content));
                break;
        }
        return convertView;
    }

    private static String first(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
