/*
 * Drives a chat-style list in which each row is either a user's question or a reply, using one
 * item layout whose question and answer sections are shown or hidden per row. Tapping a question
 * row's edit text records the row in clickTag and posts the question text to the Handler passed
 * in. A news reply fills a nested list, and tapping a story opens its URL. Any other reply shows
 * text plus a play button that reads the text aloud through a synthesizer created on first use.
 * Rows come from the list given at construction, or from addData, which swaps in a whole new list.
 */
package com.nornevan.jiangxiannews.robot.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.nornevan.jiangxiannews.R;
import com.nornevan.jiangxiannews.robot.MyView.MyListview;
import com.nornevan.jiangxiannews.robot.OnRecyclerviewItemClickListener;
import com.nornevan.jiangxiannews.robot.bean.RecycleBean;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> implements View.OnClickListener{
    /**
     * The row source; addData can replace it, so positions always refer to whichever list is
     * current.
     */
    private List<RecycleBean> mData;
    /**
     * Receives the message posted when a question row's edit text is tapped.
     */
    public Handler handler;
    private Context context;

    /**
     * Passed to every startSpeaking call; all its callbacks are empty, so nothing reacts to
     * playback events.
     */
    private SynthesizerListener mSynListener;


    /**
     * Stays -1 until a question's edit text is tapped, then holds that row's adapter position,
     * e.g. 3 after tapping the fourth row.
     */
    public int clickTag = -1;
    /**
     * Stays null until the first answer is played, then is reused for every later answer.
     */
    public SpeechSynthesizer mTts = null;//新建语音合成对象


    public RecyclerViewAdapter(Context context, List<RecycleBean> data, OnRecyclerviewItemClickListener onItemClickListener, Handler handler) {
        this.context = context;
        this.mData = data;
        this.handler = handler;

        mSynListener = new SynthesizerListener() {
            //会话结束回调接口，没有错误时，error为null
            public void onCompleted(SpeechError error) {

            }

            //缓冲进度回调
            //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
            public void onBufferProgress(int percent, int beginPos, int endPos,
                                         String info) {

            }

            //开始播放
            public void onSpeakBegin() {

            }

            //暂停播放
            public void onSpeakPaused() {

            }

            //播放进度回调
            //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
            public void onSpeakProgress(int percent, int beginPos, int endPos) {

            }

            //恢复播放回调接口
            public void onSpeakResumed() {

            }

            //会话事件回调接口
            public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {

            }
        };
    }


    /**
     * @param str:语音
     */
    private void startHeCheng(String str) {
        // Lazy creation means a list whose answers are never played never builds a synthesizer.
        if (null == mTts) {
            mTts = SpeechSynthesizer.createSynthesizer(context, null);
        }
        //设置参数
        mTts.setParameter("params", null);
        // These settings are re-applied on every call, after the null "params" line, so each
        // answer is spoken with the same voice, speed, pitch and volume.
        mTts.setParameter("engine_type", "cloud");//设置云端
        //设置发音人
        mTts.setParameter("voice_name", "xiaoyan");//更换发音人名字

        //设置合成语速
        mTts.setParameter("speed", "40");
        //设置合成音调
        mTts.setParameter("pitch", "50");
        //设置合成音量
        mTts.setParameter("volume", "80");

        //设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        mTts.setParameter("request_audio_focus", "true");

        int code = mTts.startSpeaking(str, mSynListener);
        // Only a return code of 0 counts as started; any other code produces one of the two
        // toasts.
        if (code != 0) {
            if (code == 21001) {
                //未安装讯飞云服务
                Toast.makeText(context, "语音组件未安装", Toast.LENGTH_LONG).show();
            } else {
                //合成失败弹出提示语
                Toast.makeText(context, "语音合成失败,错误码: " + code, Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Looks up the views of both sections of the single item layout once, so each bind only
     * toggles visibility and sets content.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        //实例化item中的控件
        LinearLayout questionLayout;

        TextView questionTv;
        TextView clickEditTv;
        TextView clickEdit;

        RelativeLayout answerLayout;
        TextView answerTipsTv;
        TextView answerTv;
        MyListview newsAnswerLv;

        ImageView playAnswerIv;


        public ViewHolder(View itemView) {
            super(itemView);
            //在item.xml实例化
            questionTv = (TextView)itemView.findViewById(R.id.question_tv);
            questionLayout = (LinearLayout) itemView.findViewById(R.id.question_layout);
            clickEditTv = (TextView) itemView.findViewById(R.id.click_edit_tv);
            answerTv = (TextView)itemView.findViewById(R.id.answer_tv);
            newsAnswerLv = (MyListview) itemView.findViewById(R.id.news_answer_lv);

            answerLayout = (RelativeLayout)itemView.findViewById(R.id.answer_layout);
            answerTipsTv = (TextView)itemView.findViewById(R.id.answer_tips_tv);
            playAnswerIv = (ImageView)itemView.findViewById(R.id.play_answer_iv);
        }
    }

    /**
     * Registered on every item view in onCreateViewHolder but empty, so taps are handled only by
     * the per-view listeners set in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 添加数据
     * @param data
     */
    public void addData(List<RecycleBean> data) {
        // Replaces the held list instead of appending to it, then redraws every row.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // mData must be non-null here, because size() is called on it directly.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0 for every row, so all rows share one holder type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RecycleBean bean = mData.get(position);

        if (bean.getType() == 1) {
            // Both sections are set on each bind because holders are recycled; without this a
            // question row could keep a previous answer row's visible section.
            holder.answerLayout.setVisibility(View.GONE);
            holder.questionLayout.setVisibility(View.VISIBLE);

            holder.questionTv.setText(bean.getQuestion());

            // Each bind replaces the earlier listener, so a recycled holder never acts on the
            // question of the row it showed before.
            holder.clickEditTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, which is the row this holder was
                    // bound for.
                    clickTag = position;

                    // A row with a null question records clickTag but posts no message.
                    if (bean.getQuestion() != null) {
                        Message msg = Message.obtain();
                        msg.what = 1000;
                        msg.obj = bean.getQuestion();
                        handler.sendMessage(msg);
                    }
                }
            });

        } else {
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.questionLayout.setVisibility(View.GONE);

            holder.answerTipsTv.setText("亲,为您找到的内容有:");

            // The play button and plain answer text are hidden because a news reply has no single
            // answer string to speak.
            if (bean.getMatchType() == 4) { //新闻列表

                holder.playAnswerIv.setVisibility(View.GONE);
                holder.answerTv.setVisibility(View.GONE);

                holder.newsAnswerLv.setVisibility(View.VISIBLE);

                // A new NewsAdapter is built on every bind, so the nested list always shows this
                // row's stories.
                holder.newsAnswerLv.setAdapter(new NewsAdapter(bean.getNewsList(), context));

                holder.newsAnswerLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        // The position here is the tapped story's index inside this row's news
                        // list, not the chat row's index; it picks which story's URL is opened.
                        intent.setData(Uri.parse(bean.getNewsList().get(position).getUrl()));
                        intent.setAction(Intent.ACTION_VIEW);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.playAnswerIv.setVisibility(View.VISIBLE);
                holder.answerTv.setVisibility(View.VISIBLE);

                holder.newsAnswerLv.setVisibility(View.GONE);

                holder.answerTv.setText(bean.getAnswer());

                holder.playAnswerIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Speaks the answer text of the row bound at the time of the tap, since
                        // each bind replaces this listener.
                        startHeCheng(bean.getAnswer());
                    }
                });
            }
        }

        // Stores the bound row index on the item view, which also has the adapter attached as its
        // click listener.
        holder.itemView.setTag(position);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        //实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);

        // The adapter's own onClick receives taps on the whole item view; this happens once per
        // created holder, not on each bind.
        v.setOnClickListener(this);
        return viewHolder;
    }
}
